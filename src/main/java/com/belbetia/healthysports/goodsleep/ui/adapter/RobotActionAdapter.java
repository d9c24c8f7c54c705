/*
 * Shows each RobotActionBean as an item_ble_action row whose only content is the action name. The
 * base adapter holds the list and calls getItemLayoutResId and bindData for each row.
 */
package com.belbetia.healthysports.goodsleep.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.bean.RobotActionBean;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;

import java.util.List;

public class RobotActionAdapter extends XRecyclerViewAdapter<RobotActionBean> {
    private static final String TAG = "RobotActionApapter";

    public RobotActionAdapter(RecyclerView recyclerView, List<RobotActionBean> datas) {
        super(recyclerView, datas);
    }

    @Override
    public int getItemLayoutResId(RobotActionBean item, int i) {
        return R.layout.item_ble_action;
    }


    /**
     * Only the name is bound; the row has no click handling of its own here.
     */
    @Override
    protected void bindData(XViewHolder xViewHolder, RobotActionBean robotActionBean, int i) {
        xViewHolder.setText(R.id.tv_action,robotActionBean.getName());
    }


}
