/*
 * Shows one goods item: it reads a goods model from the launching intent, builds an image banner
 * from that model's image list, then fetches the full details and the recent purchase records over
 * Retrofit and fills the views from the responses. The buttons toggle the favorite, add one unit
 * to the cart, open the cart, or open a contact dialog whose callbacks copy text to the clipboard.
 * A single-thread scheduled executor runs ScrollTask, which advances currentItem and posts to
 * bannerHandler, and the handler changes the page on the main thread. A user drag clears isStart,
 * which pauses that cycle for two seconds. The favorite flag and stock count from the latest
 * details response decide what the favorite and buy buttons do.
 */
package com.selvivik.antique.activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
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
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.selvivik.antique.R;
import com.selvivik.antique.adapter.GoodsPurchaseHistoryAdapter;
import com.selvivik.antique.http.RetrofitUtils;
import com.selvivik.antique.model.GoodsModel;
import com.selvivik.antique.model.GoodsPurchaseHistoryModel;
import com.selvivik.antique.model.ShoppingCartModel;
import com.selvivik.antique.response.BaseResponse;
import com.selvivik.antique.utils.DialogUtils;
import com.selvivik.antique.utils.LogUtils;
import com.selvivik.antique.utils.UIUtils;
import com.selvivik.antique.widget.MyLinearLayoutManager;
import com.selvivik.antique.widget.MyWebView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the contact dialog's copy callbacks, so DialogUtils.createTelephoneDialog can pass
 * this activity as both the context and the receiver of the copy actions.
 */
