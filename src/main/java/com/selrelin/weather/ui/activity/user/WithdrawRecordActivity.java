/*
 * Shows the user's withdraw records fetched from the server. initView attaches a vertical
 * LinearLayoutManager and a WithdrawRecordListAdapter to recyclerView. initData requests the
 * records through HttpDefine.getExchanggeLog. A non-empty reply replaces list, hides tvEmpty and
 * hands the rows to the adapter. The view fields are filled by WithdrawRecordActivity_ViewBinding
 * when onCreate calls ButterKnife.bind.
 */
package com.selrelin.weather.ui.activity.user;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.selrelin.weather.R;
import com.selrelin.weather.base.BaseActivity;
import com.selrelin.weather.bean.GiftListResultBean;
import com.selrelin.weather.bean.WithdrawRecordBean;
import com.selrelin.weather.https.HttpDefine;
import com.selrelin.weather.ui.adapter.gift.WithdrawRecordListAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class WithdrawRecordActivity extends BaseActivity {

	RecyclerView recyclerView;
	TextView tvEmpty;

	WithdrawRecordListAdapter adapter;
	/**
	 * Holds the rows of the last non-empty reply; a new reply replaces the reference instead of
	 * appending to it.
	 */
	List<WithdrawRecordBean> list = new ArrayList<>();


	@Override
	protected void initView() {

		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		adapter = new WithdrawRecordListAdapter();
		recyclerView.setAdapter(adapter);
	}

	@Override
	public void initTitle() {
		title.setTitle("提现记录");
	}

	@Override
	public void setRootView() {
		setContentView(R.layout.activity_withdraw_record);
	}

	@Override
	public void initData() {
		getExchanggeLog();
	}

	private void getExchanggeLog() {
		HttpDefine.getExchanggeLog(new BaseCallback<GiftListResultBean<WithdrawRecordBean>>() {
			// Failure, error and before-request callbacks do nothing, so the screen keeps whatever
			// it showed before the request.
			@Override
			public void onFailure(Request request, Exception e) {

			}

			@Override
			public void onSuccess(Response response, GiftListResultBean<WithdrawRecordBean> bean) {
				// A null bean, null data or zero rows skip the whole block, so the adapter keeps
				// its earlier rows and tvEmpty keeps its current visibility.
				if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
					list = bean.getData();
					if (list.size() > 0) {
						tvEmpty.setVisibility(View.GONE);
					}
					adapter.setNewData(list);
				}
			}

			@Override
			public void onError(Response response, int errorCode, Exception e) {

			}

			@Override
			public void onRequestBefore() {

			}

		});
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Assigns recyclerView and tvEmpty through the generated binding; it must follow
		// super.onCreate, which sets the content view these lookups search.
		ButterKnife.bind(this);

	}
}
