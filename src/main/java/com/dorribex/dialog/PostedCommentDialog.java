/*
 * Dialog for writing a comment, with a text field, an anonymous checkbox and cancel and post
 * buttons. Views are found in onCreate, which also focuses the field. After show(), the caller
 * wires the listeners, opens the keyboard with showKeyboard, and reads or clears the text.
 */
package com.dorribex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.dorribex.R;

//发表评论 dialog
public class PostedCommentDialog extends Dialog {
    private Context context;

    TextView cancelText; //取消
    TextView saveText; //发表

    EditText contentEdit;
    CheckBox anonymousCheck; //匿名

    View.OnClickListener clickListener;
    CompoundButton.OnCheckedChangeListener checkedListener;

    public PostedCommentDialog(Context context) {
        super(context);
        this.context = context;
    }

    public PostedCommentDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_posted_comment_dialog);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        initViews();

        // Focus is asked for again after the focusable flags are set, so the field ends up focused
        // whatever the layout declared.
        contentEdit.requestFocus();
        contentEdit.setFocusable(true);
        contentEdit.setFocusableInTouchMode(true);
        contentEdit.requestFocus();
    }

    /**
     * The keyboard is shown on the UI thread after a 100 ms delay. Call this after the dialog is
     * shown.
     */
    public void showKeyboard() {
        // 这里进行延迟显示键盘，否则不生效
        contentEdit.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputService = (InputMethodManager) contentEdit.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputService.showSoftInput(contentEdit, 0);
            }
        }, 100);
    }

    private void initViews() {
        cancelText = (TextView) findViewById(R.id.posted_comment_cancle);
        saveText = (TextView) findViewById(R.id.posted_comment_save);
        contentEdit = (EditText) findViewById(R.id.posted_comment_content);
        anonymousCheck = (CheckBox) findViewById(R.id.posted_comment_anonymous);
    }

    /**
     * Cancel and post share one listener, so it must tell them apart by view id.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;

        cancelText.setOnClickListener(this.clickListener);
        saveText.setOnClickListener(this.clickListener);
    }

    /**
     * The dialog keeps no anonymous flag of its own; the caller learns the state only through this
     * listener.
     */
    public void setCheckedListener(CompoundButton.OnCheckedChangeListener listener) {
        checkedListener = listener;
        anonymousCheck.setOnCheckedChangeListener(checkedListener);
    }

    public void clearContent() {
        // Clears the field in place and leaves the dialog and its listeners as they are.
        contentEdit.setText("");
    }

    public String getContent() {
        // Leading and trailing whitespace is stripped, so "  hi " gives "hi" and spaces alone give
        // an empty string.
        return contentEdit.getText().toString().trim();
    }
}
