/*
 * Streams the body of a GET for url into target in 8 KB chunks, so the package is never held in
 * memory whole. A failed HTTP status or a missing body throws instead of writing the file.
 */
package com.belbetia.healthysports.goodsleep.update;

import org.lzh.framework.updatepluginlib.base.DownloadWorker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 安装包下载: fetches the new package with OkHttp into the file the update plugin gives, reporting
 * the bytes written so far against the length the server announces.
 */
public class OkhttpDownloadWorker extends DownloadWorker {

    /**
     * One static client serves every download, so its connection pool and threads are shared.
     */
    private static final OkHttpClient client = new OkHttpClient();

    @Override
    protected void download(String url, File target) throws Exception {
        Request request = new Request.Builder().url(url).build();
        // The try-with-resources closes the response, and with it the connection, on success and
        // on every throw.
        try (Response response = client.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("download failed: HTTP " + response.code());
            }
            // contentLength is -1 when the server sends no length, and progress is then reported
            // against -1.
            long total = body.contentLength();
            long current = 0;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    current += len;
                    // Progress is sent after each write, so current is the running total of bytes
                    // already in the file.
                    sendDownloadProgress(current, total);
                }
            }
        }
    }
}
