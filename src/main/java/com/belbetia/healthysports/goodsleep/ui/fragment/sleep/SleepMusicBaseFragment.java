/*
 * Shows the sleep tracks supplied by a subclass as a four-column grid and keeps one item marked as
 * selected, both from taps and from broadcasts. Subclasses provide the list through getData and
 * react to taps through onClickPlayerItem. initData registers the receiver on the host activity
 * and then builds the adapter, and onDestroy unregisters it. The tap handler and the receiver
 * share currentPosition, the index each clears before it marks a new item.
 */
package com.belbetia.healthysports.goodsleep.ui.fragment.sleep;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.player.PlayerList;
import com.belbetia.healthysports.goodsleep.ui.adapter.SleepMusicAdapter;
import com.belbetia.healthysports.goodsleep.ui.fragment.BaseFragment;
import com.youth.xframe.adapter.XRecyclerViewAdapter;

import java.util.List;

public abstract class SleepMusicBaseFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sleep_base;
    }
    @BindView(R.id.rlv_sleep)
    RecyclerView sleepRlv;
     SleepMusicAdapter sleepMusicAdapter;

    protected List<PlayerList> playerLists;

    /**
     * Index of the item last marked selected; it starts at 0, so the first tap or broadcast clears
     * item 0 whatever state it holds.
     */
    private int currentPosition = 0;
    @Override
    public void initData() {
        initFilter();
        sleepRlv.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        // The adapter takes its list from getData at this point, so a subclass must have its data
        // ready when initData runs.
        sleepMusicAdapter = new SleepMusicAdapter(getActivity(), sleepRlv, getData());
        sleepRlv.setAdapter(sleepMusicAdapter);
        sleepMusicAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                PlayerList playerItemModel = sleepMusicAdapter.getItem(position);
                // Clear the old selection before toggling the new one; tapping the same item twice
                // therefore ends deselected, because the toggle uses the state read before clearing.
                boolean wasSelect = playerItemModel.isSelect();
                sleepMusicAdapter.getItem(currentPosition).setSelect(false);
                playerItemModel.setSelect(!wasSelect);
                sleepMusicAdapter.notifyDataSetChanged();
                // Called after the redraw with the toggled state, so the subclass sees the same
                // state the grid now shows.
                onClickPlayerItem(playerItemModel ,playerItemModel.isSelect());
                // Stored last, so the next tap or broadcast clears this item before marking
                // another.
                currentPosition = position;
            }
        });
    }

    public abstract void onClickPlayerItem(PlayerList playerItemModel , boolean isSelect);

    public abstract List<PlayerList> getData();
    /**
     * Listens for a play position, a track id and a flag for the current item; the receiver is
     * registered on the host activity, not on the fragment.
     */
    private void initFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.gz.tfw.healthysports.ACTION.PLAY_POS");
        intentFilter.addAction("com.gz.tfw.healthysports.ACTION.NAME");
        intentFilter.addAction("com.gz.tfw.healthysports.ACTION.RESHERSH");
        getActivity().registerReceiver(registerReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the activity used in initFilter; getActivity must still return that
        // activity at this point.
        if (registerReceiver != null) {
            getActivity().unregisterReceiver(registerReceiver);
        }
    }

    BroadcastReceiver registerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "com.gz.tfw.healthysports.ACTION.PLAY_POS":
                    // A missing "pos" extra falls back to index 0, which is then selected.
                    int pos = intent.getIntExtra("pos", 0);
                    Log.i("BaseFragment", "play pos=" + pos);
                    if (sleepMusicAdapter == null){
                        return;
                    }
                    PlayerList playerItemModel = sleepMusicAdapter.getItem(pos);
                    sleepMusicAdapter.getItem(currentPosition).setSelect(false);
                    playerItemModel.setSelect(true);
                    currentPosition = pos;
                    sleepMusicAdapter.notifyDataSetChanged();
                    break;
                case "com.gz.tfw.healthysports.ACTION.NAME":
                    Log.i("BaseFragment", "play ACTION_NAME=com.gz.tfw.healthysports.ACTION.NAME");
                    // Matches items by id rather than by position; a missing extra is compared as
                    // 0.
                    int id = intent.getIntExtra("id", 0);
                    if (sleepMusicAdapter != null) {
                        List<PlayerList> dataLists = sleepMusicAdapter.getDataLists();
                        // Each visited item is deselected, and the one whose id matches is
                        // reselected and its index stored. If that item was already selected, the
                        // loop stops there, so items after it keep their current state.
                        for (PlayerList pl : dataLists) {
                            boolean isSelect = pl.isSelect();
                            pl.setSelect(false);
                            if (id == pl.getId()) {
                                pl.setSelect(true);
                                currentPosition = dataLists.indexOf(pl);
                                if (isSelect) {
                                    break;
                                }
                            }
                        }
                        sleepMusicAdapter.notifyDataSetChanged();
                    }
                    break;
                case "com.gz.tfw.healthysports.ACTION.RESHERSH":
                    // Sets play id 1 on the item at currentPosition, the one the last tap or
                    // broadcast selected.
                    sleepMusicAdapter.getItem(currentPosition).setPlayId(1);
                    sleepMusicAdapter.notifyDataSetChanged();
                    break;
                default:
                        break;
            }
        }
    };

}
