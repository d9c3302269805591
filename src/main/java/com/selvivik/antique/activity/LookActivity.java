/*
 * Shows the novice tutorial list: initView inflates the layout and calls initData, which wires the
 * RecyclerView to the shared discoverModelList and then requests the list from the server. The
 * asynchronous callback refills that same list and tells LookAdapter to redraw. Tapping a row
 * opens NoviceTutorialActivity with that row's DiscoverModel, and the back bar closes the screen.
 */
package com.selvivik.antique.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.selvivik.antique.R;
import com.selvivik.antique.adapter.LookAdapter;
import com.selvivik.antique.http.RetrofitUtils;
import com.selvivik.antique.model.DiscoverModel;
import com.selvivik.antique.model.MainProductModel;
import com.selvivik.antique.model.PageFilter;
import com.selvivik.antique.response.BaseResponse;
import com.selvivik.antique.response.DiscoverResponse;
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

public class LookActivity extends BaseActivity {

    private String TAG = LookActivity.class.getSimpleName();
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_title)
    TextView tv_title;


    private Dialog loadingDialog;
    private Gson gson;
    @BindView(R.id.rc_look)
    RecyclerView rc_look;
    @BindView(R.id.iv_banner)
    ImageView iv_banner;
    private List<MainProductModel> mainProductModels;
    private List<DiscoverModel> discoverModelList;
    private int type = 0;
    private LookAdapter lookAdapter;
    private DiscoverModel discoverModel;

    /**
     * The content view is set before initData runs because initData reads views bound to this
     * activity, such as tv_title and rc_look, and those views must already exist in the layout.
     */
    @Override
    protected View initView() {
        View view = View.inflate(this, R.layout.activity_look, null);
        setContentView(view);
        initData();
        return view;
    }

    private void initData() {
        tv_title.setText("新手必看");
        gson = new Gson();
        loadingDialog = DialogUtils.createLoadDialog(this, true);
        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rc_look.setLayoutManager(linearLayoutManager);
        // The adapter keeps this exact list instance, so later updates clear and refill it in
        // place instead of replacing it; a new list would leave the adapter showing the old one.
        discoverModelList = new ArrayList<>();
        lookAdapter = new LookAdapter(R.layout.look_item, discoverModelList);
        rc_look.setAdapter(lookAdapter);
        lookAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row from the same list the adapter draws, so the position always
                // matches the row the user tapped, as long as the list was not changed without a
                // notify.
                discoverModel = discoverModelList.get(position);
                Intent intent = new Intent(LookActivity.this, NoviceTutorialActivity.class);
                // putExtra only accepts this object because DiscoverModel is Serializable or
                // Parcelable; NoviceTutorialActivity reads it back under the key "discoverModel".
                intent.putExtra("discoverModel", discoverModel);
                UIUtils.startActivity(intent);
            }
        });
        getEnjoyArticleList();
    }


    /**
     * 点击事件
     */
    @OnClick({R.id.ll_back})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.ll_back://返回
                finish();
                break;
        }
    }

    /**
     * 获取新手教程列表
     */
    private void getEnjoyArticleList() {
        // Asks for page 1 of 100 items in ascending order, filtered to type "tutorial". Only that
        // one page is ever requested, so at most 100 tutorials are shown.
        PageFilter pageFilter = new PageFilter();
        pageFilter.setOrderType("asc");
        pageFilter.setPageNum(1);
        pageFilter.setPageSize(100);
        Map<String, Object> params = new HashMap<>();
        params.put("type", "tutorial");
        pageFilter.setParams(params);
        RetrofitUtils.getInstance().getEnjoyArticleList(pageFilter).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse baseResponse = response.body();
                LogUtils.e(TAG + ",新手教程：" + baseResponse);
                if (baseResponse != null) {
                    if (baseResponse.isSuccess()) {
                        // getData() has no fixed type, so it is written back to JSON and parsed
                        // again as DiscoverResponse to get typed fields.
                        DiscoverResponse discoverResponse = gson.fromJson(gson.toJson(baseResponse.getData()), DiscoverResponse.class);
                        if (discoverResponse != null) {
                            List<DiscoverModel> list = discoverResponse.getResultList();
                            // Clears before adding, so the result replaces the old rows. A null
                            // resultList therefore leaves the list empty, while a null
                            // discoverResponse leaves the old rows in place.
                            discoverModelList.clear();
                            if (list != null) {
                                discoverModelList.addAll(list);
                            }
                            lookAdapter.notifyDataSetChanged();
                        }
                    } else {
                        UIUtils.showToastCenter(LookActivity.this, baseResponse.getMsg());
                    }
                } else {
                    // A missing body is handled as a sign that the user must log in again, so the
                    // login screen opens on top of this one.
                    UIUtils.startActivity(new Intent(LookActivity.this, LoginActivity.class));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // A network failure is only logged. No toast is shown and the list keeps its
                // current contents.
                LogUtils.e(TAG + ",新手教程错误：" + t.getMessage());
            }
        });
    }
}
