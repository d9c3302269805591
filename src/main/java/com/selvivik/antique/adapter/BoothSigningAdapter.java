/*
 * Turns a list of image keys into rows of pictures, each loaded by Picasso from the media base
 * address followed by the key.
 */
package com.selvivik.antique.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.selvivik.antique.R;

import java.util.List;

public class BoothSigningAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public BoothSigningAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The layout id passed to the constructor must contain an ImageView with id iv_product,
        // because getView looks the view up by that id.
        ImageView iv_product = helper.getView(R.id.iv_product);
        String url = "http://media.example/" + item;
        Picasso.get().load(url).into(iv_product);
    }

}
