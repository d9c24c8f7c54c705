/*
 * Shows an account deletion step with a code field, a get-code button and a commit button.
 * initView sets the title, initData attaches click listeners to both buttons, and getLayoutId
 * returns activity_delete_next as the layout for this screen.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity;

public class DeleteNextActivity extends BaseTitleActivity {

    @BindView(R.id.tv_title_txt)
    public TextView titleTv;

    @BindView(R.id.iv_title_left)
    public ImageView leftIv;

    @BindView(R.id.edit_code)
    public EditText editcode;

    @BindView(R.id.btn_getcode)
    public Button btncode;

    @BindView(R.id.btn_commit)
    public Button commit;


    @Override
    public void initView() {
        setTitle("帐号注销");
    }

    @Override
    public void initData() {
        btncode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_delete_next;
    }
}
