/*
 * A holder of public view references for one list row, split into a date title part (dateText,
 * weekText, titleLayout) and a project content part (contentLayout and the rest). It has no
 * methods, so whoever inflates the row must assign each field before use.
 */
package com.sylevo.caibo.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Views of one row of HemaiAdapter (ta_hemai_item): a date title part and a project content part.
 */
public class HemaiHolder {
    public ImageView winStateImage;
    public TextView lotteryNameText;
    public TextView playWayText;
    public ImageView buyWayImage;
    public TextView issueText;
    public TextView betMoneyText;
    public TextView projectStateText;
    public ImageView lockImage;
    public ImageView baodiImage;
    public TextView lineTopText;
    public TextView lineBottomText;
    public TextView voiceText;
    public RelativeLayout voiceLayout;
    public TextView dateText;
    public TextView weekText;
    public LinearLayout titleLayout;
    public RelativeLayout contentLayout;
}
