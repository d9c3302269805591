/*
 * Confirms a rental of exhibition space for one hall. initData reads a hall id and an order number
 * from the launching intent. On submit, signLeaseOrder posts a LeaseOrder built from them through
 * RetrofitUtils while a loading dialog is shown. Only a successful reply moves on to
 * BoothSigningActivity with the same order number and then calls setFinish; any other outcome
 * closes the dialog and leaves the user on this screen.
 */
package com.selvivik.antique.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvivik.antique.R;
import com.selvivik.antique.http.RetrofitUtils;
import com.selvivik.antique.model.LeaseOrder;
import com.selvivik.antique.response.BaseResponse;
import com.selvivik.antique.utils.DialogUtils;
import com.selvivik.antique.utils.LogUtils;
import com.selvivik.antique.utils.UIUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BoothRentalActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_customer_service)
    LinearLayout ll_customer_service;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    private Dialog loadingDialog;
    private int exhibitionId;
    private String orderNumber;
    private String TAG = BoothRentalActivity.class.getSimpleName();

    @Override
    protected View initView() {
        View view = View.inflate(this, R.layout.activity_booth_rental, null);
        setContentView(view);
        initData();
        return view;
    }

    private void initData() {

        tv_title.setText("委托展览出租作品");
        // Dialog is created once here and reused for every submit.
        loadingDialog = DialogUtils.createLoadDialog(this, true);
        Intent intent = getIntent();
        // Defaults to 0 when the extra is absent; getStringExtra on the next line returns null for
        // a missing order number, and that null is sent as-is.
        exhibitionId = intent.getIntExtra("exhibitionId", 0);
        orderNumber = intent.getStringExtra("orderNumber");
    }

    @OnClick({R.id.ll_back, R.id.ll_customer_service, R.id.tv_submit})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_customer_service:
                break;
            case R.id.tv_submit:
                signLeaseOrder();
                break;

        }
    }

    private void signLeaseOrder() {

        LeaseOrder leaseOrder = new LeaseOrder();
        leaseOrder.setExhibitionCenterId(exhibitionId);
        leaseOrder.setOrderNumber(orderNumber);
        // Shown before enqueueing; both onResponse and onFailure dismiss it, so it never stays
        // open after the call ends.
        loadingDialog.show();
        RetrofitUtils.getInstance().signLeaseOrder(leaseOrder).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                loadingDialog.dismiss();
                BaseResponse baseResponse = response.body();
                LogUtils.e(TAG + ",签约展馆：" + baseResponse);
                // A null body or a non-success reply only dismisses the dialog, with no message to
                // the user.
                if (baseResponse != null) {
                    if (baseResponse.isSuccess()) {
                        Intent intent = new Intent(BoothRentalActivity.this, BoothSigningActivity.class);
                        intent.putExtra("orderNumber",orderNumber);
                        UIUtils.startActivity(intent);
                        // Called after the signing screen is started, so this screen leaves the
                        // stack once signing begins.
                        setFinish();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                LogUtils.e(TAG + ",签约展馆错误：" + t.getMessage());
                loadingDialog.dismiss();
            }
        });
    }
}
