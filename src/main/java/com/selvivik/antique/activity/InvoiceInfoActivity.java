/*
 * Lets the user edit invoice details (type, header kind, header name, tax code, content) and hands
 * them back to the screen that opened it. initView inflates the layout and calls initData.
 * initData seeds default choices, overwrites them from an InvoiceModel passed in the launch
 * intent, and builds a full-screen popup for picking the invoice type. Two click dispatchers share
 * the invoiceType and headType fields: onClickView handles the bound layout views and onClick
 * handles the popup rows. Saving copies the three text fields and both choice strings into the
 * model, puts it back on the launch intent and finishes with result code 200.
 */
package com.selvivik.antique.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvivik.antique.R;
import com.selvivik.antique.model.InvoiceModel;
import com.selvivik.antique.utils.UIUtils;

/**
 *      Function: 发票信息
 *
 */
public class InvoiceInfoActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right_title)
    TextView tv_right_title;
    @BindView(R.id.et_head)
    EditText et_head;//商户名称
    @BindView(R.id.et_duty_paragraph)
    EditText et_duty_paragraph;//纳税识别码
    @BindView(R.id.et_invoice_content)
    EditText et_invoice_content;//发票内容
    @BindView(R.id.ll_all)
    LinearLayout ll_all;
    @BindView(R.id.ll_type)
    LinearLayout ll_type;//发票类型
    @BindView(R.id.tv_type)
    TextView tv_type;

    @BindView(R.id.ll_head_type)
    LinearLayout ll_head_type;//发票抬头
    @BindView(R.id.ck_personal)
    CheckBox ck_personal;
    @BindView(R.id.ll_company)
    LinearLayout ll_company;//发票抬头-单位
    @BindView(R.id.ck_company)
    CheckBox ck_company;

    /**
     * Created lazily in initData; the null check makes a repeated initData call reuse the same
     * inflater.
     */
    private LayoutInflater mInflater;
    private View rootType;
    /**
     * Built once in initData; every row in it, including cancel, dismisses it.
     */
    private PopupWindow typeWindow;
    /**
     * invoiceType and headType hold the current choices, and these fields, not tv_type or the
     * check boxes, are what save writes into the model.
     */
    private String invoiceType;
    private String headType;
    /**
     * The model received from the caller, or null; save fills this same instance when it exists
     * instead of making a new one.
     */
    private InvoiceModel invoiceModel;
    private Intent intent;
    private String head;
    private String dutyParagraph;
    private String invoiceContent;

    @Override
    protected View initView() {
        View view = View.inflate(this, R.layout.activity_invoice_info, null);
        setContentView(view);
        initData();
        return view;
    }

    private void initData() {

        tv_title.setText("发票信息");
        tv_right_title.setText("保存");
        tv_right_title.setVisibility(View.VISIBLE);

        // Defaults used when no model arrives or a model value is empty; a non-empty model value
        // replaces each one below.
        invoiceType="增值税专用发票";
        headType="个人或事业单位";

        intent = getIntent();
        invoiceModel = intent.getParcelableExtra("invoiceModel");
        if(invoiceModel!=null){

            if(!TextUtils.isEmpty(invoiceModel.getInvoiceType())){
                invoiceType=invoiceModel.getInvoiceType();
                tv_type.setText(invoiceType);
            }

            // Any non-empty head type other than the personal string checks the company box, while
            // headType keeps the raw value it was given.
            if(!TextUtils.isEmpty(invoiceModel.getHeadType())){
                headType=invoiceModel.getHeadType();
                if(headType.equals("个人或事业单位")){
                    ck_personal.setChecked(true);
                    ck_company.setChecked(false);
                }else{
                    ck_personal.setChecked(false);
                    ck_company.setChecked(true);
                }
            }

            // Empty model strings are skipped, so the field keeps whatever the layout shows.
            if(!TextUtils.isEmpty(invoiceModel.getHead())){
                et_head.setText(invoiceModel.getHead());
            }

            if(!TextUtils.isEmpty(invoiceModel.getDutyParagraph())){
                et_duty_paragraph.setText(invoiceModel.getDutyParagraph());
            }

            if(!TextUtils.isEmpty(invoiceModel.getInvoiceContent())){
                et_invoice_content.setText(invoiceModel.getInvoiceContent());
            }

        }

        // 发票类型
        if (mInflater == null) {
            mInflater = (LayoutInflater) UIUtils.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        rootType = mInflater.inflate(R.layout.alert_dialog_invoice_type, null);
        // MATCH_PARENT in both directions makes the popup cover the whole window, so the
        // background view set below spans the screen behind the rows.
        typeWindow = new PopupWindow(rootType,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        rootType.findViewById(R.id.tx_vat_special).setOnClickListener(this);
        rootType.findViewById(R.id.tx_normal).setOnClickListener(this);
        rootType.findViewById(R.id.tx_special).setOnClickListener(this);
        // Drawable alpha runs from 0 to 255, so 100 makes this background about 39 percent opaque.
        rootType.findViewById(R.id.bg_invoice_type).getBackground().setAlpha(100);
        rootType.findViewById(R.id.tx_cancel_invoice).setOnClickListener(this);

    }

    @OnClick({R.id.ll_back, R.id.ll_type,R.id.ll_personal, R.id.ll_company, R.id.tv_right_title})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                this.finish();
                break;
            case R.id.ll_type://发票类型
                // The animation style takes effect on the next show, so it is set just before
                // showAtLocation.
                typeWindow.setAnimationStyle(R.style.AnimBottom);
                // Anchored to the root ll_all at the bottom and centred, with zero offsets.
                typeWindow.showAtLocation(ll_all, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.ll_personal://发票抬头-个人
                headType="个人或事业单位";
                ck_personal.setChecked(true);
                ck_company.setChecked(false);
                break;
            case R.id.ll_company://发票抬头-企业
                headType="企业";
                ck_personal.setChecked(false);
                ck_company.setChecked(true);
                break;
            case R.id.tv_right_title://保存
                // Saving with no incoming model creates one, so the result always carries a
                // non-null model.
                if (invoiceModel == null) {
                    invoiceModel = new InvoiceModel();
                }

                // A field the user cleared is saved empty, not left at its old value.
                head=et_head.getText().toString();
                invoiceModel.setHead(head);

                dutyParagraph=et_duty_paragraph.getText().toString();
                invoiceModel.setDutyParagraph(dutyParagraph);

                invoiceContent=et_invoice_content.getText().toString();
                invoiceModel.setInvoiceContent(invoiceContent);

                invoiceModel.setHeadType(headType);

                invoiceModel.setInvoiceType(invoiceType);

                // The launch intent is reused as the result, so any other extras the caller put on
                // it travel back too, with invoiceModel replaced.
                intent = getIntent();
                intent.putExtra("invoiceModel", invoiceModel);
                // Result code 200 is a plain number, not Activity.RESULT_OK (-1), so a caller that
                // checks for RESULT_OK will not match it.
                setResult(200, intent);
                this.finish();
                break;
        }
    }

    /**
     * Handles only the popup rows wired in initData; the bound layout views go through onClickView
     * instead.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each type row dismisses the popup first, then stores and shows its string; cancel
            // only dismisses, leaving invoiceType unchanged.
            case R.id.tx_vat_special://增值税专用发票
                typeWindow.dismiss();
                invoiceType = "增值税专用发票";
                tv_type.setText(invoiceType);
                break;
            case R.id.tx_normal://普通发票
                typeWindow.dismiss();
                invoiceType = "普通发票";
                tv_type.setText(invoiceType);
                break;
            case R.id.tx_special://专业发票
                typeWindow.dismiss();
                invoiceType = "专业发票";
                tv_type.setText(invoiceType);
                break;
            case R.id.tx_cancel_invoice:
                typeWindow.dismiss();
                break;
        }
    }
}
