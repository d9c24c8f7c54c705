/*
 * Lists the user's run history. initData reads the locally stored SportMotionRecord rows. With
 * none, it shows the empty view and makes no request. Otherwise it builds the adapter from them
 * and wires load-more and retry to obtainStep. When a token exists, it drops the local rows and
 * requests server pages. Without a token, obtainStep returns at once, so the local rows stay on
 * screen.
 */
package com.belbetia.healthysports.goodsleep.ui.activity.health;

import android.graphics.Color;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.app.BaseApplication;
import com.belbetia.healthysports.goodsleep.bean.SportMotionRecord;
import com.belbetia.healthysports.goodsleep.step.bean.RunStepRoot;
import com.belbetia.healthysports.goodsleep.ui.adapter.HistoryStepRunAdapter;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.decoration.DividerDecoration;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.widget.XLoadingDialog;
import com.youth.xframe.widget.loadingview.XLoadingView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;

public class HealtHistoryRunActivity extends BaseTitleActivity {

	private String TAG = "HealtHistoryRunActivity";
	@BindView(R.id.rlv_history_step)
	RecyclerView historyStepRlv;

	XLoadingView xLoadingView;

	private HistoryStepRunAdapter historyStepRunApapter;

	/**
	 * Page number sent with the next request. onLoadMore increments it, and a response with
	 * further pages resets it to the server's current page.
	 */
	private int page = 1;
	private int pageSize = 10;

	@Override
	public void initData() {
		titleTv.setText("历史跑步");
		historyStepRlv.setLayoutManager(new LinearLayoutManager(this));
		historyStepRlv.addItemDecoration(new DividerDecoration(Color.parseColor("#88C4C4C4"), 1));
		try {
			// Any exception from the local query or the adapter setup is caught and only logged.
			List list = DataSupport.findAll(SportMotionRecord.class);
			if (list != null && !list.isEmpty()) {
				xLoadingView.showContent();
				// The adapter is built once per activity instance.
				if (historyStepRunApapter == null) {
					historyStepRunApapter = new HistoryStepRunAdapter(historyStepRlv, list);
					historyStepRlv.setAdapter(historyStepRunApapter);
					historyStepRunApapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
						@Override
						public void onRetry() {
							obtainStep();
						}

						@Override
						public void onLoadMore() {
							page++;
							obtainStep();
						}
					});
					// With a token, the local rows are removed so the server pages replace them
					// instead of following them.
					if (BaseApplication.TOKEN != null) {
						historyStepRunApapter.removeAll();
					}
					obtainStep();
				}
			} else {
				xLoadingView.showEmpty();
			}
		} catch (Exception ext) {
			Log.e(TAG, ext.getMessage());
		}
	}

	private void obtainStep() {
		if (null == BaseApplication.TOKEN) {
			return;
		}
		XLoadingDialog.with(this).show();
		Map<String, Object> params = new HashMap<>();
		params.put("page", page);
		params.put("pageSize", 10);
		XHttp.obtain().get("https://api.example/sleep/run_list", BaseApplication.TOKEN, params, new HttpCallBack<RunStepRoot>() {
			@Override
			public void onSuccess(RunStepRoot result) {
				XLoadingDialog.with(HealtHistoryRunActivity.this).dismiss();
				Log.i(TAG, "result1212=" + result);
				if (result != null) {
					// A page with rows is appended to those already shown. A page with none
					// switches to the empty view.
					if (result.getData().getData() != null && result.getData().getData().size()>0) {
						historyStepRunApapter.addAll(result.getData().getData());
						historyStepRunApapter.notifyDataSetChanged();
					}
					else{
						xLoadingView.showEmpty();
					}
					// For example, with currentPage 1 and lastPage 3, load-more is enabled and
					// page becomes 1, so the next onLoadMore requests page 2. When currentPage
					// reaches lastPage, load-more is turned off and the completion footer is
					// shown.
					if (result.getData().getCurrentPage() < result.getData().getLastPage()) {
						historyStepRunApapter.isLoadMore(true);
						page = result.getData().getCurrentPage();
					}
					else {
						historyStepRunApapter.isLoadMore(false);
						historyStepRunApapter.showLoadComplete();
					}
				}
			}

			@Override
			public void onFailed(String msg) {
				Log.i(TAG, "result error=" + msg);
				XLoadingDialog.with(HealtHistoryRunActivity.this).dismiss();
				// Shows the adapter's error footer. Its retry calls obtainStep with the same page.
				historyStepRunApapter.showLoadError();
			}
		});
	}

	@Override
	public void initView() {
		// Creates xLoadingView, which initData uses, so this must run before initData.
		xLoadingView = XLoadingView.wrap(historyStepRlv);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_health_history_step;
	}
}
