/*
 * Shows a bottom-sheet purchase dialog for one audio item and drives its payment. Callers chain
 * builder(), then SetAudionInfo(), then show(). The pay button posts an order for the item, then
 * requests payment parameters for the method chosen in the dialog and hands them to JPay.
 * payListener reports the outcome and, on success, marks the item and sends a broadcast. The
 * payment choice and the current item are fields shared between the click handlers and the network
 * callbacks.
 */
package com.belbetia.healthysports.goodsleep.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.app.BaseApplication;
import com.belbetia.healthysports.goodsleep.bean.AlipayBean;
import com.belbetia.healthysports.goodsleep.bean.OrderBean;
import com.belbetia.healthysports.goodsleep.bean.OrderData;
import com.belbetia.healthysports.goodsleep.bean.WechatPayBean;
import com.belbetia.healthysports.goodsleep.player.PlayerList;
import com.belbetia.healthysports.goodsleep.ui.activity.WechatLoginActivity;
import com.belbetia.healthysports.goodsleep.utils.ToastUtils;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.widget.XLoadingDialog;

import java.util.HashMap;
import java.util.Map;

import pay.dora.gz.com.pay.JPay;

public class ActionAudioPayDialog {

	/**
	 * An Activity is needed because builder() reads its WindowManager and startPay() launches the
	 * login screen with a transition.
	 */
	private Activity context;
	private Dialog dialog;

	private Display display;

	private ImageView cancel, audionIcon, wechatSelectIcon,aliSelectIcon;
	private TextView audionName;
	private TextView audionPrice;
	private Button payBtn;
	private RelativeLayout wechatRl, aliPayRl;
	/**
	 * Toggled by the two payment rows; startPay() reads it when the request is sent, so the last
	 * row tapped wins.
	 */
	private boolean isWechatPay = true;
	private PlayerList mPlayerList;
	public ActionAudioPayDialog(Activity context) {
		this.context = context;
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		display = windowManager.getDefaultDisplay();
	}

