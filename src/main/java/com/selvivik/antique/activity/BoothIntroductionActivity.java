/*
 * Shows one exhibition hall's details and lets the user go on to rent space in it. initData reads
 * the hall id from the launching intent, sets up two horizontal lists and, for a non-zero id,
 * enqueues an asynchronous Retrofit request. The response callback turns the payload into an
 * ExhibitionModel, and setExhibition fills the text views, loads the banner with Picasso, and
 * turns two JSON string lists into adapters. The single Gson instance is created in initData
 * before the request is enqueued, so both callbacks and setExhibition can use it.
 */
package com.selvivik.antique.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.selvivik.antique.R;
import com.selvivik.antique.adapter.BoothAdapter;
import com.selvivik.antique.adapter.BoothProductAdapter;
import com.selvivik.antique.http.RetrofitUtils;
import com.selvivik.antique.model.ExhibitionModel;
import com.selvivik.antique.response.BaseResponse;
import com.selvivik.antique.utils.DateUtils;
import com.selvivik.antique.utils.LogUtils;
import com.selvivik.antique.utils.UIUtils;
import com.selvivik.antique.widget.MyLinearLayoutManager;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BoothIntroductionActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_banner)
    ImageView iv_banner;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_describe)
    TextView tv_describe;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_product_count)
    TextView tv_product_count;
    @BindView(R.id.rc_booth)
    RecyclerView rc_booth;
    @BindView(R.id.rc_booth_product)
    RecyclerView rc_booth_product;
    @BindView(R.id.ll_customer_service)
    LinearLayout ll_customer_service;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    /**
     * Hall id from the launching intent; 0 means none was passed, and it is forwarded unchanged to
     * the rental screen.
     */
    private int exhibitionCenterId;
    private String TAG=BoothIntroductionActivity.class.getSimpleName();
    private ExhibitionModel exhibitionModel;
    private Gson gson;
    /**
     * Raw JSON text as received in the model, kept before it is parsed into the booth image list.
     */
    private String smallHashKeyList;
    private BoothAdapter boothAdapter;
    private BoothProductAdapter boothProductAdapter;
    private String productHashKeyList;

    @Override
    protected View initView() {
        // Layout is inflated and set as content before initData runs, so initData can configure
        // the list views.
        View view=View.inflate(this, R.layout.activity_booth_instroduction,null);
        setContentView(view);
        initData();
        return view;
    }

    private void initData() {
        gson=new Gson();
        // An id of 0 sends no request, and the screen keeps whatever the layout shows by default;
        // the list layout managers below are still installed.
        exhibitionCenterId=getIntent().getIntExtra("exhibitionCenterId",0);
        if(exhibitionCenterId!=0){
            getExhibitionById();
        }
        MyLinearLayoutManager layoutManager=new MyLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rc_booth.setLayoutManager(layoutManager);
        MyLinearLayoutManager layoutManager2=new MyLinearLayoutManager(this);
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        rc_booth_product.setLayoutManager(layoutManager2);
    }
    private void setExhibition() {
        // tv_name ends up with the classification when it is non-empty, otherwise the name; with
        // name "A" and classification "B", the title shows A and tv_name shows B.
        if(!TextUtils.isEmpty(exhibitionModel.getName())){
            tv_title.setText(exhibitionModel.getName());
            tv_name.setText(exhibitionModel.getName());
        }
        if(!TextUtils.isEmpty(exhibitionModel.getClassification())){
            tv_name.setText(exhibitionModel.getClassification());
        }
        if(!TextUtils.isEmpty(exhibitionModel.getAddress())){
            tv_address.setText(exhibitionModel.getAddress());
        }
        if(!TextUtils.isEmpty(exhibitionModel.getHashKeyMain())){
            // The hash key is appended to a fixed file host prefix to build the image address.
            Picasso.get().load("http://file.antique.example/"+exhibitionModel.getHashKeyMain()).into(iv_banner);
        }
        if(!TextUtils.isEmpty(exhibitionModel.getDescription())){
            // The description is rendered as HTML markup, not shown as plain text.
            tv_describe.setText(Html.fromHtml(exhibitionModel.getDescription()));
        }
        if(!TextUtils.isEmpty(exhibitionModel.getShowDateTimeEnd())){
            tv_end_time.setText(DateUtils.fromat(exhibitionModel.getShowDateTimeEnd())+"结束");
        }
        // Expects a JSON array of strings, e.g. ["k1","k2"], which gives the booth adapter two
        // items; malformed text makes Gson throw, and nothing here catches it.
        smallHashKeyList=exhibitionModel.getSmallHashKeyList();
        if(smallHashKeyList!=null){
            List<String> hashKeyList=gson.fromJson(smallHashKeyList, new TypeToken<List<String>>() {
            }.getType());
            // Gson yields null for empty input, in which case no adapter is attached.
            if(hashKeyList!=null){
                boothAdapter=new BoothAdapter(R.layout.booth_item,hashKeyList);
                rc_booth.setAdapter(boothAdapter);
            }
        }
        productHashKeyList=exhibitionModel.getProuductHashKeyList();
        if(productHashKeyList!=null){
            List<String> hashKeyProductList=gson.fromJson(productHashKeyList, new TypeToken<List<String>>() {
            }.getType());
            if(hashKeyProductList!=null){
                boothProductAdapter=new BoothProductAdapter(R.layout.booth_product_item,hashKeyProductList);
                rc_booth_product.setAdapter(boothProductAdapter);
                // Label counts the parsed keys, e.g. three keys give "作品(3)".
                tv_product_count.setText("作品("+hashKeyProductList.size()+")");
            }
        }
    }
    private void getExhibitionById(){
        RetrofitUtils.getInstance().getExhibitionById(exhibitionCenterId).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                // Retrofit gives a null body for non-2xx replies, and those are ignored without
                // any message.
                BaseResponse baseResponse = response.body();
                LogUtils.e(TAG + "根据展馆id获取展馆信息：" + baseResponse);
                if (baseResponse != null) {
                   if(baseResponse.isSuccess()){
                       // The data object is serialized back to JSON and parsed again so that
                       // whatever generic structure Gson built for it is mapped onto
                       // ExhibitionModel's fields.
                       exhibitionModel=gson.fromJson(gson.toJson(baseResponse.getData()),ExhibitionModel.class);
                       if(exhibitionModel!=null){
                           setExhibition();
                       }
                   }else{
                       // A server-side failure shows the server's own message centred on screen.
                       UIUtils.showToastCenter(BoothIntroductionActivity.this,baseResponse.getMsg());
                   }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // Network or parse failures are only logged; the screen stays as laid out.
                LogUtils.e(TAG + "根据展馆id获取展馆信息错误：" + t.getMessage());

            }
        });
    }
    @OnClick({R.id.ll_back, R.id.ll_customer_service, R.id.tv_submit})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_customer_service:
                break;
            case R.id.tv_submit:
                // The rental screen reads the hall's id as "exhibitionId".
                UIUtils.startActivity(new Intent(this, BoothRentalActivity.class).putExtra("exhibitionId", exhibitionCenterId));

                break;
        }
    }
}
