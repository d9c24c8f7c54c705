/*
 * Shared base for the app's activities on top of XActivity: it hides the window title, binds
 * Butter Knife fields through the BindView hook and releases them in onDestroy. It also gives
 * subclasses helpers for starting activities with a slide animation and for a two-button tip
 * dialog that reports back through TipCallBack. Further helpers switch fragments by hiding and
 * showing them, broadcast a list of actions and show a coloured toast.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belbetia.healthysports.goodsleep.R;
import com.youth.xframe.base.XActivity;
import com.youth.xframe.widget.XToast;

import java.util.List;

public abstract class BaseActivity extends XActivity {
    protected String TAG = BaseActivity.class.getSimpleName();
    protected static final String IMAGE_FILE_NAME = "avatar_image.jpg";
    protected static final String IMAGE_DIET_FILE_NAME = "diet_image.jpg";

    protected Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this runs ahead of
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        Log.e("BaseActivity", "initView");
    }



    protected void gotoActivity(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        startActivity(intent);
        // overridePendingTransition applies to the activity just started, giving it the
        // right-in/left-out slide.
        overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
    }

    protected void gotoActivity(Class<?> cls, String params) {
        Intent intent = new Intent(this, cls);
        // The string travels under the extra key "params", and the target activity must read it
        // with the same key.
        intent.putExtra("params", params);
        startActivity(intent);
        overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
    }



    public void showTipDialog(String title,String tip, TipCallBack back) {
        Dialog dialog = new Dialog(this, R.style.matchDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_tip_dialog, null);
        ((TextView)view.findViewById(R.id.title)).setText(title);
        ((TextView)view.findViewById(R.id.tips)).setText(tip);

        // Each button calls the callback first and then dismisses, so back must not be null.
        view.findViewById(R.id.cancelTV).setOnClickListener(view1 -> {
            back.cancle();
            dialog.dismiss();

        });

        view.findViewById(R.id.confirmTV).setOnClickListener(view1 -> {
            back.confirm();
            dialog.dismiss();
        });

        dialog.setContentView(view);
        dialog.show();
    }




    /**
     * On first use, from is hidden and to is added; if to is already added it is only shown, so
     * fragments keep their state instead of being replaced. When from and to are the same, nothing
     * is committed. It returns to so the caller can keep it as the current fragment.
     */
    protected Fragment switchFragment(Fragment from, Fragment to, int contentResId) {
        if (from != to) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            if (!to.isAdded()) {
                ft.hide(from).add(contentResId, to);
            } else {
                ft.hide(from).show(to);
            }
            ft.commit();
        }
        return to;
    }

    /*发送的广播*/
    public void SendCustomBroadcast(List<String> actions) {
        // A null list sends nothing.
        if (actions == null) {
            return;
        }
        Intent intent = new Intent();
        // An Intent holds a single action, so each action is broadcast on its own pass.
        for (String action : actions) {
            intent.setAction(action);
            sendBroadcast(intent);
        }
        // An empty list still sends one broadcast that carries no action.
        if (actions.isEmpty()) {
            sendBroadcast(intent);
        }
    }

    @Override
    public void BindView() {
        // The Unbinder is kept so onDestroy can clear the bound views.
        unbinder = ButterKnife.bind(this);
    }


    protected void showTips(String tips) {
        XToast.custom(tips, null, Color.parseColor("#FFFFFF"), Color.parseColor("#9933FF"), 1000);

    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The Unbinder is null when BindView never ran, and in that case unbind is skipped.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Callback for showTipDialog: cancle runs for the cancel button and confirm for the confirm
     * button, each before the dialog closes.
     */
    public interface TipCallBack{
        void cancle();
        void confirm();
    }


}
