/*
 * Binds discover entries into a layout whose thumbnail view is iv_img. Each row shows the title,
 * the short content and a picture that Picasso loads from the media base address plus the small
 * hash key.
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

public class LookAdapter extends BaseQuickAdapter<DiscoverModel, BaseViewHolder> {
    public LookAdapter(int layoutResId, @Nullable List<DiscoverModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscoverModel item) {
        helper.setText(R.id.tv_product_name, item.getTitle())
                .setText(R.id.tv_describe,item.getShortContent())
        ;
        ImageView iv_img = helper.getView(R.id.iv_img);
        // When the key is empty, the earlier request for this recycled view is cancelled and its
        // picture cleared, so an old thumbnail is not left beside the new text.
        if(!TextUtils.isEmpty(item.getSmallHashKey())) {
            String url = "http://media.example/" + item.getSmallHashKey();
            Picasso.get().load(url).into(iv_img);
        }else {
            Picasso.get().cancelRequest(iv_img);
            iv_img.setImageDrawable(null);
        }
    }

}
