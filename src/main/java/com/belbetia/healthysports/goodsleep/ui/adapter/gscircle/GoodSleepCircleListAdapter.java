/*
 * Binds circle posts or comments to rows, with the layout and bindings picked by a type flag fixed
 * at construction: 0 gives the post feed and any other value gives the comment list. Both kinds
 * show avatar, name and relative time. Posts add text, a picture grid that opens the detail
 * screen, and praise, share and comment buttons. Comments add a delete button shown on the current
 * user's own entries. Clicks go out through two listener interfaces, each checked for null at
 * click time.
 */
package com.belbetia.healthysports.goodsleep.ui.adapter.gscircle;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.app.BaseApplication;
import com.belbetia.healthysports.goodsleep.bean.gs.GsCircleData;
import com.belbetia.healthysports.goodsleep.ui.activity.GoodSleepCircleDetailActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.PlusImageActivity;
import com.belbetia.healthysports.goodsleep.ui.view.GlideCircleTransform;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.youth.xframe.widget.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

public class GoodSleepCircleListAdapter extends XRecyclerViewAdapter<GsCircleData> {

    private static final String TAG = "GoodSleepCircleListAdapter";
    private Activity mContext;
    /**
     * Read by both getItemLayoutResId and bindData, which both treat 0 as feed and every other
     * value as comment list, so the view ids looked up match the inflated layout.
     */
    private int mType = 0;//默认0 评论列表类型为1
    /**
     * Overwritten with the picture list of the last bound post that has pictures; viewPluImg reads
     * it.
     */
    private List<String> mPicList = new ArrayList<>();
    private ICommentInterface mICommentInterface;

    public GoodSleepCircleListAdapter(Activity activity, RecyclerView recyclerView, List<GsCircleData> datas) {
        super(recyclerView, datas);
        this.mContext = activity;
    }

    public GoodSleepCircleListAdapter(Activity activity, RecyclerView recyclerView, List<GsCircleData> datas, int type) {
        super(recyclerView, datas);
        this.mContext = activity;
        this.mType = type;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public int getItemLayoutResId(GsCircleData gsCircleData, int position) {
        return mType == 0? R.layout.item_goodsleep_circle_list : R.layout.item_goodsleep_comment_list;
    }

    @Override
    protected void bindData(final XViewHolder holder, final GsCircleData item, final int position) {

        final ImageView head_iv = (ImageView) holder.getView(R.id.iv_g_avatar);
        Glide.with(mContext).load(item.getUser_avatar())
                .placeholder(R.drawable.ic_svg_default_head)
                .centerCrop()
                .transform(new GlideCircleTransform(mContext))
                .into(head_iv);

        holder.setText(R.id.tv_name, item.getUser_name());


        TextView timeView = (TextView) holder.getView(R.id.tv_publish_time);
        // create_time is in seconds, so it is scaled to milliseconds before the elapsed minutes
        // are taken; a post made 90 minutes ago gives 90.
        int currTime = (int) ((System.currentTimeMillis() - item.getCreate_time() * 1000L) / (1000 * 60));
        // Integer division truncates at each step: 90 minutes becomes 1 hour, and 1500 minutes
        // becomes 25 hours and then 1 day. Under 60 minutes the raw minute count is shown.
        if (currTime >= 60) {
            currTime = currTime/60;
            if (currTime >= 24) {
                currTime = currTime/24;
                timeView.setText(currTime + "天前");
            } else {
                timeView.setText(currTime + "小时前");
            }

        } else {
            timeView.setText(currTime + "分钟前");
        }
        if (mType == 0) {
            TextView mySelfView = (TextView) holder.getView(R.id.tv_myself);
            // When no user data is loaded, the label's visibility is not touched and keeps
            // whatever state the row's view last had.
            if (BaseApplication.mPersonalData != null) {
                if (BaseApplication.mPersonalData.getId() == item.getUser_id()) {//是自己
                    mySelfView.setVisibility(View.VISIBLE);
                } else {
                    mySelfView.setVisibility(View.GONE);
                }
            }
            NoScrollGridView gridView = (NoScrollGridView) holder.getView(R.id.gridView);
            holder.setText(R.id.tv_goodsleep, item.getText());

            if (item.getPic() != null && !item.getPic().isEmpty()) {
                mPicList = item.getPic();
                int picSize = mPicList.size();
                // Column count follows picture count: one picture gets one column, two to four get
                // two, and five or more get three. GsListGridViewAdapter picks its cell layouts by
                // the same thresholds.
                if (picSize == 1) {
                    gridView.setNumColumns(1);
                } else if (picSize <= 4) {
                    gridView.setNumColumns(2);
                } else {
                    gridView.setNumColumns(3);
                }
                gridView.setAdapter(new GsListGridViewAdapter(mContext,  item.getPic()));
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent detailIntent = new Intent(mContext, GoodSleepCircleDetailActivity.class);
                        detailIntent.putExtra("params", "" + item.getId());
                        mContext.startActivity(detailIntent);
                        mContext.overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                    }
                });

            } else {
                // Clearing the adapter and click listener stops a reused row from showing or
                // opening pictures of a post bound to it earlier.
                gridView.setAdapter(null);
                gridView.setOnItemClickListener(null);
            }


