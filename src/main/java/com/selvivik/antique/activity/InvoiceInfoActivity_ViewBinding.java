/*
 * Connects InvoiceInfoActivity's fields and click handling to views found in a source view tree.
 * The constructor looks up each required view and assigns it to the activity's package-visible
 * fields. It also routes clicks on five views to onClickView through debouncing listeners, keeping
 * those views so unbind can detach them. unbind reverses this work and must be called no more than
 * once.
 */
package com.selvivik.antique.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivik.antique.R;

public class InvoiceInfoActivity_ViewBinding<T extends InvoiceInfoActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses null here to detect a second call.
   */
  protected T target;

  /**
   * These view references are kept only so unbind can remove the click listeners, each of which
   * captures target.
   */
  private View llBackView;

  private View tvRightTitleView;

  private View llCompanyView;

  private View llTypeView;

  private View llPersonalView;

  /**
   * findRequiredView and findRequiredViewAsType throw when an id is absent from source, and the
   * quoted text names the field or method, so every listed id must exist in the layout.
   */
  @UiThread
  public InvoiceInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
    // A view that is both a field and a click target is found untyped first and then cast, so the
    // same instance gets both the field and the listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'll_back' and method 'onClickView'");
    target.ll_back = Utils.castView(view, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    llBackView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, then forwards to
    // onClickView, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.ll_type, "field 'll_type' and method 'onClickView'");
    target.ll_type = Utils.castView(view, R.id.ll_type, "field 'll_type'", LinearLayout.class);
    llTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.ll_head_type = Utils.findRequiredViewAsType(source, R.id.ll_head_type, "field 'll_head_type'", LinearLayout.class);
    target.ck_personal = Utils.findRequiredViewAsType(source, R.id.ck_personal, "field 'ck_personal'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_company, "field 'll_company' and method 'onClickView'");
    target.ll_company = Utils.castView(view, R.id.ll_company, "field 'll_company'", LinearLayout.class);
    llCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.ck_company = Utils.findRequiredViewAsType(source, R.id.ck_company, "field 'ck_company'", CheckBox.class);
    target.et_head = Utils.findRequiredViewAsType(source, R.id.et_head, "field 'et_head'", EditText.class);
    target.et_duty_paragraph = Utils.findRequiredViewAsType(source, R.id.et_duty_paragraph, "field 'et_duty_paragraph'", EditText.class);
    target.et_invoice_content = Utils.findRequiredViewAsType(source, R.id.et_invoice_content, "field 'et_invoice_content'", EditText.class);
    // ll_personal has no field on the activity, so it is looked up only to attach its listener and
    // is stored here for unbind.
    view = Utils.findRequiredView(source, R.id.ll_personal, "method 'onClickView'");
    llPersonalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails with an exception instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_all = null;
    target.ll_back = null;
    target.tv_title = null;
    target.tv_right_title = null;
    target.ll_type = null;
    target.tv_type = null;
    target.ll_head_type = null;
    target.ck_personal = null;
    target.ll_company = null;
    target.ck_company = null;
    target.et_head = null;
    target.et_duty_paragraph = null;
    target.et_invoice_content = null;

    // Removing the listeners drops the anonymous classes that hold target, so these views no
    // longer reference the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvRightTitleView.setOnClickListener(null);
    tvRightTitleView = null;
    llCompanyView.setOnClickListener(null);
    llCompanyView = null;
    llTypeView.setOnClickListener(null);
    llTypeView = null;
    llPersonalView.setOnClickListener(null);
    llPersonalView = null;

    // Cleared last, so the guard above rejects any later call.
    this.target = null;
  }
}
