// Stand-in for UpdatePlugin's UpdateConfig (org.lzh.framework.updatepluginlib; the library is not served):
// where the update descriptor is fetched from and how it is parsed.
package org.lzh.framework.updatepluginlib;

import org.lzh.framework.updatepluginlib.base.UpdateParser;
import org.lzh.framework.updatepluginlib.util.ActivityManager;

public class UpdateConfig {
    private String url;
    private UpdateParser updateParser;

    public static UpdateConfig createConfig() {
        // Starts following the app's activities, so a later check knows where to show its dialog.
        ActivityManager.get();
        return new UpdateConfig();
    }

    public UpdateConfig setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public UpdateConfig setUpdateParser(UpdateParser updateParser) {
        this.updateParser = updateParser;
        return this;
    }

    public UpdateParser getUpdateParser() {
        return updateParser;
    }
}
