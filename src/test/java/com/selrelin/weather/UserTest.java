/*
 * Robolectric tests that drive the user screens end to end: sharing the weather or the money
 * poster and the points dialog that follows, editing the profile fields, listing withdrawal
 * records, and the sign-in dialog's payouts. Every test starts after setUp has called
 * AppTest.servers, granted storage permissions and registered MediaStoreHost under the "media"
 * authority, and ends with AppTest.closeAll. Both share tests go through shareAndReturn: it taps
 * the share button, skips started intents until it reaches the chooser, answers the chooser and
 * waits for the points dialog. Points are checked against SpDefine.getMyInfo, read before and
 * after the share.
 */
package com.selrelin.weather;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.selrelin.weather.bean.ReportBean;
import com.selrelin.weather.ui.activity.user.ShareMoneyActivity;
import com.selrelin.weather.ui.activity.user.ShareWeatherActivity;
import com.selrelin.weather.ui.activity.user.UpdateInfoActivity;
import com.selrelin.weather.ui.activity.user.WithdrawRecordActivity;
import com.selrelin.weather.util.SpDefine;
import com.selrelin.weather.util.dialog.ReportDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.selrelin.weather.WeatherTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sharing and its rewards, the profile, the withdrawal records and the sign-in dialog.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserTest {

    @Before
    public void setUp() {
        AppTest.servers();
        // Both storage permissions are granted up front, so any runtime check for them finds them
        // held and no permission request interrupts the screens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Robolectric.setupContentProvider(MediaStoreHost.class, "media");
    }

    @After
    public void tearDown() {
        AppTest.closeAll();
    }

    /** Shares through the system chooser, comes back from it and waits for the reward. */
    private static Dialog shareAndReturn(Activity activity) {
        // A chooser must have been started by this tap, because the loop below reads started
        // intents until it finds one.
        AppTest.click(activity.findViewById(R.id.iv_shareFriend));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Other activities can be started before the chooser, so their intents are skipped until
        // ACTION_CHOOSER turns up.
        while (!Intent.ACTION_CHOOSER.equals(chooser.getAction())) {
            chooser = shadowOf(activity).getNextStartedActivity();
        }
        // The chooser is answered with RESULT_CANCELED and no data, and the tests still expect a
        // reward, so the payout does not depend on the result code.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_CANCELED, null);
        // The wait checks for tv_integral rather than for any dialog, so only the points dialog
        // ends it.
        AppTest.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_integral) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static String dialogText(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void sharingTheWeatherPaysItsTaskAndKeepsThePoints() {
        MainActivity main = WeatherTest.weatherTab("深圳", "101280601");
        // The points are read before sharing so the check is relative: with 100 points before, the
        // dialog must show 20 and 120, and the stored info must hold 120.
        int before = SpDefine.getMyInfo().getIntegral();
        AppTest.click(main.findViewById(R.id.iv_shareWeather));
        // The same intent that the share button started is used to open ShareWeatherActivity, so
        // the city reaches it and shows as tv_address.
        Intent intent = shadowOf(main).getNextStartedActivity();
        ShareWeatherActivity share = AppTest.open(ShareWeatherActivity.class, intent);
        assertEquals("深圳", text(share, R.id.tv_address));
        Dialog reward = shareAndReturn(share);
        assertEquals("20", dialogText(reward, R.id.tv_integral));
        assertEquals(String.valueOf(before + 20), dialogText(reward, R.id.tv_total_integral));
        assertEquals(before + 20, SpDefine.getMyInfo().getIntegral());
    }

    @Test
    public void thePosterShowsTheShareLinksQrCodeAndPaysItsTask() {
        AppTest.startUp();
        ShareMoneyActivity poster = AppTest.open(ShareMoneyActivity.class, null);
        // The poster shows the withdrawable amount from the stored user info exactly as it is
        // stored.
        assertEquals(SpDefine.getMyInfo().getWithdrawable(), text(poster, R.id.tv_money));
        ImageView qr = poster.findViewById(R.id.iv_twoCode);
        // The QR code bitmap is 500 pixels wide; the NATIVE graphics mode on the class is what
        // lets it be drawn for real.
        assertEquals(500, ((BitmapDrawable) qr.getDrawable()).getBitmap().getWidth());
        // The poster share pays 30 points, against 20 for sharing the weather.
        assertEquals("30", dialogText(shareAndReturn(poster), R.id.tv_integral));
    }

    /**
     * As used below, type selects the field (1 nickname, 2 sex, 3 job), updateTitle is the heading
     * and info is the current value.
     */
    private static UpdateInfoActivity edit(int type, String title, String info) {
        return AppTest.open(UpdateInfoActivity.class, new Intent().putExtra("updateTitle", title).putExtra("type", type).putExtra("info", info));
    }

    private static void done(UpdateInfoActivity edit) {
        // Tapping rl saves the edit, and the activity then finishes, which the callers wait for.
        AppTest.click(edit.findViewById(R.id.rl));
    }

    @Test
    public void eachProfileFieldIsSaved() {
        AppTest.startUp();
        UpdateInfoActivity nickname = edit(1, "修改昵称", "旧名字");
        ((EditText) nickname.findViewById(R.id.et_info)).setText("晴空万里");
        done(nickname);
        AppTest.await(nickname::isFinishing);
        // A saved edit finishes with result code 2.
        assertEquals(2, shadowOf(nickname).getResultCode());

        UpdateInfoActivity sex = edit(2, "修改性别", "1");
        // The sex starts as "1"; picking rl_woman must save 2, which is checked in the JSON below.
        AppTest.click(sex.findViewById(R.id.rl_woman));
        done(sex);
        AppTest.await(sex::isFinishing);

        UpdateInfoActivity job = edit(3, "修改职业", "");
        ((EditText) job.findViewById(R.id.et_info)).setText("气象观测员");
        done(job);
        AppTest.await(job::isFinishing);
        // Serialising the stored info with Gson checks all three edits in one string, with sex
        // matched as the number 2.
        String saved = new Gson().toJson(SpDefine.getMyInfo());
        assertTrue(saved.contains("晴空万里") && saved.contains("\"sex\":2") && saved.contains("气象观测员"));
    }

    @Test
    public void withdrawalRecordsAreListed() {
        // The device_id is set before the screen opens; with this value the list must come to
        // three entries, the second shown as 已失败 (failed).
        SpUtils.getInstance().putString("device_id", "withdraw-demo");
        WithdrawRecordActivity records = AppTest.open(WithdrawRecordActivity.class, null);
        RecyclerView list = records.findViewById(R.id.recycler_view);
        AppTest.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // Idling lets the list lay out, so findViewHolderForAdapterPosition finds a bound holder.
        shadowOf(Looper.getMainLooper()).idle();
        TextView state = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_state);
        assertEquals("已失败", state.getText().toString());
    }

    @Test
    public void signInPaysTheFirstDayAAndLaterDaysAPlusB() {
        Activity host = AppTest.open(MainActivity.class, null);
        List<Integer> paid = new ArrayList<>();
        // Nothing signed yet with a = 10 and b = 5, so a tap on the first cell must pay a, which
        // is 10.
        ReportBean none = new Gson().fromJson("{\"days\":[],\"a\":10,\"b\":5,\"d\":0}", ReportBean.class);
        ReportDialog first = new ReportDialog(host, none, new ReportDialog.onDialogClickListener() {
            @Override
            public void onCall() {
            }

            @Override
            public void onReport(int money) {
                paid.add(money);
            }
        });
        first.show();
        RecyclerView cells = first.findViewById(R.id.recycler_view);
        shadowOf(Looper.getMainLooper()).idle();
        // A zero width would mean the grid has not been laid out, and the taps below would then
        // reach no cell.
        assertTrue(cells.findViewHolderForAdapterPosition(0).itemView.getWidth() > 0);
        AppTest.click(cells.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_background));
        // Cell 2 skips a day, so it is refused with a toast and pays nothing.
        AppTest.click(cells.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ll_background));
        assertEquals("不能跨日签到噢", ShadowToast.getTextOfLatestToast());

        // One day signed: a tap on the next cell, position 1, pays a + b = 15.
        ReportBean one = new Gson().fromJson("{\"days\":[\"2026-01-01\"],\"a\":10,\"b\":5,\"d\":1}", ReportBean.class);
        // Reusing the first dialog's listener keeps every payout in the one paid list.
        ReportDialog second = new ReportDialog(host, one, first.getOnDialogClickListener());
        second.show();
        RecyclerView later = second.findViewById(R.id.recycler_view);
        shadowOf(Looper.getMainLooper()).idle();
        AppTest.click(later.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_background));

        // Six days signed: the tap goes to the last child of the list's parent, a control outside
        // the list, which also pays a + b.
        ReportBean six = new Gson().fromJson("{\"days\":[\"1\",\"2\",\"3\",\"4\",\"5\",\"6\"],\"a\":10,\"b\":5,\"d\":6}", ReportBean.class);
        ReportDialog third = new ReportDialog(host, six, first.getOnDialogClickListener());
        third.show();
        ViewGroup box = (ViewGroup) third.findViewById(R.id.recycler_view).getParent();
        AppTest.click(box.getChildAt(box.getChildCount() - 1));
        // 10 for the first day, 15 for the second day and 15 from the last control, in that order.
        assertEquals(java.util.Arrays.asList(10, 15, 15), paid);
    }
}
