/*
 * An empty child fragment with only the no-argument constructor, used as the left-hand page.
 */
package com.belbetia.healthysports.goodsleep.ui.fragment;

import androidx.fragment.app.Fragment;

public class SportsFragment extends Fragment {


    public SportsFragment() {
        // Required empty public constructor
    }
}
