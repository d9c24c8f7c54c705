package com.belbetia.healthysports.goodsleep.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 生成腾讯云 IM 登录用的 UserSig (test use only: the key sits in the app).
 * The signature is an HMAC-SHA256 of the user id, app id, time and expiry, keyed by SECRETKEY and
 * sent as Base64 together with those fields.
 */
public class GenerateTestUserSig {

    /**
     * Same app id as TUILogin.init in BaseApplication.
     */
    private static final int SDKAPPID = 0;

    /**
     * Validity in seconds: 7 days.
     */
    private static final int EXPIRETIME = 604800;

    private static final String SECRETKEY = "YOUR_SECRETKEY";

    public static String genTestUserSig(String userId) {
        long currTime = System.currentTimeMillis() / 1000;
        String content = "TLS.identifier:" + userId + "\n"
                + "TLS.sdkappid:" + SDKAPPID + "\n"
                + "TLS.time:" + currTime + "\n"
                + "TLS.expire:" + EXPIRETIME + "\n";
        String sig;
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(SECRETKEY.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            sig = Base64.encodeToString(mac.doFinal(content.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
        String json = "{\"TLS.ver\":\"2.0\",\"TLS.identifier\":\"" + userId + "\",\"TLS.sdkappid\":" + SDKAPPID
                + ",\"TLS.expire\":" + EXPIRETIME + ",\"TLS.time\":" + currTime + ",\"TLS.sig\":\"" + sig + "\"}";
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
