/*
 * Lists profile entries as item_person_info rows in which position 0 acts as a header. That row
 * shows an avatar loaded by Glide and cropped into a circle, and hides the right view. Later rows
 * hide the head image and show the right view instead. Any item with a positive left icon id then
 * shows that icon in the head image view, whatever its position. getUserLists returns the list
 * given to the constructor so callers can read entries back.
 */
package com.belbetia.healthysports.goodsleep.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.bean.PersonalBean;
import com.belbetia.healthysports.goodsleep.ui.view.GlideCircleTransform;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;

import java.util.List;

public class PersonInfosAdapter extends XRecyclerViewAdapter<PersonalBean> {
   private static final String TAG = "PersonInfosApapter";
   private List<PersonalBean> mHealthBeans;
   private Context mContext;

   public PersonInfosAdapter(Context context,RecyclerView recyclerView, List<PersonalBean> datas) {
      super(recyclerView, datas);
      mHealthBeans = datas;
      mContext=context;
   }
   /**
    * Returns the constructor's list reference itself, so changes made through it change that same
    * list.
    */
   public List<PersonalBean> getUserLists(){
      return mHealthBeans;
   }
   @Override
   public int getItemLayoutResId(PersonalBean item, int i) {
      return R.layout.item_person_info;
   }


   @Override
   protected void bindData(XViewHolder xViewHolder, PersonalBean personalBean, int i) {
      ImageView headImage = xViewHolder.getView(R.id.iv_person_left);
      View iv_person_right = xViewHolder.getView(R.id.iv_person_right);
      if(i == 0){
         // DiskCacheStrategy.NONE keeps the avatar out of Glide's disk cache, so each bind fetches
         // it from the source again.
         Glide.with(mContext).load(personalBean.getAvater())
                 .placeholder(R.drawable.ic_svg_default_head)
                 .diskCacheStrategy(DiskCacheStrategy.NONE)
                 .centerCrop()
                 .transform(new GlideCircleTransform(mContext))
                 .into(headImage);
         headImage.setVisibility(View.VISIBLE);
         // Only row 0 hides the right view; other rows show it again, so a recycled row 0 does not
         // keep it hidden.
         iv_person_right.setVisibility(View.GONE);
      }else{
         headImage.setVisibility(View.GONE);
         iv_person_right.setVisibility(View.VISIBLE);
      }
      // For rows after 0 this re-shows the view hidden above, so such a row shows both the icon
      // and the right view. A value of zero or less leaves the visibility chosen above in place.
      if(personalBean.getLeftPersonImg()>0){
         headImage.setVisibility(View.VISIBLE);
         headImage.setImageResource(personalBean.getLeftPersonImg());
      }
      xViewHolder.setText(R.id.tv_person_txt,personalBean.getPersonName());
      xViewHolder.setText(R.id.tv_person_right_txt,personalBean.getPersonRightName());
   }
}
