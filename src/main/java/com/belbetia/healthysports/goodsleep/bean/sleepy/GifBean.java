/*
 * Holds one int gif value behind a getter and setter, and does not extend BaseBean.
 */
package com.belbetia.healthysports.goodsleep.bean.sleepy;

public class GifBean {
    private int gif;

    public int getGif() {
        return gif;
    }

    public void setGif(int gif) {
        this.gif = gif;
    }
}
