/*
 * Composes a post for the good-sleep circle: text plus up to six pictures chosen through an album
 * picker and shown in a grid. Tapping the grid either opens PlusImageActivity to preview the
 * pictures or opens the album for the remaining slots. Both return through onActivityResult to
 * update mPicList. Publishing is a chain: uploadPic sends the local files, and its success
 * callback passes the returned URLs to publishGoodSleepCircle, which posts the text with them. The
 * chain stops early without a login token or without at least one picture, and the text is checked
 * only after the upload has succeeded.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.BindView;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.app.BaseApplication;
import com.belbetia.healthysports.goodsleep.bean.BaseBean;
import com.belbetia.healthysports.goodsleep.bean.gs.PicUploadBean;
import com.belbetia.healthysports.goodsleep.config.PictureSelectorConfig;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity;
import com.belbetia.healthysports.goodsleep.ui.adapter.gscircle.GridViewAdapter;
import com.belbetia.healthysports.goodsleep.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.widget.XLoadingDialog;
import com.youth.xframe.widget.XToast;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @ Description:  发布好睡圈
 */
public class PublishGoodSleepCircleActivity extends BaseTitleActivity {

    private final static String TAG="PublishGoodSleepCircleActivity";

    @BindView(R.id.et_goodsleep)
    EditText goodsleepEt;
    @BindView(R.id.gridView)
    GridView goodsleepGv;
    @BindView(R.id.btn_publish)
    Button publishBtn;


    /**
     * The adapter holds the same mPicList instance, so list changes appear once
     * notifyDataSetChanged is called.
     */
    private GridViewAdapter mGridViewAddImgAdapter;//显示九宫格图片的适配器
    /**
     * Local paths of the chosen pictures, capped at six through the album selection. It is the
     * source for both the preview and the upload.
     */
    private ArrayList<String> mPicList = new ArrayList<>();//所有的图片数据
    /**
     * Rebuilt from mPicList on each publish tap, then sent as the upload's files[] value.
     */
    private ArrayList<File> mPicFileList = new ArrayList<>();
    /**
     * URLs returned by the upload, replaced as a whole by the response list.
     */
    private List<String> mPicUploadList = new ArrayList<>();
    private String flag = "\n";



    @Override
    public int getLayoutId() {
        return R.layout.activity_goodsleep_publish;
    }

    @Override
    public void initData() {
        titleTv.setText("发布好睡圈");
        initGridView();
    }

