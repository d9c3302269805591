/*
 * Lists exhibitions by name only. BaseQuickAdapter inflates the given layout and calls convert for
 * each row, which writes the model's name into tv_exhibition_name.
 */
package com.selvivik.antique.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvivik.antique.R;
import com.selvivik.antique.model.ExhibitionModel;

import java.util.List;

public class ExhibitionChooseAdapter extends BaseQuickAdapter<ExhibitionModel,BaseViewHolder> {
    public ExhibitionChooseAdapter(int layoutResId, @Nullable List<ExhibitionModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExhibitionModel item) {
        helper.setText(R.id.tv_exhibition_name,item.getName());
    }

}
