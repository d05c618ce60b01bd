/*
 * Collects a new piece of feedback: a category, an optional title, the text and optional pictures,
 * which are then sent to the server. initData fills five categories, and a tap in the category
 * grid leaves exactly one checked. getSelectType reads that choice when the request is built.
 * Pictures are picked with Matisse and stored as file paths in a FeedImgAddAdapter. On submit the
 * input is checked, the pictures are uploaded to the OSS bucket, and their URLs go to
 * HttpHelper.addFeedback. A result the server accepts sets RESULT_OK and finishes the screen.
 */
package com.selrelin.weather.feedback.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.gtdev5.geetolsdk.mylibrary.beans.AliOssBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.util.MD5Tools;
import com.gtdev5.geetolsdk.mylibrary.util.PermissionUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.zhihu.matisse.Matisse;
import com.selrelin.weather.R;
import com.selrelin.weather.base.BaseActivity;
import com.selrelin.weather.feedback.adapter.FeedImgAddAdapter;
import com.selrelin.weather.feedback.adapter.FeedTypeAdapter;
import com.selrelin.weather.feedback.tool.AliOssBatchPicUtils;
import com.selrelin.weather.feedback.tool.CommonUtils;
import com.selrelin.weather.feedback.tool.FeedType;
import com.selrelin.weather.feedback.tool.HttpHelper;
import com.selrelin.weather.feedback.tool.MatisseUtil;
import com.selrelin.weather.feedback.tool.PicInfo;
import com.selrelin.weather.feedback.tool.UriTool;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 功能描述:新增意见反馈
 */

public class FeedbackAddActivity extends BaseActivity {

    /**
     * Grid of feedback categories.
     */
    RecyclerView mBugRecyclerView;

    /**
     * Title input; it is only required when it is shown on screen.
     */
    EditText mTitleEdit;

    EditText mContentEdit;

    RecyclerView mPicRecyclerView;

    /**
     * Visible from a submit that passes the checks until the upload or request ends.
     */
    ProgressBar mProgressBar;

    private FeedTypeAdapter mTypeAdapter;

    private FeedImgAddAdapter mImageAddAdapter;

    /**
     * Holds the five categories set up in initData; at most one is checked at any time.
     */
    private List<FeedType> mTypeList=new ArrayList<>();

    /**
     * Cleared and rebuilt on every submit that has pictures; each entry pairs an upload object
     * name with its local path.
     */
    private List<PicInfo> mPicInfos=new ArrayList<>();

    //当前要修改的Index
    private int mCurrentPosition;