public class GoodsInfoActivity extends BaseActivity implements DialogUtils.CopyTelephoneCallback {
    /**
     * ButterKnife fills these views from activity_goods_info, so they may be used only after the
     * layout is set, which initView does before calling initData.
     */
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_shopping_cart)
    LinearLayout ll_shopping_cart;
    @BindView(R.id.wv_info)
    MyWebView wv_info;
    @BindView(R.id.rc_history)
    RecyclerView rc_history;
    @BindView(R.id.iv_favorite)
    ImageView iv_favorite;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.tv_recommend_type)
    TextView tv_recommend_type;
    @BindView(R.id.tv_show)
    TextView tv_show;
    @BindView(R.id.ll_customer_service)
    LinearLayout ll_customer_service;
    @BindView(R.id.ll_favorite)
    LinearLayout ll_favorite;
    @BindView(R.id.tv_buy)
    TextView tv_buy;
    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * Eight fixed indicator dots, which caps the banner's dot display at eight images; setHeadData
     * hides the ones beyond the image count.
     */
    @BindView(R.id.v_dot0)
    View v_dot0;
    @BindView(R.id.v_dot1)
    View v_dot1;
    @BindView(R.id.v_dot2)
    View v_dot2;
    @BindView(R.id.v_dot3)
    View v_dot3;
    @BindView(R.id.v_dot4)
    View v_dot4;
    @BindView(R.id.v_dot5)
    View v_dot5;
    @BindView(R.id.v_dot6)
    View v_dot6;
    @BindView(R.id.v_dot7)
    View v_dot7;
    private String TAG = GoodsInfoActivity.class.getSimpleName();
    /**
     * Starts as the intent extra, which has at least an id for the requests, and is replaced by
     * the parsed server copy after each successful details response.
     */
    private GoodsModel goodsModel;
    private Gson gson;
    private Dialog loadingDialog;
    private GoodsPurchaseHistoryAdapter goodsPurchaseHistoryAdapter;
    private List<GoodsPurchaseHistoryModel> goodsPurchaseHistoryModelList;
    /**
     * Mirrors the server favorite state. The click handler reads it to choose between removing and
     * adding, and it changes only on a successful response.
     */
    private boolean isFavorite;
    /**
     * Stock from the last details response. It stays 0 until that response arrives, so buy is
     * refused before the details have loaded.
     */
    private int goodsTotal;

    //顶部头
    private List<String> topImgs;
    /**
     * Dots in image order. The list is left empty for one image or for any count outside 2 to 8,
     * and onPageSelected then skips highlighting.
     */
    private List<View> dots;
    /**
     * Holds only the last view that setHeadData created.
     */
    private ImageView imageView;
    /**
     * Banner pages in image order. Both the adapter and the dot logic take pager positions modulo
     * its size.
     */
    private List<ImageView> imageViews;
    /**
     * Written by ScrollTask on the executor thread and by onPageSelected on the main thread, both
     * holding the lock on vp.
     */
    private volatile int currentItem = 0;
    /**
     * Created once by startScrollTask and shut down in onDestroy.
     */
    private ScheduledExecutorService scheduledExecutorService;
    /**
     * Pause flag for auto-scroll. It is read on the executor thread and written on the main
     * thread, so it is volatile.
     */
    private volatile boolean isStart;
    private boolean scrollTaskStarted = false;
    /**
     * Index of the currently highlighted dot, so onPageSelected can reset it before highlighting
     * the new one.
     */
    private int oldPosition = 0;
    /**
     * Request code for the cart screen; onActivityResult refreshes the details when it comes back.
     */
    private int GO_TO_SHOPPING_CART = 100;

    /**
     * Sets the inflated layout as the content before initData, because initData uses the bound
     * views; the same view is returned to the caller.
     */
    @Override
    protected View initView() {
        View view = View.inflate(this, R.layout.activity_goods_info, null);
        setContentView(view);
        initData();
        return view;
    }

    /**
     * Order matters here. The dialog, Gson and the history adapter must exist before the network
     * calls that use them, and the banner is built from the intent data before the details request
     * replaces goodsModel. Nothing after the parse runs when the intent carries no goods model.
     */
    private void initData() {
        tv_title.setText("商品详情");
        gson = new Gson();
        loadingDialog = DialogUtils.createLoadDialog(this, true);
        // On API 21 and up, lets the description WebView keep third-party cookies.
        if (Build.VERSION.SDK_INT >= 21) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(wv_info, true);
            wv_info.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        wv_info.getSettings().setLoadWithOverviewMode(true);
        wv_info.getSettings().setJavaScriptEnabled(true);
        // Applies the software layer on every API level, not only inside the version check above.
        wv_info.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        goodsPurchaseHistoryModelList = new ArrayList<>();
        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rc_history.setLayoutManager(linearLayoutManager);
        // The adapter holds this same list, so the history callback can add to it and call
        // notifyDataSetChanged without building a new adapter.
        goodsPurchaseHistoryAdapter = new GoodsPurchaseHistoryAdapter(R.layout.goods_purchase_history_item, goodsPurchaseHistoryModelList);
        rc_history.setAdapter(goodsPurchaseHistoryAdapter);
        goodsModel = getIntent().getParcelableExtra("goodsModel");
        if (goodsModel != null) {
            String goodsHashList = goodsModel.getGoodsHashList();
            topImgs = new ArrayList<>();
            if (!TextUtils.isEmpty(goodsHashList)) {
                try {
                    topImgs = gson.fromJson(goodsHashList, new TypeToken<List<String>>() {
                    }.getType());
                } catch (Exception e) {
                    // Fallback when the image list is not plain JSON: the first and last
                    // characters are dropped and the rest is parsed again, for a JSON array that
                    // is wrapped in one extra character at each end.
                    goodsHashList = goodsHashList.substring(1, goodsHashList.length() - 1);
                    topImgs = gson.fromJson(goodsHashList, new TypeToken<List<String>>() {
                    }.getType());
                }
            }
            // The banner is built from the intent's image list only; the later details response
            // does not rebuild it.
            setHeadData();
            getGoodsInfo();
            getGoodsPurchaseHistoryList();
        }
    }

    /**
     * Loads the recent purchase records into the list below the details. Failures are only logged.
     */
    private void getGoodsPurchaseHistoryList() {
        RetrofitUtils.getInstance().getGoodsPurchaseHistoryList(goodsModel.getId()).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse baseResponse = response.body();
                LogUtils.e(TAG + ",获取商品最近购买记录：" + baseResponse);
                if (baseResponse != null) {
                    if (baseResponse.isSuccess()) {
                        // The response data is turned back into JSON and parsed again, so Gson can
                        // map the generic data into typed records.
                        List<GoodsPurchaseHistoryModel> goodsPurchaseHistoryModels = gson.fromJson(gson.toJson(baseResponse.getData()), new TypeToken<List<GoodsPurchaseHistoryModel>>() {
                        }.getType());
                        if (goodsPurchaseHistoryModels != null) {
                            goodsPurchaseHistoryModelList.addAll(goodsPurchaseHistoryModels);
                            goodsPurchaseHistoryAdapter.notifyDataSetChanged();
                            ViewGroup.LayoutParams layoutParams = rc_history.getLayoutParams();
                            // Sizes the list to 58dp per row, with at most three rows showing: 2
                            // records give 116dp, and 5 records give 174dp.
                            if (goodsPurchaseHistoryModelList.size() > 3) {
                                layoutParams.height = UIUtils.dip2px(58 * 3);
                            } else {
                                layoutParams.height = UIUtils.dip2px(58 * goodsPurchaseHistoryModelList.size());
                            }
                            rc_history.setLayoutParams(layoutParams);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                LogUtils.e(TAG + ",获取商品最近购买记录错误：" + t.getMessage());
            }
        });
    }


    /**
     * Fetches the full details behind the loading dialog. It is called from initData and again
     * when the cart screen returns, so each call refreshes the price, favorite, stock, labels and
     * description.
     */
    private void getGoodsInfo() {
        loadingDialog.show();
        RetrofitUtils.getInstance().getGoodsInfo(goodsModel.getId()).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                // Dismissed first so that every response branch closes the dialog; onFailure
                // dismisses it as well.
                loadingDialog.dismiss();
                BaseResponse baseResponse = response.body();
                LogUtils.e(TAG + ",获取商品详情：" + baseResponse);
                if (baseResponse != null) {
                    if (baseResponse.isSuccess()) {
                        // Replaces the intent's model, so later clicks use the server's id, price
                        // and stock.
                        goodsModel = gson.fromJson(gson.toJson(baseResponse.getData()), GoodsModel.class);
                        if (goodsModel != null) {
                            if (goodsModel.getCurrentPrice() != null) {
                                tv_price.setText(goodsModel.getCurrentPrice().toString());
                            }
                            // A null favorite value counts as not favorite.
                            if (goodsModel.getFavorite() != null && goodsModel.getFavorite()) {
                                isFavorite = true;
                                iv_favorite.setImageResource(R.mipmap.spxq_sc_c);
                            } else {
                                isFavorite = false;
                                iv_favorite.setImageResource(R.mipmap.spxq_sc_w);
                            }
                            if (!TextUtils.isEmpty(goodsModel.getGoodsName())) {
                                tv_goods_name.setText(goodsModel.getGoodsName());
                            }
                            goodsTotal = goodsModel.getGoodsTotal();
                            tv_total.setText(String.valueOf(goodsTotal));
                            // Recommend type codes 0 to 5 each set a fixed label; any other code
                            // leaves the label as it was.
                            switch (goodsModel.getRecommendType()) {
                                case 0:
                                    tv_recommend_type.setText("不推荐");
                                    break;
                                case 1:
                                    tv_recommend_type.setText("新手专享");
                                    break;
                                case 2:
                                    tv_recommend_type.setText("用户喜爱");
                                    break;
                                case 3:
                                    tv_recommend_type.setText("大师推荐");
                                    break;
                                case 4:
                                    tv_recommend_type.setText("中国书画");
                                    break;
                                case 5:
                                    tv_recommend_type.setText("油画西画");
                                    break;
                                default:
                                    break;
                            }
                            tv_show.setText("目前已有" + goodsModel.getBuyTotal() + "人在拼团");
                            if (!TextUtils.isEmpty(goodsModel.getRemark())) {
                                // The description is HTML rendered with a null base URL.
                                wv_info.loadDataWithBaseURL(null, goodsModel.getRemark(), "text/html", "UTF-8", null);
                                wv_info.setWebViewClient(new WebViewClient() {
                                    @Override
                                    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                                        // 证书错误时不加载页面内容
                                        handler.cancel();
                                    }

                                    // Loads clicked links inside the same WebView, and returning
                                    // true stops the system from handling them.
                                    @Override
                                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                        wv_info.loadUrl(url);
                                        return true;
                                    }
                                });
                            }
                        }
                    } else {
                        UIUtils.showToastCenter(GoodsInfoActivity.this, baseResponse.getMsg());
                    }
                } else {
                    // An empty response body sends the user to the login screen and closes this
                    // one.
                    UIUtils.startActivity(new Intent(GoodsInfoActivity.this, LoginActivity.class));
                    finish();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                LogUtils.e(TAG + ",获取商品详情错误：" + t.getMessage());
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is ignored; any return carrying the cart request code triggers a fresh
        // details request.
        if (requestCode == GO_TO_SHOPPING_CART) {
            getGoodsInfo();
        }
    }

    /**
     * A single handler for all the bottom and title bar buttons, dispatched by view id.
     */
    @OnClick({R.id.ll_back, R.id.ll_favorite, R.id.tv_buy, R.id.ll_shopping_cart, R.id.ll_customer_service})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_favorite:
                if (isFavorite) {
                    delFavoriteGoods();
                } else {
                    addFavoriteGoods();
                }
                break;
            case R.id.tv_buy:
                // Uses the stock from the last details response; with 0 or less, only a toast is
                // shown and no request is sent.
                if (goodsTotal <= 0) {
                    UIUtils.showToastCenter(this, "库存不足");
                    return;
                }
                addShoppingCart();
                break;
            case R.id.ll_shopping_cart:
                // Starts the cart screen with the cart request code, then calls setFinish.
                UIUtils.startActivityForResult(new Intent(this, ShoppingCartActivity.class), GO_TO_SHOPPING_CART);
                setFinish();
                break;
            case R.id.ll_customer_service:
                DialogUtils.createTelephoneDialog(this, this);
                break;
        }
    }

    /**
     * Sends one unit of this goods to the cart, at the price from the details response. Only on
     * success does it open the cart screen the same way the cart button does; a failure or an
     * unsuccessful body is only logged.
     */
    private void addShoppingCart() {
        ShoppingCartModel shoppingCartModel = new ShoppingCartModel();
        shoppingCartModel.setGoodsId(goodsModel.getId());
        shoppingCartModel.setGoodsCount(1);
        shoppingCartModel.setOriginalPrice(goodsModel.getCurrentPrice());
        RetrofitUtils.getInstance().addShoppingCart(shoppingCartModel).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse baseResponse = response.body();
                LogUtils.e(TAG + ",添加购物车：" + baseResponse);
                if (baseResponse != null) {
                    if (baseResponse.isSuccess()) {
                        UIUtils.startActivityForResult(new Intent(GoodsInfoActivity.this, ShoppingCartActivity.class), GO_TO_SHOPPING_CART);
                        setFinish();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                LogUtils.e(TAG + ",添加购物车错误：" + t.getMessage());
            }
        });
    }

    /**
     * Removes the favorite on the server; the icon and the flag change only when the response
     * reports success.
     */
    private void delFavoriteGoods() {
        RetrofitUtils.getInstance().delFavoriteGoods(goodsModel.getId()).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse baseResponse = response.body();
                LogUtils.e(TAG + ",删除收藏：" + baseResponse);
                if (baseResponse != null) {
                    if (baseResponse.isSuccess()) {
                        isFavorite = false;
                        iv_favorite.setImageResource(R.mipmap.spxq_sc_w);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                LogUtils.e(TAG + ",删除收藏错误：" + t.getMessage());
            }
        });
    }

    /**
     * Counterpart of delFavoriteGoods: on success it sets the flag and shows the filled icon.
     */
    private void addFavoriteGoods() {
        RetrofitUtils.getInstance().addFavoriteGoods(goodsModel.getId()).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse baseResponse = response.body();
                LogUtils.e(TAG + ",添加收藏：" + baseResponse);
                if (baseResponse != null) {
                    if (baseResponse.isSuccess()) {
                        isFavorite = true;
                        iv_favorite.setImageResource(R.mipmap.spxq_sc_c);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                LogUtils.e(TAG + ",添加收藏失败：" + t.getMessage());
            }
        });
    }

    /**
     * Fired every 10 seconds by the executor. The lock on vp makes its read, increment and write
     * of currentItem atomic with the write in onPageSelected.
     */
    private class ScrollTask implements Runnable {

        public void run() {
            synchronized (vp) {
                if (isStart) {
                    // Runs on the executor thread, so it only advances the index and leaves the
                    // page change to bannerHandler. With 3 images, index 2 wraps to 0.
                    currentItem = (currentItem + 1) % imageViews.size();
                    bannerHandler.sendEmptyMessage(1);
                }
            }
        }

    }

    /**
     * Builds one ImageView per image name, chooses which dots to show from the image count, wires
     * the pager and starts auto-scroll.
     */
    public void setHeadData() {
        imageViews = new ArrayList<>();
        for (int i = 0; i < topImgs.size(); i++) {
            imageView = new ImageView(GoodsInfoActivity.this);

            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Each image name is appended to a fixed file host path and loaded at 375 by 210 dp,
            // centre-cropped, with the same placeholder used for loading and for errors.
            Picasso.get().load("http://file.shop.example/" + topImgs.get(i))
                    .resize(UIUtils.dip2px(375), UIUtils.dip2px(210))
                    .centerCrop()
                    .placeholder(R.mipmap.loading_banner)
                    .error(R.mipmap.loading_banner).into(imageView);
            imageViews.add(imageView);
        }
        dots = new ArrayList<>();
        // Counts 2 to 8 add that many dots and hide the rest. A count of 1 hides all dots and adds
        // none, and any other count leaves the dots list empty and the dot views untouched.
        switch (topImgs.size()) {
            case 8:
                dots.add(v_dot0);
                dots.add(v_dot1);
                dots.add(v_dot2);
                dots.add(v_dot3);
                dots.add(v_dot4);
                dots.add(v_dot5);
                dots.add(v_dot6);
                dots.add(v_dot7);
                break;
            case 7:
                dots.add(v_dot0);
                dots.add(v_dot1);
                dots.add(v_dot2);
                dots.add(v_dot3);
                dots.add(v_dot4);
                dots.add(v_dot5);
                dots.add(v_dot6);
                v_dot7.setVisibility(View.GONE);
                break;
            case 6:
                dots.add(v_dot0);
                dots.add(v_dot1);
                dots.add(v_dot2);
                dots.add(v_dot3);
                dots.add(v_dot4);
                dots.add(v_dot5);
                v_dot6.setVisibility(View.GONE);
                v_dot7.setVisibility(View.GONE);
                break;
            case 5:
                dots.add(v_dot0);
                dots.add(v_dot1);
                dots.add(v_dot2);
                dots.add(v_dot3);
                dots.add(v_dot4);
                v_dot5.setVisibility(View.GONE);
                v_dot6.setVisibility(View.GONE);
                v_dot7.setVisibility(View.GONE);
                break;
            case 4:
                dots.add(v_dot0);
                dots.add(v_dot1);
                dots.add(v_dot2);
                dots.add(v_dot3);
                v_dot4.setVisibility(View.GONE);
                v_dot5.setVisibility(View.GONE);
                v_dot6.setVisibility(View.GONE);
                v_dot7.setVisibility(View.GONE);
                break;
            case 3:
                dots.add(v_dot0);
                dots.add(v_dot1);
                dots.add(v_dot2);
                v_dot3.setVisibility(View.GONE);
                v_dot4.setVisibility(View.GONE);
                v_dot5.setVisibility(View.GONE);
                v_dot6.setVisibility(View.GONE);
                v_dot7.setVisibility(View.GONE);
                break;
            case 2:
                dots.add(v_dot0);
                dots.add(v_dot1);
                v_dot2.setVisibility(View.GONE);
                v_dot3.setVisibility(View.GONE);
                v_dot4.setVisibility(View.GONE);
                v_dot5.setVisibility(View.GONE);
                v_dot6.setVisibility(View.GONE);
                v_dot7.setVisibility(View.GONE);
                break;
            case 1:
                v_dot0.setVisibility(View.GONE);
                v_dot1.setVisibility(View.GONE);
                v_dot2.setVisibility(View.GONE);
                v_dot3.setVisibility(View.GONE);
                v_dot4.setVisibility(View.GONE);
                v_dot5.setVisibility(View.GONE);
                v_dot6.setVisibility(View.GONE);
                v_dot7.setVisibility(View.GONE);
                break;
        }

        // The adapter divides positions by the image count, so with no images it is not set.
        if (imageViews.size() > 0) {
            vp.setAdapter(new MyAdapter());
        }
        // The listener is set whatever the image count; its dot work is guarded by the dots size
        // check.
        vp.setOnPageChangeListener(new MyPageChangeListener());
        // With a fresh activity, currentItem is 0, so the banner opens on the first image.
        vp.setCurrentItem(currentItem);
        // Only the first call starts the executor, so calling setHeadData again does not add a
        // second scroll timer.
        if (!scrollTaskStarted) {
            LogUtils.e("开");
            startScrollTask();
            scrollTaskStarted = true;
        }
    }

    /**
     * Copies the phone number chosen in the contact dialog and confirms it with a toast; copyQQ
     * and copyWx below do the same for their values.
     */
    @Override
    public void copyTel(String tel) {
        ClipboardManager clip = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clip.setPrimaryClip(ClipData.newPlainText("Label", tel));
        UIUtils.showToastCenter(this, "已复制到剪切板");
    }

    @Override
    public void copyQQ(String qq) {
        ClipboardManager clip = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clip.setPrimaryClip(ClipData.newPlainText("Label", qq));
        UIUtils.showToastCenter(this, "已复制到剪切板");
    }

    @Override
    public void copyWx(String wx) {
        ClipboardManager clip = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clip.setPrimaryClip(ClipData.newPlainText("Label", wx));
        UIUtils.showToastCenter(this, "已复制到剪切板");
    }

    /**
     * Pager over the banner images that reports a very large count and reuses the few ImageViews
     * by position modulo the image count.
     */
    private class MyAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // A fixed large page count, so a user can keep swiping forward while positions map
            // back onto the images.
            return 10000;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        //复写 instantiateItem 和 destroyItem
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            //指定条目的显示
            int imageIndex = position % imageViews.size();
            // Maps the pager position to an image index the same way the dots do, so position 0
            // shows the first image. With 3 images, positions 0, 1 and 4 show images 0, 1 and 1.
            ImageView imageView = imageViews.get(imageIndex);

            // The same ImageView serves many positions, and a view can have only one parent, so it
            // is detached from where it was before being added here.
            ViewParent parent = imageView.getParent();
            if (parent != null) {
                ViewGroup viewGroup = (ViewGroup) parent;
                viewGroup.removeView(imageView);
            }
            container.addView(imageView);
            return imageView;
        }

        /**
         * Left empty on purpose: pages are never removed here, and instantiateItem moves the
         * shared views instead.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
        }

        @Override
        public void startUpdate(View container) {

        }

        @Override
        public void finishUpdate(View container) {

        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {

        }

        /**
         * Returns null, so the pager saves no adapter state.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }

    }

    /**
     * Marks auto-scroll as running and schedules ScrollTask with a 1 second first delay and a 10
     * second period on a new single-thread executor.
     */
    public void startScrollTask() {
        isStart = true;
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        scheduledExecutorService.scheduleAtFixedRate(new GoodsInfoActivity.ScrollTask(), 1, 10, TimeUnit.SECONDS);

    }

    @Override
    protected void onDestroy() {
        // Stops the scroll timer, which would otherwise keep ticking for the closed screen.
        if (scheduledExecutorService != null) {
            scheduledExecutorService.shutdown();
        }
        super.onDestroy();
    }

    /**
     * Keeps the dot highlight and currentItem in step with the page shown, and pauses auto-scroll
     * while the user drags.
     */
    private class MyPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            // Empty dots means one image or an uncovered count; then neither currentItem nor the
            // dots change.
            if (dots.size() > 0) {
                synchronized (vp) {
                    currentItem = i % imageViews.size();
                }
                // Resets the old dot before lighting the new one. With 3 images, moving from page
                // 1 to page 5 clears dot 1 and lights dot 2.
                dots.get(oldPosition).setBackgroundResource(R.drawable.dot_normal);
                dots.get(i % imageViews.size()).setBackgroundResource(R.drawable.dot_focused);
                oldPosition = i % imageViews.size();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                isStart = false;
                // Each drag clears isStart and queues a resume 2000 ms later. With several drags,
                // the first queued message resumes scrolling.
                Message msg = new Message();
                msg.what = 2;
                bannerHandler.sendMessageDelayed(msg, 2000);
            }
        }
    }

    /**
     * Carries the banner messages onto the main thread: what 1 moves the pager, and what 2 resumes
     * auto-scroll after a drag.
     */
    private MyHandler bannerHandler = new MyHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // currentItem holds an image index, so the pager moves within its first
                    // positions. With 3 images it shows 0, 1, 2, then goes back to 0.
                    vp.setCurrentItem(currentItem);
                    break;
                case 2:
                    isStart = true;
                    break;
            }
        }
    };
}
