/*
 * Walks the user through a three-level area pick (province, then city, then district) using one
 * RecyclerView whose rows are reloaded from the server at each level. The chooseType field records
 * which level the list currently shows. A row tap stores that level's pick, clears the lower picks
 * and their labels, moves to the next level and fetches the children of the picked area code. The
 * three header labels let the user jump back to any level whose parent is already chosen. Picking
 * a district returns the district code and the joined names to the caller and closes the screen.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvivik.antique.R;
import com.selvivik.antique.adapter.AreaAdapter;
import com.selvivik.antique.http.RetrofitUtils;
import com.selvivik.antique.model.ShippingAddress;
import com.selvivik.antique.response.BaseResponse;
import com.selvivik.antique.utils.DialogUtils;
import com.selvivik.antique.utils.LogUtils;
import com.selvivik.antique.utils.UIUtils;
import com.selvivik.antique.widget.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 选择地区
 */

public class ChooseAreaActivity extends BaseActivity{
    private String TAG = ChooseAreaActivity.class.getSimpleName();
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_province)
    TextView tv_province;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.rc_areas)
    RecyclerView rc_areas;
    private Dialog loadingDialog;
    private AreaAdapter areaAdapter;
    private List<ShippingAddress> shippingAddressList;

    private Gson gson;
    /**
     * Decides what a row tap does in the item listener. It only ever holds 0, 1 or 2, and it is
     * set before each fetch so that the rows that arrive are read as that level.
     */
    private int chooseType=0; //0.省  1市 2.区
    /**
     * Picks for each level. A null lower pick means that level must be chosen again, and the
     * tv_city and tv_area click handlers check these fields before fetching.
     */
    private ShippingAddress shippingAddressProvince;
    private ShippingAddress shippingAddressCity;
    private ShippingAddress shippingAddressArea;


    @Override
    protected View initView() {
        View view = View.inflate(this, R.layout.activity_choose_area, null);
        setContentView(view);
        initData();
        return view;
    }

    /**
     * Builds the list and its click handling, then starts at the province level by asking for the
     * children of parent code 0.
     */
    private void initData() {
        tv_title.setText("选择区域");
        gson=new Gson();
        loadingDialog = DialogUtils.createLoadDialog(this,true);
        MyLinearLayoutManager linearLayoutManager=new MyLinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rc_areas.setLayoutManager(linearLayoutManager);
        shippingAddressList=new ArrayList<>();
        areaAdapter=new AreaAdapter(R.layout.area_item,shippingAddressList);

        rc_areas.setAdapter(areaAdapter);
        // Each tap reads its row from shippingAddressList, the same list the adapter shows, so
        // position maps directly to the tapped area.
        areaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (chooseType){
                    case 0:
                        // A new province makes any earlier city and district meaningless, so both
                        // are nulled and their labels reset before that province's cities are
                        // loaded.
                        shippingAddressProvince=shippingAddressList.get(position);
                        tv_province.setText(shippingAddressProvince.getName());
                        shippingAddressCity=null;
                        tv_city.setText("请选择市");
                        shippingAddressArea=null;
                        tv_area.setText("请选择区");
                        chooseType=1;
                        getAreaListByParentCode(shippingAddressProvince.getAreaCode());
                        break;
                    case 1:
                        shippingAddressCity=shippingAddressList.get(position);
                        tv_city.setText(shippingAddressCity.getName());
                        shippingAddressArea=null;
                        tv_area.setText("请选择区");
                        chooseType=2;
                        getAreaListByParentCode(shippingAddressCity.getAreaCode());
                        break;
                    case 2:
                        // Level 2 is only reached after a province and a city have been set, so
                        // both are non-null here. The returned name joins the three names with no
                        // separator: province A, city B and district C give ABC.
                        shippingAddressArea=shippingAddressList.get(position);
                        tv_area.setText(shippingAddressArea.getName());
                        // The intent that started this screen is reused to carry the result, and
                        // 200 is the result code the caller receives.
                        Intent intent=getIntent();
                        intent.putExtra("areaCode",shippingAddressArea.getAreaCode());
                        intent.putExtra("areaName",shippingAddressProvince.getName()+shippingAddressCity.getName()+shippingAddressArea.getName());
                        setResult(200,intent);
                        finish();
                        break;
                }
            }
        });

        // Provinces are fetched with parent code 0, the same call the province label makes when
        // tapped.
        chooseType=0;
        getAreaListByParentCode(0);
    }

    /**
     * 查询区域列表
     */
    private void getAreaListByParentCode(long parentCode){
        loadingDialog.show();
        // The level is already advanced, so the previous level's rows must not stay tappable if
        // this request fails.
        shippingAddressList.clear();
        areaAdapter.notifyDataSetChanged();
        RetrofitUtils.getInstance().getAreaListByParentCode(parentCode).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                loadingDialog.dismiss();
                BaseResponse baseResponse = response.body();
                LogUtils.e(TAG + ",查询区域列表：" + baseResponse);
                // A null body or an unsuccessful reply leaves the list empty and shows no message.
                if (baseResponse != null) {
                    if (baseResponse.isSuccess()) {
                        shippingAddressList.clear();
                        // The response data comes back loosely typed, so it is turned back into
                        // JSON and parsed as a list of ShippingAddress. A null parse result leaves
                        // the list empty.
                        List<ShippingAddress>  areaList= gson.fromJson(gson.toJson(baseResponse.getData()),
                                new TypeToken<List<ShippingAddress>>() {
                                }.getType());
                        if (areaList!=null){
                            shippingAddressList.addAll(areaList);
                        }
                        areaAdapter.notifyDataSetChanged();

                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                LogUtils.e(TAG + ",查询区域列表错误：" + t.getMessage());
                loadingDialog.dismiss();
            }
        });
    }


    /**
     * Header labels reopen a level. Province always works, city needs a province, and area needs
     * both a province and a city; otherwise a toast names the missing level and nothing is
     * fetched. Reopening a level keeps the existing picks until a new row is tapped.
     */
    @OnClick({R.id.ll_back, R.id.tv_province, R.id.tv_city, R.id.tv_area})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_province:
                chooseType=0;
                getAreaListByParentCode(0);
                break;
            case R.id.tv_city:
                if (shippingAddressProvince==null){
                    UIUtils.showToastCenter(this,"请先选择省");
                } else{
                    chooseType=1;
                    getAreaListByParentCode(shippingAddressProvince.getAreaCode());
                }

                break;
            case R.id.tv_area:
                if (shippingAddressProvince==null){
                    UIUtils.showToastCenter(this,"请先选择省");
                }else if (shippingAddressCity==null){
                    UIUtils.showToastCenter(this,"请先选择市");
                }else {
                    chooseType=2;
                    getAreaListByParentCode(shippingAddressCity.getAreaCode());
                }
                break;
        }

    }
}
