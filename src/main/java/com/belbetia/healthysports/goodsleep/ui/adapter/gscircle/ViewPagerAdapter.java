/*
 * Pages through a list of image URLs, inflating one view per page and loading its image with
 * Glide. Each page object is the inflated view itself. isViewFromObject compares it by identity,
 * and destroyItem removes it from the container.
 */
package com.belbetia.healthysports.goodsleep.ui.adapter.gscircle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.belbetia.healthysports.goodsleep.R;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

    private Context context;
    private List<String> imgList;

    public ViewPagerAdapter(Context context, List<String> list) {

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
        // Loading starts only when ViewPager instantiates the page, so only pages near the current
        // one fetch their images.
        Glide.with(context).load(imgList.get(position)).into(imageView);//懒加载图片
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
        // Inflating without a parent leaves attaching to instantiateItem, which adds the view to
        // the container itself.
        View view = inflater.inflate(layoutId, null, false);
        return view;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes ViewPager drop and rebuild every page on
        // notifyDataSetChanged, so changes to the list show up.
        return POSITION_NONE;
    }
}
