// Stand-in for the vendor SDK class CenterDialog, written for this project from its callers.
package com.gtdev5.geetolsdk.mylibrary.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * A dialog centred on the screen showing a layout, with a transparent background and no title.
 * Clicks on the views whose ids are listed go to the OnCenterItemClickListener, after the dialog
 * is dismissed when isDismiss is true. Subclasses that override onCreate call super.onCreate
 * first; the layout and the click wiring are in place when it returns.
 */
public class CenterDialog extends Dialog {

    public interface OnCenterItemClickListener {
        void OnCenterItemClick(CenterDialog dialog, View view);
    }

    private final int layoutResID;
    private final int[] listenedItems;
    private final boolean isDismiss;
    private OnCenterItemClickListener listener;

    public CenterDialog(Context context, int layoutResID, int[] listenedItems, boolean isDismiss) {
        super(context);
        this.layoutResID = layoutResID;
        this.listenedItems = listenedItems;
        this.isDismiss = isDismiss;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setContentView(layoutResID);
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            // A little under the screen width, so the dialog keeps a margin at both sides.
            int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
            window.setLayout(screenWidth * 4 / 5, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        if (listenedItems != null) {
            for (int id : listenedItems) {
                View view = findViewById(id);
                if (view != null) {
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isDismiss) {
                                dismiss();
                            }
                            if (listener != null) {
                                listener.OnCenterItemClick(CenterDialog.this, v);
                            }
                        }
                    });
                }
            }
        }
    }

    public void setOnCenterClickListener(OnCenterItemClickListener listener) {
        this.listener = listener;
    }

    /** Sets the text of the TextView with this id, if the dialog shows one. */
    public void setText(int viewId, String text) {
        View view = findViewById(viewId);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }
}
