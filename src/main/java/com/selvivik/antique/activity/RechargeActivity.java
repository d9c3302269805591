/*
 * Runs a top-up. The user picks one of six preset amounts or types one, picks a pay method, and
 * taps recharge. onClickView checks the amount, and rechargeMoney sends the server an order
 * holding the amount and a pay-type string. The response data then either starts the Alipay SDK on
 * a worker thread or starts the Talvatia SDK through goPay. Clicks write payType, amount and
 * selectChooseAmount, responses write aliResult, talvatiaResult and payOrderNumber, and the later
 * pay steps read all of these. Alipay results come back through alipayHandler, and Talvatia
 * results come back through a callback set up in goPay.
 */
package com.selvivik.antique.activity;

import android.app.Dialog;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvatia.pay.sdk.FUPayCallBack;
import com.talvatia.pay.sdk.FUPayParamModel;
import com.talvatia.pay.sdk.FUPaySDK;
import com.google.gson.Gson;
import com.selvivik.antique.R;
import com.selvivik.antique.adapter.ChooseAmountAdapter;
import com.selvivik.antique.contants.Constants;
import com.selvivik.antique.http.RetrofitUtils;
import com.selvivik.antique.model.AlipayResult;
import com.selvivik.antique.model.ChooseAmountModel;
import com.selvivik.antique.model.PayResult;
import com.selvivik.antique.model.RechargeOrder;
import com.selvivik.antique.pay.FyLogUtils;
import com.selvivik.antique.response.BaseResponse;
import com.selvivik.antique.utils.DialogUtils;
import com.selvivik.antique.utils.LogUtils;
import com.selvivik.antique.utils.UIUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Recharge screen. The user picks a preset or types an amount and picks Alipay, WeChat or Talvatia.
 * The server creates the order, and then the matching pay SDK is started from the order data.
 */
