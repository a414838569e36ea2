/*
 * Binds the address list screen's views into the activity's fields by id, searching the decor view
 * unless another root is given. It wires the add button to the activity's no-argument onClick
 * through a debouncing listener. unbind clears those fields and the button's listener, and it may
 * run only once.
 */
package com.dorribex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorribex.R;

public class MyAdressListActivity_ViewBinding implements Unbinder {
  private MyAdressListActivity target;

  /**
   * Held so that unbind can detach the add button's listener.
   */
  private View viewAddAddress;

  @UiThread
  public MyAdressListActivity_ViewBinding(MyAdressListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAdressListActivity_ViewBinding(final MyAdressListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTittle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTopTittle'", TextView.class);
    target.tvErrorLayout = Utils.findRequiredViewAsType(source, R.id.tv_error_layout, "field 'tvErrorLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_Address, "field 'addAddress' and method 'onClick'");
    target.addAddress = Utils.castView(view, R.id.add_Address, "field 'addAddress'", Button.class);
    viewAddAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no view, since the add button is the only clickable view bound here.
        target.onClick();
      }
    });
    target.addressList = Utils.findRequiredViewAsType(source, R.id.address_list, "field 'addressList'", ListView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAdressListActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTittle = null;
    target.tvErrorLayout = null;
    target.addAddress = null;
    target.addressList = null;
    target.imageView = null;
    target.tvError = null;

    // Removing the listener drops its captured reference to the activity.
    viewAddAddress.setOnClickListener(null);
    viewAddAddress = null;
  }
}
