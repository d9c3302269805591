/*
 * Builds the account tab page. The base-class constructor inflates the layout through initView,
 * which caches the views and sends every click to onClick. A later call to initData starts four
 * independent asynchronous requests, and their callbacks fill in the avatar, nickname,
 * unread-message badge, favorite and history counts and points. onClick turns each tapped row into
 * an Intent for its screen, adding an extra where one screen serves several lists. The
 * customer-service dialog calls back into copyTel, copyQQ or copyWx, and each of these puts the
 * given text on the clipboard.
 */
package com.selvivik.antique.tabpager;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.selvivik.antique.R;
import com.selvivik.antique.activity.FavoriteActivity;
import com.selvivik.antique.activity.LoginActivity;
import com.selvivik.antique.activity.MyAssetsActivity;
import com.selvivik.antique.activity.MyIntegralActivity;
import com.selvivik.antique.activity.MyMessageActivity;
import com.selvivik.antique.activity.MyOrdersActivity;
import com.selvivik.antique.activity.MyWalletActivity;
import com.selvivik.antique.activity.RequestFriendActivity;
import com.selvivik.antique.activity.SettingActivity;
import com.selvivik.antique.activity.ShoppingCartActivity;
import com.selvivik.antique.activity.SignActivity;
import com.selvivik.antique.http.RetrofitUtils;
import com.selvivik.antique.model.Member;
import com.selvivik.antique.response.BaseResponse;
import com.selvivik.antique.response.FavoriteHistoryModel;
import com.selvivik.antique.utils.DialogUtils;
import com.selvivik.antique.utils.LogUtils;
import com.selvivik.antique.utils.SharedPrefrenceUtils;
import com.selvivik.antique.utils.UIUtils;
import com.selvivik.antique.widget.CircleImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TabMinePager extends ViewTabBasePager implements View.OnClickListener, DialogUtils.CopyTelephoneCallback {
    /**
     * The view fields are assigned inside initView, which the superclass constructor runs before
     * this class's field initializers. They must stay without initializers, because an initializer
     * such as = null would overwrite the found views after initView returns.
     */
    private TextView tv_sign;
    private LinearLayout ll_my_orders;
    private LinearLayout ll_my_assets;
    private LinearLayout ll_setting;
    private LinearLayout ll_my_wallet;
    private LinearLayout ll_integral;
    private LinearLayout ll_shopping_cart;
    private LinearLayout ll_request_friend;
    private LinearLayout ll_integral_shop;
    private LinearLayout ll_no_pay;
    private LinearLayout ll_no_deliver;
    private LinearLayout ll_completed;
    private LinearLayout ll_canceled;
    private LinearLayout ll_lease;
    private LinearLayout ll_assets_completed;
    private CircleImageView iv_head;
    private TextView tv_nickname;
    private TextView tv_integral;
    private TextView tv_favorite;
    private TextView tv_history;
    private RelativeLayout rl_my_message;
    private RelativeLayout rv_message;
    private TextView tv_message;
    private LinearLayout ll_favorite;
    private LinearLayout ll_history;
    private LinearLayout ll_customer_service;
    /**
     * Initialized only after the super constructor returns, so it is still null while initView
     * runs; only the network callbacks read it.
     */
    private String TAG = TabMinePager.class.getSimpleName();
    /**
     * Set only on the success path of getLoginMemberInfo and null until that response arrives.
     */
    private Member member;
    private Gson gson;
    /**
     * Stays null until getMyScore succeeds; onClick reads it when opening the points screen.
     */
    private Double integral;

    /**
     * After construction mRootView already holds the inflated layout, but no data is requested
     * until initData is called.
     */
    public TabMinePager(Context context) {
        super(context);
    }

    @Override
    protected View initView() {
        // Inflated with a null parent, so the root's layout params take effect only when the host
        // attaches the view.
        View view = View.inflate(mContext, R.layout.pager_mine, null);
        tv_sign =  view.findViewById(R.id.tv_sign);
        ll_my_orders =  view.findViewById(R.id.ll_my_orders);
        ll_my_assets =  view.findViewById(R.id.ll_my_assets);
        ll_setting =  view.findViewById(R.id.ll_setting);
        ll_my_wallet =  view.findViewById(R.id.ll_my_wallet);
        ll_integral =  view.findViewById(R.id.ll_integral);
        ll_shopping_cart = view.findViewById(R.id.ll_shopping_cart);
        ll_request_friend = view.findViewById(R.id.ll_request_friend);
        ll_integral_shop = view.findViewById(R.id.ll_integral_shop);
        ll_no_pay = view.findViewById(R.id.ll_no_pay);
        ll_no_deliver = view.findViewById(R.id.ll_no_deliver);
        ll_completed = view.findViewById(R.id.ll_completed);
        ll_canceled = view.findViewById(R.id.ll_canceled);
        ll_lease = view.findViewById(R.id.ll_lease);
        ll_assets_completed = view.findViewById(R.id.ll_assets_completed);
        iv_head =  view.findViewById(R.id.iv_head);
        tv_nickname =  view.findViewById(R.id.tv_nickname);
        tv_integral =  view.findViewById(R.id.tv_integral);
        tv_favorite = view.findViewById(R.id.tv_favorite);
        tv_history = view.findViewById(R.id.tv_history);
        rl_my_message = view.findViewById(R.id.rl_my_message);
        rv_message = view.findViewById(R.id.rv_message);
        tv_message = view.findViewById(R.id.tv_message);
        ll_favorite =  view.findViewById(R.id.ll_favorite);
        ll_history =  view.findViewById(R.id.ll_history);
        ll_customer_service = view.findViewById(R.id.ll_customer_service);
        // All clickable rows share this one listener, and onClick tells them apart by view id.
        tv_sign.setOnClickListener(this);
        ll_my_orders.setOnClickListener(this);
        ll_my_assets.setOnClickListener(this);
        ll_setting.setOnClickListener(this);
        ll_my_wallet.setOnClickListener(this);
        ll_integral.setOnClickListener(this);
        ll_shopping_cart.setOnClickListener(this);
        ll_request_friend.setOnClickListener(this);
        ll_integral_shop.setOnClickListener(this);
        ll_no_pay.setOnClickListener(this);
        ll_no_deliver.setOnClickListener(this);
        ll_completed.setOnClickListener(this);
        ll_canceled.setOnClickListener(this);
        ll_lease.setOnClickListener(this);
        ll_assets_completed.setOnClickListener(this);
        rl_my_message.setOnClickListener(this);
        ll_favorite.setOnClickListener(this);
        ll_history.setOnClickListener(this);
        ll_customer_service.setOnClickListener(this);
        return view;
    }

    @Override
    public void initData() {
        // Created before any request is enqueued, so every callback that parses with it finds it
        // set. Each call to initData replaces it and sends all four requests again, which
        // refreshes the page.
        gson = new Gson();
        //获取当前登录会员信息
        getLoginMemberInfo();
        //获取未读消息条数
        getUnReadMessageCount();
        //获取收藏商铺和历史痕迹数量
        getFavoriteHistoryGoodsCount();
        //获取我的积分
        getMyScore();
    }

    /**
     * 获取未读消息条数
     */
    private void getUnReadMessageCount() {
        // On Android, Retrofit delivers these callbacks on the main thread, which is why they can
        // set views directly.
        RetrofitUtils.getInstance().getUnReadMessageCount().enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                // body() is null for a non-2xx or empty response; in that case this request leaves
                // the badge untouched.
                BaseResponse res = response.body();
                LogUtils.e(TAG  + ",获取未读消息条数：" + res);
                if (res != null) {
                    if (res.isSuccess()) {
                        // Gson turns a JSON number held as Object into a Double, so the value is
                        // unboxed and truncated. For example, 5.0 shows "5", while 0 or a negative
                        // count hides the badge.
                        int count = (int) ((Double) res.getData()).doubleValue();
                        if (count > 0) {
                            rv_message.setVisibility(View.VISIBLE);
                            tv_message.setText(String.valueOf(count));
                        } else {
                            rv_message.setVisibility(View.GONE);
                        }
                    }else {
                        UIUtils.showToastCenter(mContext, res.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // Network or parse failures are only logged, and the views keep their previous
                // values.
                LogUtils.e(TAG  + ",获取未读消息条数错误：" + t.getMessage());
            }
        });
    }

    /**
     * 获取我的积分
     */
    private void getMyScore() {
        RetrofitUtils.getInstance().getMyScore().enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse res = response.body();
                LogUtils.e(TAG  + ",获取我的积分：" + res);
                if (res != null) {
                    if (res.isSuccess()) {
                        // Kept in the field so onClick can pass it on. intValue truncates, so
                        // 120.0 shows "120" and 99.9 shows "99".
                        integral = (Double)res.getData();
                        if (integral != null) {
                            tv_integral.setText(String.valueOf(integral.intValue()));
                        }
                    }else {
                        UIUtils.showToastCenter(mContext, res.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                LogUtils.e(TAG  + ",获取我的积分错误：" + t.getMessage());
            }
        });
    }

    /**
     * 获取当前用户信息
     */
    private void getLoginMemberInfo() {
        RetrofitUtils.getInstance().getLoginMemberInfo().enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse res = response.body();
                LogUtils.e(TAG  + ",获取用户信息：" + res);
                if (res != null) {
                    if (res.isSuccess()) {
                        // The data arrives as a generic Gson structure, and serializing it back to
                        // JSON and parsing it as Member yields the typed object.
                        member = gson.fromJson(gson.toJson(res.getData()), Member.class);
                        if (member != null) {
                            if (!TextUtils.isEmpty(member.getHeadPortraitHash())) {
                                // The avatar is requested only when a hash is present; otherwise
                                // the layout's default image remains. Picasso loads it
                                // asynchronously into iv_head.
                                Picasso.get().load("http://files.example/" + member.getHeadPortraitHash()).into(iv_head);
                            }
                            if (!TextUtils.isEmpty(member.getNickName())) {
                                // Saved for other screens to read. An empty nickname leaves both
                                // the view and the stored value unchanged.
                                tv_nickname.setText(member.getNickName());
                                //存储当前会员昵称
                                SharedPrefrenceUtils.setString(mContext, "nickname", member.getNickName());
                            }
                            // Stored only when non-empty, so an earlier stored telephone survives
                            // a response without one.
                            if (!TextUtils.isEmpty(member.getTelephone())) {
                                //存储当前登录会员的电话
                                SharedPrefrenceUtils.setString(mContext, "telephone", member.getTelephone());
                            }
                        }
                    }else {
                        UIUtils.showToastCenter(mContext, res.getMsg());
                    }
                } else {
                    // A null body, for example from a non-2xx response, is treated as not logged
                    // in and opens the login screen. The other three requests simply ignore a null
                    // body.
                    UIUtils.startActivity(new Intent(TabMinePager.this.mContext, LoginActivity.class));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                LogUtils.e(TAG  + ",获取用户信息错误：" + t.getMessage());
            }
        });
    }

    /**
     * 获取收藏商铺和历史痕迹数量
     */
    private void getFavoriteHistoryGoodsCount() {
        RetrofitUtils.getInstance().getFavoriteHistoryGoodsCount().enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse res = response.body();
                LogUtils.e(TAG  + ",获取收藏店铺和历史痕迹数量及券的总数：" + res);
                if (res != null) {
                    // Unlike the other requests, an unsuccessful result here shows no toast.
                    if (res.isSuccess()) {
                        // This uses the same JSON round trip as the member request, here into
                        // FavoriteHistoryModel.
                        FavoriteHistoryModel favoriteHistoryModel = gson.fromJson(gson.toJson(res.getData()), FavoriteHistoryModel.class);
                        if (favoriteHistoryModel != null) {
                            // Each count is checked separately, so a missing count leaves only its
                            // own view unchanged.
                            if (favoriteHistoryModel.getFavoriteCount() != null) {
                                tv_favorite.setText(String.valueOf(favoriteHistoryModel.getFavoriteCount()));
                            }
                            if (favoriteHistoryModel.getHistoryCount() != null) {
                                tv_history.setText(String.valueOf(favoriteHistoryModel.getHistoryCount()));
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                LogUtils.e(TAG  + ",获取收藏店铺和历史痕迹数量及券的总数错误：" + t.getMessage());
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Ids without a case fall through with no action.
        switch (view.getId()) {
            case R.id.tv_sign : //签到
               UIUtils.startActivity(new Intent(mContext, SignActivity.class));
                break;
            case R.id.ll_my_orders : //我的订单
                UIUtils.startActivity(new Intent(mContext, MyOrdersActivity.class));
                break;
            case R.id.ll_my_assets : //我的资产
                UIUtils.startActivity(new Intent(mContext, MyAssetsActivity.class));
                break;
            case R.id.ll_setting : //设置
                UIUtils.startActivity(new Intent(mContext, SettingActivity.class));
                break;
            case R.id.ll_my_wallet : //我的钱包
                UIUtils.startActivity(new Intent(mContext, MyWalletActivity.class));
                break;
            case R.id.ll_integral : //我的积分
                // This local name shadows the integral field, so the field is read as
                // this.integral.
                Intent integral = new Intent(mContext, MyIntegralActivity.class);
                // 积分尚未加载时按 0 传递
                integral.putExtra("integral", this.integral != null ? this.integral.intValue() : 0);
                UIUtils.startActivity(integral);
                break;
            case R.id.ll_shopping_cart : //购物车
                UIUtils.startActivity(new Intent(mContext, ShoppingCartActivity.class));
                break;
            case R.id.ll_request_friend : //请求好友记录
                UIUtils.startActivity(new Intent(mContext, RequestFriendActivity.class));
                break;
            case R.id.ll_no_pay : //待付款
                Intent intent = new Intent(mContext, MyOrdersActivity.class);
                // MyOrdersActivity receives type 0, 1, 3 or 4 from these status rows, while the
                // plain orders row sends no extra.
                intent.putExtra("type", 0);
                UIUtils.startActivity(intent);
                break;
            case R.id.ll_no_deliver : //待发货
                Intent i = new Intent(mContext, MyOrdersActivity.class);
                i.putExtra("type", 1);
                UIUtils.startActivity(i);
                break;
            case R.id.ll_completed : //已完成
                Intent in = new Intent(mContext, MyOrdersActivity.class);
                in.putExtra("type", 3);
                UIUtils.startActivity(in);
                break;
            case R.id.ll_canceled : //已取消
                Intent inte = new Intent(mContext, MyOrdersActivity.class);
                inte.putExtra("type", 4);
                UIUtils.startActivity(inte);
                break;
            case R.id.ll_lease : //租赁中
                // MyAssetsActivity receives type 1 or 2 from these two rows, while the plain
                // assets row sends no extra.
                Intent in_lease = new Intent(mContext, MyAssetsActivity.class);
                in_lease.putExtra("type", 1);
                UIUtils.startActivity(in_lease);
                break;
            case R.id.ll_assets_completed : //已失效
                Intent in_completed = new Intent(mContext, MyAssetsActivity.class);
                in_completed.putExtra("type", 2);
                UIUtils.startActivity(in_completed);
                break;
            case R.id.rl_my_message : //我的消息
                UIUtils.startActivity(new Intent(mContext, MyMessageActivity.class));
                break;
            case R.id.ll_favorite : //我的收藏
                Intent favorite = new Intent(mContext, FavoriteActivity.class);
                // One FavoriteActivity serves both lists, chosen by the goodsType string:
                // "favorite" here, "browshistory" for history.
                favorite.putExtra("goodsType", "favorite");
                UIUtils.startActivity(favorite);
                break;
            case R.id.ll_history : //历史痕迹
                Intent history = new Intent(mContext, FavoriteActivity.class);
                history.putExtra("goodsType", "browshistory");
                UIUtils.startActivity(history);
                break;
            case R.id.ll_customer_service : //客服
                    // Passing this as the CopyTelephoneCallback routes the dialog's copy actions
                    // back to copyTel, copyQQ and copyWx.
                    DialogUtils.createTelephoneDialog(mContext, this);
                break;
        }
    }

    /**
     * Replaces the clipboard's primary clip with the number as plain text under the label "Label",
     * then confirms with a centered toast.
     */
    @Override
    public void copyTel(String tel) {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
// 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("Label", tel);
// 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
        UIUtils.showToastCenter(mContext, "已复制到剪切板");
    }

    /**
     * Follows the same steps as copyTel, but for the QQ string.
     */
    @Override
    public void copyQQ(String qq) {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
// 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("Label", qq);
// 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
        UIUtils.showToastCenter(mContext, "已复制到剪切板");
    }

    /**
     * Follows the same steps as copyTel, but for the WeChat string.
     */
    @Override
    public void copyWx(String wx) {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
// 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("Label", wx);
// 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
        UIUtils.showToastCenter(mContext, "已复制到剪切板");
    }
}
