/*
 * Binds ChangeNicknameActivity's views from an inflated tree. The back and right-title views get
 * debouncing click listeners that forward to onClickView, and those views are kept for unbind.
 * unbind nulls the four target fields, detaches both listeners and clears the target, and it
 * throws if called after the bindings are cleared.
 */
package com.selvivik.antique.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivik.antique.R;

public class ChangeNicknameActivity_ViewBinding<T extends ChangeNicknameActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can still reach the view to remove its listener.
     */
    private View llBackView;

    private View tvRightTitleView;

    @UiThread
    public ChangeNicknameActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'll_back' and method 'onClickView'");
        target.ll_back = Utils.castView(view, R.id.ll_back, "field 'll_back'", LinearLayout.class);
        llBackView = view;
        // The debouncing listener drops a click that comes while an earlier one is still being
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // The title and the EditText are only assigned; neither gets a click listener.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right_title, "field 'tv_right_title' and method 'onClickView'");
        target.tv_right_title = Utils.castView(view, R.id.tv_right_title, "field 'tv_right_title'", TextView.class);
        tvRightTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // A missing et_nickname id fails right away during binding, with this description in the
        // error.
        target.et_nickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'et_nickname'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The target is cleared at the end, so calling unbind twice lands here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ll_back = null;
        target.tv_title = null;
        target.tv_right_title = null;
        target.et_nickname = null;

        // Detaching the listeners releases the anonymous classes that refer to the activity.
        llBackView.setOnClickListener(null);
        llBackView = null;
        tvRightTitleView.setOnClickListener(null);
        tvRightTitleView = null;

        this.target = null;
    }
}
