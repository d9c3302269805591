/*
 * Lists the user's goods in one of two modes chosen by the goodsType intent extra: 'favorite'
 * gives the favorites title, and any other non-empty value gives the history title. The same value
 * is sent as the GoodsType parameter in a single request for page 1 with up to 100 items, and the
 * result fills the adapter's list. Tapping a row opens GoodsInfoActivity with that row's
 * GoodsModel.
 */
package com.selvivik.antique.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.selvivik.antique.R;
import com.selvivik.antique.adapter.GoodsAdapter;
import com.selvivik.antique.http.RetrofitUtils;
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

/**
     我的收藏
 */

public class FavoriteActivity extends BaseActivity{
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rc_favorite)
    RecyclerView rc_favorite;
    private String TAG = FavoriteActivity.class.getSimpleName();
    private Dialog loadingDialog;
    private Gson gson;
    /**
     * Sent to the server unchanged, so the server decides which list comes back. When it is null
     * or empty, no title is set and nothing is fetched.
     */
    private String goodsType; //favorite  收藏,其他  足迹
    private GoodsAdapter goodsAdapter;
    private List<GoodsModel> goodsModelList;
    /**
     * Holds the last tapped row only long enough to put it into the intent.
     */
    private GoodsModel goodsModel;

    @Override
    protected View initView() {
        View view = View.inflate(this, R.layout.activity_favorite, null);
        setContentView(view);
        initData();
        return view;
    }

    private void initData() {
        goodsType=getIntent().getStringExtra("goodsType");
        if (!TextUtils.isEmpty(goodsType)){
            if (goodsType.equals("favorite")){
                tv_title.setText("我的收藏");
            } else{
                tv_title.setText("我的足迹");
            }

        }

        gson=new Gson();
        loadingDialog = DialogUtils.createLoadDialog(this,true);
        goodsModelList=new ArrayList<>();
       goodsAdapter=new GoodsAdapter(R.layout.main_product_list_item,goodsModelList);
        rc_favorite.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes goodsModelList directly because the adapter was built over that
                // same list.
                goodsModel=goodsModelList.get(position);

                Intent intent=new Intent(FavoriteActivity.this,GoodsInfoActivity.class);
                intent.putExtra("goodsModel",goodsModel);
                UIUtils.startActivity(intent);

            }
        });

        // Only one request is made, so at most the first 100 items are ever shown.
        if (!TextUtils.isEmpty(goodsType))


           getFavoriteHistoryGoods();
    }


    /**
     获取我的收藏、足迹
     */
    private void getFavoriteHistoryGoods(){

        // The mode goes into a params map inside a PageFilter that also fixes the page number at 1
        // and the page size at 100.
        PageFilter pageFilter=new PageFilter();
        HashMap<String,Object> params=new HashMap<>();
        params.put("GoodsType",goodsType);
        pageFilter.setParams(params);
        pageFilter.setPageNum(1);
        pageFilter.setPageSize(100);
        RetrofitUtils.getInstance().getFavoriteHistoryGoods(pageFilter).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {

                BaseResponse baseResponse = response.body();
                LogUtils.e(TAG + "获取我的收藏：" + baseResponse);
                if (baseResponse != null) {
                    if (baseResponse.isSuccess()) {

                        // getData is turned back into JSON and read as a GoodsResponse. The list
                        // is replaced only when the result list is non-null, so a null list keeps
                        // the previous rows.
                        GoodsResponse goodsResponse = gson.fromJson(gson.toJson(baseResponse.getData()),
                                GoodsResponse.class);
                        if (goodsResponse!=null){
                            List<GoodsModel> goodsModels=goodsResponse.getResultList();
                            if (goodsModels!=null){
                                goodsModelList.clear();
                                goodsModelList.addAll(goodsModels);
                                goodsAdapter.notifyDataSetChanged();
                            }
                        }

                    } else {
                        // An unsuccessful reply shows the server's message. A null body shows
                        // nothing, and a network failure is only logged.
                        UIUtils.showToastCenter(FavoriteActivity.this, baseResponse.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                LogUtils.e(TAG + "获取我的收藏错误：" + t.getMessage());
            }
        });
    }

    @OnClick({R.id.ll_back})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }

    }
}
