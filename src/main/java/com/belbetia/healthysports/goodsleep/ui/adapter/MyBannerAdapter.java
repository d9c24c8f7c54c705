/*
 * Supplies pages to a banner carousel, each page a full-size image. onCreateHolder builds a bare
 * ImageView in code instead of inflating a layout. onBindView fills it from a local drawable
 * resource when one is set, and otherwise from a URL through Glide, which needs the Context stored
 * at construction.
 */
package com.belbetia.healthysports.goodsleep.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.bean.BannerBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * 展示数据  RecyclerView
 */
public class MyBannerAdapter extends BannerAdapter<BannerBean, MyBannerAdapter.BannerViewHolder> {

    private Context mContext;

    public MyBannerAdapter(Context context, List<BannerBean> mDatas) {
        //设置数据
        super(mDatas);
        this.mContext = context;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // MATCH_PARENT in both directions combined with CENTER_CROP makes the image fill the whole
        // page, cropping whatever overflows.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }
    @Override
    public void onBindView(BannerViewHolder holder, BannerBean bannerBean, int position, int size) {
        // A positive getBannerImg() resource id wins over the URL.
        if(bannerBean.getBannerImg() > 0){
            holder.imageView.setImageResource(bannerBean.getBannerImg());
        }else {
            Glide.with(mContext)
                    .load(bannerBean.getUrl())
                    .placeholder(R.mipmap.vip_3d_card)
                    .into(holder.imageView);
        }
    }

    /**
     * Keeps the ImageView so that binding needs no view lookup.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }

}
