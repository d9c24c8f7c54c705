/*
 * Binds HealthDietActivity's view fields and click handlers by resource id, in the form used by
 * Butter Knife. The constructor first lets the base binding bind the inherited fields, then looks
 * up each view required in this class and wires btn_diet and btn_food to the activity's onClick.
 * unbind reverses this: it clears the fields, detaches both listeners and then releases the base
 * bindings.
 */
package com.belbetia.healthysports.goodsleep.ui.activity.health;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;
import com.github.mikephil.charting.charts.BarChart;

public class HealthDietActivity_ViewBinding extends HealthBaseActivity_ViewBinding {
	/**
	 * Activity being bound; it is set to null on unbind, which is how a repeated unbind is
	 * detected.
	 */
	private HealthDietActivity target;

	/**
	 * Kept so unbind can remove the click listeners.
	 */
	private View btnDietView;
	private View btnFoodView;

	public HealthDietActivity_ViewBinding(final HealthDietActivity target) {
		// Looks up views from the window's decor view, so ids are found anywhere in the activity's
		// window.
		this(target, target.getWindow().getDecorView());
	}

	public HealthDietActivity_ViewBinding(final HealthDietActivity target, final View source) {
		super(target, source);
		this.target = target;

		// Each lookup throws if the id is missing or the view has another type; the quoted text
		// names the field in that error message.
		target.sportBarchart = Utils.findRequiredViewAsType(source, R.id.bc_chats_bar, "field 'sportBarchart'", BarChart.class);
		target.dietGuideRlv = Utils.findRequiredViewAsType(source, R.id.rlv_diet_guide, "field 'dietGuideRlv'", RecyclerView.class);
		target.dietRg = Utils.findRequiredViewAsType(source, R.id.rg_health_diet, "field 'dietRg'", RadioGroup.class);
		target.dietProteinRb = Utils.findRequiredViewAsType(source, R.id.rb_diet_protein, "field 'dietProteinRb'", RadioButton.class);
		target.dietFatinRb = Utils.findRequiredViewAsType(source, R.id.rb_diet_fat, "field 'dietFatinRb'", RadioButton.class);
		target.dietSugarRb = Utils.findRequiredViewAsType(source, R.id.rb_diet_sugar, "field 'dietSugarRb'", RadioButton.class);
		target.dietVitaminsRb = Utils.findRequiredViewAsType(source, R.id.rb_diet_vitamins, "field 'dietVitaminsRb'", RadioButton.class);
		target.dietWaterRb = Utils.findRequiredViewAsType(source, R.id.rb_diet_water, "field 'dietWaterRb'", RadioButton.class);
		target.dietScanIv = Utils.findRequiredViewAsType(source, R.id.iv_diet_scan, "field 'dietScanIv'", ImageView.class);
		target.nutrientLl = Utils.findRequiredViewAsType(source, R.id.ll_nutrient_content, "field 'nutrientLl'", LinearLayout.class);
		target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
		target.energyTv = Utils.findRequiredViewAsType(source, R.id.tv_energy, "field 'energyTv'", TextView.class);
		target.proteinTv = Utils.findRequiredViewAsType(source, R.id.tv_protein, "field 'proteinTv'", TextView.class);
		target.fatTv = Utils.findRequiredViewAsType(source, R.id.tv_fat, "field 'fatTv'", TextView.class);
		target.sugarTv = Utils.findRequiredViewAsType(source, R.id.tv_sugar, "field 'sugarTv'", TextView.class);
		target.vitTv = Utils.findRequiredViewAsType(source, R.id.tv_vit, "field 'vitTv'", TextView.class);
		target.awterTv = Utils.findRequiredViewAsType(source, R.id.tv_water, "field 'awterTv'", TextView.class);

		btnDietView = Utils.findRequiredView(source, R.id.btn_diet, "method 'onClick'");
		// The debouncing listener ignores clicks that come too soon after one it has just handled;
		// both buttons go to onClick, which switches on the view id.
		btnDietView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});

		btnFoodView = Utils.findRequiredView(source, R.id.btn_food, "method 'onClick'");
		btnFoodView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
	}

	@Override
	public void unbind() {
		HealthDietActivity target = this.target;
		// A second unbind throws, because the first one cleared target.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.sportBarchart = null;
		target.dietGuideRlv = null;
		target.dietRg = null;
		target.dietProteinRb = null;
		target.dietFatinRb = null;
		target.dietSugarRb = null;
		target.dietVitaminsRb = null;
		target.dietWaterRb = null;
		target.dietScanIv = null;
		target.nutrientLl = null;
		target.nameTv = null;
		target.energyTv = null;
		target.proteinTv = null;
		target.fatTv = null;
		target.sugarTv = null;
		target.vitTv = null;
		target.awterTv = null;

		// Listeners are removed before the views are dropped, so they no longer reference the
		// activity.
		btnDietView.setOnClickListener(null);
		btnDietView = null;
		btnFoodView.setOnClickListener(null);
		btnFoodView = null;

		// Base bindings are released last.
		super.unbind();
	}
}
