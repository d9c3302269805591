/*
 * Lets the user choose a new password. The submit handler checks both inputs, then updatePassword
 * sends a hashed form to the server through RetrofitUtils. The typed password reaches the request
 * through the password field, which onClickView fills before calling updatePassword, so that order
 * must be kept. On success the screen opens MainActivity and closes itself; a refusal shows the
 * server's message, and a transport failure shows a network-error toast.
 */
package com.selvivik.antique.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvivik.antique.R;
import com.selvivik.antique.http.RetrofitUtils;
import com.selvivik.antique.response.BaseResponse;
import com.selvivik.antique.utils.LogUtils;
import com.selvivik.antique.utils.StringUtils;
import com.selvivik.antique.utils.UIUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPassword1Activity extends BaseActivity {

    private String TAG = ForgotPassword1Activity.class.getSimpleName();

    @BindView(R.id.ll_close)
    LinearLayout ll_close;
    @BindView(R.id.et_new_password)
    EditText et_new_password;
    @BindView(R.id.et_repeat_password)
    EditText et_repeat_password;
    @BindView(R.id.tv_submit)
    TextView tv_submit;

    /**
     * Written by the submit branch of onClickView and read by updatePassword; it holds the last
     * text that passed all three checks.
     */
    private String password;
    private String repeatPassword;

    @Override
    protected View initView() {
        View view = View.inflate(this, R.layout.activity_forgot_password1, null);
        setContentView(view);
        initData();
        return view;
    }

    @OnClick({R.id.ll_close, R.id.tv_submit})
    public void onClickView(View view) {

        switch (view.getId()) {
            case R.id.ll_close:
                finish();
                break;
            case R.id.tv_submit:
                // Checks run as empty, repeat empty, then mismatch; each failure shows one toast
                // and returns before any request is made.
                password = et_new_password.getText().toString();
                if (TextUtils.isEmpty(password)) {
                    UIUtils.showToastCenter(this, "请输入新密码");
                    return;
                }

                repeatPassword = et_repeat_password.getText().toString();
                if (TextUtils.isEmpty(repeatPassword)) {
                    UIUtils.showToastCenter(this, "请确认新密码");
                    return;
                }

                // equals is exact and nothing is trimmed, so a trailing space in one field counts
                // as a mismatch.
                if (!password.equals(repeatPassword)) {
                    UIUtils.showToastCenter(this, "两次输入密码不一致");
                    return;
                }

                updatePassword();
                break;
        }

    }

    private void updatePassword() {

        // The request carries StringUtils.getMd5(password), not the text as typed; Retrofit
        // delivers enqueue callbacks on the main thread on Android, so they can update views
        // directly.
        RetrofitUtils.getInstance().updatePassword(StringUtils.getMd5(password)).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {

                BaseResponse body = response.body();

                LogUtils.e(TAG + "修改密码：" + body);

                // Retrofit leaves body() null for a non-2xx reply, and that case shows nothing.
                if (body != null) {
                    if (body.isSuccess()) {
                        UIUtils.startActivity(new Intent(ForgotPassword1Activity.this, MainActivity.class));

                        // finishActivity is inherited and is called before finish() closes this
                        // screen.
                        finishActivity();
                        finish();
                    } else {
                        UIUtils.showToastCenter(ForgotPassword1Activity.this, body.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                LogUtils.e(TAG + "修改密码错误：" + t.getMessage());
                UIUtils.showToastCenter(ForgotPassword1Activity.this, "网络异常，请稍后重试");
            }
        });

    }

    private void initData() {

    }
}
