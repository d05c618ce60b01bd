// Stand-in for the vendor SDK class MultiViewpager, written for this project from its callers.
package com.gtdev5.geetolsdk.mylibrary.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The SDK's ViewPager for the image viewer; it behaves as a plain ViewPager.
 */
public class MultiViewpager extends ViewPager {

    public MultiViewpager(Context context) {
        super(context);
    }

    public MultiViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
