/*
 * Builds the home tab: a looping image banner, two top rows, three recommended rows, a category
 * strip with a goods list below it, and shortcuts to other screens and tabs. initView inflates and
 * binds the views. initData then gives each RecyclerView an empty list and sends Retrofit requests
 * whose callbacks fill those lists. The recommended goods load in a chain from type 1 to 5, and
 * each request goes out only after the one before succeeds. The banner runs on a scheduled
 * executor that moves currentItem forward, and myTabHandler applies the page change; user swipes
 * and drags update the same state under the lock on vp.
 */
package com.selvivik.antique.tabpager;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.selvivik.antique.R;
import com.selvivik.antique.activity.GoodsInfoActivity;
import com.selvivik.antique.activity.LoginActivity;
import com.selvivik.antique.activity.LookActivity;
import com.selvivik.antique.activity.MainActivity;
import com.selvivik.antique.activity.SignActivity;
import com.selvivik.antique.adapter.GoodsAdapter;
import com.selvivik.antique.adapter.GoodsClassifyAdapter;
import com.selvivik.antique.adapter.MainBottomAdapter;
import com.selvivik.antique.adapter.MainTopAdapter;
import com.selvivik.antique.http.RetrofitUtils;
import com.selvivik.antique.model.GoodsClassifyModel;
import com.selvivik.antique.model.GoodsModel;
import com.selvivik.antique.model.MainTopImageModel;
import com.selvivik.antique.model.PageFilter;
import com.selvivik.antique.response.BaseResponse;
import com.selvivik.antique.response.GoodsResponse;
import com.selvivik.antique.utils.LogUtils;
import com.selvivik.antique.utils.UIUtils;
import com.selvivik.antique.widget.MyLinearLayoutManager;
import com.selvivik.antique.widget.XCRoundRectImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home pager shown as one tab of ControlTabFragment; it is also the click listener for each
 * shortcut bound in initView.
 */
public class TabMainPager extends ViewTabBasePager implements View.OnClickListener {

    /**
     * Prefix for the log lines written from the request callbacks.
     */
    private String TAG = TabMainPager.class.getSimpleName();

    /**
     * Created anew by each startScrollTask call; stopScrollTask shuts down only the one held here
     * at that moment.
     */
    private ScheduledExecutorService scheduledExecutorService;
    /**
     * Seven lists: two top rows, three recommended rows, the category strip and the goods list for
     * the chosen category.
     */
    private RecyclerView rc_top1, rc_top2, rl_product1, rl_product2, rl_product3, rc_product_type, rc_product_list;
    private LinearLayout ll_sign, ll_look, ll_exhibition, ll_search, ll_market;
    private TextView tv_more1, tv_more2, tv_more3;
    private ImageView iv_advertisment, iv_logo;
    private EditText et_search;
    /**
     * Banner pager; also the lock object that ScrollTask and onPageSelected share when they write
     * currentItem.
     */
    private ViewPager vp;
    private XCRoundRectImageView imageView;
    /**
     * Tab container used to switch tabs from the shortcuts; taken from MainActivity on the first
     * initData call and kept after that.
     */
    private ControlTabFragment ctf;

    //顶部轮播
    private MainTopAdapter mainTopAdapter1, mainTopAdapter2;
    /**
     * Filled by recommend types 1 and 2; each list object is the one handed to its adapter, so it
     * must be refilled in place rather than replaced.
     */
    private List<GoodsModel> goodsTopList1, goodsTopList2;
    /**
     * Banner entries from the last successful banner response; setHeadData reads them and builds
     * the image views from them.
     */
    private List<MainTopImageModel> mainTopImageModelList;
    /**
     * Views the pager reuses for its pages, indexed by the page position modulo the list size.
     */
    private List<ImageView> imageViews;
    /**
     * Dot views in use, one per banner entry; empty when there is one entry or the count is
     * outside 1 to 6.
     */
    private List<View> dots;
    private View v_dot0, v_dot1, v_dot2, v_dot3, v_dot4, v_dot5;
    /**
     * Index into dots of the dot drawn as focused, so onPageSelected can reset it before lighting
     * the next.
     */
    private int oldPosition = 0;
    /**
     * Banner page that the auto-scroll moves to next. ScrollTask moves it one page forward, and
     * user swipes also update it in onPageSelected, both under the lock on vp.
     */
    private int currentItem = 0;
    /**
     * Makes sure setHeadData starts only one scroll executor for the life of this pager, even if
     * the banner is set up again.
     */
    private boolean isopen = false;
    /**
     * Gate read by ScrollTask: true once scrolling starts, false while the user drags, true again
     * when message 2 arrives 2000 ms later.
     */
    private boolean isStart;
    /**
     * Last tapped goods item, shared by the goods click listeners and passed to GoodsInfoActivity
     * as the extra "goodsModel".
     */
    private GoodsModel goodsModel;
    /**
     * Search text read when the search shortcut is tapped.
     */
    private String goodsName;

