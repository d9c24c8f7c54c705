/*
 * Renders the signed-in user's profile card and a fixed menu, reading everything from the static
 * BaseApplication.TOKEN and BaseApplication.mPersonalData rather than from fragment state. When no
 * profile is cached, getUserInfo fetches it once and showPersonalInfo redraws the card; initView,
 * onResume and onHiddenChanged also repaint it. WeChat login runs through a listener registered in
 * onCreate: wechatLogin posts the WeChat user to the login service, stores the returned token,
 * then posts message 1 to PersonalHanlder, which calls getUserInfo. initData also builds share
 * images, each a downloaded picture merged with a QR code, for the bottom share dialog that
 * startShare sets up.
 */
package com.belbetia.healthysports.goodsleep.ui.fragment;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belbetia.healthysports.goodsleep.MainActivity;
import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.app.BaseApplication;
import com.belbetia.healthysports.goodsleep.bean.LoginBean;
import com.belbetia.healthysports.goodsleep.bean.PersonalBean;
import com.belbetia.healthysports.goodsleep.bean.person.PersonalUserBean;
import com.belbetia.healthysports.goodsleep.bean.sleepy.GoodBean;
import com.belbetia.healthysports.goodsleep.impl.HttpCallBackListener;
import com.belbetia.healthysports.goodsleep.ui.activity.AboutActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.BalanceActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.MyOrderActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.ParentLevelActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.SettingActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.SumbitOrderActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.WechatLoginActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.personal.PersonalInfosActivity;
import com.belbetia.healthysports.goodsleep.ui.adapter.PersonAdapter;
import com.belbetia.healthysports.goodsleep.ui.adapter.gscircle.ViewPagerShareAdapter;
import com.belbetia.healthysports.goodsleep.ui.view.GlideCircleTransform;
import com.belbetia.healthysports.goodsleep.utils.BitmapUtils;
import com.belbetia.healthysports.goodsleep.utils.FileUtil;
import com.belbetia.healthysports.goodsleep.utils.SharedPreferenceUtil;
import com.belbetia.healthysports.goodsleep.utils.ToastUtils;
import com.google.gson.Gson;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.utils.XDateUtils;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.utils.permission.XPermission;
import com.youth.xframe.widget.XLoadingDialog;
import com.youth.xframe.widget.XToast;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.shaohui.bottomdialog.BottomDialog;

import pay.dora.gz.com.pay.data.WxLoginUserBean;
import pay.dora.gz.com.pay.share_login.IWechatUser;
import pay.dora.gz.com.pay.share_login.WXShareOrLogin;

public class PersonalFragment extends BaseFragment {
    /**
     * File name appended directly to PATH in requestPremissions to look for a locally stored
     * avatar image.
     */
    protected static final String IMAGE_FILE_NAME = "avatar_image.jpg";

    @BindView(R.id.iv_user_head)
    ImageView userAvatarIv;
    @BindView(R.id.tv_user_nickname)
    TextView nicknameTv;
    @BindView(R.id.tv_user_level)
    TextView userLevelTv;
    @BindView(R.id.tv_user_integral)
    TextView userIntegralTv;
    @BindView(R.id.tv_user_balance)
    TextView userBalanceTv;
    @BindView(R.id.rlv_person)
    RecyclerView personRlv;
    /**
     * Created once in initData; later initData calls refill this adapter instead of replacing it.
     */
    private PersonAdapter personApapter;
    /**
     * Created in initData from the fragment manager; startShare sets its layout and shows it, and
     * the click listener dismisses it.
     */
    BottomDialog mBottomDialog;
    /**
     * Stays empty until storage permission is granted; then holds the app directory returned by
     * FileUtil.getDir.
     */
    protected String PATH = "";
    /**
     * Fallback QR content used when the profile has no invite URL.
     */
    private String apkUrl = "https://download.example/app";

