/*
 * Binds ReleaseActivity's views by id onto its fields and routes clicks on the top-right publish
 * view to its onClick. unbind later sets those fields to null and removes the listener, and it may
 * be called only once.
 */
package com.dorribex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorribex.R;
import com.telrodex.widget.MyGridView;

public class ReleaseActivity_ViewBinding implements Unbinder {
  private ReleaseActivity target;

  private View clickView;

  @UiThread
  public ReleaseActivity_ViewBinding(ReleaseActivity target) {
    // Looks the views up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseActivity_ViewBinding(final ReleaseActivity target, View view) {
    this.target = target;

    target.tvTopTittle = Utils.findRequiredViewAsType(view, R.id.tv_top_tittle, "field 'tvTopTittle'", TextView.class);
    View view2;
    // tv_top_right is looked up once and kept in clickView, so unbind can detach its listener.
    view2 = Utils.findRequiredView(view, R.id.tv_top_right, "field 'tvTopRight' and method 'onClick'");
    target.tvTopRight = Utils.castView(view2, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    clickView = view2;
    // DebouncingOnClickListener drops rapid repeat clicks and forwards the rest to
    // ReleaseActivity.onClick.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.releaseTitle = Utils.findRequiredViewAsType(view, R.id.release_title, "field 'releaseTitle'", EditText.class);
    target.releaseContent = Utils.findRequiredViewAsType(view, R.id.release_content, "field 'releaseContent'", EditText.class);
    target.releasePhotoGridview = Utils.findRequiredViewAsType(view, R.id.release_photo_gridview, "field 'releasePhotoGridview'", MyGridView.class);
    target.releaseGoodsGridview = Utils.findRequiredViewAsType(view, R.id.release_goods_gridview, "field 'releaseGoodsGridview'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseActivity target = this.target;
    // A second unbind fails here, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTittle = null;
    target.tvTopRight = null;
    target.releaseTitle = null;
    target.releaseContent = null;
    target.releasePhotoGridview = null;
    target.releaseGoodsGridview = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
