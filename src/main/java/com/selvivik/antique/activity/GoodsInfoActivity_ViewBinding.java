/*
 * Binds GoodsInfoActivity's 23 view fields to its layout and wires the five clickable ones (back,
 * favorite, shopping cart, customer service and buy) to onClickView. Display views, the eight dot
 * views, the pager, the history list and the web view are assigned without listeners. unbind
 * reverses this: it nulls every field, detaches the five listeners through saved references and
 * clears the target so a repeat call fails fast.
 */
package com.selvivik.antique.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivik.antique.R;
import com.selvivik.antique.widget.MyWebView;

public class GoodsInfoActivity_ViewBinding<T extends GoodsInfoActivity> implements Unbinder {
  protected T target;

  /**
   * One saved reference per clickable view, kept only so unbind can detach its listener.
   */
  private View llBackView;

  private View llFavoriteView;

  private View llShoppingCartView;

  private View llCustomerServiceView;

  private View tvBuyView;

  @UiThread
  public GoodsInfoActivity_ViewBinding(final T target, View source) {
    // Each lookup is independent, and any missing or wrongly typed view throws before the
    // constructor returns, leaving the binding unfinished.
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
    // The dot views are fetched with findRequiredView and no cast, so their fields must be typed
    // as View.
    target.v_dot0 = Utils.findRequiredView(source, R.id.v_dot0, "field 'v_dot0'");
    target.v_dot1 = Utils.findRequiredView(source, R.id.v_dot1, "field 'v_dot1'");
    target.v_dot2 = Utils.findRequiredView(source, R.id.v_dot2, "field 'v_dot2'");
    target.v_dot3 = Utils.findRequiredView(source, R.id.v_dot3, "field 'v_dot3'");
    target.v_dot4 = Utils.findRequiredView(source, R.id.v_dot4, "field 'v_dot4'");
    target.v_dot5 = Utils.findRequiredView(source, R.id.v_dot5, "field 'v_dot5'");
    target.v_dot6 = Utils.findRequiredView(source, R.id.v_dot6, "field 'v_dot6'");
    target.v_dot7 = Utils.findRequiredView(source, R.id.v_dot7, "field 'v_dot7'");
    // vp, rc_history and wv_info are bound as ViewPager, RecyclerView and MyWebView;
    // findRequiredViewAsType throws if the layout element is of another class.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.iv_favorite = Utils.findRequiredViewAsType(source, R.id.iv_favorite, "field 'iv_favorite'", ImageView.class);
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.tv_recommend_type = Utils.findRequiredViewAsType(source, R.id.tv_recommend_type, "field 'tv_recommend_type'", TextView.class);
    target.tv_show = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tv_show'", TextView.class);
    target.rc_history = Utils.findRequiredViewAsType(source, R.id.rc_history, "field 'rc_history'", RecyclerView.class);
    target.wv_info = Utils.findRequiredViewAsType(source, R.id.wv_info, "field 'wv_info'", MyWebView.class);
    // Each clickable view follows the same steps: find it, cast it into the field, save the view,
    // then attach a debouncing listener that forwards to onClickView.
    view = Utils.findRequiredView(source, R.id.ll_favorite, "field 'll_favorite' and method 'onClickView'");
    target.ll_favorite = Utils.castView(view, R.id.ll_favorite, "field 'll_favorite'", LinearLayout.class);
    llFavoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shopping_cart, "field 'll_shopping_cart' and method 'onClickView'");
    target.ll_shopping_cart = Utils.castView(view, R.id.ll_shopping_cart, "field 'll_shopping_cart'", LinearLayout.class);
    llShoppingCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_customer_service, "field 'll_customer_service' and method 'onClickView'");
    target.ll_customer_service = Utils.castView(view, R.id.ll_customer_service, "field 'll_customer_service'", LinearLayout.class);
    llCustomerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tv_buy' and method 'onClickView'");
    target.tv_buy = Utils.castView(view, R.id.tv_buy, "field 'tv_buy'", TextView.class);
    tvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // tv_total is bound last and only for display; it has no click listener.
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so this check makes a second call throw rather than
    // run on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_back = null;
    target.tv_title = null;
    // All eight dot fields are cleared with the rest, so the activity must not read them after
    // unbind.
    target.v_dot0 = null;
    target.v_dot1 = null;
    target.v_dot2 = null;
    target.v_dot3 = null;
    target.v_dot4 = null;
    target.v_dot5 = null;
    target.v_dot6 = null;
    target.v_dot7 = null;
    target.vp = null;
    target.tv_price = null;
    target.iv_favorite = null;
    target.tv_goods_name = null;
    target.tv_recommend_type = null;
    target.tv_show = null;
    target.rc_history = null;
    target.wv_info = null;
    target.ll_favorite = null;
    target.ll_shopping_cart = null;
    target.ll_customer_service = null;
    target.tv_buy = null;
    target.tv_total = null;

    // Listeners are removed only from the five saved views, because the display views never had
    // one.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llFavoriteView.setOnClickListener(null);
    llFavoriteView = null;
    llShoppingCartView.setOnClickListener(null);
    llShoppingCartView = null;
    llCustomerServiceView.setOnClickListener(null);
    llCustomerServiceView = null;
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;

    // Dropping the target stops this binder from holding a reference to the activity.
    this.target = null;
  }
}
