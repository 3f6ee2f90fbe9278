/*
 * Drives a looping banner pager. getCount reports Integer.MAX_VALUE pages for a non-empty banner
 * list, and every position is folded onto a banner by modulo. getView fills a recycled or new page
 * from that banner. The adapter also acts as page-change listener, lighting the dot that matches
 * the selected banner. refresh rebuilds the dot row from the current banner list and asks the
 * pager to rebind.
 */
package com.pridavio.expert.recommend.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.activity.BannerH5Activity;
import com.pridavio.expert.recommend.app.model.BannerBean;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends RecyclingPagerAdapter implements ViewPager.OnPageChangeListener {

    private List<String> imageUrls;
    private Context context;
    private LinearLayout dotsLayout;
    private List<BannerBean.ResultEntity> banners = new ArrayList<>();

    public ViewPagerAdapter(List<String> imageUrls, Context context, LinearLayout dotsLayout, List<BannerBean.ResultEntity> banners) {
        this.dotsLayout = dotsLayout;
        this.imageUrls = imageUrls;
        this.context = context;
        this.banners = banners;
    }

    /**
     * Folds a pager position onto a banner index; e.g. position 7 with 3 banners gives 1. It is
     * only reached when the list is non-empty, since getCount returns 0 otherwise.
     */
    private int toRealPosition(int position) {
        int realCount = banners.size();
        return position % realCount;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup container) {
        BannerViewHolder bannerViewHolder;
        // A null convertView gets a new page whose holder is stored as its tag; a recycled page
        // reuses that holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.fragment_specialist_head_banner_img, container, false);
            bannerViewHolder = new BannerViewHolder(convertView);

            convertView.setTag(bannerViewHolder);
        } else {
            bannerViewHolder = (BannerViewHolder) convertView.getTag();
        }

        // Only type "0" banners get an image and a tap that opens the web page activity with the
        // banner's link.
        if (banners.get(toRealPosition(position)).getType().equals("0")) {
            String imgUrl = banners.get(toRealPosition(position)).getImgUrl();
            bannerViewHolder.imageView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, BannerH5Activity.class);
                    intent.putExtra("titleNmae", "活动");
                    // The link is read at tap time from the current banner list, using the
                    // position captured at bind.
                    intent.putExtra("linkUrl", banners.get(toRealPosition(position)).getLinkUrl());
                    context.startActivity(intent);
                }
            });
            Glide.with(context)
                    .load(imgUrl)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(bannerViewHolder.imageView);

        } else {
            // Other types clear the listener, any pending Glide load and the drawable, so a
            // recycled page does not show a previous banner.
            bannerViewHolder.imageView.setOnClickListener(null);
            Glide.clear(bannerViewHolder.imageView);
            bannerViewHolder.imageView.setImageDrawable(null);
        }
        return convertView;
    }

    public void refresh(List<String> imageUrl) {
        // Old dots are removed first, so repeated refreshes do not stack extra rows of dots.
        dotsLayout.removeAllViews();
        addDots();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return (banners == null || banners.isEmpty()) ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Expects one ImageView child per banner, as addDots builds them; the dot at the selected
        // banner's index turns white and the rest black.
        for (int j = 0; j < banners.size(); j++) {
            ImageView iv = (ImageView) dotsLayout.getChildAt(j);
            if (toRealPosition(position) == j) {
                iv.setImageResource(R.drawable.specialist_dot_white);
            } else {
                iv.setImageResource(R.drawable.specialist_dot_black);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void addDots() {
        for (int i = 0; i < banners.size(); i++) {
            ImageView iv = new ImageView(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Leaves a gap of 20 pixels after each dot; the first dot starts white to match the
            // first banner.
            layoutParams.rightMargin = 20;
            if (i == 0) {
                iv.setImageResource(R.drawable.specialist_dot_white);
            } else {
                iv.setImageResource(R.drawable.specialist_dot_black);
            }
            iv.setLayoutParams(layoutParams);
            dotsLayout.addView(iv);
        }
    }

    public class BannerViewHolder {

        private ImageView imageView;

        public BannerViewHolder(View itemView) {
            imageView = (ImageView) itemView
                    .findViewById(R.id.fragment_specialist_head_banner_img);
        }
    }
}
