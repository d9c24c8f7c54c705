/*
 * Shows a list of AddressData items, each bound to one row of the address dialog layout that
 * displays only the item's name. The XRecyclerViewAdapter base holds the item list, asks
 * getItemLayoutResId for each row's layout and calls bindData for each position.
 */
package com.belbetia.healthysports.goodsleep.ui.adapter;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.bean.AddressData;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;

import java.util.List;

/*
*地址
* */
public class AddressAdapter extends XRecyclerViewAdapter<AddressData> {
    private static final String TAG = AddressListAdapter.class.getSimpleName();
    private Activity mContext;

    public AddressAdapter(Activity context, RecyclerView recyclerView, List<AddressData> items) {
        super(recyclerView, items);
        mContext = context;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    protected void bindData(XViewHolder holder, AddressData data, int position) {
        // Only the name is bound; no other AddressData field appears in this row.
        holder.setText(R.id.tv_name, data.getName());
    }

    @Override
    public int getItemLayoutResId(AddressData item, int position) {
        return R.layout.item_address_dialog;
    }


}