    /**
     * Adapters for the three recommended rows, fed by types 3, 4 and 5.
     */
    private GoodsAdapter goodsAdapter1, goodsAdapter2, goodsAdapter3;
    private List<GoodsModel> goodsModelList1, goodsModelList2, goodsModelList3;

    /**
     * Created in initData before any request is sent, because the callbacks use it to convert
     * response data.
     */
    private Gson gson;

    //商品分类
    private MainBottomAdapter mainBottomAdapter;
    /**
     * Goods of the chosen category; cleared and refilled by each accepted category response.
     */
    private List<GoodsModel> goodsModelList4;
    private GoodsClassifyAdapter goodsClassifyAdapter;
    /**
     * Category strip entries; filled by getAllGoodsClassifyList, and each holds the chosen flag
     * its item draws.
     */
    private List<GoodsClassifyModel> goodsClassifyModelList;
    /**
     * The category chosen last; getGoodsClassListByFilter compares its id with the id of each
     * answer to drop answers for earlier choices.
     */
    private GoodsClassifyModel goodsClassifyModel;


    public TabMainPager(Context mContext) {
        super(mContext);
    }

    /**
     * Routes shortcut taps: sign and look open activities, and the others switch
     * ControlTabFragment to tab 1, 2 or 3. Nothing happens for a tab shortcut when ctf or the
     * pager it checks is null.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_sign:
                UIUtils.startActivity(new Intent(mContext, SignActivity.class));
                break;
            case R.id.ll_look:
                UIUtils.startActivity(new Intent(mContext, LookActivity.class));
                break;
            case R.id.ll_exhibition:
                if (ctf != null) {
                    if (ctf.getTabMinePager() != null) {
                        ctf.setChecked(1);
                        // mCurrentIndex gets the same number passed to setChecked; each tab
                        // shortcut does the same with its own index.
                        ControlTabFragment.mCurrentIndex = 1;
                    }
                }
                break;
            case R.id.tv_more1:
            case R.id.tv_more2:
            case R.id.tv_more3:
                if (ctf != null) {
                    if (ctf.getTabMarketPager() != null) {
                        ctf.setChecked(2);
                        ControlTabFragment.mCurrentIndex = 2;
                    }
                }
                break;
            case R.id.ll_search:
                // Read before the field is cleared below, so the typed query survives the clear.
                goodsName = et_search.getText().toString();
                if (ctf != null) {
                    if (ctf.getTabMarketPager() != null) {
                        et_search.setText("");
                        ctf.setChecked(2);
                        ControlTabFragment.mCurrentIndex = 2;
                        // An empty query still switches to the market tab but passes no name.
                        if (!TextUtils.isEmpty(goodsName)) {
                            ctf.getTabMarketPager().setGoodsName(goodsName);
                        }
                    }
                }
                break;
            case R.id.ll_market:
                if (ctf != null) {
                    if (ctf.getTabMarketPager() != null) {
                        ctf.setChecked(3);
                        ControlTabFragment.mCurrentIndex = 3;
                    }
                }
                break;
        }
    }

    /**
     * Inflates pager_main and binds each view field; initData uses these fields, so this must run
     * first.
     */
    @Override
    protected View initView() {
        View view = View.inflate(mContext, R.layout.pager_main, null);
        v_dot0 = view.findViewById(R.id.v_dot0);
        v_dot1 = view.findViewById(R.id.v_dot1);
        v_dot2 = view.findViewById(R.id.v_dot2);
        v_dot3 = view.findViewById(R.id.v_dot3);
        v_dot4 = view.findViewById(R.id.v_dot4);
        v_dot5 = view.findViewById(R.id.v_dot5);
        vp = view.findViewById(R.id.vp);

        rc_top1 = view.findViewById(R.id.rc_top1);
        rc_top2 = view.findViewById(R.id.rc_top2);
        rl_product1 = view.findViewById(R.id.rl_product1);
        rl_product2 = view.findViewById(R.id.rl_product2);
        rl_product3 = view.findViewById(R.id.rl_product3);
        rc_product_type = view.findViewById(R.id.rc_product_type);
        rc_product_list = view.findViewById(R.id.rc_product_list);

        ll_sign = view.findViewById(R.id.ll_sign);
        ll_look = view.findViewById(R.id.ll_look);

        ll_exhibition = view.findViewById(R.id.ll_exhibition);
        tv_more1 = view.findViewById(R.id.tv_more1);
        tv_more2 = view.findViewById(R.id.tv_more2);
        tv_more3 = view.findViewById(R.id.tv_more3);
        ll_search = view.findViewById(R.id.ll_search);
        et_search = view.findViewById(R.id.et_search);
        iv_logo = view.findViewById(R.id.iv_logo);
        ll_market = view.findViewById(R.id.ll_market);
        iv_advertisment = view.findViewById(R.id.iv_advertisment);
        // Eight views send their taps to onClick; the dot views and lists get no click listener
        // here.
        ll_sign.setOnClickListener(this);
        ll_look.setOnClickListener(this);
        ll_exhibition.setOnClickListener(this);
        tv_more1.setOnClickListener(this);
        tv_more2.setOnClickListener(this);
        tv_more3.setOnClickListener(this);
        ll_search.setOnClickListener(this);
        ll_market.setOnClickListener(this);
        return view;
    }

