/*
 * Shared base for the app's fragments, built on XFragment. It binds ButterKnife views right after
 * the framework's bindView, keeps the Unbinder, and releases it in onDestroy. It also offers
 * helpers used by subclasses: switching child fragments by hide/show, starting activities with a
 * right-in/left-out slide, filling a RecyclerView with guide rows, and a two-button tip dialog.
 */
package com.belbetia.healthysports.goodsleep.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.bean.HeartRateGuideBean;
import com.belbetia.healthysports.goodsleep.ui.activity.BaseActivity;
import com.belbetia.healthysports.goodsleep.ui.adapter.HeartRateGuideAdapter;
import com.youth.xframe.base.XFragment;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFragment extends XFragment {
    protected Unbinder unbinder;
    protected static final String ARG_PARAM1 = "param1";
    protected static final String ARG_PARAM2 = "param2";
    protected static final String TAG = "BaseFragment";

    protected static String SPORT_DATA = "SPORT_DATA";


    protected String mParam1;
    protected String mParam2;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
    /**
     * Works in this fragment's child manager and hides rather than replaces, so the hidden
     * fragment keeps its state. When from and to are the same instance, nothing is committed. The
     * return value is always to, so a caller can store it as the new current fragment. Example:
     * the first switch A→B adds B into contentId; switching back B→A only shows A, because A is
     * already added.
     */
    protected Fragment switchFragment( Fragment from, Fragment to, int contentId) {
        if (from != to) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            if (!to.isAdded()) { // 先判断是否被add过
                transaction.hide(from).add(contentId, to); // 隐藏当前的fragment，add下一个到本fragment中
            } else {
                transaction.hide(from).show(to); // 隐藏当前的fragment，显示下一个
            }
            transaction.commit();
        }
        return to;
    }

    /**
     * The activity is started from the fragment, and the slide is then applied on the given
     * activity; overridePendingTransition takes effect only after startActivity.
     */
    protected void gotoActivity(Activity activity, Class activityClass) {
        Intent intent = new Intent(activity, activityClass);
        startActivity(intent);
        activity.overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
    }

    /**
     * Same as above, plus the string under the extra key "params", the key the other screens here
     * also read.
     */
    protected void gotoActivity(Activity activity, Class activityClass,String paramas) {
        Intent intent = new Intent(activity, activityClass);
        intent.putExtra("params",paramas);
        startActivity(intent);
        activity.overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
    }

    /**
     * Sets a vertical LinearLayoutManager and builds one HeartRateGuideBean per string, in array
     * order, each with the same rateImg. The new adapter is attached and returned. Example: three
     * strings give three rows sharing one icon; an empty array gives an empty list.
     */
    public HeartRateGuideAdapter initGuideData(Activity activity, RecyclerView recyclerView, String[]strings,int rateImg){
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        List<HeartRateGuideBean> heartRateGuideBeans = new ArrayList<>();
        for (String str:strings
             ) {
            HeartRateGuideBean h = new HeartRateGuideBean();
            h.setReteContent(str);
            h.setRateImg(rateImg);
            heartRateGuideBeans.add(h);
        }
        HeartRateGuideAdapter guideAdapter = new HeartRateGuideAdapter(recyclerView,heartRateGuideBeans);
        recyclerView.setAdapter(guideAdapter);
        return guideAdapter;
    }

    @Override
    protected void bindView(View view, Bundle savedInstanceState) {
        super.bindView(view, savedInstanceState);
        // The Unbinder is kept so that onDestroy can release the views bound here.
        unbinder = ButterKnife.bind(this, view);
    }

    /**
     * Each button calls its callback first and then dismisses the dialog. The parameter type is
     * BaseActivity.TipCallBack, not the TipCallBack interface nested below.
     */
    public void showTipDialog(Context activity, String title, String tip, BaseActivity.TipCallBack tipCallBack) {
        Dialog dialog = new Dialog(activity, R.style.matchDialog);
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_tip_dialog, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.title);
        TextView tvTip = (TextView) view.findViewById(R.id.tips);
        tvTitle.setText(title);
        tvTip.setText(tip);
        view.findViewById(R.id.cancelTV).setOnClickListener(v->{
            tipCallBack.cancle();
            dialog.dismiss();
        });
        view.findViewById(R.id.confirmTV).setOnClickListener(v->{
            tipCallBack.confirm();
            dialog.dismiss();
        });
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * 回调
     */
    public interface TipCallBack {
        void confirm();

        void cancle();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder is still null if bindView never ran, so the check skips unbinding in that case.
        if (unbinder!=null)unbinder.unbind();
    }
}
