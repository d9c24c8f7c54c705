/*
 * Shows the eight sleep-aid animations as a two-column grid and opens the tapped one full-screen.
 * initData builds the list of drawable resource ids, wraps each id in a GifBean and hands the list
 * to a GifAdapter. On a tap, the id of that item is sent as the int extra "params" to
 * SleepyGifViewActivity.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.bean.sleepy.GifBean;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity;
import com.belbetia.healthysports.goodsleep.ui.adapter.GifAdapter;
import com.youth.xframe.adapter.XRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**************************************************
 * "类描述：助眠图片                                      "
 **************************************************/
public class SleepyGifActivity extends BaseTitleActivity {

    private static final String TAG = "SleepyGifActivity";

    @BindView(R.id.rlv_gif)
    RecyclerView gifRlv;

    /**
     * Drawable resource ids, in the order they are added in initData. This order is also the order
     * of the grid cells.
     */
    List<Integer> gifs = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sleepy_gif;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        titleTv.setText("助眠图片");

        // The second argument is the span count, so the items fill two per row. The eight entries
        // therefore make four rows.
        gifRlv.setLayoutManager(new GridLayoutManager(this, 2));

        // The same g1 to g8 ids are added on every call. If initData ran twice on this instance,
        // each image would appear twice.
        gifs.add(R.drawable.g1);
        gifs.add(R.drawable.g2);
        gifs.add(R.drawable.g3);
        gifs.add(R.drawable.g4);
        gifs.add(R.drawable.g5);
        gifs.add(R.drawable.g6);
        gifs.add(R.drawable.g7);
        gifs.add(R.drawable.g8);

        List<GifBean> gifBeans = new ArrayList<>();
        // Each id is copied into its own GifBean, because the adapter works with beans rather than
        // raw ints.
        for (int gif:gifs) {
            GifBean gifBean = new GifBean();
            gifBean.setGif(gif);

            gifBeans.add(gifBean);
        }
        // final so that the anonymous click listener below can read items back from this adapter.
        final GifAdapter gifAdapter = new GifAdapter(this, gifRlv, gifBeans);
        gifRlv.setAdapter(gifAdapter);

        gifAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(SleepyGifActivity.this, SleepyGifViewActivity.class);
                // The int extra "params" carries a drawable resource id, not a list index.
                // SleepyGifViewActivity reads it with a default of 0.
                intent.putExtra("params", gifAdapter.getItem(position).getGif());
                startActivity(intent);
                // This must come straight after startActivity so the right-in and left-out slide
                // replaces the default transition.
                overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
