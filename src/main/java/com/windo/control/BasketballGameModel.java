package com.windo.control;

import android.content.Context;
import android.view.View;

/**
 * The red-packet notice as shown after login, with its award view named {@link #contentView} and
 * its action button named {@link #confirmView}.
 */
public class BasketballGameModel extends HongbaoDialog {

    public final View contentView;
    public final View confirmView;

    public BasketballGameModel(Context context, String awardInfo, String buttonInfo, boolean showButton,
                               boolean stayOpen, String returnType, String topicId, String lotteryId) {
        super(context, awardInfo, buttonInfo, showButton, stayOpen, returnType, topicId, lotteryId);
        this.contentView = awardView;
        this.confirmView = actionButton;
    }
}
