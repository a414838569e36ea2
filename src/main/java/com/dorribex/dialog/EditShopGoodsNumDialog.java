/*
 * Dialog for editing a cart item's quantity, with a minus, a plus, cancel and confirm controls and
 * a numeric field. The four buttons share one listener from the caller, and reduceNum, addNum,
 * setNum and getNum do the field work. The stock ceiling maxNum is fixed when the dialog is built.
 * A TextWatcher enforces it by rewriting the field after each edit. Views exist only after
 * onCreate, so setClickListener and the field methods need the dialog created first, for example
 * by show().
 */
package com.dorribex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dorribex.R;
import com.dorribex.util.Util;

//修改购物车数量 dialog
public class EditShopGoodsNumDialog extends Dialog {
    /**
     * Used for the toasts raised by the text watcher and addNum, and for hiding the keyboard.
     */
    private Context context;

    TextView reduceText; //-
    TextView addText; //+
    TextView cancelText; //取消
    TextView sureText; //确定

    EditText numEdit;

    View.OnClickListener clickListener;
    /**
     * Typed values are capped at this ceiling, while addNum checks only against 999 and leaves the
     * cap to the watcher. At 0 the zero-to-one correction is off.
     */
    long maxNum = 0;

    public EditShopGoodsNumDialog(Context context,long maxNum) {
        super(context);
        this.maxNum = maxNum;
        this.context = context;
    }

    public EditShopGoodsNumDialog(Context context,long maxNum, int theme) {
        super(context, theme);
        this.maxNum = maxNum;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_edit_shop_goods_dialog);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        initViews();

        // Focus is requested again after the field is made focusable in touch mode, so the field
        // ends up focused whatever the layout declared.
        numEdit.requestFocus();
        numEdit.setFocusable(true);
        numEdit.setFocusableInTouchMode(true);
        numEdit.requestFocus();
    }

    /**
     * The keyboard is shown on the UI thread after a 100 ms delay. Call this after show(), once
     * the field has focus.
     */
    public void showKeyboard() {
        // 这里进行延迟显示键盘，否则不生效
        numEdit.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputService = (InputMethodManager) numEdit.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputService.showSoftInput(numEdit, 0);
            }
        }, 100);
    }

    public void hideKeyboard(){
        // Delegates to Util with the context stored at construction, not the dialog's own context.
        Util.hideKeyboard(context,numEdit);
    }

    private void initViews() {
        reduceText = (TextView) findViewById(R.id.tv_reduce);
        addText = (TextView) findViewById(R.id.tv_add);
        cancelText = (TextView) findViewById(R.id.tv_cancle);
        sureText = (TextView) findViewById(R.id.tv_sure);
        numEdit = (EditText) findViewById(R.id.tv_num);

        // Typed input is corrected in this order: 0 becomes 1 when maxNum is above 0, a value above maxNum becomes
        // maxNum, and a fourth digit resets the field to 999.
        numEdit.addTextChangedListener(new TextWatcher() {
            private CharSequence previousText; // 改变前的字符串
            private int selectionStart; // 这个应该在 afterTextChanged 计算才是正确的
            private int selectionEnd;
            private final int maxLength =4; // 最大长度

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // afterTextChanged reads only the length of this text, to decide whether the edit
                // grew a value that was already four or more characters long.
                previousText = s; // 保存一下改变前的字符串
            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = numEdit.getSelectionStart();
                selectionEnd = numEdit.getSelectionEnd();
                // setText inside this callback fires the watcher again, so each rewrite must be a
                // value the next pass leaves alone. With maxNum 50, typing 0 becomes 1. Typing 75
                // shows the toast and becomes 50; the nested pass sees 50, not above 50, with a
                // two-character previous text, and stops. An empty field skips both numeric
                // branches, so clearing the box is allowed.
                if (!s.toString().equals("") && Integer.parseInt(s.toString()) == 0 && maxNum > 0) {
                    numEdit.setText(1 + "");
                    numEdit.setSelection(1);
                } else if (!s.toString().equals("") && Integer.parseInt(s.toString()) != 0 && maxNum < Integer.parseInt(s.toString())) { //输入的数大于库存
                    Toast.makeText(context, "您已达到最大购买量", Toast.LENGTH_LONG).show();
                    numEdit.setText(String.valueOf(maxNum));
                    numEdit.setSelection(String.valueOf(maxNum).length());
                } else if (previousText.length() >= maxLength) {
                    Toast.makeText(context, "购买数量最大为999", Toast.LENGTH_LONG).show();
                    s.delete(selectionStart - 1, selectionEnd); // 删除选定范围的字符串
                    int cursor = selectionStart;
                    // This replaces whatever the delete above left, so the field always ends as
                    // 999 on this branch.
                    numEdit.setText("999");
                    // The cursor is clamped to the new length; a cursor at 5 on "999" lands at 3.
                    numEdit.setSelection(Math.min(cursor, numEdit.length()));
                }
            }
        });
    }

    /**
     * One listener serves all four buttons, so it must tell them apart by view id.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;

        reduceText.setOnClickListener(this.clickListener);
        addText.setOnClickListener(this.clickListener);
        cancelText.setOnClickListener(this.clickListener);
        sureText.setOnClickListener(this.clickListener);
    }

    /**
     * Decrements with a floor of 1: "3" becomes "2", "1" stays "1", and an empty field is first
     * set to "1", so it also ends as "1". The cursor is moved to the end.
     */
    public void reduceNum() {
        if (numEdit.getText().toString().equals("")) {
            numEdit.setText("1");
        }
        int num = Integer.parseInt(numEdit.getText().toString());

        if (num != 1) {
            num = num - 1;
        }
        numEdit.setText(String.valueOf(num));
        numEdit.setSelection(numEdit.getText().toString().length());
    }

    /**
     * An empty field is set to "0" and then becomes "1". Only 999 is checked here. A value above
     * maxNum is cut back by the watcher after setText: with maxNum 5, "5" becomes "6", and the
     * watcher toasts and rewrites it to "5".
     */
    public void addNum() {
        if (numEdit.getText().toString().equals("")) {
            numEdit.setText("0");
        }
        if (Integer.parseInt(numEdit.getText().toString()) < 999) {
            int num = Integer.parseInt(numEdit.getText().toString());
            num = num + 1;
            numEdit.setText(String.valueOf(num));
            numEdit.setSelection(numEdit.getText().toString().length());
        } else {
            Toast.makeText(context, "购买数量最大为999", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Passes through the text watcher like typed input. The whole value is selected so the next
     * keystroke replaces it, and input is limited to numbers.
     */
    public void setNum(int num) {
        numEdit.setText(String.valueOf(num));

        numEdit.setSelectAllOnFocus(true);
        numEdit.selectAll();
        numEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    /**
     * Returns -1 for an empty field. Otherwise it returns the parsed text, which the watcher has
     * already capped at maxNum.
     */
    public int getNum() {
        if (numEdit.getText().toString().equals("")) {
            return -1;
        }
        return Integer.parseInt(numEdit.getText().toString());
    }

}
