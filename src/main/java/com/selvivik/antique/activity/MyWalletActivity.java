/*
 * Shows the member's wallet. On creation it sends two independent network requests, one for the
 * balance summary and one for the income records, and fills the header text views and the income
 * list from the replies. The income list is a single list instance shared with the adapter, so
 * each reply updates it in place and then notifies the adapter. The last balance received is kept
 * for the withdrawal screen, and returning from the recharge or withdrawal screen requests the
 * balance again. Only the balance request shows and dismisses the loading dialog.
 */
package com.selvivik.antique.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selvivik.antique.R;
import com.selvivik.antique.adapter.IncomeAdapter;
import com.selvivik.antique.http.RetrofitUtils;
import com.selvivik.antique.model.IncomeModel;
import com.selvivik.antique.model.MyWalletModel;
import com.selvivik.antique.model.PageFilter;
import com.selvivik.antique.response.BaseResponse;
import com.selvivik.antique.response.IncomeResponse;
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

public class MyWalletActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_total_income)
    TextView tv_total_income;
    @BindView(R.id.tv_today_income)
    TextView tv_today_income;
    @BindView(R.id.tv_today_expense)
    TextView tv_today_expense;
    @BindView(R.id.rc_income)
    RecyclerView rc_income;

    @BindView(R.id.ll_withdrawal)
    LinearLayout ll_withdrawal;
    @BindView(R.id.ll_recharge)
    LinearLayout ll_recharge;

    /**
     * Used to turn each response's data payload into a typed model by a JSON round trip.
     */
    private Gson gson;
    private Dialog loadingDialog;
    /**
     * This is the same list instance given to incomeAdapter. It must only be cleared and refilled,
     * never reassigned, or the adapter would keep showing the old list.
     */
    private List<IncomeModel> incomeModelList;
    private IncomeAdapter incomeAdapter;
    /**
     * Null until the first successful balance reply that carries a balance. Later replies without
     * one keep the previous value.
     */
    private BigDecimal balanceAmount;
    private String TAG = MyWalletActivity.class.getSimpleName();

    /**
     * Request codes that tell onActivityResult which screen returned; both lead to a balance
     * refresh.
     */
    private int GO_TO_RECHARGE = 100;
    private int GO_TO_WITHDRAW = 101;

    @Override
    protected View initView() {
        View layoutView = View.inflate(this, R.layout.activity_my_wallet, null);
        setContentView(layoutView);
        initData();

        return layoutView;
    }

    private void initData() {
        tv_title.setText("我的收益");

        gson = new Gson();
        loadingDialog = DialogUtils.createLoadDialog(this, true);

        incomeModelList = new ArrayList<>();
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rc_income.setLayoutManager(layoutManager);
        // The adapter keeps a reference to incomeModelList, which is why later updates refill that
        // list rather than build a new one.
        incomeAdapter = new IncomeAdapter(R.layout.income_item, incomeModelList);
        rc_income.setAdapter(incomeAdapter);


        // The two requests are enqueued back to back and their replies may arrive in either order.
        // Each reply touches different views, so the order does not matter.
        getMyBalanceInfo();
        getMemberIncomeListByType();
    }

    /*
    * 收益列表
    * */
    private void getMemberIncomeListByType() {
        // Asks for page 1 with up to 100 records, newest first by create_time. Records beyond the
        // first 100 are never requested.
        PageFilter pageFilter = new PageFilter();
        pageFilter.setPageNum(1);
        pageFilter.setPageSize(100);
        pageFilter.setOrderType("desc");
        pageFilter.setSortField("create_time");

        Call<BaseResponse> call = RetrofitUtils.getInstance().getMemberIncomeListByType(pageFilter);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse baseResponse = response.body();
                LogUtils.e(TAG + ",收益列表：" + baseResponse);
                if (baseResponse != null) {
                    if (baseResponse.isSuccess()) {
                        // Serializes whatever getData returns back to JSON and parses that as
                        // IncomeResponse, giving typed access to the result list.
                        IncomeResponse incomeResponse = gson.fromJson(gson.toJson(baseResponse.getData()), IncomeResponse.class);
                        if (incomeResponse != null) {
                            List<IncomeModel> resultList = incomeResponse.getResultList();
                            // A null result list leaves the rows already shown, while an empty one
                            // clears them.
                            if (resultList != null) {
                                incomeModelList.clear();
                                incomeModelList.addAll(resultList);
                                incomeAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {//失败
                        UIUtils.showToastCenter(MyWalletActivity.this, baseResponse.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // Network failures are only logged, so the list keeps whatever it showed before.
                LogUtils.e(TAG + ",收益列表错误："+t.getMessage());
            }
        });
    }

    private void getMyBalanceInfo() {
        // The dialog is shown here and dismissed in both callbacks, so it closes on a success, an
        // error reply or a failure alike.
        loadingDialog.show();
        Call<BaseResponse> call = RetrofitUtils.getInstance().getMyBalanceInfo();
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                loadingDialog.dismiss();
                BaseResponse baseResponse = response.body();
                LogUtils.e(TAG + "，我的钱包：" + baseResponse);
                if (baseResponse != null) {
                    if (baseResponse.isSuccess()) {
                        MyWalletModel myWalletModel = gson.fromJson(gson.toJson(baseResponse.getData()), MyWalletModel.class);
                        if (myWalletModel != null) {
                            if (myWalletModel.getBalanceAmount() != null) {
                                balanceAmount = myWalletModel.getBalanceAmount();
                                // The balance is shown as bare BigDecimal text, while income and
                                // expense below get a ¥ prefix.
                                tv_total_income.setText(balanceAmount.toString());
                            }
                            if (myWalletModel.getIncomeAmount() != null) {
                                tv_today_income.setText("¥" + myWalletModel.getIncomeAmount().toString());
                            }
                            if (myWalletModel.getExpenseAmount() != null) {
                                tv_today_expense.setText("¥" + myWalletModel.getExpenseAmount().toString());
                            }
                        }
                    } else {//失败
                        // Error replies surface the server message as a centered toast. A null
                        // body updates nothing and shows nothing.
                        UIUtils.showToastCenter(MyWalletActivity.this, baseResponse.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                LogUtils.e(TAG + "，我的钱包错误：" + t.getMessage());
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from either screen reloads the balance, whatever its result code.
        if(requestCode == GO_TO_RECHARGE) {
            getMyBalanceInfo();
        } else if(requestCode == GO_TO_WITHDRAW) {
            getMyBalanceInfo();
        }
    }

    @OnClick({R.id.ll_back, R.id.ll_withdrawal, R.id.ll_recharge})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.ll_back://返回
                finish();
                break;
            case R.id.ll_withdrawal://提现
                // The balance travels as a double, so a balance of 25.80 arrives as 25.8. Before
                // the first balance reply it is 0.
                Intent intent = new Intent(this, WithdrawalActivity.class);
                // balance may not be loaded yet
                intent.putExtra("balanceAmount", balanceAmount != null ? balanceAmount.doubleValue() : 0d);
                // Each screen is started with its own request code so onActivityResult can refresh
                // the balance once it closes.
                UIUtils.startActivityForResult(intent, GO_TO_WITHDRAW);
                break;
            case R.id.ll_recharge://充值
                Intent rechargeIntent = new Intent(this, RechargeActivity.class);
                UIUtils.startActivityForResult(rechargeIntent, GO_TO_RECHARGE);
                break;
        }
    }
}
