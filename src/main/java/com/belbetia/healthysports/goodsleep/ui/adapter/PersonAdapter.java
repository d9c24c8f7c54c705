/*
 * Shows PersonalBean entries as item_person rows, each with a name and an optional left icon given
 * as a drawable resource id.
 */
package com.belbetia.healthysports.goodsleep.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.bean.PersonalBean;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;

import java.util.List;

public class PersonAdapter extends XRecyclerViewAdapter<PersonalBean> {
    private static final String TAG = "PersonApapter";
    private List<PersonalBean> mHealthBeans;
    public PersonAdapter(RecyclerView recyclerView, List<PersonalBean> datas) {
        super(recyclerView, datas);
        mHealthBeans = datas;
    }
    /**
     * Every item uses the same layout, whatever the item or position.
     */
    @Override
    public int getItemLayoutResId(PersonalBean item, int i) {
        return R.layout.item_person;
    }


    /**
     * The icon is rewritten on every bind, in either branch, so the row reflects only the current
     * item.
     */
    @Override
    protected void bindData(XViewHolder xViewHolder, PersonalBean personalBean, int i) {
        // Zero or less means no icon, and the view's image is cleared so a recycled row shows
        // nothing.
        if(personalBean.getLeftPersonImg()>0){
            xViewHolder.setImageResource(R.id.iv_person_left,personalBean.getLeftPersonImg());
        }else{
            xViewHolder.setImageResource(R.id.iv_person_left,0);
        }
        xViewHolder.setText(R.id.tv_person_txt,personalBean.getPersonName());
    }


}
