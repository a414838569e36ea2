// A small replacement of bigkoo Android-PickerView 3.2 for this app: a date picker dialog (year, month, day wheels) that calls onTimeSelect.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

/**
 * The wheels keep to the range of setRangDate (a month or day outside it cannot be chosen).
 * 确定 calls onTimeSelect with the chosen day at midnight and closes; 取消 only closes.
 */
public class TimePickerView {
    /** The wheels shown; this replacement has the year-month-day set the app asks for. */
    public enum Type {
        /**
         * Only this value exists here and setType ignores its argument; the library's Type also
         * offers other wheel sets, such as hours and minutes.
         */
        YEAR_MONTH_DAY
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final Builder builder;
    private final Dialog dialog;
    private final NumberPicker year, month, day;
    private Calendar date = Calendar.getInstance();

    private TimePickerView(Builder builder) {
        this.builder = builder;
        Context context = builder.context;
        int pad = (int) (15 * context.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(0xFFF5F5F5);
        TextView cancel = barText(builder.cancelText, builder.cancelColor, pad);
        TextView title = barText("", builder.titleColor, pad);
        TextView submit = barText(builder.submitText, builder.submitColor, pad);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER_HORIZONTAL);
        year = wheel(wheels, "年");
        month = wheel(wheels, "月");
        day = wheel(wheels, "日");
        root.addView(wheels);
        NumberPicker.OnValueChangeListener keepInRange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateRanges();
            }
        };
        year.setOnValueChangedListener(keepInRange);
        month.setOnValueChangedListener(keepInRange);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar chosen = Calendar.getInstance();
                chosen.clear();
                chosen.set(year.getValue(), month.getValue() - 1, day.getValue());
                dialog.dismiss();
                if (TimePickerView.this.builder.listener != null) {
                    // as in the library, the view is the one given to show(View): none here
                    TimePickerView.this.builder.listener.onTimeSelect(chosen.getTime(), null);
                }
            }
        });
    }

    private TextView barText(String text, int color, int pad) {
        TextView view = new TextView(builder.context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.titleSize);
        view.setGravity(Gravity.CENTER);
        view.setPadding(pad, pad / 2, pad, pad / 2);
        return view;
    }

    private NumberPicker wheel(LinearLayout parent, final String label) {
        NumberPicker picker = new NumberPicker(builder.context);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // With centerLabel true, the default here, the wheels show no unit at all; the library
        // then shows the unit once beside the centre row.
        if (!builder.centerLabel) {
            picker.setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    return value + label;
                }
            });
        }
        if (Build.VERSION.SDK_INT >= 29) {
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.contentSize,
                    builder.context.getResources().getDisplayMetrics()));
            picker.setTextColor(builder.textColorCenter);
        }
        parent.addView(picker);
        return picker;
    }

    /** The day (or month) may leave the range when the year (or month) turns: it is pulled back in. */
    private void updateRanges() {
        Calendar start = builder.startDate, end = builder.endDate;
        int y = year.getValue();
        setRange(month, y == start.get(Calendar.YEAR) ? start.get(Calendar.MONTH) + 1 : 1,
                y == end.get(Calendar.YEAR) ? end.get(Calendar.MONTH) + 1 : 12);
        int m = month.getValue();
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(y, m - 1, 1);
        boolean startMonth = y == start.get(Calendar.YEAR) && m == start.get(Calendar.MONTH) + 1;
        boolean endMonth = y == end.get(Calendar.YEAR) && m == end.get(Calendar.MONTH) + 1;
        setRange(day, startMonth ? start.get(Calendar.DAY_OF_MONTH) : 1,
                endMonth ? end.get(Calendar.DAY_OF_MONTH) : first.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private void setRange(NumberPicker picker, int min, int max) {
        int value = picker.getValue();
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(Math.max(min, Math.min(max, value)));
        picker.setWrapSelectorWheel(builder.cyclic);
    }

    /** The day the wheels open on. */
    public void setDate(Calendar date) {
        this.date = date;
    }

    public void show() {
        setRange(year, builder.startDate.get(Calendar.YEAR), builder.endDate.get(Calendar.YEAR));
        year.setValue(date.get(Calendar.YEAR));
        updateRanges();
        month.setValue(date.get(Calendar.MONTH) + 1);
        updateRanges();
        day.setValue(date.get(Calendar.DAY_OF_MONTH));
        updateRanges();
        dialog.show();
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private String cancelText = "取消", submitText = "确定";
        private int contentSize = 18, titleSize = 18;
        private boolean outSideCancelable = true, cyclic = false, centerLabel = true;
        private int textColorCenter = 0xFF2A2A2A, titleColor = Color.BLACK;
        private int submitColor = 0xFF057DFF, cancelColor = 0xFF057DFF;
        private Calendar startDate, endDate;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
            startDate = Calendar.getInstance();
            startDate.clear();
            startDate.set(1900, Calendar.JANUARY, 1);
            endDate = Calendar.getInstance();
            endDate.clear();
            endDate.set(2100, Calendar.DECEMBER, 31);
        }

        public Builder setType(Type type) {
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setSubmitText(String submitText) {
            this.submitText = submitText;
            return this;
        }

        /** Text size of the wheels in sp (shown where the system lets a NumberPicker change it, API 29 on). */
        public Builder setContentSize(int contentSize) {
            this.contentSize = contentSize;
            return this;
        }

        /** Text size of the bar (cancel, title, submit) in sp. */
        public Builder setTitleSize(int titleSize) {
            this.titleSize = titleSize;
            return this;
        }

        public Builder setOutSideCancelable(boolean outSideCancelable) {
            this.outSideCancelable = outSideCancelable;
            return this;
        }

        /** Whether the wheels run round from the last value to the first. */
        public Builder isCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        public Builder setTextColorCenter(int textColorCenter) {
            this.textColorCenter = textColorCenter;
            return this;
        }

        public Builder setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Builder setSubmitColor(int submitColor) {
            this.submitColor = submitColor;
            return this;
        }

        public Builder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        /** false puts the unit (年, 月, 日) after every value of a wheel. */
        public Builder isCenterLabel(boolean centerLabel) {
            this.centerLabel = centerLabel;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
