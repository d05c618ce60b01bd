/*
 * Shows one star sign's fortune: its picture and name, four ratings for today, lucky items, and
 * the summaries for today, tomorrow, the week and the month. initView reads the "astroid" extra
 * and starts GetNewInfoTask, which fetches the detail through WeatherDefine and posts it to
 * myHandler as what 4. The handler passes a non-null result to initUI. initUI fills the views,
 * reveals llAll, dismisses the loading dialog, stores the sign with SpDefine and posts a
 * "get_star" EventBus event.
 */
package com.selrelin.weather.ui.activity.util;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.selrelin.weather.R;
import com.selrelin.weather.base.BaseActivity;
import com.selrelin.weather.bean.util.StarDetailBean;
import com.selrelin.weather.https.MessageEvent;
import com.selrelin.weather.https.WeatherDefine;
import com.selrelin.weather.util.SpDefine;

import org.greenrobot.eventbus.EventBus;

public class StarDetailActivity extends BaseActivity {
    LinearLayout llAll;
    LinearLayout llMyBack;
    TextView tvOther;
    LinearLayout llTitle;
    ImageView ivAstrPic;
    TextView tvAstroname;
    RatingBar rcRatingCareer;
    RatingBar rcRatingLove;
    RatingBar rcRatingMoney;
    RatingBar rcRatingSummary;
    TextView tvStar;
    TextView tvNumber;
    TextView tvColor;
    TextView tvHealth;
    TextView tvToday;
    TextView tvTomorrow;
    TextView tvWeek;
    TextView tvMonth;

    private String astroid;
    private int type;

    @Override
    protected void initView() {
        astroid = getIntent().getStringExtra("astroid");
        // Only type 1 shows tvOther, whose click reopens the sign list and closes this screen.
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            tvOther.setVisibility(View.VISIBLE);
        }
        // The dialog is shown before the request; initUI or a failed fetch dismisses it, so only
        // an empty fetch leaves it open.
        dialog.show();
        GetNewInfoTask task = new GetNewInfoTask();
        task.execute();
    }

    @Override
    public void initTitle() {
    }

    @Override
    public void setRootView() {
        setShowStatusBar(false);
        setContentView(R.layout.activity_star_detail);
    }

    @Override
    public void initData() {
    }

    public class GetNewInfoTask extends AsyncTask<Void, Void, Object> {

        @Override
        protected Object doInBackground(Void... voids) {
            try {
                StarDetailBean star = WeatherDefine.getInstance().getStarDetail(astroid);
                Message msg = new Message();
                msg.what = 4;
                msg.obj = star;
                myHandler.sendMessage(msg);
            } catch (Exception e) {
                e.printStackTrace();
                // views may only be touched on the main thread
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        ToastUtils.showShortToast("加载失败");
                    }
                });
            }
            return null;
        }
    }

    /**
     * Created on the main thread with the activity, so initUI runs there.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 4:
                    StarDetailBean star = (StarDetailBean) msg.obj;
                    // A null result skips initUI, so llAll stays in its layout state.
                    if (star.getResult() != null) {
                        initUI(star.getResult());
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_my_back:
                finish();
                break;
            case R.id.tv_other:
                // Opens the list with type 1 and then finishes, so this detail screen does not
                // stay beneath the list; picking a sign there opens a fresh detail screen.
                startActivity(new Intent(StarDetailActivity.this, StarActivity.class).putExtra("type", 1));
                finish();
                break;
        }
    }

    private void initUI(StarDetailBean.ResultBean star) {
        // getPic's value is used directly as a drawable resource id.
        ivAstrPic.setImageResource(star.getPic());
        tvAstroname.setText(star.getAstroname());
        // The ratings arrive as text and are parsed, so "4" becomes 4.0 stars. Non-numeric text
        // makes parseFloat throw NumberFormatException on the main thread.
        rcRatingCareer.setRating(Float.parseFloat(star.getToday().getCareer()));
        rcRatingLove.setRating(Float.parseFloat(star.getToday().getLove()));
        rcRatingMoney.setRating(Float.parseFloat(star.getToday().getMoney()));
        rcRatingSummary.setRating(Float.parseFloat(star.getToday().getSummary()));
        tvStar.setText("贵人星座：" + star.getToday().getStar());
        tvNumber.setText("幸运数字：" + star.getToday().getNumber());
        tvColor.setText("幸运颜色：" + star.getToday().getColor());
        tvHealth.setText("健康运势：" + star.getToday().getHealth());
        tvToday.setText(star.getToday().getPresummary());
        tvTomorrow.setText(star.getTomorrow().getPresummary());
        // The week and month views both show the money field of their period.
        tvWeek.setText(star.getWeek().getMoney());
        tvMonth.setText(star.getMonth().getMoney());

        // llAll becomes visible only after every field above has been filled.
        llAll.setVisibility(View.VISIBLE);
        dialog.dismiss();
        // The fortune last viewed is the weather page's star card.
        SpDefine.setStarList(star);
        // Posted after the sign is stored, so a subscriber that reads the stored sign in response
        // gets this one.
        EventBus.getDefault().post(new MessageEvent("get_star"));
    }
}
