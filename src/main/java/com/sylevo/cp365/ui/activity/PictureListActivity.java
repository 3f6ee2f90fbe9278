/*
 * Shows the pictures of one post in a ViewPager whose adapter reads the pictures list, which
 * onCreate fills once from the launching Intent. newIntent builds that Intent, and onCreate reads
 * the post, the post id and the like count back under the same three keys. Each page change calls
 * showPage, which updates the index, title and text views. onCreate also calls showPage once for
 * page 0, because ViewPager sends no page-selected event for the first page.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sylevo.caibo.R;
import com.sylevo.cp365.caibodata.SportsHomeInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A picture post: its pictures one per page, with "n/total", the picture's title and text, and the
 * post's like count. The comment button opens the post's detail page.
 */
public class PictureListActivity extends BaseActivity {

    /**
     * Extra keys shared by newIntent and onCreate; renaming one side breaks the hand-off.
     */
    private static final String KEY_CONTENTS = "contents";
    private static final String KEY_POST_ID = "postId";
    private static final String KEY_CLICK_LIKE = "clickLike";

    /**
     * Filled once in onCreate and not changed afterwards, so the adapter's count stays fixed.
     */
    private final List<SportsHomeInfo.Beans.PicListBean> pictures = new ArrayList<>();
    private String postId;
    private TextView indexTv;
    private TextView titleTv;
    private TextView explaTv;

    public static Intent newIntent(Context context, SportsHomeInfo.Beans contents, String postId, String clickLike) {
        Intent intent = new Intent(context, PictureListActivity.class);
        // Read back with getSerializableExtra, so the bean must stay Serializable.
        intent.putExtra(KEY_CONTENTS, contents);
        intent.putExtra(KEY_POST_ID, postId);
        intent.putExtra(KEY_CLICK_LIKE, clickLike);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_list);
        SportsHomeInfo.Beans contents = (SportsHomeInfo.Beans) getIntent().getSerializableExtra(KEY_CONTENTS);
        // A missing bean or picture list leaves the pager empty and the index at 0/0.
        if (contents != null && contents.getPicList() != null) {
            pictures.addAll(contents.getPicList());
        }
        postId = getIntent().getStringExtra(KEY_POST_ID);
        String clickLike = getIntent().getStringExtra(KEY_CLICK_LIKE);

        indexTv = (TextView) findViewById(R.id.picture_index);
        titleTv = (TextView) findViewById(R.id.picture_title);
        explaTv = (TextView) findViewById(R.id.picture_expla);
        ((TextView) findViewById(R.id.picture_like)).setText(TextUtils.isEmpty(clickLike) ? "0" : clickLike);
        findViewById(R.id.picture_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.picture_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a post id the comment button does nothing.
                if (!TextUtils.isEmpty(postId)) {
                    startActivity(CrazyInfoDetailsActivity.newIntent(PictureListActivity.this, postId));
                }
            }
        });

        ViewPager pager = (ViewPager) findViewById(R.id.picture_viewpager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pictures.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page object is the ImageView itself, so an identity comparison is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Creates a fresh ImageView per page; Glide loads the picture URL into it
                // asynchronously, tied to this activity's lifecycle.
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(PictureListActivity.this).load(pictures.get(position).getpUrl()).into(image);
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removes the page's view once the pager drops that page.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
        showPage(0);
    }

    /**
     * position must be inside the list; e.g. with 5 pictures, position 2 shows 3/5. An empty list
     * shows 0/0 and leaves the title and text as they were laid out.
     */
    private void showPage(int position) {
        if (pictures.isEmpty()) {
            indexTv.setText("0/0");
            return;
        }
        SportsHomeInfo.Beans.PicListBean bean = pictures.get(position);
        indexTv.setText((position + 1) + "/" + pictures.size());
        titleTv.setText(bean.getpTitle());
        explaTv.setText(bean.getpExpla());
    }
}
