/*
 * Sends a reply to an existing feedback item, optionally with pictures, and closes with RESULT_OK
 * once the server accepts it. Thumbnails sit in a FeedImgAddAdapter grid. Tapping a thumbnail or
 * the add cell opens the Matisse picker, and onActivityResult turns the chosen Uris into file
 * paths and puts them back into the adapter. On submit, the text is checked, any pictures are
 * uploaded to the OSS bucket from Utils.getAliOssParam, and their URLs are joined and sent with
 * the text through HttpHelper.addReply. The view fields are set by FeedReplyActivity_ViewBinding
 * and must be set before initView uses them.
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
import com.selrelin.weather.feedback.tool.AliOssBatchPicUtils;
import com.selrelin.weather.feedback.tool.CommonUtils;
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
 * 功能描述:意见反馈回复
 */

public class FeedReplyActivity extends BaseActivity{


    /**
     * Reply text, read only when submit is tapped.
     */
    EditText mContentEdit;

    RecyclerView mPicRecyclerView;

    /**
     * Visible from a submit that passes the empty check until the upload or request ends; each
     * failure branch hides it again.
     */
    ProgressBar mProgressBar;

    private FeedImgAddAdapter mImageAddAdapter;
    /**
     * Cleared and rebuilt from the adapter's paths on every submit that has pictures, so earlier
     * attempts leave nothing behind; each entry pairs an upload object name with its local path.
     */
    private List<PicInfo> mPicInfos=new ArrayList<>();

    //当前要修改的Index
    private int mCurrentPosition;

    /**
     * Feedback item this reply belongs to, read from the int extra "data"; it is -1 when the extra
     * is absent and is passed to HttpHelper.addReply as is.
     */
    private int mServiceId;

    @Override
    public void initTitle() {

    }

