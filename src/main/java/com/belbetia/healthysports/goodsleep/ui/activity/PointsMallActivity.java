/*
 * Shows the redeemable products in a two-column grid. initData sets the title and layout manager,
 * then requests the first page of up to 30 products flagged for redemption. showDevice checks each
 * level of the response for data, removes the items with id 1 or 4, and builds the adapter over
 * what remains. Tapping an item opens its detail screen with the item and a true "id" flag.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.bean.BleDeviceData;
import com.belbetia.healthysports.goodsleep.bean.BleDeviceRoot;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity;
import com.belbetia.healthysports.goodsleep.ui.adapter.PayDeviceAdapter;
import com.belbetia.healthysports.goodsleep.utils.ToastUtils;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.widget.XLoadingDialog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 积分商城
 */
public class PointsMallActivity extends BaseTitleActivity {
    private final static String TAG = "PointsMallActivity";

    @BindView(R.id.rlv_pay_device)
    RecyclerView payDevicesRlv;

    /**
     * Stays null until data arrives and showDevice builds it; the item click listener reads items
     * back from it.
     */
    PayDeviceAdapter payDeviceAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_point_mall;
    }

    @Override
    public void initView() {


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initData() {
        titleTv.setText("积分商城");
        // The layout manager is set before the request, so the grid is ready when the adapter is
        // attached.
        payDevicesRlv.setLayoutManager(new GridLayoutManager(this, 2));
        obtainData();
    }

    private void obtainData() {
        XLoadingDialog.with(this).show();
        Map<String, Object> map = new HashMap<>();
        // Only one page is requested: page 1 with up to 30 items and is_redeem set to 1. Items
        // past the thirtieth are never shown.
        map.put("page", 1);
        map.put("pageSize", 30);
        map.put("is_redeem", 1);
        XHttp.obtain().get("https://service-a.example/applets/product_list", map,
                new HttpCallBack<BleDeviceRoot>() {
                    @Override
                    public void onSuccess(BleDeviceRoot s) {
                        XLoadingDialog.with(PointsMallActivity.this).dismiss();
                        // A null body shows a "no data" toast, while a failed request only
                        // dismisses the dialog and shows nothing.
                        if (s != null) {
                            showDevice(s);
                        } else
                            ToastUtils.show(PointsMallActivity.this, "没有数据");
                    }

                    @Override
                    public void onFailed(String msg) {
                        XLoadingDialog.with(PointsMallActivity.this).dismiss();
                    }
                });
    }

    private void showDevice(BleDeviceRoot result) {
        // Each empty level shows its own numbered message: 1 when the outer data is missing, 2
        // when the list is missing, 3 when the list is empty.
        if (result.getData() == null) {
            ToastUtils.show(PointsMallActivity.this, "没有数据1");
        } else if (result.getData().getData() == null) {
            ToastUtils.show(PointsMallActivity.this, "没有数据2");
        } else if (result.getData().getData().size() == 0) {
            ToastUtils.show(PointsMallActivity.this, "没有数据3");
        } else {
            //不显示 id 为 1 和 4 的商品
            Iterator<BleDeviceData> iterator = result.getData().getData().iterator();
            // Removing through the iterator edits the response list in place without a
            // ConcurrentModificationException. The adapter then gets the filtered list, so
            // positions skip the removed ids. Example: ids 1,2,3,4,5 leave 2,3,5, and position 1
            // is id 3.
            while (iterator.hasNext()) {
                BleDeviceData data = iterator.next();
                if (data.getId() == 1 || data.getId() == 4) {
                    iterator.remove();
                }
            }
            payDeviceAdapter = new PayDeviceAdapter(this, payDevicesRlv, result.getData().getData(), 1);
            payDevicesRlv.setAdapter(payDeviceAdapter);
            // Every call builds a new adapter and replaces any earlier one, and the listener is
            // attached to that new adapter.
            payDeviceAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Intent detailIntent = new Intent(PointsMallActivity.this, DevicesDetailsActivity.class);
                    // getItem reads from the filtered list, so the item put into the intent is the
                    // one the user tapped.
                    detailIntent.putExtra("params", payDeviceAdapter.getItem(position));
                    detailIntent.putExtra("id", true);
                    startActivity(detailIntent);
                    overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                }
            });
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
