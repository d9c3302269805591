/*
 * Binds each goods category to a list row with its name, an icon and a name color. The icon is
 * loaded by Picasso from a fixed file-host prefix joined to the icon hash, and the color shows
 * whether the category is currently chosen. The base adapter calls convert once per bound row and
 * holds the data list.
 */
package com.selvivik.antique.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.selvivik.antique.R;
import com.selvivik.antique.model.GoodsClassifyModel;
import com.selvivik.antique.utils.UIUtils;

import java.util.List;

public class MarketProductTypeAdapter extends BaseQuickAdapter<GoodsClassifyModel, BaseViewHolder> {
    public MarketProductTypeAdapter(int layoutResId, @Nullable List<GoodsClassifyModel> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsClassifyModel item) {
        helper.setText(R.id.tv_type_name, item.getClassifyName());

        ImageView ivImg = helper.getView(R.id.iv_img);
        // An empty or null hash skips the load, so no request is made with only the bare prefix.
        if(!TextUtils.isEmpty(item.getIconHash())) {
            Picasso.get().load("http://file.shop.example/" + item.getIconHash()).into(ivImg);
        }

        TextView tvTypeName = helper.getView(R.id.tv_type_name);
        // Chosen rows get black text and all others middle gray. Both branches set a color so a
        // recycled row never keeps the previous item's color.
        if(item.isChoosed()){
            tvTypeName.setTextColor(UIUtils.getColor(R.color.text_color_black));
        }else{
            tvTypeName.setTextColor(UIUtils.getColor(R.color.text_color_middle_gray));

        }
    }
}
