/*
 * A tab page that lists exhibition halls fetched from the server and opens
 * BoothIntroductionActivity with the tapped hall's id. initData relies on the widgets found by
 * initView. It sets the title and right icon, starts the request, and then builds a fresh adapter
 * over an empty list; the asynchronous callback fills that list. A null response body sends the
 * user to LoginActivity, and the back area asks the tab fragment to re-check the previous tab.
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
import com.selvivik.antique.activity.BoothIntroductionActivity;
import com.selvivik.antique.activity.LoginActivity;
import com.selvivik.antique.activity.MainActivity;
import com.selvivik.antique.adapter.ExhibitionShowAdapter;
import com.selvivik.antique.http.RetrofitUtils;
import com.selvivik.antique.model.ExhibitionModel;
import com.selvivik.antique.model.PageFilter;
import com.selvivik.antique.response.BaseResponse;
import com.selvivik.antique.response.ExhibitionResponse;
import com.selvivik.antique.utils.LogUtils;
import com.selvivik.antique.utils.UIUtils;
import com.selvivik.antique.widget.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TabExhibitionPager extends ViewTabBasePager implements View.OnClickListener {

    private String TAG = TabExhibitionPager.class.getSimpleName();

    /**
     * Taken from MainActivity on the first initData call; while it is null, the back area does
     * nothing.
     */
    private ControlTabFragment ctf;
    private Gson gson;

    private LinearLayout ll_back;
    private TextView tv_title;
    private ImageView iv_right_icon;
    private RecyclerView rc_show;
    private List<ExhibitionModel> exhibitionModelList;
    private ExhibitionShowAdapter exhibitionShowAdapter;

    private ExhibitionModel exhibitionModel;

    public TabExhibitionPager(Context context) {
        super(context);
    }

    @Override
    protected View initView() {
        View view = View.inflate(mContext, R.layout.pager_exhibition, null);

        ll_back = (LinearLayout) view.findViewById(R.id.ll_back);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        iv_right_icon = (ImageView) view.findViewById(R.id.iv_right_icon);
        rc_show = (RecyclerView) view.findViewById(R.id.rc_show);

        ll_back.setOnClickListener(this);

        return view;
    }

    @Override
    public void initData() {
        //初始化基本信息
        tv_title.setText("展览馆");
        // This page makes the right icon visible, which the discover page leaves alone.
        iv_right_icon.setVisibility(View.VISIBLE); // 显示右边图标
        iv_right_icon.setImageResource(R.mipmap.zlg_fx); //设置右边图标
        if(ctf==null){
            ctf = MainActivity.getCtf();
        }
        // The Gson instance must exist before the request callback runs, because it converts the
        // response data.
        gson = new Gson();
        // 获取展览馆列表
        getExhibitionCenterList();
        // 初始化显示数据
        MyLinearLayoutManager linearLayoutManager =  new MyLinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rc_show.setLayoutManager(linearLayoutManager);
        // A new list and adapter are made on each initData call, so each tab switch shows an empty
        // list until the reply arrives.
        exhibitionModelList = new ArrayList<>();
        exhibitionShowAdapter = new ExhibitionShowAdapter(R.layout.exhibition_show_item,exhibitionModelList);
        rc_show.setAdapter(exhibitionShowAdapter);
        exhibitionShowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes exhibitionModelList, which is the list backing the adapter.
                exhibitionModel = exhibitionModelList.get(position);
                Intent intent = new Intent(mContext, BoothIntroductionActivity.class);
                // Only the hall's id is passed, under the key exhibitionCenterId, so the target
                // screen must read it by that same key.
                intent.putExtra("exhibitionCenterId",exhibitionModel.getId());
                UIUtils.startActivity(intent);
            }
        });
    }


    /***
     * 获取展览馆列表
     */
    private void getExhibitionCenterList() {
        // Asks for only page 1 with up to 100 halls; unlike the discover request, it sets no order
        // type and no params.
        PageFilter pageFilter = new PageFilter();
        pageFilter.setPageNum(1);
        pageFilter.setPageSize(100);

        Call<BaseResponse> call = RetrofitUtils.getInstance().getExhibitionCenterList(pageFilter);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                // A null body, which Retrofit returns for non-2xx responses, is handled by opening
                // the login screen.
                BaseResponse baseResponse = response.body();
                LogUtils.e(TAG+",获取展览馆结果："+baseResponse);
                if(baseResponse!=null){
                    boolean success = baseResponse.isSuccess();
                    if(success){//成功
                        // The data is round-tripped through JSON to convert it into a typed
                        // ExhibitionResponse.
                        String resultJson = gson.toJson(baseResponse.getData());
                        ExhibitionResponse exhibitionResponse = gson.fromJson(resultJson,ExhibitionResponse.class);
                        if(exhibitionResponse!=null){
                            List<ExhibitionModel> resultList = exhibitionResponse.getResultList();
                            // Unlike the discover page, a missing resultList leaves the previously
                            // shown halls in place, because the list is cleared only when new
                            // items arrive.
                            if(resultList!=null){
                                exhibitionModelList.clear();
                                exhibitionModelList.addAll(resultList);
                                exhibitionShowAdapter.notifyDataSetChanged();
                            }
                        }
                    } else{
                        // An unsuccessful reply shows the server's message without touching the
                        // list.
                        UIUtils.showToastCenter(mContext, baseResponse.getMsg());
                    }
                } else {
                    UIUtils.startActivity(new Intent(mContext, LoginActivity.class));
                }
            }
            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // Failures are only logged, so the list keeps whatever it showed before.
                LogUtils.e(TAG + ",获取展览馆结果错误："+t.getMessage());
            }
        });
    }


    @Override
    public void onClick(View v) {

        // Only the back area is handled; other ids fall through with no effect.
        switch(v.getId()){

            case R.id.ll_back: //返回上一个页面

                if(ctf!=null){
                    // Checking the previous tab's button makes the radio group listener switch
                    // pages. When beforeIndex names the button that is already checked, nothing
                    // happens.
                    ctf.setChecked(ctf.beforeIndex);
                }
                break;
        }


    }
}
