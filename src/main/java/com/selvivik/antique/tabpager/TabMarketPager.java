/*
 * Builds the market tab: a horizontal strip of goods categories above a list of the goods in the
 * chosen category. initView inflates the layout and wires the click handlers, and initData creates
 * both adapters and requests the category list. When that list arrives it selects the first
 * category and loads its goods. Every later load, whether from a category tap, a sort button or a
 * search, goes through getGoodsClassListByFilter, which fetches one page and replaces the shown
 * list. The selected category, goodsName and searchName are shared between the click handlers and
 * the network callbacks.
 */
package com.selvivik.antique.tabpager;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvivik.antique.R;
import com.selvivik.antique.activity.GoodsInfoActivity;
import com.selvivik.antique.activity.LoginActivity;
import com.selvivik.antique.activity.MainActivity;
import com.selvivik.antique.adapter.MainBottomAdapter;
import com.selvivik.antique.adapter.MarketProductTypeAdapter;
import com.selvivik.antique.http.RetrofitUtils;
import com.selvivik.antique.model.GoodsClassifyModel;
import com.selvivik.antique.model.GoodsModel;
import com.selvivik.antique.model.PageFilter;
import com.selvivik.antique.response.BaseResponse;
import com.selvivik.antique.response.GoodsResponse;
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

/**
 * Tab集市页面
 */
public class TabMarketPager extends ViewTabBasePager implements View.OnClickListener{

    private LinearLayout ll_back;
    private TextView tv_title;
    private String TAG = TabMarketPager.class.getSimpleName();
    private RecyclerView rc_product_type;
    private RecyclerView rc_product_list;
    private Gson gson;
    private MarketProductTypeAdapter marketProductTypeAdapter;
    /**
     * Backing list of marketProductTypeAdapter; it is filled in place and each change is followed
     * by notifyDataSetChanged.
     */
    private List<GoodsClassifyModel> goodsClassifyModelList;
    private GoodsModel goodsModel;
    /**
     * Backing list of mainBottomAdapter, likewise replaced in place on each successful load.
     */
    private List<GoodsModel> goodsModelList;
    private MainBottomAdapter mainBottomAdapter;
    /**
     * Currently selected category; null until the category list loads with at least one entry,
     * which onClick checks before sorting or searching.
     */
    private GoodsClassifyModel goodsClassifyModel;
    private ControlTabFragment ctf;
    private LinearLayout ll_no_product;
    private LinearLayout ll_new;
    private LinearLayout ll_price;
    /**
     * Name filter set from outside through setGoodsName; it wins over searchName and is cleared
     * after the next successful goods reply, so it affects one load only.
     */
    private String goodsName;
    private EditText et_search;
    /**
     * Last text taken from the search box; it stays set across later category taps and sorts until
     * another search replaces it.
     */
    private String searchName;
    private LinearLayout ll_search;

    /**
     * 构造方法
     * @param mContext
     */
    public TabMarketPager(Context mContext) {
        super(mContext);
    }

    @Override
    protected View initView() {

        View view = View.inflate(mContext, R.layout.pager_market, null);
        ll_back = view.findViewById(R.id.ll_back);
        tv_title = view.findViewById(R.id.tv_title);
        rc_product_type = view.findViewById(R.id.rc_product_type);
        rc_product_list = view.findViewById(R.id.rc_product_list);
        ll_no_product = view.findViewById(R.id.ll_no_product);
        ll_new = view.findViewById(R.id.ll_new);
        ll_price = view.findViewById(R.id.ll_price);
        et_search = view.findViewById(R.id.et_search);
        ll_search = view.findViewById(R.id.ll_search);

        ll_back.setOnClickListener(this);
        ll_new.setOnClickListener(this);
        ll_price.setOnClickListener(this);
        ll_search.setOnClickListener(this);

        return view;
    }

