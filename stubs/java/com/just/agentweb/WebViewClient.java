// Stand-in for AgentWeb's com.just.agentweb.WebViewClient (the library is not served): the page client type
// AgentWeb's builder takes; it is a plain android.webkit.WebViewClient.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
