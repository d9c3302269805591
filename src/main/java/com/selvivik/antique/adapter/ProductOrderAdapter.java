/*
 * Binds order cards: the total with postage, a nested vertical list of the order's goods via
 * OrderProductAdapter, five child click targets, and a status line with up to four action buttons.
 * The buttons are chosen by order status and entrust status. The same four button IDs carry
 * different labels in different statuses, so a child-click handler only sees the view ID. It has
 * to check the order's status to know which action was tapped.
 */
package com.selvivik.antique.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvivik.antique.R;
import com.selvivik.antique.activity.MutiApplication;
import com.selvivik.antique.model.Order;
import com.selvivik.antique.model.OrderGoodsModel;
import com.selvivik.antique.widget.MyLinearLayoutManager;

import java.util.List;

public class ProductOrderAdapter extends BaseQuickAdapter<Order, BaseViewHolder> {

    public ProductOrderAdapter(int layoutResId, @Nullable List<Order> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Order item) {
        // Postage is printed beside the amount, not added to it. For example, amount 100 and
        // postage 10 shows "合计金额: ¥100（邮费10）".
        helper.setText(R.id.tv_total_price, "合计金额: ¥" + item.getOrderAmount() + "（邮费" + item.getPostage() + "）");
        RecyclerView rc_order_product = helper.getView(R.id.rc_order_product);

        List<OrderGoodsModel> orderGoodsList = item.getOrderGoodsList();
        // Each bind with a non-null list replaces the nested layout manager and adapter; a null
        // list drops the adapter the recycled card had.
        if (orderGoodsList != null) {
            MyLinearLayoutManager manager = new MyLinearLayoutManager(MutiApplication.getApplication());
            manager.setOrientation(OrientationHelper.VERTICAL);

            OrderProductAdapter orderProductAdapter = new OrderProductAdapter(R.layout.order_product_item, orderGoodsList);
            rc_order_product.setLayoutManager(manager);
            rc_order_product.setAdapter(orderProductAdapter);
        } else {
            rc_order_product.setAdapter(null);
        }

        // The buttons are registered as click targets on every bind whether or not they end up
        // visible. Hidden ones simply cannot be tapped.
        helper.addOnClickListener(R.id.tv_button1);
        helper.addOnClickListener(R.id.tv_button2);
        helper.addOnClickListener(R.id.tv_button3);
        helper.addOnClickListener(R.id.tv_button4);
        helper.addOnClickListener(R.id.rl_top);


        // Entrust status 0 keeps button 4 visible in statuses 1 to 3. Any other value hides it.
        int entrustStatus = item.getEntrustStatus();

        TextView tvState = helper.getView(R.id.tv_state);
        TextView tvButton1 = helper.getView(R.id.tv_button1);
        TextView tvButton2 = helper.getView(R.id.tv_button2);
        TextView tvButton3 = helper.getView(R.id.tv_button3);
        TextView tvButton4 = helper.getView(R.id.tv_button4);


        // Each case below sets the visibility of all four buttons, because recycled cards would
        // otherwise keep the previous order's buttons. Status 0 (awaiting payment) offers change
        // address, cancel order and pay.
        switch (item.getStatus()) {
            case 0:
                tvState.setText("等待买家支付");
                tvButton1.setVisibility(View.VISIBLE);
                tvButton1.setText(" 修改地址");
                tvButton2.setVisibility(View.VISIBLE);
                tvButton2.setText(" 取消订单");
                tvButton3.setVisibility(View.VISIBLE);
                tvButton3.setText(" 去付款");
                tvButton4.setVisibility(View.GONE);
                break;

            // In status 1 (awaiting shipment) the entrust check decides button 2 as well as button
            // 4. This overrides the visibility set just above, so the refund button disappears
            // when entrust status is not 0.
            case 1:
                tvState.setText("等待卖家发货");
                tvButton1.setVisibility(View.GONE);
                tvButton2.setVisibility(View.VISIBLE);
                tvButton2.setText(" 申请退款");
                tvButton3.setVisibility(View.GONE);

                if (entrustStatus == 0) {
                    tvButton4.setVisibility(View.VISIBLE);
                    tvButton2.setVisibility(View.VISIBLE);
                } else {
                    tvButton4.setVisibility(View.GONE);
                    tvButton2.setVisibility(View.GONE);
                }
                break;

            // Statuses 2 and 3 show the same labels on buttons 1 and 2 (view logistics, apply for
            // refund). They differ only in the status text and the label on button 3.
            case 2:
                tvState.setText("买家已付款待收货");
                tvButton1.setVisibility(View.VISIBLE);
                tvButton1.setText(" 查看物流");
                tvButton2.setVisibility(View.VISIBLE);
                tvButton2.setText(" 申请退款");
                tvButton3.setVisibility(View.VISIBLE);
                tvButton3.setText(" 确认收货");
                if (entrustStatus == 0) {
                    tvButton4.setVisibility(View.VISIBLE);
                } else {
                    tvButton4.setVisibility(View.GONE);
                }
                break;

            case 3:
                tvState.setText("交易完成");
                tvButton1.setVisibility(View.VISIBLE);
                tvButton1.setText(" 查看物流");
                tvButton2.setVisibility(View.VISIBLE);
                tvButton2.setText(" 申请退款");
                tvButton3.setVisibility(View.VISIBLE);
                tvButton3.setText(" 交易完成");
                if (entrustStatus == 0) {
                    tvButton4.setVisibility(View.VISIBLE);
                } else {
                    tvButton4.setVisibility(View.GONE);
                }
                break;

            // A cancelled order (status 4) shows only button 3, reading "trade closed".
            case 4:
                tvState.setText("买家已取消交易");
                tvButton1.setVisibility(View.GONE);
                tvButton2.setVisibility(View.GONE);
                tvButton3.setVisibility(View.VISIBLE);
                tvButton3.setText(" 交易关闭");
                tvButton4.setVisibility(View.GONE);

                break;
        }

    }
}
