/*
 * Shows the user's shopping cart and lets them select rows, step quantities up or down, and send
 * the selected rows as an order. Loading fetches the cart from the server into
 * shoppingCartModelList, which the adapter displays. Each change to that list or to a row's
 * selection ends in setPrice, which recomputes the total and the count of selected rows. Quantity
 * steps go to the server first and change the local row only on success. Placing an order opens
 * the order detail screen for a result, and returning from it reloads the cart.
 */
package com.selvivik.antique.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvivik.antique.R;
import com.selvivik.antique.adapter.ShoppingCartAdapter;
import com.selvivik.antique.http.RetrofitUtils;
import com.selvivik.antique.model.PlaceOrderModel;
import com.selvivik.antique.model.ShoppingCartModel;
import com.selvivik.antique.response.BaseResponse;
import com.selvivik.antique.utils.DialogUtils;
import com.selvivik.antique.utils.LogUtils;
import com.selvivik.antique.utils.UIUtils;
import com.selvivik.antique.widget.MyLinearLayoutManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @describe 购物车
 */

public class ShoppingCartActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.rc_shopping_cart)
    RecyclerView rc_shopping_cart;

    @BindView(R.id.ll_choose_all)
    LinearLayout ll_choose_all;
    @BindView(R.id.ck_choose_all)
    CheckBox ck_choose_all;
    @BindView(R.id.tv_total_price)
    TextView tv_total_price;
    @BindView(R.id.tv_submit)
    TextView tv_submit;

    private String TAG = ShoppingCartActivity.class.getSimpleName();
    private List<ShoppingCartModel> shoppingCartModelList;
    private ShoppingCartAdapter shoppingCartAdapter;
    private Gson gson;
    private Dialog loadingDialog;
    /**
     * Sum of price times count over the selected rows, set only by setPrice; placeOrder reads it
     * both as its empty-selection guard and as the order amount.
     */
    private BigDecimal totalPrice;
    /**
     * Row last touched. addShoppingCart and reduceShoppingCart keep it for their own callbacks, so
     * each response steps the row that was clicked.
     */
    private ShoppingCartModel shoppingCartModel;
    /**
     * Count of the touched row before the request, read by the stock check.
     */
    private int number;
    /**
     * Rows sent with the last order, rebuilt on each placeOrder call.
     */
    private List<ShoppingCartModel> choosedShoppingCartModelList;
    /**
     * Request code that lets onActivityResult recognise the return from the order detail screen.
     */
    private int GO_TO_ORDER_DETAIL = 101;

    /**
     * Inflates and installs the layout, then runs setup; initData writes to bound views such as
     * tv_title and ck_choose_all, so they must already be bound when it runs.
     */
    @Override
    protected View initView() {
        View view = View.inflate(this, R.layout.activity_shopping_cart,null);
        setContentView(view);
        initData();
        return view;
    }

    private void initData() {
        tv_title.setText("购物车");
        gson = new Gson();
        loadingDialog = DialogUtils.createLoadDialog(this,true);
        totalPrice = new BigDecimal(0);

        // Loads clear and refill this list in place rather than replacing it, then notify the
        // adapter built on it.
        shoppingCartModelList = new ArrayList<>();

        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        rc_shopping_cart.setLayoutManager(linearLayoutManager);

        shoppingCartAdapter = new ShoppingCartAdapter(R.layout.shopping_cart_item,shoppingCartModelList);
        rc_shopping_cart.setAdapter(shoppingCartAdapter);
        shoppingCartAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The touched row and its count are recorded before the branch; the add branch
                // tests that count against stock.
                shoppingCartModel = shoppingCartModelList.get(position);
                number = shoppingCartModel.getGoodsCount();
                switch (view.getId()) {
                    // Unselecting any row unchecks the header box; selecting one checks it only
                    // once every row is selected.
                    case R.id.ll_check: {
                        if (shoppingCartModel.isHasChoosed()){
                            shoppingCartModel.setHasChoosed(false);
                            ck_choose_all.setChecked(false);
                        }else {
                            shoppingCartModel.setHasChoosed(true);
                            checkHasChooseAll();
                        }
                        shoppingCartAdapter.notifyDataSetChanged();
                        setPrice();
                        break;
                    }

                    case R.id.iv_add: {
                        // Example: count 5 with stock 5 shows a toast and sends nothing; count 4
                        // sends one step up.
                        int remainCount = shoppingCartModel.getGoods().getGoodsTotal();
                        if (number>=remainCount ){
                            UIUtils.showToastCenter(ShoppingCartActivity.this,"购买数量不能超过库存");
                            return;
                        }
                        addShoppingCart();
                        break;
                    }
                    // No lower bound is checked here; a row that reaches 0 on success is removed
                    // in the callback.
                    case R.id.iv_sub: {
                        reduceShoppingCart();
                        break;
                    }
                }
            }
        });
        // chooseAll toggles the header box. Each load unchecks it first, so every row starts
        // selected.
        getMyShoppingCartList();
    }

    /**
     * Reloads whenever the order detail screen returns, whatever its result code, so the list
     * matches the server after ordering.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GO_TO_ORDER_DETAIL){
            getMyShoppingCartList();
        }
    }

    /**
     * Only ever sets the header box to checked; unchecking is left to the row-click branch.
     */
    private void checkHasChooseAll() {
        boolean hasChooseAll = true;
        for (ShoppingCartModel s: shoppingCartModelList ) {
            if (!s.isHasChoosed()){
                hasChooseAll = false;
            }
        }
        if (hasChooseAll){
            ck_choose_all.setChecked(true);
        }
    }

    private void reduceShoppingCart() {
        // The request carries a copy with a count of 1, a step of one unit. The row's count is
        // only stepped on success.
        final ShoppingCartModel model = shoppingCartModel;
        ShoppingCartModel step = gson.fromJson(gson.toJson(model), ShoppingCartModel.class);
        step.setGoodsCount(1);
        RetrofitUtils.getInstance().reduceShoppingCart(step).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse baseResponse = response.body();
                LogUtils.e(TAG+",从购物车减少商品："+baseResponse);
                if (baseResponse != null && baseResponse.isSuccess()){
                    model.setGoodsCount(model.getGoodsCount() - 1);
                    // Example: a row at count 1 drops to 0 and is removed from the list before the
                    // total is recomputed.
                    if (model.getGoodsCount() < 1){
                        shoppingCartModelList.remove(model);
                    }
                    setPrice();
                    shoppingCartAdapter.notifyDataSetChanged();
                }
            }
            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                UIUtils.showToastCenter(ShoppingCartActivity.this, "网络异常，请稍后重试");
            }
        });
    }

    private void addShoppingCart() {
        // Same as reduce: sends a one-unit step, then adds 1 to the row once the server succeeds.
        final ShoppingCartModel model = shoppingCartModel;
        ShoppingCartModel step = gson.fromJson(gson.toJson(model), ShoppingCartModel.class);
        step.setGoodsCount(1);
        RetrofitUtils.getInstance().addShoppingCart(step).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse baseResponse = response.body();
                LogUtils.e(TAG+",添加购物车："+baseResponse);
                if (baseResponse != null && baseResponse.isSuccess()){
                    model.setGoodsCount(model.getGoodsCount() + 1);
                    setPrice();
                    shoppingCartAdapter.notifyDataSetChanged();
                }
            }
            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                LogUtils.e(TAG+",添加购物车错误："+t.getMessage());
                UIUtils.showToastCenter(ShoppingCartActivity.this, "网络异常，请稍后重试");
            }
        });
    }

    /**
     * Shows the loading dialog and fetches the cart; each callback dismisses it.
     */
    private void getMyShoppingCartList() {
        loadingDialog.show();
        RetrofitUtils.getInstance().getMyShoppingCartList().enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                loadingDialog.dismiss();
                BaseResponse baseResponse = response.body();
                LogUtils.e(TAG+",获取购物车："+baseResponse);
                // Retrofit gives a null body for a non-2xx reply, so an error status as well as an
                // empty body sends the user to the login screen and closes this one.
                if (baseResponse != null){
                    if (baseResponse.isSuccess()){
                        // getData() is re-serialised and parsed with a TypeToken to turn it into a
                        // typed list of rows.
                        List<ShoppingCartModel> shoppingCartModels = gson.fromJson(gson.toJson(baseResponse.getData()),
                                new TypeToken<List<ShoppingCartModel>>(){}.getType());
                        if (shoppingCartModels != null){
                            shoppingCartModelList.clear();
                            shoppingCartModelList.addAll(shoppingCartModels);
                            ck_choose_all.setChecked(false);
                            chooseAll();
                        }
                    }else {
                        UIUtils.showToastCenter(ShoppingCartActivity.this,baseResponse.getMsg());
                    }
                }else {
                    UIUtils.startActivity(new Intent(ShoppingCartActivity.this,LoginActivity.class));
                    finish();
                }
            }
            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                LogUtils.e(TAG+",获取购物车错误："+t.getMessage());
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * count is the number of selected rows, not units. Example: selected rows at 12.50 × 2 and
     * 3.00 × 1 give 25.00 + 3.00 = 28.00, shown as ¥28.00 and 去结算(2).
     */
    private void setPrice(){
        int count = 0;
        totalPrice = new BigDecimal(0);
        for (ShoppingCartModel model: shoppingCartModelList) {
            if (model.isHasChoosed()){
                count ++;
                totalPrice = totalPrice.add(model.getGoods().getCurrentPrice().multiply(new BigDecimal(model.getGoodsCount())));
            }
        }
        tv_submit.setText("去结算("+count+")");
        tv_total_price.setText("¥"+totalPrice);
    }

    @OnClick({R.id.ll_back, R.id.ll_choose_all,R.id.tv_submit})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_choose_all:{
                chooseAll();
                break;
            }
            case R.id.tv_submit:{
                placeOrder();
                break;
            }
        }
    }

    private void placeOrder() {
        // Relies on totalPrice from the last setPrice; with nothing selected it is 0, so a toast
        // is shown and no request is sent.
        if (totalPrice.compareTo(new BigDecimal(0))<=0){
            UIUtils.showToastCenter(this,"请选择商品");
            return;
        }
        PlaceOrderModel placeOrderModel = new PlaceOrderModel();
        placeOrderModel.setOrderAmount(totalPrice);
        placeOrderModel.setOrderType(0);
        // Only rows still marked as chosen go into the order, in list order.
        choosedShoppingCartModelList = new ArrayList<>();
        for (ShoppingCartModel model : shoppingCartModelList ) {
            if (model.isHasChoosed()){
                choosedShoppingCartModelList.add(model);
            }
        }
        placeOrderModel.setShoppingCartList(choosedShoppingCartModelList);
        loadingDialog.show();
        RetrofitUtils.getInstance().placeOrder(placeOrderModel).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                loadingDialog.dismiss();
                BaseResponse baseResponse = response.body();
                LogUtils.e(TAG+",下单结果："+baseResponse);
                if (baseResponse != null && baseResponse.isSuccess()){
                    // The reply's data is cast to a String order number and handed to the detail
                    // screen.
                    String orderNumber = (String) baseResponse.getData();
                    Intent intent = new Intent(ShoppingCartActivity.this, OrderDetailActivity.class);
                    intent.putExtra("orderNumber",orderNumber);
                    // Started for a result so onActivityResult can reload the cart on return.
                    UIUtils.startActivityForResult(intent,GO_TO_ORDER_DETAIL);
                    setFinish();
                }
            }
            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                LogUtils.e(TAG+",下单结果错误："+t.getMessage());
                loadingDialog.dismiss();
            }
        });
    }

    private void chooseAll() {
        // Acts as a toggle on the header box, not as a "select all". It is also reused after each
        // list load, with the box unchecked first.
        if (ck_choose_all.isChecked()) {
            ck_choose_all.setChecked(false);
            for (ShoppingCartModel model: shoppingCartModelList) {
                model.setHasChoosed(false);
            }
            shoppingCartAdapter.notifyDataSetChanged();
        } else {
            ck_choose_all.setChecked(true);
            for (ShoppingCartModel model: shoppingCartModelList) {
                model.setHasChoosed(true);
            }
            shoppingCartAdapter.notifyDataSetChanged();
        }
        setPrice();
    }
}
