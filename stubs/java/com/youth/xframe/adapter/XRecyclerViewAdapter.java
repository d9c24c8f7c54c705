/*
 * Stands in for the XFrame library (com.youth.xframe): the RecyclerView adapter the app's list
 * adapters extend.
 */
package com.youth.xframe.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Works on the very list it is given (a null list becomes an empty one), so changes the caller
 * makes to that list show after a notify. Each row's layout comes from getItemLayoutResId.
 * <p>
 * Load more: isLoadMore(true) adds a footer row after the data. When that footer is bound (the
 * last row is reached) OnLoadMoreListener.onLoadMore is called once; tapping the footer while it
 * still loads calls onRetry. showLoadError turns the footer into a "tap to retry" row, whose tap
 * shows the loading footer again and calls onRetry. showLoadComplete turns the footer into a
 * "no more" row and isLoadMore(false) removes it. getItemCount counts the footer; getDataCount does not.
 */
public abstract class XRecyclerViewAdapter<T> extends RecyclerView.Adapter<XViewHolder> {

    private static final int TYPE_LOAD_MORE_FOOTER = -100;

    private static final int LOAD_NONE = 0;
    private static final int LOAD_MORE = 1;
    private static final int LOAD_COMPLETE = 2;
    private static final int LOAD_ERROR = 3;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private List<T> dataLists;
    private OnItemClickListener onItemClickListener;
    private OnLoadMoreListener onLoadMoreListener;
    private int loadState = LOAD_NONE;
    /**
     * Set once onLoadMore or onRetry has been called for the current footer, so rebinding the
     * footer does not ask again until the caller reports back.
     */
    private boolean loadRequested;

    public XRecyclerViewAdapter(RecyclerView recyclerView, List<T> dataLists) {
        this.dataLists = dataLists == null ? new ArrayList<T>() : dataLists;
    }

    public abstract int getItemLayoutResId(T item, int position);

    protected abstract void bindData(XViewHolder holder, T item, int position);

    @Override
    public int getItemCount() {
        return getDataCount() + (loadState == LOAD_NONE ? 0 : 1);
    }

    public int getDataCount() {
        return dataLists.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isFooter(position)) {
            return TYPE_LOAD_MORE_FOOTER;
        }
        return getItemLayoutResId(getItem(position), position);
    }

    private boolean isFooter(int position) {
        return loadState != LOAD_NONE && position == getDataCount();
    }

    @NonNull
    @Override
    public XViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_LOAD_MORE_FOOTER) {
            return new XViewHolder(createFooterView(parent.getContext()));
        }
        View itemView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        final XViewHolder holder = new XViewHolder(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION && position < getDataCount()) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull XViewHolder holder, int position) {
        if (isFooter(position)) {
            bindFooter(holder);
        } else {
            bindData(holder, getItem(position), position);
        }
    }

    /**
     * Lets the footer take a whole row in a grid.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup lookup = gridManager.getSpanSizeLookup();
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isFooter(position) ? gridManager.getSpanCount() : lookup.getSpanSize(position);
                }
            });
        }
    }

    private View createFooterView(Context context) {
        LinearLayout footer = new LinearLayout(context);
        footer.setOrientation(LinearLayout.HORIZONTAL);
        footer.setGravity(Gravity.CENTER);
        int padding = dp(context, 12);
        footer.setPadding(padding, padding, padding, padding);
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        footer.addView(progressBar, new LinearLayout.LayoutParams(dp(context, 20), dp(context, 20)));

        TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(0xFF666666);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.leftMargin = dp(context, 8);
        footer.addView(textView, textParams);

        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((loadState == LOAD_MORE || loadState == LOAD_ERROR) && onLoadMoreListener != null) {
                    setLoadState(LOAD_MORE);
                    loadRequested = true;
                    onLoadMoreListener.onRetry();
                }
            }
        });
        return footer;
    }

    private void bindFooter(XViewHolder holder) {
        LinearLayout footer = (LinearLayout) holder.itemView;
        View progressBar = footer.getChildAt(0);
        TextView textView = (TextView) footer.getChildAt(1);
        if (loadState == LOAD_MORE) {
            progressBar.setVisibility(View.VISIBLE);
            textView.setText("正在加载...");
            if (onLoadMoreListener != null && !loadRequested) {
                loadRequested = true;
                // Posted, because the listener usually changes the adapter, which must not happen
                // while the RecyclerView is laying out.
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (loadState == LOAD_MORE && onLoadMoreListener != null) {
                            onLoadMoreListener.onLoadMore();
                        }
                    }
                });
            }
        } else {
            progressBar.setVisibility(View.GONE);
            textView.setText(loadState == LOAD_ERROR ? "加载失败，点击重试" : "没有更多了");
        }
    }

    private static int dp(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * true shows the loading footer and lets it ask for the next page; false removes the footer.
     */
    public void isLoadMore(boolean loadMore) {
        setLoadState(loadMore ? LOAD_MORE : LOAD_NONE);
    }

    /**
     * Shows the "no more" footer; no further pages are asked for.
     */
    public void showLoadComplete() {
        setLoadState(LOAD_COMPLETE);
    }

    /**
     * Shows the "tap to retry" footer after a page failed to load.
     */
    public void showLoadError() {
        setLoadState(LOAD_ERROR);
    }

    private void setLoadState(int state) {
        loadRequested = false;
        if (loadState != state) {
            loadState = state;
            notifyDataSetChanged();
        }
    }

    public T getItem(int position) {
        return dataLists.get(position);
    }

    public List<T> getDataLists() {
        return dataLists;
    }

    public void setDataLists(List<T> dataLists) {
        this.dataLists = dataLists == null ? new ArrayList<T>() : dataLists;
        loadRequested = false;
        notifyDataSetChanged();
    }

    public void addAll(List<T> list) {
        if (list != null) {
            dataLists.addAll(list);
        }
        loadRequested = false;
        notifyDataSetChanged();
    }

    public void remove(int position) {
        dataLists.remove(position);
        notifyDataSetChanged();
    }

    public void removeAll() {
        dataLists.clear();
        loadRequested = false;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnLoadMoreListener {
        void onRetry();

        void onLoadMore();
    }
}
