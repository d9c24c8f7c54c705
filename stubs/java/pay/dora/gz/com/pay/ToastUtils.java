/*
 * Stand-in for JPay's ToastUtils, part of the payment/sign-in library whose host isn't rebuilt
 * here: shows a short toast.
 */
package pay.dora.gz.com.pay;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void show(Context context, String message) {
        if (context == null) {
            return;
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
