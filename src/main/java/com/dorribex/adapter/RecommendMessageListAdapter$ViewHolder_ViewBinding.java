/*
 * Connects the six child views of a recommended-message row to the fields of a
 * RecommendMessageListAdapter.ViewHolder, and releases them later. The constructor looks up each
 * view by resource id under the given root and casts it to the field's type. unbind drops the
 * holder reference first and then nulls every field, so it can run only once per binding.
 */
package com.dorribex.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorribex.R;

public class RecommendMessageListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecommendMessageListAdapter.ViewHolder holder;

  @UiThread
  public RecommendMessageListAdapter$ViewHolder_ViewBinding(RecommendMessageListAdapter.ViewHolder holder,
      View paramView) {
    this.holder = holder;

    // Each lookup throws, with the quoted field name in its message, if the id is absent under
    // paramView or the view found is not of the requested class.
    holder.tvMessageTime = Utils.findRequiredViewAsType(paramView, R.id.tv_message_time, "field 'tvMessageTime'", TextView.class);
    holder.tvMessageTitle = Utils.findRequiredViewAsType(paramView, R.id.tv_message_title, "field 'tvMessageTitle'", TextView.class);
    holder.ivHuodongIcon = Utils.findRequiredViewAsType(paramView, R.id.iv_huodong_icon, "field 'ivHuodongIcon'", ImageView.class);
    holder.tvMessageContent = Utils.findRequiredViewAsType(paramView, R.id.tv_message_content, "field 'tvMessageContent'", TextView.class);
    holder.tvMessageRead = Utils.findRequiredViewAsType(paramView, R.id.tv_message_read, "field 'tvMessageRead'", TextView.class);
    holder.viewLayout = Utils.findRequiredViewAsType(paramView, R.id.view_layout, "field 'viewLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendMessageListAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // The reference is cleared before the fields, so a second unbind reaches the check above and
    // throws.
    this.holder = null;
    holder.tvMessageTime = null;
    holder.tvMessageTitle = null;
    holder.ivHuodongIcon = null;
    holder.tvMessageContent = null;
    holder.tvMessageRead = null;
    holder.viewLayout = null;
  }
}
