/*
 * Tests the welcome screen's agreement flow under Robolectric. The servers start once for the
 * class in a @BeforeClass method, and this class has no teardown. shownAgreement asserts that the
 * latest dialog is a showing AgreementDialog and returns it, and both tests walk the dialogs
 * through button clicks. Timing is driven with the main looper's shadow to prove the one-second
 * delay before MainActivity starts.
 */
package com.selrelin.weather;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.selrelin.weather.base.BaseApplication;
import com.selrelin.weather.util.dialog.AgreementDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void servers() {
        AppTest.servers();
    }

    private static AgreementDialog shownAgreement() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AgreementDialog);
        assertTrue(dialog.isShowing());
        return (AgreementDialog) dialog;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void agreeingOpensMainAfterOneSecondAndIsRemembered() {
        WelcomeActivity splash = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        shownAgreement().findViewById(R.id.tv_confirm).performClick();
        // The main screen follows the update info only after the 1 s delay.
        AppTest.await(() -> shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() > 0);
        // 900 ms in, nothing may have started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        // The extra 100 ms reaches the 1000 ms mark, and only now must MainActivity have been
        // started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // A second WelcomeActivity must show no new dialog, since the count of shown dialogs stays
        // the same.
        int shown = ShadowDialog.getShownDialogs().size();
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void decliningShowsSecondDialogThatLoopsBackOrCloses() {
        WelcomeActivity splash = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        AgreementDialog first = shownAgreement();
        first.findViewById(R.id.tv_cancel).performClick();
        AgreementDialog second = shownAgreement();
        // The second dialog relabels the two buttons; their texts are compared as shown.
        assertEquals("关闭应用", text(second, R.id.tv_cancel));
        assertEquals("查看协议", text(second, R.id.tv_confirm));
        TextView content = second.findViewById(R.id.tv_content);
        // The ClickableSpan covering the first character of the bracketed title is found in the
        // Spanned text and invoked directly.
        int at = text(second, R.id.tv_content).indexOf("《用户协议》");
        ((Spanned) content.getText()).getSpans(at, at + 1, ClickableSpan.class)[0].onClick(content);
        Intent agreement = shadowOf(splash).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals(BaseApplication.USER_AGREEMENT, agreement.getStringExtra("url"));
        assertEquals("用户协议", agreement.getStringExtra("title"));

        // Confirming on the second dialog returns to the first, cancelling the first returns to
        // the second, and only cancelling the second finishes the screen.
        second.findViewById(R.id.tv_confirm).performClick();
        assertTrue(first.isShowing());
        first.findViewById(R.id.tv_cancel).performClick();
        assertTrue(second.isShowing());
        second.findViewById(R.id.tv_cancel).performClick();
        assertTrue(splash.isFinishing());
        assertFalse(second.isShowing());
    }
}