            ImageView iv_praise = (ImageView) holder.getView(R.id.iv_praise);
            // An is_like value of 1 shows the praised icon, and any other value shows the plain
            // one.
            iv_praise.setImageResource(item.getIs_like() == 1? R.drawable.ic_svg_praise_ok : R.drawable.ic_svg_praise );
            holder.setText(R.id.tv_monment_num, "" + item.getComment());
            holder.setText(R.id.tv_praise_num, "" + item.getPraise());

            //点赞
            LinearLayout ll_price = (LinearLayout) holder.getView(R.id.ll_price);
            // Praise, share and comment taps pass the bound item and its bind-time position to the
            // praise listener. The listener is read at click time, so one set later still applies.
            ll_price.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mIPraiseInterface != null) {
                        mIPraiseInterface.onPraise(item, position);
                    }
                }
            });


            ImageView iv_share = (ImageView) holder.getView(R.id.iv_share);
            iv_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mIPraiseInterface != null) {
                        mIPraiseInterface.onShare(item, position);
                    }
                }
            });
            //评论
            LinearLayout ll_comment = (LinearLayout) holder.getView(R.id.ll_commont);
            ll_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mIPraiseInterface != null) {
                        mIPraiseInterface.onComment(item, position);
                    }
                }
            });


        } else {//评论列表
            if (BaseApplication.mPersonalData != null) {
                // The delete button shows only when the logged-in user's id equals the comment's
                // user id. With no user data loaded, its visibility is left unchanged.
                Button deleteView = (Button) holder.getView(R.id.btn_delete);
                if (BaseApplication.mPersonalData.getId() == item.getUser_id()) {//是自己
                    deleteView.setVisibility(View.VISIBLE);

                } else {
                    deleteView.setVisibility(View.GONE);
                }
            }

            holder.setText(R.id.tv_goodsleep, item.getContent());
            Button btn_delete = (Button) holder.getView(R.id.btn_delete);
            btn_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mICommentInterface != null) {
                        mICommentInterface.onDeleteComment(item, position);
                    }
                }
            });
        }


    }

    /**
     * Callback for deleting a comment row. The adapter does not remove the item itself, so the
     * listener has to update the data.
     */
    public interface ICommentInterface {
        void onDeleteComment(GsCircleData item, int position);
    }

    public void setOnCommentListener(ICommentInterface iCommentInterface) {
        this.mICommentInterface = iCommentInterface;
    }

    //点击查看大图
    private void viewPluImg(int position) {
        // Opens the full-size image screen for result with request code 10, passing mPicList as an
        // ArrayList extra and the start index.
        Intent intent = new Intent(mContext, PlusImageActivity.class);
        intent.putStringArrayListExtra("img_list", (ArrayList<String>)mPicList);//把图片传过去
        intent.putExtra("position", position);
        mContext.startActivityForResult(intent, 10);
    }

    /**
     * Receives praise, share and comment taps from feed rows; while null, those taps do nothing.
     */
    private IPraiseInterface mIPraiseInterface;

    public interface IPraiseInterface {
        void onPraise(GsCircleData item, int position);
        void onShare(GsCircleData item, int position);
        void onComment(GsCircleData item, int position);
    }

    public void setPraiseListener(IPraiseInterface iPraiseInterface) {
        this.mIPraiseInterface = iPraiseInterface;
    }

}
