/*
 * Holds a full-screen popup with a three-column grid of lottery choices that can slide the grid
 * upward and then dismiss itself. The constructor inflates and binds the layout and builds the
 * adapter with the same listener the caller passed. A tap on the background reports the adapter's
 * current selection to that listener.
 */
package com.sylevo.cp365.customview;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylevo.caibo.R;
import com.sylevo.cp365.adapter.LotteryChooseAdapter;
import com.sylevo.cp365.caibodata.LotteryChooseData;
import com.valrovo.corelib.customview.OnItemClickListener;

import java.util.ArrayList;

public class LotteryChoosePopWindow {


    @BindView(R.id.rv_popupwindow)
    RecyclerView mRecyclerView;

    private Context context;
    ArrayList<LotteryChooseData> chooseList;
    private PopupWindow popupWindow;
    private LotteryChooseAdapter adapter;
    private OnItemClickListener listener;
    ObjectAnimator animator;
    /**
     * Upward distance in pixels that hideWithAnimation moves the grid.
     */
    int offset;


    public LotteryChoosePopWindow(final Context context, ArrayList<LotteryChooseData> chooseList, OnItemClickListener listener) {
        this.chooseList = chooseList;
        View view = LayoutInflater.from(context).inflate(R.layout.lotterychoose_popwindow_layout, null, false);
        view.setBackgroundResource(com.sylevo.caibo.R.color.lotterychoose_transcolor);
        ButterKnife.bind(this, view);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
        popupWindow.setOutsideTouchable(false);
        // context must be set before setupRecycler runs, because the adapter and layout manager
        // are built from it.
        this.context = context;
        this.listener = listener;
        setupRecycler();
        // Background taps pass the clicked view and adapter.getSelection() to the caller's
        // listener.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onclick(v,adapter.getSelection());
            }
        });

    }



    /**
     * Rebuilds the adapter from chooseList and the listener and lays it out in a three-column
     * grid.
     */
    public void setupRecycler() {
        adapter = new LotteryChooseAdapter(context, chooseList, listener);
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Moves the grid from 0 to -offset over 300 ms and dismisses the window when the animation
     * ends. A call made while the animation runs is ignored.
     */
    public void hideWithAnimation(View view) {
        if (popupWindow != null) {
            if (animator == null || !animator.isRunning()) {
                animator = ObjectAnimator.ofFloat(mRecyclerView, View.TRANSLATION_Y, 0, -offset).setDuration(300);
                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        popupWindow.dismiss();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });

                animator.start();
            }
        }
    }
}
