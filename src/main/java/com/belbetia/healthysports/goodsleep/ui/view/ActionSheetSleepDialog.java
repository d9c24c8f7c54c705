/*
 * Shows a bottom sheet of sleep-music categories as horizontal tabs above a four-column grid of
 * tracks. After builder(), setMusicData() fills the tabs and shows the first category; tapping a
 * tab swaps the grid for that category's tracks. Tapping a track toggles play or pause through the
 * shared music service when the track is free or already paid for, and otherwise opens
 * ActionAudioPayDialog. The context must be an Activity, since builder() and the paid-track path
 * both cast it.
 */
package com.belbetia.healthysports.goodsleep.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.app.BaseApplication;
import com.belbetia.healthysports.goodsleep.player.PlayerBean;
import com.belbetia.healthysports.goodsleep.player.PlayerData;
import com.belbetia.healthysports.goodsleep.player.PlayerList;
import com.belbetia.healthysports.goodsleep.ui.adapter.SleepMusicAdapter;
import com.belbetia.healthysports.goodsleep.ui.adapter.SleepTitleAdapter;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.widget.XToast;

import java.util.List;

public class ActionSheetSleepDialog {

	private Context context;
	private Dialog dialog;

	private Display display;

	RecyclerView titleRlv;
	RecyclerView musicRlv;
	private TextView txt_title;

	private ImageView cancel;
	SleepTitleAdapter titleAdapter;
	/**
	 * Index of the selected tab; the tab listener uses it to clear the previous selection, and it
	 * goes back to 0 when new data is loaded.
	 */
	private int tabPostion = 0;
	private List<PlayerData> mPlayerData;
	public ActionSheetSleepDialog(Context contexts) {
		this.context = contexts;
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		display = windowManager.getDefaultDisplay();
	}

