/*
 * Pages through bitmaps already held in memory, one page per bitmap, with each bitmap set directly
 * on the image view and no loading step. Each page object is its inflated view, matched by
 * identity in isViewFromObject and removed in destroyItem.
 */
package com.belbetia.healthysports.goodsleep.ui.adapter.gscircle;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.belbetia.healthysports.goodsleep.R;

import java.util.List;

public class ViewPagerShareAdapter extends PagerAdapter {

    private Context context;
    private List<Bitmap> imgList;

    public ViewPagerShareAdapter(Context context, List<Bitmap> list) {
        this.context = context;
        this.imgList = list;
    }

    @Override
    public int getCount() {
        return imgList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View myView = getItemView(R.layout.view_pager_img);
        ImageView imageView = (ImageView) myView.findViewById(R.id.pv_img);
        // The bitmap is shown as given, with no scaling or copying in this adapter.
        imageView.setImageBitmap(imgList.get(position));
        container.addView(myView);

        return myView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    //获取当前布局
    private View getItemView(int layoutId) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with a null parent and attachToRoot false leaves attaching to instantiateItem,
        // which adds the view to the container itself.
        View view = inflater.inflate(layoutId, null, false);
        return view;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes every page rebuild on notifyDataSetChanged, so a changed bitmap list
        // is shown.
        return POSITION_NONE;
    }
}
