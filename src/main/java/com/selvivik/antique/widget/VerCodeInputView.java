/*
 * Shows a six-digit code as six boxes while an almost invisible EditText takes the real input.
 * Each edit redraws every box from the EditText's text, and reaching six digits calls the
 * completion listener with the whole code. Tapping the view focuses the EditText and asks for the
 * soft keyboard. The listener may be set at any time, and setAutoWidth switches the boxes to equal
 * shares of the row.
 */
package com.selvivik.antique.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

//验证码输入框：一个隐藏的EditText接收输入，每位数字显示在一个TextView里
public class VerCodeInputView extends LinearLayout {

    /**
     * Drives the length cap, the box count and the completion check; changing it changes all
     * three.
     */
    private static final int COUNT = 6;
    private EditText et_code;
    /**
     * Box i shows the i-th typed digit.
     */
    private TextView[] tv_codes = new TextView[COUNT];
    private OnCompleteListener onCompleteListener;

    public interface OnCompleteListener {
        void onComplete(String content);
    }

    public VerCodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        float density = getResources().getDisplayMetrics().density;
        et_code = new EditText(context);
        et_code.setInputType(InputType.TYPE_CLASS_NUMBER);
        // LengthFilter caps the text at six characters and the digits filter drops anything
        // outside 0 to 9, so pasted 12a34 becomes 1234.
        et_code.setFilters(new InputFilter[]{new InputFilter.LengthFilter(COUNT), DigitsKeyListener.getInstance("0123456789")});
        et_code.setCursorVisible(false);
        et_code.setBackground(null);
        // Transparent text, no background and no cursor hide the EditText while it still accepts
        // input.
        et_code.setTextColor(Color.TRANSPARENT);
        // One pixel wide so it takes almost no room yet stays focusable; it is child 0, ahead of
        // the boxes.
        addView(et_code, new LayoutParams(1, LayoutParams.WRAP_CONTENT));
        for (int i = 0; i < COUNT; i++) {
            TextView tv = new TextView(context);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(20);
            tv.setTextColor(Color.BLACK);
            GradientDrawable bg = new GradientDrawable();
            // Stroke width is one dp in pixels, e.g. density 3 gives a 3px gray border.
            bg.setStroke((int) density, Color.GRAY);
            bg.setCornerRadius(4 * density);
            tv.setBackground(bg);
            // Each box is 40dp square with 5dp on each side.
            LayoutParams lp = new LayoutParams((int) (40 * density), (int) (40 * density));
            lp.setMargins((int) (5 * density), 0, (int) (5 * density), 0);
            addView(tv, lp);
            tv_codes[i] = tv;
        }
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                for (int i = 0; i < COUNT; i++) {
                    // Rewrites every box each time, so deleting clears trailing boxes: text 123
                    // fills boxes 0 to 2 and blanks 3 to 5.
                    tv_codes[i].setText(i < editable.length() ? String.valueOf(editable.charAt(i)) : "");
                }
                // Fires each time an edit leaves exactly six digits, so deleting one and typing it
                // again fires a second time.
                if (editable.length() == COUNT && onCompleteListener != null) {
                    onCompleteListener.onComplete(editable.toString());
                }
            }
        });
        //点击弹出键盘
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Focus comes first so showSoftInput has a focused view; SHOW_IMPLICIT does not
                // force the keyboard.
                et_code.requestFocus();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(et_code, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    //每位平分宽度
    public void setAutoWidth() {
        for (TextView tv : tv_codes) {
            LayoutParams lp = (LayoutParams) tv.getLayoutParams();
            // Width 0 with weight 1 splits the row's spare width evenly; the 5dp margins remain.
            lp.width = 0;
            lp.weight = 1;
            tv.setLayoutParams(lp);
        }
    }

    public void setOnCompleteListener(OnCompleteListener onCompleteListener) {
        this.onCompleteListener = onCompleteListener;
    }
}
