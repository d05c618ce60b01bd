/*
 * Shows one answer drawn at random from the bundled answer.json. initView reads the file through
 * GetJsonDataUtil and parses its array into FunnyJokeBean entries with parseFunnyData. It then
 * picks one entry with Random and puts its content in tvAnswer. The again button calls initView
 * again, so each press rereads and reparses the file before drawing.
 */
package com.selrelin.weather.ui.activity.util;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selrelin.weather.R;
import com.selrelin.weather.base.BaseActivity;
import com.selrelin.weather.bean.util.FunnyJokeBean;
import com.selrelin.weather.util.GetJsonDataUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;

public class AnswerShowActivity extends BaseActivity {

	LinearLayout llMyBack;
	TextView tvAnswer;

	@Override
	protected void initView() {
		GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();
		String JsonData = getJsonDataUtil.getJson(this, "answer.json");//获取json文件数据
		List<FunnyJokeBean> jsonBean = parseFunnyData(JsonData);//用Gson 转成实体
		//随机取一条答案
		Random r = new Random();
		// nextInt(n) yields 0 to n-1; with 40 entries the index is 0 to 39, and it can repeat the
		// previous pick.
		int num = r.nextInt(jsonBean.size());
		FunnyJokeBean bean = jsonBean.get(num);
		tvAnswer.setText(bean.getContent());
	}

	@Override
	public void setRootView() {
		setShowStatusBar(false);
		setContentView(R.layout.activity_answer_show);
	}

	@Override
	public void initData() {

	}

	/**
	 * The back row finishes the activity; the again image reruns initView, which here only redraws
	 * the answer because it sets up no listeners.
	 */
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.ll_my_back:
				finish();
				break;
			case R.id.iv_again:
				initView();
				break;
			default:
		}
	}

	@Override
	public void initTitle() {

	}

	/**
	 * Serializes each array element back to a string and maps it with Gson. Any exception stops
	 * the loop, prints its trace and returns the entries parsed before it, which may be none.
	 */
	private ArrayList<FunnyJokeBean> parseFunnyData(String result) {//Gson 解析
		ArrayList<FunnyJokeBean> detail = new ArrayList<>();
		try {
			JSONArray data = new JSONArray(result);
			Gson gson = new Gson();
			for (int i = 0; i < data.length(); i++) {
				FunnyJokeBean entity = gson.fromJson(data.optJSONObject(i).toString(), FunnyJokeBean.class);
				detail.add(entity);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return detail;
	}
}
