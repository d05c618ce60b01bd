package com.selrelin.weather.wxapi;

import android.os.Bundle;

import com.gtdev5.geetolsdk.mylibrary.base.BaseGTActivity;
import com.selrelin.weather.R;

/**
 * Only inflates its layout; this activity handles no payment result callback.
 */
public class WXPayEntryActivity extends BaseGTActivity {

    private static final String TAG = "WXPayEntryActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Base class setup must run before setContentView.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxpay_entry);
    }

}
