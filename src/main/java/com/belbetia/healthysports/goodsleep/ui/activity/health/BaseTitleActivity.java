/*
 * Base for screens with a title bar. In onCreate it sets the title font from an asset and makes
 * the left icon call onBack, which finishes the activity unless a subclass overrides it. It relies
 * on titleTv and leftIv already being bound by the time super.onCreate returns.
 */
package com.belbetia.healthysports.goodsleep.ui.activity.health;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.ui.activity.BaseActivity;

/**
 * @Description: BaseTitleActivity
 */
public abstract class BaseTitleActivity extends BaseActivity {

    @BindView(R.id.tv_title_txt)
    public TextView titleTv;

    @BindView(R.id.iv_title_left)
    public ImageView leftIv;

	protected static String SPORT_END = "SPORT_END";
	protected static String SPORT_START = "SPORT_START";



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//1. 获取Typeface对象
		Typeface typeface = Typeface.createFromAsset(getAssets(), "Montserrat-Medium.otf");
		//2. 给TextView设置字体
		titleTv.setTypeface(typeface);
		// Runs after the typeface setup, once leftIv is bound, so the back icon gets its listener.
		onBackClick();
	}

	public void onBackClick() {
		leftIv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBack();
			}
		});
	}

	public void onBack() {
		finish();
	}
}
