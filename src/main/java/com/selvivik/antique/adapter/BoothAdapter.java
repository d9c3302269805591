/*
 * Shows a list of image keys as pictures. The quick adapter calls convert for each row, which
 * appends the key to a fixed media base address and lets Picasso download it into the row's image
 * view.
 */
package com.selvivik.antique.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.selvivik.antique.R;

import java.util.List;

public class BoothAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public BoothAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView iv_product = helper.getView(R.id.iv_product);

        String url = "http://media.example/" + item;
        Picasso.get().load(url).into(iv_product);
    }

}
