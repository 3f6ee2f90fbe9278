/*
 * Shows a list of GuessRecordData entries as a three-column grid inside a FullScreenPopupWindow
 * dropped below an anchor view. On show the grid slides down into place, and on hide it slides
 * back up before the popup is dismissed. The constructor inflates the layout, binds mRecyclerView
 * through ButterKnife and builds the adapter. The two ObjectAnimators share the grid height
 * measured on the first show. A tap that reaches the root view reports the adapter's current
 * selected index to the caller's listener, and the same listener is also handed to the adapter.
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
import com.sylevo.cp365.adapter.GuessRecordChooseAdapter;
import com.sylevo.cp365.caibodata.GuessRecordData;
import com.valrovo.corelib.customview.OnItemClickListener;

import java.util.ArrayList;

public class GuessRecordChoosePopWindow {
    @BindView(R.id.rv_popupwindow)
    RecyclerView mRecyclerView;
    ArrayList<GuessRecordData> records;
    private GuessRecordChooseAdapter adapter;
    private PopupWindow popupWindow;
    private Context context;
    private int selectedIndex;
    private OnItemClickListener listener;
    ObjectAnimator showAnimator;
    ObjectAnimator hideAnimator;
    /**
     * Grid height in pixels, 0 until read after the first show; both animations use it as the
     * off-screen offset.
     */
    int height;

    public GuessRecordChoosePopWindow(Context context, ArrayList<GuessRecordData> records, final OnItemClickListener listener, int selectedIndex) {
        this.records = records;

        View root = LayoutInflater.from(context).inflate(R.layout.guess_record_choose_popwindow_layout, null);
        root.setBackgroundResource(R.color.color_7D7D7D);
        // Binding must come before setupRecyclerView, which dereferences mRecyclerView.
        ButterKnife.bind(this, root);
        // Created non-focusable and filling width and height, with the gray root view behind the
        // grid.
        popupWindow = new FullScreenPopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
        popupWindow.setOutsideTouchable(false);
        this.context = context;
        this.listener = listener;
        this.selectedIndex = selectedIndex;
        setupRecyclerView();
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does not dismiss the popup; the listener decides whether to call hide.
                listener.onclick(v, adapter.getSelectedIndex());
            }
        });
    }

    private void startShowAnimation() {
        // A running show animation is left alone, so repeated show calls don't restart the slide.
        if (showAnimator == null || !showAnimator.isRunning()) {
            // Starts one full grid height above its resting place, e.g. height 600 animates
            // translationY from -600 to 0 over 300 ms.
            showAnimator = ObjectAnimator.ofFloat(mRecyclerView, View.TRANSLATION_Y, -height, 0).setDuration(300);
            showAnimator.start();
        }
    }

    public void setupRecyclerView() {
        adapter = new GuessRecordChooseAdapter(context, records, listener);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        // The initial selection is set before the adapter is attached, so the first bind can
        // reflect it.
        adapter.setSelectedIndex(selectedIndex);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(adapter);
    }

    public void show(View parent) {
        if (popupWindow != null) {
            popupWindow.showAsDropDown(parent);
            // Height is unknown until the popup has laid out, so the first show waits one post for
            // the measured height; later shows reuse the stored value.
            if (height == 0) {
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        height = mRecyclerView.getHeight();
                        startShowAnimation();
                    }
                });
            } else {
                startShowAnimation();
            }

        }
    }

    public void hide(final View parent) {
        // Ignores calls while a hide is already animating, so a second dismiss listener is never
        // stacked on a running slide.
        if (popupWindow != null && (hideAnimator == null || !hideAnimator.isRunning())) {
            hideAnimator = ObjectAnimator.ofFloat(mRecyclerView, View.TRANSLATION_Y, 0, -height).setDuration(300);
            hideAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Dismissal happens only once the slide-up finishes, so the grid is seen
                    // leaving.
                    popupWindow.dismiss();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            hideAnimator.start();
        }
    }

    public boolean isShowing() {
        // popupWindow is assigned in the constructor, so it is set by the time this can be called.
        return popupWindow.isShowing();
    }
}
