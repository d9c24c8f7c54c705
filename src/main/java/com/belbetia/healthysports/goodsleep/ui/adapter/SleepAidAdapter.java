/*
 * Lists PlayerList tracks with a name, an icon and a play/pause button, in one of two layouts
 * chosen by the type given at construction. Each bind writes the row position into the item
 * through setPlayId, so an item's play id is the position at which it was last bound. The button
 * shows pause for a selected item and play otherwise. A click reports the position and the item's
 * current isSelect value to the listener set by setSleepPlayListener. The adapter never changes
 * the selection itself, so the icon changes only when the host updates the item and the row is
 * bound again.
 */
package com.belbetia.healthysports.goodsleep.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.player.PlayerList;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;

import java.util.List;

public class SleepAidAdapter extends XRecyclerViewAdapter<PlayerList>{

    private int mType=0;//selects the item layout
    private Context mContext;
    Animation rotateAnimation;
    public SleepAidAdapter(Context context, RecyclerView recyclerView, List<PlayerList> datas, int type) {
        super(recyclerView, datas);
        mContext = context;
        mType=type;
        rotateAnimation = AnimationUtils.loadAnimation(context,
                R.anim.rotate_anim);
    }

    @Override
    public int getItemLayoutResId(PlayerList sleepAidData, int i) {
        // 0 picks item_sleep_aid and any other value item_sleep_aid_2. There is no setter, so the
        // choice holds for the adapter's lifetime.
        return mType==0?R.layout.item_sleep_aid:R.layout.item_sleep_aid_2;
    }

    /**
     * Null until setSleepPlayListener is called; button clicks are ignored while it is null.
     */
    SleepMusicPlayInterface mSleepMusicPlayInterface;
    @Override
    protected void bindData(XViewHolder xViewHolder, PlayerList data, int position) {
        xViewHolder.setText(R.id.tv_sleep_aid, data.getName());
        ImageView sleep_aid = xViewHolder.getView(R.id.iv_sleep_aid);
        data.setPlayId(position);
        // A non-empty icon URL is loaded; otherwise the image from getIcon is used.
        if(data.getIcon_url()!=null&&!data.getIcon_url().isEmpty()){
            Glide.with(mContext).load(data.getIcon_url()).placeholder(R.drawable.ic_shape_unselect).into(sleep_aid);
        } else {
            Glide.with(mContext).load(data.getIcon()).placeholder(R.drawable.ic_shape_unselect).into(sleep_aid);
        }

        xViewHolder.setImageResource(R.id.iv_sleep_music ,data.isSelect()? R.drawable.ic_svg_sleep_pause: R.drawable.ic_svg_sleep_play);
        ImageView play = xViewHolder.getView(R.id.iv_sleep_music);

        // isSelect is read when the click happens, not at bind time, so the listener sees the
        // item's state as of the click.
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mSleepMusicPlayInterface!=null)
                    mSleepMusicPlayInterface.onClick(position,data.isSelect());
            }
        });
    }
    public void setSleepPlayListener(SleepMusicPlayInterface sleepMusicPlayInterface){
        mSleepMusicPlayInterface = sleepMusicPlayInterface;

    }
    public interface SleepMusicPlayInterface{
        /**
         * isPlay carries isSelect from the moment of the click: true means the row was showing the
         * pause icon.
         */
        void onClick(int position, boolean isPlay);
    }

}
