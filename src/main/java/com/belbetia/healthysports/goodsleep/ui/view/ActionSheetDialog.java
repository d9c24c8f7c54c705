/*
 * Builds a bottom-anchored action sheet entirely from views made in code. builder() creates a root
 * column holding an item column and a cancel row, and wraps it in a full-width Dialog.
 * addSheetItem appends rows to the item column, and show() displays the result. Every other method
 * dereferences dialog or contentLayout, so calling one before builder() throws a
 * NullPointerException.
 */
package com.belbetia.healthysports.goodsleep.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belbetia.healthysports.goodsleep.R;

/**
 * Bottom sheet with one row per added item and a cancel row below them, built in code;
 * builder() must run before the other setters. Tapping a row closes the sheet and then calls its
 * listener with the row's index, counted from 0.
 */
public class ActionSheetDialog {

	private Context context;
	private Dialog dialog;
	private LinearLayout contentLayout;
	/**
	 * Counts the rows added so far. A row's index is the count before it was added, and the count
	 * decides whether a divider goes in first.
	 */
	private int itemCount = 0;

	public ActionSheetDialog(Context context) {
		this.context = context;
	}

	public ActionSheetDialog builder() {
		LinearLayout rootLayout = new LinearLayout(context);
		rootLayout.setOrientation(LinearLayout.VERTICAL);
		rootLayout.setBackgroundColor(Color.parseColor("#F2F2F2"));

		contentLayout = new LinearLayout(context);
		contentLayout.setOrientation(LinearLayout.VERTICAL);
		// Items are added to this column later, and it sits above the cancel row already placed in
		// the root, so rows added after builder() still appear above cancel.
		rootLayout.addView(contentLayout, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		// 取消
		TextView cancelTv = createRow("取消", Color.BLACK);
		// The cancel row is 48dp tall with an 8dp gap above it, which separates it from the items;
		// tapping it only dismisses the sheet.
		LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, dp(48));
		cancelParams.topMargin = dp(8);
		rootLayout.addView(cancelTv, cancelParams);
		cancelTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		// 定义Dialog布局和参数
		dialog = new Dialog(context, R.style.DialogActionSheetStyle);
		dialog.setContentView(rootLayout);

		// 设置Dialog底部显示--全宽
		Window dialogWindow = dialog.getWindow();
		// The transparent window background leaves only the views' own colours visible. Bottom
		// gravity, zero offsets and MATCH_PARENT width pin the sheet to the bottom edge across the
		// full screen width.
		dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialogWindow.setGravity(Gravity.BOTTOM | Gravity.LEFT);
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.x = 0;
		lp.y = 0;
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		dialogWindow.setAttributes(lp);
		return this;
	}

	public ActionSheetDialog setCancelable(boolean cancel) {
		dialog.setCancelable(cancel);
		return this;
	}

	public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
		dialog.setCanceledOnTouchOutside(cancel);
		return this;
	}

	public ActionSheetDialog addSheetItem(String strItem, SheetItemColor color,
										  final OnSheetItemClickListener listener) {
		// Example: three calls give indices 0, 1 and 2, with dividers only before rows 1 and 2.
		final int which = itemCount++;
		if (which > 0) {
			// 1px divider between rows
			View divider = new View(context);
			divider.setBackgroundColor(Color.parseColor("#DDDDDD"));
			contentLayout.addView(divider, new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, 1));
		}
		TextView itemTv = createRow(strItem, Color.parseColor(color.getName()));
		contentLayout.addView(itemTv, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
		itemTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The sheet is already closed when the listener runs; with a null listener the row
				// only closes the sheet.
				dialog.dismiss();
				if (listener != null) {
					listener.onClick(which);
				}
			}
		});
		return this;
	}

	public void show() {
		dialog.show();
	}

	private TextView createRow(String text, int textColor) {
		TextView textView = new TextView(context);
		textView.setText(text);
		textView.setTextColor(textColor);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		textView.setGravity(Gravity.CENTER);
		textView.setBackgroundColor(Color.WHITE);
		return textView;
	}

	private int dp(int value) {
		// Converts dp to pixels, truncating. At density 2.75, 48dp gives 132 pixels and 8dp gives
		// 22.
		return (int) (value * context.getResources().getDisplayMetrics().density);
	}

	public interface OnSheetItemClickListener {
		void onClick(int which);
	}

	public enum SheetItemColor {
		Blue("#037BFF");

		/**
		 * The colour string that addSheetItem hands to Color.parseColor for the row's text.
		 */
		private String name;

		SheetItemColor(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}
	}
}
