/*
 * Fills item_sleep_knowledge rows with title, subtitle and cover. A non-empty cover URL is loaded
 * with Glide, center-cropped and passed through GlideRoundTransform. A null or empty one gets a
 * local drawable set directly.
 */
package com.belbetia.healthysports.goodsleep.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.bean.sleepy.SleepKnowledgeData;
import com.belbetia.healthysports.goodsleep.ui.view.GlideRoundTransform;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;

import java.util.List;

public class SleepKnowledgeAdapter extends XRecyclerViewAdapter<SleepKnowledgeData>{

    private Context mContext;
    public SleepKnowledgeAdapter(Context context, RecyclerView recyclerView, List<SleepKnowledgeData> datas) {
        super(recyclerView, datas);
        mContext = context;
    }

    @Override
    public int getItemLayoutResId(SleepKnowledgeData guidanceData, int i) {
        return R.layout.item_sleep_knowledge;
    }

    @Override
    protected void bindData(XViewHolder xViewHolder, SleepKnowledgeData data, int i) {
        xViewHolder.setText(R.id.tv_name,data.getTitle());
        xViewHolder.setText(R.id.tv_content,data.getSubtitle());
        ImageView imageView_icon = xViewHolder.getView(R.id.iv_icon);
        // The placeholder while loading is a different drawable from the one set for a missing
        // cover, so a row without a cover looks different from one still loading.
        if(!TextUtils.isEmpty(data.getCover_picture())){
            Glide.with(mContext).load(data.getCover_picture()).placeholder(R.drawable.ic_svg_default_picture)
                    .centerCrop()
                    .transform(new GlideRoundTransform(mContext))
                    .into(imageView_icon);
        }else{
            imageView_icon.setImageResource(R.drawable.ic_shape_unselect);
        }

    }
}
