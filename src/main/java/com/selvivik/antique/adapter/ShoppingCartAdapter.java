/*
 * Binds cart entries to rows with the goods name, original price, count, first image from the
 * goods' JSON hash list, and a selection checkbox taken from the entry's chosen flag. The minus,
 * plus and check areas are child click targets. Quantity and selection changes therefore belong to
 * whatever child-click listener is set on the adapter.
 */
package com.selvivik.antique.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.selvivik.antique.R;
import com.selvivik.antique.model.ShoppingCartModel;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCartAdapter extends BaseQuickAdapter<ShoppingCartModel, BaseViewHolder> {
    public ShoppingCartAdapter(int layoutResId, @Nullable List<ShoppingCartModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingCartModel item) {
        // The goods object is read twice here, so every cart entry must carry its goods. The price
        // shown is the entry's original price, not multiplied by the count.
        helper.setText(R.id.tv_product_name, item.getGoods().getGoodsName())
                .setText(R.id.tv_price, "¥" + item.getOriginalPrice())
                .setText(R.id.tv_number, String.valueOf(item.getGoodsCount()));

        Gson gson = new Gson();
        String goodsHashList = item.getGoods().getGoodsHashList();

        List<String> goodsHashLists = new ArrayList<>();
        if (!TextUtils.isEmpty(goodsHashList)) {
            goodsHashLists = gson.fromJson(goodsHashList, new TypeToken<List<String>>() {
            }.getType());

        }

        // With no image hash, any pending Picasso request for this view is cancelled and the
        // drawable cleared. This stops a recycled row from showing, or later receiving, another
        // item's image.
        ImageView ivImg = helper.getView(R.id.iv_img);
        if (goodsHashLists != null && goodsHashLists.size() > 0) {
            String hashUrl = "http://file.shop.example/" + goodsHashLists.get(0);
            Picasso.get().load(hashUrl).into(ivImg);
        } else {
            Picasso.get().cancelRequest(ivImg);
            ivImg.setImageDrawable(null);
        }

        helper.addOnClickListener(R.id.iv_sub);
        helper.addOnClickListener(R.id.iv_add);
        helper.addOnClickListener(R.id.ll_check);

        CheckBox ck_choose = helper.getView(R.id.ck_choose);
        // Both branches set the checkbox so a recycled row never keeps the previous item's check
        // state.
        if (item.isHasChoosed()) {
            ck_choose.setChecked(true);
        } else {
            ck_choose.setChecked(false);
        }


    }
}
