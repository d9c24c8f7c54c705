/*
 * Lists the paid tests of one category page by page, labels each one as bought or priced, and on a
 * tap either opens the test or starts a payment. obtainData fetches a page, sets pay labels on a
 * background thread from the user's bought ids, and posts showPaperLists to the UI thread.
 * showPaperLists creates the adapter once, appends later pages, and advances mPage while pages
 * remain. A tap checks login, asks whether the test is paid, and then either opens the testing
 * activity or creates an order for JPay, whose success callback relabels the row at mposition.
 */
package com.belbetia.healthysports.goodsleep.ui.fragment.psy;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.hutool.core.thread.ThreadUtil;
import cn.hutool.http.HttpRequest;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.app.BaseApplication;
import com.belbetia.healthysports.goodsleep.bean.WechatPayData;
import com.belbetia.healthysports.goodsleep.bean.psy.PsychologicalTestBean;
import com.belbetia.healthysports.goodsleep.bean.psy.PsychologicalTestData;
import com.belbetia.healthysports.goodsleep.bean.psy.PsychologicalTestRoot;
import com.belbetia.healthysports.goodsleep.ui.activity.WechatLoginActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.psy.PsychologicalTestingActivity;
import com.belbetia.healthysports.goodsleep.ui.adapter.PsychologicalTestAdapter;
import com.belbetia.healthysports.goodsleep.ui.fragment.BaseFragment;
import com.belbetia.healthysports.goodsleep.utils.ToastUtils;
import com.google.gson.Gson;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.widget.XLoadingDialog;
import com.youth.xframe.widget.loadingview.XLoadingView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pay.dora.gz.com.pay.JPay;
import pay.dora.gz.com.pay.entity.WechatPayBean;

public class PsychologicalTestFragment extends BaseFragment {
    @BindView(R.id.rlv_psy)
    RecyclerView psyTestRlv;
    /**
     * Wraps the list in initData; its retry button refetches the current page.
     */
    XLoadingView xLoadingView;

    PsychologicalTestAdapter testAdapter;

    /**
     * Category id sent as cate_id; onCreate restores it from the arguments, so a fragment
     * recreated through the empty constructor keeps it.
     */
    private int mCid;

    /**
     * Next page to request, starting at 1; it advances only after a page has been shown.
     */
    private int mPage = 1;

    public PsychologicalTestFragment() {
    }

    /**
     * Also stores the id in the arguments so onCreate can read it back.
     */
    public PsychologicalTestFragment(int cid) {
        mCid = cid;
        Bundle args = new Bundle();
        args.putInt("cid", cid);
        setArguments(args);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_psychological_test;
    }

