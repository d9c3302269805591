/*
 * Lets the user withdraw part of a balance to a chosen account type and bind an account. initView
 * inflates the layout and calls initData, which shows the balance passed in the intent and builds
 * a full-screen popup of bind options whose buttons report to onClick. Tapping one of the three
 * account rows sets payType, and choosePay updates the check images. A withdraw tap parses the
 * amount, rejects anything below 10 and calls applyWithDraw, which sends the type and the amount.
 * The Alipay bind option fetches auth info from the server and runs the SDK's AuthTask on a new
 * thread. alipayHandler receives the result and, on success, passes the user id to appBindAlipay.
 */
package com.selvivik.antique.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.AuthTask;
import com.google.gson.Gson;
import com.selvivik.antique.R;
import com.selvivik.antique.http.RetrofitUtils;
import com.selvivik.antique.model.AuthResult;
import com.selvivik.antique.model.WithDrawOrder;
import com.selvivik.antique.response.BaseResponse;
import com.selvivik.antique.utils.DialogUtils;
import com.selvivik.antique.utils.LogUtils;
import com.selvivik.antique.utils.UIUtils;

import java.math.BigDecimal;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WithdrawalActivity extends BaseActivity implements View.OnClickListener {
    private String TAG = WithdrawalActivity.class.getSimpleName();
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right_title)
    TextView tv_right_title;
    @BindView(R.id.ll_aly_pay)
    LinearLayout ll_aly_pay;
    @BindView(R.id.iv_aly_pay)
    ImageView iv_aly_pay;
    @BindView(R.id.ll_wec_pay)
    LinearLayout ll_wec_pay;
    @BindView(R.id.iv_wec_pay)
    ImageView iv_wec_pay;
    @BindView(R.id.ll_bank_pay)
    LinearLayout ll_bank_pay;
    @BindView(R.id.iv_bank_pay)
    ImageView iv_bank_pay;
    @BindView(R.id.tv_withdraw)
    TextView tv_withdraw;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.et_amount)
    EditText et_amount;
    @BindView(R.id.ll_all)
    LinearLayout ll_all;
    //提现金额
    private BigDecimal amount;
    //账户余额
    private double balanceAmount;
    private Gson gson;
    //支付方式
    private int payType = 0;
    /**
     * Raw text of the amount field, read again on each withdraw tap before it is parsed into
     * amount.
     */
    private String amountStr;

    /**
     * Content of the bind popup; its four buttons are wired to this activity's onClick in
     * initData.
     */
    private View root;
    private LayoutInflater mInflater;
    /**
     * Created once in initData and shown again on each tap of the right title.
     */
    private PopupWindow pWindow;

    // 支付宝授权信息
    private String authInfo;
    private Dialog loadingDialog;

    /**
     * The what value used to hand the Alipay auth result from the worker thread to alipayHandler.
     */
    private static final int SDK_AUTH_FLAG = 2;

    @Override
    protected View initView() {
        View rootView = View.inflate(this, R.layout.activity_withdraw, null);
        setContentView(rootView);
        initData();
        return rootView;
    }

    private void initData() {
        tv_title.setText("提现到账号");
        tv_right_title.setText("绑定账号");
        tv_right_title.setVisibility(View.VISIBLE);
        gson = new Gson();

        loadingDialog = DialogUtils.createLoadDialog(this, true);

        Intent intent = getIntent();
        // A missing extra gives 0.0, which shows as "0.0元"; the value is only displayed and is not
        // checked against the amount.
        balanceAmount = intent.getDoubleExtra("balanceAmount", 0.0);
        tv_balance.setText(String.valueOf(balanceAmount) + "元");

        // The inflater is fetched from the application context only on first use and then kept.
        if (mInflater == null) {
            mInflater = (LayoutInflater) UIUtils.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        // Inflated with no parent; the popup then sizes this view to the full screen.
        root = mInflater.inflate(R.layout.alert_dialog_bind_type, null);

        // A full-screen window lets the tinted backdrop cover the page behind the bind options.
        pWindow = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View bgAlpha = root.findViewById(R.id.bg_bind_type);
        // Lowers the backdrop drawable's alpha so the page behind stays partly visible through it.
        bgAlpha.getBackground().setAlpha(100);

        // All four popup buttons go to onClick, which is separate from the annotated onClickView
        // below.
        root.findViewById(R.id.tx_cancel_bind_type).setOnClickListener(this);
        root.findViewById(R.id.tx_bind_ali).setOnClickListener(this);
        root.findViewById(R.id.tx_bind_wx).setOnClickListener(this);
        root.findViewById(R.id.tx_bind_bank).setOnClickListener(this);

    }

    @OnClick({R.id.ll_back, R.id.tv_right_title, R.id.ll_aly_pay, R.id.ll_wec_pay, R.id.ll_bank_pay, R.id.tv_withdraw})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.ll_back://关闭
                finish();
                break;
            case R.id.tv_right_title://绑定用户信息
                pWindow.setAnimationStyle(R.style.AnimBottom);
                // ll_all only supplies the window to attach to; the popup opens at the bottom
                // centre, using the AnimBottom style set on the line above.
                pWindow.showAtLocation(ll_all, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);
                break;
            case R.id.ll_aly_pay://阿里支付
                // payType starts at 0, so if no row is tapped the withdrawal is sent as the first
                // type.
                payType = 0;
                choosePay();
                break;
            case R.id.ll_wec_pay://微信支付
                payType = 1;
                choosePay();
                break;
            case R.id.ll_bank_pay://银行卡支付
                payType = 2;
                choosePay();
                break;
            case R.id.tv_withdraw://提现
                // Each tap reads the field again, so the amount sent is whatever was typed when
                // withdraw was last pressed.
                amountStr = et_amount.getText().toString();
                if (TextUtils.isEmpty(amountStr)) {
                    UIUtils.showToastCenter(this, "请输入提现金额");
                    return;
                }
                // BigDecimal keeps the typed decimal exactly. "9.99" is rejected and "10" passes,
                // so 10 itself is allowed. Text that is no number, such as ".", is asked again.
                try {
                    amount = new BigDecimal(amountStr);
                } catch (NumberFormatException e) {
                    UIUtils.showToastCenter(this, "请输入提现金额");
                    return;
                }
                // compareTo ignores scale, so "10.00" and "1e1" both count as 10 and pass, while
                // "-5" and "0.5" are refused.
                if (amount.compareTo(new BigDecimal(10)) < 0) {
                    UIUtils.showToastCenter(this, "提现金额不能低于10");
                    return;
                }
                applyWithDraw();
                break;
        }
    }

    private void applyWithDraw() {
        WithDrawOrder order = new WithDrawOrder();
        // Turns payType into the type string sent to the server; the only values set on this
        // screen are 0, 1 and 2, one for each branch.
        if (payType == 0) {
            order.setWithdrawType("Alipay");
        } else if (payType == 1) {
            order.setWithdrawType("WEBCHAT_APP");
        } else if (payType == 2) {
            order.setWithdrawType("Bank");
        }
        // amount holds the value that passed the checks in onClickView, so the order is only built
        // after validation.
        order.setAmount(amount);
        RetrofitUtils.getInstance().applyWithDraw(order).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse mBaseResponse = response.body();
                LogUtils.e(TAG + ",提现结果：" + mBaseResponse);
                // A null body shows no toast, and onFailure below only logs, so in those cases the
                // user sees nothing.
                if (mBaseResponse != null) {
                    if (mBaseResponse.isSuccess()) {
                        UIUtils.showToastCenter(WithdrawalActivity.this, "提现成功");
                        // A successful withdrawal closes this screen.
                        finish();
                    } else {
                        UIUtils.showToastCenter(WithdrawalActivity.this, mBaseResponse.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                LogUtils.e(TAG + ",提现结果错误：" + t.getMessage());
            }
        });
    }

    /**
     * 选择支付方式
     */
    private void choosePay() {
        // Exactly one image gets the selected icon and the other two the unselected one; for
        // example, payType 1 marks only the second row.
        switch (payType) {
            case 0:
                iv_aly_pay.setImageResource(R.mipmap.xzcz_yxz);
                iv_wec_pay.setImageResource(R.mipmap.xzcz_wxz);
                iv_bank_pay.setImageResource(R.mipmap.xzcz_wxz);
                break;
            case 1:
                iv_aly_pay.setImageResource(R.mipmap.xzcz_wxz);
                iv_wec_pay.setImageResource(R.mipmap.xzcz_yxz);
                iv_bank_pay.setImageResource(R.mipmap.xzcz_wxz);
                break;
            case 2:
                iv_aly_pay.setImageResource(R.mipmap.xzcz_wxz);
                iv_wec_pay.setImageResource(R.mipmap.xzcz_wxz);
                iv_bank_pay.setImageResource(R.mipmap.xzcz_yxz);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Each option dismisses the popup first, and only the Alipay option does anything more.
        switch (v.getId()) {
            case R.id.tx_bind_wx:
                pWindow.dismiss();
                break;
            case R.id.tx_bind_ali:
                pWindow.dismiss();
                getAuthInfo();
                break;
            case R.id.tx_bind_bank:
                pWindow.dismiss();
                break;
            case R.id.tx_cancel_bind_type:
                pWindow.dismiss();
                break;
        }
    }

    /***
     * App支付宝授权
     */
    private void getAuthInfo() {
        RetrofitUtils.getInstance().getAuthInfo().enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse mBaseResponse = response.body();
                LogUtils.e(TAG + "获取支付宝授权信息：" + mBaseResponse);
                if (mBaseResponse != null) {
                    if (mBaseResponse.isSuccess()) {
                        // The response data is cast to String and kept in a field, where the
                        // worker thread's run reads it.
                        authInfo = (String) mBaseResponse.getData();
                        // Empty auth info starts no auth flow and shows no message.
                        if (!TextUtils.isEmpty(authInfo)) {
                            // authV2 returns the result map directly and waits for it, so it runs
                            // on a thread of its own instead of the main thread that delivers this
                            // callback.
                            Runnable authRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    //构造AuthTask对象
                                    AuthTask authTask = new AuthTask(WithdrawalActivity.this);
                                    //调用授权接口，获取授权结果
                                    Map<String, String> result = authTask.authV2(authInfo, true);

                                    // The result map travels in msg.obj tagged SDK_AUTH_FLAG, and
                                    // alipayHandler's handleMessage unpacks it.
                                    Message msg = new Message();
                                    msg.what = SDK_AUTH_FLAG;
                                    msg.obj = result;
                                    alipayHandler.sendMessage(msg);
                                }
                            };

                            Thread authThread = new Thread(authRunnable);
                            authThread.start();
                        }
                    } else {
                        UIUtils.showToastCenter(WithdrawalActivity.this, mBaseResponse.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                LogUtils.e(TAG + "获取支付宝授权信息错误：" + t.getMessage());
            }
        });
    }

    /**
     * Handles the message from the auth thread. Only SDK_AUTH_FLAG is acted on; any other what
     * value falls through to default.
     */
    private MyHandler alipayHandler = new MyHandler(this) {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    // The cast matches the Map the auth thread put into msg.obj.
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    LogUtils.e(TAG + "支付授权：" + authResult);
                    String resultStatus = authResult.getResultStatus();

                    // resultStatus 为“9000”且result_code 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        String userId = authResult.getUserId();
                        // A successful auth with no user id binds nothing and shows nothing.
                        if (!TextUtils.isEmpty(userId)) {
                            appBindAlipay(userId);
                        }
                    } else {
                        // On failure the raw resultStatus string is shown as the toast text.
                        UIUtils.showToastCenter(WithdrawalActivity.this, resultStatus);
                        // 其他状态值则为授权失败
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /***
     * 绑定支付宝账号
     * 授权完成后，拿到userid userid绑定到我们服务器上
     */
    private void appBindAlipay(String userId) {
        // Sends the user id from the auth result to the server. Success or the server's message is
        // shown as a toast, while transport errors are only logged.
        RetrofitUtils.getInstance().appBindAlipay(userId).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse mBaseResponse = response.body();
                LogUtils.e(TAG + "绑定支付宝：" + mBaseResponse);
                if (mBaseResponse != null) {
                    if (mBaseResponse.isSuccess()) {
                        UIUtils.showToastCenter(WithdrawalActivity.this, "绑定成功");
                    } else {
                        UIUtils.showToastCenter(WithdrawalActivity.this, mBaseResponse.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                LogUtils.e(TAG + "绑定支付宝错误：" + t.getMessage());
            }
        });
    }
}
