/*
 * Lets web page script start a payment, share a link with an image, and stop the music, all
 * through a WebView bridge. payByWx stops playback, posts an order request and passes the parsed
 * reply to the JPay wallet call that isWxPay selects. It then blocks until payListener pushes a
 * result into a shared one-slot queue or the wait runs out. The page receives "success" or "error"
 * as the return value. toShare downloads a bitmap with getBitmap and hands it to the share helper.
 */
package com.belbetia.healthysports.goodsleep.ui.js;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.webkit.JavascriptInterface;

import cn.hutool.http.HttpRequest;

import com.alibaba.fastjson.JSONObject;
import com.belbetia.healthysports.goodsleep.MainActivity;
import com.belbetia.healthysports.goodsleep.app.BaseApplication;
import com.belbetia.healthysports.goodsleep.bean.AlipayBean;
import com.belbetia.healthysports.goodsleep.bean.WechatPayData;
import com.belbetia.healthysports.goodsleep.utils.ToastUtils;
import com.google.gson.Gson;
import com.just.agentweb.AgentWeb;
import com.youth.xframe.widget.XLoadingDialog;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

import pay.dora.gz.com.pay.JPay;
import pay.dora.gz.com.pay.entity.WechatPayBean;
import pay.dora.gz.com.pay.share_login.WXShareOrLogin;

/**
 * java 与 js 交互接口
 */
public class AndroidInterface {
    private AgentWeb agentWeb;
    private Activity context;

    /**
     * The queue is static, so all instances share it. With capacity one, offer drops any further
     * result while one is still waiting to be taken.
     */
    private static ArrayBlockingQueue<String> arrayBlockingQueue = new ArrayBlockingQueue<String>(1);
    private String payFail = "error";
    private String paySuccess = "success";

    public AndroidInterface(AgentWeb agent, Activity context) {
        this.agentWeb = agent;
        this.context = context;
    }


    @JavascriptInterface
    public String callAndroid() {

        // The order number and token are fixed, and the call always uses the isWxPay branch.
        return payByWx("1465324140838916096", "YOUR_AUTH_TOKEN", true);
    }

    private void addPayResult(String result) {
        arrayBlockingQueue.offer(result);
    }

    @JavascriptInterface
    public String payByWx(String orderNumbers, String token, boolean isWxPay) {
        // Playback is stopped before the order request is sent.
        stopPlay();
        Map<String, Object> params = new HashMap<>();
        params.put("payType", 1);
        params.put("orderNumbers", orderNumbers);

        String url = "https://store.shop.example/api/p/order/createOrder";

        // The request body is the params map as JSON, for example
        // {"payType":1,"orderNumbers":"…"}, and the raw reply body is what the branches below
        // parse.
        String json = HttpRequest.post(url).header("Authorization", token).body(new Gson().toJson(params)).execute().body();
        XLoadingDialog.with(context).dismiss();
        if (json != null && json.length() != 0) {
            if (isWxPay) {
                WechatPayData wechatPayData = JSONObject.parseObject(json, WechatPayData.class);

                WechatPayBean payInfo = new WechatPayBean();

                payInfo.setAppid(wechatPayData.getAppid());
                payInfo.setMch_id(wechatPayData.getPartnerid());
                payInfo.setNonce_str(wechatPayData.getNoncestr());
                payInfo.setPrepay_id(wechatPayData.getPrepayid());
                payInfo.setSign(wechatPayData.getSign());
                // Both signature fields take the same value from the reply.
                payInfo.setSignB(wechatPayData.getSign());
                payInfo.setTimestamp(wechatPayData.getTimestamp() + "");
                payInfo.setPacket(wechatPayData.getPackages());

                JPay.getIntance(context).toWxPay(payInfo, payListener);
            } else {
                AlipayBean bean = JSONObject.parseObject(json, AlipayBean.class);
                JPay.getIntance(context).toAliPay(bean.getData(), payListener);
            }
        } else {
            ToastUtils.show(context, "\u652f\u4ed8\u5931\u8d25");
        }

        // 阻塞等待支付回调结果，最多 180 秒
        try {
            // A timeout makes poll return null, and that maps to payFail below.
            String result = arrayBlockingQueue.poll(180, TimeUnit.SECONDS);
            if (result != null && !result.equals("")) {
                return result;
            } else {
                return payFail;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return payFail;
        }
    }

    @JavascriptInterface
    public String toShare(String jsonTitle,String jsonContent){
        try {
            Bitmap bitmap = null;

            // jsonTitle is used as the image URL, and a failed download leaves bitmap null instead
            // of throwing.
            bitmap = getBitmap(jsonTitle);

            WXShareOrLogin.getInstance(context).shareUrl(bitmap, "https://store.shop.example/web/appupdate/app.apk", jsonContent,"\u793a\u4f8b\u5546\u57ce\u4f18\u60e0\u591a\u591a\u5feb\u6765\u62a2\u8d2d\u5427", false);
            return "\u5206\u4eab\u6210\u529f";
        } catch (Exception e) {
            return "\u5206\u4eab\u5931\u8d25";
        }
    }

    /**
     * Returns null on any failure. A non-HTTP URL makes the cast fail, and the catch turns that
     * into null as well.
     */
    public Bitmap getBitmap(String path) {
        Bitmap bitmap = null;
        try {
            URL url = new URL(path);
            URLConnection conn = url.openConnection();
            int nContentLen = ((HttpURLConnection) conn).getContentLength();
            conn.connect();

            InputStream is = conn.getInputStream();
            // A positive content length sets the buffer size; otherwise the default size is used.
            BufferedInputStream bis = nContentLen > 0 ? new BufferedInputStream(is, nContentLen) : new BufferedInputStream(is);
            bitmap = BitmapFactory.decodeStream(bis);
            bis.close();
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Each callback except onUUPay offers a result that ends the wait in payByWx.
     */
    JPay.JPayListener payListener = new JPay.JPayListener() {
        @Override
        public void onPaySuccess() {
            ToastUtils.show(context, "\u652f\u4ed8\u6210\u529f");
            addPayResult(paySuccess);
        }

        @Override
        public void onPayError(int error_code, String message) {
            addPayResult(payFail);
            ToastUtils.show(context, "\u652f\u4ed8\u5931\u8d25" + message + error_code);
        }

        @Override
        public void onPayCancel() {
            addPayResult(payFail);
            ToastUtils.show(context, "\u652f\u4ed8\u53d6\u6d88");
        }

        @Override
        public void onUUPay(String s, String s1, String s2) {

        }
    };

    /**
     * This requires context to be a MainActivity. The home item is re-clicked with the stored
     * position and count only when BaseApplication holds an adapter.
     */
    @JavascriptInterface
    public void stopPlay() {

        ((MainActivity) context).getMusicService().stop();
        if (BaseApplication.sleepAidAdapter != null) {
            BaseApplication.sleepAidFragment.clickHomeItem(BaseApplication.sleepAidAdapter, BaseApplication.poss, true, BaseApplication.num);
            BaseApplication.sleepAidFragment.initData();
        }
    }
}
