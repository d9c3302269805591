/*
 * Shows the check-in screen. When it is created, it asks the server whether today's check-in is
 * done and how long the current streak is, then paints the check-in button and a seven-slot streak
 * strip from the two answers. Tapping the button posts a check-in; on success it locks the button
 * and fetches the streak again, so the count and strip refresh. All three requests go through
 * RetrofitUtils with asynchronous callbacks, and the only state they share is signCount. A server
 * refusal shows the returned message in a toast, while a transport failure is only logged.
 */
package com.selvivik.antique.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvivik.antique.R;
import com.selvivik.antique.http.RetrofitUtils;
import com.selvivik.antique.response.BaseResponse;
import com.selvivik.antique.utils.FontTextView;
import com.selvivik.antique.utils.LogUtils;
import com.selvivik.antique.utils.UIUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignActivity extends BaseActivity {


    /**
     * Prefix for every log line written by the three callbacks, so their output can be told apart
     * from other screens.
     */
    private String TAG = SignActivity.class.getSimpleName();
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Shows the streak sentence built in the streak callback, e.g. a streak of 3 puts the number 3
     * between the fixed prefix and suffix.
     */
    @BindView(R.id.tv_sign_count)
    FontTextView tv_sign_count;
    /**
     * Day labels one to seven; setSignMessage tints the first signCount of them deep brown and the
     * rest light brown.
     */
    @BindView(R.id.tv_day1)
    TextView tv_day1;
    @BindView(R.id.tv_day2)
    TextView tv_day2;
    @BindView(R.id.tv_day3)
    TextView tv_day3;
    @BindView(R.id.tv_day4)
    TextView tv_day4;
    @BindView(R.id.tv_day5)
    TextView tv_day5;
    @BindView(R.id.tv_day6)
    TextView tv_day6;
    @BindView(R.id.tv_day7)
    TextView tv_day7;
    /**
     * Day icons one to seven; each shows qiandao_yq_1 when its day is covered by the streak and
     * qiandao_wq_1 otherwise.
     */
    @BindView(R.id.iv_day1)
    ImageView iv_day1;
    @BindView(R.id.iv_day2)
    ImageView iv_day2;
    @BindView(R.id.iv_day3)
    ImageView iv_day3;
    @BindView(R.id.iv_day4)
    ImageView iv_day4;
    @BindView(R.id.iv_day5)
    ImageView iv_day5;
    @BindView(R.id.iv_day6)
    ImageView iv_day6;
    @BindView(R.id.iv_day7)
    ImageView iv_day7;
    /**
     * Check-in button; it is enabled with the yellow background only while today's check-in is
     * still open, so its state mirrors the server's answer.
     */
    @BindView(R.id.tv_sign)
    TextView tv_sign;

    /**
     * Last streak length reported by the server; it stays 0 until the first successful streak
     * response, and setSignMessage draws nothing for 0.
     */
    private int signCount;

    @Override
    protected View initView() {
        View view = View.inflate(this, R.layout.activity_sign, null);
        setContentView(view);
        // Both requests are started each time the view is built, so reopening the screen always
        // re-reads the server state rather than keeping old values.
        initData();
        return view;
    }

    private void initData() {
        tv_title.setText("签到");
        // The two requests run independently and may complete in either order; this is harmless
        // because one writes only the button and the other only the count and strip.
        signToday();
        getContinueSignInTimes();
    }

    private void signToday() {
        RetrofitUtils.getInstance().signToday().enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                // Retrofit leaves the body null for a non-2xx HTTP response, and that case falls
                // through the null check with no toast and no UI change.
                BaseResponse baseResponse = response.body();
                LogUtils.e(TAG + ",今天有没有签到：" + baseResponse);
                if (baseResponse != null) {
                    if (baseResponse.isSuccess()) {
                        // The payload is read as a Boolean: true means today is already done, so
                        // the button gets the done label, is disabled and turns gray; false
                        // re-enables it with the yellow background.
                        if ((Boolean) baseResponse.getData()) {
                            tv_sign.setText("今日已签到");
                            tv_sign.setEnabled(false);
                            tv_sign.setBackgroundResource(R.drawable.round_gray_little_small_shape);
                        } else {
                            tv_sign.setText("签到");
                            tv_sign.setEnabled(true);
                            tv_sign.setBackgroundResource(R.drawable.round_yellow_little_small_shape);
                        }
                    } else {
                        UIUtils.showToastCenter(SignActivity.this, baseResponse.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                LogUtils.e(TAG + ",今天有没有签到错误：" + t.getMessage());
            }
        });
    }

    private void getContinueSignInTimes() {
        RetrofitUtils.getInstance().getContinueSignInTimes().enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse baseResponse = response.body();
                LogUtils.e(TAG + ",获取连续打卡天数：" + baseResponse);
                if (baseResponse != null) {
                    if (baseResponse.isSuccess()) {
                        // The numeric payload is read as a Double and truncated by intValue, so a
                        // value of 4.0 becomes a streak of 4.
                        Double data = (Double) baseResponse.getData();
                        signCount = data.intValue();
                        tv_sign_count.setText("已连续签到" + signCount + "天");
                        // Must run after signCount is assigned, because setSignMessage reads the
                        // field rather than taking a parameter.
                        setSignMessage();
                    } else {
                        UIUtils.showToastCenter(SignActivity.this, baseResponse.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                LogUtils.e(TAG + ",获取连续打卡天数错误：" + t.getMessage());
            }
        });
    }

    private void setSignMessage() {
        // A count of 0 or less leaves the slots unchanged. A streak longer than 7 days lights all
        // seven.
        if (signCount > 0) {
            // The streak is clamped to 7, so a 10-day streak takes case 7 and lights all seven
            // slots, while a streak of 3 takes case 3.
            switch (Math.min(signCount, 7)) {
                // Every case sets all fourteen views, with the first n days deep brown on
                // qiandao_yq_1 and the remaining days light brown on qiandao_wq_1. A later call
                // therefore fully overwrites an earlier one; for example, going from 2 to 3 after
                // a check-in repaints day three without leaving stale slots.
                case 1:
                    tv_day1.setTextColor(UIUtils.getColor(R.color.text_color_deep_brown));
                    tv_day2.setTextColor(UIUtils.getColor(R.color.text_color_light_brown));
                    tv_day3.setTextColor(UIUtils.getColor(R.color.text_color_light_brown));
                    tv_day4.setTextColor(UIUtils.getColor(R.color.text_color_light_brown));
                    tv_day5.setTextColor(UIUtils.getColor(R.color.text_color_light_brown));
                    tv_day6.setTextColor(UIUtils.getColor(R.color.text_color_light_brown));
                    tv_day7.setTextColor(UIUtils.getColor(R.color.text_color_light_brown));

                    iv_day1.setImageResource(R.mipmap.qiandao_yq_1);
                    iv_day2.setImageResource(R.mipmap.qiandao_wq_1);
                    iv_day3.setImageResource(R.mipmap.qiandao_wq_1);
                    iv_day4.setImageResource(R.mipmap.qiandao_wq_1);
                    iv_day5.setImageResource(R.mipmap.qiandao_wq_1);
                    iv_day6.setImageResource(R.mipmap.qiandao_wq_1);
                    iv_day7.setImageResource(R.mipmap.qiandao_wq_1);
                    break;
                case 2:
                    tv_day1.setTextColor(UIUtils.getColor(R.color.text_color_deep_brown));
                    tv_day2.setTextColor(UIUtils.getColor(R.color.text_color_deep_brown));
                    tv_day3.setTextColor(UIUtils.getColor(R.color.text_color_light_brown));
                    tv_day4.setTextColor(UIUtils.getColor(R.color.text_color_light_brown));
                    tv_day5.setTextColor(UIUtils.getColor(R.color.text_color_light_brown));
                    tv_day6.setTextColor(UIUtils.getColor(R.color.text_color_light_brown));
                    tv_day7.setTextColor(UIUtils.getColor(R.color.text_color_light_brown));

                    iv_day1.setImageResource(R.mipmap.qiandao_yq_1);
                    iv_day2.setImageResource(R.mipmap.qiandao_yq_1);
                    iv_day3.setImageResource(R.mipmap.qiandao_wq_1);
                    iv_day4.setImageResource(R.mipmap.qiandao_wq_1);
                    iv_day5.setImageResource(R.mipmap.qiandao_wq_1);
                    iv_day6.setImageResource(R.mipmap.qiandao_wq_1);
                    iv_day7.setImageResource(R.mipmap.qiandao_wq_1);
                    break;
                case 3:
                    tv_day1.setTextColor(UIUtils.getColor(R.color.text_color_deep_brown));
                    tv_day2.setTextColor(UIUtils.getColor(R.color.text_color_deep_brown));
                    tv_day3.setTextColor(UIUtils.getColor(R.color.text_color_deep_brown));
                    tv_day4.setTextColor(UIUtils.getColor(R.color.text_color_light_brown));
                    tv_day5.setTextColor(UIUtils.getColor(R.color.text_color_light_brown));
                    tv_day6.setTextColor(UIUtils.getColor(R.color.text_color_light_brown));
                    tv_day7.setTextColor(UIUtils.getColor(R.color.text_color_light_brown));

                    iv_day1.setImageResource(R.mipmap.qiandao_yq_1);
                    iv_day2.setImageResource(R.mipmap.qiandao_yq_1);
                    iv_day3.setImageResource(R.mipmap.qiandao_yq_1);
                    iv_day4.setImageResource(R.mipmap.qiandao_wq_1);
                    iv_day5.setImageResource(R.mipmap.qiandao_wq_1);
                    iv_day6.setImageResource(R.mipmap.qiandao_wq_1);
                    iv_day7.setImageResource(R.mipmap.qiandao_wq_1);
                    break;
                case 4:
                    tv_day1.setTextColor(UIUtils.getColor(R.color.text_color_deep_brown));
                    tv_day2.setTextColor(UIUtils.getColor(R.color.text_color_deep_brown));
                    tv_day3.setTextColor(UIUtils.getColor(R.color.text_color_deep_brown));
                    tv_day4.setTextColor(UIUtils.getColor(R.color.text_color_deep_brown));
                    tv_day5.setTextColor(UIUtils.getColor(R.color.text_color_light_brown));
                    tv_day6.setTextColor(UIUtils.getColor(R.color.text_color_light_brown));
                    tv_day7.setTextColor(UIUtils.getColor(R.color.text_color_light_brown));

                    iv_day1.setImageResource(R.mipmap.qiandao_yq_1);
                    iv_day2.setImageResource(R.mipmap.qiandao_yq_1);
                    iv_day3.setImageResource(R.mipmap.qiandao_yq_1);
                    iv_day4.setImageResource(R.mipmap.qiandao_yq_1);
                    iv_day5.setImageResource(R.mipmap.qiandao_wq_1);
                    iv_day6.setImageResource(R.mipmap.qiandao_wq_1);
                    iv_day7.setImageResource(R.mipmap.qiandao_wq_1);
                    break;
                case 5:
                    tv_day1.setTextColor(UIUtils.getColor(R.color.text_color_deep_brown));
                    tv_day2.setTextColor(UIUtils.getColor(R.color.text_color_deep_brown));
                    tv_day3.setTextColor(UIUtils.getColor(R.color.text_color_deep_brown));
                    tv_day4.setTextColor(UIUtils.getColor(R.color.text_color_deep_brown));
                    tv_day5.setTextColor(UIUtils.getColor(R.color.text_color_deep_brown));
                    tv_day6.setTextColor(UIUtils.getColor(R.color.text_color_light_brown));
                    tv_day7.setTextColor(UIUtils.getColor(R.color.text_color_light_brown));

                    iv_day1.setImageResource(R.mipmap.qiandao_yq_1);
                    iv_day2.setImageResource(R.mipmap.qiandao_yq_1);
                    iv_day3.setImageResource(R.mipmap.qiandao_yq_1);
                    iv_day4.setImageResource(R.mipmap.qiandao_yq_1);
                    iv_day5.setImageResource(R.mipmap.qiandao_yq_1);
                    iv_day6.setImageResource(R.mipmap.qiandao_wq_1);
                    iv_day7.setImageResource(R.mipmap.qiandao_wq_1);
                    break;
                case 6:
                    tv_day1.setTextColor(UIUtils.getColor(R.color.text_color_deep_brown));
                    tv_day2.setTextColor(UIUtils.getColor(R.color.text_color_deep_brown));
                    tv_day3.setTextColor(UIUtils.getColor(R.color.text_color_deep_brown));
                    tv_day4.setTextColor(UIUtils.getColor(R.color.text_color_deep_brown));
                    tv_day5.setTextColor(UIUtils.getColor(R.color.text_color_deep_brown));
                    tv_day6.setTextColor(UIUtils.getColor(R.color.text_color_deep_brown));
                    tv_day7.setTextColor(UIUtils.getColor(R.color.text_color_light_brown));

                    iv_day1.setImageResource(R.mipmap.qiandao_yq_1);
                    iv_day2.setImageResource(R.mipmap.qiandao_yq_1);
                    iv_day3.setImageResource(R.mipmap.qiandao_yq_1);
                    iv_day4.setImageResource(R.mipmap.qiandao_yq_1);
                    iv_day5.setImageResource(R.mipmap.qiandao_yq_1);
                    iv_day6.setImageResource(R.mipmap.qiandao_yq_1);
                    iv_day7.setImageResource(R.mipmap.qiandao_wq_1);
                    break;
                case 7:
                    tv_day1.setTextColor(UIUtils.getColor(R.color.text_color_deep_brown));
                    tv_day2.setTextColor(UIUtils.getColor(R.color.text_color_deep_brown));
                    tv_day3.setTextColor(UIUtils.getColor(R.color.text_color_deep_brown));
                    tv_day4.setTextColor(UIUtils.getColor(R.color.text_color_deep_brown));
                    tv_day5.setTextColor(UIUtils.getColor(R.color.text_color_deep_brown));
                    tv_day6.setTextColor(UIUtils.getColor(R.color.text_color_deep_brown));
                    tv_day7.setTextColor(UIUtils.getColor(R.color.text_color_deep_brown));

                    iv_day1.setImageResource(R.mipmap.qiandao_yq_1);
                    iv_day2.setImageResource(R.mipmap.qiandao_yq_1);
                    iv_day3.setImageResource(R.mipmap.qiandao_yq_1);
                    iv_day4.setImageResource(R.mipmap.qiandao_yq_1);
                    iv_day5.setImageResource(R.mipmap.qiandao_yq_1);
                    iv_day6.setImageResource(R.mipmap.qiandao_yq_1);
                    iv_day7.setImageResource(R.mipmap.qiandao_yq_1);
                    break;
            }
        }
    }


    @OnClick({R.id.ll_back, R.id.tv_sign})
    public void onClickView(View view) {
        // Only the back row and the check-in button are wired to this handler, so each id gets
        // exactly one action.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_sign:
                signIn();
                break;
        }
    }

    /**
     * Posts today's check-in. Nothing here stops a second request while one is in flight; the
     * button is disabled only after a successful answer arrives.
     */
    private void signIn() {
        RetrofitUtils.getInstance().signIn().enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse baseResponse = response.body();
                LogUtils.e(TAG + ",签到：" + baseResponse);
                if (baseResponse != null) {
                    if (baseResponse.isSuccess()) {
                        // Puts the button into the same done state that signToday shows for a true
                        // answer, without another round trip.
                        tv_sign.setText("今日已签到");
                        tv_sign.setEnabled(false);
                        tv_sign.setBackgroundResource(R.drawable.round_gray_little_small_shape);
                        // Re-reads the streak after a successful check-in, so the count text and
                        // the seven slots include today.
                        getContinueSignInTimes();
                    } else {
                        UIUtils.showToastCenter(SignActivity.this, baseResponse.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                LogUtils.e(TAG + ",签到错误：" + t.getMessage());
            }
        });
    }
}