    /**
     * Image chosen in the share pager; set from page 0 when the dialog binds and updated on each
     * page change, and the share buttons refuse to act while it is null.
     */
    private Bitmap shareBitmap;
    @BindView(R.id.tv_music_level)
    TextView musicLevelTv;
    @BindView(R.id.tv_music_time)
    TextView musicTimeTv;

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment, so
     * the login callback's message runs getUserInfo on that thread.
     */
    PersonalHanlder personalHanlder=new PersonalHanlder();
    /**
     * Does nothing without a token. A cached profile is only redrawn; otherwise a non-cancelable
     * loading dialog is shown and the profile is requested with the token, so a fresh fetch needs
     * mPersonalData to be null first.
     */
    private void getUserInfo(boolean showDialog){
        if(BaseApplication.TOKEN==null){
            return;
        }
        if(BaseApplication.mPersonalData==null){
            XLoadingDialog.with(getActivity())
                    .setCanceled(false)  // 设置返回键是否关闭dialog
                    .setOrientation(LinearLayout.VERTICAL) //horizontal:水平方向、vertical:竖直方向
                    .setBackgroundColor(getResources().getColor(R.color.white))
                    .setMessageColor(getResources().getColor(R.color.colorPrimary))
                    .setMessage("获取中...")
                    .show();
            XHttp.obtain()
                    .get("https://api.example/applets/user_info", BaseApplication.TOKEN, null, new HttpCallBack<PersonalUserBean>() {
                        @Override
                        public void onSuccess(PersonalUserBean result) {
                            Log.i("BaseFragment", "获取用户信息成功result=" + new Gson().toJson(result));
                            // Caching into the static field makes later calls skip the request and
                            // just redraw.
                            BaseApplication.mPersonalData = result.getData();
                            XLoadingDialog.with(getActivity()).dismiss();
                            showPersonalInfo();
                        }

                        @Override
                        public void onFailed(String result) {
                            Log.i("BaseFragment", "result error=" + result);
                            // The failure text is shown as-is and mPersonalData stays null, so the
                            // next call requests again.
                            ToastUtils.show(getActivity(), "" + result);
                            XLoadingDialog.with(getActivity()).dismiss();
                        }
                    });
        }else{
            showPersonalInfo();
        }

    }

