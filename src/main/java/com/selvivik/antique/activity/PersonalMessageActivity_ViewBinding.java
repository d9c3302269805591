/*
 * Connects a PersonalMessageActivity to its inflated layout. The constructor finds twelve views in
 * source by id and stores each in the activity field of the same name. Clicks on six of them are
 * routed to the activity's onClickView. Those six views are also kept in private fields here,
 * because unbind needs them to remove the listeners after it clears the activity's fields. Binding
 * must happen on the UI thread once the layout exists, and unbind may run at most once per
 * binding.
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
import com.selvivik.antique.widget.CircleImageView;

public class PersonalMessageActivity_ViewBinding<T extends PersonalMessageActivity> implements Unbinder {
  /**
   * The activity that receives the views. It is null after unbind, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * Kept only so that unbind can detach the click listener. The same holds for the five View
   * fields below.
   */
  private View llBackView;

  private View tvRightTitleView;

  private View llPersonalHeadView;

  private View llNameView;

  private View llSexView;

  private View llInvoiceInfoView;

  /**
   * Each lookup fails at once with its description text when the id is missing or the view has
   * another type. A layout change that drops or retypes one of these ids therefore breaks the
   * screen as soon as it opens.
   */
  @UiThread
  public PersonalMessageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView plus castView is used here instead of findRequiredViewAsType because the
    // untyped View is also needed for the listener and for llBackView.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'll_back' and method 'onClickView'");
    target.ll_back = Utils.castView(view, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled. All six clickable views call the same onClickView, which gets the clicked view as
    // p0 and so can tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_title, "field 'tv_right_title' and method 'onClickView'");
    target.tv_right_title = Utils.castView(view, R.id.tv_right_title, "field 'tv_right_title'", TextView.class);
    tvRightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal_head, "field 'll_personal_head' and method 'onClickView'");
    target.ll_personal_head = Utils.castView(view, R.id.ll_personal_head, "field 'll_personal_head'", LinearLayout.class);
    llPersonalHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_name, "field 'll_name' and method 'onClickView'");
    target.ll_name = Utils.castView(view, R.id.ll_name, "field 'll_name'", LinearLayout.class);
    llNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sex, "field 'll_sex' and method 'onClickView'");
    target.ll_sex = Utils.castView(view, R.id.ll_sex, "field 'll_sex'", LinearLayout.class);
    llSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
    // The layout's iv_head must be a CircleImageView, or this typed lookup fails.
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_invoice_info, "field 'll_invoice_info' and method 'onClickView'");
    target.ll_invoice_info = Utils.castView(view, R.id.ll_invoice_info, "field 'll_invoice_info'", LinearLayout.class);
    llInvoiceInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tv_invoice_info = Utils.findRequiredViewAsType(source, R.id.tv_invoice_info, "field 'tv_invoice_info'", TextView.class);
  }

  /**
   * A second call throws, because the first call leaves target null.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the activity's fields drops its references to the views, so the layout can be
    // released while the activity object still exists.
    target.ll_back = null;
    target.tv_title = null;
    target.tv_nickname = null;
    target.tv_right_title = null;
    target.ll_personal_head = null;
    target.ll_name = null;
    target.ll_sex = null;
    target.ll_all = null;
    target.iv_head = null;
    target.tv_sex = null;
    target.ll_invoice_info = null;
    target.tv_invoice_info = null;

    // Each listener holds target, so it is removed here. Otherwise a view still referenced
    // elsewhere would keep the activity reachable.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvRightTitleView.setOnClickListener(null);
    tvRightTitleView = null;
    llPersonalHeadView.setOnClickListener(null);
    llPersonalHeadView = null;
    llNameView.setOnClickListener(null);
    llNameView = null;
    llSexView.setOnClickListener(null);
    llSexView = null;
    llInvoiceInfoView.setOnClickListener(null);
    llInvoiceInfoView = null;

    // Cleared last, so the null check above only reports an unbind that has fully finished.
    this.target = null;
  }
}
