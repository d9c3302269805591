/*
 * Binds shipping-address entries into a list through BaseQuickAdapter, which inflates the given
 * layout and calls convert once per visible row; each row shows only the entry's name.
 */
package com.selvivik.antique.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvivik.antique.R;
import com.selvivik.antique.model.ShippingAddress;

import java.util.List;

public class AreaAdapter extends BaseQuickAdapter<ShippingAddress,BaseViewHolder> {
    public AreaAdapter(int layoutResId, @Nullable List<ShippingAddress> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShippingAddress item) {
        helper.setText(R.id.tv_area_name,item.getName());
    }

}
