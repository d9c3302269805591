/*
 * Shows local sample products, each as a price after a yuan sign and a drawable whose resource id
 * comes from the model. Everything is bound in one chained call on the holder, with no network
 * access or parsing.
 */
package com.selvivik.antique.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvivik.antique.R;
import com.selvivik.antique.model.MainProductModel;

import java.util.List;

public class MainProductAdapter extends BaseQuickAdapter<MainProductModel,BaseViewHolder> {


    public MainProductAdapter(int layoutResId, @Nullable List<MainProductModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainProductModel item) {
        helper.setText(R.id.tv_price,"¥"+item.getPrice())
                .setImageResource(R.id.iv_product,item.getImageId());
    }


}
