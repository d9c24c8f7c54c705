// Stand-in for AllenVersionChecker's DownloadBuilder (com.allenliu.versionchecklib.v2; the library is not
// served): executeMission shows the title and content in a dialog; on confirm it downloads the URL with
// OkHttp into the app's cache dir, optionally with a progress dialog that can cancel it, and says by toast
// how it ended.
package com.allenliu.versionchecklib.v2.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadBuilder {
    private final UIData mUiData;
    private boolean mShowDownloadingDialog = true;

    public DownloadBuilder(UIData uiData) {
        mUiData = uiData;
    }

    public DownloadBuilder setShowDownloadingDialog(boolean show) {
        mShowDownloadingDialog = show;
        return this;
    }

    /** Callable from any thread (the app calls it from a worker); the dialog shows on the main thread. */
    public void executeMission(final Context context) {
        new Handler(Looper.getMainLooper()).post(() -> new AlertDialog.Builder(context)
                .setTitle(mUiData.getTitle())
                .setMessage(mUiData.getContent())
                .setPositiveButton("确定", (dialog, which) -> download(context))
                .setNegativeButton("取消", null)
                .show());
    }

    /**
     * Keeps the downloaded file in the app's cache directory and only reports the outcome by
     * toast; unlike AllenVersionChecker, which goes on to install the downloaded APK, this stub
     * never starts an install.
     */
    private void download(final Context context) {
        final Context app = context.getApplicationContext();
        final Handler main = new Handler(Looper.getMainLooper());
        String name = Uri.parse(String.valueOf(mUiData.getDownloadUrl())).getLastPathSegment();
        final File target = new File(app.getCacheDir(), name == null || name.isEmpty() ? "update.apk" : name);
        Request request;
        try {
            request = new Request.Builder().url(mUiData.getDownloadUrl()).build();
        } catch (RuntimeException e) {
            Toast.makeText(app, "下载失败", Toast.LENGTH_SHORT).show();
            return;
        }
        final Call call = new OkHttpClient().newCall(request);

        final ProgressBar bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        bar.setMax(100);
        final TextView percent = new TextView(context);
        final AlertDialog progressDialog;
        if (mShowDownloadingDialog) {
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
            layout.setPadding(pad, pad, pad, pad);
            layout.addView(bar);
            layout.addView(percent);
            progressDialog = new AlertDialog.Builder(context)
                    .setTitle("正在下载")
                    .setView(layout)
                    .setNegativeButton("取消", (dialog, which) -> call.cancel())
                    .setCancelable(false)
                    .show();
        } else {
            progressDialog = null;
        }

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                finish(false);
            }

            @Override
            public void onResponse(Call c, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    long total = body.contentLength();
                    long done = 0;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            if (total > 0) {
                                final int p = (int) (done * 100 / total);
                                main.post(() -> {
                                    bar.setProgress(p);
                                    percent.setText(p + "%");
                                });
                            }
                        }
                    }
                    finish(true);
                } catch (IOException e) {
                    target.delete();
                    finish(false);
                }
            }

            private void finish(final boolean ok) {
                main.post(() -> {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    if (!call.isCanceled()) {
                        Toast.makeText(app, ok ? "下载完成" : "下载失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }
}
