/*
 * Fills item_psy_test2 rows for psychological tests with title, description, test count, price
 * text and a cover picture. A non-empty cover URL is loaded through Glide tied to the Activity. A
 * null or empty one sets a local drawable directly without starting a request. It differs from
 * PsychologicalTestAdapter2 in its layout and the extra count and price views.
 */
package com.belbetia.healthysports.goodsleep.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.bean.psy.PsychologicalTestData;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;

import java.util.List;

public class PsychologicalTestAdapter extends XRecyclerViewAdapter<PsychologicalTestData> {

    private Activity mContext;
    public PsychologicalTestAdapter(Activity context, RecyclerView recyclerView, List<PsychologicalTestData> datas) {
        super(recyclerView, datas);
        mContext=context;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }



    @Override
    public int getItemLayoutResId(PsychologicalTestData item, int i) {
        return R.layout.item_psy_test2;
    }


    @Override
    protected void bindData(XViewHolder xViewHolder, PsychologicalTestData data, int i) {
        xViewHolder.setText(R.id.tv_name,data.getTitle());
        xViewHolder.setText(R.id.tv_content,data.getDesc());
        ImageView imageView_icon = xViewHolder.getView(R.id.iv_icon);
        TextView testbtn = xViewHolder.getView(R.id.testbtn);
        TextView tv_test_num = xViewHolder.getView(R.id.tv_test_num);
        TextView money = xViewHolder.getView(R.id.money);
        // Prefixing with an empty string turns the count into text. Passing an int to setText
        // would instead be read as a string resource id.
        tv_test_num.setText(""+data.getTest_count());
        money.setText(data.getPay());
        // TextUtils.isEmpty treats null and "" alike. The Glide path uses the same drawable as its
        // placeholder, so both paths look alike until an image loads.
        if(TextUtils.isEmpty(data.getCover_picture())){
            imageView_icon.setImageResource(R.drawable.ic_shape_unselect);
        }else{
            Glide.with(mContext).load(data.getCover_picture()).placeholder(R.drawable.ic_shape_unselect).into(imageView_icon);
        }

    }
}
