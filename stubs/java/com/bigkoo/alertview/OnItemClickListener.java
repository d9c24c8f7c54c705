// Stand-in for AlertView's OnItemClickListener (com.bigkoo.alertview; the library is not served).
package com.bigkoo.alertview;

public interface OnItemClickListener {

    /** position is the index of the tapped entry of setOthers; o is the AlertView. */
    void onItemClick(Object o, int position);
}