    /**
     * 创建带参数的实例
     */
    public static PersonalFragment newInstance(String param1, String param2) {
        // Arguments are kept in the Bundle across recreation; onCreate copies them into mParam1
        // and mParam2.
        PersonalFragment fragment = new PersonalFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick({R.id.ll_music_level, R.id.tv_user_level, R.id.tv_user_balance_title, R.id.tv_user_balance, R.id.mBtnLogin})
    public void onClick(View v) {
        switch (v.getId()) {
            // Music row: with no cached profile nothing happens; level 1 stops with a toast; any
            // other level loads the product and opens the order screen.
            case R.id.ll_music_level:
                if (BaseApplication.mPersonalData != null) {
                    if (BaseApplication.mPersonalData.getMusic_level() == 1) {
                        XToast.success("你已是高级音乐会员。");
                        return;
                    } else {
                        obtainData();
                    }
                }
                break;
            // Both the balance title and the balance value need a token and open the same screen.
            case R.id.tv_user_balance_title:
            case R.id.tv_user_balance:
                if (BaseApplication.TOKEN == null) {
                    ToastUtils.show(getActivity(), "请先登录！");
                    gotoActivity(getActivity(), WechatLoginActivity.class);
                    return;
                }
                gotoActivity(getActivity(), BalanceActivity.class);
                break;
            case R.id.tv_user_level:
                if (BaseApplication.TOKEN == null) {
                    ToastUtils.show(getActivity(), "请先登录！");
                    gotoActivity(getActivity(), WechatLoginActivity.class);
                    return;
                }
                gotoActivity(getActivity(), ParentLevelActivity.class);

                break;
        }
    }

    /**
     * Fetches product 9, the product ordered from the music-level row, and hands its data to
     * SumbitOrderActivity.
     */
    private void obtainData() {
        XLoadingDialog.with(getActivity()).show();
        Map<String, Object> params = new HashMap<>();
        params.put("good_id", 9);
        XHttp.obtain()
                .get("https://api.example/applets/product_detail", params, new HttpCallBack<GoodBean>() {
                    @Override
                    public void onSuccess(GoodBean result) {
                        Log.e("BleDevicesActivity", "onSuccess=" + result);
                        // The response can arrive after the fragment is detached; getActivity() is
                        // then null and the callback stops before touching the dialog or starting
                        // an activity.
                        if (getActivity() == null) {
                            return;
                        }
                        XLoadingDialog.with(getActivity()).dismiss();
                        if (result != null) {
                            Intent intent = new Intent(getActivity(), SumbitOrderActivity.class);
                            // The whole data object travels as the "params" extra, so its type
                            // must be one putExtra accepts, such as Serializable or Parcelable.
                            intent.putExtra("params", result.getData());
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                        } else {
                            ToastUtils.show(getActivity(), "没有数据");
                        }
                    }

                    @Override
                    public void onFailed(String result) {
                        Log.e("BleDevicesActivity", "onFailed=" + result);
                        // Failure only dismisses the dialog; no message is shown.
                        XLoadingDialog.with(getActivity()).dismiss();
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString("param1");
            mParam2 = getArguments().getString("param2");
        }

        // The listener fires when WeChat authorization returns user info, which then drives
        // wechatLogin; onDestroy removes it again.
        WXShareOrLogin.getInstance(getActivity()).setOnWechatUserListener(new IWechatUser() {
            @Override
            public void wechatUserInfo(WxLoginUserBean wxLoginUserBean) {
                ToastUtils.show(getActivity(),"授权成功！");
                wechatLogin(wxLoginUserBean);
            }
        });

    }


    private void wechatLogin(WxLoginUserBean wxLoginUserBean) {
        XLoadingDialog.with(getActivity())
                .setCanceled(false)  // 设置返回键是否关闭dialog
                .setOrientation(LinearLayout.VERTICAL) //horizontal:水平方向、vertical:竖直方向
                .setBackgroundColor(getResources().getColor(R.color.white))
                .setMessageColor(getResources().getColor(R.color.colorPrimary))
                .setMessage("登录中...")
                .show();
        // The full WeChat user is sent as JSON in "info", next to the open_id and union_id taken
        // from it; type 0 is sent with every login.
        String userJson = JSONObject.toJSONString(wxLoginUserBean);
        Log.i("BaseFragment", "wxchat user json=" + userJson);
        Map<String, Object> params = new HashMap<>();
        params.put("type", 0);
        params.put("open_id", wxLoginUserBean.getOpenid());
        params.put("union_id", wxLoginUserBean.getUnionid());
        params.put("info", userJson);
        XHttp.obtain()
                .post("https://sso.example/sso/unite_login", params, new HttpCallBack<LoginBean>() {
                    @Override
                    public void onSuccess(LoginBean data) {
                        ToastUtils.show(getActivity(),"登录成功");
                        XLoadingDialog.with(getActivity()).dismiss();
                        // The token goes to preferences and to the static field; getUserInfo and
                        // every TOKEN check in this class read the static field.
                        SharedPreferenceUtil.saveString(getActivity(), "USER_TOKEN", data.getData().getToken());
                        BaseApplication.TOKEN = data.getData().getToken();
                        Log.i("BaseFragment", "wxchat BaseApplication.TOKEN=" + userJson);
                        // Message 1 makes PersonalHanlder call getUserInfo, which only requests
                        // the profile when none is cached.
                        personalHanlder.sendEmptyMessage(1);
                    }


                    @Override
                    public void onFailed(String s) {
                        ToastUtils.show(getActivity(),"登录失败");
                        XLoadingDialog.with(getActivity()).dismiss();
                    }
                });
    }

    /**
     * Filled asynchronously by initData and read by the share pager.
     */
    private List<Bitmap> shareLists=new ArrayList<>();
    @Override
    public void initData() {

        mBottomDialog = BottomDialog.create(getFragmentManager());
        if(BaseApplication.mPersonalData!=null){
            // Runs only when a profile was already cached; with none, the list stays empty.
            for (int i = 0; i < BaseApplication.mPersonalData.getUser_share_image_url().size(); i++) {
                BitmapUtils.getImageBitmapUrl(i, BaseApplication.mPersonalData.getUser_share_image_url().get(i), new HttpCallBackListener() {
                    @Override
                    public void onFinish(Bitmap bmp,int position) {
                        // Each downloaded image is merged with a 300-pixel QR code of the invite
                        // URL, or apkUrl when the profile is gone or the URL is empty, and
                        // captioned with the invitation code or, with no profile, a share prompt.
                        Bitmap mBitmap = BitmapUtils.combineBitmap(bmp, QRCodeEncoder.syncEncodeQRCode(
                                BaseApplication.mPersonalData==null||TextUtils.isEmpty(BaseApplication.mPersonalData.getInvite_url())?apkUrl:BaseApplication.mPersonalData.getInvite_url(), 300),
                                BaseApplication.mPersonalData!=null?"邀请码："+BaseApplication.mPersonalData.getInvitation_code():"分享到微信");
                        // The position argument is not used, so entries are appended in the order
                        // downloads finish, not in URL order.
                        shareLists.add(mBitmap);
                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });
            }
        }

        showPersonalInfo();

        personRlv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Names and icons are paired by index; the loop is bounded by personNames, so it reads
        // only the first five icons.
        String[] personNames = new String[]{"个人资料", "我的订单", "联系客服", "设置", "关于"};
        int[] iconRes = new int[]{R.drawable.ic_svg_person, R.drawable.ic_person_plan, R.drawable.ic_svg_customer_service,
                R.drawable.ic_person_sorce, R.drawable.ic_person_setting, R.drawable.ic_person_about};
        List<PersonalBean> lists = new ArrayList<>();
        for (int i = 0; i < personNames.length; i++) {
            PersonalBean personalBean = new PersonalBean();
            personalBean.setPersonName(personNames[i]);
            personalBean.setLeftPersonImg(iconRes[i]);
            lists.add(personalBean);
        }
        // On a repeated initData the RecyclerView keeps its adapter and only its rows are swapped.
        if(personApapter==null){
            personApapter = new PersonAdapter(personRlv, lists);
            personRlv.setAdapter(personApapter);
        }else{
            personApapter.removeAll();
            personApapter.addAll(lists);
        }

        personApapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View parent, int position) {
                // Positions follow the order of personNames: profile (after a storage permission
                // request), orders, customer service, settings, about.
                switch (position) {
                    case 0:
                        requestPremissions();
                        break;
                    case 1:
                        gotoActivity(getActivity(), MyOrderActivity.class);
                        break;
                    // Customer service switches MainActivity's bottom tab instead of starting an
                    // activity, so the host must be MainActivity or the cast throws
                    // ClassCastException.
                    case 2:
                        ((MainActivity)getActivity()).mRadioGroup.check(R.id.radio_consult);
                        break;
                    case 3:
                        gotoActivity(getActivity(), SettingActivity.class);
                        break;
                    case 4:
                        gotoActivity(getActivity(), AboutActivity.class);
                        break;
                }
            }
        });

    }
    /**
     * Without a token the name becomes the login prompt and the default avatar is shown; a cached
     * profile then overwrites name and avatar. Level, points and balance fall back to fixed
     * defaults, and the music label shows premium for any non-zero level.
     */
    private void showPersonalInfo(){
        if(BaseApplication.TOKEN==null){
            nicknameTv.setText(R.string.wechat_login);
            userAvatarIv.setImageResource(R.drawable.ic_svg_default_head);
        }
        if(BaseApplication.mPersonalData!=null){
            nicknameTv.setText(BaseApplication.mPersonalData.getNick_name());
            // The avatar skips the disk cache so a changed remote image is reloaded, and is
            // cropped into a circle.
            Glide.with(getActivity()).load(BaseApplication.mPersonalData.getAvatar())
                    .placeholder(R.drawable.ic_svg_default_head).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .centerCrop().transform(new GlideCircleTransform(getActivity())).into(userAvatarIv);
            // Only logs the download link, falling back to apkUrl when the profile's link is
            // empty.
            Log.i("BaseFragment", "apkurl=" + (TextUtils.isEmpty(BaseApplication.mPersonalData.getSleepy_apk_download_link()) ? apkUrl :
                    BaseApplication.mPersonalData.getSleepy_apk_download_link()));
        }
        userLevelTv.setText(BaseApplication.mPersonalData != null ? BaseApplication.mPersonalData.getLevel_name() : "普通会员");
        userIntegralTv.setText(BaseApplication.mPersonalData != null ? BaseApplication.mPersonalData.getIntegral() : "0");
        userBalanceTv.setText(BaseApplication.mPersonalData != null ? BaseApplication.mPersonalData.getMoney() : "0");
        if(BaseApplication.mPersonalData==null){
            musicLevelTv.setText("普通音乐会员");
        }else{
            musicLevelTv.setText(BaseApplication.mPersonalData.getMusic_level() != 0 ? "高级音乐会员" : "普通音乐会员");
            // musicTimeTv is hidden again here when the level is not 1.
            if(BaseApplication.mPersonalData.getMusic_level()==1){
                musicTimeTv.setVisibility(View.VISIBLE);
                // Expiry is stored in seconds; multiplying by 1000L gives milliseconds in long
                // arithmetic, so 2000000000 seconds becomes 2000000000000 ms without int overflow
                // before being formatted as yyyy-MM-dd.
                musicTimeTv.setText("有效期至"+ XDateUtils.millis2String(BaseApplication.mPersonalData.getSeniod_vip_expire_time()*1000L,"yyyy-MM-dd"));
            }else{
                musicTimeTv.setVisibility(View.GONE);
            }
        }

    }

    /**
     * 处理点击事件
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Every button, close included, needs a share bitmap; startShare sets one from page 0
            // or a bundled image when it binds the dialog.
            if (shareBitmap == null) {
                ToastUtils.show(getActivity(), "分享图片有误！");
                return;
            }
            switch (v.getId()) {
                case R.id.mRlWechat:
                    WXShareOrLogin.getInstance(getActivity()).shareAppImage(shareBitmap, false);
                    break;
                case R.id.mRlWeixinFriends:
                    WXShareOrLogin.getInstance(getActivity()).shareAppImage(shareBitmap, true);
                    break;

                case R.id.iv_close:
                    if (mBottomDialog != null) {
                        mBottomDialog.dismiss();
                    }
                    break;

                case R.id.btn_copy_invitation:
                    // Copies the invitation code from the cached profile to the clipboard.
                    ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(BaseApplication.mPersonalData.getInvitation_code());
                    ToastUtils.show(getActivity(), "复制成功！");
                    break;

            }
        }
    };

    /**
     * Without a token, sends the user to the login screen. Otherwise sets the share layout, whose
     * views are bound again each time the dialog is built, then shows it.
     */
    private void startShare() {
        if(BaseApplication.TOKEN==null){
            ToastUtils.show(getActivity(),"请先登录吧");
            gotoActivity(getActivity(),WechatLoginActivity.class);
            return;
        }
        mBottomDialog.setLayoutRes(R.layout.dialog_share_layout, new BottomDialog.ViewListener() {
            @Override
            public void bindView(View v) {
                LinearLayout mRlWechat = (LinearLayout) v.findViewById(R.id.mRlWechat);
                LinearLayout mRlWeixinFriends = (LinearLayout) v.findViewById(R.id.mRlWeixinFriends);
                ImageView iv_close = (ImageView) v.findViewById(R.id.iv_close);
                TextView tv_invitation = (TextView) v.findViewById(R.id.tv_invitation);
                // Reads the cached profile directly, as the copy button does.
                tv_invitation.setText(BaseApplication.mPersonalData.getInvitation_code());
                ViewPager vp_share = (ViewPager) v.findViewById(R.id.vp_share);
                ViewPagerShareAdapter sleepAdapter = new ViewPagerShareAdapter(getActivity(), shareLists);
                vp_share.setAdapter(sleepAdapter);
                vp_share.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Keeps shareBitmap in step with the visible page.
                        shareBitmap = shareLists.get(position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });

                Button btn_copy_invitation = (Button) v.findViewById(R.id.btn_copy_invitation);
                // Page 0 is the initial selection; if that entry is null a bundled image is used
                // instead.
                shareBitmap = shareLists.get(0);
                if (shareBitmap == null) {
                    shareBitmap = BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.share);
                }
                mRlWechat.setOnClickListener(listener);
                mRlWeixinFriends.setOnClickListener(listener);
                iv_close.setOnClickListener(listener);
                btn_copy_invitation.setOnClickListener(listener);
            }
        });
        mBottomDialog.show();
    }

    /**
     * Runs after permission is granted: no token starts WeChat login, a cached profile opens
     * PersonalInfosActivity, and otherwise the profile is fetched and drawn here without opening
     * that screen.
     */
    private void personalInfo() {
        if(TextUtils.isEmpty(BaseApplication.TOKEN)){
            WXShareOrLogin.getInstance(getActivity()).loginToWeiXin();
        }else
        if(BaseApplication.mPersonalData!=null){
            gotoActivity(getActivity(), PersonalInfosActivity.class);
        }else{
            getUserInfo(false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_person;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.i("BaseFragment","onHiddenChanged="+hidden);
        // When shown again without a token, only name and avatar return to the logged-out look;
        // the other fields keep their last values.
        if(!hidden){
            if(BaseApplication.TOKEN==null){
                nicknameTv.setText(R.string.wechat_login);
                userAvatarIv.setImageResource(R.drawable.ic_svg_default_head);
            }
        }
    }

    /**
     * Repaints the card on every resume, so changes to the static profile appear.
     */
    @Override
    public void onResume() {
        super.onResume();
        showAvatar();
        Log.i("BaseFragment","personal onResume");
    }

    @Override
    public void onDestroy() {
        // Clears the callback so the WeChat helper holds no reference to this destroyed fragment
        // and later login results are not delivered to it.
        WXShareOrLogin.getInstance(getActivity()).setOnWechatUserListener(null);
        super.onDestroy();
    }

    @Override
    public void initView() {
        showAvatar();
    }

    /**
     * Only delegates to showPersonalInfo.
     */
    private void showAvatar(){
        showPersonalInfo();
    }


    /**
     * 申请权限
     */
    private void requestPremissions() {
        // Asks for storage read and write with request code 100; the grant callback then continues
        // to personalInfo.
        XPermission.requestPermissions(getActivity(), 100, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new XPermission.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        // Directory named after the package plus "AIHealth", resolved through
                        // FileUtil.
                        PATH = FileUtil.getDir(getActivity().getPackageName() + File.separator + "AIHealth", getActivity());

                        Log.i("BaseFragment", PersonalFragment.class.getSimpleName() + "--PATH=" + PATH);
                        File file = new File(PATH + IMAGE_FILE_NAME);
                        Log.i("BaseFragment", PersonalFragment.class.getSimpleName() + "--file=" + file);
                        // A locally saved avatar, when present, is drawn over the current one;
                        // both Glide caches are skipped so a rewritten file is not served stale.
                        if (file.exists()) {
                            Log.i("BaseFragment", PersonalFragment.class.getSimpleName() + "--file exists=");
                            Glide.with(getActivity()).load(file).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                                    .centerCrop().transform(new GlideCircleTransform(getActivity())).
                                    into(userAvatarIv);
                        }
                        // Runs whether or not the local avatar file exists.
                        personalInfo();
                    }

                    @Override
                    public void onPermissionDenied() {
                        ToastUtils.show(getActivity(), "您拒绝了权限！");
                    }
                });
    }
    /**
     * Message codes: 1 requests the profile through getUserInfo, 2 opens the personal info screen;
     * other codes are ignored.
     */
    class PersonalHanlder extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    getUserInfo(false);
                    break;
                case 2:
                    gotoActivity(getActivity(), PersonalInfosActivity.class);
                    break;
            }
        }
    }
}
