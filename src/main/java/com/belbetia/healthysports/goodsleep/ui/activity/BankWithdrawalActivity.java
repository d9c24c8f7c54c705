/*
 * Lets the user withdraw part of the balance to the bank card chosen on BalanceActivity. initData
 * reads that card from the "params" extra and shows its logo, name, masked number and type next to
 * the cached balance. The confirm button parses the entered amount and checks it against that
 * balance, then startWithdrawal posts the card id and amount. On a "success" status, referUserInfo
 * reloads the user data into BaseApplication.mPersonalData and closes the screen, so
 * BalanceActivity's onStart shows the new balance.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.app.BaseApplication;
import com.belbetia.healthysports.goodsleep.bean.BaseBean;
import com.belbetia.healthysports.goodsleep.bean.person.PersonalUserBean;
import com.belbetia.healthysports.goodsleep.bean.sleepy.BankcardCheckBean;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity;
import com.youth.xframe.utils.XRegexUtils;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.widget.XLoadingDialog;
import com.youth.xframe.widget.XToast;

import java.util.HashMap;
import java.util.Map;

/**
 * 提现金额界面
 */
public class BankWithdrawalActivity extends BaseTitleActivity {

    private static final String TAG = "BankWithdrawalActivity";
    @BindView(R.id.tv_bank_name)
    TextView bankNameTv;
    @BindView(R.id.tv_bank_num)
    TextView bankNumTv;
    @BindView(R.id.iv_bank_logo)
    ImageView bankLogoIv;
    @BindView(R.id.tv_bank_type)
    TextView bankTypeTv;
    @BindView(R.id.et_bank_size)
    EditText bankSizeEt;
    @BindView(R.id.tv_all_withdrawal)
    TextView withdrawalTv;//余额

    /**
     * Card read from the intent in initData; if the extra is absent it stays null and the card
     * views are left unset.
     */
    private BankcardCheckBean mCurrentBankcard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.btn_withdrawal)
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_withdrawal://提现确认
                // Spaces are removed before parsing, so "1 00" becomes "100"; any other text that
                // is not a number fails to parse and shows the error toast.
                String moneyStr = bankSizeEt.getText().toString().replace(" ","");
                Float money;
                try {
                    money = Float.parseFloat(moneyStr);
                } catch (NumberFormatException e) {
                    XToast.error("输入的金额有误！");
                    return;
                }
                // Accepted amounts lie in (0, balance]: with a balance of "50.00", 50 passes while
                // 0, -1 and 50.01 are rejected. The balance string is parsed again on every click.
                if (money> Float.parseFloat(BaseApplication.mPersonalData.getMoney())||money<=0){
                    XToast.error("输入的金额有误！");
                    return;
                }

                // The stripped string is sent, not the parsed float, so the server gets the digits
                // as typed.
                startWithdrawal(moneyStr);
                break;
        }
    }

    /**开始提现，提交请求*/
    private void startWithdrawal(String withdraw){
        XLoadingDialog.with(this).show();
        Map<String, Object> params = new HashMap<>();
        // Needs mCurrentBankcard to have been set from the intent in initData.
        params.put("card_id", mCurrentBankcard.getId());
        params.put("money",withdraw);
        XHttp.obtain().post("https://api.service.example/applets/user_money_withdraw", BaseApplication.TOKEN,
                params, new HttpCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean result) {
                        XLoadingDialog.with(BankWithdrawalActivity.this).dismiss();
                        // Only a "success" status triggers the user-info refresh and the close;
                        // the server message is shown as a tip for every status.
                        if (result.getStatus().equals("success")){
                            //提现成功，刷新用户信息数据
                            referUserInfo();
                        }
                        showTips(result.getMessage());
                    }

                    @Override
                    public void onFailed(String msg) {
                        showTips("绑定失败："+msg);
                        XLoadingDialog.with(BankWithdrawalActivity.this).dismiss();
                    }
                });
    }

    /**刷新用户信息数据*/
    private void referUserInfo(){
        // Replaces the shared cached user data so other screens read the new balance; the screen
        // closes only once this succeeds, and a failure is just logged and leaves it open.
        XHttp.obtain().get("https://api.service.example/applets/user_info", BaseApplication.TOKEN,null, new HttpCallBack<PersonalUserBean>() {
            @Override
            public void onSuccess(PersonalUserBean result) {
                Log.i(TAG,"获取用户信息成功result=");
                //缓存用户信息
                BaseApplication.mPersonalData = result.getData();
                finish();
            }

            @Override
            public void onFailed(String msg) {
                Log.i(TAG,"result error="+msg);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_withdrawal;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        titleTv.setText("提现");
        mCurrentBankcard = (BankcardCheckBean) getIntent().getSerializableExtra("params");
        if (mCurrentBankcard!=null){
            // The logo loads only when a URL is present, with a placeholder drawable shown while
            // it loads.
            if (!TextUtils.isEmpty(mCurrentBankcard.getBank_img())){
                Glide.with(this)
                        .load(mCurrentBankcard.getBank_img())
                        .placeholder(R.drawable.ic_shape_unselect)
                        .into(bankLogoIv);
            }
            bankNameTv.setText(mCurrentBankcard.getBank_name());
            bankNumTv.setText(XRegexUtils.cardIdHide(mCurrentBankcard.getCard_num()));
            // Card type 0 is shown as a savings card and any other value as a credit card.
            bankTypeTv.setText(mCurrentBankcard.getCard_type()==0?"储蓄卡":"信用卡");
        }
        //显示余额
        withdrawalTv.setText(BaseApplication.mPersonalData.getMoney());

        // The watcher only logs the length before each change; the amount is checked only when
        // confirm is pressed.
        bankSizeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.i(TAG,"length="+s.length());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
