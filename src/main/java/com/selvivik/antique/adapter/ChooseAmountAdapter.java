/*
 * Lists selectable amounts, each shown as its number followed by a currency unit. The row has a
 * yellow outline when the model is marked chosen and a gray one otherwise.
 */
package com.selvivik.antique.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvivik.antique.R;
import com.selvivik.antique.model.ChooseAmountModel;

import java.util.List;

public class ChooseAmountAdapter extends BaseQuickAdapter<ChooseAmountModel,BaseViewHolder> {

    public ChooseAmountAdapter(int layoutResId, @Nullable List<ChooseAmountModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChooseAmountModel item) {
        helper.setText(R.id.tv_amount,item.getAmount()+"元");
        TextView tv_amount = helper.getView(R.id.tv_amount);
        // Both branches set the background, so a recycled row that was highlighted turns gray
        // again when its new item is not chosen. The chosen flag lives on the model, so callers
        // change it there and then refresh.
        if(item.isChoose()){
            tv_amount.setBackgroundResource(R.drawable.round_yellow_line_small_shape);
        }else{
            tv_amount.setBackgroundResource(R.drawable.round_gray_line_small_shape);
        }
    }

}
