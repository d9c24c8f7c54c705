/*
 * Shows a paged three-column grid of audio items for category cid 1, loaded from audio_list ten at
 * a time, and plays them through the shared BaseApplication music service. initData wraps the list
 * in an XLoadingView, sets the grid and fetches. obtainData also serves as the adapter's load-more
 * and retry hook, and mPage holds the page to ask for next. The first page with items builds the
 * adapter and its click, load-more and play listeners; later pages are appended.
 */
package com.belbetia.healthysports.goodsleep.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.app.BaseApplication;
import com.belbetia.healthysports.goodsleep.bean.breed.BreedMusicRoot;
import com.belbetia.healthysports.goodsleep.impl.IPayItem;
import com.belbetia.healthysports.goodsleep.player.PlayerList;
import com.belbetia.healthysports.goodsleep.ui.activity.SleepModitationActivity;
import com.belbetia.healthysports.goodsleep.ui.adapter.breed.BreedMusicAdapter;
import com.belbetia.healthysports.goodsleep.utils.ToastUtils;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.widget.XLoadingDialog;
import com.youth.xframe.widget.loadingview.XLoadingView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BreedMusicFragment extends BaseFragment {

    @BindView(R.id.rlv_breed_music)
    RecyclerView breedMusicRlv;

    private BreedMusicAdapter mBreedMusicAdapter;
    /**
     * Page number sent with the next request. It starts at 1, is set from the server's
     * current_page, and is then advanced by one while pages remain.
     */
    private int mPage = 1;
    /**
     * Index of the row last toggled by the play button. It starts at 0, so the first tap clears
     * row 0's flag even if that flag was never set.
     */
    private int currentPos = 0;
    /**
     * Created in initData before the first request is sent, so the callbacks can use it.
     */
    XLoadingView xLoadingView;

    @Override
    public void initView() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void obtainData() {

        // setCanceled(false) keeps the user from closing the dialog; only the two callbacks
        // dismiss it.
        XLoadingDialog.with(getActivity())
                .setCanceled(false)
                .setOrientation(LinearLayout.VERTICAL)
                .setBackgroundColor(Color.parseColor("#aa000000"))
                .setMessageColor(Color.WHITE)
                .setMessage("获取数据中...")
                .show();

        final Map<String, Object> map = new HashMap<>();
        map.put("cid", 1);
        map.put("page", mPage);
        map.put("pageSize", 10);
        XHttp.obtain().get("https://sleepapi.example/pregnant/audio_list", map, new HttpCallBack<BreedMusicRoot>() {
            @Override
            public void onSuccess(BreedMusicRoot breedMusicRoot) {
                Log.e("BaseFragment", "onSuccess=" + breedMusicRoot);
                XLoadingDialog.with(BreedMusicFragment.this.getActivity()).dismiss();
                // getData().getData() is null-checked, so a response with data but a null list
                // shows the empty view.
                if (breedMusicRoot != null && (breedMusicRoot.getData() != null &&
                        breedMusicRoot.getData().getData() != null &&
                        breedMusicRoot.getData().getData().size() > 0)) {
                    xLoadingView.showContent();
                    showBreedMusic(breedMusicRoot.getData().getData());
                    // Example: the server reports current_page 2 and last_page 3, so mPage becomes
                    // 3 and load-more stays on. When current_page is 3, showLoadComplete ends
                    // paging and mPage stays 3.
                    mPage = breedMusicRoot.getData().getCurrent_page();
                    // more pages left: request the next one on load-more
                    if (mPage < breedMusicRoot.getData().getLast_page()) {
                        mPage += 1;
                        mBreedMusicAdapter.isLoadMore(true);
                    } else {
                        mBreedMusicAdapter.showLoadComplete();
                    }
                } else {
                    // This branch runs for any page, including a load-more response with no items.
                    xLoadingView.showEmpty();
                }
            }

            @Override
            public void onFailed(String s) {
                XLoadingDialog.with(BreedMusicFragment.this.getActivity()).dismiss();
                ToastUtils.show(BreedMusicFragment.this.getActivity(), s);
                // The adapter is null until the first page with items arrives, so an early failure
                // shows the error view. After that, a failure shows the adapter's load-error
                // state, and retrying calls obtainData again with mPage unchanged.
                if (mBreedMusicAdapter == null) {
                    xLoadingView.showError();
                } else {
                    mBreedMusicAdapter.showLoadError();
                }
            }
        });
    }


    /**
     * Only the first call creates the adapter, so the three listeners are attached once; later
     * calls only append rows.
     */
    private void showBreedMusic(List<PlayerList> data) {
        if (mBreedMusicAdapter == null) {
            mBreedMusicAdapter = new BreedMusicAdapter(getActivity(), breedMusicRlv, data);
            breedMusicRlv.setAdapter(mBreedMusicAdapter);

            mBreedMusicAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The whole loaded list is handed to the service before the player opens, so
                    // the service holds every page loaded so far, not only the tapped item.
                    BaseApplication.mSleepMusicService.setPlayrList(mBreedMusicAdapter.getDataLists());
                    PlayerList musicList = mBreedMusicAdapter.getItem(position);
                    Intent intent = new Intent(BreedMusicFragment.this.getActivity(), SleepModitationActivity.class);
                    intent.putExtra("params", musicList);
                    startActivity(intent);
                    BreedMusicFragment.this.getActivity().overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                }
            });

            mBreedMusicAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
                @Override
                public void onRetry() {
                    obtainData();
                }

                @Override
                public void onLoadMore() {
                    obtainData();
                }
            });
            mBreedMusicAdapter.setPlayListener(new IPayItem() {
                @Override
                public void payItem(int position) {
                    BaseApplication.mSleepMusicService.setPlayrList(mBreedMusicAdapter.getDataLists());
                    // The tapped row's state is read before the old row is cleared: a playing
                    // row pauses and shows play again, any other row plays.
                    boolean playing = mBreedMusicAdapter.getItem(position).isSelect();
                    mBreedMusicAdapter.getItem(currentPos).setSelect(false);
                    mBreedMusicAdapter.getItem(position).setSelect(!playing);
                    // Example: row 2 is playing and row 5 is tapped, so row 2 is cleared, row 5 is
                    // selected and plays, and currentPos becomes 5. Tapping row 5 again finds
                    // playing true, so the row is deselected and the service pauses.
                    if (currentPos != position) {
                        BaseApplication.mSleepMusicService.playMusicToUrl(mBreedMusicAdapter.getItem(position));
                    } else if (playing) {
                        BaseApplication.mSleepMusicService.pause();
                    } else {
                        BaseApplication.mSleepMusicService.playMusicToUrl(mBreedMusicAdapter.getItem(position));
                    }
                    // Updated after the branch, because the branch compares against the previously
                    // toggled row.
                    currentPos = position;
                    mBreedMusicAdapter.notifyDataSetChanged();
                }
            });

        } else {
            mBreedMusicAdapter.addAll(data);
        }
    }

    @Override
    public void initData() {
        xLoadingView = XLoadingView.wrap(breedMusicRlv);
        // Three items per row.
        breedMusicRlv.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        obtainData();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_breed_music;
    }
}
