/*
 * Connects ChangesNicknameActivity to its layout by finding the title, nickname field and
 * right-hand title button by id. Clicks on that button are routed to the activity's onClick
 * through a debouncing listener. The button view is kept so unbind can remove its listener. unbind
 * clears all bound fields and may run only once.
 */
package com.dorribex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorribex.R;
import com.telrodex.widget.ClearEditText;

public class ChangesNicknameActivity_ViewBinding implements Unbinder {
  private ChangesNicknameActivity target;

  private View tvTopRightView;

  @UiThread
  public ChangesNicknameActivity_ViewBinding(ChangesNicknameActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangesNicknameActivity_ViewBinding(final ChangesNicknameActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTopTittle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTopTittle'", TextView.class);
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_Nickname, "field 'etNickname'", ClearEditText.class);
    // findRequiredView fails with this description if the layout has no tv_top_right; castView
    // then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight' and method 'onClick'");
    target.tvTopRight = Utils.castView(view, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    tvTopRightView = view;
    // Debouncing stops a quick double tap from calling onClick twice, so the nickname request
    // cannot be sent twice by one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangesNicknameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The null check before this line makes a second unbind throw instead of clearing fields
    // again.
    this.target = null;

    target.tvTopTittle = null;
    target.etNickname = null;
    target.tvTopRight = null;

    // Detaching the listener removes the view's reference to the activity held inside the
    // anonymous listener.
    tvTopRightView.setOnClickListener(null);
    tvTopRightView = null;
  }
}
