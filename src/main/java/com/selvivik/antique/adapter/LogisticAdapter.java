/*
 * Lists logistics tracking entries in the order of the data list. Each row shows the entry's time
 * text and its description as given, with no formatting or sorting done here.
 */
package com.selvivik.antique.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvivik.antique.R;
import com.selvivik.antique.model.LogisticsModel;

import java.util.List;

public class LogisticAdapter extends BaseQuickAdapter<LogisticsModel, BaseViewHolder> {
    public LogisticAdapter(int layoutResId, @Nullable List<LogisticsModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsModel item) {
        helper.setText(R.id.tv_time, item.getTime())
                .setText(R.id.tv_context, item.getContext())
        ;
    }

}
