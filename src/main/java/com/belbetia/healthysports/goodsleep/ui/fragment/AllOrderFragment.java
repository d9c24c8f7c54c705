/*
 * Lists the user's orders of one type and lets a row start a payment through WeChat Pay or Alipay.
 * onCreate fetches the first page of orders for payType, using the login token. The results fill a
 * PayOrderAdapter that is created on the first load and refilled on later loads. A pay action from
 * a row posts the order id and the chosen method, converts the server response into the JPay
 * request object and starts the matching payment flow. payListener reports the outcome as toasts.
 * Each request shows the loading dialog first, and both callbacks dismiss it.
 */
package com.belbetia.healthysports.goodsleep.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.app.BaseApplication;
import com.belbetia.healthysports.goodsleep.bean.WechatPayBean;
import com.belbetia.healthysports.goodsleep.bean.order.PayOrderData;
import com.belbetia.healthysports.goodsleep.bean.order.PayOrderRoot;
import com.belbetia.healthysports.goodsleep.ui.activity.WechatLoginActivity;
import com.belbetia.healthysports.goodsleep.ui.adapter.PayOrderAdapter;
import com.belbetia.healthysports.goodsleep.utils.ToastUtils;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.widget.XLoadingDialog;
import com.youth.xframe.widget.loadingview.XLoadingView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pay.dora.gz.com.pay.JPay;
import pay.dora.gz.com.pay.entity.AlipayBean;

public class AllOrderFragment extends BaseFragment {
    private static final String TAG = "AllOrderFragment";
    @BindView(R.id.rlv_pay_order)
    RecyclerView payOrderRlv;
    /**
     * Created by showAllOrder on the first successful load and null until then.
     */
    PayOrderAdapter payOrderAdapter;
    /**
     * Wraps the recycler view in initData. It shows the empty and error states and offers a retry.
     */
    XLoadingView xLoadingView;
    /**
     * Order type sent as the "type" request parameter. It is 0 unless set by the constructor or
     * restored from the saved state.
     */
    private int payType = 0;

    /**
     * This non-default constructor sets payType; after recreation it is restored from the saved state.
     */
    public AllOrderFragment(int type) {
        this.payType = type;
    }

