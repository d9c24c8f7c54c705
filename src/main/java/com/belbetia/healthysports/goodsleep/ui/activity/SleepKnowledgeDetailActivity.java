/*
 * Shows one sleep knowledge article passed in the intent under params. Its title goes to the title
 * bar and its content is rendered by RichText. The share icon opens a bottom sheet with two share
 * options, which send the app download link with the article's title and subtitle, and a close
 * option. If no article is passed, only a tip appears and the share icon gets no listener.
 * NetworkImageGetter downloads an image from a URL into a Drawable.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.app.BaseApplication;
import com.belbetia.healthysports.goodsleep.bean.sleepy.SleepKnowledgeData;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity;
import com.belbetia.healthysports.goodsleep.ui.view.RichText;

import java.io.IOException;
import java.net.URL;

import me.shaohui.bottomdialog.BottomDialog;

import pay.dora.gz.com.pay.share_login.WXShareOrLogin;

/**
 * 睡眠百科详情
 */
public class SleepKnowledgeDetailActivity extends BaseTitleActivity {

    private static final String TAG = "SleepKnowledgeDetailActivity";

    private String mContent;
    @BindView(R.id.rt_content)
    RichText mRichText;
    @BindView(R.id.iv_share)
    ImageView shareIv;
    /**
     * Read once in initData. The share listener reads its title and subtitle later, when an option
     * is tapped.
     */
    SleepKnowledgeData sleepKnowledgeData;
    /**
     * Replaced on each tap of the share icon, and kept so the close option can dismiss the current
     * sheet.
     */
    BottomDialog mBottomDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sleep_knowledge_detail;
    }

    @Override
    public void initView() {
    }


    NetworkImageGetter mNetworkImageGetter;

    @Override
    public void initData() {
        // getSerializableExtra returns null when the extra is absent, which leads to the else
        // branch.
        sleepKnowledgeData = (SleepKnowledgeData) getIntent().getSerializableExtra("params");
        if (sleepKnowledgeData != null) {
            titleTv.setText(sleepKnowledgeData.getTitle());
            mContent = sleepKnowledgeData.getContent();
            mRichText.setRichText(mContent);
            shareIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // If there is no download link, there is nothing to share and the sheet is not
                    // opened.
                    if (BaseApplication.mPersonalData.getSleepy_apk_download_link() == null) {
                        return;
                    }
                    mBottomDialog = BottomDialog.create(getSupportFragmentManager())
                            .setLayoutRes(R.layout.dialog_share_wechat, new BottomDialog.ViewListener() {
                                @Override
                                public void bindView(View v) {
                                    LinearLayout mRlWechat = v.findViewById(R.id.mRlWechat);
                                    LinearLayout mRlWeixinFriends = v.findViewById(R.id.mRlWeixinFriends);
                                    RelativeLayout rlShare = v.findViewById(R.id.rl_share);

                                    // All three options share one listener, which tells them apart
                                    // by view id.
                                    mRlWechat.setOnClickListener(listener);
                                    mRlWeixinFriends.setOnClickListener(listener);
                                    rlShare.setOnClickListener(listener);
                                }
                            });
                    mBottomDialog.show();
                }
            });
        } else {
            showTips("传入数据有误！");
        }

    }

    /**
     * The two share cases differ only in the last shareUrl argument: false for mRlWechat and true
     * for mRlWeixinFriends. Both send the app icon, the download link, and the title with a fixed
     * prefix.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.mRlWechat:
                    WXShareOrLogin.getInstance(SleepKnowledgeDetailActivity.this).shareUrl(BitmapFactory.decodeResource(SleepKnowledgeDetailActivity.this.getResources(),
                            R.mipmap.icon), BaseApplication.mPersonalData.getSleepy_apk_download_link(), "好睡" + sleepKnowledgeData.getTitle(),
                            sleepKnowledgeData.getSubtitle(), false);
                    break;
                case R.id.mRlWeixinFriends:
                    WXShareOrLogin.getInstance(SleepKnowledgeDetailActivity.this).shareUrl(BitmapFactory.decodeResource(SleepKnowledgeDetailActivity.this.getResources(),
                            R.mipmap.icon), BaseApplication.mPersonalData.getSleepy_apk_download_link(), "好睡" + sleepKnowledgeData.getTitle(),
                            sleepKnowledgeData.getSubtitle(), true);
                    break;
                case R.id.rl_share:
                    // Only the close option dismisses the sheet; the share options leave it open.
                    if (mBottomDialog != null) {
                        mBottomDialog.dismiss();
                    }
                    break;
            }
        }
    };

    /**
     * Implements Html.ImageGetter by opening the URL's stream and decoding it into a Drawable. An
     * IOException, including a malformed URL, is printed and null is returned.
     */
    private final class NetworkImageGetter implements Html.ImageGetter {

        @Override
        public Drawable getDrawable(String url) {
            Drawable drawable = null;
            URL source;
            try {
                source = new URL(url);
                // The second argument is only a source name recorded for the drawable; no file by
                // that name is read.
                drawable = Drawable.createFromStream(
                        source.openStream(), "aa.jpg");
            } catch (IOException e) {
                e.printStackTrace();
            }
            return drawable;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
