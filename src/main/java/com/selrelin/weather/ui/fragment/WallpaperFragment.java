/*
 * Shows wallpapers from HttpDefine.getGroupWallpaper in a two-column staggered grid, page by page,
 * with pull-to-refresh and load-more. After a successful refresh, list and the adapter start with
 * a placeholder entry with id 0, followed by the fetched wallpapers; loading more appends to both.
 * Tapping a wallpaper opens the viewer activity with the image paths and beans minus the
 * placeholder, and the position is shifted by one to match. Tapping the first-row element logs the
 * saved file names and opens the system image picker. mCurrentPage holds the page last loaded, and
 * getGroupWallpaper sets it back when a request fails.
 */
package com.selrelin.weather.ui.fragment;

import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gtdev5.geetolsdk.mylibrary.beans.ImageBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ListResultBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.selrelin.weather.R;
import com.selrelin.weather.base.BaseFragment;
import com.selrelin.weather.bean.WallpaperListBean;
import com.selrelin.weather.https.HttpDefine;
import com.selrelin.weather.ui.activity.WallpaperImgShowActivity;
import com.selrelin.weather.ui.adapter.WallpaperListAdapter;
import com.selrelin.weather.util.DonwloadSaveImg;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import okhttp3.Request;
import okhttp3.Response;

public class WallpaperFragment extends BaseFragment {

    /**
     * Set only by lazyLoad and reported to BaseFragment through isLoadData().
     */
    private boolean isLoadData = false;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.pullToRefresh)
    PullToRefreshLayout pullToRefresh;

    WallpaperListAdapter adapter;
    /**
     * Index 0 holds the placeholder after a refresh, so adapter position p matches wallpaper p - 1
     * in the lists passed to the viewer.
     */
    List<WallpaperListBean> list = new ArrayList<>();
    /**
     * Page last requested; a refresh sets it to 1 and load-more raises it by one.
     */
    private int mCurrentPage = 1;

    @Override
    protected boolean isLoadData() {
        return isLoadData;
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_wallpaper;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    protected void initView() {
        adapter = new WallpaperListAdapter(getActivity());
        // Two columns, scrolling vertically; items can have different heights in a staggered grid.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);
        pullToRefresh.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                getGroupWallpaper(true);
            }

            @Override
            public void loadMore() {
                getGroupWallpaper(false);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only these two child ids lead to an action; clicks on other child views are
                // ignored.
                switch (view.getId()) {
                    case R.id.iv_wallpaper:
                        List<ImageBean> beanList = new ArrayList<>();
                        // Starts at 1 to skip the placeholder: a list of size 11 yields 10 image
                        // paths.
                        for (int i = 1; i < list.size(); i++) {
                            ImageBean imageBean = new ImageBean();
                            imageBean.setPath(list.get(i).getResource_url());
                            beanList.add(imageBean);
                        }
                        Intent intent = new Intent(getActivity(), WallpaperImgShowActivity.class);
                        // Shifted by one to skip the placeholder: tapping adapter position 3 gives
                        // pos 2, the third real wallpaper.
                        intent.putExtra("pos", position - 1);
                        // The image list is sent as a Gson JSON string.
                        intent.putExtra("datas", new Gson().toJson(beanList));
                        // The list without the placeholder is passed as well, so that pos indexes it
                        // as it indexes the image list.
                        intent.putExtra("wallpaper", new ArrayList<>(list.subList(1, list.size())));
                        startActivity(intent);
                        break;
                    case R.id.rl_first:
                        // The names are only logged; the picker opens either way.
                        List<String> allFilesAndName = DonwloadSaveImg.getFilesAllName();
                        logShow("filesAllName:" + allFilesAndName.toString());
                        openAlbum();
                        break;
                }
            }
        });
    }

    private final String IMAGE_TYPE = "image/*";
    public static final int IMAGE_REQUEST_CODE = 0x102;

    /**
     * 打开相册获取图片
     */
    private void openAlbum() {
        Intent intent = new Intent();
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(IMAGE_TYPE);
        // ACTION_OPEN_DOCUMENT exists only from KitKat (API 19), so older devices use
        // ACTION_GET_CONTENT.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {    //19以下
            intent.setAction(Intent.ACTION_GET_CONTENT);
        } else {  //19或以上
            intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
        }
        // Started from the host activity, so the picked image comes back to the activity's
        // onActivityResult with request code 1, not to this fragment.
        getActivity().startActivityForResult(intent, 1);  //打开相册
    }

    @Override
    protected void lazyLoad() {
        // Passes true so the first load starts at page 1 and inserts the placeholder.
        getGroupWallpaper(true);
        isLoadData = true;
    }

    /**
     * A refresh resets to page 1; loading more moves to the next page before the request is sent.
     * A failed request goes back to the page the list had.
     */
    private void getGroupWallpaper(boolean isRefresh) {
        // Kept so that a failed request restores it: on page 3, load-more requests 4, and a
        // failure returns to 3 so the next load-more asks for 4 again.
        final int lastPage = mCurrentPage;
        if (isRefresh) {
            mCurrentPage = 1;
        } else {
            mCurrentPage = mCurrentPage + 1;
        }
        HttpDefine.getGroupWallpaper("876", mCurrentPage, new BaseCallback<ListResultBean<WallpaperListBean>>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                mCurrentPage = lastPage;
                pullToRefresh.finishRefresh();
                pullToRefresh.finishLoadMore();
            }

            @Override
            public void onSuccess(Response response, ListResultBean<WallpaperListBean> wallpaperListBeanListResultBean) {
                pullToRefresh.finishRefresh();
                pullToRefresh.finishLoadMore();
                // Uses the method's parameter captured at call time, so requests that overlap each
                // keep their own mode.
                if (isRefresh) {
                    // An empty or missing result on refresh leaves the list and adapter unchanged
                    // and shows no toast.
                    if (wallpaperListBeanListResultBean != null && wallpaperListBeanListResultBean.getItems() != null && wallpaperListBeanListResultBean.getItems().size() > 0) {
                        list.clear();
                        // The placeholder is added only on refresh, so it stays at index 0 and
                        // load-more never adds a second one.
                        WallpaperListBean wallpaperListBean = new WallpaperListBean();
                        wallpaperListBean.setId(0);
                        list.add(wallpaperListBean);
                        list.addAll(wallpaperListBeanListResultBean.getItems());
                        // The adapter gets a copy, so a later page is appended once to each.
                        adapter.setNewData(new ArrayList<>(list));
                    }
                } else {
                    if (wallpaperListBeanListResultBean != null && wallpaperListBeanListResultBean.getItems() != null && wallpaperListBeanListResultBean.getItems().size() > 0) {
                        // Both lists get the same page, so list keeps matching the adapter's
                        // positions that the click handler relies on.
                        list.addAll(wallpaperListBeanListResultBean.getItems());
                        adapter.addData(wallpaperListBeanListResultBean.getItems());
                    } else {
                        ToastUtils.showShortToast("没有更多数据了");
                    }

                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                // Handled like onFailure: the page is restored and both indicators are stopped, so
                // a later load-more retries the same page.
                mCurrentPage = lastPage;
                pullToRefresh.finishRefresh();
                pullToRefresh.finishLoadMore();
            }
        });
    }
}
