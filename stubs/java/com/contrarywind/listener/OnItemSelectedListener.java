// Stand-in for WheelView's OnItemSelectedListener (com.contrarywind; the library is not served).
package com.contrarywind.listener;

public interface OnItemSelectedListener {

    /** Called when the wheel comes to rest on the item at index. */
    void onItemSelected(int index);
}
