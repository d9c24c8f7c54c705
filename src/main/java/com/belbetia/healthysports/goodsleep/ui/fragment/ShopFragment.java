/*
 * Embeds a web shop page in an AgentWeb view placed inside the layout's main container, loading a
 * URL that carries the current user's id. The same AgentWeb instance is stored in two
 * BaseApplication static fields and removed from them in onDestroyView. Pause, resume and destroy
 * are forwarded to AgentWeb's lifecycle. The back key is caught on both the WebView and the
 * fragment's root view. A floating button switches the host activity's radio tab, and
 * AndroidInterface is exposed to page scripts under the name "android".
 */
package com.belbetia.healthysports.goodsleep.ui.fragment;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.belbetia.healthysports.goodsleep.MainActivity;
import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.app.BaseApplication;
import com.belbetia.healthysports.goodsleep.ui.js.AndroidInterface;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.NestedScrollAgentWebView;
import com.just.agentweb.WebViewClient;

public class ShopFragment extends BaseFragment {
    private AgentWeb mAgentWeb;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop;
    }

    private FloatingActionButton floatingButton;
    private RelativeLayout main;

    @Override
    public void initView() {
        // The WebView is inserted at index 0 of main. Children are drawn in order, so views
        // declared later in main, such as the floating button, draw over it.
        NestedScrollAgentWebView nestedScrollAgentWebView = new NestedScrollAgentWebView(getContext());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        floatingButton = getView().findViewById(R.id.floatingButton);
        main = getView().findViewById(R.id.main);
        // The URL is built from BaseApplication.mPersonalData.getId(), so mPersonalData must be
        // non-null when initView runs.
        mAgentWeb = AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent(main, 0, layoutParams)//传入AgentWeb的父控件。如果父控件为 RelativeLayout ， 那么第二参数需要传入 RelativeLayout.LayoutParams ,第一个参数和第二个参数应该对应。
                .useDefaultIndicator()// 使用默认进度条
                .setWebView(nestedScrollAgentWebView)//传入自定义的WebView
                .setWebViewClient(mWebViewClient)
                .createAgentWeb()//创建AgentWeb。
                .ready()
                .go("https://store.shop.example/web/app?username=" + BaseApplication.mPersonalData.getId());//WebView载入该url地址的页面并显示。
        // The cache is cleared after go() has already started loading the page.
        mAgentWeb.clearWebCache();
        // The same instance is published globally under two names, and those references are
        // cleared in onDestroyView.
        BaseApplication.agentWeb = mAgentWeb;
        BaseApplication.shopagentWeb = mAgentWeb;

        mAgentWeb.getWebCreator().getWebView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up of BACK is consumed and handed to AgentWeb. The key-down returns
                // false and passes through.
                if ((event.getAction() == KeyEvent.ACTION_UP) && keyCode == KeyEvent.KEYCODE_BACK) {
                    mAgentWeb.handleKeyEvent(keyCode, event);
                    return true;
                }
                return false;
            }
        });
        floatingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) getActivity()).mRadioGroup.check(R.id.radio_consult);
            }
        });
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", new AndroidInterface(mAgentWeb, getActivity()));

    }


    @Override
    public void initData() {

    }

    @Override
    public void onPause() {
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        mAgentWeb.clearWebCache();
        mAgentWeb.getWebLifeCycle().onDestroy();
        // Each static is nulled only if it still holds this instance, so an instance stored there
        // by other code is kept.
        if (BaseApplication.agentWeb == mAgentWeb) {
            BaseApplication.agentWeb = null;
        }
        if (BaseApplication.shopagentWeb == mAgentWeb) {
            BaseApplication.shopagentWeb = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        // getFocus runs on every resume and sets a fresh key listener on the root view each time.
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
        getFocus();

    }

    @Override
    public void onStart() {
        super.onStart();

    }


    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView webView, String str, Bitmap favicon) {
            Log.d("aaaa", "mWebViewClient 路径：" + str);
        }

    };


    /**
     * Makes the root view focusable and focused so it receives BACK; on key-up it calls
     * mAgentWeb.back(). Any exception, such as getView() returning null, is swallowed.
     */
    public void getFocus() {
        try {
            //通过类似下面的方法即可实现拦截
            getView().setFocusableInTouchMode(true);
            getView().requestFocus();
            getView().setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if ((event.getAction() == KeyEvent.ACTION_UP) && keyCode == KeyEvent.KEYCODE_BACK) {
                        mAgentWeb.back();
                        return true;
                    }
                    return false;
                }
            });
        } catch (Exception e) {
        }
    }
}
