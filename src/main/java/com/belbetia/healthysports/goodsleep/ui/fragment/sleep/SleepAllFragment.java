/*
 * Plays a fixed list of tracks through the shared sleep music service and checks login and
 * membership on each tap. The list is pushed to the service as soon as the list constructor runs,
 * starting at index 0, and the base class reads it back through getData.
 */
package com.belbetia.healthysports.goodsleep.ui.fragment.sleep;

import android.os.Bundle;

import com.belbetia.healthysports.goodsleep.app.BaseApplication;
import com.belbetia.healthysports.goodsleep.player.PlayerList;
import com.belbetia.healthysports.goodsleep.ui.view.ActionAudioPayDialog;
import com.belbetia.healthysports.goodsleep.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays a list handed over at construction. The list is kept in the arguments too, so a fragment
 * the system makes again with the no-argument constructor reads it back in onCreate.
 */
public class SleepAllFragment extends SleepMusicBaseFragment {
    public SleepAllFragment(){}
    public SleepAllFragment(List<PlayerList> lists) {
        playerLists = lists;
        Bundle args = new Bundle();
        args.putSerializable("list", lists == null ? null : new ArrayList<>(lists));
        setArguments(args);
        // The service's play list is replaced during construction, before the fragment is
        // attached. A fragment rebuilt from arguments through the no-argument constructor does not
        // do this.
        BaseApplication.mSleepMusicService.setPlayrList(playerLists, 0);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        super.initData();
    }



    @Override
    public List<PlayerList> getData(){
        return playerLists;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list is restored only when the constructor left the field null, so an instance built
        // with a list keeps its own reference rather than the serialized copy.
        if (playerLists == null && getArguments() != null) {
            playerLists = (List<PlayerList>) getArguments().getSerializable("list");
        }
    }

    @Override
    public void onClickPlayerItem(PlayerList list, boolean isPlay) {
        if (list == null){
            return;
        }

        // Login is checked before price, so even a free track shows the login toast when no
        // personal data is loaded. A track with need_pay 1 and is_pay 0 gets the membership toast
        // and the pay dialog.
        if (BaseApplication.mPersonalData == null) {
            ToastUtils.show(getActivity(), "你还未登录，无法听会员音乐！");
            return;
        }else if (list.getNeed_pay()  == 1 && list.getIs_pay() != 1){
            ToastUtils.show(getActivity(), "你目前还不是会员，无法听会员音乐！");
            new ActionAudioPayDialog(getActivity()).builder().SetAudionInfo(list).show();
            return;
        }

        // Play starts on a new thread for each tap, while pause runs on the calling thread.
        if (isPlay) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    BaseApplication.mSleepMusicService.playMusicToUrl(list);
                }
            }).start();
        }else{
            BaseApplication.mSleepMusicService.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
