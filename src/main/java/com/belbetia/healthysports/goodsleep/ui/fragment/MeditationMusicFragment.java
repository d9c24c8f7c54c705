/*
 * Shows a two-column grid of meditation subcategories given through the constructor, and tapping a
 * cell opens MeditationMusicActivity for that entry. On the first initData call it creates the
 * adapter, marks the first entry as selected and requests that entry's audio list. Later calls
 * empty the existing adapter and refill it from the same list without sending a request. The
 * request shows a loading dialog that is closed in both callbacks; the result is only logged, and
 * a failure message is shown as a toast.
 */
package com.belbetia.healthysports.goodsleep.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.bean.meditation.MeditationCourseBean;
import com.belbetia.healthysports.goodsleep.bean.meditation.MeditationMusicData;
import com.belbetia.healthysports.goodsleep.player.PlayerList;
import com.belbetia.healthysports.goodsleep.ui.activity.MeditationMusicActivity;
import com.belbetia.healthysports.goodsleep.ui.adapter.meditation.MeditationTitleAdapter;
import com.belbetia.healthysports.goodsleep.utils.ToastUtils;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.widget.XLoadingDialog;
import com.youth.xframe.widget.loadingview.XLoadingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeditationMusicFragment extends BaseFragment {

    @BindView(R.id.rlv_meditation_title)
    RecyclerView meditationTitleRlv;
    MeditationTitleAdapter titleAdapter;
    /**
     * Held by reference from the caller, so setSelect in initData changes the same objects the
     * parent category owns.
     */
    List<MeditationMusicData> mMeditations;//分类列表
    private int currentTitlePos=0;
    private int currentPos=0;
    private Map<Integer,List<PlayerList>> meditationPlayerMaps=new HashMap<>();

    /**
     * Keeps the caller's list as it is; the no-argument constructor uses an empty list instead,
     * which gives an empty grid and no request.
     */
    public MeditationMusicFragment(List<MeditationMusicData> child) {
        mMeditations=child;
    }

    public MeditationMusicFragment() {
        mMeditations=new ArrayList<>();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Created in initData, where it wraps the grid.
     */
    XLoadingView xLoadingView;

    @Override
    public void initView() {


    }

    /**
     * Sends the entry's id as "cid"; the dialog is dismissed in both callbacks, and only the
     * failure path gives the user feedback.
     */
    private void obtainData(MeditationMusicData musicData,int pos) {

        XLoadingDialog.with(getActivity()).setCanceled(false).setOrientation(1).setBackgroundColor(Color.parseColor("#aa000000")).setMessageColor(Color.WHITE).setMessage("获取数据中...").show();
        Log.e("BaseFragment","musicData.getId()="+musicData.getId());
        Map<String,Object> params=new HashMap<>();
        params.put("cid",musicData.getId());
        XHttp.obtain().get("https://api.calmapp.example/pregnant/audio_list", params, new HttpCallBack<MeditationCourseBean>() {
            @Override
            public void onSuccess(MeditationCourseBean result) {
                Log.e("BaseFragment","onSuccess="+result.toString());
                XLoadingDialog.with(getActivity()).dismiss();
            }
            @Override
            public void onFailed(String msg) {
                XLoadingDialog.with(getActivity()).dismiss();
                ToastUtils.show(getActivity(),msg);
            }
        });
    }


    @Override
    public void initData() {
        xLoadingView=XLoadingView.wrap(meditationTitleRlv);
        // Two columns, so for example five entries fill three rows, with the last row holding one
        // cell.
        meditationTitleRlv.setLayoutManager(new GridLayoutManager(getContext(),2));
        // The adapter is null only on the first initData call for this instance, and only that
        // path selects the first entry and sends the request.
        if(titleAdapter==null){
            titleAdapter=new MeditationTitleAdapter(getActivity(),meditationTitleRlv,mMeditations);
            meditationTitleRlv.setAdapter(titleAdapter);
            if(mMeditations!=null&&mMeditations.size()>0){
                // For a list of three entries this requests the audio list for entry 0 and
                // highlights entry 0; the other entries stay unselected.
                obtainData(mMeditations.get(0),0);
                mMeditations.get(0).setSelect(true);
                // A full refresh so the grid redraws with the new selection flag.
                titleAdapter.notifyDataSetChanged();
            }
        }else{
            // On later calls the existing adapter is emptied and refilled from mMeditations.
            titleAdapter.removeAll();
            titleAdapter.addAll(mMeditations);
        }
        // Set on every initData call, replacing any listener set on the adapter before.
        titleAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                MeditationMusicData item = titleAdapter.getItem(position);
                Intent intent=new Intent(getActivity(), MeditationMusicActivity.class);
                // Passes the same "params" and "id" extras that the home screen's course list uses
                // for MeditationMusicActivity.
                intent.putExtra("params",item.getName());
                intent.putExtra("id",item.getId());
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.anim_right_in,
                        R.anim.anim_left_out);
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_meditation_music;
    }
}
