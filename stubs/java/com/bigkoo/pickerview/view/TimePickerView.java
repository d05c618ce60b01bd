// Stand-in for the library class TimePickerView, written for this project from its callers.
package com.bigkoo.pickerview.view;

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
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A dialog with a title bar (cancel, title, submit) and one NumberPicker wheel per shown column
 * (year, month, day, hours, minutes, seconds). It starts at today; submit reports the chosen date.
 * Built by {@link com.bigkoo.pickerview.builder.TimePickerBuilder}.
 */
public class TimePickerView extends Dialog {

    private static final int YEAR = 0;
    private static final int MONTH = 1;
    private static final int DAY = 2;
    private static final int MIN_YEAR = 1900;
    private static final int MAX_YEAR = 2100;
    /** Smallest and largest value of each column; the day maximum is set from year and month. */
    private static final int[] MIN = {MIN_YEAR, 1, 1, 0, 0, 0};
    private static final int[] MAX = {MAX_YEAR, 12, 31, 23, 59, 59};

    private final OnTimeSelectListener listener;
    private final String[] labels;
    private final boolean centerLabel;
    private final boolean cyclic;
    private final int contentTextSize;
    /** Value of each column when it is not shown: today's date, time 00:00:00. */
    private final int[] defaults = new int[6];
    /** The wheel of each shown column, null for hidden columns. */
    private final NumberPicker[] pickers = new NumberPicker[6];

    /** Called by TimePickerBuilder.build() with the collected settings. */
    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, String[] labels,
                          String cancelText, String submitText, String titleText,
                          int contentTextSize, int titleSize, int titleColor, int submitColor,
                          int cancelColor, int titleBgColor, int bgColor,
                          boolean outSideCancelable, boolean cyclic, boolean centerLabel, boolean dialog) {
        super(context);
        this.listener = listener;
        this.labels = labels;
        this.centerLabel = centerLabel;
        this.cyclic = cyclic;
        this.contentTextSize = contentTextSize;

        Calendar today = Calendar.getInstance();
        defaults[YEAR] = Math.max(MIN_YEAR, Math.min(MAX_YEAR, today.get(Calendar.YEAR)));
        defaults[MONTH] = today.get(Calendar.MONTH) + 1;
        defaults[DAY] = today.get(Calendar.DAY_OF_MONTH);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(bgColor);

        // Title bar: cancel on the left, title in the middle, submit on the right.
        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setBackgroundColor(titleBgColor);
        TextView cancel = makeButton(context, cancelText, cancelColor);
        TextView title = new TextView(context);
        title.setText(titleText);
        title.setTextColor(titleColor);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize);
        title.setGravity(Gravity.CENTER);
        title.setSingleLine(true);
        final TextView submit = makeButton(context, submitText, submitColor);
        titleBar.addView(cancel, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        titleBar.addView(submit, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));

        View divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#DDDDDD"));
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        // One wheel per shown column.
        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        wheels.setPadding(dp(8), dp(8), dp(8), dp(8));
        NumberPicker.OnValueChangeListener dayUpdater = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays();
            }
        };
        for (int i = 0; i < 6; i++) {
            if (type == null || i >= type.length || !type[i]) {
                continue;
            }
            NumberPicker picker = new NumberPicker(context);
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            // NumberPicker only has setTextSize from API 29, so on older devices this stub leaves
            // the wheels at their default text size; the library's wheels take contentTextSize on
            // every version.
            if (Build.VERSION.SDK_INT >= 29) {
                picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, contentTextSize,
                        context.getResources().getDisplayMetrics()));
            }
            pickers[i] = picker;
            setRange(i, MAX[i]);
            // Shown hour, minute and second wheels start at 0 in this stub, while the library
            // starts them at the current time of day when no date is set.
            picker.setValue(defaults[i]);
            if (i == YEAR || i == MONTH) {
                picker.setOnValueChangedListener(dayUpdater);
            }
            wheels.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            if (centerLabel && labelOf(i).length() > 0) {
                TextView label = new TextView(context);
                label.setText(labelOf(i));
                label.setTextColor(Color.BLACK);
                label.setTextSize(TypedValue.COMPLEX_UNIT_SP, contentTextSize);
                wheels.addView(label, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        updateDays();
        root.addView(wheels, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTimeSelect(selectedDate(), submit);
                dismiss();
            }
        });

        setContentView(root);
        setCanceledOnTouchOutside(outSideCancelable);

        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(bgColor));
        if (dialog) {
            window.setGravity(Gravity.CENTER);
            int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f);
            window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        } else {
            // Even as a bottom sheet, the picker is a separate Dialog window here. The library
            // instead adds the non-dialog picker to the activity's decor view.
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView makeButton(Context context, String text, int color) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, contentTextSize);
        button.setGravity(Gravity.CENTER);
        button.setPadding(dp(16), 0, dp(16), 0);
        return button;
    }

    private String labelOf(int column) {
        return labels != null && column < labels.length && labels[column] != null ? labels[column] : "";
    }

    /** Sets the column's range to MIN..max and its item texts, keeping the value inside the range. */
    private void setRange(int column, int max) {
        NumberPicker picker = pickers[column];
        String[] texts = new String[max - MIN[column] + 1];
        String suffix = centerLabel ? "" : labelOf(column);
        for (int k = 0; k < texts.length; k++) {
            int value = MIN[column] + k;
            String number = column > DAY ? String.format(Locale.US, "%02d", value) : String.valueOf(value);
            texts[k] = number + suffix;
        }
        // The shown texts must be cleared before the range changes, or the old array may be too short.
        picker.setDisplayedValues(null);
        picker.setMinValue(MIN[column]);
        picker.setMaxValue(max);
        picker.setDisplayedValues(texts);
        picker.setWrapSelectorWheel(cyclic);
    }

    /** Fits the day column to the chosen year and month, e.g. 29 days for February 2024. */
    private void updateDays() {
        if (pickers[DAY] == null) {
            return;
        }
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(valueOf(YEAR), valueOf(MONTH) - 1, 1);
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (pickers[DAY].getMaxValue() != days) {
            setRange(DAY, days);
        }
    }

    private int valueOf(int column) {
        return pickers[column] != null ? pickers[column].getValue() : defaults[column];
    }

    private Date selectedDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        int day = valueOf(DAY);
        c.set(valueOf(YEAR), valueOf(MONTH) - 1, 1, valueOf(3), valueOf(4), valueOf(5));
        // A hidden day column keeps today's day, which may not exist in the chosen month.
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return c.getTime();
    }

    private int dp(int value) {
        return (int) (value * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
