/*
 * Builds three modal dialogs: a full-screen loading dialog, a contact dialog whose copy buttons
 * hand the shown telephone, QQ or Wx text to a caller's callback, and a refund-reason dialog that
 * forwards a non-empty reason with its order number. The contact and refund builders show the
 * alert, replace its window content with an inflated layout, wire click listeners that call the
 * callback and then dismiss, and return the dialog. The refund dialog also focuses its text field
 * and opens the soft keyboard after a short timer delay, run on a separate thread.
 */
package com.selvivik.antique.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvivik.antique.R;

import java.util.Timer;
import java.util.TimerTask;

public class DialogUtils {

    /**
     * Returns the dialog without showing it, so the caller must call show(); cancelable decides
     * whether the back key can dismiss it, and the inflated view is set to fill the dialog.
     */
    public static Dialog createLoadDialog(Context context, boolean cancelable) {
        View v = LayoutInflater.from(context).inflate(R.layout.loading_layout, null);
        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);// 创建自定义样式dialog
        loadingDialog.setCancelable(cancelable);
        loadingDialog.setContentView(v, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT));
        return loadingDialog;
    }

    public static Dialog createTelephoneDialog(Context context, CopyTelephoneCallback copyTelephoneCallback) {
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        // The alert is shown before its window content is set, because an AlertDialog installs its
        // own layout when first shown and would overwrite a view set earlier.
        alertDialog.show();

        Window window = alertDialog.getWindow();
        View view = View.inflate(context, R.layout.telephone_layout, null);
        window.setContentView(view);
        // These fields are read only when a button is clicked, so whatever text the layout holds
        // at that moment is what the callback receives.
        final TextView tv_telephone = (TextView) view.findViewById(R.id.tv_telephone);
        final TextView tv_qq = (TextView) view.findViewById(R.id.tv_qq);
        final TextView tv_wx = (TextView) view.findViewById(R.id.tv_wx);
        TextView tvCopyTelephone = (TextView) view.findViewById(R.id.tv_copy_telephone);
        TextView tvCopyQq = (TextView) view.findViewById(R.id.tv_copy_qq);
        TextView tvCopyWx = (TextView) view.findViewById(R.id.tv_copy_wx);
        TextView tvCloseTelephone = (TextView) view.findViewById(R.id.tv_close_telephone);
        tvCopyTelephone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs before dismiss, so it gets the text while the dialog is still
                // open.
                copyTelephoneCallback.copyTel(tv_telephone.getText().toString());
                alertDialog.dismiss();
            }
        });
        tvCopyQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                copyTelephoneCallback.copyQQ(tv_qq.getText().toString());
                alertDialog.dismiss();
            }
        });
        tvCopyWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                copyTelephoneCallback.copyWx(tv_wx.getText().toString());
                alertDialog.dismiss();
            }
        });
        tvCloseTelephone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        return alertDialog;
    }

    /**
     * 显示退款理由
     */
    public static AlertDialog showRefundReasonDialog(final Context ctx, final String orderNumber, final RefundReasonCallBack refundReasonCallBack) {
        final AlertDialog alertDialog = new AlertDialog.Builder(ctx, R.style.dialog).create();
        alertDialog.setView(LayoutInflater.from(ctx).inflate(R.layout.alert_dialog_refund_reason, null));
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // The window size is fixed at 300 by 350 dp, converted to pixels, and is applied after
        // show() so the shown window takes it.
        window.setLayout(UIUtils.dip2px(300), UIUtils.dip2px(350));
        View view = View.inflate(ctx, R.layout.alert_dialog_refund_reason, null);
        window.setContentView(view);
        final EditText et_reason = (EditText) view.findViewById(R.id.et_reason);
        TextView tvSubmit = (TextView) view.findViewById(R.id.tv_submit);
        LinearLayout closeLayout = (LinearLayout) view.findViewById(R.id.ll_close);
        // Focus is requested here and the keyboard follows after the delay in showSoftInput.
        showSoftInput(et_reason);
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String s = et_reason.getText().toString();
                // Null or empty input keeps the dialog open and shows a centred toast asking for a
                // reason; the callback is not called.
                if (TextUtils.isEmpty(s)) {
                    UIUtils.showToastCenter(ctx, "请填写原因");
                    return;
                }
                refundReasonCallBack.submit(orderNumber, s);
                alertDialog.dismiss();
            }
        });
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        // Touching outside no longer closes it, leaving the submit button with text, the close
        // area, or the back key.
        alertDialog.setCanceledOnTouchOutside(false);
        return alertDialog;
    }

    /**
     * Makes the field focusable in both modes so requestFocus succeeds, then opens the keyboard
     * after a delay.
     */
    private static void showSoftInput(final EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // The 200 ms delay gives the dialog window time to attach and take focus before the
        // keyboard is requested; the task runs on the Timer's own thread, which it then ends.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager =
                        (InputMethodManager) editText.getContext().
                                getSystemService(Context.INPUT_METHOD_SERVICE);
                // Flag 0 asks for the keyboard with no extra show options.
                inputManager.showSoftInput(editText, 0);
                timer.cancel();
            }
        }, 200);//毫秒
    }

    /**
     * Receives the order number given to showRefundReasonDialog together with the non-empty reason
     * text.
     */
    public interface RefundReasonCallBack {
        void submit(String orderNumber, String reason);
    }

    /**
     * One method per copy button; each receives the current text of its matching field.
     */
    public interface CopyTelephoneCallback {
        void copyTel(String telephone);
        void copyQQ(String qq);
        void copyWx(String wx);
    }


}
