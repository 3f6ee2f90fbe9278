/*
 * Wraps a full-screen drop-down popup offering recharge, record and play-way entries plus a coin
 * label. Each entry click is forwarded to the optional BetPopupListener and then closes the popup.
 * A tap anywhere else on the content also closes it, and the listener hears onDismiss when the
 * window is dismissed.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;

public class BetPopupWindow {

    DropDownPopupWindow popupWindow;
    private LinearLayout gameView;
    TextView coinsView;
    private BetPopupListener listener;

    public BetPopupWindow(Context context, BetPopupListener listener) {
        this.listener = listener;
        View contentView = LayoutInflater.from(context).inflate(R.layout.basketbet_popupwindow, null);

        coinsView = (TextView) contentView.findViewById(R.id.horse_jinbi);
        gameView = (LinearLayout) contentView.findViewById(R.id.game_pop_view);
        // Each entry calls the listener first, if one is set, and then closes the popup. The null
        // checks let the popup work without a listener.
        contentView.findViewById(R.id.pop_recharge_view).setOnClickListener(v -> {
            if (BetPopupWindow.this.listener != null) {
                BetPopupWindow.this.listener.onRechargeClick();
            }
            dismissPopup();
        });
        contentView.findViewById(R.id.tv_pop_record).setOnClickListener(v -> {
            if (BetPopupWindow.this.listener != null) {
                BetPopupWindow.this.listener.onRecordClick();
            }
            dismissPopup();
        });
        contentView.findViewById(R.id.tv_pop_playway).setOnClickListener(v -> {
            if (BetPopupWindow.this.listener != null) {
                BetPopupWindow.this.listener.onPlayWayClick();
            }
            dismissPopup();
        });
        // Because the popup fills the screen, tapping the background is how the user closes it.
        // Clicks on the entries are consumed by their own listeners before reaching this one.
        contentView.setOnClickListener(v -> dismissPopup());
        popupWindow = new DropDownPopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
        // Neither outside-touchable nor focusable, so the popup takes no key focus from the screen
        // behind it.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);
        // Fires when the window is dismissed, including through each entry and dismissPopup.
        popupWindow.setOnDismissListener(() -> {
            if (BetPopupWindow.this.listener != null) {
                BetPopupWindow.this.listener.onDismiss();
            }
        });
    }

    public void dismissPopup() {
        // The isShowing checks here and in showPopup turn repeated dismiss or show calls into
        // no-ops.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void showPopup(View parent) {
        if (popupWindow != null && !popupWindow.isShowing()) {
            popupWindow.showAsDropDown(parent);
        }
    }

    public void setCoins(String coins) {
        coinsView.setText(coins);
    }

    /**
     * Same as setCoins.
     */
    public void setGoldText(String gold) {
        setCoins(gold);
    }

    /**
     * Unlike dismissPopup and showPopup, this skips the null check; the constructor always assigns
     * popupWindow.
     */
    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public interface BetPopupListener {
        void onRechargeClick();

        void onRecordClick();

        void onPlayWayClick();

        void onDismiss();
    }
}
