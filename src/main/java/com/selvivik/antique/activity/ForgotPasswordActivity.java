/*
 * Runs the first step of password recovery: the user enters a phone number, requests an SMS code
 * and submits both as a code login, and a success opens ForgotPassword1Activity. A text watcher
 * keeps the next button grey and disabled while the phone field is empty. sendSms starts countDown
 * only when the server accepts, and countDown locks the send button for two or five minutes
 * depending on how many codes were sent. phone and code carry input from onClickView into the
 * requests, while time and count are shared by countDown and the timer callbacks.
 */
package com.selvivik.antique.activity;

import android.content.Intent;
import android.os.CountDownTimer;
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

public class ForgotPasswordActivity extends BaseActivity {
    private String TAG = ForgotPasswordActivity.class.getSimpleName();

    @BindView(R.id.ll_close)
    LinearLayout ll_close;
    @BindView(R.id.ll_phone_delete)
    LinearLayout ll_phone_delete;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.ll_login)
    LinearLayout ll_login;
    @BindView(R.id.et_ver_code)
    EditText et_ver_code;
    @BindView(R.id.tv_send_code)
    TextView tv_send_code;

    /**
     * Seconds shown on the button, decremented once per tick; it is not derived from the timer
     * duration, so onFinish must reset it for the next round.
     */
    private int time = 120;// 倒计时剩余时间
    /**
     * Counts successful sends for the life of this screen and is never reset, so once it passes
     * three every later send gets the long wait.
     */
    private int count;// 已发送验证码的次数

    private String phone;
    private String code;
    /**
     * Kept so onDestroy can cancel the running countdown; each startCountDownTimer call replaces
     * it.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected View initView() {
        View view = View.inflate(this, R.layout.activity_forgot_password, null);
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

            @Override
            public void afterTextChanged(Editable s) {

                // Runs after every edit, including the setText("") from the delete button, so
                // clearing the field also hides the delete icon and disables next.
                phone = s.toString();

                if (TextUtils.isEmpty(phone)) {
                    ll_phone_delete.setVisibility(View.GONE);
                    tv_next.setBackgroundResource(R.drawable.round_gray_login_shape);
                    tv_next.setEnabled(false);
                } else {
                    ll_phone_delete.setVisibility(View.VISIBLE);
                    tv_next.setBackgroundResource(R.drawable.round_yellow_little_more_shape);
                    tv_next.setEnabled(true);
                }
            }
        });
    }

    @OnClick({R.id.ll_close, R.id.tv_send_code, R.id.tv_next, R.id.ll_login, R.id.ll_phone_delete})
    public void onClickView(View view) {

        switch (view.getId()) {
            case R.id.ll_phone_delete:
                et_phone.setText("");
                break;
            case R.id.ll_close:
                finish();
                break;
            case R.id.ll_login:
                finish();
                break;
            case R.id.tv_next:

                phone = et_phone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    UIUtils.showToastCenter(this, "请输入手机号");
                    return;
                }

                // Format is checked only on the next path; the send-code path below checks
                // emptiness alone before requesting an SMS.
                if (!StringUtils.isMobileNO(phone)) {
                    UIUtils.showToastCenter(this, "请输入正确的手机号码");
                    return;
                }

                // The code is checked only for emptiness; the server decides whether it matches.
                code = et_ver_code.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    UIUtils.showToastCenter(this, "请输入验证码");
                    return;
                }

                telephoneLogin();

                break;
            case R.id.tv_send_code:
                phone = et_phone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    UIUtils.showToastCenter(this, "请输入手机号");
                    return;
                }

                if (!TextUtils.isEmpty(phone)) {
                    sendSms();
                }

                break;
        }

    }

    private void telephoneLogin() {

        LoginParams params = new LoginParams();
        params.setTelephone(phone);
        params.setTelephoneCode(code);

        // A success opens the new-password screen and calls the inherited setFinish; a null body
        // or a failure leaves the user here, and failures are only logged.
        RetrofitUtils.getInstance().telephoneCodeLogin(params).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse body = response.body();

                LogUtils.e(TAG + "手机验证码登陆：" + body);

                if (body != null) {
                    if (body.isSuccess()) {
                        UIUtils.startActivity(new Intent(ForgotPasswordActivity.this, ForgotPassword1Activity.class));
                        setFinish();
                    } else {
                        UIUtils.showToastCenter(ForgotPasswordActivity.this, body.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                LogUtils.e(TAG + "手机验证码登陆错误：" + t.getMessage());
            }
        });
    }

    /**
     * 发送手机短信验证码
     */
    private void sendSms() {

        RetrofitUtils.getInstance().sendSmsUrl(phone).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse body = response.body();

                LogUtils.e(TAG + ",发送短信结果：" + body);

                // The countdown, and with it the send-button lock, starts only after the server
                // reports success, so a refused or failed request leaves the button usable.
                if (body != null && body.isSuccess()) {
                    countDown();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                LogUtils.e(TAG + ",发送短信失败：" + t.getMessage());
            }
        });
    }

    /**
     * 点击发送验证码后，刷新获得验证码
     */
    private void countDown() {
        // Worked example: sends one to three give count 1, 2, 3 and a 120000 ms timer; the fourth
        // makes count 4, above 3, so it and every later send get 300000 ms.
        count++;
        tv_send_code.setEnabled(false);
        if (count > 3) {
            startCountDownTimer(1000 * 60 * 5);// 倒计时300秒
        } else {
            startCountDownTimer(1000 * 60 * 2);// 倒计时120秒
        }

    }

    /**
     * 获得短信验证码倒计时
     *
     * @param millisInFuture 倒计时总时长（毫秒）
     */
    public void startCountDownTimer(long millisInFuture) {
        countDownTimer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The label counts down from time, not from millisUntilFinished: with time at 120
                // the first tick shows 119.
                time = time - 1;
                tv_send_code.setText(time + "s重新获取");
            }

            @Override
            public void onFinish() {
                tv_send_code.setEnabled(true);
                // 为下一次倒计时准备起始秒数，下一次发送时 count 会先加一
                if (count >= 3) {
                    time = 300;
                } else {
                    time = 120;
                }
                tv_send_code.setText("发送验证码");
                // Only the field copy is cleared; the text in et_ver_code stays, and the next
                // press of next reads it again.
                code = "";
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        // The countdown would otherwise keep running for the closed screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
