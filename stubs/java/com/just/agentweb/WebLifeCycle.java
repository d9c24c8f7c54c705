// Stand-in for AgentWeb's WebLifeCycle (the library is not served): passes the host's lifecycle to the WebView.
package com.just.agentweb;

public interface WebLifeCycle {

    void onResume();

    void onPause();

    void onDestroy();
}
