/*
 * An empty Fragment subclass that adds nothing to the base class.
 */
package com.belbetia.healthysports.goodsleep.ui.fragment.sport;

import androidx.fragment.app.Fragment;

public class SportRecordDetailsMapFragment extends Fragment {
}