	/**
	 * Must run before any other instance method: it creates the dialog and looks up every view,
	 * and those fields stay null until then.
	 */
	public ActionAudioPayDialog builder() {
		// 获取Dialog布局
		View view = LayoutInflater.from(context).inflate(R.layout.toast_view_action_audio_pay, null);
		
		// 设置Dialog最小宽度为屏幕宽度
        view.setMinimumWidth(display.getWidth());
		
		// 获取自定义Dialog布局中的控件
		cancel = (ImageView) view.findViewById(R.id.iv_cancel);
		audionIcon = (ImageView) view.findViewById(R.id.iv_commodity);
		wechatSelectIcon = (ImageView) view.findViewById(R.id.iv_wx_select);
		aliSelectIcon = (ImageView) view.findViewById(R.id.iv_ali_select);
		audionName = (TextView) view.findViewById(R.id.tv_commodity);
		audionPrice = (TextView) view.findViewById(R.id.tv_shop_price);
		wechatRl = (RelativeLayout) view.findViewById(R.id.rl_wx);
		aliPayRl = (RelativeLayout) view.findViewById(R.id.rl_ali);
		payBtn = (Button) view.findViewById(R.id.btn_buy);
		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// dialog is assigned further down in this method, but clicks can only arrive after
				// the dialog is shown, so it is set by then.
				dialog.dismiss();
			}
		});



		payBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				SubmitAudioOrder();
			}
		});

		wechatRl.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// Only the flag and the two check icons change here; nothing is sent until the pay
				// button is pressed.
				isWechatPay = true;
				wechatSelectIcon.setImageResource(R.drawable.ic_svg_select);
				aliSelectIcon.setImageResource(R.drawable.ic_svg_select_nor);

			}
		});
		aliPayRl.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				isWechatPay = false;
				wechatSelectIcon.setImageResource(R.drawable.ic_svg_select_nor);
				aliSelectIcon.setImageResource(R.drawable.ic_svg_select);

			}
		});
		// 定义Dialog布局和参数
		dialog = new Dialog(context, R.style.DialogActionSheetStyle);
		dialog.setContentView(view);

		// 设置Dialog底部显示--全屏
		Window dialogWindow = dialog.getWindow();
		Display d = context.getWindowManager().getDefaultDisplay();

		// Anchors the window at the bottom-left with zero offsets and full display width, so it
		// reads as a bottom sheet.
		dialogWindow.setGravity(Gravity.BOTTOM | Gravity.LEFT);
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.x = 0; // 坐标
		lp.y = 0; // 坐标
		lp.width = d.getWidth();
		// Three fifths of the display height, integer division; e.g. 2000 px tall gives 2000 * 3 /
		// 5 = 1200 px.
		lp.height = d.getHeight() * 3 / 5;
		dialogWindow.setAttributes(lp);

		return this;
	}

	/**
	 * Fills the views created by builder(), so it must come after it; the stored item is later
	 * used for the order id and by payListener.
	 */
	public ActionAudioPayDialog SetAudionInfo(PlayerList playerList){
		mPlayerList = playerList;
		Glide.with(context).load(playerList.getIcon_url()).into(audionIcon);
		audionName.setText(playerList.getName());
		audionPrice.setText(playerList.getMoney());
		return this;
	}

	/**
	 * Stops early with a toast when no item is set or the static TOKEN is null; otherwise it shows
	 * a loading dialog and posts the item id as an order.
	 */
	private void SubmitAudioOrder(){
		if (mPlayerList == null){
			ToastUtils.show(context,"音频信息有误。");
			return;
		}
		if (BaseApplication.TOKEN == null){
			ToastUtils.show(context, "请先登录。");
			return;
		}
		XLoadingDialog.with(context)
				.setMessage("获取订单信息中")
				.show();
		Map<String, Object> params = new HashMap<>();
		params.put("id",mPlayerList.getId());
		params.put("has_integral",0);
		XHttp.obtain()
				.post("https://api.example/app/audio_order_submit", BaseApplication.TOKEN, params, new HttpCallBack<OrderBean>() {
					@Override
					public void onSuccess(OrderBean result) {
						// The loading dialog is dismissed in both callbacks, so it never stays up
						// after the request ends.
						XLoadingDialog.with(context).dismiss();
						Log.i("","audion order result="+result);
						if (result!=null){
							// A non-null response moves straight to the payment request with its
							// order data.
							startPay(result.getData());
						}
					}

					@Override
					public void onFailed(String error) {
						Log.i("TAG", "result error=" + error);
						XLoadingDialog.with(context).dismiss();
					}
				});
	}

	public ActionAudioPayDialog setCancelable(boolean cancel) {
		dialog.setCancelable(cancel);
		return this;
	}

	public ActionAudioPayDialog setCanceledOnTouchOutside(boolean cancel) {
		dialog.setCanceledOnTouchOutside(cancel);
		return this;
	}

	public void show() {
		dialog.show();
	}

	public interface OnSheetItemClickListener {
		void onClick(int which);
	}

	/**
	 * Shared by both payment paths. Only success changes state: it calls setPlayId(1) on the
	 * current item and sends a broadcast with a fixed action.
	 */
	JPay.JPayListener payListener = new JPay.JPayListener() {
		@Override
		public void onPaySuccess() {
			ToastUtils.show(context, "支付成功");
			mPlayerList.setPlayId(1);
			Intent intent = new Intent();
			intent.setAction("com.gz.tfw.healthysports.ACTION.RESHERSH");
			context.sendBroadcast(intent);
		}

		@Override
		public void onPayError(int error_code, String message) {
			ToastUtils.show(context, "支付失败" + message + error_code);
		}

		@Override
		public void onPayCancel() {
			ToastUtils.show(context, "支付取消");
		}

		@Override
		public void onUUPay(String value1, String value2, String value3){

		}

	};

	/**
	 * Second request of the purchase: it sends the order id from the first response together with
	 * the payment type chosen in the dialog.
	 */
	private void startPay(OrderData orderData){
		XLoadingDialog.with(context)
				.setMessage("加载中……")
				.show();
		Map<String, Object> params = new HashMap<>();
		params.put("order_ids", orderData.getOrder_id());
		params.put("origin", "app");
		// 0 selects the WeChat path and 1 Alipay, matching the branch taken in onSuccess below.
		params.put("type", isWechatPay?0:1);
		params.put("sys", "sleepy");
		XHttp.obtain()
				.post("https://api.example/applets/initiate_pay", BaseApplication.TOKEN, params, new HttpCallBack<String>() {
					@Override
					public void onSuccess(String result) {
						XLoadingDialog.with(context).dismiss();
						Log.i("TAG", "payresult=" + result);
						// An empty body is ignored and the dialog stays open with no message.
						if (!TextUtils.isEmpty(result)){
							JSONObject jsonObject = JSONObject.parseObject(result);
							// A status of "error" shows the server's message; only the
							// appid/openid mismatch message clears the token and sends the user to
							// the login screen.
							if (jsonObject.getString("status").equals("error")){
								ToastUtils.show(context,jsonObject.getString("message"));
								if (jsonObject.getString("message").equals("appid和openid不匹配")){
									//清除Token，重新登录
									BaseApplication.TOKEN = null;
									ToastUtils.show(context,"请重新登录");
									Intent intent = new Intent(context, WechatLoginActivity.class);
									context.startActivity(intent);
									context.overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
								}
							} else {
								// The server's WeChat fields are copied into the JPay entity:
								// partnerid becomes mch_id, packages becomes packet, one sign
								// fills both sign fields, and the numeric timestamp becomes a
								// string by concatenation.
								if (isWechatPay){
									WechatPayBean mPayBean = JSONObject.parseObject(result, WechatPayBean.class);
									pay.dora.gz.com.pay.entity.WechatPayBean payBean = new pay.dora.gz.com.pay.entity.WechatPayBean();
									payBean.setAppid(mPayBean.getData().getAppid());
									payBean.setMch_id(mPayBean.getData().getPartnerid());
									payBean.setNonce_str(mPayBean.getData().getNoncestr());
									payBean.setPrepay_id(mPayBean.getData().getPrepayid());
									payBean.setSign(mPayBean.getData().getSign());
									payBean.setSignB(mPayBean.getData().getSign());
									payBean.setTimestamp(mPayBean.getData().getTimestamp() + "");
									payBean.setPacket(mPayBean.getData().getPackages());
									JPay.getIntance(context)
											.toWxPay(payBean, payListener);
								}else {
									AlipayBean aliPayBean = JSONObject.parseObject(result, AlipayBean.class);
									// For Alipay the response's data value is passed to JPay
									// unchanged.
									JPay.getIntance(context).toAliPay(aliPayBean.getData(), payListener);
								}
							}
						}
					}

					@Override
					public void onFailed(String error) {
						Log.i("TAG", "result error=" + error);
						XLoadingDialog.with(context).dismiss();
					}
				});

	}

}
