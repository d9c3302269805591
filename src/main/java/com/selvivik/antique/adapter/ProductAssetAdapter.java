/*
 * Binds asset cards with a total amount, a nested vertical list of the order's goods rendered by
 * OrderProductAdapter, three child click targets, and a status label. The label is derived from
 * two codes: settlement status and repurchase status.
 */
package com.selvivik.antique.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvivik.antique.R;
import com.selvivik.antique.activity.MutiApplication;
import com.selvivik.antique.model.MyAssetsModel;
import com.selvivik.antique.model.OrderGoodsModel;
import com.selvivik.antique.widget.MyLinearLayoutManager;

import java.util.List;

public class ProductAssetAdapter extends BaseQuickAdapter<MyAssetsModel, BaseViewHolder> {
    public ProductAssetAdapter(int layoutResId, @Nullable List<MyAssetsModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAssetsModel item) {
        helper.setText(R.id.tv_total_price, "合计金额: ¥" + item.getOrderAmount());
        RecyclerView rc_order_product = helper.getView(R.id.rc_order_product);

        helper.addOnClickListener(R.id.tv_agreement);
        helper.addOnClickListener(R.id.tv_exhibition);
        helper.addOnClickListener(R.id.tv_status);

        List<OrderGoodsModel> orderGoodsList = item.getOrderGoodsList();
        // A new layout manager and nested adapter are built on each bind with a non-null list, so
        // the inner list always shows the current card's goods. Each RecyclerView needs its own
        // layout manager instance.
        if (orderGoodsList != null) {
            MyLinearLayoutManager manager = new MyLinearLayoutManager(MutiApplication.getApplication());
            manager.setOrientation(OrientationHelper.VERTICAL);

            OrderProductAdapter orderProductAdapter = new OrderProductAdapter(R.layout.order_product_item, orderGoodsList);
            rc_order_product.setLayoutManager(manager);
            rc_order_product.setAdapter(orderProductAdapter);
        }

        TextView tvStatus = helper.getView(R.id.tv_status);
        // Settlement 0 reads "on lease". Settlement 1 is split by repurchase status: 0 reads
        // "repurchasable" and 1 reads "repurchased".
        int settlementStatus = item.getSettlementStatus();
        int repurchaseStatus = item.getRepurchaseStatus();
        //0:出租中
        if (settlementStatus == 0) {
            tvStatus.setText("出租中");
        } else if (settlementStatus == 1) {
            if (repurchaseStatus == 0) {
                tvStatus.setText("可回购");
            } else if (repurchaseStatus == 1) {
                tvStatus.setText("已回购");
            }
        }

    }
}
