/*
 * Abstract question page that adds one int-returning submitAnswer to BaseFragment.
 */
package com.belbetia.healthysports.goodsleep.ui.fragment.psy;

import com.belbetia.healthysports.goodsleep.ui.fragment.BaseFragment;

public abstract class DoQuestionFragment extends BaseFragment {
    public abstract int submitAnswer();
}
