/*
 * Shows each product as a local picture. convert passes the model's image id, which must be a
 * valid drawable resource id, to the row's image view, and nothing is loaded over the network.
 */
package com.selvivik.antique.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvivik.antique.R;
import com.selvivik.antique.model.MainProductModel;

import java.util.List;

public class DiscoverProductAdapter extends BaseQuickAdapter<MainProductModel,BaseViewHolder> {
    public DiscoverProductAdapter(int layoutResId, @Nullable List<MainProductModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainProductModel item) {
        helper.setImageResource(R.id.iv_product,item.getImageId());
    }
}
