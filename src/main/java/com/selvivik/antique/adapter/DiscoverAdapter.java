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

/**
 * Discover list rows: title, short content and an optional picture keyed by the small hash key.
 */
public class DiscoverAdapter extends BaseQuickAdapter<DiscoverModel, BaseViewHolder> {


    public DiscoverAdapter(int layoutResId, @Nullable List<DiscoverModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscoverModel item) {
        helper.setText(R.id.tv_product_name, item.getTitle())
                .setText(R.id.tv_describe, item.getShortContent())
        ;
        ImageView iv_product = helper.getView(R.id.iv_product);

        // Nothing is loaded when the key is empty. The ImageView then keeps whatever it showed
        // when this view was last bound.
        if(!TextUtils.isEmpty(item.getSmallHashKey())){
            String url = "http://media.example/" + item.getSmallHashKey();
            Picasso.get().load(url).into(iv_product);
        }
    }

}
