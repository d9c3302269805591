/*
 * Binds shipping addresses to rows showing name, phone and full address. Four areas of each row
 * are registered as child click targets, and their actions belong to whatever child-click listener
 * is set on the adapter. The default checkbox is driven by the sort field.
 */
package com.selvivik.antique.adapter;

import android.support.annotation.Nullable;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvivik.antique.R;
import com.selvivik.antique.model.ShippingAddress;

import java.util.List;

public class MyAddressAdapter extends BaseQuickAdapter<ShippingAddress, BaseViewHolder> {
    public MyAddressAdapter(int layoutResId, @Nullable List<ShippingAddress> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShippingAddress item) {

        helper
                .setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_phone, item.getTelephone());
        // The merged region name and the street address are joined directly, with no separator.
        helper.setText(R.id.tv_address, item.getMergerName() + item.getAddress());
        helper.addOnClickListener(R.id.ll_set_default);
        helper.addOnClickListener(R.id.ll_edit);
        helper.addOnClickListener(R.id.ll_delete);
        helper.addOnClickListener(R.id.rl_address);
        CheckBox ckIsDefault = helper.getView(R.id.ck_is_default);
        // A sort value of 1 marks the default address. Any other value unchecks the box, which
        // also resets a recycled row.
        if (item.getSort() == 1)//默认地址
        {
            ckIsDefault.setChecked(true);
        } else {
            ckIsDefault.setChecked(false);
        }
    }
}
