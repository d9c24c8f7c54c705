/*
 * Stand-in for TUIKit's AudioPlayer. The chat host isn't rebuilt here and the stand-in IM carries
 * text only, so nothing ever plays.
 */
package com.tencent.qcloud.tuikit.tuichat.component;

public class AudioPlayer {
    private static final AudioPlayer instance = new AudioPlayer();

    public static AudioPlayer getInstance() {
        return instance;
    }

    /** Nothing plays, so there is nothing to stop. */
    public void stopPlay() {
    }
}
