/*
 * Shows one sleep-circle post in detail and lets the user like it, comment on it, delete comments
 * and share the app. initData reads the post id from the intent and calls goodSleepCircleDetail,
 * whose success fills the header views and both lists through showGoodSleepCircleDetail. Clicks
 * reach onClick, which starts the like, publish or share actions. Deleting or publishing a comment
 * reloads the whole detail on success, and the like action updates the icon and count locally.
 * Like, comment and delete requests need BaseApplication.TOKEN; liking and commenting also need a
 * detail to have loaded first, because they send its id.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.app.BaseApplication;
import com.belbetia.healthysports.goodsleep.bean.BaseBean;
import com.belbetia.healthysports.goodsleep.bean.gs.GsCircleData;
import com.belbetia.healthysports.goodsleep.bean.gs.GsCircleDetailBean;
import com.belbetia.healthysports.goodsleep.bean.gs.GsCircleDetailData;
import com.belbetia.healthysports.goodsleep.impl.IPayItem;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity;
import com.belbetia.healthysports.goodsleep.ui.adapter.gscircle.GoodSleepCircleDetailAdapter;
import com.belbetia.healthysports.goodsleep.ui.adapter.gscircle.GoodSleepCircleListAdapter;
import com.belbetia.healthysports.goodsleep.utils.ToastUtils;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.utils.XKeyboardUtils;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.widget.XToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import pay.dora.gz.com.pay.share_login.WXShareOrLogin;

public class GoodSleepCircleDetailActivity extends BaseTitleActivity {
    @BindView(R.id.tv_goodsleep)
    TextView contentTv;
    @BindView(R.id.iv_g_avatar)
    ImageView avatarIv;
    @BindView(R.id.tv_name)
    TextView nameTv;
    @BindView(R.id.tv_monment_num)
    TextView commentNumTv;
    @BindView(R.id.tv_praise_num)
    TextView praiseNumTv;
    @BindView(R.id.iv_praise)
    ImageView praiseIv;
    @BindView(R.id.rlv_pic)
    RecyclerView picRlv;
    @BindView(R.id.rlv_comment)
    RecyclerView commentRlv;
    @BindView(R.id.et_comment_content)
    EditText commentEt;
    /**
     * Raw id taken from the intent; it is kept so that deleting or publishing a comment can call
     * goodSleepCircleDetail again.
     */
    String mId;
    /**
     * Set by the most recent successful load; null until then, so liking and commenting do nothing
     * before the first response arrives.
     */
    private GsCircleDetailData mGsCircleDetailData;
    /**
     * Like state of the current user, 1 meaning liked, as tested in showGoodSleepCircleDetail;
     * praiseGsCircle reads it to decide the request type.
     */
    private int mIsLike;
    private int mPraiseNum;
    private static final String TAG = "GoodSleepCircleDetailActivity";
    GoodSleepCircleDetailAdapter detailAdapter;
    private GoodSleepCircleListAdapter commentAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Requests the post with the first page of its comments, 20 at most, so a reload shows only
     * those comments. The response is passed to showGoodSleepCircleDetail only when it is non-null
     * and its status equals "success"; any other reply shows a toast instead.
     */
    private void goodSleepCircleDetail(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("page", 1);
        params.put("pageSize", 20);
        XHttp.obtain().get("https://api.circle-service.example/applets/dynamic_detail", BaseApplication.TOKEN, params, new HttpCallBack<GsCircleDetailBean>() {
            @Override
            public void onSuccess(GsCircleDetailBean result) {
                if (result != null && result.getStatus().equals("success")) {
                    showGoodSleepCircleDetail(result);
                } else {
                    //没有数据
                    ToastUtils.show(GoodSleepCircleDetailActivity.this, "没有数据");
                }
            }

            @Override
            public void onFailed(String message) {
                Log.e("BleDevicesActivity", "onFailed=" + message);
                ToastUtils.show(GoodSleepCircleDetailActivity.this, message);
            }
        });
    }

    /**
     * Copies the loaded post into the views and the cached like state and count. A response with
     * null data changes nothing. Each adapter is created on the first load that has data for it;
     * later loads clear the adapter and refill it, so listeners are attached only once.
     */
    private void showGoodSleepCircleDetail(GsCircleDetailBean result) {
        if (result.getData() == null) {
            return;
        }
        mGsCircleDetailData = result.getData();
        mIsLike = result.getData().getIs_like();
        mPraiseNum = result.getData().getPraise();
        contentTv.setText(result.getData().getText());
        nameTv.setText(result.getData().getUser_name());
        Glide.with(this).load(result.getData().getUser_avatar()).placeholder(R.drawable.ic_svg_default_head).into(avatarIv);
        commentNumTv.setText(result.getData().getComment() + "");
        praiseNumTv.setText(result.getData().getPraise() + "");
        praiseIv.setImageResource(result.getData().getIs_like() == 1 ? R.drawable.ic_svg_praise_ok : R.drawable.ic_svg_praise);
        // A null or empty picture list leaves the picture adapter and its contents as they were.
        if (result.getData().getPic() != null && !result.getData().getPic().isEmpty()) {
            //set data
            if (detailAdapter == null) {
                detailAdapter = new GoodSleepCircleDetailAdapter(this, picRlv, result.getData().getPic());
                picRlv.setAdapter(detailAdapter);
                // Tapping an item and the adapter's image callback open the same full-screen
                // viewer, which gets the whole picture list plus the tapped position under the
                // extra "id".
                detailAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Intent intent = new Intent(GoodSleepCircleDetailActivity.this, GoodSleepCircleBigPicActivity.class);
                        intent.putStringArrayListExtra("params", (ArrayList<String>) result.getData().getPic());
                        intent.putExtra("id", position);
                        startActivity(intent);
                        overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                    }
                });
                detailAdapter.setOnImageListener(new IPayItem() {
                    @Override
                    public void payItem(int position) {
                        Intent intent = new Intent(GoodSleepCircleDetailActivity.this, GoodSleepCircleBigPicActivity.class);
                        intent.putStringArrayListExtra("params", (ArrayList<String>) result.getData().getPic());
                        intent.putExtra("id", position);
                        startActivity(intent);
                        overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                    }
                });
            } else {
                detailAdapter.removeAll();
                detailAdapter.addAll(result.getData().getPic());
            }
        }

        //set comments
        if (result.getData().getComments() != null) {
            if (commentAdapter == null) {
                // The last argument, 1, is a mode value passed through to the list adapter; this
                // screen uses only that adapter's delete callback.
                commentAdapter = new GoodSleepCircleListAdapter(this, commentRlv, result.getData().getComments().getData(), 1);
                commentRlv.setAdapter(commentAdapter);
                commentAdapter.setOnCommentListener(new GoodSleepCircleListAdapter.ICommentInterface() {
                    @Override
                    public void onDeleteComment(GsCircleData data, int position) {
                        // Deletion happens only after the user confirms in the dialog; cancelling
                        // does nothing.
                        showTipDialog("提示", "确定删除吗？", new BaseActivity.TipCallBack() {
                            @Override
                            public void confirm() {
                                deleteComment(data.getId());
                            }

                            @Override
                            public void cancle() {
                            }
                        });
                    }
                });
            } else {
                commentAdapter.removeAll();
                commentAdapter.addAll(result.getData().getComments().getData());
            }
        }
    }

    /**
     * Sends the comment id to the delete endpoint. Without a token it shows an error and stops. On
     * "success" it reloads the detail so that the comment list and count come from the server; a
     * different status is ignored silently.
     */
    private void deleteComment(int id) {
        if (BaseApplication.TOKEN == null) {
            XToast.error("您还未登录！");
            return;
        }
        //删除评论
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        XHttp.obtain().post("https://api.circle-service.example/applets/dynamic_comment_delete", BaseApplication.TOKEN, params, new HttpCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean result) {
                if (result.getStatus().equals("success")) {
                    XToast.success("删除成功");
                    goodSleepCircleDetail(mId);
                }
            }

            @Override
            public void onFailed(String message) {
                XToast.error("删除失败"+message);
            }
        });
    }

    /**
     * Posts a top-level comment, with parent_id 0, on the loaded post's id. On success it clears
     * the input, hides the keyboard and reloads the detail so that the new comment appears.
     */
    private void publishComment(String content) {
        if (BaseApplication.TOKEN == null) {
            XToast.error("您还未登录！");
            return;
        }
        if (mGsCircleDetailData == null) {
            return;
        }
        //发布评论
        Map<String, Object> params = new HashMap<>();
        params.put("id", mGsCircleDetailData.getId());
        params.put("parent_id", 0);
        params.put("content", content);
        XHttp.obtain().post("https://api.circle-service.example/applets/dynamic_comment_save", BaseApplication.TOKEN, params, new HttpCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean result) {
                if (result.getStatus().equals("success")) {
                    XToast.success("评论成功");
                    commentEt.setText("");
                    XKeyboardUtils.closeKeyboard(GoodSleepCircleDetailActivity.this);
                    goodSleepCircleDetail(mId);
                }
            }

            @Override
            public void onFailed(String message) {
                XToast.error("评论失败"+message);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goodsleep_detail;
    }

    @Override
    public void initView() {
    }

    /**
     * One handler for the four views listed in the annotation, dispatched by view id.
     */
    @OnClick({R.id.iv_share, R.id.ll_commont, R.id.btn_publish_comment, R.id.ll_price})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_price:
                if (mGsCircleDetailData == null) {
                    return;
                }
                praiseGsCircle(mGsCircleDetailData.getId(), mIsLike);
                break;
            case R.id.ll_commont:
                XKeyboardUtils.openKeyboard(this, commentEt);
                break;
            case R.id.btn_publish_comment:
                // An empty input is rejected here, so publishComment never receives an empty
                // string; text that is only whitespace still passes.
                String content = commentEt.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    XToast.error("请输入评论！");
                    return;
                }
                publishComment(content);
                break;
            case R.id.iv_share:
                // Sharing needs the personal data, whose invite URL is the shared link; if it is
                // absent the click does nothing.
                if (BaseApplication.mPersonalData == null) {
                    return;
                }
                WXShareOrLogin.getInstance(this).shareUrl(BitmapFactory.decodeResource(getResources(), R.mipmap.icon),
                        BaseApplication.mPersonalData.getInvite_url(), "我在【好睡APP】好睡圈等你哦，一起体验吧",
                        "好睡圈，分享你的睡眠状态。", false);
                break;
        }
    }

    /**
     * Sends type 1 to like when is_Like is 0, and type 0 to unlike otherwise; with no token it
     * returns with no message. Example: is_Like 0 and a count of 5 send type 1, and on success the
     * icon becomes the liked one and the count becomes 6. Success is judged only by a non-null
     * result, whatever its status.
     */
    private void praiseGsCircle(int id, int is_Like) {
        if (BaseApplication.TOKEN == null) {
            return;
        }
        //点赞
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("type", is_Like == 0 ? 1 : 0);
        XHttp.obtain().post("https://api.circle-service.example/applets/dynamic_like", BaseApplication.TOKEN, params, new HttpCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean result) {
                if (result != null) {
                    praiseIv.setImageResource(is_Like == 0 ? R.drawable.ic_svg_praise_ok : R.drawable.ic_svg_praise);
                    if (mGsCircleDetailData != null) {
                        // The like state and count are kept locally and toggled on each success,
                        // so repeated taps alternate until the detail is reloaded.
                        mIsLike = is_Like == 0 ? 1 : 0;
                        mPraiseNum += is_Like == 0 ? 1 : -1;
                        praiseNumTv.setText(mPraiseNum + "");
                    }
                } else {
                    ToastUtils.show(GoodSleepCircleDetailActivity.this, "没有数据");
                }
            }

            @Override
            public void onFailed(String message) {
                ToastUtils.show(GoodSleepCircleDetailActivity.this, message);
            }
        });
    }

    @Override
    public void initData() {
        titleTv.setText("好睡圈详情");
        // The post id arrives as the string extra "params"; without it the screen shows an error
        // and finishes.
        mId = getIntent().getStringExtra("params");
        if (mId != null) {
            goodSleepCircleDetail(mId);
        } else {
            XToast.error("传入id有误");
            finish();
        }
        //设置瀑布流布局
        picRlv.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        commentRlv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
