/*
 * Binds messages to rows with title, formatted creation time and content. The title area is a
 * child click target. Read state picks the title color, and each item's open flag shows or hides
 * the content block, so flipping that flag and rebinding expands or collapses a row.
 */
package com.selvivik.antique.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvivik.antique.R;
import com.selvivik.antique.model.MyMessage;
import com.selvivik.antique.utils.DateUtils;
import com.selvivik.antique.utils.UIUtils;

import java.util.List;

public class MyMessageAdapter extends BaseQuickAdapter<MyMessage, BaseViewHolder> {
    public MyMessageAdapter(int layoutResId, @Nullable List<MyMessage> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyMessage item) {

        helper
                .setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, DateUtils.fromat(item.getCreateTime()))
                .setText(R.id.tv_content, item.getContent());
        helper.addOnClickListener(R.id.ll_title);


        TextView tvTitle = helper.getView(R.id.tv_title);
        // A read flag of 0 means unread and shows a black title. Any other value shows gray.
        if (item.getHaveBeenRead().intValue() == 0) {
            tvTitle.setTextColor(UIUtils.getColor(R.color.text_color_black));
        } else {
            tvTitle.setTextColor(UIUtils.getColor(R.color.text_color_gray));
        }

        LinearLayout llContent = helper.getView(R.id.ll_content);
        // GONE is used rather than INVISIBLE so a collapsed row takes no vertical space.
        if (item.isOpen()) {
            llContent.setVisibility(View.VISIBLE);
        } else {
            llContent.setVisibility(View.GONE);
        }


    }
}
