/*
 * Drives the feedback form and the reply screen under Robolectric against the local server that
 * AppTest.servers() returns, then reads what arrived from that server's feedback() list. Each
 * submission is tried first while DataSaveUtils holds no update info, which must fail with a
 * toast, and then with the info put back, which must post a row. The posted picture is fetched
 * again from the URL in that row and compared byte for byte with the file that was picked. setUp
 * grants both storage permissions before AppTest.startUp, and tearDown calls AppTest.closeAll.
 */
package com.selrelin.weather;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.selrelin.weather.feedback.activity.FeedReplyActivity;
import com.selrelin.weather.feedback.activity.FeedbackAddActivity;
import com.selrelin.weather.feedback.tool.HttpHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Response;
import standin.StandInServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    /**
     * Set in setUp from AppTest.servers(); the tests read its feedback() rows and its port() to
     * build the expected picture URL.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppTest.servers();
        // The permissions are granted on the shadow application before AppTest.startUp, so the
        // screens opened later already hold them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        AppTest.startUp();
    }

    @After
    public void tearDown() {
        AppTest.closeAll();
    }

    /**
     * Idling the main looper first lets the RecyclerView bind pending rows; a position with no
     * bound holder returns null here and the itemView access throws.
     */
    private static View cell(Activity activity, int recyclerId, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((RecyclerView) activity.findViewById(recyclerId)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Picks a new picture through the system's picker, as the grid's add cell asks for one. */
    private static File pickPicture(Activity activity) throws Exception {
        AppTest.click(cell(activity, R.id.recyclerView_pic, 0));
        // Robolectric only records the picker intent, so it is taken from the shadow and answered
        // by hand.
        Intent picker = shadowOf(activity).getNextStartedActivity();
        File picture = new File(activity.getCacheDir(), "sky.png");
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answering the recorded intent with RESULT_OK and a file Uri delivers the result as a
        // real picker would, so the screen adds this exact file.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        return picture;
    }

    /** Without the update info's storage the pictures can't go up: the screen says so and stops its spinner. */
    private static void submitWithoutStorage(Activity activity) {
        // The kept bean is written back only after the asserts, so the caller's next submit sees
        // the update info again.
        UpdateBean kept = DataSaveUtils.getInstance().getUpdate();
        DataSaveUtils.getInstance().saveUpdate(null);
        AppTest.click(activity.findViewById(R.id.tv_submit));
        assertEquals("图片上传失败", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        DataSaveUtils.getInstance().saveUpdate(kept);
    }

    /** The feedback the stand-in has kept, once it has count of them. */
    private Map<String, String> arrived(int count) {
        AppTest.await(() -> server.feedback().size() == count);
        return server.feedback().get(count - 1);
    }

    @Test
    public void feedbackWithATypeTextAndAPictureArrivesWithThePictureStored() throws Exception {
        FeedbackAddActivity feedback = AppTest.open(FeedbackAddActivity.class, null);
        type(feedback, R.id.et_title, "天气不准");
        AppTest.click(feedback.findViewById(R.id.tv_submit));
        // With only a title typed, the empty-content toast must appear at once, before any
        // request.
        assertEquals("反馈内容不能为空哦", ShadowToast.getTextOfLatestToast());

        // Picks the feedback type at position 1 of the type list; the row's "type" field is
        // checked against it below.
        AppTest.click(cell(feedback, R.id.recyclerView, 1));
        type(feedback, R.id.et_content, "今天的温度和实际差了五度");
        File picture = pickPicture(feedback);
        submitWithoutStorage(feedback);
        // Counted after the failed attempt, so the expected total is one more than whatever the
        // server held at this point.
        int before = server.feedback().size();
        AppTest.click(feedback.findViewById(R.id.tv_submit));

        Map<String, String> row = arrived(before + 1);
        assertEquals("内容建议", row.get("type"));
        assertEquals("今天的温度和实际差了五度", row.get("content"));
        // The last character of the "img" value is dropped before the rest is used as a URL, which
        // must point under /feedback/ on this server's port.
        String url = row.get("img").substring(0, row.get("img").length() - 1);
        assertTrue(url.startsWith("http://127.0.0.1:" + server.port() + "/feedback/"));
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream stored = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            // read returns -1 at end of stream, which ends the loop; a 0 would end it as well.
            for (int n; (n = in.read(buffer)) > 0; ) {
                stored.write(buffer, 0, n);
            }
            // Exact byte equality shows the server stored the uploaded PNG unchanged.
            assertArrayEquals(Files.readAllBytes(picture.toPath()), stored.toByteArray());
        }
        // The success toast is checked only after the screen is finishing, so it is the toast
        // shown on success, not an earlier one.
        AppTest.await(feedback::isFinishing);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReplyToATicketArrives() throws Exception {
        AtomicReference<ResultBean> sent = new AtomicReference<>();
        // The ticket is created through HttpHelper.addFeedback with an empty picture field; the
        // callback only records the result so the test can wait for it.
        HttpHelper.addFeedback("闪退", "打开壁纸时闪退", "程序BUG", "", new WeatherTest.Callback<ResultBean>() {
            @Override
            public void onSuccess(Response response, ResultBean result) {
                sent.set(result);
            }
        });
        AppTest.await(() -> sent.get() != null);
        // The row count after creation is taken as the ticket id, passed as the "data" extra and
        // expected back as the reply's service_id.
        int ticket = server.feedback().size();
        FeedReplyActivity reply = AppTest.open(FeedReplyActivity.class, new Intent().putExtra("data", ticket));
        type(reply, R.id.et_content, "更新后好了");
        pickPicture(reply);
        submitWithoutStorage(reply);
        AppTest.click(reply.findViewById(R.id.tv_submit));
        // The reply must be the next row after the ticket.
        Map<String, String> row = arrived(ticket + 1);
        assertEquals(String.valueOf(ticket), row.get("service_id"));
        assertEquals("更新后好了", row.get("content"));
        AppTest.await(reply::isFinishing);
    }
}
