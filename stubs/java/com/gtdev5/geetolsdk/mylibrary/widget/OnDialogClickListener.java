// Stand-in for the vendor SDK interface OnDialogClickListener, written for this project from its callers.
package com.gtdev5.geetolsdk.mylibrary.widget;

/**
 * The two answers of a tip dialog.
 */
public interface OnDialogClickListener {

    void OnDialogOK();

    void OnDialogExit();
}
