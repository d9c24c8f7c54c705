// Stand-in for UpdatePlugin's DownloadWorker (org.lzh.framework.updatepluginlib; the library is not served):
// the app's subclass fetches the new package into the given file on a worker thread; this base reports
// start, progress, result (after checking the MD5 when one is given) to the DownloadCallback on the main
// thread.
package org.lzh.framework.updatepluginlib.base;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

public abstract class DownloadWorker implements Runnable {
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private String mUrl;
    private File mTarget;
    private String mMd5;
    private DownloadCallback mCallback;

    /** Set by UpdateBuilder before the worker is run. */
    public final void setUp(String url, File target, String md5, DownloadCallback callback) {
        mUrl = url;
        mTarget = target;
        mMd5 = md5;
        mCallback = callback;
    }

    /** Downloads url into target, calling sendDownloadProgress as bytes arrive. Runs off the main thread. */
    protected abstract void download(String url, File target) throws Exception;

    protected final void sendDownloadProgress(final long current, final long total) {
        mMainHandler.post(() -> {
            if (mCallback != null) {
                mCallback.onDownloadProgress(current, total);
            }
        });
    }

    @Override
    public final void run() {
        mMainHandler.post(() -> {
            if (mCallback != null) {
                mCallback.onDownloadStart();
            }
        });
        try {
            download(mUrl, mTarget);
            if (mMd5 != null && !mMd5.isEmpty() && !mMd5.equalsIgnoreCase(md5Of(mTarget))) {
                throw new IOException("MD5 of the downloaded file does not match");
            }
            mMainHandler.post(() -> {
                if (mCallback != null) {
                    mCallback.onDownloadComplete(mTarget);
                }
            });
        } catch (final Exception e) {
            mTarget.delete();
            mMainHandler.post(() -> {
                if (mCallback != null) {
                    mCallback.onDownloadError(e);
                }
            });
        }
    }

    private static String md5Of(File file) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                digest.update(buffer, 0, n);
            }
        }
        return String.format("%032x", new BigInteger(1, digest.digest()));
    }
}
