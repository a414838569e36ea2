/*
 * Connects the four row views of a HappyFansAdapter.ViewHolder to its fields, found by id in the
 * inflated row, and clears them again in unbind. ButterKnife.bind in the holder's constructor
 * reaches this class by its name.
 */
package com.dorribex.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorribex.R;

public class HappyFansAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HappyFansAdapter.ViewHolder target;

  @UiThread
  public HappyFansAdapter$ViewHolder_ViewBinding(HappyFansAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw IllegalStateException that
    // names the quoted field.
    target.happyfansItemGrade = Utils.findRequiredViewAsType(source, R.id.happyfans_item_grade, "field 'happyfansItemGrade'", TextView.class);
    target.happyfansItemUserPhone = Utils.findRequiredViewAsType(source, R.id.happyfans_item_user_phone, "field 'happyfansItemUserPhone'", TextView.class);
    target.happyfansItemUserTime = Utils.findRequiredViewAsType(source, R.id.happyfans_item_user_time, "field 'happyfansItemUserTime'", TextView.class);
    target.happyfansItemLayout = Utils.findRequiredViewAsType(source, R.id.happyfans_item_layout, "field 'happyfansItemLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and the field nulled before the views are cleared, so a second unbind
    // fails the null check.
    HappyFansAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.happyfansItemGrade = null;
    target.happyfansItemUserPhone = null;
    target.happyfansItemUserTime = null;
    target.happyfansItemLayout = null;
  }
}
