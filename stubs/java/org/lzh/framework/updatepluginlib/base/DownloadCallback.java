// Stand-in for UpdatePlugin's download callback type (org.lzh.framework.updatepluginlib; the library is not
// served): progress of the DownloadWorker, reported on the main thread.
package org.lzh.framework.updatepluginlib.base;

import java.io.File;

public interface DownloadCallback {

    void onDownloadStart();

    /** total is -1 when the server does not say the length. */
    void onDownloadProgress(long current, long total);

    void onDownloadComplete(File file);

    void onDownloadError(Throwable t);
}
