/*
 * Fills item_person_my_score rows from PersonalScoreBean items: an optional title, an image
 * resource, a score name and a result text. A title that is not empty is shown. An empty one
 * removes the title view from the layout with GONE, so that row takes no space for it.
 */
package com.belbetia.healthysports.goodsleep.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.bean.PersonalScoreBean;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;

import java.util.List;

public class PersonalScoreAdapter extends XRecyclerViewAdapter<PersonalScoreBean> {
    private List<PersonalScoreBean> mHealthBeans;
    private static final String TAG = "PersonalScoreApapter";
    public PersonalScoreAdapter(RecyclerView recyclerView, List<PersonalScoreBean> datas) {
        super(recyclerView, datas);
        mHealthBeans = datas;
    }

    @Override
    public int getItemLayoutResId(PersonalScoreBean personalScoreBean, int i) {
        return R.layout.item_person_my_score;
    }

    @Override
    protected void bindData(XViewHolder xViewHolder, PersonalScoreBean personalScoreBean, int i) {
        TextView textViewTilte = xViewHolder.getView(R.id.tv_sorce_title);
        // Visibility is set in both branches, so a recycled row that had a title does not keep
        // showing it.
        if(!personalScoreBean.getScoreTitle().equals("")){
            textViewTilte.setVisibility(View.VISIBLE);
            textViewTilte.setText(personalScoreBean.getScoreTitle());
        }else{
            textViewTilte.setVisibility(View.GONE);
        }
        // The image id is applied with no check, so whatever getScoreImg returns goes straight to
        // the view.
        xViewHolder.setImageResource(R.id.iv_score,personalScoreBean.getScoreImg());
        xViewHolder.setText(R.id.tv_score_name,personalScoreBean.getScoreName());
        xViewHolder.setText(R.id.tv_score_result,personalScoreBean.getScoreResult());
    }
}