    /**
     * Gives each list an empty backing list and an adapter, then starts the requests: logo,
     * banner, advertisement, category list and the recommend chain from type 1. The requests run
     * asynchronously and can finish in any order, except within the chain, where each type waits
     * for the one before.
     */
    @Override
    public void initData() {
        if (ctf == null) {
            ctf = MainActivity.getCtf();
        }
        gson = new Gson();

        // Six strips use a horizontal MyLinearLayoutManager.
        MyLinearLayoutManager layout1 = new MyLinearLayoutManager(mContext);
        layout1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rc_top1.setLayoutManager(layout1);
        // Each list starts empty and is filled later by a callback; the adapter holds this same
        // object, so callbacks add to it and then notify.
        goodsTopList1 = new ArrayList<>();
        mainTopAdapter1 = new MainTopAdapter(R.layout.main_top_item, goodsTopList1);
        rc_top1.setAdapter(mainTopAdapter1);
        mainTopAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tap position indexes the list behind this adapter; the other goods listeners
                // do the same with their own lists.
                goodsModel = goodsTopList1.get(position);
                Intent intent = new Intent(mContext, GoodsInfoActivity.class);
                intent.putExtra("goodsModel", goodsModel);
                UIUtils.startActivity(intent);
            }
        });

        MyLinearLayoutManager layout2 = new MyLinearLayoutManager(mContext);
        layout2.setOrientation(LinearLayoutManager.HORIZONTAL);
        rc_top2.setLayoutManager(layout2);
        goodsTopList2 = new ArrayList<>();
        mainTopAdapter2 = new MainTopAdapter(R.layout.main_top_item, goodsTopList2);
        rc_top2.setAdapter(mainTopAdapter2);
        mainTopAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                goodsModel = goodsTopList2.get(position);
                Intent intent = new Intent(mContext, GoodsInfoActivity.class);
                intent.putExtra("goodsModel", goodsModel);
                UIUtils.startActivity(intent);
            }
        });

        MyLinearLayoutManager layout3 = new MyLinearLayoutManager(mContext);
        layout3.setOrientation(LinearLayoutManager.HORIZONTAL);
        rl_product1.setLayoutManager(layout3);
        goodsModelList1 = new ArrayList<>();
        goodsAdapter1 = new GoodsAdapter(R.layout.main_product_item, goodsModelList1);
        rl_product1.setAdapter(goodsAdapter1);
        goodsAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                goodsModel = goodsModelList1.get(position);
                Intent intent = new Intent(mContext, GoodsInfoActivity.class);
                intent.putExtra("goodsModel", goodsModel);
                UIUtils.startActivity(intent);
            }
        });

        MyLinearLayoutManager layout4 = new MyLinearLayoutManager(mContext);
        layout4.setOrientation(LinearLayoutManager.HORIZONTAL);
        rl_product2.setLayoutManager(layout4);
        goodsModelList2 = new ArrayList<>();
        goodsAdapter2 = new GoodsAdapter(R.layout.main_product_item, goodsModelList2);
        rl_product2.setAdapter(goodsAdapter2);
        goodsAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                goodsModel = goodsModelList2.get(position);
                Intent intent = new Intent(mContext, GoodsInfoActivity.class);
                intent.putExtra("goodsModel", goodsModel);
                UIUtils.startActivity(intent);
            }
        });

        MyLinearLayoutManager layout5 = new MyLinearLayoutManager(mContext);
        layout5.setOrientation(LinearLayoutManager.HORIZONTAL);
        rl_product3.setLayoutManager(layout5);
        goodsModelList3 = new ArrayList<>();
        goodsAdapter3 = new GoodsAdapter(R.layout.main_product_item, goodsModelList3);
        rl_product3.setAdapter(goodsAdapter3);
        goodsAdapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                goodsModel = goodsModelList3.get(position);
                Intent intent = new Intent(mContext, GoodsInfoActivity.class);
                intent.putExtra("goodsModel", goodsModel);
                UIUtils.startActivity(intent);
            }
        });

        //商品分类
        MyLinearLayoutManager layout6 = new MyLinearLayoutManager(mContext);
        layout6.setOrientation(LinearLayoutManager.HORIZONTAL);
        rc_product_type.setLayoutManager(layout6);
        goodsClassifyModelList = new ArrayList<>();
        goodsClassifyAdapter = new GoodsClassifyAdapter(R.layout.main_product_type_item, goodsClassifyModelList);
        rc_product_type.setAdapter(goodsClassifyAdapter);
        goodsClassifyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears each chosen flag, then sets the tapped one, so one category is marked as
                // chosen.
                goodsClassifyModel = goodsClassifyModelList.get(position);
                for (GoodsClassifyModel model : goodsClassifyModelList) {
                    model.setChoosed(false);
                }
                goodsClassifyModel.setChoosed(true);
                goodsClassifyAdapter.notifyDataSetChanged();
                // Each tap sends a new request, and the bottom list shows only the answer for the
                // category chosen last.
                getGoodsClassListByFilter(goodsClassifyModel.getId());
            }
        });
        goodsModelList4 = new ArrayList<>();
        mainBottomAdapter = new MainBottomAdapter(R.layout.main_product_list_item, goodsModelList4);
        rc_product_list.setAdapter(mainBottomAdapter);
        mainBottomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                goodsModel = goodsModelList4.get(position);
                Intent intent = new Intent(mContext, GoodsInfoActivity.class);
                intent.putExtra("goodsModel", goodsModel);
                UIUtils.startActivity(intent);
            }
        });

        //获取logo
        getParam();
        //获取banner
        getBanner();
        //获取advertisment
        getAdvertisement();
        //获取商品分类列表
        getAllGoodsClassifyList();
        //依次获取推荐类型1到5的商品
        getGoodsListByFilter(1);
    }

    //获取banner
    private void getBanner() {
        // The banner is fetched with the advertisement key "banner"; a failed call or a null body
        // leaves the banner as it was.
        RetrofitUtils.getInstance().getAdvertisement("banner").enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse baseResponse = response.body();
                LogUtils.e(TAG + "获取banner:" + baseResponse);
                if (baseResponse != null) {
                    if (baseResponse.isSuccess()) {
                        // getData is converted by writing it back to JSON and reading it as a
                        // typed list; the other callbacks use the same round trip.
                        mainTopImageModelList = gson.fromJson(gson.toJson(baseResponse.getData()), new TypeToken<List<MainTopImageModel>>() {
                        }.getType());
                        // A null list leaves the banner unset. An empty list still reaches
                        // setHeadData, which then sets no adapter.
                        if (mainTopImageModelList != null) {   //设置头数据
                            setHeadData();
                        }
                    } else {
                        // A refusal from the server is shown as a centred toast with the server's
                        // message.
                        UIUtils.showToastCenter(mContext, baseResponse.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                LogUtils.e(TAG + "获取banner错误:" + t.getMessage());
            }
        });
    }

    //获取advertisment
    private void getAdvertisement() {
        // Only the first entry of the advertisement list is shown; an empty list or an empty hash
        // key leaves iv_advertisment unchanged.
        RetrofitUtils.getInstance().getAdvertisement("advertisment").enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse baseResponse = response.body();
                LogUtils.e(TAG + "获取advertisment:" + baseResponse);
                if (baseResponse != null) {
                    if (baseResponse.isSuccess()) {
                        List<MainTopImageModel> modelList = gson.fromJson(gson.toJson(baseResponse.getData()), new TypeToken<List<MainTopImageModel>>() {
                        }.getType());
                        if (modelList != null && modelList.size() > 0) {
                            MainTopImageModel model = modelList.get(0);
                            if (!TextUtils.isEmpty(model.getHashKey())) {
                                // The image URL is a fixed base followed by the entry's hash key,
                                // the same scheme as the logo and the banner.
                                String url = "http://files.example/" + model.getHashKey();
                                Picasso.get().load(url).into(iv_advertisment);
                            }
                        }
                    } else {
                        UIUtils.showToastCenter(mContext, baseResponse.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                LogUtils.e(TAG + "获取advertisment错误:" + t.getMessage());
            }
        });
    }

    //获取logo
    private void getParam() {
        // Asks for the parameter logo_hash and loads the image it names into iv_logo.
        RetrofitUtils.getInstance().getParam("logo_hash").enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse baseResponse = response.body();
                LogUtils.e(TAG + "获取首页logo:" + baseResponse);
                if (baseResponse != null) {
                    if (baseResponse.isSuccess()) {
                        // The data is cast straight to String, so data of any other type throws
                        // ClassCastException in this callback.
                        String hashKey = (String) baseResponse.getData();
                        if (!TextUtils.isEmpty(hashKey)) {
                            String url = "http://files.example/" + hashKey;
                            Picasso.get().load(url).into(iv_logo);
                        }
                    } else {
                        UIUtils.showToastCenter(mContext, baseResponse.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                LogUtils.e(TAG + "获取首页logo错误:" + t.getMessage());
            }
        });
    }

    //获取商品列表(分类)
    private void getGoodsClassListByFilter(final int id) {
        // Requests page 1 of up to 100 goods of one category in ascending order; the id is sent as
        // a string under classifyId.
        PageFilter filter = new PageFilter();
        HashMap<String, Object> params = new HashMap<>();
        params.put("classifyId", String.valueOf(id));
        filter.setParams(params);
        filter.setOrderType("asc");
        filter.setPageNum(1);
        filter.setPageSize(100);
        RetrofitUtils.getInstance().getGoodsListByFilter(filter).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse baseResponse = response.body();
                LogUtils.e(TAG + "获取分类商品列表:" + baseResponse);
                // An answer for a category other than the one chosen last is dropped.
                if (goodsClassifyModel != null && goodsClassifyModel.getId() != id) {
                    return;
                }
                if (baseResponse != null) {
                    if (baseResponse.isSuccess()) {
                        // A null GoodsResponse leaves the list untouched; the adapter is notified
                        // only after a refill.
                        GoodsResponse goodsResponse = gson.fromJson(gson.toJson(baseResponse.getData()), GoodsResponse.class);
                        if (goodsResponse != null) {
                            List<GoodsModel> result = goodsResponse.getResultList();
                            // Clearing first makes each answer replace the list; a null result
                            // list leaves it empty. A failed call or a refusal keeps the old
                            // goods.
                            goodsModelList4.clear();
                            if (result != null) {
                                goodsModelList4.addAll(result);
                            }
                            mainBottomAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                LogUtils.e(TAG + "获取分类商品列表错误:" + t.getMessage());
            }
        });
    }

    //获取商品
    private void getGoodsListByFilter(int type) {
        // Requests page 1 of up to 100 goods of one recommend type; the callback puts the answer
        // into the strip for that type and then asks for the next type.
        PageFilter filter = new PageFilter();
        HashMap<String, Object> params = new HashMap<>();
        params.put("recommendType", String.valueOf(type));
        filter.setParams(params);
        filter.setOrderType("asc");
        filter.setPageNum(1);
        filter.setPageSize(100);

        RetrofitUtils.getInstance().getGoodsListByFilter(filter).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse baseResponse = response.body();
                LogUtils.e(TAG + ",分页查询商品列表:" + baseResponse);
                if (baseResponse != null) {
                    if (baseResponse.isSuccess()) {
                        GoodsResponse goodsResponse = gson.fromJson(gson.toJson(baseResponse.getData()), GoodsResponse.class);
                        if (goodsResponse != null) {
                            List<GoodsModel> result = goodsResponse.getResultList();
                            // A null body, refusal, null GoodsResponse, null result list or failed
                            // call ends the chain: if type 3 fails, types 4 and 5 are never
                            // requested.
                            if (result != null) {
                                //每类加载完后再请求下一类
                                switch (type) {
                                    case 1:
                                        // Items are appended, not replaced, so running the chain
                                        // again would add the same goods a second time.
                                        goodsTopList1.addAll(result);
                                        mainTopAdapter1.notifyDataSetChanged();
                                        getGoodsListByFilter(2);
                                        break;
                                    case 2:
                                        goodsTopList2.addAll(result);
                                        mainTopAdapter2.notifyDataSetChanged();
                                        getGoodsListByFilter(3);
                                        break;
                                    case 3:
                                        goodsModelList1.addAll(result);
                                        goodsAdapter1.notifyDataSetChanged();
                                        getGoodsListByFilter(4);
                                        break;
                                    case 4:
                                        goodsModelList2.addAll(result);
                                        goodsAdapter2.notifyDataSetChanged();
                                        getGoodsListByFilter(5);
                                        break;
                                    case 5:
                                        goodsModelList3.addAll(result);
                                        goodsAdapter3.notifyDataSetChanged();
                                        // Type 5 is the last link and requests nothing more.
                                        break;
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // The same log label is used for the failure of every type.
                LogUtils.e(TAG + ",新手专享:" + t.getMessage());
            }
        });
    }

    //获取商品分类列表
    private void getAllGoodsClassifyList() {
        // Fills the category strip, marks the first category as chosen and loads its goods.
        RetrofitUtils.getInstance().getAllGoodsClassifyList().enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse baseResponse = response.body();
                LogUtils.e(TAG + ",获取商品分类列表:" + baseResponse);
                // A null body or a refusal opens LoginActivity instead of showing a toast; a
                // failed call is only logged.
                if (baseResponse != null && baseResponse.isSuccess()) {
                    List<GoodsClassifyModel> list = gson.fromJson(gson.toJson(baseResponse.getData()), new TypeToken<List<GoodsClassifyModel>>() {
                    }.getType());
                    if (list != null && !list.isEmpty()) {
                        goodsClassifyModelList.addAll(list);
                        // The first category is flagged and stored in goodsClassifyModel before
                        // its request goes out, so the id check in getGoodsClassListByFilter
                        // accepts its answer.
                        goodsClassifyModelList.get(0).setChoosed(true);
                        goodsClassifyModel = goodsClassifyModelList.get(0);
                        goodsClassifyAdapter.notifyDataSetChanged();
                        //获取第一项数据
                        getGoodsClassListByFilter(goodsClassifyModelList.get(0).getId());
                    }
                } else {
                    UIUtils.startActivity(new Intent(mContext, LoginActivity.class));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                LogUtils.e(TAG + ",获取商品分类列表错误:" + t.getMessage());
            }
        });
    }

    //设置头部数据
    public void setHeadData() {
        //初始化显示的图片集合
        imageViews = new ArrayList<>();
        // One image view is built per banner entry, in server order. One or two entries are built
        // three times over, so the three pages the pager holds at once never share a view.
        int count = mainTopImageModelList.size() < 3 ? mainTopImageModelList.size() * 3 : mainTopImageModelList.size();
        // For 2 entries count is 6, so i runs from 0 to 5.
        for (int i = 0; i < count; i++) {
            imageView = new XCRoundRectImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // i modulo the entry count picks the entry, so with 2 entries the views show entries
            // 0, 1, 0, 1, 0, 1.
            String url = "http://files.example/" + mainTopImageModelList.get(i % mainTopImageModelList.size()).getHashKey();
            // Each image is resized to 351 by 122 dp, converted to pixels, and centre-cropped;
            // loading_banner is shown while the image loads and on error.
            Picasso.get().load(url)
                    .resize(UIUtils.dip2px(351), UIUtils.dip2px(122))
                    .centerCrop()
                    .placeholder(R.mipmap.loading_banner)
                    .error(R.mipmap.loading_banner)
                    .into(imageView);
            imageViews.add(imageView);
            LogUtils.e("加图" + mainTopImageModelList.size() + "imageViews:" + imageViews.size());
        }

        dots = new ArrayList<>();
        // Picks dot views by entry count. With 1 entry all six are hidden and none is used; with 2
        // to 6 the first that many are used and the rest hidden. Any other count uses no dots and
        // changes no visibility.
        switch (mainTopImageModelList.size()) {
            case 1:
                v_dot0.setVisibility(View.GONE);
                v_dot1.setVisibility(View.GONE);
                v_dot2.setVisibility(View.GONE);
                v_dot3.setVisibility(View.GONE);
                v_dot4.setVisibility(View.GONE);
                v_dot5.setVisibility(View.GONE);
                break;
            case 2:
                dots.add(v_dot0);
                dots.add(v_dot1);
                v_dot2.setVisibility(View.GONE);
                v_dot3.setVisibility(View.GONE);
                v_dot4.setVisibility(View.GONE);
                v_dot5.setVisibility(View.GONE);
                break;
            case 3:
                dots.add(v_dot0);
                dots.add(v_dot1);
                dots.add(v_dot2);
                v_dot3.setVisibility(View.GONE);
                v_dot4.setVisibility(View.GONE);
                v_dot5.setVisibility(View.GONE);
                break;
            case 4:
                dots.add(v_dot0);
                dots.add(v_dot1);
                dots.add(v_dot2);
                dots.add(v_dot3);
                v_dot4.setVisibility(View.GONE);
                v_dot5.setVisibility(View.GONE);
                break;
            case 5:
                dots.add(v_dot0);
                dots.add(v_dot1);
                dots.add(v_dot2);
                dots.add(v_dot3);
                dots.add(v_dot4);
                v_dot5.setVisibility(View.GONE);
                break;
            case 6:
                dots.add(v_dot0);
                dots.add(v_dot1);
                dots.add(v_dot2);
                dots.add(v_dot3);
                dots.add(v_dot4);
                dots.add(v_dot5);
                break;
        }

        // With no images no adapter is set, but the listener is still set and the scroll task
        // still starts if it is not yet open; ScrollTask checks the size.
        if (imageViews.size() > 0) {
            vp.setAdapter(new MyAdapter());
        }
        // The listener keeps the dots and currentItem in step with the page shown.
        vp.setOnPageChangeListener(new MyPageChangeListener());
        // currentItem starts at 0, and page 0 shows the first image.
        vp.setCurrentItem(currentItem);
        if (!isopen) {
            LogUtils.e("开");
            // Started only after imageViews is assigned, so ScrollTask never reads a null list.
            startScrollTask();
            isopen = true;
        }
    }

    /**
     * Presents a long run of pages over a few reused image views, so the banner keeps moving
     * forward while each position maps onto one of those views.
     */
    private class MyAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // A fixed count of 10000 pages; instantiateItem wraps each position onto imageViews,
            // so the count does not depend on the number of images.
            return 10000;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Maps a pager position onto an image index the same way the dots do. With 3 images,
            // positions 0, 1, 2 and 3 show images 0, 1, 2 and 0.
            position = position % imageViews.size();
            ImageView imageView = imageViews.get(position);
            View view = imageView;
            // A view can still sit in the container from an earlier page, because destroyItem
            // removes nothing; it is detached first, because addView on a view that has a parent
            // throws IllegalStateException.
            ViewParent viewParent = view.getParent();
            if (viewParent != null) {
                ViewGroup parent = (ViewGroup) viewParent;
                parent.removeView(view);
            }
            container.addView(view);
            return view;
        }

        /**
         * Views are kept, not removed, so instantiateItem can attach them again.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {
        }

        /**
         * No pager state is saved, and restoreState ignores what it is given.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }

        /**
         * Empty overrides of the update hooks that take a View.
         */
        @Override
        public void startUpdate(View container) {
        }

        @Override
        public void finishUpdate(View container) {
        }

    }

    /**
     * Sets isStart and schedules ScrollTask on a new single-thread executor: first run after 1
     * second, then every 10 seconds.
     */
    public void startScrollTask() {
        isStart = true;
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        scheduledExecutorService.scheduleAtFixedRate(new ScrollTask(), 1, 10, TimeUnit.SECONDS);
    }

    public void stopScrollTask() {
        if (scheduledExecutorService != null) {
            // shutdown lets no further runs start; isopen stays true, so setHeadData will not
            // start it again.
            scheduledExecutorService.shutdown();
        }
    }

    /**
     * Runs on the executor thread and touches no view: it only moves currentItem and posts message
     * 1, leaving the page change to myTabHandler.
     */
    private class ScrollTask implements Runnable {

        @Override
        public void run() {
            synchronized (vp) {
                // Without images there is nothing to scroll yet.
                if (isStart && imageViews.size() > 0) {
                    // Always one page forward: MyAdapter maps each page onto an image, so the loop
                    // never runs backwards.
                    currentItem = currentItem + 1;
                    // Handler case 1 shows currentItem; the onPageSelected call that follows
                    // writes the same value back.
                    myTabHandler.sendEmptyMessage(1);
                }
            }
        }
    }

    private class MyPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
            // Touching the banner pauses the auto-scroll.
            if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                // Clearing isStart makes ScrollTask skip its runs until message 2 sets it again.
                isStart = false;
                Message msg = new Message();
                msg.what = 2;
                // Each drag posts its own message, so scrolling resumes 2000 ms after the first
                // drag even if another drag began since; the next page move then comes on the next
                // 10-second run.
                myTabHandler.sendMessageDelayed(msg, 2000);
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int position) {
            // The auto-scroll goes on from the page shown; ScrollTask writes it too.
            synchronized (vp) {
                currentItem = position;
            }
            // With no dots, as with a single image, the dots are not updated.
            if (dots.size() > 0) {
                // The dot lit before is reset first, so one dot is focused at a time.
                dots.get(oldPosition).setBackgroundResource(R.drawable.dot_normal);
                // The dot index is the position modulo the dot count. With 3 images, page 4
                // lights dot 1.
                dots.get(position % dots.size()).setBackgroundResource(R.drawable.dot_focused);
                // With 2 entries there are 6 views and 2 dots: page 4 shows view 4, which is entry
                // 0, and lights dot 0. The dot matches the image because 6 is a multiple of 2.
                oldPosition = position % dots.size();
            }
        }
    }

    //1：切换到当前轮播页，2：恢复自动轮播
    private ViewTabBasePager.MyTabHandler myTabHandler = new ViewTabBasePager.MyTabHandler(this) {
        // Messages come from ScrollTask (1) and the drag listener (2); super.handleMessage runs
        // first for every message.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    vp.setCurrentItem(currentItem);
                    break;
                case 2:
                    isStart = true;
                    break;
            }
        }
    };
}
