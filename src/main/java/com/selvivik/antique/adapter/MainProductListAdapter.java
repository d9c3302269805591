/*
 * Lists local sample products with a price after a yuan sign, the product name and a drawable
 * picture. The model's image id must be a valid drawable resource id, since it goes straight to
 * setImageResource.
 */
package com.selvivik.antique.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvivik.antique.R;
import com.selvivik.antique.model.MainProductModel;

import java.util.List;

public class MainProductListAdapter extends BaseQuickAdapter<MainProductModel,BaseViewHolder> {
    public MainProductListAdapter(int layoutResId, @Nullable List<MainProductModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainProductModel item) {
        helper.setText(R.id.tv_price,"¥"+item.getPrice())
                .setText(R.id.tv_product_name,item.getProductName())
                .setImageResource(R.id.iv_product,item.getImageId());
    }
}
