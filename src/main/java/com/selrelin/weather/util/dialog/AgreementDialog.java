/*
 * Shows an agreement text with two buttons and turns each quoted agreement or policy title in the
 * text into a link. onCreate inflates the layout, finds the views and runs the layout's own text
 * through setContent; setButtonText can later swap the labels and text, which pass through the
 * same linking. The views are only found in onCreate, so setButtonText needs the dialog to have
 * been created first.
 */
package com.selrelin.weather.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.selrelin.weather.R;
import com.selrelin.weather.WebViewActivity;
import com.selrelin.weather.base.BaseApplication;

/**
 * The user agreement dialog: a text and two buttons. Back and outside touch do not close it.
 * 《用户协议》 and 《隐私政策》 in the text open their pages.
 */
public class AgreementDialog extends Dialog {
    /**
     * Gets one callback per button press, always after the dialog has been dismissed.
     */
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
        // Links are added to the text that comes from the layout, before any setButtonText call.
        setContent(tv_content.getText());
        tv_cancel.setOnClickListener(v -> {
            // The dialog is closed before the listener runs, so the listener sees it already gone.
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
        setContent(hintText);
    }

    private void setContent(CharSequence text) {
        // A fresh SpannableString is built each time, so spans from earlier text are not carried
        // over.
        SpannableString content = new SpannableString(text);
        link(content, "用户协议", BaseApplication.USER_AGREEMENT);
        link(content, "隐私政策", BaseApplication.PRIVACY_POLICY);
        tv_content.setText(content);
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void link(SpannableString content, final String name, final String url) {
        String quoted = "《" + name + "》";
        String plain = content.toString();
        // Searching again from i + 1 links every occurrence, e.g. a text holding the quoted title
        // twice gets two spans.
        for (int i = plain.indexOf(quoted); i >= 0; i = plain.indexOf(quoted, i + 1)) {
            content.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // The title passed on is the bare name without the book-title brackets.
                    getContext().startActivity(new Intent(getContext(), WebViewActivity.class).putExtra("url", url).putExtra("title", name));
                }
            }, i, i + quoted.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * The app's handlers for the two buttons.
     */
    public interface onDialogClickListener {
        void onConfirm();

        void onCancel();
    }
}
