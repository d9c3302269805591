/*
 * A tab page that shows a vertical list of discover items fetched from the server and opens
 * DiscoverProductsActivity for a tapped item. initData relies on the widgets found by initView. It
 * sets the title, builds a fresh adapter over an empty list and starts the request; the
 * asynchronous callback then fills that list and refreshes the adapter. A null response body sends
 * the user to LoginActivity, and the back area asks the tab fragment to re-check the previous tab.
 */
package com.selvivik.antique.tabpager;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.selvivik.antique.R;
import com.selvivik.antique.activity.DiscoverProductsActivity;
import com.selvivik.antique.activity.LoginActivity;
import com.selvivik.antique.activity.MainActivity;
import com.selvivik.antique.adapter.DiscoverAdapter;
import com.selvivik.antique.http.RetrofitUtils;
import com.selvivik.antique.model.DiscoverModel;
import com.selvivik.antique.model.PageFilter;
import com.selvivik.antique.response.BaseResponse;
import com.selvivik.antique.response.DiscoverResponse;
import com.selvivik.antique.utils.LogUtils;
import com.selvivik.antique.utils.UIUtils;
import com.selvivik.antique.widget.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TabDiscoverPager extends ViewTabBasePager implements View.OnClickListener{

    /**
     * Taken from MainActivity in initData; if that yields null, the back area does nothing.
     */
    private ControlTabFragment ctf;
    private String TAG = TabDiscoverPager.class.getSimpleName();
    // 获取到组件
    private LinearLayout ll_back;
    private TextView tv_title;
    private ImageView iv_right_icon;
    private RecyclerView rc_discover;
    private Gson gson;
    private List<DiscoverModel> discoverModelList;
    private DiscoverAdapter discoverAdapter;
    /**
     * The item last tapped, which is passed whole as the extra to the products screen.
     */
    private DiscoverModel discoverModel;



    public TabDiscoverPager(Context context) {
        super(context);
    }

    @Override
    protected View initView() {
        View view = View.inflate(mContext, R.layout.pager_discover,null);
        // 获取到组件
        ll_back = (LinearLayout) view.findViewById(R.id.ll_back);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        iv_right_icon = (ImageView) view.findViewById(R.id.iv_right_icon);
        rc_discover = (RecyclerView) view.findViewById(R.id.rc_discover);
        // 设置监听事件
        ll_back.setOnClickListener(this);
        return view;
    }

    @Override
    public void initData() {
        // 初始化基本信息
        tv_title.setText("大师专题");
        gson = new Gson();

        // Looked up only once, so later initData calls keep the first reference.
        if(ctf==null){
            ctf = MainActivity.getCtf();
        }
        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rc_discover.setLayoutManager(linearLayoutManager);
        // 初始化想要显示的数据
        discoverModelList = new ArrayList<>();
        discoverAdapter = new DiscoverAdapter(R.layout.discover_item,discoverModelList);
        rc_discover.setAdapter(discoverAdapter);
        discoverAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes discoverModelList, the same list the adapter wraps, so the
                // tapped row and the model match.
                discoverModel = discoverModelList.get(position);
                Intent intent = new Intent(mContext, DiscoverProductsActivity.class);
                // This overload compiles only because DiscoverModel is Serializable or Parcelable;
                // the receiving screen reads it under the key discoverModel.
                intent.putExtra("discoverModel",discoverModel);
                UIUtils.startActivity(intent);

            }
        });
        // 获取发现文玩列表
        getEnjoyArticleList();
    }

    /***
     * 获取发现文玩列表
     */
    private void getEnjoyArticleList() {
        // Requests only page 1 with up to 100 items in ascending order, filtered by type article;
        // no later pages are fetched.
        PageFilter pageFilter = new PageFilter();
        pageFilter.setOrderType("asc");
        pageFilter.setPageNum(1);
        pageFilter.setPageSize(100);

        HashMap<String, Object> params = new HashMap<>();
        params.put("type","article");
        pageFilter.setParams(params);

        Call<BaseResponse> call = RetrofitUtils.getInstance().getEnjoyArticleList(pageFilter);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                // Retrofit gives a null body for non-2xx responses, which this code treats as a
                // reason to open the login screen.
                BaseResponse baseResponse = response.body();
                LogUtils.e(TAG+",发现文玩："+baseResponse);
                if(baseResponse!=null){
                    boolean success = baseResponse.isSuccess();
                    if(success){//成功
                        // The data is round-tripped through JSON to convert it into a typed
                        // DiscoverResponse.
                        String resultJson = gson.toJson(baseResponse.getData());
                        DiscoverResponse discoverResponse = gson.fromJson(resultJson,DiscoverResponse.class);
                        if(discoverResponse!=null){
                            List<DiscoverModel> resultList = discoverResponse.getResultList();
                            // The list is cleared before the null check, so a successful reply
                            // with no resultList empties the shown list.
                            discoverModelList.clear();
                            if(resultList!=null){
                                discoverModelList.addAll(resultList);
                            }
                            discoverAdapter.notifyDataSetChanged();
                        }
                    } else{
                        // A reply flagged unsuccessful shows the server's message and leaves the
                        // list as it was.
                        UIUtils.showToastCenter(mContext, baseResponse.getMsg());
                    }
                } else {
                    UIUtils.startActivity(new Intent(mContext, LoginActivity.class));
                }
            }
            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // Network or parse failures are only logged, and the list keeps its current
                // contents.
                LogUtils.e(TAG + ",发现文玩错误："+t.getMessage());
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_back: // 返回上一个页面
                if(ctf!=null){
                    // Re-checks the previous tab's button, and the radio group listener then
                    // switches the page. If beforeIndex names the button that is already checked,
                    // nothing changes.
                    ctf.setChecked(ctf.beforeIndex);
                }
                break;
            default:
                break;
        }
    }
}
