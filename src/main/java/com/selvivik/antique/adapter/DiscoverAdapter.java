/*
 * Binds discover entries to rows showing a title, short content and a thumbnail. The thumbnail is
 * fetched by Picasso from the media base address plus the item's small hash key.
 */
package com.selvivik.antique.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.selvivik.antique.R;
import com.selvivik.antique.model.DiscoverModel;

import java.util.List;

public class DiscoverAdapter extends BaseQuickAdapter<DiscoverModel, BaseViewHolder> {


    public DiscoverAdapter(int layoutResId, @Nullable List<DiscoverModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscoverModel item) {
        // setText returns the holder, so both text fields are set in one chain.
        helper.setText(R.id.tv_product_name, item.getTitle())
                .setText(R.id.tv_describe, item.getShortContent())
        ;
        ImageView iv_product = helper.getView(R.id.iv_product);

        // Without a key, the pending load of the item this view showed before is cancelled and
        // its picture cleared.
        if(!TextUtils.isEmpty(item.getSmallHashKey())){
            // For a key such as k1, the request goes to the base address followed by k1.
            String url = "http://media.example/" + item.getSmallHashKey();
            Picasso.get().load(url).into(iv_product);
        }else {
            Picasso.get().cancelRequest(iv_product);
            iv_product.setImageDrawable(null);
        }
    }

}
