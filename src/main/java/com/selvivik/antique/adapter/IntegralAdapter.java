/*
 * Lists points-history rows, each showing the entry's description, its creation time formatted by
 * DateUtils, and its score value.
 */
package com.selvivik.antique.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvivik.antique.R;
import com.selvivik.antique.model.MyIntegralModel;
import com.selvivik.antique.utils.DateUtils;

import java.util.List;

public class IntegralAdapter extends BaseQuickAdapter<MyIntegralModel,BaseViewHolder> {
    public IntegralAdapter(int layoutResId, @Nullable List<MyIntegralModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyIntegralModel item) {
        // String.valueOf renders the score as plain text, so a value of -20 appears as -20 with no
        // sign or unit added.
        helper.setText(R.id.tv_integral_source,item.getDescription())
                .setText(R.id.tv_time, DateUtils.fromat(item.getCreateTime()))
                .setText(R.id.tv_amount,String.valueOf(item.getScoreValue()));
   }

}
