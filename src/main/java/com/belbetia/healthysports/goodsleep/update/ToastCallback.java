package com.belbetia.healthysports.goodsleep.update;

import com.youth.xframe.widget.XToast;

import org.lzh.framework.updatepluginlib.base.CheckCallback;
import org.lzh.framework.updatepluginlib.base.DownloadCallback;
import org.lzh.framework.updatepluginlib.model.Update;

import java.io.File;

/**
 * 升级提示: shows a short toast for every step of the update check and of the package download.
 * Progress is toasted once per quarter of the package (25%, 50%, 75%), so a download does not queue
 * a toast for every chunk.
 */
public class ToastCallback implements CheckCallback, DownloadCallback {

    private int lastQuarter = 0;

    @Override
    public void hasUpdate(Update update) {
        XToast.info("发现新版本 " + update.getVersionName());
    }

    @Override
    public void noUpdate() {
        XToast.info("已是最新版本");
    }

    @Override
    public void onCheckError(Throwable t) {
        XToast.error("检查更新失败：" + t.getMessage());
    }

    @Override
    public void onUserCancel() {
        XToast.info("已取消更新");
    }

    @Override
    public void onDownloadStart() {
        lastQuarter = 0;
        XToast.info("开始下载");
    }

    @Override
    public void onDownloadProgress(long current, long total) {
        if (total <= 0) {
            return;
        }
        int quarter = (int) (current * 4 / total);
        if (quarter > lastQuarter && quarter < 4) {
            lastQuarter = quarter;
            XToast.info("下载进度 " + quarter * 25 + "%");
        }
    }

    @Override
    public void onDownloadComplete(File file) {
        XToast.success("下载完成");
    }

    @Override
    public void onDownloadError(Throwable t) {
        XToast.error("下载失败：" + t.getMessage());
    }
}
