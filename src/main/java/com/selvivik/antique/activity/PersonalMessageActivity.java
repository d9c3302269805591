/*
 * Shows and edits the logged-in member's profile: head image, nickname, sex and invoice header. On
 * start it sends two asynchronous requests, one for the member record and one for an upload token.
 * The member response fills the labels and the fields headHash, nickname, sex and invoiceModel,
 * which later edits overwrite. A new head image comes from the gallery or the camera and is
 * uploaded with the token, and the key the upload returns becomes headHash. Nickname and invoice
 * edits come back from other activities through onActivityResult, and sex comes from a popup.
 * Saving sends all four values in one update call and, on success, refreshes the tab fragment and
 * closes the screen.
 */
package com.selvivik.antique.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.squareup.picasso.Picasso;
import com.selvivik.antique.R;
import com.selvivik.antique.http.RetrofitUtils;
import com.selvivik.antique.model.InvoiceModel;
import com.selvivik.antique.model.Member;
import com.selvivik.antique.response.BaseResponse;
import com.selvivik.antique.tabpager.ControlTabFragment;
import com.selvivik.antique.utils.BitmapUtils;
import com.selvivik.antique.utils.DialogUtils;
import com.selvivik.antique.utils.LogUtils;
import com.selvivik.antique.utils.MobileUtils;
import com.selvivik.antique.utils.UIUtils;
import com.selvivik.antique.widget.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 个人资料
 */
