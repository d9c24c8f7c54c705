/*
 * Stand-in for JPay's ToastUtils, part of the payment/sign-in library whose host isn't rebuilt
 * here: shows a short toast, on the main thread when called from another one.
 */
package pay.dora.gz.com.pay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtils {

    public static void show(final Context context, final String message) {
        if (context == null) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> show(context, message));
            return;
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
