package com.belbetia.healthysports.goodsleep.ui.activity.health;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.utils.FileUtil;
import com.belbetia.healthysports.goodsleep.utils.ToastUtils;

import java.io.File;

/**
 * 拍照识别: takes the dish photo with the camera straight away and writes it to diet_image.jpg in
 * the AIHealth directory, then closes. HealthDietActivity finds the file there when it comes
 * back to the front and sends it for recognition. Camera permission is asked by the caller.
 */
public class HealthDietNutritionActivity extends BaseTitleActivity {

    private static final int REQUEST_CODE_CAMERA = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_diet_nutrition;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        titleTv.setText("拍照识别");
        File file = new File(FileUtil.getDir(getPackageName() + File.separator + "AIHealth", this), IMAGE_DIET_FILE_NAME);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            startActivityForResult(intent, REQUEST_CODE_CAMERA);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show(this, "没有可用的相机");
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Taken or cancelled, the caller takes it from here: it only reads a file that exists.
        if (requestCode == REQUEST_CODE_CAMERA) {
            finish();
        }
    }
}
