/*
 * Binds BoothSigningActivity's view fields and click listeners from an inflated view tree, and
 * releases them on unbind. The constructor looks up each required view by id and casts it into the
 * target's field. For the four clickable views it also keeps the view and attaches a
 * DebouncingOnClickListener that forwards to onClickView. unbind clears the target fields, removes
 * those listeners and nulls the target, so a second call throws.
 */
package com.selvivik.antique.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivik.antique.R;

public class BoothSigningActivity_ViewBinding<T extends BoothSigningActivity> implements Unbinder {
  protected T target;

  /**
   * These view references are kept so unbind can remove the listeners after the target's fields
   * are cleared.
   */
  private View llBackView;

  private View tvSubmitView;

  private View tvDownloadProductView;

  private View tvDownloadContractView;

  @UiThread
  public BoothSigningActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error that findRequiredView raises when the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'll_back' and method 'onClickView'");
    target.ll_back = Utils.castView(view, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    llBackView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier click is still
    // being handled, then forwards to onClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // tv_title and pb_update_bar are only assigned; they get no listener.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClickView'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.pb_update_bar = Utils.findRequiredViewAsType(source, R.id.pb_update_bar, "field 'pb_update_bar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tv_download_product, "field 'tv_download_product' and method 'onClickView'");
    target.tv_download_product = Utils.castView(view, R.id.tv_download_product, "field 'tv_download_product'", TextView.class);
    tvDownloadProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_download_contract, "field 'tv_download_contract' and method 'onClickView'");
    target.tv_download_contract = Utils.castView(view, R.id.tv_download_contract, "field 'tv_download_contract'", TextView.class);
    tvDownloadContractView = view;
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
    // The target is nulled at the end, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_back = null;
    target.tv_title = null;
    target.tv_submit = null;
    target.pb_update_bar = null;
    target.tv_download_product = null;
    target.tv_download_contract = null;

    // Removing listeners stops the anonymous classes from keeping the activity reachable through
    // its views.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvDownloadProductView.setOnClickListener(null);
    tvDownloadProductView = null;
    tvDownloadContractView.setOnClickListener(null);
    tvDownloadContractView = null;

    this.target = null;
  }
}
