/*
 * Shows a paged feed of sleep-circle posts fetched over HTTP, with pull-to-refresh, load-more,
 * like toggling, opening a post's detail screen and sharing. initData sets up the list and the
 * refresh listener, then requests the first page. Each response goes to showGsCircleResult, which
 * creates the adapter and its listeners on the first result and appends items for later pages.
 * mPage is shared by all paths: refresh resets it to 1, a successful response advances it while
 * more pages remain, and each request sends its current value.
 */
package com.belbetia.healthysports.goodsleep.ui.fragment;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.app.BaseApplication;
import com.belbetia.healthysports.goodsleep.bean.BaseBean;
import com.belbetia.healthysports.goodsleep.bean.gs.GsCircleData;
import com.belbetia.healthysports.goodsleep.bean.gs.GsCircleRoot;
import com.belbetia.healthysports.goodsleep.ui.activity.GoodSleepCircleDetailActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.PublishGoodSleepCircleActivity;
import com.belbetia.healthysports.goodsleep.ui.adapter.gscircle.GoodSleepCircleListAdapter;
import com.belbetia.healthysports.goodsleep.utils.ToastUtils;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.widget.XLoadingDialog;

import java.util.HashMap;
import java.util.Map;

import pay.dora.gz.com.pay.share_login.WXShareOrLogin;

/**
 * 好睡圈
 */
public class GoodSleepCircleFragment extends BaseFragment {
    /**
     * Set by GoodSleepCircleFragment_ViewBinding from the layout and set back to null in its
     * unbind, as is gsCircleSwl.
     */
    @BindView(R.id.rlv_gs_circle)
    RecyclerView gsCircleRlv;
    @BindView(R.id.swl_gs_circle)
    SwipeRefreshLayout gsCircleSwl;

