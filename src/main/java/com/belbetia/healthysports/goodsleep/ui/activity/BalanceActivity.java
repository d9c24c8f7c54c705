/*
 * Shows the user's balance and bound bank cards, and leads to the binding, withdrawal, fund-flow
 * and withdrawal-record screens. Each onStart writes the cached balance from
 * BaseApplication.mPersonalData into moneyTv and requests the card list again, so the screen is
 * fresh after returning from binding or withdrawing. The card-list response goes to
 * showUserBankList, which builds the adapter and keeps mCurrentBankcard pointing at the selected
 * card. onClick later reads that adapter and card to decide whether a withdrawal may start and
 * which card BankWithdrawalActivity receives.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.app.BaseApplication;
import com.belbetia.healthysports.goodsleep.bean.sleepy.BankCardBean;
import com.belbetia.healthysports.goodsleep.bean.sleepy.BankcardCheckBean;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity;
import com.belbetia.healthysports.goodsleep.ui.adapter.BankListAdapter;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.widget.XLoadingDialog;

import java.util.List;

public class BalanceActivity extends BaseTitleActivity {

    private static final String TAG = "BalanceActivity";
    @BindView(R.id.rlv_bankcards)
    RecyclerView bankCardRlv;
    @BindView(R.id.tv_money)
    TextView moneyTv;

    /**绑定好的银行卡列表*/
    BankListAdapter bankListAdapter;
    /**
     * Card handed to the withdrawal screen. It is set to the first card when a list loads and
     * replaced on each item click, and stays null until a non-empty list arrives.
     */
    private BankcardCheckBean mCurrentBankcard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Runs on every return to the screen, not only on creation, so balance and cards are reloaded
     * after another screen closes; it assumes BaseApplication.mPersonalData is already set.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Log.i(TAG, "onstart");

        //显示我的余额
        moneyTv.setText("¥"+ BaseApplication.mPersonalData.getMoney());
        //获取绑定银行卡列表
        obtainBankCards();
    }

    /**获取用户绑定银行卡列表*/
    private void obtainBankCards(){
        // The loading dialog is dismissed in both callbacks; a null result on success shows
        // nothing and leaves any earlier list in place.
        XLoadingDialog.with(this).show();
        XHttp.obtain().get("https://api.service.example/applets/user_card_list", BaseApplication.TOKEN, null, new HttpCallBack<BankCardBean>() {
            @Override
            public void onSuccess(BankCardBean result) {
                XLoadingDialog.with(BalanceActivity.this).dismiss();
                if (result!=null){
                    showUserBankList(result.getData());
                }
            }

            @Override
            public void onFailed(String msg) {
                showTips("获取银行卡列表失败："+msg);
                XLoadingDialog.with(BalanceActivity.this).dismiss();
            }
        });
    }

    /**显示用户绑定列表*/
    private void showUserBankList(List<BankcardCheckBean> dataList){
        // An empty or missing list returns early and leaves bankListAdapter and mCurrentBankcard
        // unchanged, which is why onClick checks both the adapter and its data.
        if (dataList==null||dataList.isEmpty()){
            return;
        }
        //默认选中第一个
        mCurrentBankcard = dataList.get(0);
        // Flags the first card as selected so the adapter draws it that way, matching
        // mCurrentBankcard.
        dataList.get(0).setSelect(true);
        // A new adapter and click listener are built on every load, replacing the previous ones.
        bankListAdapter = new BankListAdapter(this, bankCardRlv,dataList);
        bankCardRlv.setAdapter(bankListAdapter);

        bankListAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int layoutPosition) {
                // Single selection: every flag is cleared, then only the tapped item is set, and
                // notifyDataSetChanged redraws all rows. With cards A, B, C and B tapped, A and C
                // end false, B true, and mCurrentBankcard becomes B.
                for (BankcardCheckBean bean: bankListAdapter.getDataLists()){
                    bean.setSelect(false);
                }
                bankListAdapter.getItem(layoutPosition).setSelect(true);
                bankListAdapter.notifyDataSetChanged();
                mCurrentBankcard = bankListAdapter.getItem(layoutPosition);
                showTips(mCurrentBankcard.getBank_name());
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_balance;
    }

    @Override
    public void initView() {
    }

    /**
     * The layout manager is set here so the RecyclerView can show the adapter attached later in
     * showUserBankList.
     */
    @Override
    public void initData() {
        titleTv.setText("余额");
        bankCardRlv.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));

    }

    @OnClick({R.id.tv_bind_bankcard,R.id.btn_withdrawal,R.id.tv_capital_flow,R.id.btn_withdrawal_record})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_bind_bankcard://绑定银行卡
                // Binding a card needs a login token; without one the user is sent to
                // WechatLoginActivity instead.
                if (BaseApplication.TOKEN==null){
                    showTips("请先登录！");
                    gotoActivity(WechatLoginActivity.class);
                    return;
                }
                gotoActivity(BindBandCardActivity.class);
                break;
            case R.id.btn_withdrawal:
                // A withdrawal needs a loaded, non-empty card list; the adapter is still null if
                // no list has loaded yet or every response was empty.
                if (bankListAdapter==null){
                    showTips("请先添加银行卡！");
                    return;
                }
                if (bankListAdapter.getDataLists()==null||bankListAdapter.getDataLists().isEmpty()){
                    showTips("请先添加银行卡！");
                    return;
                }

                Intent intent = new Intent(this,BankWithdrawalActivity.class);
                // The selected card travels as the "params" extra, which BankWithdrawalActivity
                // reads back as a Serializable in its initData.
                intent.putExtra("params",mCurrentBankcard);
                startActivity(intent);

                overridePendingTransition(R.anim.anim_right_in,R.anim.anim_left_out);//左滑出现动画效果
                break;
            case R.id.tv_capital_flow://资金流水
                gotoActivity(BankCapitalFlowActivity.class);
                break;
            case R.id.btn_withdrawal_record://提现记录
                gotoActivity(BankWithdrawalRecordActivity.class);
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
