/*
 * Shows the user's withdrawable amount, avatar and a QR code of the share link, and on the share
 * button turns the whole page into an image and hands it to the system share chooser.
 * ShareMoneyActivity_ViewBinding fills the view fields and routes clicks to onViewClicked, which
 * goes through ShareImage. The chooser is started with request code 1. When it comes back
 * cancelled, onActivityResult calls Accomplished to report the task to the server, and a
 * successful reply opens the reward dialog.
 */
package com.selrelin.weather.ui.activity.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gtdev5.geetolsdk.mylibrary.beans.DataResultBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gtdev5.geetolsdk.mylibrary.widget.PressedImageView;
import com.gtdev5.geetolsdk.mylibrary.widget.roundeimage.RoundedImageView;
import com.selrelin.weather.R;
import com.selrelin.weather.base.BaseActivity;
import com.selrelin.weather.bean.MyInfoBean;
import com.selrelin.weather.bean.TaskGetBean;
import com.selrelin.weather.https.HttpDefine;
import com.selrelin.weather.util.FileUtils;
import com.selrelin.weather.util.MyAppUtil;
import com.selrelin.weather.util.SpDefine;
import com.selrelin.weather.util.ZXingUtils;

import java.io.File;
import java.io.FileNotFoundException;

import okhttp3.Request;
import okhttp3.Response;

/**
 * ClassName: ShareMoneyActivity
 * Description:  分享赚钱可提现页面
 */
public class ShareMoneyActivity extends BaseActivity {
    /**
     * View fields are filled by ShareMoneyActivity_ViewBinding from the layout ids and set back to
     * null when it unbinds, so they are null outside that window.
     */
    LinearLayout llMyBack;
    RoundedImageView ivHead;
    TextView tvMoney;
    PressedImageView ivShareFriend;
    RelativeLayout rlMyTitle;
    LinearLayout llAll;
    ImageView ivTwoCode;


    @Override
    public void initTitle() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding uses the window's decor view, so it only finds the views if the layout is
        // already set when super.onCreate returns; a missing required id throws.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        MyInfoBean info = SpDefine.getMyInfo();
        // Appending an empty string makes the value text, so setText shows the characters instead
        // of reading an int as a string resource id.
        tvMoney.setText(info.getWithdrawable() + "");
        // A null or empty avatar address falls through to the built-in placeholder image.
        if (!TextUtils.isEmpty(info.getHeadimg())) {
            // DiskCacheStrategy.ALL lets Glide keep both the downloaded and the resized image on
            // disk for later loads.
            Glide.with(this).load(info.getHeadimg()).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivHead);
        } else {
            ivHead.setImageResource(R.mipmap.feed_wo);
        }
        // The QR content is the share URL from the cached update data with a fixed text suffix,
        // drawn at 500 by 500 pixels.
        Bitmap QRImage = ZXingUtils.createQRImage(DataSaveUtils.getInstance().getUpdate().getShare_url() + "时亚天气", 500, 500);
        // A null bitmap means the QR could not be made; the image view then keeps whatever the
        // layout gave it.
        if (QRImage != null){
            ivTwoCode.setImageBitmap(QRImage);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void setRootView() {
        setShowStatusBar(false);
        setContentView(R.layout.activity_share_money);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_my_back:
                finish();
                break;
            case R.id.iv_shareFriend:
                // The back and share controls are hidden while llAll is drawn to a bitmap, then
                // shown again after sharing or after a FileNotFoundException.
                llMyBack.setVisibility(View.GONE);
                ivShareFriend.setVisibility(View.GONE);
                Bitmap bitmap = MyAppUtil.createViewBitmap(llAll);
                File file = FileUtils.saveImageToGallery(this, bitmap);
                try {
                    // A null file from saving, or a failed media store insert, arrives here as
                    // FileNotFoundException and shows a share-failed toast.
                    ShareImage(file);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    MyAppUtil.showCenterToast("分享失败");
                }
                llMyBack.setVisibility(View.VISIBLE);
                ivShareFriend.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Builds an ACTION_SEND intent for one image and opens a chooser for it; throws
     * FileNotFoundException instead of sending an intent without a usable URI.
     */
    private void ShareImage(File file) throws FileNotFoundException {
        // A snapshot that was not saved, or that the media store did not take, is a missing file.
        if (file == null) {
            throw new FileNotFoundException("snapshot not saved");
        }
        Intent shareIntent = new Intent();
        // Read and write grants let the receiving app open the content URI it is handed.
        shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.setAction(Intent.ACTION_SEND);
        Uri uri;
        if ((getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.N) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //刷新媒体库之后返回的Uri
            String inserted = MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), "weather", null);
            // insertImage returns null when the copy fails.
            if (inserted == null) {
                throw new FileNotFoundException(file.getAbsolutePath());
            }
            uri = Uri.parse(inserted);
        } else {
            uri = Uri.fromFile(file);
        }
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.setType("image/*");
        // Request code 1 is the value onActivityResult checks before reporting the share task.
        startActivityForResult(Intent.createChooser(shareIntent, "分享到："), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The task is reported only for request code 1 with a RESULT_CANCELED result; other
        // results do nothing here.
        if (requestCode == 1 && resultCode == RESULT_CANCELED) {
            Accomplished("MRXYSY");
        }
    }

    /**
     * Sends the task code to the server; failures and errors are dropped without any message.
     */
    private void Accomplished(String tocode) {
        HttpDefine.Accomplished(tocode, new BaseCallback<DataResultBean<TaskGetBean>>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, DataResultBean<TaskGetBean> taskGetBeanDataResultBean) {
                // The reward dialog opens only when the reply is marked successful, and it shows
                // the integral from the reply's data.
                if (taskGetBeanDataResultBean.getIssucc()) {
                    showMoneyDialog(taskGetBeanDataResultBean.getData().getIntegral());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }
}
