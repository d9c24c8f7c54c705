/*
 * Binds ChatMsgData items into a RecyclerView through the XRecyclerViewAdapter base, picking the
 * incoming or outgoing row layout by who sent each message. User-sent rows show the time, the text
 * and the user's avatar loaded with Glide. System-sent rows can also carry a music/story player
 * panel or a weather card; both are hidden on each bind and shown only for the matching message
 * type. The player buttons drive the music service held statically in BaseApplication, so every
 * row controls the same playback.
 */
package com.belbetia.healthysports.goodsleep.ui.adapter.chat;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.app.BaseApplication;
import com.belbetia.healthysports.goodsleep.bean.chat.ChatMsgData;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.youth.xframe.utils.XDateUtils;

import java.util.List;

public class ChatMsgAdapter extends XRecyclerViewAdapter<ChatMsgData> {
private static final String TAG = "ChatMsgAdapter";

    /**
     * Glide requests are scoped to this Activity, so image loads follow its lifecycle.
     */
    private Activity  mContext;

    public ChatMsgAdapter(Activity context, RecyclerView recyclerView, List<ChatMsgData> dataArray) {
        super(recyclerView, dataArray);
        mContext = context;
    }



    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public int getItemLayoutResId(ChatMsgData item, int position) {
        // SYSTEM_SEND rows get the incoming layout, and USER_SEND or any other value gets the
        // outgoing one. bindData looks up the player and weather views only on the system branch,
        // so they must exist in the incoming layout.
        return item.getMsgSendType() == MsgSendType.SYSTEM_SEND ? R.layout.layout_msgfrom_list_item :R.layout.layout_msgto_list_item;
    }

    @Override
    protected void bindData(final XViewHolder holder, final ChatMsgData data, int position) {
        // A null item returns here and leaves the row's views as they were.
        if (data == null) {
            return;
        }
        // getTime is in milliseconds, and XDateUtils turns it into display text.
        holder.setText(R.id.chat_time, XDateUtils.millis2String(data.getTime()));
        holder.setText(R.id.content, data.getMsg());
        if (data.getMsgSendType() == MsgSendType.USER_SEND) {
            ImageView addIcon = holder.getView(R.id.tb_my_user_icon);
            Glide.with(mContext)
                    .load(data.getUser_avatar())
                    .placeholder(R.drawable.ic_svg_default_head)
                    .into(addIcon);

        } else {
            // Both panels are hidden first because rows are recycled. Without this, a row that
            // last showed music or weather would keep that panel for a plain text message.
            final FrameLayout fl_music_play = holder.getView(R.id.fl_music_play);
            final RelativeLayout rl_weather = holder.getView(R.id.rl_weather);
            fl_music_play.setVisibility(View.GONE);
            rl_weather.setVisibility(View.GONE);
            if (data.getMsgTypeEnum() == MsgTypeEnum.MUSIC || data.getMsgTypeEnum() == MsgTypeEnum.STORY) {
                fl_music_play.setVisibility(View.VISIBLE);
                // With no player entry the panel stays visible, but its name, cover and buttons
                // are not bound.
                if (data.getPlayerList() != null) {
                    holder.setText(R.id.tv_music_name, data.getPlayerList().getName());
                    ImageView icon = holder.getView(R.id.iv_music_bg);
                    Glide.with(mContext).load(data.getPlayerList().getAlbumCover()).into(icon);
                    ImageButton ibPrev = holder.getView(R.id.ib_prev);
                    final ImageButton ibPlay = holder.getView(R.id.ib_play);
                    ImageButton ibNext = holder.getView(R.id.ib_next);
                    // Listeners are reassigned on every bind, replacing those set for the item
                    // this recycled row held before, so the handlers capture the current data.
                    ibPrev.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BaseApplication.mSleepMusicService.playPrev();
                        }
                    });
                    // The toggle asks the shared service whether anything is playing, not whether
                    // this row's entry is. When idle it starts this message's entry; otherwise it
                    // stops playback. It then swaps the button background.
                    ibPlay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!BaseApplication.mSleepMusicService.isPlaying()) {
                                BaseApplication.mSleepMusicService.playMusicToUrl(data.getPlayerList());
                                ibPlay.setBackgroundResource(R.drawable.ic_svg_sleep_play);
                            } else {
                                BaseApplication.mSleepMusicService.stop();
                                ibPlay.setBackgroundResource(R.drawable.ic_svg_sleep_pause);
                            }

                        }
                    });
                    ibNext.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BaseApplication.mSleepMusicService.playNext();
                        }
                    });
                }

            } else if (data.getMsgTypeEnum() == MsgTypeEnum.WEALTH) {
                // A weather message without a result keeps the card hidden by the reset above.
                if (data.getWeatherResult() != null) {
                    rl_weather.setVisibility(View.VISIBLE);
                    ImageView weather_img = holder.getView(R.id.iv_wea_img);
                    Glide.with(mContext).load(data.getWeatherResult().getImg()).into(weather_img);
                    holder.setText(R.id.tv_time_week, data.getWeatherResult().getDate() + " " + data.getWeatherResult().getWeek());
                    holder.setText(R.id.tv_city, data.getWeatherResult().getCity());
                    holder.setText(R.id.airQuality, "空气质量：" + data.getWeatherResult().getAirQuality());
                    holder.setText(R.id.tempRange, "温度：" + data.getWeatherResult().getTempRange());
                    holder.setText(R.id.warning_wind, data.getWeatherResult().getWind() + " " + data.getWeatherResult().getWarning());
                    holder.setText(R.id.weather, data.getWeatherResult().getWeather());
                    holder.setText(R.id.weatherDescription, data.getWeatherResult().getWeatherDescription());

                }
            }

        }

    }

}
