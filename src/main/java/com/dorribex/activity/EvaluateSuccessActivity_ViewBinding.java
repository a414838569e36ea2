/*
 * Binds the evaluation-success screen's views into the fields of an EvaluateSuccessActivity and
 * sends taps on two of those views to its onViewClicked method. The constructors find each view by
 * id under a source view, cast it and store it on the target. The two clickable views are also
 * kept in this class so unbind can detach their listeners. unbind can run only once; afterwards
 * the target's view fields are null and the listeners are gone.
 */
package com.dorribex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorribex.R;
import com.telrodex.widget.MyListView;

public class EvaluateSuccessActivity_ViewBinding implements Unbinder {
  private EvaluateSuccessActivity target;

  private View viewTvTopRight;

  private View viewEvaluateSuccessToMy;

  @UiThread
  public EvaluateSuccessActivity_ViewBinding(EvaluateSuccessActivity target) {
    // The one-argument form searches the whole window from its decor view, so it only works after
    // the activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateSuccessActivity_ViewBinding(final EvaluateSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTittle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTopTittle'", TextView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    // tv_top_right is both a field and a click target, so it is looked up once, cast separately
    // and also kept in viewTvTopRight for unbind.
    view = Utils.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight' and method 'onViewClicked'");
    target.tvTopRight = Utils.castView(view, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    viewTvTopRight = view;
    // DebouncingOnClickListener passes the click to doClick, which hands the clicked view to
    // onViewClicked so the activity can tell the two targets apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPullUp = Utils.findRequiredViewAsType(source, R.id.ll_pull_up, "field 'llPullUp'", LinearLayout.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.daipingjiaListview = Utils.findRequiredViewAsType(source, R.id.daipingjia_listview, "field 'daipingjiaListview'", MyListView.class);
    target.lHaveComment = Utils.findRequiredViewAsType(source, R.id.l_have_comment, "field 'lHaveComment'", LinearLayout.class);
    // This view is only a click target: no field of the activity receives it, and it is kept here
    // only so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.evaluate_success_to_my, "method 'onViewClicked'");
    viewEvaluateSuccessToMy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateSuccessActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTittle = null;
    target.btnBack = null;
    target.tvTopRight = null;
    target.llPullUp = null;
    target.viewLine = null;
    target.daipingjiaListview = null;
    target.lHaveComment = null;

    viewTvTopRight.setOnClickListener(null);
    viewTvTopRight = null;
    viewEvaluateSuccessToMy.setOnClickListener(null);
    viewEvaluateSuccessToMy = null;
  }
}
