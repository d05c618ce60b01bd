// Stand-in for the library interface OnTimeSelectListener, written for this project from its callers.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Receives the date chosen in a {@link com.bigkoo.pickerview.view.TimePickerView}.
 */
public interface OnTimeSelectListener {

    /**
     * @param date the chosen date (columns that are not shown keep today's value, time columns 0)
     * @param v    the submit button that was tapped
     */
    void onTimeSelect(Date date, View v);
}
