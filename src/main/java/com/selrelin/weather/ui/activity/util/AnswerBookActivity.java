/*
 * Entry screen drawn without the status bar: the back row closes it and the answer button opens
 * AnswerShowActivity. Both clicks reach onViewClicked through listeners set in
 * AnswerBookActivity_ViewBinding.
 */
package com.selrelin.weather.ui.activity.util;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.gtdev5.geetolsdk.mylibrary.widget.PressedTextView;
import com.selrelin.weather.R;
import com.selrelin.weather.base.BaseActivity;

public class AnswerBookActivity extends BaseActivity {

	LinearLayout llMyBack;
	PressedTextView tvToAnswer;

	@Override
	protected void initView() {

	}

	@Override
	public void setRootView() {
		setShowStatusBar(false);
		setContentView(R.layout.activity_answer_book);
	}

	@Override
	public void initData() {

	}

	@Override
	public void initTitle() {

	}

	/**
	 * Dispatches on the clicked view's id; any id other than the two bound ones falls to default
	 * and does nothing.
	 */
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.ll_my_back:
				finish();
				break;
			case R.id.tv_toAnswer:
				startActivity(new Intent(this, AnswerShowActivity.class));
				break;
			default:
		}
	}
}
