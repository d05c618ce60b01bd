// Stand-in for the vendor SDK class BaseGTActivity, written for this project from its callers.
package com.gtdev5.geetolsdk.mylibrary.base;

import android.support.v4.app.FragmentActivity;

/**
 * Base activity of the SDK; the app's activities extend it, use getSupportFragmentManager() and
 * the platform's generic findViewById, which AppCompatActivity 25 hides.
 */
public class BaseGTActivity extends FragmentActivity {
}
