// Stand-in for UpdatePlugin's check callback type (org.lzh.framework.updatepluginlib; the library is not
// served): the outcome of UpdateBuilder.check(), reported on the main thread.
package org.lzh.framework.updatepluginlib.base;

import org.lzh.framework.updatepluginlib.model.Update;

public interface CheckCallback {

    /** A newer version exists; the update dialog is being shown. */
    void hasUpdate(Update update);

    /** The installed version is the newest. */
    void noUpdate();

    /** The descriptor could not be fetched or parsed, or there was no screen to ask on. */
    void onCheckError(Throwable t);

    /** The user closed the update dialog without updating. */
    void onUserCancel();
}