    @Override
    public void initView() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mCid = getArguments().getInt("cid");
        }
    }

    private void obtainData() {
        XLoadingDialog.with(getActivity()).show();
        Map<String, Object> map = new HashMap<>();
        map.put("cate_id", mCid);
        map.put("page", mPage);
        // Ten papers per page.
        map.put("pageSize", 10);
        XHttp.obtain().get("https://papers.example/applets/evaluation_paper", map, new HttpCallBack<PsychologicalTestRoot>() {
            @Override
            public void onSuccess(PsychologicalTestRoot result) {
                Log.e("PSY", "onSuccess=" + result);

                // Dismissed before the background label check runs, so the list can appear after
                // the spinner is gone.
                XLoadingDialog.with(getActivity()).dismiss();
                if (result != null && result.getData() != null) {

                    // The purchase lookup runs off the main thread because Hutool's HttpRequest
                    // blocks until the response arrives.
                    ThreadUtil.execAsync(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The body is read as a JSON array whose elements are compared
                                // with test ids.
                                String body = HttpRequest.get("https://shop.example/api/dltest/list/"+BaseApplication.mPersonalData.getId()).execute().body();
                                Gson gson = new Gson();
                                // With a raw List target, Gson reads JSON numbers as Double, so id
                                // 12 arrives as 12.0.
                                List<Object> list = gson.fromJson(body, List.class);
                                List<PsychologicalTestData> data = result.getData().getData();
                                if (list.size()>0){
                                    Map<Integer, Object> temp = new HashMap<>();
                                    for (int i = 0; i < list.size(); i++) {
                                        // Turns each element back into an int key: 12.0 becomes
                                        // the string "12.0", then Double 12.0, then 12. Only the
                                        // map's keys are used later.
                                        temp.put(Double.valueOf(list.get(i).toString()).intValue(), list.get(i));
                                    }
                                    for (int i = 0; i < data.size(); i++) {
                                        // Items whose id is in the bought set get the purchased
                                        // label; all others get the price label.
                                        if (temp.containsKey(data.get(i).getId())){
                                            data.get(i).setPay("已购买");
                                        }else{
                                            data.get(i).setPay("￥9.9");
                                        }
                                    }
                                }else{
                                    // An empty array means nothing was bought, so every item gets
                                    // the price label.
                                    for (int i = 0; i < data.size(); i++) {
                                        data.get(i).setPay("￥9.9");
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                // Any failure, such as a network error or an unparsable body,
                                // falls back to pricing every item so the list still shows.
                                List<PsychologicalTestData> data = result.getData().getData();
                                for (int i = 0; i < data.size(); i++) {
                                    data.get(i).setPay("￥9.9");
                                }
                            }
                            // The adapter and views must be touched on the UI thread.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showPaperLists(result.getData());
                                }
                            });
                        }
                    });

                } else {
                    ToastUtils.show(getActivity(), "没有数据");
                }
            }

            @Override
            public void onFailed(String error) {
                Log.e("PSY", "onFailed=" + error);
                ToastUtils.show(getActivity(), error);
                XLoadingDialog.with(getActivity()).dismiss();
                if (testAdapter != null) {
                    testAdapter.showLoadError();
                }
            }
        });


    }

    private void showPaperLists(PsychologicalTestBean data) {

        // The first page creates the adapter and its listeners; later pages only append, so the
        // listeners are set once.
        if (testAdapter == null) {
            testAdapter = new PsychologicalTestAdapter(getActivity(), psyTestRlv, data.getData());

            psyTestRlv.setAdapter(testAdapter);

            testAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Without a token, the user is sent to login instead of the paid check.
                    if (BaseApplication.TOKEN==null){
                        ToastUtils.show(getActivity(), "还未登录，无法记录测试数据，请先登录吧！");
                        gotoActivity(getActivity(), WechatLoginActivity.class);
                        return;
                    }
                    ThreadUtil.execAsync(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                String body = HttpRequest.get("https://shop.example/api/dltest/ispay")
                                        .form("userId", BaseApplication.mPersonalData.getId())
                                        .form("testId", testAdapter.getItem(position).getId()).execute().body();
                                // The server answers with the literal text success when this user
                                // has already paid for the test.
                                if ("success".equals(body)){
                                    gotoActivity(getActivity(), PsychologicalTestingActivity.class, testAdapter.getItem(position).getId() + "");
                                }else{
                                    // Remembered so the payment success callback can relabel the
                                    // same row.
                                    mposition = position;
                                    gotoWxPay(testAdapter.getItem(position).getId(),testAdapter.getItem(position).getTitle());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtils.show(getActivity(), "网络异常，请稍后再试");
                            }
                        }
                    });

                }
            });
            // Both retry and load-more call obtainData, which requests mPage, already advanced
            // past the last page shown.
            testAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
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
            testAdapter.addAll(data.getData());
        }

        // With last_page 3: after page 1, mPage becomes 2 and loading more stays on; after page 3,
        // loading is marked complete.
        if (mPage < data.getLast_page()) {
            testAdapter.isLoadMore(true);
            mPage++;
        } else {
            testAdapter.showLoadComplete();
        }

    }

    int mposition = -1;

    /**
     * Asks the shop service to create an order for this test. On success it copies the returned
     * payment fields into JPay's bean and starts payment with payListener.
     */
    private void gotoWxPay(int id, String title) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", BaseApplication.mPersonalData.getId());
        map.put("testId", id);
        map.put("title", title);
        XHttp.obtain().get("https://shop.example/api/dltest/createOrder", map, new HttpCallBack<WechatPayData>() {
            @Override
            public void onSuccess(WechatPayData data) {
                // 注意这里时JPay的WechatPayBean
                WechatPayBean bean = new WechatPayBean();
                bean.setAppid(data.getAppid());
                // partnerid goes into mch_id, and the same signature is set on both sign and
                // signB.
                bean.setMch_id(data.getPartnerid());
                bean.setNonce_str(data.getNoncestr());

                bean.setPrepay_id(data.getPrepayid());
                bean.setSign(data.getSign());
                bean.setSignB(data.getSign());
                bean.setTimestamp(data.getTimestamp() + "");
                bean.setPacket(data.getPackages());

                JPay.getIntance(getActivity()).toWxPay(bean, payListener);
            }

            @Override
            public void onFailed(String error) {
                ToastUtils.show(getActivity(), "网络异常，请稍后再试");
            }
        });
    }

    /**
     * Only success changes state: it marks the row at mposition as bought and redraws the list;
     * error and cancel just show a toast.
     */
    JPay.JPayListener payListener = new JPay.JPayListener() {
        @Override
        public void onPaySuccess() {
            ToastUtils.show(getActivity(), "支付成功");
            testAdapter.getItem(mposition).setPay("已购买");
            testAdapter.notifyDataSetChanged();
        }

        @Override
        public void onPayError(int error_code, String message) {
            ToastUtils.show(getActivity(), "支付失败" + message + error_code);
        }

        @Override
        public void onPayCancel() {
            ToastUtils.show(getActivity(), "支付取消");
        }

        @Override
        public void onUUPay(String status, String platform, String data) {

        }
    };


    @Override
    public void initData() {
        // Wrapped before the first fetch so the retry view is in place if loading fails.
        xLoadingView = XLoadingView.wrap(psyTestRlv);
        psyTestRlv.setLayoutManager(new LinearLayoutManager(getActivity()));

        xLoadingView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                obtainData();
            }
        });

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

}
