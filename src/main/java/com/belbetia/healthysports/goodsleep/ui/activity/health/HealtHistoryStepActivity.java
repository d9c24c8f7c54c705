/*
 * Lists the user's step history. initData shows locally stored StepData rows, or the empty view
 * when there are none. When rows exist, it builds the adapter with load-more and retry wired to
 * obtainStep. With a token set, it drops the local rows and requests server pages of pageSize
 * rows. Each response appends its rows and decides whether more pages can load. Without a token,
 * obtainStep returns at once and the local rows stay.
 */
package com.belbetia.healthysports.goodsleep.ui.activity.health;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.app.BaseApplication;
import com.belbetia.healthysports.goodsleep.step.bean.StepData;
import com.belbetia.healthysports.goodsleep.step.bean.StepRoot;
import com.belbetia.healthysports.goodsleep.ui.adapter.HistoryStepAdapter;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.widget.XLoadingDialog;
import com.youth.xframe.widget.loadingview.XLoadingView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;

public class HealtHistoryStepActivity extends BaseTitleActivity {

	private String TAG = "HealtHistoryStepActivity";
	@BindView(R.id.rlv_history_step)
	RecyclerView historyStepRlv;

	XLoadingView xLoadingView;
	
	private HistoryStepAdapter historyStepApapter;

	/**
	 * Page number sent with the next request. onLoadMore increments it, and a response with
	 * further pages resets it to the server's current page.
	 */
	private int page = 1;
	private int pageSize = 10;

	@Override
	public void initData() {
		titleTv.setText("历史步数");
		historyStepRlv.setLayoutManager(new LinearLayoutManager(this));
		try {
			// Any exception from the local query or the adapter setup is caught and only logged.
			List list = DataSupport.findAll(StepData.class);
			if (list != null && !list.isEmpty()){
				xLoadingView.showContent();
				// The adapter is built once per activity instance.
				if (historyStepApapter == null) {
					historyStepApapter = new HistoryStepAdapter(historyStepRlv, list);
					historyStepRlv.setAdapter(historyStepApapter);
					historyStepApapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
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
					// With a token, the local rows are removed so the server pages replace them.
					if (BaseApplication.TOKEN != null) {
						historyStepApapter.removeAll();
					}
					obtainStep();
				}
			}
			else {
				xLoadingView.showEmpty();
			}
		}
		catch (Exception ext){
			Log.e(TAG,ext.getMessage());
		}
	}

	private void obtainStep() {
		if (null == BaseApplication.TOKEN) {
			return;
		}
		XLoadingDialog.with(this).show();
		Map<String, Object> params = new HashMap<>();
		params.put("page", page);
		params.put("pageSize",pageSize);
		XHttp.obtain().get("https://api.example/sleep/step_list",BaseApplication.TOKEN, params, new HttpCallBack<StepRoot>() {
			@Override
			public void onSuccess(StepRoot result) {
				XLoadingDialog.with(HealtHistoryStepActivity.this).dismiss();
				if (result != null) {
					// A null getData goes to the empty view here, and the page check below treats
					// it as the last page.
					if (result.getData() != null && result.getData().getData().size()>0) {
						historyStepApapter.addAll(result.getData().getData());
						historyStepApapter.notifyDataSetChanged();
					} else {
						xLoadingView.showEmpty();
					}
					// For example, with currentPage 2 and lastPage 2, this is false, so load-more
					// is turned off and the completion footer is shown.
					if (result.getData() != null && result.getData().getCurrentPage() < result.getData().getLastPage()) {
						historyStepApapter.isLoadMore(true);
						page = result.getData().getCurrentPage();
					} else {
						historyStepApapter.isLoadMore(false);
						historyStepApapter.showLoadComplete();
					}
				}
			}

			@Override
			public void onFailed(String msg) {
				Log.i(TAG, "result error=" + msg);
				XLoadingDialog.with(HealtHistoryStepActivity.this).dismiss();
				// Shows the adapter's error footer. Its retry calls obtainStep with the same page.
				historyStepApapter.showLoadError();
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