public class PersonalMessageActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Root layout of the screen, used as the anchor view when either popup is shown at the bottom.
     */
    @BindView(R.id.ll_all)
    LinearLayout ll_all;

    @BindView(R.id.ll_back)
    LinearLayout ll_back;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_right_title)
    TextView tv_right_title;

    /**
     * 头像
     */
    @BindView(R.id.iv_head)
    CircleImageView iv_head;

    /**
     * 会员名称
     */
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;

    /**
     * 性别
     */
    @BindView(R.id.tv_sex)
    TextView tv_sex;

    /**
     * 发票信息
     */
    @BindView(R.id.tv_invoice_info)
    TextView tv_invoice_info;


    /**
     * Row that opens the popup for choosing an image source.
     */
    @BindView(R.id.ll_personal_head)
    LinearLayout ll_personal_head;

    /**
     * 修改昵称
     */
    @BindView(R.id.ll_name)
    LinearLayout ll_name;

    /**
     * 修改性别
     */
    @BindView(R.id.ll_sex)
    LinearLayout ll_sex;

    /**
     * 修改发票信息
     */
    @BindView(R.id.ll_invoice_info)
    LinearLayout ll_invoice_info;

    /**
     * Taken from MainActivity in initData; after a successful save its pager is reloaded and its
     * tab index changed.
     */
    private ControlTabFragment ctf;
    // 选择头像的PopupWindow窗体
    private PopupWindow pWindow;
    // 选择性别的PopupWindow窗体
    private PopupWindow sexWindow;
    /**
     * Inflater from the application context, created once and used for both popup layouts.
     */
    private LayoutInflater mInflater;
    /**
     * Content of pWindow; its buttons report to onClick.
     */
    private View root;
    /**
     * Content of sexWindow; its buttons report to onClick.
     */
    private View rootSex;
    private static final String IMAGE_UNSPECIFIED = "image/*";
    /**
     * Request code used when the camera starts; onActivityResult rebuilds the photo path from
     * timepath when it sees it.
     */
    private static final int PHOTO_GRAPH = 4;
    /**
     * Request code used when the gallery pick starts; onActivityResult resolves the picked Uri to
     * a file path under it.
     */
    private static final int PHOTO_ZOOM = 5;
    private static final int PHOTO_CROP = 6;
    /**
     * Local file of the image to upload; set by the camera or gallery branch of onActivityResult
     * and read by uploadImage.
     */
    private String path;
    /**
     * Value 10; matched in onRequestPermissionsResult to continue into takePhoto.
     */
    public static final int TAKE_PHOTO_REQUEST_CODE = 0xa;
    /**
     * Value 11; result code 200 with a "nickname" extra updates the nickname.
     */
    public static final int CHANGE_NAME = 0xb;
    /**
     * Value 12; result code 200 with an "invoiceModel" extra replaces invoiceModel.
     */
    public static final int CHANGE_INVOICE_INFO = 0xc;
    /**
     * Timestamp name under which the rotated camera photo is saved.
     */
    private String savedPhotoName;
    private String TAG = PersonalMessageActivity.class.getSimpleName();
    /**
     * Stays null until getUploadToken succeeds; uploadImage passes whatever value it holds at the
     * moment of the call.
     */
    private String imageToken;
    /**
     * Key of the head image on the file server: loaded from the member record, replaced after each
     * successful upload, and required before saving.
     */
    private String headHash;
    /**
     * Shown while an upload or the profile update runs; each callback dismisses it.
     */
    private Dialog loadingDialog;
    /**
     * Required for saving; set from the member record or from the nickname screen's result.
     */
    private String nickname;
    /**
     * Parsed from the member's invoice JSON string and written back as JSON on save; saving works
     * while it is null.
     */
    private InvoiceModel invoiceModel;
    private Gson gson;
    private Member member;
    /**
     * Holds the text shown in tv_sex; required for saving.
     */
    private String sex;
    private static final int REAL_NAME = 100;

    @Override
    protected View initView() {
        // initData runs before the view is returned, so the popups are built and both requests are
        // sent during view creation.
        View view = View.inflate(this, R.layout.activity_personal_message, null);
        setContentView(view);
        initData();
        return view;
    }

    private void initData() {
        tv_title.setText("个人资料");

        tv_right_title.setVisibility(View.VISIBLE);
        tv_right_title.setText("保存");

        gson = new Gson();
        loadingDialog = DialogUtils.createLoadDialog(this, true);
        // Fetched only while unset, so an existing handle is kept.
        if (ctf == null) {
            ctf = MainActivity.getCtf();
        }
        if (mInflater == null) {
            mInflater = (LayoutInflater) UIUtils.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        root = mInflater.inflate(R.layout.alert_dialog, null);
        // Both dimensions MATCH_PARENT make the popup cover the whole screen; the background alpha
        // of 100 out of 255 dims the screen behind it.
        pWindow = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        // The activity itself is the listener, so taps inside the popups arrive in onClick, not in
        // onClickView.
        root.findViewById(R.id.btn_Phone).setOnClickListener(this);
        root.findViewById(R.id.btn_TakePicture).setOnClickListener(this);
        root.findViewById(R.id.bg_photo).getBackground().setAlpha(100);
        root.findViewById(R.id.btn_cancel).setOnClickListener(this);

        rootSex = mInflater.inflate(R.layout.alert_dialog_sex, null);
        sexWindow = new PopupWindow(rootSex, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        rootSex.findViewById(R.id.tx_male).setOnClickListener(this);
        rootSex.findViewById(R.id.tx_female).setOnClickListener(this);
        rootSex.findViewById(R.id.bg_sex).getBackground().setAlpha(100);
        rootSex.findViewById(R.id.tx_cancel_sex).setOnClickListener(this);
        // Both calls are asynchronous, so their responses may arrive in either order.
        getLoginMemberInfo();
        getUploadToken();
    }

    // ==========start 读取用户信息============================================
    private void getLoginMemberInfo() {
        Call<BaseResponse> result = RetrofitUtils.getInstance().getLoginMemberInfo();
        result.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse bodyResponse = response.body();
                LogUtils.e(TAG + ",获取用户信息：" + bodyResponse);
                if (bodyResponse != null) {
                    if (bodyResponse.isSuccess()) {
                        // The generic data object is written to JSON and parsed again so that Gson
                        // can turn it into a Member.
                        member = gson.fromJson(gson.toJson(bodyResponse.getData()), Member.class);
                        if (member != null) {
                            //头像
                            headHash = member.getHeadPortraitHash();
                            if (!TextUtils.isEmpty(headHash)) {
                                // The image address is the file server base followed by the stored
                                // hash; the same form is used after an upload.
                                Picasso.get().load("http://file.example/" + headHash).into(iv_head);
                            }
                            //昵称
                            nickname = member.getNickName();
                            if (!TextUtils.isEmpty(nickname)) {
                                tv_nickname.setText(nickname);
                            }
                            //性别
                            sex = member.getSex();
                            // sex is assigned even when empty; the label then stays unchanged and
                            // saving refuses with a toast.
                            if (!TextUtils.isEmpty(member.getSex())) {
                                tv_sex.setText(sex);
                            }
                            //发票信息
                            if (member.getInvoiceInfo() != null) {
                                // invoiceInfo is a JSON string; a malformed one is only logged, so
                                // the label stays blank and the earlier invoiceModel value is
                                // kept.
                                try {
                                    String invoiceInfo = member.getInvoiceInfo();
                                    if (!TextUtils.isEmpty(invoiceInfo)) {
                                        invoiceModel = gson.fromJson(invoiceInfo, InvoiceModel.class);
                                        if (invoiceModel != null && !TextUtils.isEmpty(invoiceModel.getHead())) {
                                            tv_invoice_info.setText(invoiceModel.getHead());
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else {
                        UIUtils.showToastCenter(PersonalMessageActivity.this, bodyResponse.getMsg());
                    }
                } else {
                    // Retrofit leaves body() null for a non-2xx response; that case is treated as
                    // not logged in and opens LoginActivity.
                    UIUtils.startActivity(new Intent(PersonalMessageActivity.this, LoginActivity.class));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable e) {
                // A network failure is only logged, so the screen stays empty and saving fails the
                // nickname check.
                LogUtils.e(TAG + ",获取用户信息错误：" + e.getMessage());
            }
        });
    }

    // ==========end 读取用户信息==================================================
    // ==========start 读取图片上传Token============================================
    private void getUploadToken() {
        Call<BaseResponse> result = RetrofitUtils.getInstance().getUploadToken("yizhantang");
        result.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse bodyResponse = response.body();
                LogUtils.e(TAG + ",获取图片上传token：" + bodyResponse);
                if (bodyResponse != null) {
                    if (bodyResponse.isSuccess()) {
                        // On success the data is cast to String and kept as the token for later
                        // uploads.
                        imageToken = (String) bodyResponse.getData();
                    } else {
                        UIUtils.showToastCenter(PersonalMessageActivity.this, bodyResponse.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable e) {
                LogUtils.e(TAG + ",获取图片上传token错误：" + e.getMessage());
            }
        });
    }

    // ==========end 读取图片上传Token==================================================
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_Phone:
                pWindow.dismiss();
                // ACTION_PICK on the external images collection opens the gallery; the result
                // arrives under PHOTO_ZOOM.
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_UNSPECIFIED);
                UIUtils.startActivityForResult(intent, PHOTO_ZOOM);
                break;
            case R.id.btn_TakePicture:
                pWindow.dismiss();
                // Without the camera permission, the permission is requested and the method
                // returns; takePhoto is then called from onRequestPermissionsResult if the user
                // grants it.
                int hasCameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
                if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
                    //没有拍照权限，向用户请求该权限
                    String[] permissions = {Manifest.permission.CAMERA};
                    ActivityCompat.requestPermissions(this, permissions, TAKE_PHOTO_REQUEST_CODE);
                    return;
                }
                takePhoto();
                break;
            case R.id.btn_cancel:
                pWindow.dismiss();
                break;
            case R.id.tx_cancel_sex:
                sexWindow.dismiss();
                break;
            case R.id.tx_female:
                // The choice only changes the field and the label; the server sees it only after
                // saving.
                sex = "女";
                tv_sex.setText(sex);
                sexWindow.dismiss();
                break;
            case R.id.tx_male:
                sex = "男";
                tv_sex.setText(sex);
                sexWindow.dismiss();
                break;
        }
    }

    /**
     * Handles the rows and the save button bound through ButterKnife; taps inside the popups go to
     * onClick instead.
     */
    @OnClick({R.id.ll_back, R.id.ll_personal_head, R.id.ll_name, R.id.ll_sex, R.id.ll_invoice_info,
            R.id.tv_right_title})
    public void onClickView(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_personal_head:
                pWindow.setAnimationStyle(R.style.AnimBottom);
                pWindow.showAtLocation(ll_all, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.tv_right_title:
                // Checks run in this order (nickname, head image, sex), and only the first missing
                // value is reported; the invoice is optional.
                if (TextUtils.isEmpty(nickname)) {
                    UIUtils.showToastCenter(this, "会员名称不能为空");
                    return;
                }
                if (TextUtils.isEmpty(headHash)) {
                    UIUtils.showToastCenter(this, "头像不能为空");
                    return;
                }
                if (TextUtils.isEmpty(sex)) {
                    UIUtils.showToastCenter(this, "性别不能为空");
                    return;
                }
                // A new Member with only these four values is sent, and the invoice is written
                // back as a JSON string, the same form in which it was read.
                Member memberTemp = new Member();
                memberTemp.setHeadPortraitHash(headHash);
                memberTemp.setNickName(nickname);
                memberTemp.setSex(sex);
                if (invoiceModel != null) {
                    memberTemp.setInvoiceInfo(gson.toJson(invoiceModel));
                }
                updateMemberGeneralInfo(memberTemp);
                break;
            case R.id.ll_name:
                intent = new Intent(this, ChangeNicknameActivity.class);
                // The extra is added only when a nickname exists, so the nickname screen opens
                // empty otherwise.
                if (!TextUtils.isEmpty(nickname)) {
                    intent.putExtra("nickname", nickname);
                }
                UIUtils.startActivityForResult(intent, CHANGE_NAME);
                break;
            case R.id.ll_sex:
                sexWindow.setAnimationStyle(R.style.AnimBottom);
                sexWindow.showAtLocation(ll_all, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.ll_invoice_info:
                intent = new Intent(this, InvoiceInfoActivity.class);
                // The model is passed as a Parcelable and may be null when no invoice has been set
                // yet.
                intent.putExtra("invoiceModel", invoiceModel);
                UIUtils.startActivityForResult(intent, CHANGE_INVOICE_INFO);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == TAKE_PHOTO_REQUEST_CODE) {
            // grantResults can be empty when the request is interrupted, so its length is checked
            // before index 0 is read.
            boolean openCameraPermission = grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED;

            if (openCameraPermission) {
                takePhoto();
            } else {
                UIUtils.showToastCenter(this, "请开启应用拍照权限");
            }
        }
    }

    /**
     * 拍照
     */
    public void takePhoto() {
        // 判断存储卡是否可以用，可用进行存储
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd_HHmmss");
        // A new timestamp is taken for each photo, so every photo gets its own file name.
        Date date = new Date(System.currentTimeMillis());
        // Kept in a field because the camera result does not return the file, and onActivityResult
        // rebuilds the same path from this value.
        timepath = formatter.format(date);
        // When external storage is not mounted, no camera activity starts and nothing further
        // happens.
        if (Environment.MEDIA_MOUNTED.equals(android.os.Environment.getExternalStorageState())) {
            File dcimDir = (android.os.Environment
                    .getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES));
            if (!dcimDir.exists()) {
                // mkdir creates only the last directory level.
                dcimDir.mkdir();
            }
            File tempFile = new File(dcimDir, timepath + ".jpg");

            Uri imageUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                imageUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", tempFile);
            } else {
                imageUri = Uri.fromFile(tempFile);
            }

            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // 指定调用相机拍照后照片的储存路径
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            UIUtils.startActivityForResult(intent, PHOTO_GRAPH);
        }
    }

    // 拍照 照片路径

    public String timepath;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera and gallery branches ignore resultCode; the other branches act only on result
        // code 200.
        if (requestCode == PHOTO_GRAPH) {//调用Camera
            // Rebuilt from timepath in the same way takePhoto built tempFile; the two must stay in
            // step or the photo will not be found.
            path = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES)
                    + "/" + timepath + ".jpg";
            File file = new File(path);
            // If no photo was written, the file is absent and no upload takes place.
            if (file.exists()) {
                try {
                    Bitmap bitmap = BitmapUtils.getSmallBitmap(path);
                    if (bitmap != null) {
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                        int degree = BitmapUtils.getBitmapDegree(path);
                        // The bitmap is rotated by the angle BitmapUtils reads from the file
                        // before it is saved again.
                        bitmap = BitmapUtils.rotateBitmapByDegree(bitmap, degree);
                        // 保存到新的路径
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd_HHmmss");
                        Date time = new Date(System.currentTimeMillis());
                        savedPhotoName = formatter.format(time);
                        // path now points to the saved copy, so uploadImage sends the rotated
                        // image rather than the camera file.
                        path = BitmapUtils.saveMyBitmap(savedPhotoName, bitmap);
                        uploadImage();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    UIUtils.showToastCenter(this, "图片处理失败");
                }
            }
            // Uses path as it stands: the saved copy if processing succeeded, otherwise the camera
            // file path.
            Uri photoUri = Uri.parse("file://" + path);
            // 通知媒体库扫描该文件，使相册及时更新
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, photoUri);
            UIUtils.getContext().sendBroadcast(mediaScanIntent);

        } else if (requestCode == PHOTO_ZOOM) {
            if (data != null) {
                if (data.getData() != null) {
                    Uri photoUri = data.getData();
                    String[] proj = {MediaStore.Images.Media.DATA};
                    Cursor actualimagecursor = null;
                    try {
                        // Asks for the DATA column to get a file path; if the first query yields
                        // no cursor, BitmapUtils supplies another Uri and the query is run again.
                        actualimagecursor = managedQuery(photoUri, proj, null, null, null);
                        if (null == actualimagecursor) {
                            photoUri = BitmapUtils.getPictureUri(data, this);
                            actualimagecursor = managedQuery(photoUri, proj, null, null, null);
                        }
                        if (actualimagecursor != null) {
                            int actual_image_column_index = actualimagecursor
                                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                            actualimagecursor.moveToFirst();
                            path = actualimagecursor.getString(actual_image_column_index);
                        } else {
                            // With no cursor, the Uri's own path is used as the file path.
                            path = photoUri.getPath();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // The picture could not be read: the previous pick must not be uploaded.
                        path = null;
                        UIUtils.showToastCenter(this, "图片读取失败");
                    } finally {
                        if (actualimagecursor != null && MobileUtils.getSDKVersionNumber() < 14) {
                            actualimagecursor.close();
                        }
                    }
                    // The upload starts only with a path, so a failed read never starts one.
                    if (!TextUtils.isEmpty(path)) {
                        uploadImage();
                    }
                }
            }
        } else if (requestCode == PHOTO_CROP) {
            if (resultCode == 200) {
                // This branch only shows the image from the "path" extra; it does not upload it or
                // change headHash.
                path = data.getStringExtra("path");
                Picasso.get().load(path).into(iv_head);
            }
        } else if (requestCode == CHANGE_NAME) {
            if (resultCode == 200) {
                // The nickname is replaced even by an empty extra; the label then keeps the old
                // text but saving refuses.
                nickname = data.getStringExtra("nickname");
                if (!TextUtils.isEmpty(nickname)) {
                    tv_nickname.setText(nickname);
                }
            }
        } else if (requestCode == CHANGE_INVOICE_INFO) {
            if (resultCode == 200) {
                // The returned model replaces the current one; the label changes only when it has
                // a non-empty header.
                invoiceModel = data.getParcelableExtra("invoiceModel");
                if (invoiceModel != null && !TextUtils.isEmpty(invoiceModel.getHead())) {
                    tv_invoice_info.setText(invoiceModel.getHead());
                }
            }
        }
    }

    private void uploadImage() {
        loadingDialog.show();
        UploadManager uploadManager = new UploadManager();
        // The key is "icon_" followed by a 14-digit timestamp precise to the second, so two
        // uploads within the same second get the same key.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date(System.currentTimeMillis());
        String key = "icon_"+formatter.format(date);
        // The last argument passes no upload options; the handler runs when the upload finishes,
        // whether it succeeded or failed.
        uploadManager.put(path, key, imageToken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                // The dialog is dismissed on both outcomes; a failed upload leaves headHash
                // unchanged, so saving keeps the previous image.
                loadingDialog.dismiss();
                LogUtils.e(TAG + ",上传图片：" + info);
                if (info.isOK()) {
                    // The key the server reports is stored as the new hash and is shown at once,
                    // before the profile is saved.
                    headHash = key;
                    String imgUrl = "http://file.example/" + headHash;
                    Picasso.get().load(imgUrl).into(iv_head);
                }
            }
        }, null);
    }

    private void updateMemberGeneralInfo(Member member) {
        loadingDialog.show();
        Call<BaseResponse> result = RetrofitUtils.getInstance().updateMemberGeneralInfo(member);
        result.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                loadingDialog.dismiss();
                BaseResponse bodyResponse = response.body();
                LogUtils.e(TAG + ",更新用户信息：" + bodyResponse);
                if (bodyResponse != null) {
                    if (bodyResponse.isSuccess()) {
                        // After success, the pager reloads its data and tab index 4 is set both
                        // through setChecked and through mCurrentIndex, then the screen closes.
                        if (ctf != null) {
                            if (ctf.getTabMinePager() != null) {
                                ctf.getTabMinePager().initData();
                                ctf.setChecked(4);
                                ctf.mCurrentIndex = 4;
                            }
                        }
                        finish();
                    } else {
                        // On an error response the message is shown and the screen stays open, so
                        // the user can save again.
                        UIUtils.showToastCenter(PersonalMessageActivity.this, bodyResponse.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable e) {
                // A transport failure is only logged; the dialog is dismissed and no message
                // reaches the user.
                LogUtils.e(TAG + ",上传头像错误：" + e.getMessage());
                loadingDialog.dismiss();
            }
        });
    }
}
