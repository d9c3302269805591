/*
 * Shows goods as a price after a currency sign plus the item's first picture. The picture keys
 * arrive as a JSON array string, which Gson turns into a list of strings.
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
import com.selvivik.antique.model.GoodsModel;

import java.util.ArrayList;
import java.util.List;

public class GoodsAdapter extends BaseQuickAdapter<GoodsModel,BaseViewHolder>{
    public GoodsAdapter(int layoutResId, @Nullable List<GoodsModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsModel item) {
        helper.setText(R.id.tv_price,"¥"+item.getCurrentPrice());
        Gson gson = new Gson();
        String hashList = item.getGoodsHashList();
        List<String> list = new ArrayList<>();
        // An empty or null string skips parsing and keeps the empty list. Gson returns null for a
        // literal JSON null and throws on malformed text.
        if(!TextUtils.isEmpty(hashList)){
            list = gson.fromJson(hashList, new TypeToken<List<String>>() {
            }.getType());
        }
        // For ["a1","b2"] only a1 is loaded. With no keys, no load starts and the image view is
        // left as it was.
        if(null!=list&&list.size()>0) {
            String hashKey = list.get(0);
            hashKey = "http://media.example/"+hashKey;
            ImageView iv_product  = helper.getView(R.id.iv_product);
            Picasso.get().load(hashKey).into(iv_product);
        }
    }

}
