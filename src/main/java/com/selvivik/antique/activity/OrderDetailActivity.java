/*
 * Shows one order looked up by the order number passed in the intent, lets the user choose a
 * shipping address, invoice details, a remark and a payment method, and then cancels or pays the
 * order. initData starts three network calls: the order, the logged-in member and the address
 * list. Their callbacks fill the shared fields order, invoiceModel and shippingAddress, which
 * pullPay reads later. pullPay copies those fields onto the Order, posts it, and then branches on
 * payType. A wallet success opens PaymentCompleteActivity. Alipay runs its SDK on a worker thread
 * and reports back through alipayHandler. TalvatiaPay hands off to goPay, which fills an FUPaySDK
 * parameter model. Results from the address picker, the invoice form and the payment-complete
 * screen come back through onActivityResult.
 */
package com.selvivik.antique.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.talvatia.pay.sdk.FUPayCallBack;
import com.talvatia.pay.sdk.FUPayParamModel;
import com.talvatia.pay.sdk.FUPaySDK;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvivik.antique.R;
import com.selvivik.antique.adapter.OrderProductAdapter;
import com.selvivik.antique.contants.Constants;
import com.selvivik.antique.http.RetrofitUtils;
import com.selvivik.antique.model.AlipayResult;
import com.selvivik.antique.model.AuthResult;
import com.selvivik.antique.model.InvoiceModel;
import com.selvivik.antique.model.Member;
import com.selvivik.antique.model.Order;
import com.selvivik.antique.model.OrderGoodsModel;
import com.selvivik.antique.model.PayResult;
import com.selvivik.antique.model.ShippingAddress;
import com.selvivik.antique.model.ShoppingCartModel;
import com.selvivik.antique.pay.FyLogUtils;
import com.selvivik.antique.response.BaseResponse;
import com.selvivik.antique.utils.DateUtils;
import com.selvivik.antique.utils.DialogUtils;
import com.selvivik.antique.utils.LogUtils;
import com.selvivik.antique.utils.UIUtils;
import com.selvivik.antique.widget.MyLinearLayoutManager;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Used as the prefix for every log line in this screen, so one filter string finds all of its
     * output.
     */
    private String TAG = OrderDetailActivity.class.getSimpleName();
    /**
     * Handler message codes; alipayHandler switches on msg.what, so these two values must stay
     * distinct.
     */
    private static final int SDK_PAY_FLAG = 1;  //支付flag
    private static final int SDK_AUTH_FLAG = 2;  //支付宝授权flag
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.rc_product_list)
    RecyclerView rc_product_list;
    @BindView(R.id.tv_freight)
    TextView tv_freight;
    @BindView(R.id.tv_order_number)
    TextView tv_order_number;
    @BindView(R.id.tv_order_time)
    TextView tv_order_time;
    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;
    @BindView(R.id.tv_total_price)
    TextView tv_total_price;
    @BindView(R.id.tv_real_pay)
    TextView tv_real_pay;
    @BindView(R.id.tv_real_total_price)
    TextView tv_real_total_price;
    @BindView(R.id.tv_top1)
    TextView tv_top1;
    @BindView(R.id.tv_top2)
    TextView tv_top2;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_to_pay)
    TextView tv_to_pay;
    @BindView(R.id.ll_pay_type)
    LinearLayout ll_pay_type;
    @BindView(R.id.rl_location)
    RelativeLayout rl_location;
    @BindView(R.id.rl_invoice)
    RelativeLayout rl_invoice;
    @BindView(R.id.et_remark)
    EditText et_remark;
    /**
     * Created once from the application context and used only to inflate the pay-type popup
     * layout.
     */
    private LayoutInflater mInflater;
    /**
     * The popup is sized to fill the screen, so its translucent background dims the whole page
     * while the choices are shown.
     */
    private PopupWindow pWindow;    //支付方式
    private View root;  //支付方式

    /**
     * Stays null until the address list returns a first entry or the picker returns one. The pay
     * button refuses to proceed while it is null.
     */
    private ShippingAddress shippingAddress;
    /**
     * Stays null until getOrderInfo succeeds. pullPay changes this same object in place and sends
     * it, and goPay reads its amount and goods list.
     */
    private Order order;
    private OrderProductAdapter orderProductAdapter;
    private List<ShoppingCartModel> shoppingCartModelList;
    private Gson gson;
    /**
     * Read from the intent extra. It is used to fetch and cancel the order and is passed on to
     * PaymentCompleteActivity.
     */
    private String orderNumber;
    /**
     * First filled by parsing the member's stored invoiceInfo JSON, then replaced by whatever
     * InvoiceInfoActivity returns. When it is null, pullPay sends no invoice info.
     */
    private InvoiceModel invoiceModel;
    private Dialog loadingDialog;
    /**
     * Holds one of "ChangeWallet", "Alipay" or "TalvatiaPay". pullPay sends it to the server and
     * also uses it to decide how to read the response data, so both uses must agree.
     */
    private String payType;
    /**
     * Kept in a field rather than a local so that the anonymous pay Runnable can read the order
     * string after pullPay's callback returns.
     */
    private String aliResult;
    /**
     * Request codes matched in onActivityResult. The address and invoice codes are accepted only
     * with result code 200. The payment-complete code is accepted with any result code.
     */
    private int CHOOSE_ADDRESS = 100;
    private int CHOOSE_INVOICE = 101;
    private int GO_TO_PAY_COMPLETE = 102;
    private Member member;

    @Override
    protected View initView() {
        // initData runs before this view is returned and already writes to bound fields such as
        // tv_title, so binding must be in place by then.
        View view = View.inflate(this, R.layout.activity_order_detail, null);
        setContentView(view);
        initData();
        return view;
    }

    private void initData() {
        tv_title.setText("订单详情");
        gson = new Gson();
        loadingDialog = DialogUtils.createLoadDialog(this, true);
        // Wallet balance is the default method until the user picks another one in the popup.
        payType = "ChangeWallet";
        if (mInflater == null) {
            mInflater = (LayoutInflater) UIUtils.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        root = mInflater.inflate(R.layout.alert_dialog_pay_type, null);
        // The popup content is inflated once here and reused every time the pay-type row is
        // tapped.
        pWindow = new PopupWindow(root, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        // Drawable alpha runs from 0 to 255, so 100 leaves the backdrop partly see-through over
        // the page.
        root.findViewById(R.id.bg_pay_type).getBackground().setAlpha(100);
        // All four popup buttons route to this activity's onClick, which tells them apart by view
        // id.
        root.findViewById(R.id.tx_cancel_pay_type).setOnClickListener(this);
        root.findViewById(R.id.tx_balance).setOnClickListener(this);
        root.findViewById(R.id.tx_wx_pay).setOnClickListener(this);
        root.findViewById(R.id.tx_aly_pay).setOnClickListener(this);
        orderNumber = getIntent().getStringExtra("orderNumber");
        // With an empty or missing extra, no order is fetched. order then stays null, and the
        // number view keeps whatever text the layout gave it.
        if (!TextUtils.isEmpty(orderNumber)) {
            tv_order_number.setText(orderNumber);
            getOrderInfo();
        }
        // These two calls run whatever the order number is. All three requests run concurrently,
        // and their callbacks may finish in any order.
        getLoginMemberInfo();
        getMyShippingAddressList();
    }

    /**
     * 获取订单详情
     */
    private void getOrderInfo() {
        // Retrofit's enqueue delivers this callback after the request completes. On success it
        // fills order and redraws the goods list, the prices and the status header.
        RetrofitUtils.getInstance().getOrderInfo(orderNumber).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse baseResponse = response.body();
                LogUtils.e(TAG+",获取订单详情："+baseResponse);
                if (baseResponse != null) {
                    if (baseResponse.isSuccess()) {
                        // getData comes back as a generic structure, so it is written back to JSON
                        // and parsed again to get a typed Order.
                        order = gson.fromJson(gson.toJson(baseResponse.getData()), Order.class);
                        if (order != null) {
                            List<OrderGoodsModel> orderGoodsList = order.getOrderGoodsList();
                            if (orderGoodsList != null) {
                                // A new layout manager and a new local adapter are created on
                                // every call. This call is made again after returning from payment
                                // completion, so the list is rebuilt rather than updated.
                                MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(MutiApplication.getApplication());
                                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                OrderProductAdapter orderProductAdapter = new OrderProductAdapter(R.layout.order_product_item, orderGoodsList);
                                rc_product_list.setLayoutManager(linearLayoutManager);
                                rc_product_list.setAdapter(orderProductAdapter);
                            }
                            tv_freight.setText("¥" + order.getPostage());
                            // Real pay and both total views show the practical amount, while the
                            // freight view shows postage. For example, a practical amount of 88.00
                            // shows ¥88.00 in all three.
                            tv_real_pay.setText("¥" + order.getPracticalAmount());
                            tv_total_price.setText("¥" + order.getPracticalAmount());
                            tv_real_total_price.setText("¥" + order.getPracticalAmount());
                            tv_order_time.setText(DateUtils.fromat(order.getCreateTime()));
                            // Only status 0 shows the bottom bar that holds the cancel and pay
                            // buttons. A status outside 0 to 4 matches no case and leaves the
                            // header and bar as they were.
                            switch (order.getStatus()) {
                                case 0://待付款 : 等待买家付款
                                    ll_bottom.setVisibility(View.VISIBLE);
                                    tv_top1.setText("等待买家付款");
                                    tv_top2.setText("逾期未付款，订单将取消");
                                    tv_top2.setVisibility(View.VISIBLE);
                                    break;
                                case 1://待发货 : 等待卖家发货
                                    ll_bottom.setVisibility(View.GONE);
                                    tv_top1.setText("等待卖家发货");
                                    tv_top2.setText("卖家将在24小时之内发货，敬请期待");
                                    tv_top2.setVisibility(View.VISIBLE);
                                    break;
                                case 2://待收货 : 卖家已发货，请注意查收
                                    ll_bottom.setVisibility(View.GONE);
                                    tv_top1.setText("卖家已发货");
                                    tv_top2.setText("卖家已发货，请注意查收");
                                    tv_top2.setVisibility(View.VISIBLE);
                                    break;
                                case 3://已完成 : 交易已完成
                                    ll_bottom.setVisibility(View.GONE);
                                    tv_top1.setText("订单已完成");
                                    tv_top2.setVisibility(View.GONE);
                                    break;
                                case 4://已撤销 : 交易已取消
                                    ll_bottom.setVisibility(View.GONE);
                                    tv_top1.setText("订单已取消");
                                    tv_top2.setVisibility(View.GONE);
                                    break;
                            }
                        }
                    } else {
                        UIUtils.showToastCenter(OrderDetailActivity.this, baseResponse.getMsg());
                    }
                } else {
                    // A null body is handled as a lost login: the login screen opens and this
                    // screen closes.
                    UIUtils.startActivity(new Intent(OrderDetailActivity.this, LoginActivity.class));
                    finishActivity();
                    finish();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // Failure is only logged. This call never shows loadingDialog, so there is nothing
                // to dismiss.
                LogUtils.e(TAG + ",获取订单详情错误：" + t.getMessage());
            }
        });
    }

    /**
     * 获取收货地址
     */
    private void getMyShippingAddressList() {
        // Shown here and dismissed as the first step of both callbacks, so every outcome closes
        // it.
        loadingDialog.show();
        RetrofitUtils.getInstance().getMyShippingAddressList().enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                loadingDialog.dismiss();
                BaseResponse baseResponse = response.body();
                LogUtils.e(TAG + ",获取地址列表：" + baseResponse);
                if (baseResponse != null) {
                    if (baseResponse.isSuccess()) {
                        // TypeToken carries the generic List<ShippingAddress> type, which a plain
                        // class literal cannot express.
                        List<ShippingAddress> list = gson.fromJson(gson.toJson(baseResponse.getData()), new TypeToken<List<ShippingAddress>>() {
                        }.getType());
                        if (list != null && list.size() > 0) {
                            // The first saved address becomes the default. With three saved
                            // addresses, for example, index 0 fills the name, address and phone
                            // views.
                            shippingAddress = list.get(0);
                            if (list != null) {
                                tv_name.setText(shippingAddress.getName());
                                tv_address.setText(shippingAddress.getMergerName() + shippingAddress.getAddress());
                                tv_phone.setText(shippingAddress.getTelephone());
                            }
                        } else {//没有收货地址，跳转编辑收货地址
                            // With no saved addresses, the picker opens straight away in choose
                            // mode, and the chosen address comes back under CHOOSE_ADDRESS.
                            Intent intent = new Intent(OrderDetailActivity.this, MyAddressActivity.class);
                            intent.putExtra("isChoose", true);
                            UIUtils.startActivityForResult(intent, CHOOSE_ADDRESS);
                        }
                    } else {
                        UIUtils.showToastCenter(OrderDetailActivity.this, baseResponse.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                LogUtils.e(TAG + ",获取地址列表错误：" + t.getMessage());
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code other than 200, such as backing out of the picker, keeps the previous
        // address.
        if (requestCode == CHOOSE_ADDRESS && resultCode == 200) {//选择地址返回
            shippingAddress = data.getParcelableExtra("shippingAddress");
            if (shippingAddress != null) {
                tv_name.setText(shippingAddress.getName());
                tv_address.setText(shippingAddress.getMergerName() + shippingAddress.getAddress());
                tv_phone.setText(shippingAddress.getTelephone());
            }
        } else if (requestCode == CHOOSE_INVOICE && resultCode == 200) {//发票信息返回
            // Replaces the current invoice. A result without the extra sets it to null, so pullPay
            // will then send no invoice.
            invoiceModel = data.getParcelableExtra("invoiceModel");
        } else if (requestCode == GO_TO_PAY_COMPLETE) {
            // Refetches the order so that the header and bottom bar reflect the new status after a
            // payment attempt.
            getOrderInfo();
        }
    }

    @OnClick({R.id.ll_back, R.id.tv_to_pay, R.id.tv_cancel, R.id.ll_pay_type, R.id.rl_location, R.id.rl_invoice})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_pay_type://选择支付方式
                // The animation style has to be set before showAtLocation for it to apply to this
                // showing.
                pWindow.setAnimationStyle(R.style.AnimBottom);
                // ll_top only supplies a window to attach to, because the popup fills the screen
                // anyway.
                pWindow.showAtLocation(ll_top, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.rl_location://收货地址
                // The same picker opens as when no address exists. Its result is handled in
                // onActivityResult.
                Intent intent = new Intent(OrderDetailActivity.this, MyAddressActivity.class);
                intent.putExtra("isChoose", true);
                UIUtils.startActivityForResult(intent, CHOOSE_ADDRESS);
                break;
            case R.id.rl_invoice://跳转发票
                Intent intent1 = new Intent(OrderDetailActivity.this, InvoiceInfoActivity.class);
                // The current invoiceModel, which may be null, is passed along with the request.
                intent1.putExtra("invoiceModel", invoiceModel);
                UIUtils.startActivityForResult(intent1, CHOOSE_INVOICE);
                break;
            case R.id.tv_cancel://取消订单
                cancellationOrder();
                break;
            case R.id.tv_to_pay://去付款
                // Payment needs an address, because pullPay serializes it into the order.
                if (shippingAddress == null) {
                    UIUtils.showToastCenter(OrderDetailActivity.this, "请选择地址");
                    return;
                }
                pullPay();
                break;
        }
    }

    /**
     * 取消订单
     */
    private void cancellationOrder() {
        // On success the screen closes without refreshing. A server error shows its message, and a
        // network failure is only logged.
        RetrofitUtils.getInstance().cancellationOrder(orderNumber).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse baseResponse = response.body();
                LogUtils.e(TAG + ",取消订单：" + baseResponse);
                if (baseResponse != null) {
                    if (baseResponse.isSuccess()) {
                        finish();
                    } else {
                        UIUtils.showToastCenter(OrderDetailActivity.this, baseResponse.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                LogUtils.e(TAG + ",取消订单错误：" + t.getMessage());
            }
        });
    }

    /**
     * 获取登陆用户信息
     */
    private void getLoginMemberInfo() {
        // The member is fetched only for its stored invoiceInfo string, which becomes the initial
        // invoiceModel.
        RetrofitUtils.getInstance().getLoginMemberInfo().enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse baseResponse = response.body();
                LogUtils.e(TAG + ",获取登陆用户信息结果：" + baseResponse);
                if (baseResponse != null && baseResponse.isSuccess()) {
                    member = gson.fromJson(gson.toJson(baseResponse.getData()), Member.class);
                    if (member != null) {
                        String invoiceInfo = member.getInvoiceInfo();
                        // A malformed invoiceInfo string throws inside Gson, is caught here, and
                        // leaves invoiceModel unchanged.
                        try {
                            if (!TextUtils.isEmpty(invoiceInfo)) {
                                invoiceModel = gson.fromJson(invoiceInfo, InvoiceModel.class);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                LogUtils.e(TAG + ",获取登陆用户信息错误：" + t.getMessage());
            }
        });
    }

    /**
     * 支付订单
     */
    private void pullPay() {
        // Dereferences order directly, so getOrderInfo must have succeeded first. The address is
        // stored on the order as a JSON string.
        order.setShippingAddressInfo(gson.toJson(shippingAddress));
        // Postage is sent as zero whatever value the freight view showed.
        order.setPostage(new BigDecimal(0));
        String remark = et_remark.getText().toString();
        // An empty remark leaves any remark the order already carried.
        if (!TextUtils.isEmpty(remark)) {
            order.setRemark(remark);
        }
        if (invoiceModel != null) {
            order.setInvoiceInfo(gson.toJson(invoiceModel));
        }
        order.setPayType(payType);
        // Dismissed in both callbacks before anything else runs.
        loadingDialog.show();
        RetrofitUtils.getInstance().pullPay(order).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                loadingDialog.dismiss();
                BaseResponse baseResponse = response.body();
                LogUtils.e(TAG + ",支付订单：" + baseResponse);
                if (baseResponse != null) {
                    if (baseResponse.isSuccess()) {
                        // The shape of data depends on payType. Balance payment returns a map
                        // whose "result" is "success". Alipay returns an AlipayResult holding the
                        // order string. TalvatiaPay returns a map with "talvatiaResult" and
                        // "payOrderNumber".
                        if (payType.equals("ChangeWallet")) {//余额支付
                            // A wallet result other than "success", a missing result, or a null
                            // map each show the same failure toast.
                            HashMap hashMap = gson.fromJson(gson.toJson(baseResponse.getData()), HashMap.class);
                            if (hashMap != null) {
                                String result = (String) hashMap.get("result");
                                if (!TextUtils.isEmpty(result)) {
                                    if (result.equals("success")) {
                                        Intent intent = new Intent(OrderDetailActivity.this, PaymentCompleteActivity.class);
                                        intent.putExtra("orderNumber", orderNumber);
                                        UIUtils.startActivityForResult(intent, GO_TO_PAY_COMPLETE);
                                        setFinish();
                                    } else {
                                        UIUtils.showToastCenter(OrderDetailActivity.this, "支付失败");
                                    }
                                } else {
                                    UIUtils.showToastCenter(OrderDetailActivity.this, "支付失败");
                                }
                            } else {
                                UIUtils.showToastCenter(OrderDetailActivity.this, "支付失败");
                            }
                        } else if (payType.equals("Alipay")) {//支付宝
                            final AlipayResult alipayResult = gson.fromJson(gson.toJson(baseResponse.getData()), AlipayResult.class);
                            // If aliResult is empty, nothing more happens. The dialog has already
                            // been dismissed, and no message is shown.
                            aliResult = alipayResult.getAliResult();
                            if (!TextUtils.isEmpty(aliResult)) {
                                // payV2 blocks until the user finishes in the Alipay UI, so it
                                // runs on its own thread. The result map is posted to alipayHandler
                                // under SDK_PAY_FLAG.
                                Runnable payRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        PayTask alipay = new PayTask(OrderDetailActivity.this);
                                        // The second argument asks the Alipay SDK to show its own
                                        // loading view while the payment runs.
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
                        } else if (payType.equals("TalvatiaPay")) {//聚合
                            // Both values are stored in fields before goPay runs, because goPay
                            // reads them from there.
                            HashMap hashMap = gson.fromJson(gson.toJson(baseResponse.getData()), HashMap.class);
                            talvatiaResult = (String) hashMap.get("talvatiaResult");
                            payOrderNumber = (String) hashMap.get("payOrderNumber");
                            goPay();
                        }
                    } else {
                        UIUtils.showToastCenter(OrderDetailActivity.this, baseResponse.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                LogUtils.e(TAG + ",支付订单错误：" + t.getMessage());
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Filled from the TalvatiaPay response in pullPay and read by goPay; they start out as empty
     * strings.
     */
    private String talvatiaResult = "";
    private String payOrderNumber = "";

    /**
     * 聚合支付
     */
    private void goPay() {
        // Fills the payment model from the current order and the TalvatiaPay values, registers a
        // result callback, and launches the SDK pay flow.
        FUPayParamModel fuPayParamModel = new FUPayParamModel();
        fuPayParamModel.mchntCd = "MERCHANT_CODE";//商户号
        fuPayParamModel.orderDate = new SimpleDateFormat("yyyyMMdd").format(new Date());//订单日期
        BigDecimal practicalAmount = order.getPracticalAmount();
        if (practicalAmount != null) {
            // The amount is in yuan and is converted to cents. For example, 12.34 × 100 = 1234.
            // longValue drops any fraction beyond two decimals, so 12.345 becomes 1234. A null
            // amount leaves orderAmt at its default.
            fuPayParamModel.orderAmt = practicalAmount.multiply(new BigDecimal("100")).longValue();//订单金额，单位：分
        }
        // The fixed prefix is joined in front of the server's payOrderNumber to form the order id
        // sent to the SDK.
        fuPayParamModel.orderId = "1077" + payOrderNumber;//订单号
        fuPayParamModel.backNotifyUrl = "http://pay.example:8080/api/wxPayController/talvatiaPayNotifyUrl";//支付通知地址
        // Name and detail both take the first item's goods name. They stay empty strings when the
        // order has no goods.
        String goodsName = "";
        String goodsDetail = "";
        if(order.getOrderGoodsList()!=null){
            List<OrderGoodsModel> orderGoodsList=order.getOrderGoodsList();
            if(orderGoodsList!=null&&orderGoodsList.size()>0){
                goodsName = order.getOrderGoodsList().get(0).getGoodsName();
                goodsDetail =  order.getOrderGoodsList().get(0).getGoodsName();
            }
        }
        fuPayParamModel.goodsName = goodsName;//商品名称
        fuPayParamModel.goodsDetail = goodsDetail;//商品说明
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        // The start time is taken now and the end time one hour later from the same Calendar.
        // Calendar.add carries over, so a start in the last hour of a day gives an end stamp on
        // the next day's date.
        Calendar now = Calendar.getInstance();
        fuPayParamModel.orderTmStart = format.format(now.getTime());//订单开始时间（系统当前时间）
        now.add(Calendar.HOUR_OF_DAY, 1);
        fuPayParamModel.orderTmEnd = format.format(now.getTime());//订单结束时间（1小时后）
        fuPayParamModel.appScheme = "fuioupay://MERCHANT_CODE/01";//微信付款成功后APP返回

        //初始化富有的支付接口
        FUPaySDK.setPayEnvType(Constants.curEnv);//支付环境
        FUPaySDK.initWXApi("123456");//微信支付初始化
        //支付结果回调
        FUPayCallBack fuPayResultCallBack = new FUPayCallBack() {
            @Override
            public void payResultCallBack(boolean isSuc, String msg, String code) {
                FyLogUtils.d("isSuc=" + isSuc + "\ncode=" + code + "\nmsg=" + msg);
                if (isSuc) {
                    setFinish();
                    finishActivity();
                }
            }
        };

        //是否显示富有结果页面
        FUPaySDK.setShowFUResultView(true);

        //ORDER_TOKEN
        fuPayParamModel.order_token = talvatiaResult;
        // order_token must hold talvatiaResult before this call, because the SDK reads it from the
        // model passed here.
        FUPaySDK.startPayType(OrderDetailActivity.this, Constants.curFuPayType, fuPayParamModel, fuPayResultCallBack);
    }

    @Override
    public void onClick(View view) {
        // Each choice dismisses the popup, records payType and updates the label. Cancel only
        // dismisses. The choice takes effect on the next pullPay.
        switch (view.getId()) {
            case R.id.tx_cancel_pay_type:
                pWindow.dismiss();
                break;
            case R.id.tx_aly_pay://支付宝支付
                pWindow.dismiss();
                payType = "Alipay";
                tv_pay_type.setText("支付宝");
                break;
            // This button's id says wx, but it selects TalvatiaPay.
            case R.id.tx_wx_pay://聚合支付
                pWindow.dismiss();
                payType = "TalvatiaPay";
                tv_pay_type.setText("聚合");
                break;
            case R.id.tx_balance://余额支付
                pWindow.dismiss();
                payType = "ChangeWallet";
                tv_pay_type.setText("余额");
                break;
        }
    }


    /**
     * 支付宝回调方法
     */
    private MyHandler alipayHandler = new MyHandler(this) {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // msg.obj is the Map returned by payV2, posted under SDK_PAY_FLAG.
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    LogUtils.e(TAG + "服务器返回支付结果：" + payResult);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();// 同步返回需要验证的信息
                    // On success the payment-complete screen opens for a result. Any other status
                    // is shown to the user as the raw status string.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 支付成功，跳转付款完成activity
                        Intent intent = new Intent(OrderDetailActivity.this, PaymentCompleteActivity.class);
                        intent.putExtra("orderNumber", orderNumber);
                        UIUtils.startActivityForResult(intent, GO_TO_PAY_COMPLETE);
                        setFinish();
                    } else {
                        UIUtils.showToastCenter(OrderDetailActivity.this, resultStatus);
                    }
                    break;
                }
                // Wraps the posted map in AuthResult and shows its status string as a toast.
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    LogUtils.e(TAG + "支付授权：" + authResult);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功，具体状态码代表含义可参考授权接口文档
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        UIUtils.showToastCenter(OrderDetailActivity.this, resultStatus);
                    } else {
                        // 其他状态值则为授权失败
                        UIUtils.showToastCenter(OrderDetailActivity.this, resultStatus);
                    }
                    break;
                }
            }
        }
    };

}
