/*
 * Runs a three-step region picker in a dialog: startCity() fetches the top-level list over HTTP,
 * the RecyclerView shows it, and tapping an entry records its id and name, then fetches that
 * entry's children one level down. Choosing a level-3 entry passes the province, city and district
 * ids and the joined names to the registered ICityInterface, then closes the dialog. Selections
 * live in instance fields, so they last only as long as the instance that with() hands out.
 */
package com.belbetia.healthysports.goodsleep.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.app.BaseApplication;
import com.belbetia.healthysports.goodsleep.bean.AddressBean;
import com.belbetia.healthysports.goodsleep.bean.AddressData;
import com.belbetia.healthysports.goodsleep.ui.adapter.AddressAdapter;
import com.belbetia.healthysports.goodsleep.utils.ToastUtils;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shared single instance per screen: with() returns the open dialog of that screen, and dismiss()
 * clears it so the next with() builds a fresh one with empty selections.
 */
public class XAddressDialog extends Dialog implements View.OnClickListener {
    /**
     * Collects the names of the tapped entries in order with no separator, so picks "A" then "B"
     * read "AB" in the header and in the listener's address.
     */
    StringBuilder builder = new StringBuilder();
    private Activity mContext;
    private TextView addressTv;
    private RecyclerView addressRlv;
    private ImageView closeIv;
    private static XAddressDialog dialog;
    private AddressAdapter mAddressAdapter;
    /**
     * Province, city and district ids stay 0 until an entry of that level is tapped.
     */
    private int privince = 0;
    private int city = 0;
    private int district = 0;
    private ICityInterface mICityInterface;

    public XAddressDialog(Activity context) {
        super(context, R.style.user_dialog);
        super.setContentView(R.layout.x_address_dialog);
        this.mContext = context;
        addressRlv = (RecyclerView) super.findViewById(R.id.rlv_address);
        closeIv = (ImageView) super.findViewById(R.id.iv_close);
        addressTv = (TextView) super.findViewById(R.id.tv_address);
        closeIv.setOnClickListener(this);
        addressRlv.setLayoutManager(new LinearLayoutManager(context));
        Display d = context.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        // Integer maths multiplies first, so a 1080-pixel-wide display gives 1080 * 4 / 5 = 864
        // pixels.
        p.width = d.getWidth() * 4 / 5; //宽度设置为屏幕的4/5
        getWindow().setAttributes(p);
    }

    public void startCity() {
        // Parent id 0 with level 1 requests the top level, which starts the chain of fetches.
        getCityInfo(0,1);
    }

    /**
     * Asks for the entries at the given level whose parent is id, sending the token from
     * BaseApplication. A null body or null data leaves the current list unchanged with no message,
     * and a failure only shows a toast.
     */
    private void getCityInfo(int id,int level){
        Map<String,Object> map = new HashMap<>();
        map.put("parent_id",id);
        map.put("level",level);
        XHttp.obtain().get("https://region.example/api/region_list", BaseApplication.TOKEN, map, new HttpCallBack<AddressBean>() {
            @Override
            public void onSuccess(AddressBean cityBean) {
                if (cityBean!=null){
                    if (cityBean.getData()!=null){
                        showAddress(cityBean.getData());
                    }
                }
            }

            @Override
            public void onFailed(String error) {
                ToastUtils.show(mContext,"请求出错");
            }
        });
    }

    /**
     * The first call builds the adapter and attaches the tap listener once. Later calls swap the
     * rows inside that same adapter, so the listener and its use of the shared fields carry over
     * to every level.
     */
    private void showAddress(List<AddressData> addressData) {
        if (mAddressAdapter == null) {
            mAddressAdapter = new AddressAdapter(mContext, addressRlv, addressData);
            addressRlv.setAdapter(mAddressAdapter);
            mAddressAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int pos) {
                    AddressData data = mAddressAdapter.getItem(pos);
                    // Entries of level 4 or above only close the dialog and add nothing to the
                    // selection.
                    if (data.getLevel()<4){
                        builder.append(data.getName());
                        if (data.getLevel()==1){
                            privince = data.getId();
                        }else if (data.getLevel()==2){
                            city = data.getId();
                        }else if (data.getLevel()==3){
                            district = data.getId();
                            if (mICityInterface!=null){
                                // Called only when a listener is set; it receives the ids gathered
                                // from earlier taps plus the full name string.
                                mICityInterface.cityinfo(privince,city,district,builder.toString());
                            }
                            dismiss();
                        }
                        // Fetches the children of the tapped entry one level deeper, e.g. a
                        // level-2 city with id 12 requests parent_id 12 at level 3.
                        getCityInfo(data.getId(),data.getLevel()+1);
                    }else {
                        dismiss();
                    }
                }
            });
        } else {
            mAddressAdapter.removeAll();
            mAddressAdapter.addAll(addressData);
        }
        // Refreshed after each list load, so the header shows every name chosen so far.
        addressTv.setText(builder.toString());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    public static XAddressDialog with(Activity context) {
        // One left behind by a screen that closed without dismissing it belongs to that screen.
        if (dialog == null || dialog.mContext != context) {
            dialog = new XAddressDialog(context);
        }
        return dialog;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The static slot is cleared even when the dismissed dialog is not the one it holds.
        if (dialog != null) {
            dialog = null;
        }
    }

    public void setOnSelectCityListener(ICityInterface iCityInterface) {
        mICityInterface = iCityInterface;
    }

    public interface ICityInterface {
        /**
         * Ids arrive in province, city, district order, followed by the concatenated names.
         */
        void cityinfo(int province, int city, int district, String address);
    }
}