    private void initGridView() {
        mGridViewAddImgAdapter = new GridViewAdapter(this, mPicList);
        goodsleepGv.setAdapter(mGridViewAddImgAdapter);

        goodsleepGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                /**
                 * 点击图片：先预览,点击图片加号：选择图片,不是最后一张图片则预览图片,是最后一张图片但是没有到6张，则添加图片,是最后一张图片而且是6张，则预览图片
                 */
                //AdapterView物件a.getChildCount()拿到该物件目前拥有的所有子项目的个数
                //它的getChildAt(index)方法是拿到指定索引位置的子项目
                if (position == parent.getChildCount() - 1) {
                    if (mPicList.size() == 6) {
                        viewPluImg(position);
                    } else {
                        //选择图片
                        selectPic(6 - mPicList.size());
                    }
                } else {
                    viewPluImg(position);
                }
            }
        });
    }

    /**
     * 选择图片
     *
     * @param maxTotal 最多选择的图片的数量
     */
    private void selectPic(int maxTotal) {
        //对外提供的配置类，实现功能选项和输出选项设置
        PictureSelectorConfig.showAlbum(this, maxTotal);


    }

    /**
     * 预览图片
     *
     * @param position
     */
    private void viewPluImg(int position) {
        // The preview gets the full list and the tapped index; request code 10 pairs with the
        // result handling in onActivityResult.
        Intent intent = new Intent(PublishGoodSleepCircleActivity.this, PlusImageActivity.class);
        intent.putStringArrayListExtra("img_list", mPicList);
        intent.putExtra("position", position);
        startActivityForResult(intent, 10);
    }

    private void refreshAdapter(List<LocalMedia> list) {
        for (LocalMedia media : list) {
            // Only compressed picks are added, using their compressed path; any others are
            // skipped. The adapter is refreshed once per added item.
            if (media.isCompressed()) {
                String path = media.getCompressPath();
                mPicList.add(path);
                //适配器的刷新
                mGridViewAddImgAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //接收选择图片回传数据
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            // 图片、视频、音频选择结果回调
            refreshAdapter(list);
        }

        //接收查看图片页面返回的数据
        if (requestCode == 10 && resultCode == 11) {
            // Result code 11 from the preview screen carries a list that replaces mPicList
            // entirely rather than merging with it.
            ArrayList<String> imgs = data.getStringArrayListExtra("img_list");
            mPicList.clear();
            mPicList.addAll(imgs);
            mGridViewAddImgAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        publishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared first so a repeated tap does not send files from an earlier attempt a
                // second time.
                mPicFileList.clear();
                if (!mPicList.isEmpty()){
                    for (String imgPath: mPicList) {
                        mPicFileList.add(new File(imgPath));
                    }
                }
                // The text is not checked here; the empty-text check runs only after the upload
                // succeeds.
                uploadPic();
            }
        });
    }

    private void publishGoodSleepCircle( List<String> picUrls) {
        // Empty text stops the post even though the pictures have already been uploaded.
        if (TextUtils.isEmpty(goodsleepEt.getText().toString())){
            XToast.error("请输入内容！");
            return;
        }
        XLoadingDialog.with(this)
                .setMessage("发布中")
                .show();
        final Map<String, Object> params = new HashMap<>();
        params.put("content", goodsleepEt.getText().toString());

        // Each URL becomes an indexed form field; two URLs give img[0] and img[1].
        for (int i=0; i<picUrls.size(); i++) {
            params.put("img["+i+"]", picUrls.get(i));
        }

        XHttp.obtain()
                .post("https://app-two.example/applets/dynamic_save", BaseApplication.TOKEN, params, new HttpCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        XLoadingDialog.with(PublishGoodSleepCircleActivity.this).dismiss();
                        // Only a status of exactly "success" counts. Any other status shows a
                        // toast and keeps the screen open.
                        if (baseBean != null && baseBean.getStatus().equals("success")){
                            XToast.success("发布成功");
                            finish();
                        }else{
                            ToastUtils.show(PublishGoodSleepCircleActivity.this, "没有数据");
                        }
                    }

                    @Override
                    public void onFailed(String error) {
                        XLoadingDialog.with(PublishGoodSleepCircleActivity.this).dismiss();
                        Log.e("BleDevicesActivity", "onFailed="+error);
                        // The raw error string is shown to the user.
                        ToastUtils.show(PublishGoodSleepCircleActivity.this, error);
                    }
                });
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * 上传图片
     */
    private void uploadPic() {
        // Without a token, the user is sent to the WeChat login screen and nothing is uploaded.
        if (BaseApplication.TOKEN == null){
            XToast.error("请先登录");
            gotoActivity(WechatLoginActivity.class);
            return;
        }

        // No pictures means no upload and therefore no post, so text-only content never reaches
        // publishGoodSleepCircle.
        if (mPicFileList.isEmpty()){
            XToast.error("没有图片");
            return;
        }
        mPicUploadList.clear();
        XLoadingDialog.with(this).show();
        Map<String, Object> params = new HashMap<>();
        // The whole file list goes under the single files[] key in one request.
        params.put("files[]", mPicFileList);
        XHttp.obtain()
                .post("https://app-two.example/api/upload_files", BaseApplication.TOKEN, params, new HttpCallBack<PicUploadBean>() {
                    @Override
                    public void onSuccess(PicUploadBean picUploadBean) {
                        XLoadingDialog.with(PublishGoodSleepCircleActivity.this).dismiss();
                        // A null body only dismisses the dialog, so nothing is posted and no
                        // message is shown.
                        if (null != picUploadBean){
                            mPicUploadList = picUploadBean.getData();
                            // The post request starts before the loop below, so the URLs are
                            // logged after it has been sent off.
                            publishGoodSleepCircle(mPicUploadList);
                            //打印所有图片url
                            for (String url: picUploadBean.getData()) {
                                Log.i("publishgoodsleep", "url="+url);
                            }
                        }
                    }

                    @Override
                    public void onFailed(String error) {
                        showTips("上传失败："+error);
                        XLoadingDialog.with(PublishGoodSleepCircleActivity.this).dismiss();
                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
