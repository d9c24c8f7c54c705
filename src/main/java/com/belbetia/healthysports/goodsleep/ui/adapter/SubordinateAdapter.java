/*
 * Lists SubordinateData records in item_invitation_level rows, showing an avatar loaded through
 * Glide, a nickname, a phone, a level label and two recommendation counts. The level label is
 * looked up in a map supplied at construction. The adapter keeps a reference to that map rather
 * than a copy, so labels reflect what the caller's map holds at bind time.
 */
package com.belbetia.healthysports.goodsleep.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.bean.sleepy.SubordinateData;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;

import java.util.List;
import java.util.Map;

public class SubordinateAdapter extends XRecyclerViewAdapter<SubordinateData> {
    private Activity mContext;
    /**
     * Maps a level number to its display text. A level missing from the map shows as the text null
     * after the prefix, because string concatenation turns a null into null.
     */
    private Map<Integer, String> levelMap;
    public SubordinateAdapter(Activity context, RecyclerView rev, List<SubordinateData> models, Map<Integer, String> map) {
        super(rev, models);
        mContext = context;
        levelMap = map;
    }

    private static final String TAG = SubordinateAdapter.class.getSimpleName();

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    protected void bindData(XViewHolder viewHolder, final SubordinateData data, final int position) {
        ImageView iv_avatar = viewHolder.getView(R.id.iv_avatar);
        Log.i(TAG, "data.getAvatar()=" + data.getAvatar());
        // An empty avatar loads the default head, so a recycled row never keeps the previous avatar.
        if (!TextUtils.isEmpty(data.getAvatar())){
            Glide.with(mContext).load(data.getAvatar())
                    .placeholder(R.drawable.ic_svg_default_head).into(iv_avatar);
        } else {
            Glide.with(mContext).load(R.drawable.ic_svg_default_head).into(iv_avatar);
        }

        viewHolder.setText(R.id.tv_name, data.getNick_name());
        // TextUtils.isEmpty treats null and empty alike, so both show the fixed placeholder text
        // instead of a number.
        viewHolder.setText(R.id.tv_phone, TextUtils.isEmpty(data.getPhone()) ? "未绑定手机" : data.getPhone());
        viewHolder.setText(R.id.tv_level, "会员等级：" + levelMap.get(data.getLevel()));
        // Concatenating with an empty string converts the count to its decimal text, so a count of
        // 3 becomes the string 3 before it reaches setText.
        viewHolder.setText(R.id.tv_vip_num, "" + data.getRecommend_vip());
        viewHolder.setText(R.id.tv_envoy_num, "" + data.getRecommend_envoy());
    }



    @Override
    public int getItemLayoutResId(SubordinateData item, int position) {
        return R.layout.item_invitation_level;
    }
}
