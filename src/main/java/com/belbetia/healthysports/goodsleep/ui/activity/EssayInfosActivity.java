/*
 * Shows an article in a BridgeWebView. onCreate reads an article key from the "params" extra,
 * looks up its URL in the shared BaseApplication.essayMaps, attaches a JavaSctiptMethods bridge
 * and loads the page. initData installs the clients, including a WebChromeClient that drives the
 * progress bar. The web view is destroyed in onDestroy.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.app.BaseApplication;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity;
import com.belbetia.healthysports.goodsleep.ui.view.BridgeWebView;
import com.belbetia.healthysports.goodsleep.ui.view.JavaSctiptMethods;
import com.belbetia.healthysports.goodsleep.utils.NetworkUtils;
import com.belbetia.healthysports.goodsleep.utils.ToastUtils;

/**
 * 文章
 */
public class EssayInfosActivity extends BaseTitleActivity {
    private static final String TAG = "EssayInfosActivity";
    @BindView(R.id.bwv_essay)
    BridgeWebView essayBwv;

    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_essay_infos;
    }

    @Override
    public void initView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.show(EssayInfosActivity.this, "没有网络");
            finish();
        }
        // The extra is a key into essayMaps, not the URL itself.
        String essay = getIntent().getStringExtra("params");
        Log.i(TAG, "par=" + essay);
        if (essay != null) {
            showWebView(BaseApplication.essayMaps.get(essay));
        } else {
            ToastUtils.show(this, "传入参数有误！");
        }
    }


    @Override
    public void initData() {
        titleTv.setText("文章");
        setWebViewClient();
    }

    private void showWebView(String webSiteUrl) {
        // The bridge is added before loadUrl so the page's scripts can reach it as soon as the
        // page loads.
        essayBwv.addBridgeInterface(new JavaSctiptMethods(this, essayBwv));
        essayBwv.loadUrl(webSiteUrl);
    }


    /**
     * 监听
     */
    private void setWebViewClient() {
        // A plain WebViewClient keeps link navigation inside this view instead of handing it to an
        // external browser.
        essayBwv.setWebViewClient(new WebViewClient());
        essayBwv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                Log.i(TAG, "newProgress=" + newProgress);
                // Progress runs from 0 to 100: a value of 45 sets the bar to 45, and 100 hides the
                // bar.
                if (newProgress < 100) {
                    mProgressBar.setProgress(newProgress);//设置加载进度
                } else {
                    mProgressBar.setVisibility(View.GONE);//加载完毕进度条消失
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // destroy releases the web view's internal resources once the activity is gone.
        if (essayBwv != null) {
            essayBwv.destroy();
        }
    }
}
