/*
 * Binds the fragment's three image fields and routes clicks on each of them to its onViewClicked,
 * then undoes both on unbind. The found views are kept in their own fields so that unbind can
 * detach the click listeners after the fragment's fields are nulled.
 */
package com.dorribex.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorribex.R;

public class SpecialThreeImageFragment_ViewBinding implements Unbinder {
  private SpecialThreeImageFragment target;

  private View imageOneView;

  private View imageTwoView;

  private View imageThreeView;

  @UiThread
  public SpecialThreeImageFragment_ViewBinding(final SpecialThreeImageFragment target,
      View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field and method when the view is missing, and castView
    // then fails the same way if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.image_one, "field 'imageOne' and method 'onViewClicked'");
    target.imageOne = Utils.castView(view, R.id.image_one, "field 'imageOne'", ImageView.class);
    imageOneView = view;
    // DebouncingOnClickListener drops a rapid repeat click; the clicked view is passed on so
    // onViewClicked can tell the tiles apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_two, "field 'imageTwo' and method 'onViewClicked'");
    target.imageTwo = Utils.castView(view, R.id.image_two, "field 'imageTwo'", ImageView.class);
    imageTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_three, "field 'imageThree' and method 'onViewClicked'");
    target.imageThree = Utils.castView(view, R.id.image_three, "field 'imageThree'", ImageView.class);
    imageThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialThreeImageFragment target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageOne = null;
    target.imageTwo = null;
    target.imageThree = null;

    // Removing the listeners stops a late click from reaching the fragment after unbinding.
    imageOneView.setOnClickListener(null);
    imageOneView = null;
    imageTwoView.setOnClickListener(null);
    imageTwoView = null;
    imageThreeView.setOnClickListener(null);
    imageThreeView = null;
  }
}
