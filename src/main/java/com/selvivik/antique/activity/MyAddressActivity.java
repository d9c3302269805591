/*
 * Manages the user's shipping addresses. getMyShippingAddressList loads them from the server into
 * shippingAddressList, which MyAddressAdapter draws, and switches between the list and the empty
 * view. Row buttons set the default address, edit, delete or, when the screen was opened with
 * isChoose, return the tapped address to the caller. Deletes, and add or edit results with code
 * 200, reload the whole list from the server rather than patching it locally.
 */
package com.selvivik.antique.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvivik.antique.R;
import com.selvivik.antique.adapter.MyAddressAdapter;
import com.selvivik.antique.http.RetrofitUtils;
import com.selvivik.antique.model.ShippingAddress;
import com.selvivik.antique.response.BaseResponse;
import com.selvivik.antique.utils.DialogUtils;
import com.selvivik.antique.utils.LogUtils;
import com.selvivik.antique.utils.UIUtils;
import com.selvivik.antique.widget.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyAddressActivity extends BaseActivity {

    private String TAG=MyAddressActivity.class.getSimpleName();
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private Gson gson;
    private Dialog loadingDialog;
    @BindView(R.id.ll_no_address)
    LinearLayout ll_no_address;
    @BindView(R.id.rc_address)
    RecyclerView rc_address;
    @BindView(R.id.ll_add_address)
    LinearLayout ll_add_address;

    /**
     * Request codes for the add and edit screens; onActivityResult treats them the same way and
     * reloads only when the result code is 200.
     */
    private int ADD_ADDRESS=100;
    private int EDIT_ADDRESS=101;
    /**
     * Read once from the "isChoose" extra and false when it is absent; only the row tap uses it.
     */
    private boolean isChoose;
    /**
     * Set on every row button click and then used by deleteShippingAddress, so delete always acts
     * on the row last clicked.
     */
    private ShippingAddress shippingAddress;
    private List<ShippingAddress> shippingAddressList;
    private MyAddressAdapter myAddressAdapter;

    @Override
    protected View initView() {
        View view = View.inflate(this, R.layout.activity_my_address, null);
        setContentView(view);
        initData();
        return view;
    }

    private void initData() {
        tv_title.setText("收货地址");
        loadingDialog=DialogUtils.createLoadDialog(this,true);
        gson=new Gson();
        isChoose=getIntent().getBooleanExtra("isChoose",false);
        // The request starts before the list and adapter below are created. Its callback reads
        // both, and Retrofit delivers it later on the main thread, after initData has returned.
        getMyShippingAddressList();
        shippingAddressList =new ArrayList<>();
        MyLinearLayoutManager linearLayoutManager=new MyLinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rc_address.setLayoutManager(linearLayoutManager);
        myAddressAdapter=new MyAddressAdapter(R.layout.my_address_item, shippingAddressList);
        rc_address.setAdapter(myAddressAdapter);
        myAddressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                shippingAddress= shippingAddressList.get(position);
                switch (view.getId()){
                    case R.id.ll_set_default:
                        // Sort 1 marks the default address and 2 the others. Every address is set
                        // to 2 first, then the chosen one to 1. Each change is sent as its own
                        // request and they may arrive in any order, so the chosen one is sent
                        // once, with 1.
                        for(ShippingAddress model: shippingAddressList){
                            model.setSort(2);
                            if(model!=shippingAddress) updateAddress(model);
                        }
                        shippingAddress.setSort(1);
                        updateAddress(shippingAddress);
                        myAddressAdapter.notifyDataSetChanged();
                        break;
                    case R.id.rl_address:
                        // In choose mode the address goes back in the starting intent with result
                        // code 200 and the screen closes; otherwise tapping the row does nothing.
                        if(isChoose){
                            Intent intent=getIntent();
                            intent.putExtra("shippingAddress",shippingAddress);
                            setResult(200,intent);
                            finish();
                        }
                        break;
                    case R.id.ll_edit:
                        Intent intent1=new Intent(MyAddressActivity.this,AddAddressActivity.class);
                        intent1.putExtra("shippingAddress",shippingAddress);
                        // AddAddressActivity gets the current address to prefill; a 200 result
                        // brings the caller back through onActivityResult to a reload.
                        UIUtils.startActivityForResult(intent1,EDIT_ADDRESS);
                        break;
                    case R.id.ll_delete:
                        // Deletes with no confirmation, using the shippingAddress just set from
                        // this row.
                        deleteShippingAddress();
                        break;
                }
            }
        });
    }

    /**
     * Saves one address. A failed response is shown as a toast; a null body is ignored, and a
     * network failure is shown and reloads the list.
     */
    private void updateAddress(ShippingAddress model){
        loadingDialog.show();
        RetrofitUtils.getInstance().addOrUpdateShippingAddress(model).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                loadingDialog.dismiss();
                BaseResponse baseResponse =response.body();
                LogUtils.e(TAG+"修改地址："+baseResponse);
                if(baseResponse!=null){
                    // Success is silent because the list was already changed locally before the
                    // request was sent.
                    if(!baseResponse.isSuccess()){
                        UIUtils.showToastCenter(MyAddressActivity.this,baseResponse.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                LogUtils.e(TAG+"修改地址错误："+t.getMessage());
                loadingDialog.dismiss();
                // The list already shows the change: say it was not saved, and reload it.
                UIUtils.showToastCenter(MyAddressActivity.this, "网络异常，请稍后重试");
                getMyShippingAddressList();
            }
        });
    }

    /**
     * 删除收货地址
     */
    private void deleteShippingAddress(){
        RetrofitUtils.getInstance().deleteShippingAddress(shippingAddress.getId()).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse baseResponse=response.body();
                LogUtils.e(TAG+"删除地址："+baseResponse);
                if(baseResponse!=null){
                    if(baseResponse.isSuccess()){
                        // The server's list is reloaded instead of removing the row locally, so
                        // the empty view is also updated by the reload.
                        getMyShippingAddressList();
                    }else {
                        UIUtils.showToastCenter(MyAddressActivity.this,baseResponse.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // A failed delete is only logged; the row stays in the list.
                LogUtils.e(TAG+"删除地址错误："+t.getMessage());
            }
        });
    }

    /**
     * 获取收货地址
     */
    private void getMyShippingAddressList(){
        loadingDialog.show();
        RetrofitUtils.getInstance().getMyShippingAddressList().enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                loadingDialog.dismiss();
                BaseResponse baseResponse=response.body();
                LogUtils.e(TAG+",获取地址列表："+baseResponse);
                if(baseResponse!=null){
                    if(baseResponse.isSuccess()){
                        shippingAddressList.clear();
                        // A TypeToken is needed because a plain List class would lose the element
                        // type. The untyped data is written back to JSON and parsed as a list of
                        // ShippingAddress.
                        List<ShippingAddress> list=gson.fromJson(gson.toJson(baseResponse.getData()),new TypeToken<List<ShippingAddress>>(){}.getType());
                        if(list!=null){
                            shippingAddressList.addAll(list);
                        }
                        myAddressAdapter.notifyDataSetChanged();
                        // Example: if the server returns an empty list, size is 0, so the empty
                        // view shows and the RecyclerView is hidden.
                        if(shippingAddressList.size()>0){
                            ll_no_address.setVisibility(View.GONE);
                            rc_address.setVisibility(View.VISIBLE);
                        }else {
                            ll_no_address.setVisibility(View.VISIBLE);
                            rc_address.setVisibility(View.GONE);
                        }
                    }else {
                        UIUtils.showToastCenter(MyAddressActivity.this,baseResponse.getMsg());
                    }
                }else {
                    // A missing body is handled as an expired login: the login screen opens and
                    // this screen closes, unlike the other requests, which ignore a null body.
                    UIUtils.startActivity(new Intent(MyAddressActivity.this,LoginActivity.class));
                    finish();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                LogUtils.e(TAG+",获取地址列表错误："+t.getMessage());
                loadingDialog.dismiss();
            }
        });
    }

    @OnClick({R.id.ll_back, R.id.ll_add_address})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_add_address:
                UIUtils.startActivityForResult(new Intent(this,AddAddressActivity.class),ADD_ADDRESS);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as RESULT_CANCELED (0) after pressing back on the add screen,
        // leaves the list as it was.
        if(requestCode==ADD_ADDRESS&&resultCode==200){
            getMyShippingAddressList();
        }else if(requestCode==EDIT_ADDRESS&&resultCode==200){
            getMyShippingAddressList();
        }
    }
}
