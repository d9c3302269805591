/*
 * Collects a phone number and password, checks them and sends a login request, opening
 * MainActivity on success. initData attaches one text watcher to each field. Both watchers keep
 * the login button enabled only while both fields are non-empty, and they show a clear icon for a
 * field that is non-empty. onClickView dispatches the clear icons, close, register,
 * forgot-password and login; login validates the fields in order and then calls login, which posts
 * the request asynchronously and reacts in its callback.
 */
package com.selvivik.antique.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvivik.antique.R;
import com.selvivik.antique.http.RetrofitUtils;
import com.selvivik.antique.request.LoginParams;
import com.selvivik.antique.response.BaseResponse;
import com.selvivik.antique.utils.LogUtils;
import com.selvivik.antique.utils.StringUtils;
import com.selvivik.antique.utils.UIUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends BaseActivity {


    @BindView(R.id.ll_close)
    LinearLayout ll_close;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.ll_register)
    LinearLayout ll_register;
    @BindView(R.id.ll_forgot_password)
    LinearLayout ll_forgot_password;
    @BindView(R.id.ll_phone_delete)
    LinearLayout ll_phone_delete;
    @BindView(R.id.ll_password_delete)
    LinearLayout ll_password_delete;

    /**
     * Refreshed from the fields by the watchers and again just before login, which reads them.
     */
    private String phone;
    private String password;

    /**
     * Prefix for the log lines written in login.
     */
    private String TAG=LoginActivity.class.getSimpleName();

    @Override
    protected View initView() {
        View view = View.inflate(this, R.layout.activity_login, null);
        setContentView(view);
        initData();
        return view;
    }

    private void initData() {

        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Trace: with password "a" already typed, entering "1" shows the phone clear icon and
            // enables the yellow button; deleting back to "" hides the icon and greys and disables
            // the button. With the password empty, a non-empty phone leaves the button as it was.
            @Override
            public void afterTextChanged(Editable editable) {
                phone = editable.toString();
                if (TextUtils.isEmpty(phone)) {
                    ll_phone_delete.setVisibility(View.GONE);
                    tv_login.setBackgroundResource(R.drawable.round_gray_login_shape);
                    tv_login.setEnabled(false);
                } else {
                    ll_phone_delete.setVisibility(View.VISIBLE);
                    // The other field is read directly rather than trusting the shared variable,
                    // so the enable check sees its current text.
                    password=et_password.getText().toString();
                    if (!TextUtils.isEmpty(password)) {
                        tv_login.setBackgroundResource(R.drawable.round_yellow_little_more_shape);
                        tv_login.setEnabled(true);
                    }
                }
            }
        });

        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Mirrors the phone watcher with the two fields' roles swapped.
            @Override
            public void afterTextChanged(Editable editable) {
                password = editable.toString();
                if (TextUtils.isEmpty(password)) {
                    ll_password_delete.setVisibility(View.GONE);
                    tv_login.setBackgroundResource(R.drawable.round_gray_login_shape);
                    tv_login.setEnabled(false);
                } else {
                    ll_password_delete.setVisibility(View.VISIBLE);
                    phone=et_phone.getText().toString();
                    if (!TextUtils.isEmpty(phone)) {
                        tv_login.setBackgroundResource(R.drawable.round_yellow_little_more_shape);
                        tv_login.setEnabled(true);
                    }
                }
            }
        });

    }

    @OnClick({R.id.ll_close, R.id.ll_phone_delete, R.id.ll_password_delete, R.id.tv_login, R.id.ll_register, R.id.ll_forgot_password})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.ll_close:
                this.finish();
                break;
            case R.id.ll_phone_delete:
                // Setting empty text fires the watcher, which hides the icon and disables the
                // login button.
                et_phone.setText("");
                break;
            case R.id.ll_password_delete:
                et_password.setText("");
                break;
            case R.id.tv_login:
                // Checks run in this order, and the first failure shows a toast and returns: empty
                // phone, phone rejected by StringUtils.isMobileNO, empty password.
                phone = et_phone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    UIUtils.showToastCenter(this, "请输入手机号");
                    return;
                }
                if (!StringUtils.isMobileNO(phone)) {
                    UIUtils.showToastCenter(this, "请输入正确的手机号码");
                    return;
                }
                password = et_password.getText().toString();
                if (TextUtils.isEmpty(password)) {
                    UIUtils.showToastCenter(this, "请输入密码");
                    return;
                }

                login();

                break;
            // This activity is not finished here, unlike the forgot-password branch below.
            case R.id.ll_register://跳到注册页面
                UIUtils.startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.ll_forgot_password://忘记密码界面
                UIUtils.startActivity(new Intent(this, ForgotPasswordActivity.class));
                setFinish();
                break;
        }
    }

    private void login() {

        LoginParams loginParams = new LoginParams();
        loginParams.setTelephone(phone);
        // The password goes through StringUtils.getMd5 before it is put in the request, while the
        // phone is sent as typed.
        loginParams.setPassword(StringUtils.getMd5(password));
        // enqueue runs the call off the main thread, and Retrofit on Android delivers these
        // callbacks on the main thread, so starting activities and showing toasts in them is
        // allowed.
        RetrofitUtils.getInstance().login(loginParams).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                // Retrofit's body() is null for non-2xx responses; in that case only the log line
                // is written and the user sees nothing.
                BaseResponse loginResponse = response.body();

                LogUtils.e(TAG+",登录结果："+loginResponse);

                if (loginResponse != null) {

                    // On success MainActivity is started and this screen finishes; on failure the
                    // server's msg is shown as given.
                    if(loginResponse.isSuccess()){
                        //这里是成功
                        //跳转界面
                        UIUtils.startActivity(new Intent(LoginActivity.this, MainActivity.class));
                        finish();
                    }else{
                        //这里是失败
                        UIUtils.showToastCenter(LoginActivity.this, loginResponse.getMsg());
                    }

                }

            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                LogUtils.e(TAG+",登录报错："+t.getMessage());
                UIUtils.showToastCenter(LoginActivity.this, "网络异常，请稍后重试");
            }
        });

    }

}
