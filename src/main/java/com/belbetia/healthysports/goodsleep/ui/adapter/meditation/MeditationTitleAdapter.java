/*
 * Displays MeditationMusicData items in one of two forms chosen at construction. With type 0 (the
 * default, also used by the three-argument constructor), each row is an item_meditation card with
 * the name, a play/pause icon and a rounded cover image. Any other type gives
 * item_meditation_title text tabs whose color and background mark the selected item.
 * getItemLayoutResId and bindData both branch on the same mType, which is set only in the
 * constructors, so the inflated layout and the views bound to it always match.
 */
package com.belbetia.healthysports.goodsleep.ui.adapter.meditation;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.bean.meditation.MeditationMusicData;
import com.belbetia.healthysports.goodsleep.ui.view.GlideRoundTransform;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;

import java.util.List;

public class MeditationTitleAdapter extends XRecyclerViewAdapter<MeditationMusicData> {
    private static final String TAG = "MeditationTitleAdapter";
    /**
     * Row form: 0 selects card rows and any other value selects title tabs.
     */
    private int mType = 0;
    private Context mContext;

    public MeditationTitleAdapter(Context context, RecyclerView rv, List<MeditationMusicData> datas) {
        super(rv, datas);
        this.mContext = context;
    }

    public MeditationTitleAdapter(Context context, RecyclerView rv, List<MeditationMusicData> datas, int type) {
        super(rv, datas);
        this.mContext = context;
        this.mType = type;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public int getItemLayoutResId(MeditationMusicData data, int position) {
        return mType == 0? R.layout.item_meditation : R.layout.item_meditation_title;
    }

    @Override
    protected void bindData(XViewHolder holder, MeditationMusicData data, int position) {
        if(mType == 0){
            holder.setText(R.id.tv_name, data.getName());
            ImageView iv = holder.getView(R.id.iv_play);
            ImageView iv_bg = holder.getView(R.id.iv_play_bg);
            // The sleep pause icon marks the selected item; every other item shows the play icon.
            iv.setImageResource(data.isSelect()? R.drawable.ic_svg_sleep_pause : R.drawable.ic_svg_sleep_play);
            // TextUtils.isEmpty treats null and "" alike. In that case the placeholder drawable is
            // set directly, replacing any image left in a recycled view.
            if (!TextUtils.isEmpty(data.getCoverPicture())) {
                Glide.with(mContext)
                        .load(data.getCoverPicture())
                        .placeholder(R.drawable.ic_shape_unselect)
                        .centerCrop()

                        .transform(new GlideRoundTransform(mContext))
                        .into(iv_bg);
            }else {
                iv_bg.setImageResource(R.drawable.ic_shape_unselect);
            }
        }else {
            TextView textView = holder.getView(R.id.tv_meditation_title);
            // Selected tabs get white text on the ic_shape_top background. All other tabs use the
            // XFrame loading-dialog message color on ic_shape_unselect.
            textView.setTextColor(data.isSelect()? mContext.getResources().getColor(R.color.white) :
                    mContext.getResources().getColor(R.color.XFrame_loading_dialog_message));
            textView.setBackgroundResource(data.isSelect()? R.drawable.ic_shape_top : R.drawable.ic_shape_unselect);
            textView.setText(data.getName());
        }
    }
}
