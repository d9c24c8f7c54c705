/*
 * Previews the pictures passed in the "img_list" extra, starting at the "position" extra. The
 * delete button drops the picture on show; leaving the screen hands the remaining list back with
 * result code 11 under "img_list", and deleting the last one leaves at once.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.config.AppConfig;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity;
import com.belbetia.healthysports.goodsleep.ui.adapter.gscircle.ViewPagerAdapter;
import com.youth.xframe.widget.XToast;

import java.util.ArrayList;

/**
 * 图片预览
 */
public class PlusImageActivity extends BaseTitleActivity {
    private static final String TAG = "PlusImageActivity";
    @BindView(R.id.vp_plus_img)
    ViewPager mViewPager;
    @BindView(R.id.btn_plus_delete)
    Button deleteBtn;

    private ArrayList<String> imgList;
    private ViewPagerAdapter mAdapter;
    private int currentPos = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_plus_image;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        imgList = getIntent().getStringArrayListExtra(AppConfig.IMG_LIST);
        currentPos = getIntent().getIntExtra(AppConfig.POSITION, 0);
        if (imgList == null || imgList.isEmpty()) {
            XToast.error("传入图片有误！");
            finish();
            return;
        }
        // ViewPager clamps an out-of-range start to the nearest page; the title follows the clamp.
        currentPos = Math.max(0, Math.min(currentPos, imgList.size() - 1));
        mAdapter = new ViewPagerAdapter(this, imgList);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(currentPos);
        setPosTitle();
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPos = position;
                setPosTitle();
            }
        });
        deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deletePic();
            }
        });
    }

    private void deletePic() {
        imgList.remove(currentPos);
        if (imgList.isEmpty()) {
            onBack();
            return;
        }
        currentPos = Math.min(currentPos, imgList.size() - 1);
        mAdapter.notifyDataSetChanged();
        mViewPager.setCurrentItem(currentPos);
        setPosTitle();
    }

    /**
     * One-based position over the count, e.g. "2/5".
     */
    private void setPosTitle() {
        titleTv.setText((currentPos + 1) + "/" + imgList.size());
    }

    @Override
    public void onBack() {
        // The caller replaces its own list with this one, so deletions made here carry over.
        if (imgList != null) {
            Intent intent = new Intent();
            intent.putStringArrayListExtra(AppConfig.IMG_LIST, imgList);
            setResult(AppConfig.RESULT_CODE_VIEW_IMG, intent);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        onBack();
    }
}
