/*
 * Lists purchase records with the buyer's nickname, a status line that holds the purchase time,
 * and a round avatar. Picasso loads the avatar from the media base address plus the buyer's
 * portrait hash.
 */
package com.selvivik.antique.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.selvivik.antique.R;
import com.selvivik.antique.model.GoodsPurchaseHistoryModel;
import com.selvivik.antique.utils.DateUtils;
import com.selvivik.antique.widget.CircleImageView;

import java.util.List;

public class GoodsPurchaseHistoryAdapter extends BaseQuickAdapter<GoodsPurchaseHistoryModel,BaseViewHolder>{

    public GoodsPurchaseHistoryAdapter(int layoutResId, @Nullable List<GoodsPurchaseHistoryModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsPurchaseHistoryModel item) {

        String createdTime;
        // The status line is the fixed prefix, then the time formatted by DateUtils when it is
        // present, then the fixed success suffix. With a null time, the prefix and suffix are
        // joined directly.
        if(item.getCreateTime()!=null){
            createdTime = "已于"+ DateUtils.fromat(item.getCreateTime());
        }else{
            createdTime = "已于";
        }

        createdTime += "拼团成功";

        helper.setText(R.id.tv_nickname,item.getNickName())
                .setText(R.id.tv_created_time,createdTime)
        ;

        // The layout must hold a CircleImageView with id iv_img, because the typed lookup casts
        // the view to that class.
        CircleImageView iv_img = helper.getView(R.id.iv_img);
        // The avatar is loaded only when a portrait key exists. Otherwise the previous buyer's
        // pending load is cancelled and the view cleared.
        if(!TextUtils.isEmpty(item.getHeadPortraitHash())){
            String url = "http://media.example/" + item.getHeadPortraitHash();
            Picasso.get().load(url).into(iv_img);
        }else{
            Picasso.get().cancelRequest(iv_img);
            iv_img.setImageDrawable(null);
        }

    }

}
