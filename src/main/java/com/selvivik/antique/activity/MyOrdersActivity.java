package com.selvivik.antique.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvivik.antique.R;
import com.selvivik.antique.adapter.ExhibitionChooseAdapter;
import com.selvivik.antique.adapter.LogisticAdapter;
import com.selvivik.antique.adapter.ProductOrderAdapter;
import com.selvivik.antique.http.RetrofitUtils;
import com.selvivik.antique.model.ExhibitionModel;
import com.selvivik.antique.model.LogisticsModel;
import com.selvivik.antique.model.Order;
import com.selvivik.antique.model.PageFilter;
import com.selvivik.antique.model.RefundOrder;
import com.selvivik.antique.model.RefundPlanModel;
import com.selvivik.antique.response.BaseResponse;
import com.selvivik.antique.response.ExhibitionResponse;
import com.selvivik.antique.response.OrderResponse;
import com.selvivik.antique.tabpager.ControlTabFragment;
import com.selvivik.antique.utils.DialogUtils;
import com.selvivik.antique.utils.LogUtils;
import com.selvivik.antique.utils.UIUtils;
import com.selvivik.antique.widget.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的订单
 */
public class MyOrdersActivity extends BaseActivity implements DialogUtils.RefundReasonCallBack,View.OnClickListener {


