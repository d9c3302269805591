/*
 * Shows one discover entry passed in through the intent as a parcelable. It displays a header
 * image loaded with Picasso and HTML content rendered in a WebView, under a fixed title and a
 * visible right-hand icon. Tapping back finishes the screen.
 */
package com.selvivik.antique.activity;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.selvivik.antique.R;
import com.selvivik.antique.model.DiscoverModel;

/**
    发现文玩
 */

public class DiscoverProductsActivity extends BaseActivity{
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_right_icon)
    ImageView iv_right_icon;
    @BindView(R.id.iv_top)
    ImageView iv_top;
    @BindView(R.id.wv_info)
    WebView wv_info;
    private DiscoverModel discoverModel;

    @Override
    protected View initView() {
        View view = View.inflate(this, R.layout.activity_discover_products, null);
        setContentView(view);
        initData();
        return view;
    }

    private void initData() {
        tv_title.setText("发现文玩");

        iv_right_icon.setVisibility(View.VISIBLE);
        iv_right_icon.setImageResource(R.mipmap.zlg_fx);
        // A missing extra leaves the image and the web view untouched. Each part is also skipped
        // when its own value is empty.
        discoverModel=getIntent().getParcelableExtra("discoverModel");
        if (discoverModel!=null){
            if (!TextUtils.isEmpty(discoverModel.getPrimeHashKey())){
                // The image address is the model's hash key appended to a fixed base URL.
                Picasso.get().load("http://files.example/"+discoverModel.getPrimeHashKey()).into(iv_top);
            }
            if (!TextUtils.isEmpty(discoverModel.getContent())){
                // With a null base URL and a null history URL, the HTML string is loaded as-is and
                // decoded as UTF-8.
                wv_info.loadDataWithBaseURL(null,discoverModel.getContent(),"text/html","UTF-8",null);
            }
        }
    }

    @OnClick({R.id.ll_back})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }

    }
}
