/*
 * Shows orders as item_all_order rows and lets the host start a new payment for unpaid ones.
 * bindData fills the order number and status texts. It converts expiry and creation times, which
 * arrive in seconds, to milliseconds for XDateUtils. The image and name come from the first goods
 * entry. An unpaid row shows a re-pay button and a payment-method RadioGroup. A click on that
 * button hands the row position and chosen method to the IRePayItem registered with
 * setOnPayListener, which is read at click time and can be set after binding.
 */
package com.belbetia.healthysports.goodsleep.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.bean.order.PayOrderData;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.youth.xframe.utils.XDateUtils;

import java.util.List;

public class PayOrderAdapter extends XRecyclerViewAdapter<PayOrderData> {

    private Activity mContext;
    /**
     * Stays null until setOnPayListener is called; re-pay clicks do nothing while it is null.
     */
    private IRePayItem mIPayItem;
    public PayOrderAdapter(Activity context, RecyclerView recyclerView, List<PayOrderData> datas) {
        super(recyclerView, datas);
        mContext=context;
    }
    public void setOnPayListener(IRePayItem iPayItem){
        mIPayItem=iPayItem;
    }
    /**
     * payType is 1 when radio_ali is checked and 0 in every other case, including when no button
     * is checked, where getCheckedRadioButtonId returns -1.
     */
    public interface IRePayItem{
        void payItem(int position, int payType);
    }
    @Override
    public int getItemCount() {
        return super.getItemCount();
    }



    @Override
    public int getItemLayoutResId(PayOrderData item, int i) {
        return R.layout.item_all_order;
    }
    @Override
    protected void bindData(XViewHolder xViewHolder, PayOrderData data, int position) {
        xViewHolder.setText(R.id.tv_order_num,data.getOrder_sn());
        // The 1000L literal makes the product a long, so a large seconds value cannot overflow
        // int. For example, 60 seconds becomes 60000 ms.
        xViewHolder.setText(R.id.tv_failue_time,"过期时间"+ XDateUtils.millis2String(data.getFailure_time()*1000L));
        // order_status 1 selects the first text; every other value, 0 included, selects the
        // second.
        xViewHolder.setText(R.id.tv_order_state,data.getOrder_status()==1?"订单确认":"取消/超时");
        ImageView imageView_device = xViewHolder.getView(R.id.iv_device);
        // Only goods entry 0 supplies the image and name; further entries in the order are not
        // shown in the row.
        Glide.with(mContext).load(data.getGoods().get(0).getGoods_img()).placeholder(R.mipmap.icon_device).into(imageView_device);

        xViewHolder.setText(R.id.tv_name,data.getGoods().get(0).getGoods_name());
        // shipping_status 2 selects the first text and any other value the second; pay_status
        // below works the same way with 1.
        xViewHolder.setText(R.id.tv_content,data.getShipping_status()==2?"已发货":"未发货");
        xViewHolder.setText(R.id.tv_price,"¥"+data.getTotal_amount());
        xViewHolder.setText(R.id.tv_num,"x"+data.getTotal_num());
        xViewHolder.setText(R.id.tv_pay_state,data.getPay_status()==1?"已支付":"未支付");
        Button btn_rePay = xViewHolder.getView(R.id.btn_repay);
        LinearLayout ll_select_pay = xViewHolder.getView(R.id.ll_select_pay);
        RadioGroup rg_pay = xViewHolder.getView(R.id.rg_pay);

        // Both views are set in each branch so a recycled row that was paid does not keep its
        // payment controls hidden.
        if(data.getPay_status()==1){
            //已支付隐藏支付
            btn_rePay.setVisibility(View.GONE);
            ll_select_pay.setVisibility(View.GONE);
        }else{
            btn_rePay.setVisibility(View.VISIBLE);
            ll_select_pay.setVisibility(View.VISIBLE);
        }
        // INVISIBLE keeps the block's space in the layout, unlike GONE, so rows keep the same
        // height with or without shipping data.
        if(TextUtils.isEmpty(data.getShipping_code())){
            xViewHolder.getView(R.id.ll_other).setVisibility(View.INVISIBLE);
        }else{
            xViewHolder.getView(R.id.ll_other).setVisibility(View.VISIBLE);
            xViewHolder.setText(R.id.tv_other_order,data.getShipping_coding());
        }

        xViewHolder.setText(R.id.tv_order_time,"下单时间"+ XDateUtils.millis2String(data.getCreate_time()*1000L));
        // Captures this bind's position; the pay type is read from this row's radios at click time.
        btn_rePay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mIPayItem!=null)
                    mIPayItem.payItem(position,rg_pay.getCheckedRadioButtonId()==R.id.radio_ali?1:0);
            }
        });
    }
}
