/*
 * Renders saved delivery addresses, one row per AddressListData, showing the consignee, the phone,
 * the full address and a default marker. Taps on set-default, delete and edit send the row
 * position to a single IAddressListener registered through setOnItemSelectListener. Until a
 * listener is set, taps are ignored. The adapter never changes the list itself, so the listener's
 * owner must update the data and refresh the view.
 */
package com.belbetia.healthysports.goodsleep.ui.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.bean.AddressListData;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;

import java.util.List;

/*
*地址
* */
public class AddressListAdapter extends XRecyclerViewAdapter<AddressListData> {
    private static final String TAG = AddressListAdapter.class.getSimpleName();
    private Activity mContext;
    private IAddressListener mIAddressListener;

    public AddressListAdapter(Activity context, RecyclerView recyclerView, List<AddressListData> items) {
        super(recyclerView, items);
        mContext = context;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    protected void bindData(XViewHolder holder, AddressListData data, int position) {
        // These logs are for debugging only. The address line joins province, city, district and
        // street with no separators, so parts A, B, C and D show as ABCD, and a null part appears
        // as the text "null".
        Log.i(TAG, "getProvince" + data.getProvince());
        Log.i(TAG, "getCity" + data.getCity());
        //姓名
        holder.setText(R.id.tv_name, data.getConsignee());
        //手机号
        holder.setText(R.id.tv_phone, data.getPhone());
        //地址
        holder.setText(R.id.tv_address, data.getProvince() + data.getCity() + data.getDistrict() + data.getAddress());
        ImageView ivSelect = (ImageView) holder.getView(R.id.iv_select);
        ImageView ivEditAddress = (ImageView) holder.getView(R.id.iv_edit_address);
        // Any isDefault value other than 1 shows the unselected icon, not only 0.
        LinearLayout llSetDefault = (LinearLayout) holder.getView(R.id.ll_set_default);
//        0为未默认地址，1为默认地址
        ivSelect.setImageResource(data.getIsDefault() == 1 ? R.drawable.ic_svg_select : R.drawable.ic_svg_select_nor);
        // Each listener captures the position from this bind, so after items are inserted or
        // removed the rows must be rebound or callbacks report stale indexes.
        llSetDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIAddressListener != null) {
                    mIAddressListener.item(position);
                }
            }
        });
        ImageView ivDelete = (ImageView) holder.getView(R.id.iv_delete);
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIAddressListener != null) {
                    mIAddressListener.delectAddress(position);
                }
            }
        });
        ivEditAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIAddressListener != null) {
                    mIAddressListener.editAddress(position);
                }
            }
        });
    }

    /**
     * Replaces any earlier listener; passing null silences all three row actions.
     */
    public void setOnItemSelectListener(IAddressListener listener) {

        mIAddressListener = listener;
    }

    @Override
    public int getItemLayoutResId(AddressListData item, int position) {
        return R.layout.item_address;
    }


    /**
     * item fires for the set-default area, delectAddress for the delete icon and editAddress for
     * the edit icon; each receives the adapter position.
     */
    public interface IAddressListener {
        void item(int position);

        void delectAddress(int position);

        void editAddress(int position);
    }
}
