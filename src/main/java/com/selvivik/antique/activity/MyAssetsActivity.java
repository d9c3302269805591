/*
 * Lists lease orders as assets under one of three tabs. Each row can start a buyback, open its
 * agreement, or open its exhibition center. The field type holds the chosen tab and comes from the
 * intent extra or a tab click. changeTitle restyles the tabs from type, and
 * getMyLeaseOrderListByFilter turns it into a request filter. Each reply clears and refills
 * myAssetsModelList in place, because the adapter displays that same list object. A successful
 * buyback fetches the current tab again.
 */
package com.selvivik.antique.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.selvivik.antique.R;
import com.selvivik.antique.adapter.ProductAssetAdapter;
import com.selvivik.antique.http.RetrofitUtils;
import com.selvivik.antique.model.MyAssetsModel;
import com.selvivik.antique.model.PageFilter;
import com.selvivik.antique.response.AssetsResponse;
import com.selvivik.antique.response.BaseResponse;
import com.selvivik.antique.utils.DialogUtils;
import com.selvivik.antique.utils.LogUtils;
import com.selvivik.antique.utils.UIUtils;
import com.selvivik.antique.widget.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyAssetsActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_all)
    LinearLayout ll_all;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.iv_all)
    View iv_all;
    @BindView(R.id.ll_lease)
    LinearLayout ll_lease;
    @BindView(R.id.tv_lease)
    TextView tv_lease;
    @BindView(R.id.iv_lease)
    View iv_lease;
    @BindView(R.id.ll_has_completed)
    LinearLayout ll_has_completed;
    @BindView(R.id.tv_has_completed)
    TextView tv_has_completed;
    @BindView(R.id.iv_has_completed)
    View iv_has_completed;

    @BindView(R.id.rc_orders)
    RecyclerView rc_orders;

    /**
     * The reply callbacks also read this to drop answers for a tab no longer chosen. So it must
     * change only together with a new fetch, as in onClickView.
     */
    private int type;// 0:全部;1:租赁中;2:已完成
    private Gson gson;
    private Dialog loadingDialog;
    /**
     * Created once and handed to the adapter; reply handlers clear and refill this instance rather
     * than assigning a new list.
     */
    private List<MyAssetsModel> myAssetsModelList;
    private ProductAssetAdapter productAssetAdapter;
    private String TAG = MyAssetsActivity.class.getSimpleName();
/**
 * Row last touched in the item child click handler, overwritten on each click.
 */