	public ActionSheetSleepDialog builder() {
		// 获取Dialog布局
		View view = LayoutInflater.from(context).inflate(R.layout.toast_view_actionsheet_sleep, null);
		
		// 设置Dialog最小宽度为屏幕宽度
        view.setMinimumWidth(display.getWidth());
		
		// 获取自定义Dialog布局中的控件

		txt_title = (TextView) view.findViewById(R.id.txt_title);
		cancel = (ImageView) view.findViewById(R.id.iv_cancel);
		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				dialog.dismiss();
			}
		});
		musicRlv = view.findViewById(R.id.rlv_music);
		titleRlv = view.findViewById(R.id.rlv_title);

		musicRlv.setLayoutManager(new GridLayoutManager(context,4));
		titleRlv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

		
		// 定义Dialog布局和参数
		dialog = new Dialog(context, R.style.DialogActionSheetStyle);
		dialog.setContentView(view);

		// 设置Dialog底部显示--全屏
		Window dialogWindow = dialog.getWindow();
		Display d = ((Activity)context).getWindowManager().getDefaultDisplay();

		dialogWindow.setGravity(Gravity.BOTTOM | Gravity.LEFT);
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.x = 0; // 坐标
		lp.y = 0; // 坐标
		lp.width = d.getWidth();
		// Three quarters of the display height; e.g. 2000 px gives 1500 px.
		lp.height = d.getHeight() * 3 / 4;
		dialogWindow.setAttributes(lp);

		return this;
	}

	/**
	 * Needs builder() first and a non-empty category list, since item 0 is read directly. The
	 * first call creates the tab adapter and its listener; later calls reuse it, replace its data
	 * and reset the selection to tab 0.
	 */
	public ActionSheetSleepDialog setMusicData(PlayerBean playerBeans){
		mPlayerData = playerBeans.getData();
		List<PlayerData> playerData = mPlayerData;
		if (titleAdapter == null){
			playerData.get(0).setSelect(true);
			titleAdapter = new SleepTitleAdapter(context, titleRlv,playerData);
			titleRlv.setAdapter(titleAdapter);
			titleAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
				@Override
				public void onItemClick(View view, int position) {
					// The old tab is cleared before the tapped one is toggled, so tapping the
					// selected tab again still leaves it selected: clearing tab 0 makes it
					// unselected, then the toggle selects it again.
					titleAdapter.getItem(tabPostion).setSelect(false);
					if (titleAdapter.getItem(position).isSelect()){
						titleAdapter.getItem(position).setSelect(false);
					}else {
						titleAdapter.getItem(position).setSelect(true);
					}
					tabPostion = position;
					titleAdapter.notifyDataSetChanged();
					Log.i("dialog","tabPostion.getList()="+mPlayerData.get(tabPostion).getList());
					showMusicData(mPlayerData.get(tabPostion).getList());
				}
			});

		}else {
			tabPostion = 0;
			playerData.get(0).setSelect(true);
			titleAdapter.setDataLists(playerBeans.getData());
		}
		// Both branches open on the first category's tracks.
		List<PlayerList> albumList = playerData.get(0).getList();
		showMusicData(albumList);
		return this;
	}
	private void showMusicData(List<PlayerList> albumList){
		//获取数据在底部加载页面
		if (mPlayerData!=null){
			// A new track adapter and listener are built on each call; selection flags live on the
			// PlayerList items, so they carry over when a category is shown again.
			SleepMusicAdapter sleepMusicAdapter = new SleepMusicAdapter(context, musicRlv,albumList);
			musicRlv.setAdapter(sleepMusicAdapter);
			sleepMusicAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
				@Override
				public void onItemClick(View view, int position) {
					PlayerList sleepMusicBean = sleepMusicAdapter.getItem(position);
					if (sleepMusicAdapter.getItem(position).isSelect()) {
						sleepMusicAdapter.getItem(position).setSelect(false);
					} else {
						sleepMusicAdapter.getItem(position).setSelect(true);
					}
					sleepMusicAdapter.notifyDataSetChanged();
					// Playable when no payment is needed (need_pay 0) or it is needed and made
					// (need_pay 1, is_pay 1); e.g. need_pay 1 with is_pay 0 goes to the purchase
					// branch.
					if ((sleepMusicBean.getNeed_pay() == 1 && sleepMusicBean.getIs_pay() == 1) || sleepMusicBean.getNeed_pay()==0){
						if (sleepMusicBean.isSelect()) {
							// Playback starts on a new thread, after the grid's whole list is set
							// as the playlist, so the tapped track plays inside its category.
							new Thread(new Runnable() {
								@Override
								public void run() {
									BaseApplication.mSleepMusicService.setPlayrList(sleepMusicAdapter.getDataLists());
									BaseApplication.mSleepMusicService.playMusicToUrl(sleepMusicBean);
								}
							}).start();
						} else {
							// Tapping a selected playable track pauses the service instead of
							// stopping it.
							BaseApplication.mSleepMusicService.pause();
						}
					}else {
						// The toggle made above is undone, so a locked track never shows as
						// selected while the purchase dialog is open.
						sleepMusicBean.setSelect(false);
						sleepMusicAdapter.notifyDataSetChanged();
						XToast.warning(sleepMusicBean.getName()+"音乐属于VIP会员");
						new ActionAudioPayDialog((Activity) ActionSheetSleepDialog.this.context)
								.builder()
								.SetAudionInfo(sleepMusicBean)
								.show();
					}
				}
			});
		}
	}
	/**
	 * Writes to a view looked up in builder(), so it must come after it; the title view is made
	 * visible only when this is called.
	 */
	public ActionSheetSleepDialog setTitle(String title) {
		txt_title.setVisibility(View.VISIBLE);
		txt_title.setText(title);
		return this;
	}

	public ActionSheetSleepDialog setCancelable(boolean cancel) {
		dialog.setCancelable(cancel);
		return this;
	}

	public ActionSheetSleepDialog setCanceledOnTouchOutside(boolean cancel) {
		dialog.setCanceledOnTouchOutside(cancel);
		return this;
	}

	public void show() {
		dialog.show();
	}

	public interface OnSheetItemClickListener {
		void onClick(int which);
	}

}
