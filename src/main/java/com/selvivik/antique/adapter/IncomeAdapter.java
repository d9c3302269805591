/*
 * Lists income records. Each row shows the record's creation time, formatted by DateUtils, in
 * tv_request_name and its amount after a yuan sign in tv_amount, both set in one chained call on
 * the holder.
 */
package com.selvivik.antique.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvivik.antique.R;
import com.selvivik.antique.model.IncomeModel;
import com.selvivik.antique.utils.DateUtils;

import java.util.List;

public class IncomeAdapter extends BaseQuickAdapter<IncomeModel,BaseViewHolder> {
    public IncomeAdapter(int layoutResId, @Nullable List<IncomeModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeModel item) {
        helper.setText(R.id.tv_request_name, DateUtils.fromat(item.getCreateTime()))
                .setText(R.id.tv_amount,"¥"+item.getAmount());
    }

}
