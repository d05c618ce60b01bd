// Stand-in for the calendar library's CalendarLayout class, written for this project from its callers.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A plain vertical container that layouts wrap around a CalendarView.
 */
public class CalendarLayout extends LinearLayout {

    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        // This stub is a plain LinearLayout; the library's CalendarLayout also folds the month
        // into one week row on a vertical drag.
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
