/*
 * Shows a swipeable pager of wallpaper images handed in through the launching Intent, with a
 * "current/total" counter in the title and a control that downloads the picture on screen.
 * initViewPager reads a start index, a JSON list of ImageBean for the pager and a serialized list
 * of WallpaperListBean for ids; the two lists are read in parallel by the same index. The url and
 * imageId fields are rewritten on every page change, so loadImage always passes the path and id of
 * the page currently shown.
 */
package com.selrelin.weather.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.gtdev5.geetolsdk.mylibrary.base.BaseGTActivity;
import com.gtdev5.geetolsdk.mylibrary.beans.ImageBean;
import com.gtdev5.geetolsdk.mylibrary.util.GsonUtils;
import com.gtdev5.geetolsdk.mylibrary.widget.MultiViewpager;
import com.selrelin.weather.R;
import com.selrelin.weather.bean.WallpaperListBean;
import com.selrelin.weather.ui.adapter.WallpaperBigImageAdapter;
import com.selrelin.weather.util.DonwloadSaveImg;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：图片显示
 */
public class WallpaperImgShowActivity extends BaseGTActivity {
    TextView tv_load;
    private MultiViewpager mViewPager;
    private TextView mTitleText;
    /**
     * Set once from the IMG_POS extra; swiping does not update it, since onPageSelected works from
     * its own position argument.
     */
    private int mPosition = 0;//当前的位置
    private WallpaperBigImageAdapter mAdapter;
    //传入的数据
    public static final String IMG_POS = "pos";
    //传入的数据
    public static final String IMG_DATAS = "datas";
    //传入的数据
    public static final String WALL_PAPER = "wallpaper";
    /**
     * Path of the picture on the visible page; set in initViewPager and replaced in
     * onPageSelected.
     */
    private String url;
    /**
     * Id of the WallpaperListBean at the same index as url, turned into a String by appending "".
     */
    private String imageId;
    List<WallpaperListBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gt_activity_image_show);
        initView();
    }

    private void initView() {
        ImageView iv_return = findViewById(R.id.iv_my_back);
        mTitleText = findViewById(R.id.tv_title);
        mViewPager = findViewById(R.id.viewPager);
        tv_load = findViewById(R.id.tv_load);
        iv_return.setOnClickListener(v -> onBackPressed());
        tv_load.setOnClickListener(v -> loadImage());
        initViewPager();
    }

    /**
     * loading image
     */
    private void loadImage() {
        // Uses whatever url and imageId the last page selection stored, so it downloads the
        // picture currently on screen.
        DonwloadSaveImg.donwloadImg(this, url, imageId);
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        mPosition = getIntent().getIntExtra(IMG_POS, 0);
        final List<ImageBean> mPics = GsonUtils.getFromList(getIntent().getStringExtra(IMG_DATAS), ImageBean.class);
        // Both extras must hold at least mPosition + 1 entries, and one entry per page, because
        // each list is indexed with the pager position.
        list = (List<WallpaperListBean>) getIntent().getSerializableExtra(WALL_PAPER);
        url = mPics.get(mPosition).getPath();
        Log.e("url", "firsturl:"+url);
        imageId = list.get(mPosition).getId() + "";
        // The counter is 1-based: a start index of 2 with 8 images shows "3/8".
        mTitleText.setText((mPosition + 1) + "/" + mPics.size());
        mAdapter = new WallpaperBigImageAdapter(mPics, this);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(mPosition < mPics.size() ? mPosition : 0);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The total comes from the adapter, so the counter follows the number of pages
                // actually shown.
                mTitleText.setText((position + 1) + "/" + mAdapter.getCount());
                url = mPics.get(position).getPath();
                Log.e("url", "url:"+url);
                imageId = list.get(position).getId() + "";
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
}
