/*
 * Shows and edits the signed-in user's profile as a seven-row list. Row 0 is an avatar header that
 * shows the nickname, and rows 1 to 6 are nickname, sex, birth date, height, weight and phone.
 * initData builds the row beans from the shared BaseApplication.mPersonalData and attaches one
 * click listener that opens a different dialog for each row. Each edit writes the new value into
 * both the row bean and mPersonalData, redraws the list through refreshPersonalInfo, then posts
 * the whole profile with updateUserInfos; sex changes pass through PersonHandler first. The avatar
 * flow goes from camera or gallery to the system crop activity to onActivityResult, and every step
 * shares one JPEG file under PATH.
 */
package com.belbetia.healthysports.goodsleep.ui.activity.personal;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.app.BaseApplication;
import com.belbetia.healthysports.goodsleep.bean.PersonalBean;
import com.belbetia.healthysports.goodsleep.bean.PersonalData;
import com.belbetia.healthysports.goodsleep.bean.PersonalInfoBean;
import com.belbetia.healthysports.goodsleep.bean.person.PersonalUserBean;
import com.belbetia.healthysports.goodsleep.ui.activity.BindPhoneActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity;
import com.belbetia.healthysports.goodsleep.ui.adapter.PersonInfosAdapter;
import com.belbetia.healthysports.goodsleep.ui.view.ActionSheetDialog;
import com.belbetia.healthysports.goodsleep.utils.FileUtil;
import com.belbetia.healthysports.goodsleep.utils.NetworkUtils;
import com.belbetia.healthysports.goodsleep.utils.ToastUtils;
import com.google.gson.Gson;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.utils.XDateUtils;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.utils.permission.XPermission;
import com.youth.xframe.widget.XLoadingDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 * 个人信息
 */

public class PersonalInfosActivity extends BaseTitleActivity {
    private static final String TAG = "PersonalInfosActivity";
    @BindView(R.id.rlv_person_infos)
    RecyclerView personInfosRlv;
    private PersonInfosAdapter personInfosApapter;
    /**
     * Height choices, unevenly spaced from 140cm to 188cm. Every entry must end in a two-character
     * unit, because the selection listener strips the last two characters before parsing the
     * number.
     */
    private List<String> heightLists = new ArrayList<>();
    /**
     * Weight choices, from 40kg to 80kg in steps of 2, with the same two-character unit suffix
     * rule as the heights.
     */
    private List<String> weightLists = new ArrayList<>();
    /**
     * Created while the activity is constructed on the main thread, so its messages are handled on
     * the main thread and may touch views.
     */
    PersonHandler mPersonHandler = new PersonHandler();

    /**
     * Directory for the avatar image. It stays null until the storage permission request in
     * initData is granted, and every camera, crop and result step builds avatar_image.jpg inside
     * it.
     */
    private String PATH = null;
    /**
     * Request codes that let onActivityResult tell a gallery pick, a camera capture and a finished
     * crop apart.
     */
    private final static int CODE_GALLERY_REQUEST = 0xa0;
    private final static int CODE_CAMERA_REQUEST = 0xa1;
    private final static int CODE_RESULT_REQUEST = 0xa2;
    /**
     * Width and height in pixels requested from the crop activity. Together with the 1:1 aspect
     * extras, the avatar comes back as a 480 by 480 square.
     */
    private static int output_X = 480;
    private static int output_Y = 480;
    /**
     * File URI the crop activity is told to write to. It is set in cropRawPhoto and read back when
     * the CODE_RESULT_REQUEST result arrives, so it must keep its value between those two calls.
     */
    private Uri mUriPath;

    /**
     * Storage and camera permissions, requested together before either avatar source is opened,
     * including the gallery.
     */
    private String[] PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing network only shows a notice. The screen still opens, and later server calls
        // report their own failures.
        if(!NetworkUtils.isNetworkAvailable(this)){
            ToastUtils.show(this,"没有网络");
        }
        heightLists.add("140cm");
        heightLists.add("143cm");
        heightLists.add("145cm");
        heightLists.add("148cm");
        heightLists.add("150cm");
        heightLists.add("153cm");
        heightLists.add("155cm");
        heightLists.add("156cm");
        heightLists.add("160cm");
        heightLists.add("163cm");
        heightLists.add("165cm");
        heightLists.add("168cm");
        heightLists.add("170cm");
        heightLists.add("173cm");
        heightLists.add("175cm");
        heightLists.add("178cm");
        heightLists.add("180cm");
        heightLists.add("183cm");
        heightLists.add("185cm");
        heightLists.add("188cm");

