/*
 * Pages through the live gift catalogue with a dot indicator and keeps at most one gift selected.
 * onViewCreated creates the adapter over the shared gifts list and wires the selection and page
 * listeners. loadGifts, started from onActivityCreated (which runs after onViewCreated), refills
 * that same list, recomputes pageCount, rebuilds the dots and redraws. A tap on a gift toggles it,
 * clears all the others and passes a PresentBean describing it to the optional PresentListener.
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

import com.sylevo.caibo.R;
import com.sylevo.cp365.adapter.LiveGiftPagerAdapter;
import com.sylevo.cp365.callback.PresentListener;
import com.sylevo.cp365.caibodata.LiveGiftBean;
import com.sylevo.cp365.caibodata.PresentBean;
import com.valrovo.corelib.util.AppUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class GiftFragment extends BaseFragment {
    private ViewPager viewPager;
    private LiveGiftPagerAdapter adapter;
    private LinearLayout dotLayout;
    /**
     * Shared with the adapter, and only ever cleared and refilled in place so the adapter keeps
     * seeing the current data.
     */
    private ArrayList<LiveGiftBean.DataBean> gifts = new ArrayList<>();
    private PresentListener selectionListener;
    /**
     * Number of eight-gift pages; stays 0 until a successful load.
     */
    private int pageCount=0;

    public static GiftFragment newInstance() {
        return new GiftFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // By this point onViewCreated has already created adapter and dotLayout, which the load
        // callback uses.
        loadGifts();
    }

    private void loadGifts() {
        // The response is handled on the main thread and bound to the fragment lifecycle.
        apiService.getLiveGiftList("2").
                subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).compose(this.bindToLifecycle())
                .subscribe(new Consumer<LiveGiftBean>() {
                    @Override
                    public void accept(LiveGiftBean giftBean) {
                        // Only a non-null response with code "0000" replaces the list; any other
                        // response leaves the previous gifts in place.
                        if (giftBean != null && "0000".equals(giftBean.getCode())) {
                            gifts.clear();
                            gifts.addAll(giftBean.getData());
                            // eight gifts per page
                            pageCount=(gifts.size() % 8 == 0 ? gifts.size() / 8 : (gifts.size() / 8) + 1);
                            buildDots();
                            adapter.notifyDataSetChanged();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                    }
                });
    }

    /**
     * Rebuilds the indicator from scratch, with the first dot shown as active. With zero or one
     * page no dots are shown.
     */
    private void buildDots() {
        dotLayout.removeAllViews();
        if (pageCount == 0 || 1 == pageCount) {
            return;
        }
        for (int i = 0; i < pageCount; i++) {
            ImageView dot = new ImageView(getActivity());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // 8dp of spacing, converted to pixels, goes after each dot.
            params.rightMargin = AppUtil.dpToPx(8);
            if (i == 0) {
                dot.setImageResource(R.drawable.icon_gift_dot_on);
            } else {
                dot.setImageResource(R.drawable.icon_gift_dot_off);
            }
            dot.setLayoutParams(params);
            dotLayout.addView(dot);
        }
    }

    /**
     * May be left unset; the selection callback checks for null before using it.
     */
    public void setSelectionListener(PresentListener listener) {
        this.selectionListener = listener;
    }

    /**
     * Clears every selection flag and redraws. adapter is created in onViewCreated, so this needs
     * the view to exist.
     */
    public void resetSelection() {
        for (LiveGiftBean.DataBean bean : gifts) {
            bean.setSelected(false);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_gift, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dotLayout = (LinearLayout) view.findViewById(R.id.gift_dot_layout);
        viewPager = (ViewPager) view.findViewById(R.id.live_gift_viewpager);

        adapter = new LiveGiftPagerAdapter(getActivity(), gifts);
        viewPager.setAdapter(adapter);

        adapter.setGiftListener(new LiveGiftPagerAdapter.GiftSelectListener() {
            @Override
            public void onGiftSelected(LiveGiftBean.DataBean present) {
                // Tapping the selected gift again deselects it, and every other gift is cleared,
                // so at most one gift ends up selected.
                for (LiveGiftBean.DataBean bean : gifts) {
                    if (present.getGIFT_ID() == bean.getGIFT_ID()) {
                        bean.setSelected(!bean.isSelected());
                    } else {
                        bean.setSelected(false);
                    }
                }
                adapter.notifyDataSetChanged();

                // Built after the loop. The last argument passes present's selected flag as it
                // reads at this point.
                PresentBean nowPresent = new PresentBean("0", String.valueOf(present.getGIFT_ID()), present.getGIFT_NAME(),
                        present.getGIFT_LOGO_LOCATION(), present.getGIFT_GIF_LOCATION(), present.isSelected());

                if (selectionListener != null) {
                    selectionListener.onPresentSelected(nowPresent);
                }
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Marks the dot for the current page as active and all the others as inactive.
                for (int i = 0; i < pageCount; i++) {
                    ImageView dotView = (ImageView) dotLayout.getChildAt(i);
                    if (pageForPosition(position) == i) {
                        dotView.setImageResource(R.drawable.icon_gift_dot_on);
                    } else {
                        dotView.setImageResource(R.drawable.icon_gift_dot_off);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Turns a pager position into a dot index in the range 0 to pageCount - 1; with 3 pages,
     * position 4 maps to dot 1.
     */
    private int pageForPosition(int position) {
        return position % (pageCount);
    }
}
