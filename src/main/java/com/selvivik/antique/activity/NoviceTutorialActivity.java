/*
 * Shows a tutorial page. HTML content from the DiscoverModel passed in the launching intent is
 * rendered in a WebView, and below it a list of recommended goods is loaded from the server. The
 * goods list is one list instance shared with the adapter and is refilled in place when the reply
 * arrives. Tapping a row opens the goods detail screen for that row, and the back view closes the
 * screen.
 */
package com.selvivik.antique.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.selvivik.antique.R;
import com.selvivik.antique.adapter.MainBottomAdapter;
import com.selvivik.antique.http.RetrofitUtils;
import com.selvivik.antique.model.DiscoverModel;
import com.selvivik.antique.model.GoodsModel;
import com.selvivik.antique.model.PageFilter;
import com.selvivik.antique.response.BaseResponse;
import com.selvivik.antique.response.GoodsResponse;
import com.selvivik.antique.utils.DialogUtils;
import com.selvivik.antique.utils.LogUtils;
import com.selvivik.antique.utils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NoviceTutorialActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_right_icon)
    ImageView iv_right_icon;
    @BindView(R.id.wv_contract)
    WebView wv_contract;
    @BindView(R.id.rc_product_list)
    RecyclerView rc_product_list;

    /**
     * Read from the intent extra "discoverModel". It may be null or have empty content, and in
     * either case the WebView stays empty.
     */
    private DiscoverModel discoverModel;
    private Gson gson;
    private Dialog loadingDialog;
    /**
     * Holds the most recently tapped goods item, set just before the detail screen is opened.
     */
    private GoodsModel goodsModel;
    private List<GoodsModel> goodsModelList;
    private MainBottomAdapter mainBottomAdapter;
    private String TAG = NoviceTutorialActivity.class.getSimpleName();

    @Override
    protected View initView() {
        View view = View.inflate(this, R.layout.activity_novice_tutorial, null);
        setContentView(view);

        initData();

        return view;
    }

    private void initData() {
        tv_title.setText("新手必看");
        iv_right_icon.setVisibility(View.VISIBLE);
        iv_right_icon.setImageResource(R.mipmap.zlg_fx);

        gson = new Gson();
        loadingDialog = DialogUtils.createLoadDialog(this, true);

        Intent intent = getIntent();
        discoverModel = intent.getParcelableExtra("discoverModel");

        if (discoverModel != null) {
            if (!TextUtils.isEmpty(discoverModel.getContent())) {
                // With a null base URL, the WebView treats this HTML as an about:blank page; the
                // content is read as text/html in UTF-8.
                wv_contract.loadDataWithBaseURL(null, discoverModel.getContent(),
                        "text/html", "UTF-8", null);
            }
        }

        //商品列表
        goodsModelList = new ArrayList<>();
        // The adapter holds goodsModelList itself, so the reply handler clears and refills that
        // list instead of replacing it.
        mainBottomAdapter = new MainBottomAdapter(R.layout.main_product_list_item, goodsModelList);
        rc_product_list.setAdapter(mainBottomAdapter);

        mainBottomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes goodsModelList directly, which matches the adapter's rows
                // because both share the list.
                goodsModel = goodsModelList.get(position);

                Intent intent = new Intent(NoviceTutorialActivity.this, GoodsInfoActivity.class);
                // The tapped item is handed to GoodsInfoActivity as the "goodsModel" extra.
                intent.putExtra("goodsModel", goodsModel);
                UIUtils.startActivity(intent);
            }
        });

        getGoodsListByFilter();
    }

    /*
    * 获取分页商品列表
    * */
    private void getGoodsListByFilter() {
        // Requests page 1 of up to 10 goods filtered by recommendType "3", in ascending order,
        // with no sort field set here.
        PageFilter pageFilter = new PageFilter();

        HashMap<String, Object> params = new HashMap<>();
        params.put("recommendType", "3");
        pageFilter.setParams(params);
        pageFilter.setOrderType("asc");
        pageFilter.setPageNum(1);
        pageFilter.setPageSize(10);

        Call<BaseResponse> call = RetrofitUtils.getInstance().getGoodsListByFilter(pageFilter);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse baseResponse = response.body();
                LogUtils.e(TAG + ",分页查询商品列表:" + baseResponse);
                if (baseResponse != null) {
                    if (baseResponse.isSuccess()) {
                        // Round-trips the untyped data payload through JSON so it can be parsed as
                        // GoodsResponse.
                        GoodsResponse goodsResponse = gson.fromJson(gson.toJson(baseResponse.getData()), GoodsResponse.class);
                        if (goodsResponse != null) {
                            List<GoodsModel> resultList = goodsResponse.getResultList();
                            // A null list leaves the earlier rows. An error reply or a null body
                            // leaves the list unchanged and shows no message.
                            if (resultList != null) {
                                goodsModelList.clear();
                                goodsModelList.addAll(resultList);
                                mainBottomAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // Failures are only logged, so the list stays as it was.
                LogUtils.e(TAG + ",新手专享:" + t.getMessage());
            }
        });
    }

    @OnClick({R.id.ll_back})
    public void onClickView(View view) {
        // Only the back view is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }
}