    public AllOrderFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The default argument keeps the current value when the key is absent.
            payType = savedInstanceState.getInt("payType", payType);
        }

        // Loading starts as soon as the fragment is created.
        obtainData();
    }

    private void obtainData() {
        // Without a token no request is made: a toast is shown and the login screen opens instead.
        if (BaseApplication.TOKEN == null) {
            ToastUtils.show(getActivity(), "请先登录！");
            gotoActivity(getActivity(), WechatLoginActivity.class);
            return;
        }
        XLoadingDialog.with(getActivity()).show();
        Map<String, Object> params = new HashMap<>();
        // Only page 1 with up to 30 orders is requested; obtainData never asks for any other page.
        params.put("type",payType);
        params.put("page",1);
        params.put("pageSize",30);

        XHttp.obtain().get("https://api.orders.example/applets/order_list", BaseApplication.TOKEN,params, new HttpCallBack<PayOrderRoot>() {
            @Override
            public void onSuccess(PayOrderRoot result) {
                Log.i("", "onSuccess=" + result);
                XLoadingDialog.with(getActivity()).dismiss();
                // A null result shows a toast and the empty state. A result whose data or nested
                // list is null shows only the empty state. A non-null list, even an empty one,
                // goes to showAllOrder.
                if (result != null) {
                    if (result.getData() != null && result.getData().getData() != null) {
                        List<PayOrderData> orderData = result.getData().getData();
                        showAllOrder(orderData);
                    }else {
                        xLoadingView.showEmpty();
                    }
                } else {
                        ToastUtils.show(getActivity(), "没有数据");
                    xLoadingView.showEmpty();
                }

            }

            @Override
            public void onFailed(String error) {
                Log.e("BleDevicesActivity", "onFailed=" + error);
                XLoadingDialog.with(getActivity()).dismiss();
                xLoadingView.showError();
            }
        });
    }

    private void showAllOrder(List<PayOrderData> datas) {
        // The first load creates the adapter and registers both listeners. Later loads, such as a
        // retry, replace the contents with removeAll and then addAll, so the listeners are set
        // only once.
        if(payOrderAdapter == null){
            payOrderAdapter = new PayOrderAdapter(getActivity(), payOrderRlv, datas);
            payOrderRlv.setAdapter(payOrderAdapter);
            payOrderAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    PayOrderData detail = payOrderAdapter.getItem(position);
                    // Row taps only report status. A pay_status of 1 shows one toast and returns,
                    // 0 shows another, and any other value does nothing.
                    if (detail.getPay_status() == 1) {
                        ToastUtils.show(getActivity(), "订单已支付");
                        return;
                    }
                    if (detail.getPay_status() == 0) {
                        ToastUtils.show(getActivity(), "订单未支付");
                    }
                }
            });
            payOrderAdapter.setOnPayListener(new PayOrderAdapter.IRePayItem() {
                @Override
                public void payItem(int position, int payType) {
                    PayOrderData detail = payOrderAdapter.getItem(position);
                    startPay(detail.getOrder_id(), payType);
                }
            });
        }else {
            payOrderAdapter.removeAll();
            payOrderAdapter.addAll(datas);
        }
    }

    private void getOrderDetail(int orderId){
        XLoadingDialog.with(getActivity()).show();
        Map<String, Object> params = new HashMap<>();
        params.put("order_id",orderId);

        XHttp.obtain().get("https://api.orders.example/applets/order_detail", BaseApplication.TOKEN,params, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                XLoadingDialog.with(getActivity()).dismiss();
                Log.i(TAG, "result=" + result);

            }

            @Override
            public void onFailed(String error) {
                Log.i(TAG, "result error=" + error);
                XLoadingDialog.with(getActivity()).dismiss();
            }
        });
    }

    /**
     * A payType of 0 takes the WeChat branch and any other value takes the Alipay branch.
     */
    private void startPay(int orderId, int payType) {
        XLoadingDialog.with(getActivity()).show();
        Map<String, Object> params = new HashMap<>();
        params.put("order_ids",orderId);
        params.put("type",payType);
        params.put("origin","app");
        params.put("sys","sleepy");

        XHttp.obtain().post("https://api.orders.example/applets/initiate_pay", BaseApplication.TOKEN,params, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                XLoadingDialog.with(getActivity()).dismiss();
                Log.i(TAG, "result=" + result);
                // A response containing the text is_pay ends here with a toast, and no payment SDK
                // is started.
                if (result.contains("is_pay")) {
                    showTips("付款成功！");
                    return;
                }
                if (payType == 0) {
                    // The response is parsed into the app's WechatPayBean, and its data is copied
                    // into the JPay bean of the same simple name, hence the fully qualified type.
                    // partnerid goes to mch_id, noncestr to nonce_str and prepayid to prepay_id.
                    // The one sign fills both sign fields, and the numeric timestamp is turned
                    // into text.
                    WechatPayBean payBean = JSONObject.parseObject(result, WechatPayBean.class);
                    pay.dora.gz.com.pay.entity.WechatPayBean wechatPayBean = new pay.dora.gz.com.pay.entity.WechatPayBean();
                    wechatPayBean.setAppid(payBean.getData().getAppid());
                    wechatPayBean.setMch_id(payBean.getData().getPartnerid());
                    wechatPayBean.setNonce_str(payBean.getData().getNoncestr());
                    wechatPayBean.setPrepay_id(payBean.getData().getPrepayid());
                    wechatPayBean.setSign(payBean.getData().getSign());
                    wechatPayBean.setSignB(payBean.getData().getSign());
                    wechatPayBean.setTimestamp(payBean.getData().getTimestamp() + "");
                    wechatPayBean.setPacket(payBean.getData().getPackages());
                    JPay.getIntance(getActivity()).toWxPay(wechatPayBean, payListener);

                } else {
                    // For Alipay, the data field of the parsed AlipayBean is handed to JPay
                    // unchanged.
                    AlipayBean aliPayData = JSONObject.parseObject(result, AlipayBean.class);

                    JPay.getIntance(getActivity()).toAliPay(aliPayData.getData(), payListener);
                }
            }

            @Override
            public void onFailed(String error) {
                Log.i(TAG, "result error=" + error);
                // On failure the error is only logged and the dialog dismissed, with no toast.
                XLoadingDialog.with(getActivity()).dismiss();
            }
        });
    }

    private void showTips(String tips) {
        ToastUtils.show(getActivity(), tips);
    }


    @Override
    protected void bindView(View rootView, Bundle savedInstanceState) {
        super.bindView(rootView, savedInstanceState);

    }

    @Override
    public void initData() {
        // Sets the linear layout manager and wraps the list in the loading view. Its retry button
        // reruns obtainData, which refills the existing adapter if there is one.
        payOrderRlv.setLayoutManager(new LinearLayoutManager(getContext()));
        xLoadingView = XLoadingView.wrap(payOrderRlv);
        xLoadingView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                obtainData();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_all_order;
    }

    @Override
    public void initView() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // payType is saved under the key onCreate reads, so a fragment recreated through the
        // no-argument constructor keeps its order type.
        outState.putInt("payType", payType);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Both payment flows share this listener. Each outcome becomes a toast, with failures showing
     * the SDK's message followed by the error code. onUUPay does nothing.
     */
    JPay.JPayListener payListener = new JPay.JPayListener() {
        @Override
        public void onPaySuccess() {
            showTips("支付成功");
        }

        @Override
        public void onPayError(int error_code, String message) {
            showTips("支付失败" + message + error_code);
        }

        @Override
        public void onPayCancel() {
            showTips("支付取消");
        }

        @Override
        public void onUUPay(String serverCode, String serverMessage, String reqserial) {

        }

    };
}
