/*
 * Shows purchasable props in a ViewPager, three to a page, with a row of dots marking the current
 * page, and reports the chosen prop to a PresentListener. onViewCreated runs initPager, which
 * creates the gifts list and an adapter that shares it. onActivityCreated then calls loadGifts,
 * which refills that same list, recomputes pageCount, rebuilds the dots and refreshes the adapter.
 * Tapping a prop flips it and clears all the others before a PresentBean goes to the listener.
 * clearSelection resets every flag without telling the listener.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.adapter.LiveGiftPropsPagerAdapter;
import com.sylevo.cp365.callback.PresentListener;
import com.sylevo.cp365.caibodata.CrystalMallListData;
import com.sylevo.cp365.caibodata.PresentBean;
import com.valrovo.corelib.util.AppUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class PropsFragment extends BaseFragment {
    /**
     * Page number sent with each mall request. Nothing here changes it, so it stays 1.
     */
    int page = 1;
    @BindView(R.id.live_gift_viewpager)
    ViewPager liveGiftViewpager;
    @BindView(R.id.gift_dot_layout)
    LinearLayout giftDotLayout;
    private LiveGiftPropsPagerAdapter adapter;
    private ArrayList<CrystalMallListData.DataBean> gifts;
    /**
     * Number of pager pages. It stays 0 until a successful load recomputes it.
     */
    private int pageCount = 0;
    private PresentListener selectListener;

    /**
     * Maps a pager position to a dot index: position 5 with 4 pages gives dot 1. pageCount must
     * not be zero, and onPageSelected only calls this inside a loop bounded by pageCount.
     */
    private int dotIndex(int position) {
        return position % pageCount;
    }

    public static PropsFragment newInstance() {
        Bundle args = new Bundle();
        PropsFragment fragment = new PropsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    private void initData() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onViewCreated, so gifts and adapter already exist when the response callback
        // writes to them.
        loadGifts(false);
    }

    private void initPager() {
        // The adapter holds this list, so the pager is updated by clear and addAll on this list
        // followed by notifyDataSetChanged.
        gifts = new ArrayList<>();
        adapter = new LiveGiftPropsPagerAdapter(getActivity(), gifts);
        liveGiftViewpager.setAdapter(adapter);

        adapter.setPropsListener(new LiveGiftPropsPagerAdapter.PropsSelectListener() {
            @Override
            public void onPropsSelected(CrystalMallListData.DataBean bean) {
                // Matching by id flips the tapped prop, so a second tap deselects it. Every other
                // prop is cleared, which leaves at most one selected.
                for (CrystalMallListData.DataBean gift : gifts) {
                    if (bean.getId() == gift.getId()) {
                        gift.setSelected(!gift.isSelected());
                    } else {
                        gift.setSelected(false);
                    }
                }
                adapter.notifyDataSetChanged();

                // Built after the loop, so the last argument is bean.isSelected() as read after
                // toggling. The listener is optional.
                PresentBean present = new PresentBean("1", String.valueOf(bean.getId()), bean.getName(), bean.getImge(), "", String.valueOf(bean.getCrystal()), String.valueOf(bean.getGold()), bean.isSelected());
                if (selectListener != null) {
                    selectListener.onPresentSelected(present);
                }
            }
        });

        liveGiftViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Highlights the dot for the new page and dims the rest, reading one child of
                // giftDotLayout per page.
                for (int i = 0; i < pageCount; i++) {
                    ImageView imageView = (ImageView) giftDotLayout.getChildAt(i);
                    if (dotIndex(position) == i) {
                        imageView.setImageResource(R.drawable.icon_gift_dot_on);
                    } else {
                        imageView.setImageResource(R.drawable.icon_gift_dot_off);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void initDots() {
        giftDotLayout.removeAllViews();
        // With zero or one page no dots are shown, since there is nothing to page between.
        if (pageCount == 0 || 1 == pageCount) {
            return;
        }
        for (int i = 0; i < pageCount; i++) {
            ImageView imageView = new ImageView(getActivity());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Each dot gets an 8dp right margin. The first dot starts highlighted to match the
            // pager's first page.
            params.rightMargin = AppUtil.dpToPx(8);
            if (i == 0) {
                imageView.setImageResource(R.drawable.icon_gift_dot_on);
            } else {
                imageView.setImageResource(R.drawable.icon_gift_dot_off);
            }
            imageView.setLayoutParams(params);
            giftDotLayout.addView(imageView);
        }
    }

    public void setSelectListener(PresentListener selectListener) {
        this.selectListener = selectListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_gift_props, container, false);
    }

    public void loadGifts(boolean isGold) {
        if (apiService != null) {
            apiService.getCrystalMallList(PropsFragment.this, getUserName(), 200, page, new Consumer<CrystalMallListData>() {

                @Override
                public void accept(CrystalMallListData crystalMallListData) {
                    // A response without data leaves the previous list, pages and dots as they
                    // were.
                    if (crystalMallListData.getData() != null) {
                        gifts.clear();
                        gifts.addAll(crystalMallListData.getData());
                        // three props per page
                        pageCount = gifts.size() % 3 == 0 ? gifts.size() / 3 : gifts.size() / 3 + 1;

                        // pageCount uses ceiling division by three: 7 gifts give 2 + 1 = 3 pages,
                        // and 6 give 2. The dots are rebuilt for it before the pager refreshes.
                        initDots();
                        adapter.notifyDataSetChanged();
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                }
            });
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initPager();
    }

    public void clearSelection() {
        // Needs initPager to have run, since gifts is created there. An empty list returns without
        // refreshing the adapter.
        if (gifts.size() == 0) {
            return;
        }

        for (CrystalMallListData.DataBean bean : gifts) {
            bean.setSelected(false);
        }
        adapter.notifyDataSetChanged();
    }
}
