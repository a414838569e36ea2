/*
 * Binds an EvaluateGoodsListAdapter.ViewHolder to an evaluation row. It finds the goods image, the
 * ImageRatingView, the rating label, the content EditText and the photo MyGridView by id and
 * stores them in the holder. unbind nulls those five fields and leaves the holder's contentWatcher
 * alone, as that is not a bound view. A missing id or a view of another type fails the lookup
 * during construction.
 */
package com.dorribex.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorribex.R;
import com.dorribex.view.ImageRatingView;
import com.telrodex.widget.MyGridView;

public class EvaluateGoodsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EvaluateGoodsListAdapter.ViewHolder target;

  @UiThread
  public EvaluateGoodsListAdapter$ViewHolder_ViewBinding(EvaluateGoodsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.evaluateGoodsImage = Utils.findRequiredViewAsType(source, R.id.evaluate_goods_image, "field 'evaluateGoodsImage'", ImageView.class);
    target.orderEvaluationRatingBar1 = Utils.findRequiredViewAsType(source, R.id.order_evaluation_ratingBar1, "field 'orderEvaluationRatingBar1'", ImageRatingView.class);
    target.evaluateTv = Utils.findRequiredViewAsType(source, R.id.evaluate_tv, "field 'evaluateTv'", TextView.class);
    target.evaluateContent = Utils.findRequiredViewAsType(source, R.id.evaluate_content, "field 'evaluateContent'", EditText.class);
    target.evaluateGridview = Utils.findRequiredViewAsType(source, R.id.evaluate_gridview, "field 'evaluateGridview'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateGoodsListAdapter.ViewHolder target = this.target;
    // Reading and clearing this.target before the fields are nulled makes a repeated unbind throw
    // rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.evaluateGoodsImage = null;
    target.orderEvaluationRatingBar1 = null;
    target.evaluateTv = null;
    target.evaluateContent = null;
    target.evaluateGridview = null;
  }
}
