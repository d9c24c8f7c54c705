// Stand-in for CircularMusicProgressBar's OnCircularSeekBarChangeListener (info.abdolahi; the library is not served).
package info.abdolahi;

public interface OnCircularSeekBarChangeListener {

    /** progress is 0..100; fromUser is true when a drag on the ring set it. */
    void onProgressChanged(CircularMusicProgressBar circularBar, int progress, boolean fromUser);

    void onClick(CircularMusicProgressBar circularBar);

    void onLongPress(CircularMusicProgressBar circularBar);
}
