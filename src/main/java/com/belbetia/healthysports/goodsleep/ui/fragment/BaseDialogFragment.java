/*
 * Base for the app's dialog fragments, adding ButterKnife view binding tied to the view lifecycle
 * and several shared helpers. The helpers switch between fragments in an activity container, open
 * activities with a custom transition, fill a RecyclerView with heart-rate guide rows and show a
 * two-button tip dialog. bindView stores the Unbinder that onDestroyView releases.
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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.bean.HeartRateGuideBean;
import com.belbetia.healthysports.goodsleep.ui.activity.BaseActivity;
import com.belbetia.healthysports.goodsleep.ui.adapter.HeartRateGuideAdapter;
import com.youth.xframe.base.XDialogFragment;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDialogFragment extends XDialogFragment {
    protected static final String TAG = "BaseFragment";
    protected static String SPORT_DATA = "SPORT_DATA";

    protected static final String ARG_PARAM1 = "param1";
    protected static final String ARG_PARAM2 = "param2";
    protected String mParam1;
    protected String mParam2;
    protected Unbinder unbinder;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Hides from, then either adds to into container id or shows it if it is already added, and
     * returns to so the caller can track the current fragment. When from and to are the same
     * object, nothing is committed. The host activity's fragment manager is used, so getActivity()
     * must not be null.
     */
    protected Fragment switchFragment(Fragment from, Fragment to, int id) {
        if (from != to) {
            FragmentManager fm = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            // The isAdded check keeps the same fragment from being added twice.
            if (!to.isAdded()) {
                fragmentTransaction.hide(from).add(id, to);
            } else {
                fragmentTransaction.hide(from).show(to);
            }
            fragmentTransaction.commit();
        }

        return to;
    }

    protected void gotoActivity(Activity activity, Class cls) {
        Intent intent = new Intent(activity, cls);
        startActivity(intent);
        // The anim_right_in / anim_left_out transition is applied right after startActivity so it
        // governs this switch.
        activity.overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
    }

    protected void gotoActivity(Activity activity, Class cls, String params) {
        Intent intent = new Intent(activity, cls);
        // The string travels under the extra key "params".
        intent.putExtra("params", params);
        startActivity(intent);
        activity.overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
    }
    /**
     * Builds one HeartRateGuideBean per string, all sharing guideImg, e.g. three strings give
     * three rows with the same image. An empty array gives an empty adapter. The adapter is
     * returned so callers can update it.
     */
    public HeartRateGuideAdapter initGuideData(Activity mContext, RecyclerView rvAnalyse, String[] guideList, int guideImg) {
        rvAnalyse.setLayoutManager(new LinearLayoutManager(mContext));
        List<HeartRateGuideBean> planDatas = new ArrayList();
        for (String guide : guideList) {
            HeartRateGuideBean heartRateGuideBean = new HeartRateGuideBean();
            heartRateGuideBean.setReteContent(guide);
            heartRateGuideBean.setRateImg(guideImg);
            planDatas.add(heartRateGuideBean);
        }
        HeartRateGuideAdapter heartRateGuideAdapter = new HeartRateGuideAdapter(rvAnalyse, planDatas);
        rvAnalyse.setAdapter(heartRateGuideAdapter);
        return heartRateGuideAdapter;
    }
    /**
     * Builds a matchDialog-styled dialog from layout_tip_dialog. Each button calls its callback
     * before dismissing the dialog, so cb must be non-null by the time a button is tapped. The
     * callback type is BaseActivity.TipCallBack, not the interface declared below.
     */
    public void showTipDialog(Context context, String title, String tips, BaseActivity.TipCallBack cb) {
        Dialog dialog = new Dialog(context, R.style.matchDialog);
        View mView = LayoutInflater.from(context).inflate(R.layout.layout_tip_dialog, null);



        ((TextView)mView.findViewById(R.id.title)).setText(title);
        ((TextView)mView.findViewById(R.id.tips)).setText(tips);
        mView.findViewById(R.id.cancelTV).setOnClickListener(v -> {
            cb.cancle();
            dialog.dismiss();
        });
        mView.findViewById(R.id.confirmTV).setOnClickListener(v -> {
            cb.confirm();
            dialog.dismiss();
        });
        dialog.setContentView(mView);
        dialog.show();
    }
    public interface TipCallBack {
        void confirm();
        void cancle();
    }
    @Override
    protected void bindView(View rootView, Bundle savedInstanceState) {
        super.bindView(rootView, savedInstanceState);
        // The unbinder is kept so onDestroyView can clear the bound views.
        unbinder = ButterKnife.bind(this, rootView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing the bindings here drops the view references when the view is destroyed, even
        // if the fragment lives on. Nulling the field marks them as released.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onDestroyView nulls the field, so this unbinds only when that has not happened. This
        // avoids the IllegalStateException a second unbind throws.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
