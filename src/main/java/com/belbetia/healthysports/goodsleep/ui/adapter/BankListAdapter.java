/*
 * Lists bank cards for selection. Each BankcardCheckBean row shows a logo loaded by Glide, the
 * bank name, a masked card number, the card type and a selection mark taken from the bean's select
 * flag. The adapter only reads that flag, so whoever toggles it must refresh the list for the mark
 * to change.
 */
package com.belbetia.healthysports.goodsleep.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.bean.sleepy.BankcardCheckBean;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.youth.xframe.utils.XRegexUtils;

import java.util.List;

public class BankListAdapter extends XRecyclerViewAdapter<BankcardCheckBean> {
    private static final String TAG = BankListAdapter.class.getSimpleName();
    private Activity mContext;

    public BankListAdapter(Activity context, RecyclerView recyclerView, List<BankcardCheckBean> items) {
        super(recyclerView, items);
        mContext = context;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    protected void bindData(XViewHolder holder, BankcardCheckBean data, int position) {
        ImageView ivBankLogo = (ImageView) holder.getView(R.id.iv_bank_logo);
        //银行图标
        if (!TextUtils.isEmpty(data.getBank_img())) {
            // A null or empty URL loads nothing and shows the placeholder in ivBankLogo instead.
            Glide.with(mContext).load(data.getBank_img()).placeholder(R.drawable.ic_shape_unselect).into(ivBankLogo);
        } else {
            Glide.with(mContext).load((String) null).placeholder(R.drawable.ic_shape_unselect).into(ivBankLogo);
        }
        //银行名称
        holder.setText(R.id.tv_bank_name, data.getBank_name());
        //卡号
        holder.setText(R.id.tv_bank_num, XRegexUtils.cardIdHide(data.getCard_num()));
        //0储蓄卡1信用卡
        holder.setText(R.id.tv_bank_type, data.getCard_type() == 0 ? "储蓄卡" : "信用卡");
        //是否选则
        ImageView ivSelect = (ImageView) holder.getView(R.id.iv_select);
        // Any card_type other than 0 is labeled 信用卡. isSelect true picks the status icon over its
        // plain variant.
        ivSelect.setImageResource(data.isSelect() ? R.drawable.ic_svg_status : R.drawable.ic_svg_status_nor);
    }

    @Override
    public int getItemLayoutResId(BankcardCheckBean item, int position) {
        return R.layout.item_bankcard_list;
    }


}
