/*
 * Shows a bottom-anchored dialog whose three pager pages come from child fragments: gift, props
 * and bag. A radio group and the pager keep each other in step. Each child fragment reports
 * selections through a listener here that records the one selected present and clears the other
 * two fragments' selections. The throttled send button then passes that present to the
 * PresentDialogCallback. setBalance and updateSendState use views created in onCreateView, so they
 * only take effect after the view exists.
 */
package com.sylevo.cp365.customview;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.sylevo.caibo.R;
import com.sylevo.cp365.callback.PresentListener;
import com.sylevo.cp365.caibodata.PresentBean;
import com.sylevo.cp365.util.AboutResources;
import com.sylevo.cp365.ui.activity.LiveMyRechargeActivity;
import com.sylevo.cp365.ui.fragment.GiftFragment;
import com.sylevo.cp365.ui.fragment.LiveMyBagFragment;
import com.sylevo.cp365.ui.fragment.PropsFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class PresentDialogFragment extends DialogFragment {

    private LinearLayout rechargeLayout;
    private RadioGroup typeGroup;
    private RadioButton giftRadio;
    private RadioButton propRadio;
    private RadioButton knapsackRadio;

    private ViewPager viewPager;
    private PresentDialogCallback listener;

    /**
     * Set only by the child-fragment listeners and cleared by updateSendState(false); a send click
     * does nothing while it is null.
     */
    private PresentBean selectedPresent;
    private TextView sendText;
    private TextView balanceText;
    
    public static PresentDialogFragment newInstance() {
        PresentDialogFragment fragment = new PresentDialogFragment();
        return fragment;
    }
    public void setListener(PresentDialogCallback listener){
        this.listener=listener;
    }

    /**
     * A null or empty balance is ignored and the previous text stays. Any other value needs
     * onCreateView to have run first, since balanceText is only assigned there.
     */
    public void setBalance(String balance){
        if(TextUtils.isEmpty(balance))return;
        balanceText.setText(AboutResources.formatBalance(balance));
    }

    /**
     * Passing false also drops selectedPresent, so a later send click is ignored until a fragment
     * reports a new selection. Before the view exists this whole method is a no-op, including the
     * reset.
     */
    public void updateSendState(boolean isOk){
        if(sendText!=null) {
            if(isOk) {
                sendText.setBackgroundResource(R.drawable.live_gift_on);
                sendText.setTextColor(Color.parseColor("#333333"));
            }else{
                selectedPresent =null;
                sendText.setBackgroundResource(R.drawable.live_gift_off);
                sendText.setTextColor(Color.parseColor("#FFFFFF"));
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle takes effect only if called before the dialog is created, which is why it sits
        // in onCreate rather than onCreateView.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().setCanceledOnTouchOutside(true);
        View view = inflater.inflate(R.layout.present_dialogfragment_layout, container, false);
        viewPager = (ViewPager) view.findViewById(R.id.present_viewpager);
        typeGroup = (RadioGroup) view.findViewById(R.id.present_radioGroup);
        giftRadio = (RadioButton) view.findViewById(R.id.present_gift_rb);
        propRadio = (RadioButton) view.findViewById(R.id.present_prop_rb);
        knapsackRadio = (RadioButton) view.findViewById(R.id.present_knapsack_rb);
        balanceText = (TextView) view.findViewById(R.id.present_balance_tv);
        sendText = (TextView) view.findViewById(R.id.present_send_tv);
        rechargeLayout = (LinearLayout) view.findViewById(R.id.present_recharge_layout);

        // With three pages, a limit of 3 keeps every page's fragment alive whichever page is
        // shown, so clearSelection and resetSelection calls reach fragments that have not been
        // torn down.
        viewPager.setOffscreenPageLimit(3);


        // dismiss() after starting the recharge screen also triggers onDismiss, so the callback
        // hears onPresentDismissed.
        rechargeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), LiveMyRechargeActivity.class);
                startActivity(intent);
                dismiss();
            }
        });
        // throttleFirst passes the first click and drops others within the next 200 ms. For
        // example, taps at 0, 150 and 250 ms forward only the first and third. observeOn keeps the
        // callback on the main thread.
        RxView.clicks(sendText)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if(listener!=null && selectedPresent !=null) {
                            listener.onPresentSelected(selectedPresent);
                        }
                    }
                });

        // Radio ids map to pager indexes 0, 1 and 2, matching the order frags is filled below.
        // Only the bag page hides the recharge entry.
        typeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.present_gift_rb:
                        viewPager.setCurrentItem(0);
                        rechargeLayout.setVisibility(View.VISIBLE);
                        break;
                    case R.id.present_prop_rb:
                        viewPager.setCurrentItem(1);
                        rechargeLayout.setVisibility(View.VISIBLE);
                        break;
                    case R.id.present_knapsack_rb:
                        viewPager.setCurrentItem(2);
                        rechargeLayout.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }
        });

        // The reverse mapping, page to radio button. Checking a button fires onCheckedChanged,
        // whose setCurrentItem targets the page already shown, so the two listeners do not bounce
        // back and forth.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    giftRadio.setChecked(true);
                } else if (1 == position) {
                    propRadio.setChecked(true);
                } else if (2 == position) {
                    knapsackRadio.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Fresh instances are built eagerly as fallbacks. After a state restore, the fragments
        // already held by the child manager are reused instead, so the listeners set below are
        // attached to the instances the pager actually displays.
        ArrayList<Fragment> frags = new ArrayList<>();
        final GiftFragment giftFragment = findRestored(GiftFragment.class, GiftFragment.newInstance());
        final LiveMyBagFragment bagFragment = findRestored(LiveMyBagFragment.class, LiveMyBagFragment.newInstance());
        final PropsFragment propsFragment = findRestored(PropsFragment.class, PropsFragment.newInstance());
        // In each of the three listeners a selected bean becomes selectedPresent, a deselected one
        // disables sending, and the other two fragments are cleared, so at most one present is
        // selected across pages. Only the gift fragment is cleared through resetSelection rather
        // than clearSelection.
        giftFragment.setSelectionListener(new PresentListener() {
            @Override
            public void onPresentSelected(PresentBean bean) {
                if(bean.isSel()) {
                    selectedPresent=bean;
                    updateSendState(true);
                }else{
                    updateSendState(false);
                }
                bagFragment.clearSelection();
                propsFragment.clearSelection();
            }
        });
        bagFragment.setCallback(new PresentListener() {
            @Override
            public void onPresentSelected(PresentBean bean) {
                if(bean.isSel()) {
                    selectedPresent =bean;
                    updateSendState(true);
                }else{
                    updateSendState(false);
                }
                propsFragment.clearSelection();
                giftFragment.resetSelection();
            }
        });
        propsFragment.setSelectListener(presentBean -> {
            if(presentBean.isSel()) {
                selectedPresent =presentBean;
                updateSendState(true);
            }else{
                updateSendState(false);
            }
            bagFragment.clearSelection();
            giftFragment.resetSelection();
        });
        // The insertion order fixes the page indexes: gift 0, props 1, bag 2.
        frags.add(giftFragment);
        frags.add(propsFragment);
        frags.add(bagFragment);
        viewPager.setAdapter(new PresentPagerAdapter(getChildFragmentManager(), frags));
        // Opens on the props page; onPageSelected then checks the props radio button.
        viewPager.setCurrentItem(1);
        // Turns the dialog into a full-width, content-height strip at the bottom of the screen,
        // with a transparent background, no decor padding and no dimming behind it.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.getDecorView().setPadding(0,0,0,0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity= Gravity.BOTTOM;
        lp.width= WindowManager.LayoutParams.MATCH_PARENT;
        lp.height=WindowManager.LayoutParams.WRAP_CONTENT;
        lp.dimAmount=0f;
        window.setAttributes(lp);
        return view;
    }

    /**
     * Returns the first child fragment that is an instance of type, else fallback. For example,
     * after a rotation a restored GiftFragment is returned and the freshly built one goes unused.
     * A null fragment list is treated as nothing restored.
     */
    private <T extends Fragment> T findRestored(Class<T> type, T fallback) {
        List<Fragment> restored = getChildFragmentManager().getFragments();
        if (restored != null) {
            for (Fragment f : restored) {
                if (type.isInstance(f)) {
                    return type.cast(f);
                }
            }
        }
        return fallback;
    }

    /**
     * Runs for every dismissal, whether from the recharge tap, dismiss() or a touch outside the
     * dialog.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if(listener!=null) {
            listener.onPresentDismissed();
        }
    }

    /**
     * FragmentPagerAdapter calls getItem only when the child manager has no fragment for that
     * position yet; otherwise it reuses the existing one, which is why findRestored looks there
     * first.
     */
    static class PresentPagerAdapter extends FragmentPagerAdapter {

        private ArrayList<Fragment> fragments;
        public PresentPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }
        @Override
        public int getCount() {
            return fragments.size();
        }
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    /**
     * onPresentSelected fires on a throttled send click while a present is selected;
     * onPresentDismissed fires on every dismissal.
     */
    public interface PresentDialogCallback{
        void onPresentSelected(PresentBean bean);
        void onPresentDismissed();
    }
}
