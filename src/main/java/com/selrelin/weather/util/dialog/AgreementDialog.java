package com.selrelin.weather.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.selrelin.weather.R;

/**
 * The user agreement dialog: a text and two buttons. Back and outside touch do not close it.
 */
public class AgreementDialog extends Dialog {
    private onDialogClickListener listener;
    private TextView tv_title;
    private TextView tv_content;
    private TextView tv_cancel;
    private TextView tv_confirm;

    public AgreementDialog(Context context, onDialogClickListener listener) {
        super(context, R.style.AgreementDialog);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_agreement);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        tv_title = findViewById(R.id.tv_title);
        tv_content = findViewById(R.id.tv_content);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_confirm = findViewById(R.id.tv_confirm);
        tv_cancel.setOnClickListener(v -> {
            dismiss();
            listener.onCancel();
        });
        tv_confirm.setOnClickListener(v -> {
            dismiss();
            listener.onConfirm();
        });
    }

    /**
     * Replaces the button labels and the text; showTitle false hides the title.
     */
    public void setButtonText(String cancelText, String confirmText, boolean showTitle, String hintText) {
        tv_cancel.setText(cancelText);
        tv_confirm.setText(confirmText);
        tv_title.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        tv_content.setText(hintText);
    }

    public interface onDialogClickListener {
        void onConfirm();

        void onCancel();
    }
}
