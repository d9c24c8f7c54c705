/*
 * Stand-in for JPay's payment entry (WeChat Pay and Alipay). The payment apps and services are a
 * host that isn't rebuilt here, so every payment answers unpaid; only a test may hand in a PayApp
 * that pays.
 */
package pay.dora.gz.com.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import pay.dora.gz.com.pay.entity.WechatPayBean;

public class JPay {

    /**
     * The payment app the stand-in asks to pay an order. None is installed, so by default nothing
     * is paid. Test code alone may put one here that pays.
     */
    public static PayApp payApp = new PayApp() {
        @Override
        public boolean pay(String channel, String order) {
            return false;
        }
    };

    public interface PayApp {
        /**
         * @param channel "wechat" or "alipay"
         * @param order   the WeChat prepay id or the Alipay order string
         * @return true only when the order was paid
         */
        boolean pay(String channel, String order);
    }

    public interface JPayListener {
        void onPaySuccess();

        void onPayError(int error_code, String message);

        void onPayCancel();

        void onUUPay(String dataOrg, String sign, String mode);
    }

    private static JPay instance;

    public static JPay getIntance(Activity activity) {
        if (instance == null) {
            instance = new JPay();
        }
        return instance;
    }

    public void toWxPay(WechatPayBean payBean, JPayListener listener) {
        answer("wechat", payBean == null ? null : payBean.getPrepay_id(), listener);
    }

    public void toAliPay(String orderInfo, JPayListener listener) {
        answer("alipay", orderInfo, listener);
    }

    /**
     * The pay app answers later on the main thread, as a real one does after the user leaves it.
     * Anything but a payment counts as the user backing out unpaid.
     */
    private void answer(final String channel, final String order, final JPayListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                boolean paid = payApp != null && payApp.pay(channel, order);
                if (listener == null) {
                    return;
                }
                if (paid) {
                    listener.onPaySuccess();
                } else {
                    listener.onPayCancel();
                }
            }
        });
    }
}
