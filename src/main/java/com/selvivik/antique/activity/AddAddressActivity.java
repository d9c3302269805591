/*
 * Lets the user create a shipping address, or edit one passed in the launching intent, then sends
 * it to the server and reports success back to the caller. initView inflates the layout and binds
 * the views through BaseActivity.setContentView, and only then does initData fill them from the
 * passed address. The area comes from ChooseAreaActivity: its result sets the areaCode field and
 * the area text, and onClickView reads both when saving. Saving checks the four inputs in order,
 * writes them into shippingAddress, and saveAddress posts it asynchronously; on success the
 * activity returns result code 200 and closes.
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
import com.selvivik.antique.http.RetrofitUtils;
import com.selvivik.antique.model.ShippingAddress;
import com.selvivik.antique.response.BaseResponse;
import com.selvivik.antique.utils.LogUtils;
import com.selvivik.antique.utils.UIUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 新增/编辑收货地址。编辑时带 "shippingAddress"，保存成功回 200
 */
public class AddAddressActivity extends BaseActivity {

    /**
     * Prefix for the log lines written by the save callbacks.
     */
    private String TAG = AddAddressActivity.class.getSimpleName();
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.tv_save)
    TextView tv_save;

    /**
     * Request code for the area picker; onActivityResult accepts a result only when it comes back
     * with this code.
     */
    private int CHOOSE_AREA = 100;
    /**
     * Null when adding; when editing, it holds the passed object, and that object is reused on
     * save.
     */
    private ShippingAddress shippingAddress;
    /**
     * Starts at 0 for a new address and at the existing code when editing; only initData and
     * onActivityResult change it.
     */
    private long areaCode;

    @Override
    protected View initView() {
        View view = View.inflate(this, R.layout.activity_add_address, null);
        // Must come before initData, because the overridden setContentView binds the @BindView
        // fields and they are null until then.
        setContentView(view);
        initData();
        return view;
    }

    private void initData() {
        // A missing extra yields null, which selects add mode below.
        shippingAddress = getIntent().getParcelableExtra("shippingAddress");
        if (shippingAddress == null) {
            tv_title.setText("新增收货地址");
        } else {
            tv_title.setText("编辑收货地址");
            et_name.setText(shippingAddress.getName());
            et_phone.setText(shippingAddress.getTelephone());
            tv_area.setText(shippingAddress.getMergerName());
            et_address.setText(shippingAddress.getAddress());
            // Kept so that saving without choosing a new area resends the original code.
            areaCode = shippingAddress.getAreaCode();
        }
    }

    @OnClick({R.id.ll_back, R.id.tv_area, R.id.tv_save})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_area://选择地区
                // The chosen area comes back in onActivityResult under request code CHOOSE_AREA.
                UIUtils.startActivityForResult(new Intent(this, ChooseAreaActivity.class), CHOOSE_AREA);
                break;
            case R.id.tv_save:
                // The checks run in order and stop at the first empty field, so only one toast
                // shows; with both name and phone empty, only the name prompt appears. Input is
                // not trimmed, so a single space passes.
                String name = et_name.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    UIUtils.showToastCenter(this, "请输入收货人");
                    return;
                }
                String phone = et_phone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    UIUtils.showToastCenter(this, "请输入手机号");
                    return;
                }
                // The area is checked by its displayed text, not by areaCode.
                String areaName = tv_area.getText().toString();
                if (TextUtils.isEmpty(areaName)) {
                    UIUtils.showToastCenter(this, "请选择所在地区");
                    return;
                }
                String address = et_address.getText().toString();
                if (TextUtils.isEmpty(address)) {
                    UIUtils.showToastCenter(this, "请输入详细地址");
                    return;
                }
                // 编辑时沿用原对象，保留 id 和 sort
                if (shippingAddress == null) {
                    shippingAddress = new ShippingAddress();
                }
                // After a failed save shippingAddress is no longer null, so a later tap updates
                // this same object instead of creating another.
                shippingAddress.setName(name);
                shippingAddress.setTelephone(phone);
                shippingAddress.setAreaCode(areaCode);
                shippingAddress.setMergerName(areaName);
                shippingAddress.setAddress(address);
                saveAddress();
                break;
        }
    }

    private void saveAddress() {
        // The request is asynchronous; the page stays open until one of the callbacks finishes it.
        RetrofitUtils.getInstance().addOrUpdateShippingAddress(shippingAddress).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                // Retrofit's body() is null for a non-2xx response, and that case is handled as a
                // lost session that sends the user to login.
                BaseResponse baseResponse = response.body();
                LogUtils.e(TAG + ",保存地址：" + baseResponse);
                if (baseResponse != null) {
                    if (baseResponse.isSuccess()) {
                        // Result code 200 tells the starting activity that the save succeeded; no
                        // data intent is attached.
                        setResult(200);
                        finish();
                    } else {
                        UIUtils.showToastCenter(AddAddressActivity.this, baseResponse.getMsg());
                    }
                } else {
                    UIUtils.startActivity(new Intent(AddAddressActivity.this, LoginActivity.class));
                    finish();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // A network failure is only logged: the page stays open, no toast is shown, and
                // the user can tap save again.
                LogUtils.e(TAG + ",保存地址错误：" + t.getMessage());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with code 200 from the area picker is used; any other result leaves the
        // area text and code unchanged.
        if (requestCode == CHOOSE_AREA && resultCode == 200) {
            // Falls back to 0 if the picker's result lacks areaCode.
            areaCode = data.getLongExtra("areaCode", 0);
            tv_area.setText(data.getStringExtra("areaName"));
        }
    }
}
