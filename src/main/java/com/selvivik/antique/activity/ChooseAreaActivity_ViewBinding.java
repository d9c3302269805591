/*
 * Connects ChooseAreaActivity's annotated fields to views found by id in the given source view,
 * and routes clicks on the back button and the three level labels to its onClickView. The
 * constructor fills every field and sets every listener, and unbind later clears them. The four
 * clickable views are kept in private fields so their listeners can be removed on unbind.
 */
package com.selvivik.antique.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivik.antique.R;

public class ChooseAreaActivity_ViewBinding<T extends ChooseAreaActivity> implements Unbinder {
  protected T target;

  private View llBackView;

  private View provinceView;

  private View cityView;

  private View areaView;

  /**
   * Each required lookup throws if the id is missing from the layout, and the quoted text names
   * the field or method that needed it. DebouncingOnClickListener passes a click to doClick, which
   * hands the clicked view to onClickView so that the view's id picks the branch.
   */
  @UiThread
  public ChooseAreaActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'll_back' and method 'onClickView'");
    target.ll_back = Utils.castView(view, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_province, "field 'tv_province' and method 'onClickView'");
    target.tv_province = Utils.castView(view, R.id.tv_province, "field 'tv_province'", TextView.class);
    provinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tv_city' and method 'onClickView'");
    target.tv_city = Utils.castView(view, R.id.tv_city, "field 'tv_city'", TextView.class);
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tv_area' and method 'onClickView'");
    target.tv_area = Utils.castView(view, R.id.tv_area, "field 'tv_area'", TextView.class);
    areaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.rc_areas = Utils.findRequiredViewAsType(source, R.id.rc_areas, "field 'rc_areas'", RecyclerView.class);
  }

  /**
   * May succeed only once: a second call finds target null and throws. Otherwise it nulls the
   * activity's six view fields and detaches the four click listeners, so neither the binding nor
   * those views still point at the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ll_back = null;
    target.tv_title = null;
    target.tv_province = null;
    target.tv_city = null;
    target.tv_area = null;
    target.rc_areas = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
    provinceView.setOnClickListener(null);
    provinceView = null;
    cityView.setOnClickListener(null);
    cityView = null;
    areaView.setOnClickListener(null);
    areaView = null;

    this.target = null;
  }
}
