/*
 * Shows the signed-in user's level and avatar, the direct superior's avatar, name and level, and
 * the user's subordinates with a head count. initData fills levelMaps with level numbers 0 to 4
 * and their names, sends the subordinate request, sets up the list, and then fills the user and
 * parent rows from the personal data cached in BaseApplication. The request reply goes to
 * showLevel, which builds a SubordinateAdapter over the returned list. levelMaps is also handed to
 * that adapter, and it is filled before the request is sent.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.app.BaseApplication;
import com.belbetia.healthysports.goodsleep.bean.person.PersonalParentUser;
import com.belbetia.healthysports.goodsleep.bean.sleepy.SubordinateRoot;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity;
import com.belbetia.healthysports.goodsleep.ui.adapter.SubordinateAdapter;
import com.belbetia.healthysports.goodsleep.ui.view.GlideCircleTransform;
import com.belbetia.healthysports.goodsleep.utils.ToastUtils;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的直属上级
 */
public class ParentLevelActivity extends BaseTitleActivity {
    private static final String TAG = "ParentLevelActivity";
    @BindView(R.id.iv_parent_avatar)
    ImageView parentAvatarIv;
    @BindView(R.id.iv_user_avatar)
    ImageView userAvatarIv;
    @BindView(R.id.tv_parent_name)
    TextView parentNameTv;
    @BindView(R.id.tv_parent_level)
    TextView parentLevelTv;
    @BindView(R.id.tv_user_level)
    TextView userLevelTv;
    @BindView(R.id.tv_level_name)
    TextView levelNameTv;
    @BindView(R.id.tv_num)
    TextView numTv;
    @BindView(R.id.rlv_user_invitation)
    RecyclerView userInvitationRlv;
    /**
     * Maps a level number to its display name. It is read here for the parent's level and passed
     * to SubordinateAdapter.
     */
    private Map<Integer, String> levelMaps=new HashMap<>();

    @Override
    public void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.i(TAG,"onstart");
    }

    /**
     * 获取自己的等级
     */
    private void getMyLevel() {
        // With no session token no request is made, so the list and the count stay as laid out.
        if (BaseApplication.TOKEN == null)
            return;
        // The HTTP helper delivers the reply as a SubordinateRoot, and this callback passes it to
        // showLevel.
        XHttp.obtain().get("https://app.backend.example/applets/user_distribution_list", BaseApplication.TOKEN, null, new HttpCallBack<SubordinateRoot>() {
            @Override
            public void onSuccess(SubordinateRoot result) {
                showLevel(result);
            }

            @Override
            public void onFailed(String error) {
                // The error text goes straight to a toast; the list stays unchanged.
                ToastUtils.show(ParentLevelActivity.this,error);
            }
        });
    }

    /**
     * 展示下级列表
     */
    private void showLevel(SubordinateRoot result) {
        // A reply with no data block leaves the list and the count untouched.
        if (result.getData()==null){

            return;
        }
        // A null or empty subordinate list also leaves the count unchanged; for a list of 3, the
        // count reads "3人".
        if (result.getData().getSubordinate()!=null&&!result.getData().getSubordinate().isEmpty()){
            SubordinateAdapter adapter=new SubordinateAdapter(this,userInvitationRlv,result.getData().getSubordinate(),levelMaps);
            userInvitationRlv.setAdapter(adapter);
            numTv.setText(result.getData().getSubordinate().size()+"人");
        }
    }




    @Override
    public int getLayoutId() {
        return R.layout.activity_parent_level;
    }

    @Override
    public void initData() {
        titleTv.setText("我的等级");
        levelMaps.put(0,"普通会员");
        levelMaps.put(1,"VIP会员");
        levelMaps.put(2,"大使");
        levelMaps.put(3,"天使");
        levelMaps.put(4,"区县运营");
        // The request is sent before the layout manager is set and before the cached rows are
        // filled.
        getMyLevel();
        userInvitationRlv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        if (BaseApplication.mPersonalData != null) {

            // The user's level text comes straight from the personal data, while the parent's
            // level is looked up in levelMaps.
            userLevelTv.setText(BaseApplication.mPersonalData.getLevel_name());// 等级名称
           Glide.with(this)
                    .load(BaseApplication.mPersonalData.getAvatar())
                    .placeholder(R.drawable.ic_svg_default_head).centerCrop()
                    .transform(new GlideCircleTransform(this)).into(userAvatarIv);
            PersonalParentUser parentUser = BaseApplication.mPersonalData.getParent_user();
            if (parentUser != null) {
                Glide.with(this)
                        .load(parentUser.getAvatar())
                        .placeholder(R.drawable.ic_svg_default_head).centerCrop()
                        .transform(new GlideCircleTransform(this)).into(parentAvatarIv);
                parentNameTv.setText(parentUser.getNick_name());
                // Maps the parent's level number to its name; for example, 2 shows "大使". A number
                // outside 0 to 4 has no entry.
                parentLevelTv.setText(levelMaps.get(parentUser.getLevel()));
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