    /**
     * Null until the first response with non-null data, which is why the refresh and failure paths
     * check it before use.
     */
    private GoodSleepCircleListAdapter mGoodSleepCircleAdapter;
    /**
     * mPage is the next page to request and starts at 1; mPageSize is sent as pageSize with every
     * list request.
     */
    private int mPage = 1, mPageSize = 10;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.i("BaseFragment", "hidden=" + hidden);
    }

    /**
     * 好睡圈列表
     */
    private void goodSleepCircleList() {
        // Every list request, including refresh, retry and load-more, shows this dialog, and both
        // callbacks dismiss it.
        XLoadingDialog.with(getActivity()).setMessage("获取中……").show();
        // A missing token is sent as an empty string, so the feed is still requested without a
        // login, unlike the like request.
        String token = BaseApplication.TOKEN == null ? "" : BaseApplication.TOKEN;
        Map<String, Object> map = new HashMap<>();
        map.put("page", mPage);
        map.put("pageSize", mPageSize);
        XHttp.obtain().get("https://app-server.example/applets/dynamic_list",
                token,
                map,
                new HttpCallBack<GsCircleRoot>() {
                    @Override
                    public void onSuccess(GsCircleRoot gsCircleRoot) {
                        gsCircleSwl.setRefreshing(false);
                        XLoadingDialog.with(getActivity()).dismiss();
                        // Only a null body counts as no data; a root whose data is null is passed
                        // on and ignored in showGsCircleResult.
                        if (gsCircleRoot != null) {
                            showGsCircleResult(gsCircleRoot);
                        } else {
                            ToastUtils.show(getActivity(), "没有数据");
                        }
                    }

                    @Override
                    public void onFailed(String errMsg) {
                        XLoadingDialog.with(getActivity()).dismiss();
                        gsCircleSwl.setRefreshing(false);
                        ToastUtils.show(getActivity(), errMsg);
                        // mPage is not advanced on failure, so the adapter's retry (onRetry) asks
                        // for the same page again.
                        if (mGoodSleepCircleAdapter != null) {
                            mGoodSleepCircleAdapter.showLoadError();
                        }
                    }
                });
    }

    /**
     * 点赞
     */
    private void praiseGsCircle(GsCircleData data) {
        // Without a token the like tap is dropped with no message.
        if (BaseApplication.TOKEN == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("id", data.getId());
        // type requests the opposite of the current state: is_like 0 sends 1 to like, and any
        // other value sends 0 to unlike.
        map.put("type", data.getIs_like() == 0 ? 1 : 0);
        XHttp.obtain().post("https://app-server.example/applets/dynamic_like",
                BaseApplication.TOKEN,
                map,
                new HttpCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (baseBean != null) {
                            // The item that was tapped is updated directly, so a refresh that
                            // removes or reorders items in the meantime does not change which
                            // entry this points at.
                            boolean liked = data.getIs_like() == 0;
                            data.setIs_like(liked ? 1 : 0);
                            // liked was read before the flag flipped, so the count follows it: a
                            // post with is_like 0 and praise 5 becomes is_like 1 and praise 6, and
                            // a second tap goes back to 0 and 5.
                            data.setPraise(data.getPraise() + (liked ? 1 : -1));
                            // The whole list is redrawn because the position of data is not looked
                            // up.
                            mGoodSleepCircleAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.show(getActivity(), "没有数据");
                        }
                    }

                    @Override
                    public void onFailed(String errMsg) {
                        ToastUtils.show(getActivity(), errMsg);
                    }
                });

    }

    /**
     * 获取到后台数据
     */
    private void showGsCircleResult(GsCircleRoot gsCircleRoot) {
        // A response without data changes neither the list nor mPage.
        if (gsCircleRoot.getData() != null) {
            if (mGoodSleepCircleAdapter == null) {
                // The listeners attached below are set once, here; a refresh empties this same
                // adapter with removeAll instead of replacing it, so they stay attached.
                mGoodSleepCircleAdapter = new GoodSleepCircleListAdapter(getActivity(), gsCircleRlv, gsCircleRoot.getData().getData());
                gsCircleRlv.setAdapter(mGoodSleepCircleAdapter);
                mGoodSleepCircleAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        GsCircleData data = mGoodSleepCircleAdapter.getItem(position);
                        // The post id goes to the detail screen as a string; comment taps open the
                        // same screen.
                        gotoActivity(getActivity(), GoodSleepCircleDetailActivity.class, data.getId() + "");
                    }
                });
                mGoodSleepCircleAdapter.setPraiseListener(new GoodSleepCircleListAdapter.IPraiseInterface() {
                    @Override
                    public void onPraise(GsCircleData data, int position) {
                        praiseGsCircle(data);
                    }

                    @Override
                    public void onComment(GsCircleData data, int position) {
                        gotoActivity(getActivity(), GoodSleepCircleDetailActivity.class, data.getId() + "");
                    }

                    @Override
                    public void onShare(GsCircleData model, int position) {
                        // Sharing needs the personal data loaded after login, and the shared link
                        // is the user's invite URL, not a link to this post.
                        if (BaseApplication.mPersonalData == null) {
                            ToastUtils.show(getActivity(), "请先登录");
                            return;
                        }
                        // The title is fixed, and the description is the post text or, when that
                        // is empty, a fixed line.
                        WXShareOrLogin.getInstance(getActivity()).shareUrl(
                                BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.icon),
                                BaseApplication.mPersonalData.getInvite_url(),
                                "我在【好睡】发布的好睡圈",
                                TextUtils.isEmpty(model.getText()) ? "好睡给你一个婴儿般的睡眠" : model.getText(),
                                false);
                    }
                });
                mGoodSleepCircleAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
                    @Override
                    public void onRetry() {
                        // Retry and load-more both call the same request, which reads mPage at
                        // call time.
                        goodSleepCircleList();
                    }

                    @Override
                    public void onLoadMore() {
                        goodSleepCircleList();
                    }
                });
            } else {
                // After a refresh, removeAll has emptied the adapter, so page 1 refills it through
                // this append.
                mGoodSleepCircleAdapter.addAll(gsCircleRoot.getData().getData());
            }
            // Because mPage has not been advanced yet, this compares the page just loaded with
            // last_page. With last_page 3, pages 1 and 2 turn load-more on, and page 3 shows the
            // end of the list.
            if (mPage < gsCircleRoot.getData().getLast_page()) {
                mPage++;
                mGoodSleepCircleAdapter.isLoadMore(true);
            } else {
                // Also taken when last_page is 1 or less, so a single-page feed shows its end
                // right after the first load.
                mGoodSleepCircleAdapter.isLoadMore(false);
                mGoodSleepCircleAdapter.showLoadComplete();
            }
        }
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // Set before the first request so the adapter created later has a layout manager.
        gsCircleRlv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        gsCircleSwl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh starts again from page 1 and clears the shown items before the new page
                // arrives.
                mPage = 1;
                if (mGoodSleepCircleAdapter != null) {
                    mGoodSleepCircleAdapter.removeAll();
                }
                goodSleepCircleList();
            }
        });
        // First load of page 1 when the fragment's data is initialised.
        goodSleepCircleList();
    }

    @OnClick({R.id.rl_publish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_publish:
                gotoActivity(getActivity(), PublishGoodSleepCircleActivity.class);
                break;
        }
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
        // This layout must contain rlv_gs_circle, swl_gs_circle and rl_publish, because the
        // binding looks them up as required views.
        return R.layout.fragment_goodsleep_circle;
    }
}