    /**
     * Prefix on every log line from this screen.
     */
    private String TAG= MyOrdersActivity.class.getSimpleName();
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_no_pay)
    TextView tv_no_pay;
    @BindView(R.id.tv_no_send)
    TextView tv_no_send;
    @BindView(R.id.tv_no_received)
    TextView tv_no_received;
    @BindView(R.id.tv_has_completed)
    TextView tv_has_completed;
    @BindView(R.id.tv_canceled)
    TextView tv_canceled;
    @BindView(R.id.iv_all)
    View iv_all;
    @BindView(R.id.iv_no_pay)
    View iv_no_pay;
    @BindView(R.id.iv_no_send)
    View iv_no_send;
    @BindView(R.id.iv_no_received)
    View iv_no_received;
    @BindView(R.id.iv_has_completed)
    View iv_has_completed;
    @BindView(R.id.iv_canceled)
    View iv_canceled;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.ll_all)
    LinearLayout ll_all;
    @BindView(R.id.ll_no_pay)
    LinearLayout ll_no_pay;
    @BindView(R.id.ll_no_send)
    LinearLayout ll_no_send;
    @BindView(R.id.ll_no_received)
    LinearLayout ll_no_received;
    @BindView(R.id.ll_has_completed)
    LinearLayout ll_has_completed;
    @BindView(R.id.ll_canceled)
    LinearLayout ll_canceled;
    @BindView(R.id.ll_no_order)
    LinearLayout ll_no_order;
    @BindView(R.id.rc_orders)
    RecyclerView rc_orders;
    private ProductOrderAdapter productOrderAdapter;
    /**
     * Backing list of the order adapter. It is cleared and refilled in place, so the adapter keeps
     * the same list object.
     */
    private List<Order> orderList;

    private ControlTabFragment ctf;
    /**
     * Tab filter code. 0 to 4 are sent as the order status filter. 5 means all orders and sends no
     * status. It is also the default when the starting intent has no "type" extra.
     */
    private int type;//0=未付款，1=待发货，2=待收货，3=已完成，4=已取消，5=全部
    private Gson gson;
    private Dialog loadingDialog;
    /**
     * The order whose row was tapped last. Every button action reads it. The exhibition pick and
     * the empty refund-plan branch read it only when their callback runs, so they use whichever
     * row was tapped last by then.
     */
    private Order order;
    /**
     * Request code for the payment detail screen; onActivityResult matches on it.
     */
    private int Go_To_Pay=100;
    private PopupWindow pWindow;
    private View root;
    private LayoutInflater mInflater;
    private RecyclerView rc_exhibition;
    /**
     * Backing list of the exhibition adapter. It is refilled in place on each entrust call.
     */
    private List<ExhibitionModel> exhibitionModelList;
    private ExhibitionChooseAdapter exhibitionChooseAdapter;
    private ExhibitionModel exhibitionModel;
    private View rootLogistic;
    private PopupWindow pLogisticWindow;
    private LinearLayout ll_logistic_close;
    /**
     * Backing list of the logistic adapter. It is refilled in place on each logistics query.
     */
    private List<LogisticsModel> logisticsModelList;
    private RecyclerView rc_logistic;
    private LogisticAdapter logisticAdapter;
    private View rootRefundPlan;
    private PopupWindow pRefundPlanWindow;
    private TextView tv_refund_status,tv_reject_reason;

    @Override
    protected View initView() {
        View view = View.inflate(this, R.layout.activity_my_orders,null);
        setContentView(view);


        initData();
        return view;
    }

    /**
     * Builds the three popups and the order list, then loads the orders for the starting tab.
     */
    private void initData() {
        tv_title.setText("我的订单");
        gson = new Gson();
        loadingDialog = DialogUtils.createLoadDialog(this,true);
        // Fetched from MainActivity only if not set yet.
        if(ctf==null){
            ctf = MainActivity.getCtf();
        }
        // The starting tab is read before changeTitle and the first load, so the highlighted tab
        // matches the first request.
        type= getIntent().getIntExtra("type",5);
        changeTitle();

        if(mInflater==null)
            mInflater = (LayoutInflater) UIUtils.getContext().getSystemService(LAYOUT_INFLATER_SERVICE);
        root = mInflater.inflate(R.layout.alert_dialog_exhibition, null);
        // All three popups fill the screen. They are built once here, then refilled and shown from
        // the request callbacks.
        pWindow=new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // setAlpha takes 0 to 255, so 100 leaves the backdrop about 39% opaque (100 / 255 ≈ 0.39),
        // dimming the screen behind the popup.
        root.findViewById(R.id.bg_photo).getBackground().setAlpha(100);
        root.findViewById(R.id.cancel_exhibition_layout).setOnClickListener(this);
        rc_exhibition=root.findViewById(R.id.rc_exhibition);
        exhibitionModelList=new ArrayList<>();
        MyLinearLayoutManager manager1=new MyLinearLayoutManager(this);
        manager1.setOrientation(RecyclerView.VERTICAL);
        rc_exhibition.setLayoutManager(manager1);
        exhibitionChooseAdapter =new ExhibitionChooseAdapter(R.layout.exhibition_choose_item,exhibitionModelList);
        rc_exhibition.setAdapter(exhibitionChooseAdapter);
        exhibitionChooseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Picking an exhibition closes the popup, starts booth rental with the exhibition
                // id and the last tapped order number, then closes this screen.
                pWindow.dismiss();
                exhibitionModel=exhibitionModelList.get(position);
                Intent intent=new Intent(MyOrdersActivity.this, BoothRentalActivity.class);
                intent.putExtra("exhibitionId",exhibitionModel.getId());
                intent.putExtra("orderNumber",order.getOrderNumber());
                UIUtils.startActivity(intent);
                setFinish();
            }
        });


        //退款进度弹窗
        rootRefundPlan = mInflater.inflate(R.layout.alert_dialog_refund_plan, null);
        pRefundPlanWindow=new PopupWindow(rootRefundPlan, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rootRefundPlan.findViewById(R.id.bg_refund_plan).getBackground().setAlpha(100);
        rootRefundPlan.findViewById(R.id.tx_cancel_refund_plan).setOnClickListener(this);
        tv_refund_status=rootRefundPlan.findViewById(R.id.tv_refund_status);
        tv_reject_reason=rootRefundPlan.findViewById(R.id.tv_reject_reason);

        //物流信息
        rootLogistic= mInflater.inflate(R.layout.alert_dialog_logistic, null);
        pLogisticWindow=new PopupWindow(rootLogistic, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rootLogistic.findViewById(R.id.bg_logistic).getBackground().setAlpha(100);
        rc_logistic=rootLogistic.findViewById(R.id.rc_logistic);
        rootLogistic.findViewById(R.id.ll_logistic_close).setOnClickListener(this);
        MyLinearLayoutManager manager=new MyLinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rc_logistic.setLayoutManager(manager);
        logisticsModelList=new ArrayList<>();
        logisticAdapter=new LogisticAdapter(R.layout.logistic_item,logisticsModelList);
        rc_logistic.setAdapter(logisticAdapter);


        orderList = new ArrayList<>();
        MyLinearLayoutManager manager2=new MyLinearLayoutManager(this);
        manager2.setOrientation(RecyclerView.VERTICAL);
        rc_orders.setLayoutManager(manager2);
        productOrderAdapter=new ProductOrderAdapter(R.layout.product_order_item,orderList);
        rc_orders.setAdapter(productOrderAdapter);
        productOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                order=orderList.get(position);
                // The available actions depend on the row's status, which uses the same codes as
                // type. Status 4 has no button actions.
                switch (order.getStatus()){
                    case 0:
                        switch (view.getId()) {
                            // Both button 1 and button 3 open the detail screen for payment,
                            // started for a result so the list reloads on return.
                            case R.id.tv_button1:
                            case R.id.tv_button3://付款
                                Intent intent = new Intent(MyOrdersActivity.this, OrderDetailActivity.class);
                                intent.putExtra("orderNumber", order.getOrderNumber());
                                UIUtils.startActivityForResult(intent,Go_To_Pay);
                                break;
                            case R.id.tv_button2:
                                cancellationOrder();
                                break;
                        }
                        break;
                    case 1:
                        switch (view.getId()) {
                            case R.id.tv_button2:
                                //申请退货
                                getRefundPlanList();
                                break;
                            case R.id.tv_button4:
                                /**委托拍卖**/
                                entrust();
                                break;
                        }
                        break;
                    case 2:
                        switch (view.getId()) {
                            case R.id.tv_button1:
                                //物流
                                logisticsQuery();
                                break;
                            case R.id.tv_button2:
                                //申请退货
                                getRefundPlanList();
                                break;
                            case R.id.tv_button3:
                                /**确认收货**/
                                confirmReceipt();
                                break;
                            case R.id.tv_button4:
                                /**委托拍卖**/
                                entrust();
                                break;
                        }
                        break;
                    case 3:
                        switch (view.getId()) {
                            case R.id.tv_button1:
                                //物流
                                logisticsQuery();
                                break;
                            case R.id.tv_button2:
                                //申请退货
                                getRefundPlanList();
                                break;
                            case R.id.tv_button4:
                                /**委托拍卖**/
                                entrust();
                                break;
                        }
                        break;
                    case 4:
                        switch (view.getId()) {

                        }
                        break;
                }
                // This is checked after the status switch, so the row header opens the detail
                // screen for every status, including 4.
                if(view.getId()==R.id.rl_top){
                    Intent intent = new Intent(MyOrdersActivity.this, OrderDetailActivity.class);
                    intent.putExtra("orderNumber",order.getOrderNumber());
                    UIUtils.startActivity(intent);
                }
            }
        });

        // The first load runs last, after the adapter and the click handlers are in place.
        getMyOrderListByFilter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This reloads for Go_To_Pay whatever the result code is, so coming back without paying
        // still refreshes the list.
        if(requestCode==Go_To_Pay){
            getMyOrderListByFilter();
        }
    }

    /**
     * 确认收货
     */
    private void confirmReceipt(){
        // Confirms receipt for the tapped order. A network failure is only logged, and the list is
        // not reloaded.
        RetrofitUtils.getInstance().confirmReceipt(order.getOrderNumber()).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse baseResponse = response.body();
                LogUtils.e(TAG+"确认收货："+baseResponse);
                if(baseResponse!=null){
                    // Success reloads the list with the current tab, so the order moves to its new
                    // status. Other cases only show the server message or log.
                    if(baseResponse.isSuccess()){
                        getMyOrderListByFilter();
                    }else{
                        UIUtils.showToastCenter(MyOrdersActivity.this, baseResponse.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                LogUtils.e(TAG+"确认收货错误："+t.getMessage());
            }
        });

    }
    /**
     * 查询退货是否已申请
     */
    private void getRefundPlanList(){
        // Asks whether a refund was already requested for the tapped order. If so, its progress is
        // shown; if not, a reason is requested. A network failure is only logged.
        RetrofitUtils.getInstance().getRefundPlanList(order.getOrderNumber()).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse baseResponse = response.body();
                LogUtils.e(TAG+"获取退款进度："+baseResponse);
                // A screen left while the request ran can show no window.
                if(baseResponse!=null&&!isDestroyed()){
                    if(baseResponse.isSuccess()){
                        // The data is written back to JSON and read again to get a typed
                        // List<RefundPlanModel>.
                        List<RefundPlanModel> refundPlanModels = gson.fromJson(gson.toJson(baseResponse.getData()), new TypeToken<List<RefundPlanModel>>() {
                        }.getType());
                        // A null or empty plan list means no refund has been requested yet, so the
                        // reason dialog opens, and its confirmation calls submit() below.
                        // Otherwise only the first plan entry is shown.
                        if(refundPlanModels!=null&&refundPlanModels.size()!=0){
                            RefundPlanModel refundPlanModel = refundPlanModels.get(0);
                            // Status 0, 1 and 2 set the label. Any other value leaves the text
                            // from the previous display.
                            switch (refundPlanModel.getStatus()){
                                case 0:
                                    tv_refund_status.setText("待审核");
                                    break;
                                case 1:
                                    tv_refund_status.setText("审核通过");
                                    break;
                                case 2:

                                    tv_refund_status.setText("驳回");
                                    break;
                            }
                            if(!TextUtils.isEmpty(refundPlanModel.getRejectReason())){
                                tv_reject_reason.setText(refundPlanModel.getRejectReason());
                            }else{
                                tv_reject_reason.setText("");
                            }

                            pRefundPlanWindow.setAnimationStyle(R.style.AnimBottom);
                            // ll_top only supplies the window to attach to. The popup fills the
                            // screen and slides in with AnimBottom.
                            pRefundPlanWindow.showAtLocation(ll_top, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        }else{
                            DialogUtils.showRefundReasonDialog(MyOrdersActivity.this,order.getOrderNumber(),MyOrdersActivity.this);
                        }
                    }else{
                        UIUtils.showToastCenter(MyOrdersActivity.this, baseResponse.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                LogUtils.e(TAG+"获取退款进度错误："+t.getMessage());
            }
        });
    }
    /**
     * 物流查询
     */
    private void logisticsQuery(){
        String logisticsInfo = order.getLogisticsInfo();
        // No logistics text means no request; only a toast is shown.
        if(TextUtils.isEmpty(logisticsInfo)){
            UIUtils.showToastCenter(this,"没有物流信息");
            return;
        }
        // logisticsInfo holds a JSON object whose "com" and "num" strings become the two query
        // arguments.
        HashMap<String,String> hashMap = gson.fromJson(logisticsInfo,HashMap.class);
        String com = hashMap.get("com");
        String num = hashMap.get("num");
        RetrofitUtils.getInstance().logisticsQuery(com,num).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse baseResponse = response.body();
                LogUtils.e(TAG+"查询物流信息："+baseResponse);
                // A screen left while the request ran can show no window.
                if(baseResponse!=null&&!isDestroyed()){
                    if(baseResponse.isSuccess()){
                        try {
                            // The data's string form is parsed again, and its "data" field holds
                            // the list. A JSONException is only printed, and the popup stays
                            // closed.
                            JSONObject jsonObject=new JSONObject(baseResponse.getData().toString());
                            if(jsonObject!=null){
                                String dataString=jsonObject.getString("data");
                                List<LogisticsModel> logisticsModels=gson.fromJson(dataString, new TypeToken<List<LogisticsModel>>(){}.getType());
                                // The rows are replaced and the adapter notified before the popup
                                // is shown, so it never opens with the previous order's entries.
                                if(logisticsModels!=null){
                                    logisticsModelList.clear();
                                    logisticsModelList.addAll(logisticsModels);
                                    logisticAdapter.notifyDataSetChanged();
                                    pLogisticWindow.setAnimationStyle(R.style.AnimBottom);
                                    pLogisticWindow.showAtLocation(ll_top, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }else{
                        UIUtils.showToastCenter(MyOrdersActivity.this, baseResponse.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                LogUtils.e(TAG+"查询物流信息错误："+t.getMessage());
            }
        });

    }
    /**
     * 委托拍卖
     */
    private void entrust(){
        PageFilter pageFilter=new PageFilter();
        pageFilter.setPageNum(1);
        // Only the first 100 exhibitions are fetched, so any beyond that cannot be chosen.
        pageFilter.setPageSize(100);
        RetrofitUtils.getInstance().getExhibitionCenterList(pageFilter).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse baseResponse = response.body();
                LogUtils.e(TAG+",获取展览馆结果："+baseResponse);
                // A screen left while the request ran can show no window.
                if(baseResponse!=null&&!isDestroyed()){
                    if(baseResponse.isSuccess()){
                        ExhibitionResponse exhibitionResponse = gson.fromJson(gson.toJson(baseResponse.getData()), ExhibitionResponse.class);
                        if(exhibitionResponse!=null){
                            List<ExhibitionModel> list = exhibitionResponse.getResultList();
                            // The popup opens for any non-null list. An empty list still opens it,
                            // with no rows.
                            if(list!=null){
                                exhibitionModelList.clear();
                                exhibitionModelList.addAll(list);
                                exhibitionChooseAdapter.notifyDataSetChanged();
                                pWindow.setAnimationStyle(R.style.AnimBottom);
                                pWindow.showAtLocation(ll_top, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                            }
                        }
                    }else{
                        UIUtils.showToastCenter(MyOrdersActivity.this, baseResponse.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                LogUtils.e(TAG+",获取展览馆结果错误："+t.getMessage());
            }
        });
    }
    /**
     * 取消订单
     */
    private void cancellationOrder(){
        RetrofitUtils.getInstance().cancellationOrder(order.getOrderNumber()).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse baseResponse = response.body();
                LogUtils.e(TAG+",取消订单："+baseResponse);
                if(baseResponse!=null){
                    if(baseResponse.isSuccess()){
                        // After a cancel, the list is fetched again rather than edited locally, so
                        // the server decides where the order now appears.
                        getMyOrderListByFilter();
                    }else{
                        UIUtils.showToastCenter(MyOrdersActivity.this, baseResponse.getMsg());
                    }
                }else{
                    // A null body here is treated as a lost login: the login screen opens and this
                    // screen closes. The other requests in this class just ignore a null body.
                    UIUtils.startActivity(new Intent(MyOrdersActivity.this,LoginActivity.class));
                    finish();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                LogUtils.e(TAG+",取消订单错误："+t.getMessage());
            }
        });
    }
    /**
     * 获取订单列表
     */
    private void getMyOrderListByFilter() {
        // A screen already left (e.g. while a confirm or cancel ran) reloads nothing and shows no
        // dialog.
        if(isDestroyed()){
            return;
        }
        // Shown for every reload. It is dismissed in both onResponse and onFailure, so it closes
        // once the request finishes either way.
        loadingDialog.show();
        PageFilter pageFilter = new PageFilter();
        pageFilter.setPageNum(1);
        // Only page 1 with 100 orders, newest create_time first, is requested. This screen never
        // asks for a second page, so at most 100 orders are shown.
        pageFilter.setPageSize(100);
        pageFilter.setOrderType("desc");
        pageFilter.setSortField("create_time");
        // Type 5 leaves params unset, so every status comes back. The other codes go as a string;
        // for example, type 2 becomes status "2".
        if(type!=5){
            HashMap<String, Object> params = new HashMap<>();
            params.put("status",String.valueOf(type));
            pageFilter.setParams(params);
        }
        // Retrofit delivers these callbacks on the Android main thread, which is why the views and
        // adapters are updated directly inside them.
        RetrofitUtils.getInstance().getMyOrderListByFilter(pageFilter).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                loadingDialog.dismiss();
                BaseResponse baseResponse = response.body();
                LogUtils.e(TAG+"获取订单列表："+baseResponse);
                if(baseResponse!=null){
                    if(baseResponse.isSuccess()){
                        OrderResponse orderResponse = gson.fromJson(gson.toJson(baseResponse.getData()), OrderResponse.class);
                        if(orderResponse!=null){
                            List<Order> orders = orderResponse.getResultList();
                            // A null list leaves the previous rows and the empty-state view as
                            // they were. A non-null empty list clears the rows and shows
                            // ll_no_order instead of the list.
                            if(orders!=null){
                                orderList.clear();
                                orderList.addAll(orders);
                                productOrderAdapter.notifyDataSetChanged();
                                if(orderList.size()>0){
                                    ll_no_order.setVisibility(View.GONE);
                                    rc_orders.setVisibility(View.VISIBLE);
                                }else{
                                    ll_no_order.setVisibility(View.VISIBLE);
                                    rc_orders.setVisibility(View.GONE);
                                }
                            }
                        }
                    }else{
                        UIUtils.showToastCenter(MyOrdersActivity.this, baseResponse.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                LogUtils.e(TAG+"获取订单列表错误："+t.getMessage());
                loadingDialog.dismiss();
            }
        });
    }

    @OnClick({R.id.ll_back,R.id.ll_all, R.id.ll_no_pay,  R.id.ll_no_send,  R.id.ll_no_received,  R.id.ll_has_completed,  R.id.ll_canceled})
    public void onClickView(View view){
        switch (view.getId()){
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_all:
                type=5;
                changeTitle();

                getMyOrderListByFilter();
                break;
            case R.id.ll_no_pay:
                type=0;
                changeTitle();
                getMyOrderListByFilter();
                break;
            case R.id.ll_no_send:
                type=1;
                changeTitle();
                getMyOrderListByFilter();
                break;
            case R.id.ll_no_received:
                type=2;
                changeTitle();
                getMyOrderListByFilter();
                break;
            case R.id.ll_has_completed:
                type=3;
                changeTitle();
                getMyOrderListByFilter();
                break;
            case R.id.ll_canceled:
                type=4;
                changeTitle();
                getMyOrderListByFilter();
                break;
            default:
                break;
        }
    }

    /**
     * Highlights the tab for type in black with its underline visible, and sets all others to gray
     * with their underline hidden. A code outside 0 to 5 changes nothing.
     */
    private void changeTitle(){
        switch (type){
            case 0:
                tv_all.setTextColor(UIUtils.getColor(R.color.text_color_middle_gray));
                tv_no_pay.setTextColor(UIUtils.getColor(R.color.text_color_black));
                tv_no_send.setTextColor(UIUtils.getColor(R.color.text_color_middle_gray));
                tv_no_received.setTextColor(UIUtils.getColor(R.color.text_color_middle_gray));
                tv_has_completed.setTextColor(UIUtils.getColor(R.color.text_color_middle_gray));
                tv_canceled.setTextColor(UIUtils.getColor(R.color.text_color_middle_gray));
                iv_all.setVisibility(View.GONE);
                iv_no_pay.setVisibility(View.VISIBLE);
                iv_no_send.setVisibility(View.GONE);
                iv_no_received.setVisibility(View.GONE);
                iv_has_completed.setVisibility(View.GONE);
                iv_canceled.setVisibility(View.GONE);
                break;
            case 1:
                tv_all.setTextColor(UIUtils.getColor(R.color.text_color_middle_gray));
                tv_no_pay.setTextColor(UIUtils.getColor(R.color.text_color_middle_gray));
                tv_no_send.setTextColor(UIUtils.getColor(R.color.text_color_black));
                tv_no_received.setTextColor(UIUtils.getColor(R.color.text_color_middle_gray));
                tv_has_completed.setTextColor(UIUtils.getColor(R.color.text_color_middle_gray));
                tv_canceled.setTextColor(UIUtils.getColor(R.color.text_color_middle_gray));
                iv_all.setVisibility(View.GONE);
                iv_no_pay.setVisibility(View.GONE);
                iv_no_send.setVisibility(View.VISIBLE);
                iv_no_received.setVisibility(View.GONE);
                iv_has_completed.setVisibility(View.GONE);
                iv_canceled.setVisibility(View.GONE);
                break;
            case 2:
                tv_all.setTextColor(UIUtils.getColor(R.color.text_color_middle_gray));
                tv_no_pay.setTextColor(UIUtils.getColor(R.color.text_color_middle_gray));
                tv_no_send.setTextColor(UIUtils.getColor(R.color.text_color_middle_gray));
                tv_no_received.setTextColor(UIUtils.getColor(R.color.text_color_black));
                tv_has_completed.setTextColor(UIUtils.getColor(R.color.text_color_middle_gray));
                tv_canceled.setTextColor(UIUtils.getColor(R.color.text_color_middle_gray));
                iv_all.setVisibility(View.GONE);
                iv_no_pay.setVisibility(View.GONE);
                iv_no_send.setVisibility(View.GONE);
                iv_no_received.setVisibility(View.VISIBLE);
                iv_has_completed.setVisibility(View.GONE);
                iv_canceled.setVisibility(View.GONE);
                break;
            case 3:
                tv_all.setTextColor(UIUtils.getColor(R.color.text_color_middle_gray));
                tv_no_pay.setTextColor(UIUtils.getColor(R.color.text_color_middle_gray));
                tv_no_send.setTextColor(UIUtils.getColor(R.color.text_color_middle_gray));
                tv_no_received.setTextColor(UIUtils.getColor(R.color.text_color_middle_gray));
                tv_has_completed.setTextColor(UIUtils.getColor(R.color.text_color_black));
                tv_canceled.setTextColor(UIUtils.getColor(R.color.text_color_middle_gray));
                iv_all.setVisibility(View.GONE);
                iv_no_pay.setVisibility(View.GONE);
                iv_no_send.setVisibility(View.GONE);
                iv_no_received.setVisibility(View.GONE);
                iv_has_completed.setVisibility(View.VISIBLE);
                iv_canceled.setVisibility(View.GONE);
                break;
            case 4:
                tv_all.setTextColor(UIUtils.getColor(R.color.text_color_middle_gray));
                tv_no_pay.setTextColor(UIUtils.getColor(R.color.text_color_middle_gray));
                tv_no_send.setTextColor(UIUtils.getColor(R.color.text_color_middle_gray));
                tv_no_received.setTextColor(UIUtils.getColor(R.color.text_color_middle_gray));
                tv_has_completed.setTextColor(UIUtils.getColor(R.color.text_color_middle_gray));
                tv_canceled.setTextColor(UIUtils.getColor(R.color.text_color_black));
                iv_all.setVisibility(View.GONE);
                iv_no_pay.setVisibility(View.GONE);
                iv_no_send.setVisibility(View.GONE);
                iv_no_received.setVisibility(View.GONE);
                iv_has_completed.setVisibility(View.GONE);
                iv_canceled.setVisibility(View.VISIBLE);
                break;
            case 5:
                tv_all.setTextColor(UIUtils.getColor(R.color.text_color_black));
                tv_no_pay.setTextColor(UIUtils.getColor(R.color.text_color_middle_gray));
                tv_no_send.setTextColor(UIUtils.getColor(R.color.text_color_middle_gray));
                tv_no_received.setTextColor(UIUtils.getColor(R.color.text_color_middle_gray));
                tv_has_completed.setTextColor(UIUtils.getColor(R.color.text_color_middle_gray));
                tv_canceled.setTextColor(UIUtils.getColor(R.color.text_color_middle_gray));
                iv_all.setVisibility(View.VISIBLE);
                iv_no_pay.setVisibility(View.GONE);
                iv_no_send.setVisibility(View.GONE);
                iv_no_received.setVisibility(View.GONE);
                iv_has_completed.setVisibility(View.GONE);
                iv_canceled.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 退货
     * @param orderNumber
     * @param reason
     */
    @Override
    public void submit(String orderNumber, String reason) {
        RefundOrder refundOrder = new RefundOrder();
        refundOrder.setEfundReason(reason);
        refundOrder.setOrderNumber(orderNumber);
        RetrofitUtils.getInstance().refund(refundOrder).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse baseResponse = response.body();
                LogUtils.e(TAG+",退款："+baseResponse);
                if(baseResponse!=null){
                    if(baseResponse.isSuccess()){
                        getMyOrderListByFilter();
                    }else{
                        UIUtils.showToastCenter(MyOrdersActivity.this, baseResponse.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                LogUtils.e(TAG+",退款错误："+t.getMessage());
            }
        });
    }

    /**
     * Close controls of the three popups. The activity was registered as their listener in
     * initData.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.cancel_exhibition_layout:
                pWindow.dismiss();
                break;
            case R.id.ll_logistic_close:
                pLogisticWindow.dismiss();
                break;
            case R.id.tx_cancel_refund_plan:
                pRefundPlanWindow.dismiss();
                break;
        }
    }
}
