// Stand-in for UpdatePlugin's UpdateBuilder (org.lzh.framework.updatepluginlib; the library is not served):
// check() fetches the descriptor with OkHttp off the main thread, parses it with the config's UpdateParser
// and compares its version code with the installed one. Then, on the main thread, it either reports
// noUpdate or asks in an AlertDialog; confirming runs the DownloadWorker into the cache dir.
package org.lzh.framework.updatepluginlib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import org.lzh.framework.updatepluginlib.base.CheckCallback;
import org.lzh.framework.updatepluginlib.base.DownloadCallback;
import org.lzh.framework.updatepluginlib.base.DownloadWorker;
import org.lzh.framework.updatepluginlib.model.Update;
import org.lzh.framework.updatepluginlib.util.ActivityManager;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class UpdateBuilder {
    private static OkHttpClient sClient;

    private final UpdateConfig mConfig;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private CheckCallback mCheckCallback;
    private DownloadCallback mDownloadCallback;
    private Class<? extends DownloadWorker> mDownloadWorker;

    private UpdateBuilder(UpdateConfig config) {
        mConfig = config;
    }

    public static UpdateBuilder create(UpdateConfig config) {
        return new UpdateBuilder(config);
    }

    public UpdateBuilder setCheckCallback(CheckCallback callback) {
        mCheckCallback = callback;
        return this;
    }

    public UpdateBuilder setDownloadCallback(DownloadCallback callback) {
        mDownloadCallback = callback;
        return this;
    }

    public UpdateBuilder setDownloadWorker(Class<? extends DownloadWorker> worker) {
        mDownloadWorker = worker;
        return this;
    }

    private static synchronized OkHttpClient client() {
        if (sClient == null) {
            sClient = new OkHttpClient();
        }
        return sClient;
    }

    public void check() {
        ActivityManager.get();
        Request request;
        try {
            request = new Request.Builder().url(mConfig.getUrl()).build();
        } catch (RuntimeException e) {
            checkError(e);
            return;
        }
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                checkError(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("update check failed: HTTP " + response.code());
                    }
                    final Update update = mConfig.getUpdateParser().parse(body.string());
                    mMainHandler.post(() -> onChecked(update));
                } catch (Exception e) {
                    checkError(e);
                }
            }
        });
    }

    private void checkError(final Throwable t) {
        mMainHandler.post(() -> {
            if (mCheckCallback != null) {
                mCheckCallback.onCheckError(t);
            }
        });
    }

    private void onChecked(final Update update) {
        ActivityManager manager = ActivityManager.get();
        final Activity activity = manager.topActivity();
        Context context = activity != null ? activity : manager.getApplication();
        if (context == null) {
            checkError(new IllegalStateException("no running app to compare the version with"));
            return;
        }
        if (update == null || update.getVersionCode() <= installedVersionCode(context)) {
            if (mCheckCallback != null) {
                mCheckCallback.noUpdate();
            }
            return;
        }
        if (activity == null) {
            checkError(new IllegalStateException("no screen to show the update on"));
            return;
        }
        if (mCheckCallback != null) {
            mCheckCallback.hasUpdate(update);
        }
        String title = "发现新版本" + (update.getVersionName() != null ? " " + update.getVersionName() : "");
        // The prompt is always this built-in AlertDialog with fixed texts, whereas the library
        // lets the config supply its own notifier for it.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(update.getUpdateContent())
                .setCancelable(!update.isForced())
                .setPositiveButton("立即更新", (dialog, which) -> startDownload(activity, update));
        if (!update.isForced()) {
            builder.setNegativeButton("取消", (dialog, which) -> {
                if (mCheckCallback != null) {
                    mCheckCallback.onUserCancel();
                }
            });
        }
        builder.show();
    }

    private void startDownload(Context context, Update update) {
        File target = new File(context.getCacheDir(), "update_" + update.getVersionCode() + ".apk");
        DownloadWorker worker;
        try {
            // Without setDownloadWorker this call throws and ends in onDownloadError, whereas the
            // library falls back to a default download worker.
            worker = mDownloadWorker.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            if (mDownloadCallback != null) {
                mDownloadCallback.onDownloadError(e);
            }
            return;
        }
        worker.setUp(update.getUpdateUrl(), target, update.getMd5(), mDownloadCallback);
        new Thread(worker, "update-download").start();
    }

    @SuppressWarnings("deprecation")
    private static long installedVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? info.getLongVersionCode() : info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