    @Override
    protected void initView() {
        // The id must be read before any submit, because addReply sends it.
        mServiceId=getIntent().getIntExtra("data",-1);
        // Three columns of picture thumbnails.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mPicRecyclerView.setLayoutManager(gridLayoutManager);
        mImageAddAdapter = new FeedImgAddAdapter(this, 3, null, new FeedImgAddAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                // The index is saved for the code-115 branch of onActivityResult, which replaces
                // the picture at this position with the single one picked.
                mCurrentPosition=position;
                MatisseUtil.GetPhoto(FeedReplyActivity.this,1,1113,115);

            }

            @Override
            public void OnAddItemClick(int add_num) {
                // add_num from the adapter caps how many pictures the picker returns; results come
                // back under code 114, and 1113 is the permission code handled in
                // onRequestPermissionsResult.
                MatisseUtil.GetPhoto(FeedReplyActivity.this,add_num,1113,114);
            }
        });
        mPicRecyclerView.setAdapter(mImageAddAdapter);
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.feed_reply);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_my_back:
                onBackPressed();
                break;
            case R.id.tv_submit:
                String content = mContentEdit.getText().toString();
                // An empty reply is refused before the progress bar is shown or anything is
                // uploaded.
                if (Utils.isEmpty(content)) {
                    ToastUtils.showShortToast("回复内容不能为空哦");
                    return;
                }
                mProgressBar.setVisibility(View.VISIBLE);
                // With no pictures, the reply is sent at once with an empty picture string.
                List<String> datas = mImageAddAdapter.getDatas();
                if (datas.size()>0){
                    mPicInfos.clear();
                    for (String path:datas) {
                        File file=new File(path);
                        // The object name is the MD5 of a random UUID and the whole path plus ".jpg",
                        // so pictures at the same path, on this or another device, keep their own names.
                        PicInfo picInfo=new PicInfo(MD5Tools.MD5(UUID.randomUUID()+file.getAbsolutePath())+".jpg",path);
                        mPicInfos.add(picInfo);
                    }

                    AliOssBean aliOssBean = Utils.getAliOssParam();
                    // With no OSS parameters nothing is uploaded and no reply is sent: the
                    // progress bar is hidden and the upload failure shown.
                    if (aliOssBean!=null){
                        // Only the success list decides the outcome; if at least one picture
                        // uploaded, the reply is sent with just those URLs.
                        AliOssBatchPicUtils.getInstance(this).uploadBatchFile(aliOssBean.getBucketName(), mPicInfos, (success, failure) -> {
                            if (success!=null&&success.size()>0){
                                // Each URL is followed by a comma, so two uploaded pictures give
                                // "urlA,urlB,".
                                StringBuilder stringBuilder=new StringBuilder("");
                                for (PicInfo picInfo:success) {
                                    stringBuilder.append(CommonUtils.getImgUrl(aliOssBean.getBucketName(),picInfo.getName()));
                                    stringBuilder.append(",");
                                }
                                addReply(content,stringBuilder.toString());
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
                    addReply(content,"");
                }
        }
    }

    /**
     * Posts the reply and picture string for mServiceId. Each outcome hides the progress bar and
     * shows a toast; only an accepted reply closes the screen.
     */
    private void addReply(String content,String path){
        HttpHelper.addReply(mServiceId, content, path, new BaseCallback<ResultBean>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // The toast and view change are posted to the main looper so they run on the UI
                // thread.
                Handler handler=new Handler(FeedReplyActivity.this.getMainLooper());
                handler.post(() -> {
                    mProgressBar.setVisibility(View.GONE);
                    ToastUtils.showShortToast("回复失败"+e.toString());
                });
            }

            @Override
            public void onSuccess(Response response, ResultBean bean) {
                mProgressBar.setVisibility(View.GONE);
                // A response can arrive and still be refused; isIssucc tells the two apart, and on
                // refusal the server's message is shown.
                if (bean.isIssucc()){
                    ToastUtils.showShortToast("回复成功！");
                    // Lets the screen that started this one for a result know that a reply was
                    // added.
                    setResult(RESULT_OK);
                    finish();
                }else {
                    Handler handler=new Handler(FeedReplyActivity.this.getMainLooper());
                    handler.post(() -> ToastUtils.showShortToast("回复失败"+bean.getMsg()));
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Called for an error response; the toast shows the exception text.
                mProgressBar.setVisibility(View.GONE);
                Handler handler=new Handler(FeedReplyActivity.this.getMainLooper());
                handler.post(() -> ToastUtils.showShortToast("回复失败"+e.toString()));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or missing data changes nothing.
        if (resultCode!=RESULT_OK||data==null){
            return;
        }
        switch (requestCode) {
            case 114:
                // Code 114 appends every picked picture, after converting each Uri to a file path.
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
                if (replaceResult!=null&&replaceResult.size()>0){
                    // Code 115 uses only the first picked Uri and puts its path at
                    // mCurrentPosition.
                    mImageAddAdapter.repeleceData(UriTool.getFilePathByUri(FeedReplyActivity.this,replaceResult.get(0)),mCurrentPosition);
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1113:
                // Code 1113 is the picture-permission request that the picker calls start.
                PermissionUtils.onRequestMorePermissionsResult(this, MatisseUtil.PICTURE_PERMISSION,
                        new PermissionUtils.PermissionCheckCallBack() {
                            @Override
                            public void onHasPermission() {
                                ToastUtils.showShortToast("授权成功");
                            }

                            @Override
                            public void onUserHasAlreadyTurnedDown(String... permission) {
                                ToastUtils.showShortToast("授予此权限才能添加照片哦,点击确定继续授权。");
                                // After a plain denial the same permissions are asked for again at
                                // once.
                                PermissionUtils.requestMorePermissions(FeedReplyActivity.this, MatisseUtil.PICTURE_PERMISSION, 1113);
                            }

                            @Override
                            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                                ToastUtils.showShortToast("您已经拒绝授权，无法继续添加照片，点击确定进入设置开启授权");
                                // Once the user has refused with "don't ask again", the app's
                                // settings page is opened, because the system dialog can no longer
                                // be shown.
                                PermissionUtils.toAppSetting(FeedReplyActivity.this);
                            }
                        });
                break;
        }
    }
}
