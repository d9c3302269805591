/*
 * Fills the top-section rows with each goods item's first picture only, and no text. The item's
 * picture list is a JSON array string that Gson parses into keys.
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

public class MainTopAdapter extends BaseQuickAdapter<GoodsModel,BaseViewHolder>{


    public MainTopAdapter(int layoutResId, @Nullable List<GoodsModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsModel item) {
        Gson gson = new Gson();
        String hashList = item.getGoodsHashList();
        List<String> list = new ArrayList<>();
        if(!TextUtils.isEmpty(hashList)){
            // The anonymous TypeToken subclass keeps the List<String> element type at runtime. A
            // JSON null yields null, which the next check covers.
            list = gson.fromJson(hashList, new TypeToken<List<String>>(){}.getType());
        }
        if(null!=list&&list.size()>0) {
            // For ["m1"], the request goes to the base address followed by m1.
            String hashKey = list.get(0);
            hashKey = "http://media.example/"+hashKey;
            ImageView iv_product  = helper.getView(R.id.iv_product);
            Picasso.get().load(hashKey).into(iv_product);
        }

    }

}
