/*
 * Binds exhibitions to rows showing the name, a display-period label built from the show-day
 * count, and the main image. Picasso loads the image from the media base address plus the item's
 * main hash key.
 */
package com.selvivik.antique.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.selvivik.antique.R;
import com.selvivik.antique.model.ExhibitionModel;

import java.util.List;

public class ExhibitionShowAdapter extends BaseQuickAdapter<ExhibitionModel,BaseViewHolder> {

    public ExhibitionShowAdapter(int layoutResId, @Nullable List<ExhibitionModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExhibitionModel item) {
        // For a showDays of 7, the label reads the fixed prefix, then 7, then the day unit.
        helper.setText(R.id.tv_product_name,item.getName())
                .setText(R.id.tv_show_time,"展示周期"+item.getShowDays()+"天");
        ImageView iv_product = helper.getView(R.id.iv_product);
        Picasso.get().load("http://media.example/" + item.getHashKeyMain()).into(iv_product);
    }

}