        weightLists.add("40kg");
        weightLists.add("42kg");
        weightLists.add("44kg");
        weightLists.add("46kg");
        weightLists.add("48kg");
        weightLists.add("50kg");
        weightLists.add("52kg");
        weightLists.add("54kg");
        weightLists.add("56kg");
        weightLists.add("58kg");
        weightLists.add("60kg");
        weightLists.add("62kg");
        weightLists.add("64kg");
        weightLists.add("66kg");
        weightLists.add("68kg");
        weightLists.add("70kg");
        weightLists.add("72kg");
        weightLists.add("74kg");
        weightLists.add("76kg");
        weightLists.add("78kg");
        weightLists.add("80kg");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_infos;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Only the two storage permissions are requested here. PATH is filled in asynchronously
        // once they are granted, and a refusal closes the screen.
        titleTv.setText("个人信息");
        XPermission.requestPermissions(this, 100,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new XPermission.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        // Builds the avatar directory from the package name plus an AIHealth
                        // subfolder.
                        PATH= FileUtil.getDir(getPackageName() +File.separator+ "AIHealth",PersonalInfosActivity.this);
                    }

                    @Override
                    public void onPermissionDenied() {
                        showTips("不好意思，没有权限哦");
                        finish();
                    }
                });
        personInfosRlv.setLayoutManager(new LinearLayoutManager(this));
        // Row labels. Index 0 is never shown as a label, because the header row takes its name
        // from the nickname in personRightInfosNameArray[1] instead.
        final String[] personInfosNameArray = { BaseApplication.mPersonalData != null?BaseApplication.mPersonalData.getNick_name():"", "昵称", "性别",  "出生日期","身高","体重", "手机"};
        // Right-hand values for each row; they stay empty when no profile is loaded.
        final String[] personRightInfosNameArray = { "", "", "" , "", "", "", ""};
        if(BaseApplication.mPersonalData != null){
            Log.i(TAG,"infoBean.getSex()="+BaseApplication.mPersonalData.getSex());
            personRightInfosNameArray[1] =  BaseApplication.mPersonalData.getNick_name();
            // Sex is stored as an int where 0 means 女 and any other value 男, which matches the
            // order of choices in the sex dialog.
            personRightInfosNameArray[2] = BaseApplication.mPersonalData.getSex() == 0 ? "女" : "男";
            personRightInfosNameArray[3] = BaseApplication.mPersonalData.getBirth();
            // Height and weight are floats, so a stored height of 170 shows as 170.0cm until a
            // wheel choice replaces the text with 170cm.
            personRightInfosNameArray[4] = BaseApplication.mPersonalData.getHeight()+"cm";
            personRightInfosNameArray[5] = BaseApplication.mPersonalData.getBody_weight()+"kg";
            // An empty phone number shows a prompt to bind one, and tapping row 6 then opens the
            // binding screen.
            personRightInfosNameArray[6] = TextUtils.isEmpty(BaseApplication.mPersonalData.getPhone())?"绑定手机":BaseApplication.mPersonalData.getPhone();
        }else{
            // With no profile loaded, a new empty PersonalInfoBean is created and saved, and the
            // rows keep their empty right-hand values.
            PersonalInfoBean infoBean = new PersonalInfoBean();
            infoBean.save();
        }
        List<PersonalBean> personalBeansLists = new ArrayList<>();
        // Builds one bean per label; rows 1 to 6 take their label and value from the same index.
        for (int i = 0; i < personInfosNameArray.length; i++) {
            PersonalBean personalBean = new PersonalBean();
            // The header row carries the avatar and shows the nickname as its name.
            if(i == 0 ){
                if(BaseApplication.mPersonalData != null){
                    personalBean.setAvater(BaseApplication.mPersonalData.getAvatar());
                }
                personalBean.setPersonName(personRightInfosNameArray[1]);
            }else{
                personalBean.setPersonName(personInfosNameArray[i]);
            }
            personalBean.setPersonRightName(personRightInfosNameArray[i]);
            personalBeansLists.add(personalBean);
        }
        // The adapter is built only once. A later call to initData, such as the one PersonHandler
        // makes, builds a new personalBeansLists but leaves the existing adapter and its data in
        // place, and only re-registers the click listener.
        if(personInfosApapter == null){
            personInfosApapter = new PersonInfosAdapter(this, personInfosRlv, personalBeansLists);
            personInfosRlv.setAdapter(personInfosApapter);
        }
        personInfosApapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // The row position decides which editor opens. The row bean is captured as final,
                // so each callback updates the same object the adapter holds.
                final PersonalBean bean = personInfosApapter.getItem(position);
                if(BaseApplication.mPersonalData == null)
                    return;
                switch (position){
                    case 1: // 昵称
                        // Nickname editor, prefilled from mPersonalData.
                        final Dialog tipDialog = new Dialog(PersonalInfosActivity.this, R.style.dialog);
                        View tipView = LayoutInflater.from(PersonalInfosActivity.this).inflate(R.layout.layout_edit_dialog, null);
                        final EditText editText = (EditText)tipView.findViewById(R.id.et_msg);
                        TextView titleTV = (TextView)tipView.findViewById(R.id.title);
                        titleTV.setText("修改昵称");
                        editText.setText(BaseApplication.mPersonalData.getNick_name());
                        tipDialog.setContentView(tipView);
                        tipDialog.show();
                        // 取消
                        tipView.findViewById(R.id.cancelTV).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                tipDialog.dismiss();
                            }
                        });
                        // 确定
                        tipView.findViewById(R.id.confirmTV).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String s = editText.getText().toString();
                                // An empty entry keeps the dialog open and shows a prompt instead
                                // of saving.
                                if(TextUtils.isEmpty(s)){
                                    ToastUtils.show(PersonalInfosActivity.this, "请输入昵称");
                                }else{
                                    tipDialog.dismiss();
                                    bean.setPersonRightName(s);
                                    // The header row also shows the nickname. Refreshing only
                                    // position 1 is enough, because notifyDataSetChanged redraws
                                    // every row, including row 0.
                                    PersonalBean firstBean = personInfosApapter.getItem(0);
                                    firstBean.setPersonName(s);
                                    refreshPersonalInfo(bean,position);
                                    // mPersonalData must be updated before updateUserInfos,
                                    // because that method reads every field from it.
                                    BaseApplication.mPersonalData.setNick_name(s);
                                    updateUserInfos();
                                }
                            }
                        });
                        break;
                    case 2: // 性别
                        new AlertView.Builder()
                                .setContext(PersonalInfosActivity.this)
                                .setStyle(AlertView.Style.Alert)
                                .setTitle("选择性别")
                                .setCancelText("取消")
                                .setOthers(new String[]{"女", "男"})
                                .setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(Object o, int pos) {
                                        Log.i(TAG,"infoBean.getSex pos="+pos);
                                        // The choice is handed to PersonHandler with arg1 set to
                                        // the tapped row and arg2 to the chosen index (0 for 女, 1
                                        // for 男); the handler then applies it on the main thread.
                                        Message msg = Message.obtain();
                                        msg.what = 1;
                                        msg.arg1 = position;
                                        msg.arg2 = pos;
                                        mPersonHandler.sendMessage(msg);
                                    }
                                }).build().show();
                        break;
                    case 3: // 出生日期
                       final OnTimeSelectListener timeSelectListener = new OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {
                                // Formatted as year-month-day with zero padding; the same text is
                                // stored in mPersonalData and sent as birth.
                                String timer =  XDateUtils.date2String(date,"yyyy-MM-dd");
                                bean.setPersonRightName(timer);
                                refreshPersonalInfo(bean,position);
                                BaseApplication.mPersonalData.setBirth(timer);
                                updateUserInfos();
                            }
                        };
                        TimePickerBuilder pvTimeBuilder = new TimePickerBuilder(PersonalInfosActivity.this,timeSelectListener);
                        pvTimeBuilder.setCancelText("取消");
                        pvTimeBuilder.setSubmitText("确定");
                        TimePickerView timePickerView = pvTimeBuilder.build();
                        timePickerView.setTitleText("选择出生日期");
                        timePickerView.show();
                        break;
                    case 4: // 身高
                        // Height wheel. Every value the listener receives is saved and posted
                        // right away, not only when OK is pressed.
                        showInfoDialog(heightLists,new OnItemSelectedListener(){

                            @Override
                            public void onItemSelected(int index) {
                                // Strips the unit and parses the number. For example, index 12 is
                                // 170cm, the substring drops the last two characters to leave 170,
                                // and 170.0 is stored as the height.
                                float height = Float.parseFloat(heightLists.get(index).substring(0, heightLists.get(index).length() - 2));
                                bean.setPersonRightName(heightLists.get(index));
                                refreshPersonalInfo(bean,position);
                                BaseApplication.mPersonalData.setHeight(height);
                                updateUserInfos();
                            }
                        });
                        break;
                    case 5: // 体重
                        // Weight works the same way: index 0 is 40kg, which is parsed to 40.0 for
                        // setBody_weight.
                        showInfoDialog(weightLists, new OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(int index) {
                                float weight = Float.parseFloat(weightLists.get(index).substring(0,weightLists.get(index).length()-2));
                                bean.setPersonRightName(weightLists.get(index));
                                refreshPersonalInfo(bean,position);
                                BaseApplication.mPersonalData.setBody_weight(weight);
                                updateUserInfos();
                            }
                        });
                        break;
                    case 6: // 绑定手机号码
                        // Binding is only offered while no phone number is stored. After the user
                        // returns, onRestart copies a newly bound number into this row.
                        if(TextUtils.isEmpty(BaseApplication.mPersonalData.getPhone())){
                            // 去绑定手机号码
                            gotoActivity(BindPhoneActivity.class);
                        }else{
                            showTips("手机号码已绑定");
                        }
                        break;
                }
            }
        });


    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // 获取用户信息
        if(BaseApplication.mPersonalData == null){
            obtainUserInfo();
            return;
        }

        Log.i(TAG,"PHONE="+BaseApplication.mPersonalData.getPhone());
        if(!TextUtils.isEmpty(BaseApplication.mPersonalData.getPhone())){
            // The phone row is the last row, so getDataCount() - 1 is 6 for the seven rows built
            // in initData.
            PersonalBean bean = personInfosApapter.getItem(personInfosApapter.getDataCount() - 1);
            bean.setPersonRightName(BaseApplication.mPersonalData.getPhone());
            refreshPersonalInfo(bean,personInfosApapter.getDataCount() - 1);
        }
    }

    /**
     * 获取用户信息
     */
    private void obtainUserInfo() {
        // GET request sent with the stored token. On success only BaseApplication.mPersonalData is
        // replaced and the visible rows are not rebuilt here; on failure the error text is shown
        // as a toast.
        XHttp.obtain().get("https://sleep-api.example/applets/user_info", BaseApplication.TOKEN, null, new HttpCallBack<PersonalUserBean>() {
            @Override
            public void onSuccess(PersonalUserBean result) {
                Log.i(TAG,"获取用户信息成功result="+(new Gson()).toJson(result));
                BaseApplication.mPersonalData = result.getData();
            }
            @Override
            public void onFailed(String error) {
                Log.i(TAG,"result error="+error);
                ToastUtils.show(PersonalInfosActivity.this,""+error);
            }
        });
    };
    /**
     * 更新用户修改信息
     */
    private void updateUserInfos() {
        // Non-cancelable loading dialog. Both callbacks below dismiss it, so the screen is only
        // released once onSuccess or onFailed runs.
        XLoadingDialog.with(this).setCanceled(false).setOrientation(LinearLayout.VERTICAL).setBackgroundColor(
                getResources().getColor(R.color.white)).setMessageColor(getResources().getColor(R.color.colorPrimary)).setMessage("更新中...").show();
        // The whole profile is sent on every edit, not just the changed field. nick_name, avatar
        // and birth are included only when non-empty, while sex, height and body_weight are always
        // sent as they stand, so zero or unset numbers are posted too.
        Map<String,Object> map = new HashMap<>();
        if(!TextUtils.isEmpty(BaseApplication.mPersonalData.getNick_name()))
            map.put("nick_name",BaseApplication.mPersonalData.getNick_name());
        map.put("sex",BaseApplication.mPersonalData.getSex());
        map.put("height",BaseApplication.mPersonalData.getHeight());// 身高
        map.put("body_weight",BaseApplication.mPersonalData.getBody_weight());
        if(!TextUtils.isEmpty(BaseApplication.mPersonalData.getAvatar()))
            map.put("avatar",BaseApplication.mPersonalData.getAvatar());
        if(!TextUtils.isEmpty(BaseApplication.mPersonalData.getBirth())){
            map.put("birth",BaseApplication.mPersonalData.getBirth());
        }
        XHttp.obtain().post("https://sso-api.example/sso/unite_user_edit", BaseApplication.TOKEN, map, new HttpCallBack<PersonalData>() {
            @Override
            public void onSuccess(PersonalData result) {
                XLoadingDialog.with(PersonalInfosActivity.this).dismiss();
                showTips("更新成功");
            }
            @Override
            public void onFailed(String error) {
                Log.i(TAG,"result error="+error);
                XLoadingDialog.with(PersonalInfosActivity.this).dismiss();
                showTips("更新失败");
            }
        });
    };

    /**
     * Shows a list in a wheel inside a dialog. The caller's listener is attached directly to the
     * wheel, so choices are applied as the wheel selects items while the dialog is open.
     */
    public void showInfoDialog(List<String> infoList,final OnItemSelectedListener onItemSelectedListener){

        final Dialog infosDialog = new Dialog(PersonalInfosActivity.this, R.style.dialog);
        View infosView= LayoutInflater.from(PersonalInfosActivity.this).inflate(R.layout.dialog_circle_wheelview, null);
        final WheelView wheelView = infosView.findViewById(R.id.wheelview);
        wheelView.setTextSize(20);
        wheelView.setLineSpacingMultiplier(2);
        wheelView.setDividerType(WheelView.DividerType.FILL);//选中项分割线类型
        final ArrayWheelAdapter arrayWheelAdapter = new ArrayWheelAdapter(infoList);
        wheelView.setAdapter(arrayWheelAdapter);
        infosDialog.setContentView(infosView);
        infosDialog.show();
        wheelView.setOnItemSelectedListener(onItemSelectedListener);
        // 取消
        infosView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Detaching the listener first keeps a final wheel event from saving after the
                // user cancels. Values already applied while scrolling are not undone.
                wheelView.setOnItemSelectedListener(null);
                infosDialog.dismiss();
            }
        });
        // 确定
        infosView.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // OK only closes the dialog, because the listener has already saved the choice.
                infosDialog.dismiss();
            }
        });
    }

    /**
     * 个人信息项刷新显示
     * @param bean 项数据
     * @param position 项
     */
    private void refreshPersonalInfo(PersonalBean bean, int position) {
        // Before initData has built the adapter there is nothing to redraw.
        if(personInfosApapter == null)
            return;
        // Replaces the row in the adapter's own list, then redraws the whole list.
        personInfosApapter.getUserLists().set(position,bean);
        personInfosApapter.notifyDataSetChanged();
    }

    /**
     * Applies a sex choice sent from the sex dialog: what is 1, arg1 is the row, and arg2 is 0 for
     * 女 or 1 for 男.
     */
    public class PersonHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 1){
                PersonalBean personalBean = personInfosApapter.getItem(msg.arg1);
                int pos = msg.arg2;
                personalBean.setPersonRightName(pos == 0 ? "女" : "男");
                refreshPersonalInfo(personalBean,msg.arg1);
                // The chosen index is stored directly as the sex value, which matches the 0 = 女
                // rule used when the rows are built.
                BaseApplication.mPersonalData.setSex(pos);
                updateUserInfos();
                // Rebuilding through initData also repeats the storage permission request and
                // re-attaches the row click listener, while the existing adapter is reused.
                initData();
            }
        }
    }

    /**
     * Avatar source picker offering camera or gallery. On API 23 and later both options request
     * PERMISSIONS and show the tips dialog if they are refused; below 23 permissions are granted
     * at install time, so the source opens directly.
     */
    protected void setUserAvatar() {
        new ActionSheetDialog(this).builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                if (Build.VERSION.SDK_INT >= 23) {//6.0才用动态权限
                                    XPermission.requestPermissions(PersonalInfosActivity.this, 100,
                                            PERMISSIONS,
                                            new XPermission.OnPermissionListener() {
                                                @Override
                                                public void onPermissionGranted() {
                                                    openCamera();
                                                }

                                                @Override
                                                public void onPermissionDenied() {
                                                    XPermission.showTipsDialog(PersonalInfosActivity.this);
                                                }
                                            });
                                }else   {//6.0以下自动获取权限
                                    openCamera();
                                }

                            }
                        }).addSheetItem("相册", ActionSheetDialog.SheetItemColor.Blue,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {

                        if (Build.VERSION.SDK_INT >= 23) {//6.0才用动态权限
                            XPermission.requestPermissions(PersonalInfosActivity.this, 100,
                                    PERMISSIONS,
                                    new XPermission.OnPermissionListener() {
                                        @Override
                                        public void onPermissionGranted() {
                                            openPhotoAlbum();
                                        }
                                        @Override
                                        public void onPermissionDenied() {
                                            XPermission.showTipsDialog(PersonalInfosActivity.this);
                                        }
                                    });
                        }else   {//6.0以下自动获取权限
                            openPhotoAlbum();
                        }
                    }
                }).show();
    }
    private void openCamera() {

        // The capture is written to a fixed file in PATH, which the camera result step finds again
        // by the same name.
        File tempFile = new File(PATH, "avatar_image.jpg");
        Intent intent;
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//如果在Android7.0以上,使用FileProvider获取Uri
            intent = new Intent("android.media.action.IMAGE_CAPTURE");

            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION |
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Log.i(TAG,"package name="+getPackageName());
            uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider",tempFile);
        }else {//否则使用Uri.fromFile(file)方法获取Uri
            intent = new Intent("android.media.action.IMAGE_CAPTURE");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = Uri.fromFile(tempFile);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, CODE_CAMERA_REQUEST);
    }

    public void openPhotoAlbum() {
        // Lets the user pick any image from external media; the chosen item's URI comes back as
        // the result intent's data.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, CODE_GALLERY_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled step of any kind (capture, pick or crop) ends the flow with a toast.
        if (resultCode == RESULT_CANCELED) {
            Toast.makeText(this, "取消", Toast.LENGTH_LONG).show();
            return;
        }
        switch (requestCode) {

            case CODE_CAMERA_REQUEST:
                // The crop activity receives a MediaStore content URI for the captured file
                // instead of its path; see getImageContentUri.
                cropRawPhoto(getImageContentUri(new File(PATH, "avatar_image.jpg")));
                break;
            case CODE_GALLERY_REQUEST:
                // The gallery already returns a content URI, so it is passed straight to the crop.
                cropRawPhoto(data.getData());
                break;

            case CODE_RESULT_REQUEST:
                Bitmap bitmap = null;
                try {
                    // The crop wrote its result to mUriPath. The image is decoded and attached to
                    // the header row as a bitmap, shown locally only, and mPersonalData's avatar
                    // is not changed here. If the file cannot be opened, the stack trace is
                    // printed and a null bitmap is set.
                    InputStream in = this.getContentResolver().openInputStream(mUriPath);
                    try {
                        bitmap = BitmapFactory.decodeStream(in);
                    } finally {
                        if (in != null) in.close();
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                PersonalBean bean = personInfosApapter.getItem(0);
                bean.setUserBitmap(bitmap);
                refreshPersonalInfo(bean,0);
                break;
        }
    }
    /**
     * Maps a file to a MediaStore image URI. A row whose DATA column equals the absolute path
     * yields the images media base URI with that row's id appended. Otherwise an existing file is
     * inserted as a new row and that row's URI is returned, and a missing file gives null.
     */
    public Uri getImageContentUri(File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (cursor != null) cursor.close();
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }
    /**
     * 裁剪原始的图片
     */
    public void cropRawPhoto(Uri uri) {

        // Asks the system crop activity for a 1:1 square scaled to output_X by output_Y, saved as
        // JPEG to the same avatar_image.jpg in PATH, so the crop overwrites the camera capture.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", true);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", output_X);
        intent.putExtra("outputY", output_Y);
        intent.putExtra("return-data", true);
        File cutFile = new File(PATH, "avatar_image.jpg");
        // Kept in a field because the CODE_RESULT_REQUEST branch reads the cropped image back from
        // it.
        mUriPath = Uri.parse("file://" + cutFile.getAbsolutePath());
        intent.putExtra(MediaStore.EXTRA_OUTPUT,mUriPath);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // Intent extras keep only the last value for each key, so return-data is sent as false and
        // the image comes back through the output file instead of the result intent.
        intent.putExtra("return-data", false);
        startActivityForResult(intent, CODE_RESULT_REQUEST);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
