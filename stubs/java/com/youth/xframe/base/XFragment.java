/*
 * Stands in for the XFrame library (com.youth.xframe): the fragment base class.
 */
package com.youth.xframe.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * onCreateView inflates getLayoutId and passes the view to the bindView hook. initView and then
 * initData run in onActivityCreated, once the view exists and the host activity has finished
 * onCreate; they run again whenever the view is created again.
 */
public abstract class XFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        bindView(view, savedInstanceState);
        return view;
    }

    /**
     * Runs with the freshly inflated view, before initView; subclasses bind their views here.
     */
    protected void bindView(View view, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();
}
