/*
 * Renders category tabs in which the chosen category stands out. convert reads the model's chosen
 * flag and styles the name text and a marker image to match.
 */
package com.selvivik.antique.adapter;

import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvivik.antique.R;
import com.selvivik.antique.model.GoodsClassifyModel;
import com.selvivik.antique.utils.UIUtils;

import java.util.List;

public class GoodsClassifyAdapter extends BaseQuickAdapter<GoodsClassifyModel,BaseViewHolder> {

    public GoodsClassifyAdapter(int layoutResId, @Nullable List<GoodsClassifyModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsClassifyModel item) {
        helper.setText(R.id.tv_type_name,item.getClassifyName());
        TextView tv_type_name = helper.getView(R.id.tv_type_name);
        ImageView iv_is_show = helper.getView(R.id.iv_is_show);
        // Chosen rows get black, bold 17sp text and a visible marker. The rest get gray, regular
        // 15sp text, and the marker is removed from layout with GONE. Every property is set in
        // both branches because rows are recycled and would otherwise keep the previous item's
        // style.
        if(item.isChoosed()){
            tv_type_name.setTextColor(UIUtils.getColor(R.color.text_color_black));
            tv_type_name.setTextSize(17);
            tv_type_name.setTypeface(Typeface.DEFAULT_BOLD);
            iv_is_show.setVisibility(View.VISIBLE);
        }else{
            tv_type_name.setTextColor(UIUtils.getColor(R.color.text_color_gray));
            tv_type_name.setTextSize(15);
            tv_type_name.setTypeface(Typeface.DEFAULT);
            iv_is_show.setVisibility(View.GONE);
        }
    }

}
