/*
 * A nickname screen: it shows the nickname passed in the Intent extra "nickname" and returns an
 * edited one to the caller. Saving with empty input shows a toast. Otherwise it puts the text back
 * into the same Intent and finishes with result code 200. Back finishes with no result set.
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
import com.selvivik.antique.utils.UIUtils;

public class ChangeNicknameActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right_title)
    TextView tv_right_title;
    @BindView(R.id.et_nickname)
    EditText et_nickname;
    private String nickname;

    @Override
    protected View initView() {
        View view = View.inflate(this, R.layout.activity_change_nickname, null);
        setContentView(view);
        initData();
        return view;
    }

    private void initData() {
        tv_title.setText("昵称");
        // The header's right-hand text is shown and used as the save button.
        tv_right_title.setVisibility(View.VISIBLE);
        tv_right_title.setText("保存");
        nickname = getIntent().getStringExtra("nickname");
        if (!TextUtils.isEmpty(nickname)) {
            et_nickname.setText(nickname);
        }
    }

    @OnClick({R.id.ll_back, R.id.tv_right_title})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_right_title:
                // Re-read from the field on save, so the value shown at start is replaced by
                // whatever the user left there.
                nickname = et_nickname.getText().toString();
                if(TextUtils.isEmpty(nickname)){
                    UIUtils.showToastCenter(this,"请填写昵称");
                    return;
                }
                // The launching Intent is reused, so any other extras it carried also go back to
                // the caller.
                Intent intent = getIntent();
                intent.putExtra("nickname",nickname);
                // The code is 200, not RESULT_OK, so a caller must check for 200.
                setResult(200,intent);
                finish();
                break;
            default:
                break;
        }
    }
}
