/*
 * Lists the signed-in user's saved addresses and lets the user pick one, make one the default,
 * edit it or delete it. The list is fetched from an address-list endpoint using the app-wide
 * token. initData prepares the RecyclerView and loads the list, and onRestart loads it again so
 * changes made in the add/edit screen show on return. The first successful load builds the adapter
 * and wires its listeners; later loads only replace its rows. Setting a default and deleting post
 * to one shared update endpoint with different type values, then patch the adapter's data locally
 * instead of reloading.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.app.BaseApplication;
import com.belbetia.healthysports.goodsleep.bean.AddressListBean;
import com.belbetia.healthysports.goodsleep.bean.AddressListData;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity;
import com.belbetia.healthysports.goodsleep.ui.adapter.AddressListAdapter;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.decoration.DividerDecoration;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.widget.XLoadingDialog;
import com.youth.xframe.widget.XToast;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectAddressActivity extends BaseTitleActivity {

    private static final String TAG = "SelectAddressActivity";
    @BindView(R.id.rlv_address)
    RecyclerView addressRlv;

    /**
     * Null until the first non-empty load in showAddress creates it, then reused for every later
     * load. The row callbacks below are registered on it, so they can only run once it exists.
     */
    private AddressListAdapter addressListAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_address;
    }

    @Override
    public void initView() {

    }


    @Override
    public void initData() {
        titleTv.setText("选择地址");
        addressRlv.setLayoutManager(new LinearLayoutManager(this));
        DividerDecoration lineItemDecoration = new DividerDecoration(getResources().getColor(R.color.divider), 1);
        addressRlv.addItemDecoration(lineItemDecoration);
        // Loading starts only after the layout manager and divider are in place, so a quick
        // response finds the list ready to fill.
        getAddressInfo();
    }

    @OnClick({R.id.btn_add_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add_address:
                // Adding happens in AddAddressActivity; the reload in onRestart brings the new
                // address into this list when the user comes back.
                gotoActivity(AddAddressActivity.class);
                break;
        }


    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs when the activity returns to the front, for example after adding or editing an
        // address, so the list reflects the server's current data.
        getAddressInfo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void getAddressInfo() {
        // Without a token no request is made and no dialog is shown; the list stays as it was.
        if (BaseApplication.TOKEN == null) return;

        // The dialog cannot be cancelled, so the list can't be used while loading; both callbacks
        // dismiss it.
        XLoadingDialog.with(this).setCanceled(false).setOrientation(1)
                .setBackgroundColor(getResources().getColor(R.color.white)).setMessageColor(getResources().getColor(R.color.colorPrimary)).setMessage("获取中...").show();
        XHttp.obtain().get("https://api.example/sso/address_list", BaseApplication.TOKEN, null, new HttpCallBack<AddressListBean>() {
            @Override
            public void onSuccess(AddressListBean result) {
                XLoadingDialog.with(SelectAddressActivity.this).dismiss();
                Log.i(TAG, "result=" + result);
                // A null body, null data and an empty list all give the same prompt to add an
                // address, and in each case the adapter is left untouched.
                if (result == null || result.getData() == null) {
                    showTips("请新增你的地址信息！");
                    return;
                }

                if (result.getData().size() > 0) {
                    showAddress(result.getData());
                } else {
                    showTips("请新增你的地址信息！");
                }
            }

            @Override
            public void onFailed(String error) {
                // On failure only the dialog is closed; no message is shown and the current rows
                // stay.
                Log.i(TAG, "result error=" + error);
                XLoadingDialog.with(SelectAddressActivity.this).dismiss();
            }
        });
    }


    /**
     * Only the first call builds the adapter and registers its listeners, so they are set up
     * exactly once. Each later call swaps the rows with removeAll followed by addAll, keeping the
     * same adapter and listeners.
     */
    private void showAddress(List<AddressListData> list) {
        if (addressListAdapter == null) {
            addressListAdapter = new AddressListAdapter(this, addressRlv, list);
            addressRlv.setAdapter(addressListAdapter);

            addressListAdapter.setOnItemSelectListener(new AddressListAdapter.IAddressListener() {
                @Override
                public void item(int pos) {
                    setDefaultAddress(pos);
                }

                @Override
                public void editAddress(int pos) {
                    editUpdateAddress(pos);
                }

                @Override
                public void delectAddress(int pos) {
                    // Deletion needs a confirmation; choosing cancel does nothing.
                    showTipDialog("提示", "确定删除吗", new TipCallBack() {
                        @Override
                        public void confirm() {
                            deleteAddress(pos);
                        }

                        @Override
                        public void cancle() {

                        }
                    });
                }
            });
            addressListAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, int pos) {
                    Intent intent = new Intent();
                    // The tapped row's data goes back under the key params, cast to Serializable,
                    // with result code 10, and the screen closes.
                    intent.putExtra("params", (Serializable) addressListAdapter.getItem(pos));
                    setResult(10, intent);
                    finish();
                }
            });
        } else {
            addressListAdapter.removeAll();
            addressListAdapter.addAll(list);
        }


    }

    /**
     * 编辑地址
     *
     * @param pos
     */
    private void editUpdateAddress(int pos) {
        // The row's data travels under the same params key as the pick result. Any edit shows up
        // through the reload in onRestart.
        Intent intent = new Intent(this, AddAddressActivity.class);
        intent.putExtra("params", addressListAdapter.getItem(pos));
        startActivity(intent);
        overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
    }

    /**
     * 默认地址
     *
     * @param pos
     */
    private void setDefaultAddress(final int pos) {
        // No token means no request and no dialog.
        if (BaseApplication.TOKEN == null) return;
        XLoadingDialog.with(this).setMessage("设置中...").show();
        Map<String, Object> params = new HashMap<>();
        // Type 2 is sent with the row's id; deleteAddress posts to the same endpoint with type 3.
        params.put("type", 2);
        params.put("address_id", addressListAdapter.getItem(pos).getId());
        XHttp.obtain().post("https://api.example/sso/address_update", BaseApplication.TOKEN, params, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                XLoadingDialog.with(SelectAddressActivity.this).dismiss();
                Log.i(TAG, "result=" + result);
                showTips("设置成功！");
                // The new default is marked locally rather than by fetching the list again.
                refershListStatus(pos);
            }

            @Override
            public void onFailed(String error) {
                Log.i(TAG, "result error=" + error);
                XToast.error("设置失败");
                XLoadingDialog.with(SelectAddressActivity.this).dismiss();
            }
        });
    }

    /**
     * Sets isDefault to 0 on every row, then to 1 on the row at pos, so exactly one row ends up
     * marked. Example: with three rows and pos 2, rows 0 and 1 get 0 and row 2 gets 1.
     */
    private void refershListStatus(int pos) {
        List<AddressListData> list = addressListAdapter.getDataLists();
        for (AddressListData data : list) {
            data.setIsDefault(0);
        }

        addressListAdapter.getItem(pos).setIsDefault(1);
        // Every row's flag may have changed, so the whole list is redrawn.
        addressListAdapter.notifyDataSetChanged();

    }

    /**
     * 删除地址
     *
     * @param pos
     */
    private void deleteAddress(final int pos) {
        // No token means no request and no dialog.
        if (BaseApplication.TOKEN == null) return;
        XLoadingDialog.with(this).setMessage("删除中...").show();
        Map<String, Object> params = new HashMap<>();
        params.put("type", 3);
        // Read now, while pos still points at the row the user confirmed.
        final Object addressId = addressListAdapter.getItem(pos).getId();
        params.put("address_id", addressId);
        XHttp.obtain().post("https://api.example/sso/address_update", BaseApplication.TOKEN, params, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                XLoadingDialog.with(SelectAddressActivity.this).dismiss();
                Log.i(TAG, "result=" + result);
                showTips("删除成功！");
                // The row is found again by id, since the list may have been reloaded meanwhile.
                List<AddressListData> list = addressListAdapter.getDataLists();
                for (int i = 0; i < list.size(); i++) {
                    // Only the first row with a matching id is removed; if none matches, the list
                    // is unchanged.
                    if (addressId.equals(list.get(i).getId())) {
                        addressListAdapter.remove(i);
                        break;
                    }
                }
                addressListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(String error) {
                Log.i(TAG, "result error=" + error);
                // On failure the dialog closes, no message is shown and the row stays in the list.
                XLoadingDialog.with(SelectAddressActivity.this).dismiss();

            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