    @Override
    public void initData() {
        tv_title.setText("集市");
        gson = new Gson();

        if (ctf == null){
            // ctf may still be null afterwards, which onClick checks before use.
            ctf = MainActivity.getCtf();
        }

        MyLinearLayoutManager myLinearLayoutManager = new MyLinearLayoutManager(mContext);
        myLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rc_product_type.setLayoutManager(myLinearLayoutManager);
        goodsClassifyModelList = new ArrayList<>();
        marketProductTypeAdapter = new MarketProductTypeAdapter(R.layout.market_product_type_item, goodsClassifyModelList);
        rc_product_type.setAdapter(marketProductTypeAdapter);
        //设置市场页面商品分类栏位点击监听器
        marketProductTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: every flag is cleared, then only the tapped entry is marked
                // chosen.
                goodsClassifyModel = goodsClassifyModelList.get(position);
                for (GoodsClassifyModel c : goodsClassifyModelList){
                    c.setChoosed(false);
                }
                goodsClassifyModel.setChoosed(true);
                marketProductTypeAdapter.notifyDataSetChanged();
                // Changing category always resets to the default order (sortType 0).
                getGoodsClassListByFilter(goodsClassifyModel.getId(), 0);
            }
        });


        goodsModelList = new ArrayList<>();
        mainBottomAdapter = new MainBottomAdapter(R.layout.main_product_list_item, goodsModelList);
        rc_product_list.setAdapter(mainBottomAdapter);
        //设置商品列表点击监听器
        mainBottomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                goodsModel = goodsModelList.get(position);
                Intent intent = new Intent(mContext, GoodsInfoActivity.class);
                intent.putExtra("goodsModel", goodsModel);
                UIUtils.startActivity(intent);
            }
        });

        //请求所有商品分类信息
        getAllGoodsClassifyList();
    }

    /**
     * Only affects the next request, and only until a successful goods reply clears it.
     */
    public void setGoodsName(String goodsName){
        this.goodsName = goodsName;
    }

    /**
     * 获取商品分类列表
     */
    private void getAllGoodsClassifyList(){
        Call<BaseResponse> call = RetrofitUtils.getInstance().getAllGoodsClassifyList();
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse baseResponse = response.body();
                LogUtils.e(TAG + ",获取商品分类列表:" + baseResponse);
                if (baseResponse != null && baseResponse.isSuccess()){
                    // getData is untyped, so it is serialised back to JSON and parsed again with a
                    // TypeToken to get a typed list.
                    List<GoodsClassifyModel> goodsClassifyList = gson.fromJson(gson.toJson(baseResponse.getData()), new TypeToken<List<GoodsClassifyModel>>(){}.getType());
                    if (goodsClassifyList != null && !goodsClassifyList.isEmpty()){
                        goodsClassifyModelList.addAll(goodsClassifyList);
                        // The first category is preselected and its goods loaded right away; an
                        // empty category list leaves the page with no goods.
                        goodsClassifyModelList.get(0).setChoosed(true);
                        goodsClassifyModel = goodsClassifyModelList.get(0);
                        marketProductTypeAdapter.notifyDataSetChanged();
                        getGoodsClassListByFilter(goodsClassifyModel.getId(), 0);
                    }
                }else {
                    // A null body or an unsuccessful reply opens the login screen.
                    UIUtils.startActivity(new Intent(mContext, LoginActivity.class));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // On a network failure the page stays empty and goodsClassifyModel stays null, so
                // the sort and search buttons do nothing.
                LogUtils.e(TAG + ",获取商品分类列表错误:" + t.getMessage());
            }
        });
    }


    /**
     * 根据商品分类获取该商品分类下上架的商品列表
     * @param id
     * @param sortType 0默认，1答展示最新的，2答展示价格从高到低
     */
    private void getGoodsClassListByFilter(final int id, final int sortType){
        PageFilter pageFilter = new PageFilter();
        Map<String, Object> params = new HashMap<>();
        // classifyId is always sent; goodsName is added only from a non-empty goodsName, else from
        // a non-empty searchName.
        params.put("classifyId", id);
        if (!TextUtils.isEmpty(goodsName)){
            params.put("goodsName", goodsName);
        }else if (!TextUtils.isEmpty(searchName)){
            params.put("goodsName", searchName);
        }
        pageFilter.setParams(params);
        // Order is always descending. With sortType 0 no sort field is set, so the ordering comes from
        // the server.
        pageFilter.setOrderType("desc");
        pageFilter.setPageNum(1);
        // Only the first page of up to 100 goods is requested; no further pages are fetched.
        pageFilter.setPageSize(100);
        //如果点击按钮展示最新的
        if (sortType == 1){
            pageFilter.setSortField("create_time");
        }else if (sortType == 2){
            pageFilter.setSortField("current_price");
        }

        Call<BaseResponse> call = RetrofitUtils.getInstance().getGoodsListByFilter(pageFilter);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse baseResponse = response.body();
                LogUtils.e(TAG +"获取分类商品列表:"+baseResponse);
                // An answer for a category other than the one chosen last is dropped.
                if (goodsClassifyModel.getId() != id) {
                    return;
                }
                if (baseResponse != null && baseResponse.isSuccess()){
                    GoodsResponse goodsResponse = gson.fromJson(gson.toJson(baseResponse.getData()), GoodsResponse.class);
                    if (goodsResponse != null){
                        // Consumes the one-time name filter, so the next load falls back to
                        // searchName.
                        goodsName = "";
                        List<GoodsModel> resultList = goodsResponse.getResultList();
                        // The list is replaced, not appended to, and a null result list leaves it
                        // empty.
                        goodsModelList.clear();
                        if(resultList!=null){
                            goodsModelList.addAll(resultList);
                        }
                        // Jumps back to the top so a new result does not open at the old scroll
                        // offset.
                        rc_product_list.scrollToPosition(0);
                        mainBottomAdapter.notifyDataSetChanged();

                        // Shows the "no product" view instead of the list when the reply holds no
                        // goods.
                        if (goodsModelList.size() > 0){
                            ll_no_product.setVisibility(View.GONE);
                            rc_product_list.setVisibility(View.VISIBLE);
                        }else {
                            ll_no_product.setVisibility(View.VISIBLE);
                            rc_product_list.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // On failure the previous list stays on screen unchanged.
                LogUtils.e(TAG +"获取分类商品列表错误:"+t.getMessage());

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Sorting and search need a category, and there is none until the category list loads.
        if (goodsClassifyModel == null && v.getId() != R.id.ll_back) {
            return;
        }

        switch (v.getId()){
            // Back is the only action allowed before categories have loaded.
            case R.id.ll_back:
                if (ctf != null) {
                    // Back returns to the tab that was active before.
                    ctf.setChecked(ControlTabFragment.beforeIndex);
                }
                break;
            case R.id.ll_new://如果点击展示最新的
                // The new sort applies to the selected category and keeps any current searchName
                // filter.
                getGoodsClassListByFilter(goodsClassifyModel.getId(), 1);
                break;
            case R.id.ll_price://点击价格从高到低
                getGoodsClassListByFilter(goodsClassifyModel.getId(), 2);
                break;
            case R.id.ll_search://点击搜索
                // An empty box gives an empty string, which drops the name filter from this and
                // later requests.
                searchName = et_search.getText().toString();
                // Search always uses the default order, discarding any sort chosen before.
                getGoodsClassListByFilter(goodsClassifyModel.getId(), 0);
                break;
        }
    }
}
