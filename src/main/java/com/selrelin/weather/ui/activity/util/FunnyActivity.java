/*
 * Shows a paged list of jokes fetched through HttpDefine.getFunnyJoke, with pull-to-refresh and
 * load-more. loadJokes sets mCurrentPage before each request: back to 1 for a refresh, one higher
 * for load-more. On success a refresh replaces list and the adapter's data, while load-more
 * appends the page to both. Success, error and failure each end both indicators of pullToRefresh.
 */
package com.selrelin.weather.ui.activity.util;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.gtdev5.geetolsdk.mylibrary.beans.ListResultBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.selrelin.weather.R;
import com.selrelin.weather.base.BaseActivity;
import com.selrelin.weather.bean.util.FunnyJokeBean;
import com.selrelin.weather.https.HttpDefine;
import com.selrelin.weather.ui.adapter.util.FunnyAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class FunnyActivity extends BaseActivity {
	PullToRefreshLayout pullToRefresh;
	RecyclerView recyclerView;
	LinearLayout llMyBack;
	FunnyAdapter adapter;
	/**
	 * Mirrors, in page order, the rows the adapter shows; refresh clears it and load-more appends
	 * to it.
	 */
	List<FunnyJokeBean> list = new ArrayList<>();
	/**
	 * Starts at 1, so the first refresh and the initial load both request page 1.
	 */
	private int mCurrentPage = 1;


	@Override
	protected void initView() {
		adapter = new FunnyAdapter();
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.setAdapter(adapter);
		pullToRefresh.setRefreshListener(new BaseRefreshListener() {
			@Override
			public void refresh() {
				loadJokes(true);
			}

			@Override
			public void loadMore() {
				loadJokes(false);
			}
		});
	}

	@Override
	public void initTitle() {

	}

	@Override
	public void setRootView() {
		setContentView(R.layout.activity_funny);
	}

	@Override
	public void initData() {
		loadJokes(true);
	}

	public void onViewClicked() {
		finish();
	}

	/**
	 * 获取数据
	 */
	private void loadJokes(final boolean isRefresh) {
		// After a refresh and two load-mores the page is 3; the next pull-to-refresh sets it back
		// to 1 before sending.
		if (isRefresh) {
			mCurrentPage = 1;
		} else {
			mCurrentPage++;
		}
		HttpDefine.getFunnyJoke(mCurrentPage, new BaseCallback<ListResultBean<FunnyJokeBean>>() {

			@Override
			public void onRequestBefore() {

			}

			@Override
			public void onError(Response response, int errorCode, Exception e) {
				// Both finish calls run whichever action started the request, so the one active
				// indicator always stops.
				pullToRefresh.finishRefresh();
				pullToRefresh.finishLoadMore();
			}

			@Override
			public void onFailure(Request request, Exception e) {
				pullToRefresh.finishRefresh();
				pullToRefresh.finishLoadMore();
			}

			@Override
			public void onSuccess(Response response, ListResultBean<FunnyJokeBean> bean) {
				pullToRefresh.finishRefresh();
				pullToRefresh.finishLoadMore();

				if (isRefresh) {
					// A missing or empty refresh reply keeps the previous list and adapter rows
					// untouched.
					if (bean != null && bean.getItems() != null && bean.getItems().size() > 0) {
						list.clear();
						list.addAll(bean.getItems());
						// The adapter gets a copy, so later appends through list and addData each
						// fill one.
						adapter.setNewData(new ArrayList<>(list));
					}
				} else {
					if (bean != null && bean.getItems() != null && bean.getItems().size() > 0) {
						list.addAll(bean.getItems());
						adapter.addData(bean.getItems());
					} else {
						ToastUtils.showShortToast("没有更多数据了");
					}
				}
			}
		});
	}


}
