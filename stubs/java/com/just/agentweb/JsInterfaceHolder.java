// Stand-in for AgentWeb's JsInterfaceHolder (the library is not served): puts Java objects into the page's
// JavaScript under a name.
package com.just.agentweb;

public interface JsInterfaceHolder {

    JsInterfaceHolder addJavaObject(String name, Object object);
}
