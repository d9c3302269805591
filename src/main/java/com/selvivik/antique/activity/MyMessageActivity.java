/*
 * Shows the user's messages as an expandable list and marks a message read on the server the first
 * time it is opened. initView inflates the layout and runs initData, which sets up the list and
 * starts the first fetch through getMemberMessage. Tapping a message title toggles its open flag.
 * An unread message then goes through setRead, and its success triggers another getMemberMessage.
 * That reload carries the tapped message's open flag over by id through the selectMessage field.
 * Both network calls run asynchronously through Retrofit callbacks.
 */
package com.selvivik.antique.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.selvivik.antique.R;
import com.selvivik.antique.adapter.MyMessageAdapter;
import com.selvivik.antique.http.RetrofitUtils;
import com.selvivik.antique.model.MyMessage;
import com.selvivik.antique.model.PageFilter;
import com.selvivik.antique.response.BaseResponse;
import com.selvivik.antique.response.MyMessageResponse;
import com.selvivik.antique.utils.DialogUtils;
import com.selvivik.antique.utils.LogUtils;
import com.selvivik.antique.utils.UIUtils;
import com.selvivik.antique.widget.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyMessageActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_message)
    RecyclerView rv_message;
    private String TAG = MyMessageActivity.class.getSimpleName();

    private Gson gson;//解析json
    private Dialog loadingDialog;//加载框
    private MyMessageAdapter myMessageAdapter;
    /**
     * The list given to the adapter and indexed by click position; getMemberMessage refills this
     * same object rather than assigning a new one.
     */
    private List<MyMessage> myMessageList;
    /**
     * The last unread message tapped; set just before setRead and read back by getMemberMessage so
     * that message keeps its open flag after the reload.
     */
    private MyMessage selectMessage;

    @Override
    protected View initView() {
        View view = View.inflate(this, R.layout.activity_my_message, null);
        setContentView(view);

        initData();
        return view;
    }

    private void initData() {
        tv_title.setText("我的消息");
        gson = new Gson();
        loadingDialog = DialogUtils.createLoadDialog(this, true);
        MyLinearLayoutManager manager = new MyLinearLayoutManager(this);
        manager.setOrientation(LinearLayout.VERTICAL);
        rv_message.setLayoutManager(manager);
        myMessageList = new ArrayList<>();
        myMessageAdapter = new MyMessageAdapter(R.layout.my_message_item, myMessageList);
        rv_message.setAdapter(myMessageAdapter);
        // Child clicks arrive with the adapter position; only the ll_title child is handled, and
        // other child ids fall through the switch and do nothing.
        rv_message.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                int viewId = view.getId();
                MyMessage myMessage = myMessageList.get(position);
                switch (viewId) {
                    case R.id.ll_title:
                        // Flips the open flag. For example, a closed unread message
                        // (getHaveBeenRead() == 0) becomes open, is stored in selectMessage and
                        // sent to setRead; once the server confirms, getMemberMessage reloads and
                        // the fresh copy with the same id is set open, so it still shows expanded.
                        if (myMessage.isOpen()) {
                            myMessage.setOpen(false);
                        } else {
                            myMessage.setOpen(true);
                        }
                        // An unread tap gets no immediate redraw; the list is redrawn by the
                        // reload after setRead succeeds or by setRead's failure path. A read
                        // message only needs its new open flag drawn.
                        if (myMessage.getHaveBeenRead() == 0) {
                            selectMessage = myMessage;
                            setRead();
                        } else {
                            myMessageAdapter.notifyDataSetChanged();
                        }
                        break;
                }
            }

            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        getMemberMessage();

    }

    /**
     * Marks selectMessage as read and re-fetches the list on success. A null body does nothing,
     * and a failure redraws the list and shows a message.
     */
    private void setRead() {
        // Sends only the id; the local read flag is not changed here, and the list reload replaces
        // the message objects.
        RetrofitUtils.getInstance().updateMessageReadSatus(selectMessage.getId()).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse baseResponse = response.body();
                LogUtils.e(TAG + ",设置已读：" + baseResponse);
                if (baseResponse != null) {
                    boolean success = baseResponse.isSuccess();
                    if (success) {
                        getMemberMessage();
                    } else {
                        UIUtils.showToastCenter(MyMessageActivity.this, baseResponse.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                LogUtils.e(TAG + ",设置已读错误：" + t.getMessage());
                // The tap already flipped the open state: draw it, as for a read message.
                myMessageAdapter.notifyDataSetChanged();
                UIUtils.showToastCenter(MyMessageActivity.this, "网络异常，请稍后重试");

            }
        });
    }

    private void getMemberMessage() {
        // Requests page 1 with a page size of 100 in a single call, so at most the first 100
        // messages are shown and no further page is requested.
        PageFilter pageFilter = new PageFilter();
        pageFilter.setPageNum(1);
        pageFilter.setPageSize(100);
        // Shown before the request; both callbacks dismiss it, so it closes on success, on an
        // error body and on a network failure.
        loadingDialog.show();
        RetrofitUtils.getInstance().getMemberMessage(pageFilter).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                loadingDialog.dismiss();
                BaseResponse baseResponse = response.body();
                LogUtils.e(TAG + ",获取我的消息：" + baseResponse);
                if (baseResponse != null) {
                    boolean success = baseResponse.isSuccess();
                    if (success) {
                        Object data = baseResponse.getData();
                        // getData is held as a plain Object, so it is written to JSON and parsed
                        // again to build a MyMessageResponse.
                        MyMessageResponse myMessageResponse = gson.fromJson(gson.toJson(data), MyMessageResponse.class);
                        if (myMessageResponse != null) {
                            List<MyMessage> resultList = myMessageResponse.getResultList();
                            // A null result list leaves the current list unchanged; an empty one
                            // clears it.
                            if (resultList != null) {
                                // The message just marked read stays open across the reload.
                                for (MyMessage message : resultList) {
                                    // Only the last tapped unread message keeps its open flag;
                                    // every other reloaded message takes whatever open value its
                                    // new object carries.
                                    if (selectMessage != null && message.getId() == selectMessage.getId()) {
                                        message.setOpen(selectMessage.isOpen());
                                    }
                                }
                                myMessageList.clear();
                                myMessageList.addAll(resultList);
                                myMessageAdapter.notifyDataSetChanged();
                            }

                        }

                    } else {
                        UIUtils.showToastCenter(MyMessageActivity.this, baseResponse.getMsg());
                    }
                } else {
                    // A missing body opens LoginActivity without finishing this screen.
                    UIUtils.startActivity(new Intent(MyMessageActivity.this, LoginActivity.class));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // On a network failure the loading dialog closes and the current list stays as it
                // was, with no toast.
                LogUtils.e(TAG + ",获取我的消息错误：" + t.getMessage());
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Also wired by the binding class's back-row listener; ll_back is the only id handled, and it
     * closes the screen.
     */
    @OnClick({R.id.ll_back})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }
}
