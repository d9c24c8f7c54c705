/*
 * Renders MoneyRecordData in one of two row styles, fixed at construction by recordType. Type 0
 * uses item_record_money_list with a currency icon and a description. Any other value uses
 * item_record_withdrawal with the withdrawn amount, card details and a review status. Both styles
 * show the creation time.
 */
package com.belbetia.healthysports.goodsleep.ui.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.bean.sleepy.MoneyRecordData;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.youth.xframe.utils.XDateUtils;

import java.util.List;

/**
 * 展示数据  RecyclerView
 */
public class MoneyRecordAdapter extends XRecyclerViewAdapter<MoneyRecordData> {

    private static final String TAG = "MoneyRecordAdapter";
    /**
     * Zero unless set by the three-argument constructor. The layout choice and bindData both
     * branch on it.
     */
    private int recordType= 0;

    public MoneyRecordAdapter(RecyclerView recyclerView, List<MoneyRecordData> items) {
        super(recyclerView, items);
    }

    public MoneyRecordAdapter(RecyclerView recyclerView, List<MoneyRecordData> items, int type) {
        super(recyclerView, items);
        recordType = type;
    }

    @Override
    public int getItemLayoutResId(MoneyRecordData recordItem, int position) {
        return recordType == 0 ? R.layout.item_record_money_list : R.layout.item_record_withdrawal;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    protected void bindData(XViewHolder holder, MoneyRecordData item, int position) {
        if(recordType == 0) {
            ImageView inputType = ((ImageView) holder.getView(R.id.iv_money));
            inputType.setImageResource(item.getType() == 0 ? R.drawable.ic_svg_integral : R.drawable.ic_svg_rmb);
            holder.setText(R.id.tv_record_content, item.getDesc());
        }else {
            holder.setText(R.id.tv_money, "-"+item.getWithdraw_value());
            holder.setText(R.id.tv_card_name, item.getCard_bank());
            holder.setText(R.id.tv_card_num, item.getCard_num());
            String status = null;
            if(item.getStatus() == 0){
                status = "审核中";
            }else if(item.getStatus() == 1){
                status = "审核通过";
            }else if(item.getStatus() == 2){
                status = "审核不通过";
            }
            // Statuses 0, 1 and 2 map to the three review labels. Any other value leaves status
            // null when it reaches setText.
            holder.setText(R.id.tv_status, status);
        }
        // getCreate_time() holds seconds, and multiplying by 1000L gives milliseconds, so 60
        // becomes 60000. The long literal keeps the product from overflowing int.
        holder.setText(R.id.tv_record_time, XDateUtils.millis2String((item.getCreate_time() * 1000L)));
    }
}
