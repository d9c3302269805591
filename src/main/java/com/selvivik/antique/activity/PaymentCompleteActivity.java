/*
 * Shows the order number passed in the launching intent after a payment and links to that order's
 * detail screen. initView binds the views, sets the title and text, and keeps the number in
 * orderNumber for the click handler.
 */
package com.selvivik.antique.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvivik.antique.R;
import com.selvivik.antique.utils.UIUtils;

/**
 * 支付完成
 */
public class PaymentCompleteActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_order_number)
    TextView tv_order_number;
    @BindView(R.id.tv_look_order)
    TextView tv_look_order;
    private String orderNumber;

    @Override
    protected View initView() {
        View view = View.inflate(this, R.layout.activity_payment_complete, null);
        setContentView(view);
        tv_title.setText("支付完成");
        // If the extra is absent this is null, and string concatenation then shows the word null
        // after the label prefix.
        orderNumber = getIntent().getStringExtra("orderNumber");
        tv_order_number.setText("订单编号：" + orderNumber);
        return view;
    }

    @OnClick({R.id.ll_back, R.id.tv_look_order})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_look_order://查看订单
                Intent intent = new Intent(this, OrderDetailActivity.class);
                // The detail screen receives the same number under the same key, orderNumber.
                intent.putExtra("orderNumber", orderNumber);
                UIUtils.startActivity(intent);
                // Finishing here means back from the order detail does not return to this page.
                finish();
                break;
        }
    }
}
