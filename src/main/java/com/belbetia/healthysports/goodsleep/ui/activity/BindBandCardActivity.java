/*
 * Lets the user bind a bank card by entering the card number, name and phone. Each edit of the
 * number clears isBankCard, and once the text is long enough the number goes to an online card
 * check. A matching response sets isBankCard and fills bankNameTv from the bank code, using the
 * BankList.json map loaded in initData. The bind button checks the card, name, phone and bank name
 * in that order, then posts the details with the user token and closes the screen on success.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.app.BaseApplication;
import com.belbetia.healthysports.goodsleep.bean.BaseBean;
import com.belbetia.healthysports.goodsleep.bean.sleepy.BankcardCheckBean;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity;
import com.belbetia.healthysports.goodsleep.ui.view.AddSpaceTextWatcher;
import com.belbetia.healthysports.goodsleep.utils.FileUtil;
import com.youth.xframe.utils.XRegexUtils;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.widget.XLoadingDialog;

import java.util.HashMap;
import java.util.Map;

public class BindBandCardActivity extends BaseTitleActivity {
    private static final String TAG = "BindBandCardActivity";

    @BindView(R.id.et_bank_number)
    EditText bankNumberEt;
    @BindView(R.id.et_name)
    EditText nameEt;
    @BindView(R.id.et_phone)
    EditText phoneEt;
    @BindView(R.id.tv_bank_name)
    TextView bankNameTv;

    private AddSpaceTextWatcher bankCardView;
    /**
     * Map from bank code to bank name, parsed from the BankList.json asset in initData;
     * bindCardResult reads it, so initData must run before any check result arrives.
     */
    private JSONObject mBanklistJSOBJ;
    /**
     * This flag is set to true only by the online card check and is cleared whenever the number
     * is edited. Until a check succeeds it stays false and blocks submission.
     */
    private boolean isBankCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.btn_bind)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_bind:
                // The checks run in order and stop at the first failure, each showing its own tip;
                // the card flag comes first because it depends on an earlier network check.
                if(!isBankCard){
                    showTips("银行卡号有误！");
                    return;
                }
                if(TextUtils.isEmpty(nameEt.getText().toString())){
                    showTips("请输入你的姓名！");
                    return;
                }
                if(!XRegexUtils.checkMobile(phoneEt.getText().toString())){
                    showTips("手机号码有误！");
                    return;
                }
                if(TextUtils.isEmpty(bankNameTv.getText().toString())){
                    showTips("银行名称有误！！");
                    return;
                }
                startBindBankCard();

                break;
        }
    }

    private void startBindBankCard() {

        XLoadingDialog.with(this).show();
        // The formatter inserts spaces into the field, so they are stripped before the number is
        // sent.
        String bankNumer = bankNumberEt.getText().toString().replace(" ", "");
        Map<String, Object> params = new HashMap<>();
        params.put("bank_name", bankNameTv.getText().toString());
        params.put("card_num", bankNumer);
        params.put("user_name", nameEt.getText().toString());
        params.put("user_phone", phoneEt.getText().toString());

        XHttp.obtain().post("https://api.example/applets/user_bind_card", BaseApplication.TOKEN, params, new HttpCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                XLoadingDialog.with(BindBandCardActivity.this).dismiss();
                // The server message is shown in both outcomes; only the status "success" closes
                // the screen.
                if (baseBean.getStatus().equals("success")) {
                    finish();
                }
                showTips(baseBean.getMessage());
            }

            @Override
            public void onFailed(String message) {
                showTips("绑定失败：" + message);
                XLoadingDialog.with(BindBandCardActivity.this).dismiss();
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_bank_card;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        titleTv.setText("绑定银行卡");

        String jsonStr = FileUtil.getAssets(this, "BankList.json");
        mBanklistJSOBJ = JSONObject.parseObject(jsonStr);
        // Formats the number field with spaces in bank-card style as the user types; every read of
        // the number strips them again.
        bankCardView =  new AddSpaceTextWatcher(bankNumberEt, 28);
        bankCardView.setSpaceType(AddSpaceTextWatcher.SpaceType.bankCardNumberType);
        bankNumberEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.i(TAG, "length=" + s.length());

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit at 15 or more characters, spaces included, fires a new check request.
                // Responses for a number that is no longer in the field are ignored.
                isBankCard = false;
                if (s.length() >= 15) {
                    checkBankCardNum();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    private void checkBankCardNum() {
        // Kept final so the callback can compare it with the digits in the field when the response
        // arrives.
        final String bankNumer = bankNumberEt.getText().toString().replace(" ", "");

        Map<String, Object> params = new HashMap<>();
        params.put("cardNo", bankNumer);
        params.put("cardBinCheck", "true");
        // This check goes to a public card-validation service rather than the app's own API, so no
        // user token is sent.
        XHttp.obtain().get("https://ccdcapi.alipay.com/validateAndCacheCardInfo.json", params, new HttpCallBack<BankcardCheckBean>() {
            @Override
            public void onSuccess(BankcardCheckBean bankcardCheckBean) {
                Log.i(TAG, "onSuccess=" + bankcardCheckBean.toString());
                if (bankNumer.equals(bankNumberEt.getText().toString().replace(" ", ""))) {
                    bindCardResult(bankcardCheckBean);
                }
            }

            @Override
            public void onFailed(String message) {
                // A failed check is only logged, so isBankCard stays false and binding stays
                // blocked until another edit starts a new check.
                Log.e(TAG, "onFailed=" + message);
            }
        });
    }

    private void bindCardResult(BankcardCheckBean result) {
        // A null result changes nothing, because isBankCard is already false from the edit that
        // started the check.
        if(result!=null){
            isBankCard=result.isValidated();
            if (isBankCard) {
                // The name is cleared first so a name left from an earlier number never stays next
                // to a newly validated one.
                bankNameTv.setText("");
                try {
                    // The bank code from the result is looked up in BankList.json. An unknown code
                    // leaves the bank name empty, which blocks submission.
                    String bankNameStr = mBanklistJSOBJ.getString(result.getBank());
                    // Card type "DC" gets the savings-card label and any other type gets the
                    // credit-card label, which is appended after the bank name.
                    String cardTypeStr = result.getCardType().equals("DC") ? "储蓄卡" : "信用卡";
                    if (!TextUtils.isEmpty(bankNameStr)) {
                        bankNameTv.setText(bankNameStr + cardTypeStr);
                    }
                } catch (Exception e) {
                    // An exception here, such as a missing card type, leaves the name empty while
                    // isBankCard stays true, so the bank-name check still blocks submission.
                    e.printStackTrace();
                }
            } else {
                // The error text fills the bank name field, but the false isBankCard stops
                // submission first.
                bankNameTv.setText("卡号有误！");
            }
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