    @Override
    protected void initView() {
        // Five columns, so all five categories fit in one row.
        GridLayoutManager bugGridLayoutManager=new GridLayoutManager(this,5);
        mBugRecyclerView.setLayoutManager(bugGridLayoutManager);
        // Starts with no data; initData supplies the categories.
        mTypeAdapter=new FeedTypeAdapter(null);
        mBugRecyclerView.setAdapter(mTypeAdapter);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mPicRecyclerView.setLayoutManager(gridLayoutManager);
        mImageAddAdapter = new FeedImgAddAdapter(this, 3, null, new FeedImgAddAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                mCurrentPosition=position;
                // The tapped index is saved so the code-115 result can replace the picture at that
                // position.
                MatisseUtil.GetPhoto(FeedbackAddActivity.this,1,1113,115);

            }

            @Override
            public void OnAddItemClick(int add_num) {
                // add_num caps the number of pictures the picker returns; they come back under
                // code 114.
                MatisseUtil.GetPhoto(FeedbackAddActivity.this,add_num,1113,114);
            }
        });
        mPicRecyclerView.setAdapter(mImageAddAdapter);

        // Single choice: only the tapped index is checked. For example, tapping position 2 leaves
        // only "网络问题" checked.
        mTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i <mTypeList.size() ; i++) {
                if (i==position){
                    mTypeList.get(i).setChecked(true);
                }else {
                    mTypeList.get(i).setChecked(false);
                }
            }
            mTypeAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.feed_add);
    }

    @Override
    public void initTitle() {

    }

    /**
     * Returns the first checked category, falling back to the first entry; with an empty list,
     * get(0) throws IndexOutOfBoundsException.
     */
    private FeedType getSelectType(){
        for (FeedType feedType:mTypeList) {
            if (feedType.isChecked()){
                return feedType;
            }
        }
        return mTypeList.get(0);
    }

    @Override
    public void initData() {
        // The first category starts checked, so a choice exists before any tap.
        mTypeList.add(new FeedType("程序BUG",true));
        mTypeList.add(new FeedType("内容建议",false));
        mTypeList.add(new FeedType("网络问题",false));
        mTypeList.add(new FeedType("功能建议",false));
        mTypeList.add(new FeedType("其他",false));
        mTypeAdapter.replaceData(mTypeList);
        mTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_my_back:
                onBackPressed();
                break;
            case R.id.tv_submit:
                String title = mTitleEdit.getText().toString();
                String content = mContentEdit.getText().toString();
                // isShown is true only if the field and all of its parents are visible, so a
                // hidden title field skips the title check.
                if (mTitleEdit.isShown()){
                    if (Utils.isEmpty(title)) {
                        ToastUtils.showShortToast("反馈标题不能为空哦");
                        return;
                    }
                }
                // Either empty check returns before the progress bar is shown.
                if (Utils.isEmpty(content)) {
                    ToastUtils.showShortToast("反馈内容不能为空哦");
                    return;
                }
                mProgressBar.setVisibility(View.VISIBLE);
                List<String> datas = mImageAddAdapter.getDatas();
                // With no pictures, the feedback is sent at once with an empty picture string.
                if (datas.size()>0){
                    mPicInfos.clear();
                    for (String path:datas) {
                        File file=new File(path);
                        // Object name is the MD5 of a random UUID and the whole path plus ".jpg";
                        // pictures at the same path, on this or another device, keep their own names.
                        PicInfo picInfo=new PicInfo(MD5Tools.MD5(UUID.randomUUID()+file.getAbsolutePath())+".jpg",path);
                        mPicInfos.add(picInfo);
                    }

                    AliOssBean aliOssBean = Utils.getAliOssParam();
                    // With no OSS parameters nothing is sent: the progress bar is hidden and the
                    // upload failure shown.
                    if (aliOssBean!=null){
                        // If at least one picture uploads, the feedback is sent with only those
                        // URLs; an empty success list counts as failure.
                        AliOssBatchPicUtils.getInstance(this).uploadBatchFile(aliOssBean.getBucketName(), mPicInfos, (success, failure) -> {
                            if (success!=null&&success.size()>0){
                                StringBuilder stringBuilder=new StringBuilder("");
                                for (PicInfo picInfo:success) {
                                    // Each URL is followed by a comma, for example "urlA,urlB,"
                                    // for two pictures.
                                    stringBuilder.append(CommonUtils.getImgUrl(aliOssBean.getBucketName(),picInfo.getName()));
                                    stringBuilder.append(",");
                                }
                                addSuggestData(title,content,stringBuilder.toString());
                            }else {
                                mProgressBar.setVisibility(View.GONE);
                                ToastUtils.showShortToast("图片上传失败");
                            }
                        });
                    }else {
                        mProgressBar.setVisibility(View.GONE);
                        ToastUtils.showShortToast("图片上传失败");
                    }

                }else {
                    addSuggestData(title,content,"");
                }
                break;
        }
    }

    /**
     * The category is read by getSelectType when this runs, which with pictures is after the
     * upload has finished.
     */
    private void addSuggestData(String title,String content,String picUrl){
        HttpHelper.addFeedback(title,content,getSelectType().getType(),picUrl,new BaseCallback<ResultBean>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Posted to the main looper so the view and toast work runs on the UI thread.
                Handler handler=new Handler(FeedbackAddActivity.this.getMainLooper());
                handler.post(() -> {
                    mProgressBar.setVisibility(View.GONE);
                    ToastUtils.showShortToast("反馈失败"+e.toString());
                });
            }

            @Override
            public void onSuccess(Response response, ResultBean bean) {
                mProgressBar.setVisibility(View.GONE);
                // isIssucc separates an accepted result from a refusal; a refusal shows the
                // server's message.
                if (bean.isIssucc()){
                    ToastUtils.showShortToast("反馈成功");
                    // Tells the screen that started this one that feedback was added.
                    setResult(RESULT_OK);
                    finish();
                }else {
                    Handler handler=new Handler(FeedbackAddActivity.this.getMainLooper());
                    handler.post(() -> ToastUtils.showShortToast("反馈失败"+bean.getMsg()));
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Called for an error response; the progress bar is hidden and the exception text
                // shown.
                mProgressBar.setVisibility(View.GONE);
                Handler handler=new Handler(FeedbackAddActivity.this.getMainLooper());
                handler.post(() -> ToastUtils.showShortToast("反馈失败"+e.toString()));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or missing data leaves the pictures as they were.
        if (resultCode!=RESULT_OK||data==null){
            return;
        }
        switch (requestCode) {
            case 114:
                // Code 114 appends all picked pictures as file paths.
                List<Uri> result = Matisse.obtainResult(data);
                if (result!=null&&result.size()>0){
                    List<String> uriPathList=new ArrayList<>();
                    for (Uri uri:result) {
                        String filePath=UriTool.getFilePathByUri(this,uri);
                        uriPathList.add(filePath);
                    }
                    mImageAddAdapter.AddDatas(uriPathList);
                }
                break;
            case 115:
                List<Uri> replaceResult = Matisse.obtainResult(data);
                // Code 115 takes only the first Uri and replaces the picture at mCurrentPosition.
                if (replaceResult!=null&&replaceResult.size()>0){
                    mImageAddAdapter.repeleceData(UriTool.getFilePathByUri(FeedbackAddActivity.this,replaceResult.get(0)),mCurrentPosition);
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1113:
                // Code 1113 answers the picture-permission request made when the picker opens.
                PermissionUtils.onRequestMorePermissionsResult(this, MatisseUtil.PICTURE_PERMISSION,
                        new PermissionUtils.PermissionCheckCallBack() {
                            @Override
                            public void onHasPermission() {
                                ToastUtils.showShortToast("授权成功");
                            }

                            @Override
                            public void onUserHasAlreadyTurnedDown(String... permission) {
                                ToastUtils.showShortToast("授予此权限才能添加照片哦,点击确定继续授权。");
                                // After a plain denial, the same permissions are requested again
                                // at once.
                                PermissionUtils.requestMorePermissions(FeedbackAddActivity.this, MatisseUtil.PICTURE_PERMISSION, 1113);
                            }

                            @Override
                            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                                ToastUtils.showShortToast("您已经拒绝授权，无法继续添加照片，点击确定进入设置开启授权");
                                // After a denial with "don't ask again", only the app settings
                                // page can grant the permission, so it is opened.
                                PermissionUtils.toAppSetting(FeedbackAddActivity.this);
                            }
                        });
                break;
        }
    }


    /**
     * 返回按钮的点击事件监听
     **/
    @Override
    public void onBackPressed() {
        // Finishes without setting a result, so the caller receives the default RESULT_CANCELED;
        // the back view reaches this through onClick.
        finish();
    }
}
