package com.belbetia.healthysports.goodsleep.ui.view;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The list that PullToRefreshLayout holds: a RecyclerView whose top edge the layout watches to
 * start a pull.
 */
public class PullToRefreshRecyclerView extends RecyclerView {

    public PullToRefreshRecyclerView(Context context) {
        super(context);
    }
}
