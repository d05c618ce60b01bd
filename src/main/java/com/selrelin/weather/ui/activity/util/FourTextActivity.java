/*
 * Looks up an idiom typed by the user and shows its details. The keyboard's search action or the
 * search image checks that the field is not blank, hides the keyboard and starts a
 * QualityFiveTask. That task calls WeatherDefine.getChengyu in the background and posts the bean
 * to myHandler as message 1, or message 2 if the call throws. On the main thread the handler fills
 * llInfo when the reply's status is 0. Otherwise it hides llInfo and shows the reply's message, or
 * a fixed toast for message 2.
 */
package com.selrelin.weather.ui.activity.util;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gtdev5.geetolsdk.mylibrary.widget.PressedImageView;
import com.selrelin.weather.R;
import com.selrelin.weather.base.BaseActivity;
import com.selrelin.weather.bean.util.ChengYuBean;
import com.selrelin.weather.https.WeatherDefine;
import com.selrelin.weather.util.MyAppUtil;

public class FourTextActivity extends BaseActivity {

	LinearLayout llMyBack;
	EditText etFourText;
	TextView tvName;
	TextView tvPronounce;
	TextView tvComefrom;
	TextView tvContent;
	TextView tvThesaurus;
	TextView tvAntonym;
	TextView tvExample;
	LinearLayout llInfo;
	ImageView ivView;
	PressedImageView ivSelect;
	TextView viewExample;

	@Override
	protected void initView() {

		// Only IME_ACTION_SEARCH is acted on; returning false lets the editor run its default
		// handling for every action, including search.
		etFourText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					// Blank text shows a prompt toast and starts no task.
					if (TextUtils.isEmpty(getTextByEditText(etFourText))) {
						MyAppUtil.showCenterToast("请输入成语");
					} else {
						MyAppUtil.hideSoftInputFromWindow(FourTextActivity.this);
						new QualityFiveTask().execute(getTextByEditText(etFourText));
					}
				}
				return false;
			}
		});
	}

	@Override
	public void setRootView() {
		setContentView(R.layout.activity_four_text);
	}

	@Override
	public void initData() {

	}

	@Override
	public void initTitle() {

	}

	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.ll_my_back:
				finish();
				break;
			case R.id.iv_select:
				if (TextUtils.isEmpty(getTextByEditText(etFourText))) {
					MyAppUtil.showCenterToast("请输入成语");
					return;
				}
				MyAppUtil.hideSoftInputFromWindow(this);
				// Each press starts a new task, so repeated presses can put several lookups in
				// flight, each posting its own message.
				new QualityFiveTask().execute(getTextByEditText(etFourText));
				break;
			default:
		}
	}

	@SuppressLint("HandlerLeak")
	Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					// Message 1 always carries the bean returned by getChengyu; status 0 is the
					// only value treated as a found idiom.
					ChengYuBean bean = (ChengYuBean) msg.obj;
					if (bean.getStatus() == 0) {
						tvName.setText(bean.getResult().getName());
						tvPronounce.setText(bean.getResult().getPronounce());
						tvComefrom.setText(bean.getResult().getComefrom());
						tvContent.setText(bean.getResult().getContent());

						// The example text and its label view are shown or hidden together, so the
						// label never appears without an example.
						if (!TextUtils.isEmpty(bean.getResult().getExample())) {
							tvExample.setText(bean.getResult().getExample());
							tvExample.setVisibility(View.VISIBLE);
							viewExample.setVisibility(View.VISIBLE);
						} else {
							tvExample.setVisibility(View.GONE);
							viewExample.setVisibility(View.GONE);
						}

						//相似词、反义词
						tvAntonym.setText(MyAppUtil.listToString1(bean.getResult().getAntonym()));
						// Both word lists go through MyAppUtil.listToString1 to become one string
						// per TextView.
						tvThesaurus.setText(MyAppUtil.listToString1(bean.getResult().getThesaurus()));

						llInfo.setVisibility(View.VISIBLE);

					} else {
						// Hiding llInfo removes the previous idiom's details, so they are not left
						// on screen beside the error toast.
						llInfo.setVisibility(View.GONE);
						MyAppUtil.showCenterToast("" + bean.getMsg());
					}

					break;
				case 2:
					// Message 2 is sent only from the catch block in doInBackground, when the
					// lookup throws.
					llInfo.setVisibility(View.GONE);
					MyAppUtil.showCenterToast("没有找到该成语的信息噢~");
					break;
				default:
			}

			super.handleMessage(msg);
		}

	};

	/**
	 * Runs the lookup off the main thread and always returns null; results reach the views only
	 * through myHandler, not onPostExecute.
	 */
	public class QualityFiveTask extends AsyncTask<String, Void, Object> {
		@Override
		protected Object doInBackground(String... params) {
			try {
				// The edit text is read on the main thread when the task starts and passed in, so
				// the query is whatever the field held then.
				ChengYuBean bean = WeatherDefine.getInstance().getChengyu(params[0]);
				Message message = new Message();
				message.what = 1;
				message.obj = bean;
				// sendMessage from the worker thread queues the message on the main looper, where
				// handleMessage applies it to the views.
				myHandler.sendMessage(message);

			} catch (Exception e) {
				e.printStackTrace();
				Message message = new Message();
				message.what = 2;
				message.obj = null;
				myHandler.sendMessage(message);
			}
			return null;
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fills all thirteen view fields and both click listeners through the generated binding,
		// after super.onCreate.
		ButterKnife.bind(this);

	}
}
