/*
 * Binds order line items: name, a quantity label, the line total, and the first image from a JSON
 * array of image hashes. ProductOrderAdapter and ProductAssetAdapter use it as the nested adapter
 * inside their cards.
 */
package com.selvivik.antique.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.selvivik.antique.R;
import com.selvivik.antique.model.OrderGoodsModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class OrderProductAdapter extends BaseQuickAdapter<OrderGoodsModel, BaseViewHolder> {
    public OrderProductAdapter(int layoutResId, @Nullable List<OrderGoodsModel> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, OrderGoodsModel item) {
        // The line total is unit price times count in BigDecimal, so no float rounding occurs. For
        // example, price 12.50 with count 3 shows ¥37.50.
        helper.setText(R.id.tv_product_name, item.getGoodsName())
                .setText(R.id.tv_product_count, "数量x" + item.getCount())
                .setText(R.id.tv_product_price, "¥" + item.getPrice().multiply(new BigDecimal(item.getCount())));

        Gson gson = new Gson();
        String goodsHashList = item.getGoodsHashList();

        List<String> goodsHashLists = new ArrayList<>();
        // The field holds a JSON string array such as ["a","b"], and only non-empty text is
        // parsed. Gson returns null for a JSON null literal, which is why the check below tests
        // for null as well as size.
        if (!TextUtils.isEmpty(goodsHashList)) {
            goodsHashLists = gson.fromJson(goodsHashList, new TypeToken<List<String>>() {
            }.getType());

        }

        // Only the first hash is shown, appended to the file-host prefix.
        if (goodsHashLists != null && goodsHashLists.size() > 0) {
            String hashUrl = "http://file.shop.example/" + goodsHashLists.get(0);
            ImageView ivImg = helper.getView(R.id.iv_img);
            Picasso.get().load(hashUrl).into(ivImg);
        }


    }
}
