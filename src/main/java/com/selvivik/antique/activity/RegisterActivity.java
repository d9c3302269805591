/*
 * First registration screen: it reads a phone number and password, checks them, and passes both to
 * VerificationCodeActivity as the intent extras telephone and password. Back and the login link
 * both just close the screen.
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
import com.selvivik.antique.utils.StringUtils;
import com.selvivik.antique.utils.UIUtils;

/**
 * 注册第一步：手机号和密码，验证码在 VerificationCodeActivity 填写
 */
public class RegisterActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.ll_login)
    LinearLayout ll_login;

    /**
     * Set from the inputs each time next is tapped.
     */
    private String phone;
    private String password;

    @Override
    protected View initView() {
        View view = View.inflate(this, R.layout.activity_register, null);
        setContentView(view);
        tv_title.setText("注册");
        return view;
    }

    @OnClick({R.id.ll_back, R.id.tv_next, R.id.ll_login})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
            // Falls through, so back and the login link share the same finish().
            case R.id.ll_login://返回登录
                finish();
                break;
            case R.id.tv_next:
                phone = et_phone.getText().toString();
                // Emptiness is checked before the format, so an empty field gets its own prompt
                // rather than the format error.
                if (TextUtils.isEmpty(phone)) {
                    UIUtils.showToastCenter(this, "请输入手机号");
                    return;
                }
                // StringUtils.isMobileNO decides the format; a non-empty number it rejects stops
                // here with its own toast.
                if (!StringUtils.isMobileNO(phone)) {
                    UIUtils.showToastCenter(this, "请输入正确的手机号码");
                    return;
                }
                password = et_password.getText().toString();
                // The password is only checked for emptiness; no length or content rule is applied
                // here.
                if (TextUtils.isEmpty(password)) {
                    UIUtils.showToastCenter(this, "请输入密码");
                    return;
                }
                // 明文密码，验证码页面自己做 md5
                Intent intent = new Intent(this, VerificationCodeActivity.class);
                intent.putExtra("telephone", phone);
                intent.putExtra("password", password);
                // This screen is not finished, so back from the code page returns here with the
                // typed inputs still in place.
                UIUtils.startActivity(intent);
                break;
        }
    }
}