private MyAssetsModel myAssetsModel;
    @Override
    protected View initView() {
        // initData writes to tv_title and the tab views, so those bound fields must be ready by
        // the time it runs.
        View inflate = View.inflate(this, R.layout.activity_my_assets, null);
        setContentView(inflate);
        initData();
        return inflate;
    }

    private void initData() {
        tv_title.setText("我的资产");
        gson = new Gson();
        loadingDialog = DialogUtils.createLoadDialog(this, true);
        // Starting tab from the caller; without the extra it is 0, the all tab.
        type = getIntent().getIntExtra("type", 0);
        changeTitle();
        // The fetch starts before the list and adapter below are created, and its callback reads
        // both, so they must exist before any reply is delivered.
        getMyLeaseOrderListByFilter();
        myAssetsModelList = new ArrayList<>();
        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rc_orders.setLayoutManager(linearLayoutManager);
        productAssetAdapter = new ProductAssetAdapter(R.layout.product_asset_item, myAssetsModelList);
        rc_orders.setAdapter(productAssetAdapter);
        productAssetAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes myAssetsModelList directly, so it is right only while the
                // adapter shows this same list in the same order.
                myAssetsModel = myAssetsModelList.get(position);
                switch (view.getId()) {
                    case R.id.tv_status:
                        int settlementStatus = myAssetsModel.getSettlementStatus();// 结算状态0未结算1已结算
                        int repurchaseStatus = myAssetsModel.getRepurchaseStatus();
                        // Only a settled order not yet bought back goes ahead. settlementStatus 1
                        // with repurchaseStatus 0 calls repurchase, while settlementStatus 0, or 1
                        // with repurchaseStatus 1, does nothing.
                        if (settlementStatus == 1 && repurchaseStatus == 0) {
                            repurchase(myAssetsModel.getOrderNumber());
                        }
                        break;
                    case R.id.tv_agreement:
                        // The agreement screen gets the clicked row's order number.
                        Intent intent = new Intent(MyAssetsActivity.this, BoothSigningActivity.class);
                        intent.putExtra("orderNumber", myAssetsModel.getOrderNumber());
                        UIUtils.startActivity(intent);
                        break;
                    case R.id.tv_exhibition:
                        // The exhibition screen gets the clicked row's exhibition center id.
                        Intent exIntent = new Intent(MyAssetsActivity.this, BoothIntroductionActivity.class);
                        exIntent.putExtra("exhibitionCenterId", myAssetsModel.getExhibitionCenterId());
                        UIUtils.startActivity(exIntent);
                        break;
                    default:
                        break;
                }

            }
        });
    }

    /**
     * 回购
     * @param orderNumber
     */
    private void repurchase(String orderNumber) {
        // On success the current tab is fetched again so the row's new status shows. A refused
        // request toasts the server message, while a null body or transport failure is only
        // logged.
        RetrofitUtils.getInstance().repurchase(orderNumber)
                .enqueue(new Callback<BaseResponse>() {

                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {

                        BaseResponse baseResponse = response.body();
                        LogUtils.e(TAG + "回购结果：" + baseResponse);
                        if (baseResponse != null) {
                            if (baseResponse.isSuccess()) {
                                getMyLeaseOrderListByFilter();
                            } else {
                                UIUtils.showToastCenter(MyAssetsActivity.this, baseResponse.getMsg());
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {

                        LogUtils.e(TAG + "回购错误：" + t.getMessage());

                    }
                });
    }

    /**
     * 获取我的资产
     */
    private void getMyLeaseOrderListByFilter() {
        // Always page 1 with up to 100 rows, and no later page is requested.
        PageFilter pageFilter = new PageFilter();
        pageFilter.setPageNum(1);
        pageFilter.setPageSize(100);
        Map<String, Object> params = new HashMap<>();
        // Tab 0 attaches no params, so no settlement filter is sent. Tab 1 sends settlementStatus
        // "0" and tab 2 sends "1", and any other type value also goes out unfiltered.
        if(type == 1) {
            params.put("settlementStatus", "0");// 结算状态0未结算1已结算
            pageFilter.setParams(params);
        } else if(type == 2) {
            params.put("settlementStatus", "1");// 结算状态0未结算1已结算
            pageFilter.setParams(params);
        }
        // Snapshot of the tab at send time, compared in the callback against the field, which a
        // later tab click may have changed.
        final int requestType = type;
        loadingDialog.show();
        RetrofitUtils.getInstance().getMyLeaseOrderListByFilter(pageFilter)
                .enqueue(new Callback<BaseResponse>() {

                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {

                        // Dismissed before the staleness check, so the dialog closes even when
                        // this reply is dropped.
                        loadingDialog.dismiss();
                        // A late answer for a tab no longer chosen is dropped.
                        if (requestType != type) return;
                        BaseResponse baseResponse = response.body();
                        LogUtils.e(TAG + "," + "获取我的资产：" + baseResponse);
                        if (baseResponse != null) {
                            if (baseResponse.isSuccess()) {
                                // The data part is serialised back to JSON and parsed as
                                // AssetsResponse to get a typed result list.
                                AssetsResponse assetsResponse = gson.fromJson(gson.toJson(baseResponse.getData()), AssetsResponse.class);
                                if (assetsResponse != null) {
                                    // Cleared before the refill so rows from the previous tab
                                    // disappear. A null resultList leaves the list empty.
                                    myAssetsModelList.clear();
                                    List<MyAssetsModel> assetsList = assetsResponse.getResultList();
                                    if (assetsList != null) {
                                        myAssetsModelList.addAll(assetsList);
                                    }
                                    productAssetAdapter.notifyDataSetChanged();

                                }
                            } else {
                                // Server refusal shows its message and leaves the current rows in
                                // place.
                                UIUtils.showToastCenter(MyAssetsActivity.this, baseResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {

                        LogUtils.e(TAG + "," + "获取我的资产错误："+ t.getMessage());
                        // A transport failure only logs and closes the dialog, and the list keeps
                        // what it last held.
                        loadingDialog.dismiss();

                    }
                });


    }

    /**
     * A tab click sets type, restyles and fetches again, even when that tab is already chosen;
     * back closes the activity.
     */
    @OnClick({R.id.ll_back, R.id.ll_all, R.id.ll_lease, R.id.ll_has_completed})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_all:
                type = 0;
                changeTitle();
                getMyLeaseOrderListByFilter();
                break;
            case R.id.ll_lease:
                type = 1;
                changeTitle();
                getMyLeaseOrderListByFilter();
                break;
            case R.id.ll_has_completed:
                type = 2;
                changeTitle();
                getMyLeaseOrderListByFilter();
                break;
            default:
                break;
        }
    }

    private void changeTitle() {

        // The chosen tab gets black text and a visible indicator, and the other two get gray text
        // with their indicators gone. A type outside 0 to 2 leaves all styles untouched.
        switch (type) {
            case 0:
                tv_all.setTextColor(UIUtils.getColor(R.color.text_color_black));
                tv_lease.setTextColor(UIUtils.getColor(R.color.text_color_middle_gray));
                tv_has_completed.setTextColor(UIUtils.getColor(R.color.text_color_middle_gray));
                iv_all.setVisibility(View.VISIBLE);
                iv_lease.setVisibility(View.GONE);
                iv_has_completed.setVisibility(View.GONE);
                break;
            case 1:
                tv_all.setTextColor(UIUtils.getColor(R.color.text_color_middle_gray));
                tv_lease.setTextColor(UIUtils.getColor(R.color.text_color_black));
                tv_has_completed.setTextColor(UIUtils.getColor(R.color.text_color_middle_gray));
                iv_all.setVisibility(View.GONE);
                iv_lease.setVisibility(View.VISIBLE);
                iv_has_completed.setVisibility(View.GONE);
                break;
            case 2:
                tv_all.setTextColor(UIUtils.getColor(R.color.text_color_middle_gray));
                tv_lease.setTextColor(UIUtils.getColor(R.color.text_color_middle_gray));
                tv_has_completed.setTextColor(UIUtils.getColor(R.color.text_color_black));
                iv_all.setVisibility(View.GONE);
                iv_lease.setVisibility(View.GONE);
                iv_has_completed.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

    }

}
