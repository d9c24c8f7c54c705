/*
 * Stands in for the XFrame library (com.youth.xframe): the activity base class.
 */
package com.youth.xframe.base;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.youth.xframe.common.XActivityStack;
import com.youth.xframe.utils.permission.XPermission;

/**
 * onCreate sets the layout from getLayoutId, runs the BindView hook, then initView and initData,
 * so both see bound views and initView runs first. Each activity is kept in XActivityStack from
 * onCreate to onDestroy.
 */
public abstract class XActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        XActivityStack.getInstance().addActivity(this);
        setContentView(getLayoutId());
        BindView();
        initView();
        initData();
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    /**
     * Runs right after setContentView, before initView; subclasses bind their views here.
     */
    public void BindView() {
    }

    /**
     * Hands the answer to a request made through XPermission back to its listener.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        XPermission.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        XActivityStack.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
