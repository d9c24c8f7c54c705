/*
 * Pages audio for a list of sub-categories through one request method, obtainData, whose cursor is
 * the pair mChildPos and mPage. initData sets up the loading wrapper and the grid, then starts the
 * first request. Each success appends items through showMusic and moves the cursor. The adapter's
 * load-more and retry callbacks, and the loading view's retry button, call obtainData again with
 * that cursor. The adapter is created on the first non-empty page, and whether it exists decides
 * if results and failures are shown through the loading view or through the adapter's load state.
 */
package com.belbetia.healthysports.goodsleep.ui.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.app.BaseApplication;
import com.belbetia.healthysports.goodsleep.bean.meditation.MeditationCourseBean;
import com.belbetia.healthysports.goodsleep.bean.meditation.MeditationMusicData;
import com.belbetia.healthysports.goodsleep.bean.psy.PsyFmBean;
import com.belbetia.healthysports.goodsleep.player.PlayerList;
import com.belbetia.healthysports.goodsleep.ui.activity.SleepModitationActivity;
import com.belbetia.healthysports.goodsleep.ui.adapter.gscircle.EveryDayAdapter;
import com.belbetia.healthysports.goodsleep.utils.ToastUtils;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.widget.loadingview.XLoadingView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One page of 每天学心理 per category: the audio of all its sub-categories in a three-column grid,
 * 10 items a request. Load-more asks for the next page of the current sub-category, then the
 * first page of the next one. Tapping an item hands the loaded list to the sleep music service
 * and opens SleepModitationActivity with that item.
 */
public class PsyFmMusicFragment extends BaseFragment {

    @BindView(R.id.rlv_psy_fm)
    RecyclerView psyFmRlv;

    private EveryDayAdapter musicAdapter;
    private List<MeditationMusicData> mChild;//子分类列表
    /**
     * Index in mChild of the sub-category whose page mPage is requested next.
     */
    private int mChildPos = 0;
    /**
     * Page number within mChild.get(mChildPos), starting at 1; it goes back to 1 each time the
     * cursor moves to the next sub-category.
     */
    private int mPage = 1;
    XLoadingView xLoadingView;

    public PsyFmMusicFragment() {
    }

    /**
     * The list is kept as passed. The no-argument constructor leaves mChild null, which initData
     * treats like an empty list.
     */
    public PsyFmMusicFragment(List<MeditationMusicData> child) {
        mChild = child;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // The wrap comes first because the empty branch below and every request callback report
        // their state through xLoadingView. Its retry button repeats the request with the cursor
        // unchanged.
        xLoadingView = XLoadingView.wrap(psyFmRlv);
        xLoadingView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                obtainData();
            }
        });
        psyFmRlv.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // With no sub-categories there is nothing to request, and obtainData would index past the
        // end of mChild, so only the empty state is shown.
        if (mChild == null || mChild.isEmpty()) {
            xLoadingView.showEmpty();
            return;
        }
        xLoadingView.showLoading();
        obtainData();
    }

    private void obtainData() {
        Map<String, Object> params = new HashMap<>();
        // Asks for page mPage of the current sub-category, 10 items at a time. mChildPos must be
        // below mChild.size() here.
        params.put("cid", mChild.get(mChildPos).getId());
        params.put("page", mPage);
        params.put("pageSize", 10);
        XHttp.obtain().get("https://app-one.example/psychologist/audio_list", params, new HttpCallBack<PsyFmBean>() {
            @Override
            public void onSuccess(PsyFmBean result) {
                Log.e("BaseFragment", "onSuccess=" + result);
                MeditationCourseBean bean = result == null ? null : result.getData();
                if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                    xLoadingView.showContent();
                    showMusic(bean.getData());
                }
                // Next page of this sub-category while it has more, else the next sub-category.
                if (bean != null && mPage < bean.getLast_page()) {
                    mPage++;
                } else {
                    mChildPos++;
                    mPage = 1;
                }
                boolean hasMore = mChildPos < mChild.size();
                // Once an adapter exists, the load state goes to it. Without one, no item has been
                // shown yet, so empty sub-categories are skipped by requesting again at once. The
                // empty view appears only after every sub-category has come back without items.
                if (musicAdapter != null) {
                    if (hasMore) {
                        musicAdapter.isLoadMore(true);
                    } else {
                        musicAdapter.showLoadComplete();
                    }
                } else if (hasMore) {
                    // Nothing shown yet, so the next sub-category is asked at once.
                    obtainData();
                } else {
                    xLoadingView.showEmpty();
                }
            }

            @Override
            public void onFailed(String msg) {
                ToastUtils.show(getActivity(), msg);
                // The cursor does not move on failure, so a retry asks for the same page again.
                if (musicAdapter == null) {
                    xLoadingView.showError();
                } else {
                    musicAdapter.showLoadError();
                }
            }
        });
    }

    private void showMusic(List<PlayerList> data) {
        // The first page creates the adapter and its listeners; later pages are appended.
        if (musicAdapter == null) {
            musicAdapter = new EveryDayAdapter(getActivity(), psyFmRlv, data);
            psyFmRlv.setAdapter(musicAdapter);
            musicAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The service receives every item loaded so far, not just the tapped one. The
                    // tapped PlayerList travels to the activity in the "params" extra.
                    BaseApplication.mSleepMusicService.setPlayrList(musicAdapter.getDataLists());
                    PlayerList item = musicAdapter.getItem(position);
                    Intent intent = new Intent(getActivity(), SleepModitationActivity.class);
                    intent.putExtra("params", item);
                    startActivity(intent);
                    // Called right after startActivity so the slide animations apply to this
                    // transition.
                    getActivity().overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                }
            });
            musicAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
                @Override
                public void onRetry() {
                    obtainData();
                }

                @Override
                public void onLoadMore() {
                    obtainData();
                }
            });
        } else {
            musicAdapter.addAll(data);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_psy_fm_music;
    }
}
