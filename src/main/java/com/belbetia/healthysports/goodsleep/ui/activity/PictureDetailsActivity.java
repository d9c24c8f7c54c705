/*
 * Shows a single image in full screen. The URL arrives in the intent's "params" extra, and Glide
 * downloads it to a local file. The file is then handed to a SubsamplingScaleImageView, which
 * decodes large images in tiles and supports zooming. A loading dialog covers the download.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity;
import com.belbetia.healthysports.goodsleep.utils.NetworkUtils;
import com.belbetia.healthysports.goodsleep.utils.ToastUtils;
import com.youth.xframe.widget.XLoadingDialog;

import java.io.File;

public class PictureDetailsActivity extends BaseTitleActivity {
    private final static String TAG = "PicturecetailsActivity";

    @BindView(R.id.iv_big)
    SubsamplingScaleImageView deviceIV;

    @Override
    public void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.show(this, "没有网络");
            finish();
            return;
        }
        // A missing or empty "params" extra shows an error toast and loads nothing.
        String params = getIntent().getStringExtra("params");
        if (!TextUtils.isEmpty(params)) {
            showDetail(params);
        } else
            ToastUtils.show(this, "传入参数有误！");
    }

    private void showDetail(String url) {
        XLoadingDialog.with(this).show();
        // downloadOnly returns Glide's cached file rather than a decoded bitmap, and the
        // subsampling view reads regions from that file's Uri as needed.
        Glide.with(this).load(url).downloadOnly(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                Uri path = Uri.fromFile(resource);
                deviceIV.setImage(ImageSource.uri(path));
                // The dialog is dismissed here after the image has been set, or when the download fails.
                XLoadingDialog.with(PictureDetailsActivity.this).dismiss(); //停止加载框
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                XLoadingDialog.with(PictureDetailsActivity.this).dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_picture_detail;
    }

    @Override
    public void initData() {
        titleTv.setText("详情");
    }
}
