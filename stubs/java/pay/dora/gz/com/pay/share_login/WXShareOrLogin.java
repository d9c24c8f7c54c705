/*
 * Stand-in for JPay's WXShareOrLogin (WeChat sign-in and share). WeChat is a host that isn't
 * rebuilt here: sign-in answers with the user the run hands in (wechatUser), else it fails; a
 * share is kept (lastShare) and reported done.
 */
package pay.dora.gz.com.pay.share_login;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import pay.dora.gz.com.pay.ToastUtils;
import pay.dora.gz.com.pay.data.WxLoginUserBean;

public class WXShareOrLogin {

    /** The WeChat account the run hands in (test or start code); null means there is none. */
    public static WxLoginUserBean wechatUser;

    /** The last share made, for a test to read; null before any. */
    public static Share lastShare;

    public static class Share {
        public final Bitmap bitmap;
        public final String url;
        public final String title;
        public final String description;
        /** true for the friends' timeline, false for a chat. */
        public final boolean timeline;

        Share(Bitmap bitmap, String url, String title, String description, boolean timeline) {
            this.bitmap = bitmap;
            this.url = url;
            this.title = title;
            this.description = description;
            this.timeline = timeline;
        }
    }

    private static WXShareOrLogin instance;
    private final Context context;
    private IWechatUser wechatUserListener;

    private WXShareOrLogin(Context context) {
        this.context = context.getApplicationContext();
    }

    public static WXShareOrLogin getInstance(Context context) {
        if (instance == null) {
            instance = new WXShareOrLogin(context);
        }
        return instance;
    }

    public boolean isInstanceWechat() {
        return wechatUser != null;
    }

    public void setOnWechatUserListener(IWechatUser listener) {
        this.wechatUserListener = listener;
    }

    /**
     * Returns false when no WeChat account is there to sign in with; otherwise the listener gets
     * the user later on the main thread.
     */
    public boolean loginToWeiXin() {
        final WxLoginUserBean user = wechatUser;
        if (user == null) {
            return false;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (wechatUserListener != null) {
                    wechatUserListener.wechatUserInfo(user);
                }
            }
        });
        return true;
    }

    public void shareUrl(Bitmap bitmap, String url, String title, String description, boolean timeline) {
        share(new Share(bitmap, url, title, description, timeline));
    }

    public void shareAppImage(Bitmap bitmap, boolean timeline) {
        share(new Share(bitmap, null, null, null, timeline));
    }

    private void share(Share share) {
        lastShare = share;
        ToastUtils.show(context, "分享成功");
    }
}
