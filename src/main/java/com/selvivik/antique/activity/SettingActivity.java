/*
 * Settings screen: it shows the nickname and phone stored in SharedPreferences and opens the
 * profile, address list and change-password screens. Logout sends a logout request and, whether
 * that succeeds or fails, calls toLogin. toLogin clears the stored cookies, opens the login
 * screen, then finishes every other tracked screen and this one. The view fields are bound by
 * BaseActivity.setContentView inside initView, before initData fills them.
 */
package com.selvivik.antique.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvivik.antique.R;
import com.selvivik.antique.http.RetrofitUtils;
import com.selvivik.antique.http.SPCookieStore;
import com.selvivik.antique.response.BaseResponse;
import com.selvivik.antique.utils.LogUtils;
import com.selvivik.antique.utils.SharedPrefrenceUtils;
import com.selvivik.antique.utils.UIUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingActivity extends BaseActivity {

    /**
     * Prefix for the logout log lines.
     */
    private String TAG = SettingActivity.class.getSimpleName();
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_telephone)
    TextView tv_telephone;
    @BindView(R.id.ll_personal_message)
    LinearLayout ll_personal_message;
    @BindView(R.id.ll_address)
    LinearLayout ll_address;
    @BindView(R.id.ll_change_password)
    LinearLayout ll_change_password;
    @BindView(R.id.tv_logout)
    TextView tv_logout;

    @Override
    protected View initView() {
        View view = View.inflate(this, R.layout.activity_setting, null);
        setContentView(view);
        // Must follow setContentView, which binds the text views that initData writes to.
        initData();
        return view;
    }

    private void initData() {
        tv_title.setText("设置");
        //我的页面存的昵称和电话
        tv_nickname.setText(SharedPrefrenceUtils.getString(this, "nickname"));
        // These values are read only once, in onCreate, so later changes appear only when this
        // screen is created again.
        tv_telephone.setText(SharedPrefrenceUtils.getString(this, "telephone"));
    }

    @OnClick({R.id.ll_back, R.id.ll_personal_message, R.id.ll_address, R.id.ll_change_password, R.id.tv_logout})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_personal_message://个人资料
                UIUtils.startActivity(new Intent(this, PersonalMessageActivity.class));
                break;
            case R.id.ll_address://收货地址，非选择模式
                UIUtils.startActivity(new Intent(this, MyAddressActivity.class));
                break;
            case R.id.ll_change_password://修改密码
                UIUtils.startActivity(new Intent(this, ChangePasswordActivity.class));
                break;
            case R.id.tv_logout://退出登录
                logout();
                break;
        }
    }

    private void logout() {
        // Runs asynchronously; the screen stays unchanged until a callback calls toLogin.
        RetrofitUtils.getInstance().logout().enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                LogUtils.e(TAG + "，退出登录：" + response.body());
                // The response is only logged, so even an error status leads to the same local
                // logout.
                toLogin();
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                LogUtils.e(TAG + "，退出登录错误：" + t.getMessage());
                // A network failure still logs out locally.
                toLogin();
            }
        });
    }

    /**
     * 不论结果都清掉本地会话，回到登录页
     */
    private void toLogin() {
        // Runs first, so the store is emptied before the login screen opens.
        new SPCookieStore(this).removeAllCookie();
        UIUtils.startActivity(new Intent(this, LoginActivity.class));
        // finishActivity closes every other tracked BaseActivity but skips the caller, so this
        // screen is closed on the next line.
        finishActivity();
        finish();
    }
}
