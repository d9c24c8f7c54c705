/*
 * Stand-in for Tencent IM's V2TIMUserFullInfo: the profile of the signed-in user. The IM server is
 * a host that isn't rebuilt here.
 */
package com.tencent.imsdk.v2;

public class V2TIMUserFullInfo {
    private String faceUrl;

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }
}
