/*
 * Shows a full string and colours every non-overlapping occurrence of a search substring.
 * setSpecifiedTextsColor first records the start index of each match by scanning what is left
 * after the last match. It then lays one colour span over each recorded range and sets the styled
 * text.
 */
package com.selrelin.weather.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class MyColorTextView extends TextView {
    public MyColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public void setSpecifiedTextsColor( String wholeText, String textNeedColor, int color) {
        //an empty search text would match forever
        if (textNeedColor.isEmpty()) {
            setText(wholeText);
            return;
        }
        int start = 0;
        List<Integer> list = new ArrayList<>();
        int matchLength = textNeedColor.length();
        int offset = 0;
        String rest = wholeText;
        do {
            start = rest.indexOf(textNeedColor);

            if (start != -1) {
                // indexOf ran on the suffix, so adding offset turns the result back into an index
                // into wholeText. The next search starts after this match, so for "aaa" and "aa"
                // only index 0 is recorded.
                start = start+offset;
                list.add(start);
                offset = start+matchLength;
                rest = wholeText.substring(offset);
            }

        } while (start != -1);

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(wholeText);
        for(int num : list){
            spannableStringBuilder.setSpan(new ForegroundColorSpan(color), num, num + matchLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(spannableStringBuilder);
    }
}