public class RechargeActivity extends BaseActivity {
    private String TAG = RechargeActivity.class.getSimpleName();
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rc_choose_amount)
    RecyclerView rc_choose_amount;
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
    @BindView(R.id.tv_recharge)
    TextView tv_recharge;
    @BindView(R.id.et_amount)
    EditText et_amount;

    /**
     * Backs the preset list. Exactly one entry is chosen at a time: the first one at start, and
     * later the last row clicked.
     */
    private List<ChooseAmountModel> chooseAmountModels;
    private ChooseAmountAdapter chooseAmountAdapter;
    /**
     * 0 is Alipay, 1 is WeChat and 2 is Talvatia. rechargeMoney maps it to the order's pay type
     * string and choosePay maps it to the icons.
     */
    private int payType = 0;
    /**
     * The preset row last clicked, or the first preset until a row is clicked.
     */
    private ChooseAmountModel selectChooseAmount;
    /**
     * Amount in yuan from the selected preset or the text field.
     */
    private BigDecimal amount;
    private Gson gson;
    /**
     * Order string from the server for Alipay. It is held in a field because the worker thread
     * reads it.
     */
    private String aliResult;
    /**
     * Token and order number from the server for Talvatia. onResponse sets them before it calls
     * goPay, which reads them.
     */
    private String talvatiaResult = "";
    private String payOrderNumber = "";
    private Dialog loadingDialog;

    /**
     * Tags Alipay result messages, so the handler acts on no other message.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Lets the worker thread hand its result map back, so that the toast and finish run here
     * instead of on that thread.
     */
    private MyHandler alipayHandler = new MyHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                LogUtils.e(TAG + "服务器返回支付结果：" + payResult);

                String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    UIUtils.showToastCenter(RechargeActivity.this, "充值成功");
                    finish();
                } else {
                    UIUtils.showToastCenter(RechargeActivity.this, resultStatus);
                }
            }
        }
    };

    /**
     * Inflates the layout, sets it as content and fills the preset list. initData uses tv_title
     * and rc_choose_amount, so both must already be bound when it is called here.
     */
    @Override
    protected View initView() {
        View view = View.inflate(this, R.layout.activity_recharge, null);
        setContentView(view);
        initData();
        return view;
    }

    /**
     * Builds six presets: 50, 100, 200, 300, 500 and 1000 yuan. It marks the first as chosen and
     * makes it the starting amount, so tapping recharge with the text field empty and no row
     * clicked pays 50.
     */
    private void initData(){
        tv_title.setText("选择充值金额");
        gson = new Gson();
        loadingDialog = DialogUtils.createLoadDialog(this, true);
        chooseAmountModels = new ArrayList<>();
        ChooseAmountModel chooseAmountModel = new ChooseAmountModel();
        chooseAmountModel.setAmount(new BigDecimal("50"));
        chooseAmountModel.setChoose(true);
        chooseAmountModels.add(chooseAmountModel);
        selectChooseAmount = chooseAmountModel;
        amount = selectChooseAmount.getAmount();

        ChooseAmountModel chooseAmountModel1 = new ChooseAmountModel();
        chooseAmountModel1.setAmount(new BigDecimal("100"));
        chooseAmountModel1.setChoose(false);
        chooseAmountModels.add(chooseAmountModel1);

        ChooseAmountModel chooseAmountModel2 = new ChooseAmountModel();
        chooseAmountModel2.setAmount(new BigDecimal("200"));
        chooseAmountModel2.setChoose(false);
        chooseAmountModels.add(chooseAmountModel2);

        ChooseAmountModel chooseAmountModel3 = new ChooseAmountModel();
        chooseAmountModel3.setAmount(new BigDecimal("300"));
        chooseAmountModel3.setChoose(false);
        chooseAmountModels.add(chooseAmountModel3);

        ChooseAmountModel chooseAmountModel4 = new ChooseAmountModel();
        chooseAmountModel4.setAmount(new BigDecimal("500"));
        chooseAmountModel4.setChoose(false);
        chooseAmountModels.add(chooseAmountModel4);

        ChooseAmountModel chooseAmountModel5 = new ChooseAmountModel();
        chooseAmountModel5.setAmount(new BigDecimal("1000"));
        chooseAmountModel5.setChoose(false);
        chooseAmountModels.add(chooseAmountModel5);

        chooseAmountAdapter = new ChooseAmountAdapter(R.layout.choose_amount_item,chooseAmountModels);
        rc_choose_amount.setAdapter(chooseAmountAdapter);
        chooseAmountAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every flag is cleared first so that only the clicked row stays chosen.
                // notifyDataSetChanged then redraws all rows, because both the old and the new
                // choice change.
                for (ChooseAmountModel chooseAmountModel:chooseAmountModels){
                    chooseAmountModel.setChoose(false);
                }
                selectChooseAmount = chooseAmountModels.get(position);
                selectChooseAmount.setChoose(true);
                chooseAmountAdapter.notifyDataSetChanged();
                // A preset click sets amount, but non-empty text in et_amount still overrides it
                // when recharge is tapped.
                amount = selectChooseAmount.getAmount();
            }
        });
    }

    @OnClick({R.id.ll_back,R.id.ll_aly_pay,R.id.ll_wec_pay, R.id.ll_bank_pay, R.id.tv_recharge})
    public void onClickView(View v){
        // Every bound click ends here. The three pay rows only change payType and the icons, and
        // only tv_recharge sends anything to the server.
        switch (v.getId()){
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_aly_pay:
                payType = 0;
                choosePay();
                break;
            case R.id.ll_wec_pay:
                payType = 1;
                choosePay();
                break;
            case R.id.ll_bank_pay:
                payType = 2;
                choosePay();
                break;
            case R.id.tv_recharge:
                // Empty text keeps the preset amount. Typed text replaces it; text that is no number
                // gets the same toast as an empty amount.
                String amount_et = et_amount.getText().toString();
                if(!TextUtils.isEmpty(amount_et)){
                    try {
                        amount = new BigDecimal(amount_et);
                    } catch (NumberFormatException e) {
                        UIUtils.showToastCenter(RechargeActivity.this, "金额不能为空");
                        break;
                    }
                }
                // compareTo ignores scale, so 0, 0.00 and -5 are all refused while 0.01 is
                // accepted.
                if(amount != null && amount.compareTo(new BigDecimal("0")) > 0){
                    rechargeMoney();
                }else{
                    UIUtils.showToastCenter(RechargeActivity.this, "金额不能为空");
                }
                break;
        }
    }

    //充值
    private void rechargeMoney(){
        RechargeOrder rechargeOrder = new RechargeOrder();
        // Maps payType to the server's pay-type string: 0 becomes Alipay, 2 becomes TalvatiaPay,
        // and 1 or any other value becomes WEBCHAT_APP.
        if(payType == 0){
            rechargeOrder.setPayType("Alipay");
        }else if(payType == 2){
            rechargeOrder.setPayType("TalvatiaPay");
        }else {
            rechargeOrder.setPayType("WEBCHAT_APP");
        }
        rechargeOrder.setAmount(amount);
        // The callback reads payType when the response arrives, and goPay reads amount at that
        // point too. A pay row tapped or a preset clicked while the request is pending therefore
        // changes what happens next.
        RetrofitUtils.getInstance().rechargeMoney(rechargeOrder).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                // Retrofit gives a null body when the server answers with an error status, and
                // that case ends here with no toast.
                BaseResponse rechargeResponse = response.body();
                LogUtils.e(TAG + "充值结果：" + rechargeResponse);
                if(rechargeResponse != null){
                    if(rechargeResponse.isSuccess()){
                        if(payType == 0){
                            // Writing getData back to JSON and reading it again turns whatever
                            // Gson built for the data into a typed AlipayResult.
                            AlipayResult alipayResult = gson.
                                    fromJson(gson.toJson(rechargeResponse.getData()),AlipayResult.class);
                            aliResult = alipayResult.getAliResult();
                            // An empty order string starts no payment and shows no message.
                            if(!TextUtils.isEmpty(aliResult)){
                                // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a
                                // separate thread and hands its result map to alipayHandler.
                                Runnable payRunnable = new Runnable() {
                                        @Override
                                        public void run() {
                                        PayTask alipay = new PayTask(RechargeActivity.this);
                                        Map<String, String> result = alipay.payV2(aliResult, true);
                                        Log.i("msp", result.toString());
                                        Message msg = new Message();
                                        msg.what = SDK_PAY_FLAG;
                                        msg.obj = result;
                                        alipayHandler.sendMessage(msg);
                                    }
                                    };
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            }
                        }else if(payType == 2){
                            // The response data is serialized back to JSON and read as a map.
                            // talvatiaResult and payOrderNumber are cast to String, so they must
                            // arrive as JSON strings.
                            HashMap payResult = gson.fromJson(gson.toJson(rechargeResponse.getData()),HashMap.class);
                            talvatiaResult = (String) payResult.get("talvatiaResult");
                            payOrderNumber = (String) payResult.get("payOrderNumber");
                            goPay();
                        }
                    }else{
                        // When the server rejects the order, its own message is shown as it is.
                        UIUtils.showToastCenter(RechargeActivity.this, rechargeResponse.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable throwable) {
                // Reached when the request itself fails, for example with no network. A server
                // error status goes to onResponse instead.
                LogUtils.e(TAG + "充值错误：" + throwable.getMessage());
                UIUtils.showToastCenter(RechargeActivity.this, "网络异常，请稍后重试");
            }
        });
    }

    /**
     * Fills the Talvatia order from the server token and order number and starts the Talvatia SDK. It is
     * only reached after a successful TalvatiaPay order.
     */
    private void goPay() {
        // 初始化实体
        FUPayParamModel model = new FUPayParamModel();
        /**
         * 商户号
         */
        model.mchntCd = "YOUR_MERCHANT_ID";
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyyMMdd");//设置日期格式
        // Today's date in the device's default time zone. The orderId below is 1077 followed by
        // payOrderNumber, so 8812 gives 10778812.
        String date = sdf.format(new Date());
        /**
         * 订单日期 格式：yyyyMMdd
         */
        model.orderDate = date;
        /**
         * 订单金额，单位：分
         */

        // orderAmt is in fen. For example, 50 becomes 5000. longValue drops anything below one
        // fen: 12.345 becomes 1234.5 and then 1234.
        model.orderAmt = amount.multiply(new BigDecimal("100")).longValue();
        /**
         * 商户订单号
         */
        model.orderId = "1077" + payOrderNumber;
        /**
         * 支付结果后台通知地址
         */
        model.backNotifyUrl = "http://api.example:8080/beijingapi/wxPayController/talvatiaPayNotifyUrl";
        /**
         * 商品名称
         */
        model.goodsName = "充值";
        /**
         * 商品详情
         */
        model.goodsDetail = "充值";

        /**
         * 订单开始时间，格式yyyyMMddHHmmss，为当前时间
         */
        SimpleDateFormat dfs = new SimpleDateFormat("yyyyMMddHHmmss");
        // Taken once and reused for the end time below, so the order window is exactly one hour
        // long.
        Calendar begin = Calendar.getInstance();
        model.orderTmStart = dfs.format(begin.getTime());

        /**
         * 订单结束时间，格式yyyyMMddHHmmss，为当前时间加一小时
         */
        begin.add(Calendar.HOUR_OF_DAY, 1);
        // begin has already moved one hour through add, which rolls the date over when needed: a
        // start at 23:30 gives an end at 00:30 on the next day.
        model.orderTmEnd = dfs.format(begin.getTime());

        /**自定义scheme:用于跳转回商户APP*/
        model.appScheme = "fuioupay://YOUR_MERCHANT_ID/01";

        /**设置测试和生产环境类型*/
        FUPaySDK.setPayEnvType(Constants.curEnv);
        /**初始化SDK接口*/
        FUPaySDK.initWXApi("YOUR_WX_APP_ID");

        //支付结果回调接口
        FUPayCallBack callBack = new FUPayCallBack() {
            // Called by the Talvatia SDK when the payment ends. The order_token set below must be
            // in the model before startPayType is called.
            @Override
            public void payResultCallBack(boolean isSuc, String msg, String code) {
                FyLogUtils.d("isSuc=" + isSuc + "\ncode=" + code + "\nmsg=" + msg);
                // Only success acts here. A failed payment is only logged, and the screen stays
                // open.
                if (isSuc){
                    setFinish();
                    finishActivity();
                }
            }
        };
        /**设置是否显示完成界面*/
        FUPaySDK.setShowFUResultView(true);
        /**设置富友的 token*/
        model.order_token = talvatiaResult;
        /**启动支付：控件，实体，支付结果回调*/
        FUPaySDK.startPayType(this, Constants.curFuPayType, model, callBack);
    }

    /**
     * Shows xzcz_yxz on the icon of the chosen pay method and xzcz_wxz on the other two. A payType
     * outside 0 to 2 leaves all icons unchanged.
     */
    private void choosePay(){
        switch (payType){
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
}
