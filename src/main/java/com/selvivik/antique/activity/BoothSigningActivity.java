/*
 * Loads an order's details using the order number passed in the Intent, lists its certificate
 * hashes as download rows, and fetches a contract cover file. initData registers with EventBus
 * and, when an order number is present, calls getLeaseOrderInfo. Its response fills
 * boothSigningModel, and setBoothSigning then fills mData and starts the cover download if the
 * file is not yet on disk. Download events arrive in update on the main thread, which drives both
 * the adapter rows and the progress bar, and on completion opens a system file picker whose result
 * is only logged. onDestroy unregisters from EventBus.
 */
package com.selvivik.antique.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvivik.antique.R;
import com.selvivik.antique.adapter.DownloadAdapter;
import com.selvivik.antique.contants.Constant;
import com.selvivik.antique.download.DownloadInfo;
import com.selvivik.antique.download.DownloadManager;
import com.selvivik.antique.http.RetrofitUtils;
import com.selvivik.antique.model.BoothSigningModel;
import com.selvivik.antique.response.BaseResponse;
import com.selvivik.antique.utils.DialogUtils;
import com.selvivik.antique.utils.FileChooseUtil;
import com.selvivik.antique.utils.LogUtils;
import com.selvivik.antique.utils.OpenFileUtils;
import com.selvivik.antique.utils.UIUtils;
import com.selvivik.antique.widget.MyLinearLayoutManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BoothSigningActivity extends BaseActivity {

    private String TAG = BoothSigningActivity.class.getSimpleName();
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.pb_update_bar)
    ProgressBar pb_update_bar;
    @BindView(R.id.tv_download_product)
    TextView tv_download_product;
    @BindView(R.id.tv_download_contract)
    TextView tv_download_contract;
    /**
     * One shared Gson does two jobs: it re-maps the untyped response data into BoothSigningModel
     * and it parses the JSON hash list.
     */
    private Gson gson;
    private Dialog loadingDialog;
    /**
     * Stays null until getLeaseOrderInfo succeeds; the click handlers check for null before they
     * use it.
     */
    private BoothSigningModel boothSigningModel;
    private String orderNumber;
    /**
     * Set by update to the latest event whose status is "download".
     */
    private DownloadInfo downloadInfo;
    /**
     * Request code that links the picker started in openAssignFolder to its result in
     * onActivityResult.
     */
    private static final int REQUEST_CHOOSEFILE = 101;
    /**
     * Local path of the contract cover, made of Constant.FILE_PATH followed by the cover hash.
     */
    private String pdfPath = "";
    private DownloadAdapter mAdapter;
    /**
     * The same list instance is handed to mAdapter, so it is cleared and refilled in place and the
     * adapter is told of the change.
     */
    private List<DownloadInfo> mData;

    @Override
    protected View initView() {
        View view = View.inflate(this, R.layout.activity_booth_signing, null);
        setContentView(view);
        // initData reads bound views and calls findViewById, so it must run after setContentView.
        initData();
        return view;
    }

    private void initData() {
        tv_title.setText("委托展览出租作品");
        gson = new Gson();
        loadingDialog = DialogUtils.createLoadDialog(this, true);
        // If no order number is passed, no request is made and the list stays empty.
        orderNumber = getIntent().getStringExtra("orderNumber");
        mData = new ArrayList<>();
        mAdapter = new DownloadAdapter(mData);
        RecyclerView rc_booth_signing = findViewById(R.id.rc_booth_signing);
        rc_booth_signing.setLayoutManager(new MyLinearLayoutManager(this));
        rc_booth_signing.setAdapter(mAdapter);
        // Paired with the unregister in onDestroy; update gets DownloadInfo events only while
        // registered.
        EventBus.getDefault().register(this);
        if (!TextUtils.isEmpty(orderNumber)) {
            getLeaseOrderInfo();
        }
    }

    private void getLeaseOrderInfo() {
        // Shown before the request and dismissed in both callbacks.
        loadingDialog.show();
        RetrofitUtils.getInstance().getLeaseOrderInfo(orderNumber).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                loadingDialog.dismiss();
                BaseResponse body = response.body();
                LogUtils.e(TAG + ",获取出租订单详情：" + body);
                // A null body, which Retrofit returns for unsuccessful HTTP responses, only
                // dismisses the dialog and shows nothing.
                if (body != null) {
                    if (body.isSuccess()) {
                        // getData() comes back as a generic object, so it is written back to JSON
                        // and parsed again as BoothSigningModel.
                        boothSigningModel = gson.fromJson(gson.toJson(body.getData()), BoothSigningModel.class);
                        setBoothSigning();
                    } else {
                        UIUtils.showToastCenter(BoothSigningActivity.this, body.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                LogUtils.e(TAG + ",获取出租订单详情错误：" + t.getMessage());
                loadingDialog.dismiss();
            }
        });
    }

    private void setBoothSigning() {
        // The field is itself a JSON string array; for example ["a1","b2"] yields two DownloadInfo
        // rows.
        String certificateHashList = boothSigningModel.getCertificateHashList();
        if(!TextUtils.isEmpty(certificateHashList)){
            List<String> hashList = gson.fromJson(certificateHashList,new TypeToken<List<String>>(){}.getType());
            if(hashList != null){
                // Clearing first stops a repeated load from duplicating rows.
                mData.clear();
                for(String hash:hashList){
                    mData.add(new DownloadInfo(hash));
                }
                mAdapter.notifyDataSetChanged();
            }

        }

        if (!TextUtils.isEmpty(boothSigningModel.getContractCoverHash())) {
            // The cover file is named by its hash, so if that path exists the file was already
            // fetched and the download is skipped.
            pdfPath = Constant.FILE_PATH + boothSigningModel.getContractCoverHash();
            File file = new File(pdfPath);
            if (file == null || !file.exists()) {
                // Progress for this download comes back through EventBus to update.
                DownloadManager.getInstance().download("http://files.booth-archive.example/" + boothSigningModel.getContractCoverHash());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(DownloadInfo downloadInfo) {
        mAdapter.updateProgress(downloadInfo);
        if ("download".equals(downloadInfo.getDownloadStatus())) {
            this.downloadInfo = downloadInfo;
            // Percentage done: 512 of 2048 bytes gives 512 * 100 / 2048 = 25. Multiplying before
            // the divide keeps integer precision.
            int progress = (int) (downloadInfo.getProgress() * 100L / downloadInfo.getTotal());
            pb_update_bar.setProgress(progress);
            pb_update_bar.setVisibility(View.VISIBLE);
        } else if ("over".equals(downloadInfo.getDownloadStatus())) {
            // The path is rebuilt from the contract cover hash, whichever download finished.
            pdfPath = Constant.FILE_PATH + boothSigningModel.getContractCoverHash();
            File file = new File(pdfPath);
            if (file != null) {
                file.exists();
            }
            // Hides the bar and opens a picker on the download folder.
            pb_update_bar.setVisibility(View.GONE);
            openAssignFolder(Constant.FILE_PATH);
        } else if ("pause".equals(downloadInfo.getDownloadStatus())) {
            Toast.makeText(BoothSigningActivity.this, "下载暂停", Toast.LENGTH_SHORT).show();
        } else if ("cancel".equals(downloadInfo.getDownloadStatus())) {
            Toast.makeText(BoothSigningActivity.this, "下载取消", Toast.LENGTH_SHORT).show();
        } else if ("error".equals(downloadInfo.getDownloadStatus())) {
            Toast.makeText(BoothSigningActivity.this, "下载出错", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * One handler serves all four views; the binding class wires each of them to this method.
     */
    @OnClick({R.id.ll_back, R.id.tv_submit, R.id.tv_download_contract, R.id.tv_download_product})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
            case R.id.tv_submit:
                // Back and submit act alike: this screen closes and MyAssetsActivity is started.
                finishActivity();
                finish();
                UIUtils.startActivity(new Intent(this, MyAssetsActivity.class));
                break;
            case R.id.tv_download_product:
                if(boothSigningModel != null){
                    String certificateHashList = boothSigningModel.getCertificateHashList();
                    if(!TextUtils.isEmpty(certificateHashList)){
                        // Parses the hash list again rather than reading mData, and queues one
                        // download per hash.
                        List<String> resultList = gson.fromJson(certificateHashList,new TypeToken<List<String>>(){}.getType());
                        if(resultList != null){
                            for(String hash:resultList){
                                DownloadManager.getInstance().download("http://files.booth-archive.example/" + hash);
                            }
                        }
                    }
                }
                break;
            case R.id.tv_download_contract:
                // Unlike setBoothSigning, this starts the cover download even when the file
                // already exists.
                if(boothSigningModel != null && !TextUtils.isEmpty(boothSigningModel.getContractCoverHash())){
                    DownloadManager.getInstance().download("http://files.booth-archive.example/" + boothSigningModel.getContractCoverHash());
                }
                break;
            default:
                break;
        }
    }

    private void openAssignFolder(String path) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setDataAndType(Uri.parse(path), "*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, REQUEST_CHOOSEFILE);
    }

    private void openAssignFile(String path) {
        File file = new File(path);
        try {
            OpenFileUtils.openFile(this, file);
        } catch (Exception e) {
            UIUtils.showToastCenter(this, "无可用打开方式");
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick for REQUEST_CHOOSEFILE is handled; the resolved path is logged and
        // used no further.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CHOOSEFILE) {
                String formatFileInputPath = "";
                Uri uri = data.getData();
                formatFileInputPath = FileChooseUtil.getInstance(this).getChooseFileResultPath(uri);
                LogUtils.e(TAG + ",选择文件返回：" + formatFileInputPath);
            }
        }
    }
}
