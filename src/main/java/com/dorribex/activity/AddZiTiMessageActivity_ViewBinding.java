/*
 * Connects AddZiTiMessageActivity to its layout. The constructor finds each required view by id,
 * casts it into the activity's fields, and attaches debounced click listeners that send bt_save,
 * tv_delete and get_phone clicks to the activity's onClick. unbind undoes all of this, clearing
 * the fields and detaching the three listeners; it may be called only once.
 */
package com.dorribex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorribex.R;
import com.telrodex.widget.ClearEditText;

public class AddZiTiMessageActivity_ViewBinding implements Unbinder {
  private AddZiTiMessageActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners. get_phone has no field in
   * the activity, so this is its only reference.
   */
  private View viewBtSave;

  private View viewGetPhone;

  private View viewDelete;

  @UiThread
  public AddZiTiMessageActivity_ViewBinding(AddZiTiMessageActivity target) {
    // With no explicit root, views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddZiTiMessageActivity_ViewBinding(final AddZiTiMessageActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTittle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTopTittle'", TextView.class);
    target.addZitiMessageName = Utils.findRequiredViewAsType(source, R.id.add_ziti_message_name, "field 'addZitiMessageName'", ClearEditText.class);
    target.addZitiMessagePhone = Utils.findRequiredViewAsType(source, R.id.add_ziti_message_phone, "field 'addZitiMessagePhone'", ClearEditText.class);
    // The quoted description names the field and method in the error raised when the id is not in
    // the layout.
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onClick'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    viewBtSave = view;
    // ButterKnife's debouncing listener drops extra clicks fired in quick succession, so one tap
    // cannot send two save requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'btn_delete' and method 'onClick'");
    target.btn_delete = Utils.castView(view, R.id.tv_delete, "field 'btn_delete'", TextView.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // get_phone is bound for its click only; nothing is stored on the activity.
    view = Utils.findRequiredView(source, R.id.get_phone, "method 'onClick'");
    viewGetPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddZiTiMessageActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTittle = null;
    target.addZitiMessageName = null;
    target.addZitiMessagePhone = null;
    target.btSave = null;
    target.btn_delete = null;

    viewBtSave.setOnClickListener(null);
    viewBtSave = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewGetPhone.setOnClickListener(null);
    viewGetPhone = null;
  }
}
