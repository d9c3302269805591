/*
 * Invitation screen: it builds a message ending with the phone number stored under telephone in
 * SharedPreferences, displays it, and when share is tapped sends that same text through the system
 * share chooser.
 */
package com.selvivik.antique.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvivik.antique.R;
import com.selvivik.antique.utils.SharedPrefrenceUtils;
import com.selvivik.antique.utils.UIUtils;

public class RequestFriendActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_share)
    TextView tv_share;

    @Override
    protected View initView() {
        View view = View.inflate(this, R.layout.activity_request_friend, null);
        setContentView(view);
        tv_title.setText("邀请好友");
        //邀请人是当前登录会员的电话
        tv_content.setText("我在这里淘古玩、看艺术品，邀请你一起来逛逛！邀请人手机号："
                + SharedPrefrenceUtils.getString(this, "telephone"));
        return view;
    }

    @OnClick({R.id.ll_back, R.id.tv_share})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_share://分享
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // Shares the text exactly as displayed, so the phone number sent is the one read
                // when the screen opened.
                intent.putExtra(Intent.EXTRA_TEXT, tv_content.getText().toString());
                // createChooser shows the app picker each time instead of a remembered default
                // app.
                UIUtils.startActivity(Intent.createChooser(intent, "邀请好友"));
                break;
        }
    }
}
