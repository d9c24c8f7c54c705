/*
 * Fills item_psy_test rows with a test's title, description and cover picture. A non-empty cover
 * URL is loaded through Glide tied to the Activity. A null or empty one gets a local drawable set
 * directly.
 */
package com.belbetia.healthysports.goodsleep.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.bean.psy.PsychologicalTestData;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;

import java.util.List;

public class PsychologicalTestAdapter2 extends XRecyclerViewAdapter<PsychologicalTestData> {

    private Activity mContext;
    public PsychologicalTestAdapter2(Activity context, RecyclerView recyclerView, List<PsychologicalTestData> datas) {
        super(recyclerView, datas);
        mContext=context;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }



    /**
     * The same layout is returned for every item and position.
     */
    @Override
    public int getItemLayoutResId(PsychologicalTestData item, int i) {
        return R.layout.item_psy_test;
    }


    @Override
    protected void bindData(XViewHolder xViewHolder, PsychologicalTestData data, int i) {
        xViewHolder.setText(R.id.tv_name,data.getTitle());
        xViewHolder.setText(R.id.tv_content,data.getDesc());
        ImageView imageView_icon = xViewHolder.getView(R.id.iv_icon);
        // Both null and empty URLs take this branch, so no Glide request starts for them. The
        // loaded path shows the same drawable until its image arrives.
        if(TextUtils.isEmpty(data.getCover_picture())){
            imageView_icon.setImageResource(R.drawable.ic_shape_unselect);
        }else{
            Glide.with(mContext).load(data.getCover_picture()).placeholder(R.drawable.ic_shape_unselect).into(imageView_icon);
        }

    }
}
