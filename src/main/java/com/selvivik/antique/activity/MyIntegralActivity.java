/*
 * Shows the points balance given by the caller and a list of point records. A three-way radio
 * group filters the records: all, added (scoreType "add"), or spent ("sub"). One PageFilter is
 * built in initData; onCheckedChanged changes it, fetches again, and restyles the buttons through
 * setSelectedColor using mCurrentIndex. Each reply refills the adapter's own list and switches
 * between the list and an empty-state layout. A reply with no body opens the login screen.
 */
package com.selvivik.antique.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Shader.TileMode;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selvivik.antique.R;
import com.selvivik.antique.adapter.IntegralAdapter;
import com.selvivik.antique.http.RetrofitUtils;
import com.selvivik.antique.model.MyIntegralModel;
import com.selvivik.antique.model.PageFilter;
import com.selvivik.antique.response.BaseResponse;
import com.selvivik.antique.response.MyIntegralResponse;
import com.selvivik.antique.utils.DialogUtils;
import com.selvivik.antique.utils.LogUtils;
import com.selvivik.antique.utils.UIUtils;
import com.selvivik.antique.widget.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyIntegralActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_integral)
    TextView tv_integral;
    @BindView(R.id.ll_no_integral)
    LinearLayout ll_no_integral;
    @BindView(R.id.rg_content)
    RadioGroup rg_content;
    @BindView(R.id.rb_integral_all)
    RadioButton rb_integral_all;
    @BindView(R.id.rb_integral_in)
    RadioButton rb_integral_in;
    @BindView(R.id.rb_integral_out)
    RadioButton rb_integral_out;
    @BindView(R.id.rc_integral)
    RecyclerView rc_integral;

    /**
     * Static, so the index outlives this activity and is shared by every instance. It indexes
     * radioButtonList: 0 all, 1 added, 2 spent.
     */
    public static int mCurrentIndex = 0;
    public static int beforeIndex = 0;
    private List<RadioButton> radioButtonList;
    private Gson gson;
    private IntegralAdapter integralAdapter;
    private Dialog loadingDialog;
    private List<MyIntegralModel> myIntegralModelList;
    /**
     * One filter object is reused for every request, so a scoreType stays set until another radio
     * choice replaces or clears it.
     */
    private PageFilter pageFilter;
    private int integral;
    private String TAG = MyIntegralActivity.class.getSimpleName();

    @Override
    protected View initView() {
        View inflate = View.inflate(this, R.layout.activity_my_integral, null);
        setContentView(inflate);
        initData();
        return inflate;
    }

    private void initData() {
        tv_title.setText("我的积分");
        gson = new Gson();
        loadingDialog = DialogUtils.createLoadDialog(this, true);
        // Balance comes from the caller, 0 without the extra, and is never recomputed from the
        // fetched records.
        integral = getIntent().getIntExtra("integral", 0);
        tv_integral.setText(String.valueOf(integral));
        rg_content.setOnCheckedChangeListener(this);
        // Built once. The order here (all, in, out) fixes which button each mCurrentIndex value
        // styles.
        if (radioButtonList == null) {
            radioButtonList = new ArrayList<>();
            radioButtonList.add(rb_integral_all);
            radioButtonList.add(rb_integral_in);
            radioButtonList.add(rb_integral_out);
        }
        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rc_integral.setLayoutManager(linearLayoutManager);
        myIntegralModelList = new ArrayList<>();
        integralAdapter = new IntegralAdapter(R.layout.integral_item, myIntegralModelList);
        rc_integral.setAdapter(integralAdapter);
        // The first load asks for page 1 with up to 100 records and no scoreType, the same as the
        // all filter.
        pageFilter = new PageFilter();
        pageFilter.setPageNum(1);
        pageFilter.setPageSize(100);
        getMyScoreDetail(pageFilter);

    }

    /**
     * 获取积分详情
     */
    private void getMyScoreDetail(PageFilter pageFilter) {

        // Shown before each fetch and dismissed in both callbacks.
        loadingDialog.show();
        RetrofitUtils.getInstance().getMyScoreDetail(pageFilter)
                .enqueue(new Callback<BaseResponse>() {

                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {

                        loadingDialog.dismiss();
                        BaseResponse baseResponse = response.body();
                        LogUtils.e(TAG + "获取积分详情：" + baseResponse);
                        if (baseResponse != null) {
                            if(baseResponse.isSuccess()) {
                                // The data part is serialised back to JSON and parsed as
                                // MyIntegralResponse to get typed records.
                                MyIntegralResponse myIntegralResponse = gson.fromJson(gson.toJson(baseResponse.getData()), MyIntegralResponse.class);
                                if (myIntegralResponse != null) {
                                    // Cleared and refilled in place, since the adapter holds this
                                    // list. A null result list leaves it empty.
                                    myIntegralModelList.clear();
                                    List<MyIntegralModel> list = myIntegralResponse.getResultList();
                                    if (list != null) {
                                        myIntegralModelList.addAll(list);
                                    }

                                    integralAdapter.notifyDataSetChanged();
                                    // For example, zero records hides rc_integral and shows the
                                    // ll_no_integral placeholder, while one or more does the
                                    // reverse.
                                    if (myIntegralModelList.size() > 0) {
                                        rc_integral.setVisibility(View.VISIBLE);
                                        ll_no_integral.setVisibility(View.GONE);
                                    } else {
                                        rc_integral.setVisibility(View.GONE);
                                        ll_no_integral.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                // Server refusal shows its message and keeps the current rows.
                                UIUtils.showToastCenter(MyIntegralActivity.this, baseResponse.getMsg());
                            }
                        } else {
                            // A missing body is handled by opening LoginActivity. This activity is
                            // not finished, so it stays beneath.
                            UIUtils.startActivity(new Intent(MyIntegralActivity.this, LoginActivity.class));
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {

                        loadingDialog.dismiss();
                        LogUtils.e(TAG + "获取积分详情错误：" + t.getMessage());
                        // A transport failure keeps the list unchanged and shows a generic network
                        // error toast.
                        UIUtils.showToastCenter(MyIntegralActivity.this, "网络异常，请稍后重试");

                    }
                });

    }

    @OnClick({R.id.ll_back})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // A fresh map on every change, so an earlier scoreType never carries into the new filter.
        Map<String, Object> params = new HashMap<>();
        switch (checkedId) {
            case R.id.rb_integral_all:
                beforeIndex = mCurrentIndex;
                mCurrentIndex = 0;
                // Null params remove scoreType, so records of both kinds come back.
                pageFilter.setParams(null);
                getMyScoreDetail(pageFilter);
                break;
            case R.id.rb_integral_in:
                beforeIndex = mCurrentIndex;
                mCurrentIndex = 1;
                params.put("scoreType", "add");
                pageFilter.setParams(params);
                getMyScoreDetail(pageFilter);
                break;
            case R.id.rb_integral_out:
                beforeIndex = mCurrentIndex;
                mCurrentIndex = 2;
                params.put("scoreType", "sub");
                pageFilter.setParams(params);
                getMyScoreDetail(pageFilter);
                break;
            default:
                break;
        }
        // Runs for every id; an unknown id keeps the previous index and only restyles.
        changeTitle();

    }

    private void changeTitle() {
        setSelectedColor(mCurrentIndex);
    }

    /**
     * Colours labels by replacing each button's paint shader rather than its text color. For
     * example, index 1 makes rb_integral_in black and the other two gray.
     */
    public void setSelectedColor(int selectedIndex) {
        //设置被选中的样式
        for (int tempIndex = 0; tempIndex < radioButtonList.size(); tempIndex++) {
            RadioButton tempRadiobutton = radioButtonList.get(tempIndex);
            if (tempIndex == selectedIndex) {
                // A vertical gradient over 60 px with black at both ends, so the selected label
                // has no visible color change along it.
                Shader shader = new LinearGradient(0, 0, 0, 60
                        , UIUtils.getColor(R.color.text_color_black)
                        , UIUtils.getColor(R.color.text_color_black)
                        , TileMode.CLAMP
                );
                Paint paint = tempRadiobutton.getPaint();
                paint.setShader(shader);
            } else {
                // Gray at both ends for each unselected button.
                Shader shaderNo = new LinearGradient(0, 0, 0, 0
                        , UIUtils.getColor(R.color.text_color_middle_gray)
                        , UIUtils.getColor(R.color.text_color_middle_gray)
                        , TileMode.CLAMP
                );
                // Swapping a paint's shader does not schedule a redraw by itself, which is why
                // each button is invalidated after it.
                tempRadiobutton.getPaint().setShader(shaderNo);
            }
            //强制重绘
            tempRadiobutton.postInvalidate();
        }
    }

}
