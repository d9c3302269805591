/*
 * Collects the one-time code needed to register the phone number and password handed over by the
 * previous screen, then submits all three. initView inflates the layout and calls initData, which
 * reads the intent extras and listens for the code widget to finish so it can fill the code field.
 * initData also asks the server to text a code, but only when a phone number came in. A submit
 * click checks phone, password and code in that order and only then calls register. On a
 * successful reply register opens MainActivity and closes this screen.
 */
package com.selvivik.antique.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvivik.antique.R;
import com.selvivik.antique.http.RetrofitUtils;
import com.selvivik.antique.request.RegisterModel;
import com.selvivik.antique.response.BaseResponse;
import com.selvivik.antique.utils.LogUtils;
import com.selvivik.antique.utils.StringUtils;
import com.selvivik.antique.utils.UIUtils;
import com.selvivik.antique.widget.VerCodeInputView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerificationCodeActivity extends BaseActivity {
    /**
     * Prefix for every log line this screen writes, so its network results can be told apart in
     * the log.
     */
    private String TAG = VerificationCodeActivity.class.getSimpleName();
    @BindView(R.id.ll_close)
    LinearLayout ll_close;
    @BindView(R.id.ver_code)
    VerCodeInputView ver_code;
    @BindView(R.id.tv_submit)
    TextView tv_submit;

    /**
     * 手机号，密码，验证码
     */
    private String telephone, password, code;

    @Override
    protected View initView() {
        View view = View.inflate(this, R.layout.activity_verification_code, null);
        setContentView(view);
        initData();
        return view;
    }

    private void initData() {
        Intent intent = getIntent();
        telephone = intent.getStringExtra("telephone");
        password = intent.getStringExtra("password");
        ver_code.setAutoWidth();
        // code stays null until the widget reports a complete entry, so submit is refused until
        // then; a later completion overwrites the earlier value.
        ver_code.setOnCompleteListener(new VerCodeInputView.OnCompleteListener() {
            @Override
            public void onComplete(String content) {
                code = content;
            }
        });
        // Without a phone extra no text is requested, and a submit click then stops at the first
        // check.
        if (!TextUtils.isEmpty(telephone)) {
            sendSms();
        }
    }

    /***
     * 发送短信
     */
    private void sendSms() {
        RetrofitUtils.getInstance().sendSmsUrl(telephone).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                // Retrofit gives a null body for a non-success HTTP status; either way the result
                // is only logged and the screen does not change.
                BaseResponse mBaseResponse = response.body();
                LogUtils.e(TAG + ",发送短信结果：" + mBaseResponse);
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                LogUtils.e(TAG + ",发送短信失败：" + t.getMessage());
            }
        });
    }

    @OnClick({R.id.ll_close, R.id.tv_submit})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.ll_close://关闭
                finish();
                break;
            case R.id.tv_submit://提交注册
                // The checks run in order and return at the first gap, so only one toast shows;
                // with phone and password present but no code, only the third message appears.
                if (TextUtils.isEmpty(telephone)) {
                    UIUtils.showToastCenter(this, "手机号码不能为空！");
                    return;
                } else if (TextUtils.isEmpty(password)) {
                    UIUtils.showToastCenter(this, "密码不能为空！");
                    return;
                } else if (TextUtils.isEmpty(code)) {
                    UIUtils.showToastCenter(this, "验证码不能为空！");
                    return;
                } else {
                    register();
                }
                break;
        }
    }

    /***
     * 注册
     */
    private void register() {
        RegisterModel model = new RegisterModel();
        model.setCode(code);
        // The password goes through StringUtils.getMd5 before it is put in the model, while phone
        // and code are sent as they are.
        model.setPassword(StringUtils.getMd5(password));
        model.setTelephone(telephone);
        RetrofitUtils.getInstance().register(model).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse mBaseResponse = response.body();
                LogUtils.e(TAG + ",注册结果：" + mBaseResponse);
                // A null body, as on a non-success HTTP status, shows nothing beyond the log line
                // above.
                if (mBaseResponse != null) {
                    if (mBaseResponse.isSuccess()) {
                        UIUtils.startActivity(new Intent(VerificationCodeActivity.this, MainActivity.class));
                        setFinish();
                        finishActivity();
                    } else {
                        // On a rejected registration the server's own message is shown, and the
                        // user stays here to retry.
                        UIUtils.showToastCenter(VerificationCodeActivity.this, mBaseResponse.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                LogUtils.e(TAG + ",注册失败：" + t.getMessage());
                // Only transport failures land here, and they get the general network-error toast.
                UIUtils.showToastCenter(VerificationCodeActivity.this, "网络异常，请稍后重试");
            }
        });
    }
}
