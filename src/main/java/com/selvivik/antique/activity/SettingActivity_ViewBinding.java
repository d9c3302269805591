/*
 * Looks up the settings screen's views inside a source view, stores them in the activity's fields
 * and sends taps on five of them to the activity's onClickView. The constructor does every lookup
 * and attaches every listener in one pass. unbind undoes this by clearing the fields, removing
 * each listener and dropping the target, and it may run only once. The private view fields exist
 * so that unbind can still reach the clickable views after it has nulled the activity's own
 * fields.
 */
package com.selvivik.antique.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivik.antique.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  /**
   * Holds the activity until unbind runs and is null afterwards, which is how a second unbind call
   * is detected.
   */
  protected T target;

  private View llBackView;

  private View llPersonalMessageView;

  private View llAddressView;

  private View llChangePasswordView;

  private View tvLogoutView;

  /**
   * Must run on the main thread. If an id is missing from source, or a view has the wrong type,
   * the constructor stops with an exception whose message carries the quoted field description.
   */
  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'll_back' and method 'onClickView'");
    target.ll_back = Utils.castView(view, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    llBackView = view;
    // All five listeners call the same onClickView, so the activity has to tell the clicked view
    // apart by the view it receives. The debouncing listener ignores a tap that arrives before the
    // main thread has re-enabled clicks after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // These three text views are bound without any click handling.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_telephone = Utils.findRequiredViewAsType(source, R.id.tv_telephone, "field 'tv_telephone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_personal_message, "field 'll_personal_message' and method 'onClickView'");
    target.ll_personal_message = Utils.castView(view, R.id.ll_personal_message, "field 'll_personal_message'", LinearLayout.class);
    llPersonalMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'll_address' and method 'onClickView'");
    target.ll_address = Utils.castView(view, R.id.ll_address, "field 'll_address'", LinearLayout.class);
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_password, "field 'll_change_password' and method 'onClickView'");
    target.ll_change_password = Utils.castView(view, R.id.ll_change_password, "field 'll_change_password'", LinearLayout.class);
    llChangePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tv_logout' and method 'onClickView'");
    target.tv_logout = Utils.castView(view, R.id.tv_logout, "field 'tv_logout'", TextView.class);
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws before it touches the cleared view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_back = null;
    target.tv_title = null;
    target.tv_nickname = null;
    target.tv_telephone = null;
    target.ll_personal_message = null;
    target.ll_address = null;
    target.ll_change_password = null;
    target.tv_logout = null;

    // Each anonymous listener captures target, so a view that outlived the activity would keep the
    // activity reachable if its listener were left in place.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llPersonalMessageView.setOnClickListener(null);
    llPersonalMessageView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    llChangePasswordView.setOnClickListener(null);
    llChangePasswordView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;

    this.target = null;
  }
}
