/*
 * Builds a full-screen, non-focusable menu popup for lottery screens in one of two layouts. Both
 * constructors find the same core views and show a gold count of "0". Award and exchange taps
 * start activities, while record and playway taps go to the caller's OnPopupActionListener, and
 * each of these four taps is followed by dismiss. The three-argument form also reveals a rank or a
 * history entry depending on type. show, dismiss, setGoldText and isPopupShowing then all act on
 * the single PopupWindow the constructor created.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.HorseLotteryListActivity;
import com.sylevo.cp365.ui.activity.GuessRecordDialog;
import com.sylevo.cp365.ui.activity.TreasureExchangeActivity;
import com.sylevo.cp365.ui.activity.TreasureNewActivity;

public class LotteryPopup {

    PopupWindow popupWindow;

    TextView recordText;
    TextView playwayText;
    TextView exchangeText;
    TextView awardText;
    TextView goldText;

    /**
     * These four views are looked up only by the three-argument constructor and stay null after
     * the two-argument one.
     */
    TextView rankText;
    View rankLine;
    TextView historyText;
    View historyLine;

    /**
     * Receives the two menu taps that the popup does not handle itself, along with the tapped
     * view.
     */
    public interface OnPopupActionListener {
        void onRecordClicked(View view);

        void onPlaywayClicked(View view);
    }

    public LotteryPopup(final Context context, final OnPopupActionListener listener) {
        View content = LayoutInflater.from(context).inflate(R.layout.horse_popupwindow, null);
        // A tap on the popup's background, outside any entry with its own listener, closes it.
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
        recordText = (TextView) content.findViewById(R.id.tv_pop_record);
        playwayText = (TextView) content.findViewById(R.id.tv_pop_playway);
        exchangeText = (TextView) content.findViewById(R.id.duihuan);
        awardText = (TextView) content.findViewById(R.id.tv_pop_award);
        goldText = (TextView) content.findViewById(R.id.horse_jinbi);
        // The count reads "0" until setGoldText supplies a value.
        goldText.setText("0");

        awardText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TreasureNewActivity.class);
                context.startActivity(intent);
                dismiss();
            }
        });

        exchangeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, TreasureExchangeActivity.class));
                dismiss();
            }
        });
        recordText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so both constructors need a
                // non-null listener.
                listener.onRecordClicked(v);
                dismiss();
            }
        });
        playwayText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPlaywayClicked(v);
                dismiss();
            }
        });
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);
    }

    /**
     * Does the same wiring as the two-argument constructor, but inflates ball_popupwindow and also
     * looks up the rank and history views and their divider lines.
     */
    public LotteryPopup(final Context context, final OnPopupActionListener listener,String type) {
        View content = LayoutInflater.from(context).inflate(R.layout.ball_popupwindow, null);
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
        recordText = (TextView) content.findViewById(R.id.tv_pop_record);
        playwayText = (TextView) content.findViewById(R.id.tv_pop_playway);
        exchangeText = (TextView) content.findViewById(R.id.duihuan);
        awardText = (TextView) content.findViewById(R.id.tv_pop_award);
        goldText = (TextView) content.findViewById(R.id.horse_jinbi);
        rankText = (TextView) content.findViewById(R.id.tv_pop_rank);
        rankLine = content.findViewById(R.id.tv_pop_rank_line);
        historyText = (TextView) content.findViewById(R.id.tv_pop_history);
        historyLine = content.findViewById(R.id.tv_pop_history_line);
        goldText.setText("0");

        awardText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TreasureNewActivity.class);
                context.startActivity(intent);
                dismiss();
            }
        });

        exchangeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, TreasureExchangeActivity.class));
                dismiss();
            }
        });
        recordText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRecordClicked(v);
                dismiss();
            }
        });
        playwayText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPlaywayClicked(v);
                dismiss();
            }
        });
        // type selects the extra entry: "1" shows rank, "2" shows history, and any other value
        // shows neither. type must be non-null, because equals is called on it.
        if(type.equals("1")){
            rankText.setVisibility(View.VISIBLE);
            rankLine.setVisibility(View.VISIBLE);
            rankText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The user name and nick name are read from the current account when the entry
                    // is tapped, not when the popup is built.
                    String userName=CaiboApp.getInstance().getAccount().userName;
                    String nickName=CaiboApp.getInstance().getAccount().nickName;
                    new GuessRecordDialog(context,userName,nickName).show();
                    dismiss();
                }
            });
        }else if(type.equals("2")){
            historyText.setVisibility(View.VISIBLE);
            historyLine.setVisibility(View.VISIBLE);
            // This entry starts the list activity and leaves the popup as it is.
            historyText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, HorseLotteryListActivity.class);
                    context.startActivity(intent);
                }
            });
        }

        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void show(View parent) {
        // Does nothing while the popup is already visible. Otherwise it drops down directly under
        // parent with no offset.
        if (popupWindow != null && !popupWindow.isShowing()) {
            popupWindow.showAsDropDown(parent);
        }
    }

    public void setGoldText(String goldnum){
        // The given string is shown exactly as passed. The view exists from construction on, so
        // this can be called before show.
        goldText.setText(goldnum);
    }

    public boolean isPopupShowing(){
        return popupWindow.isShowing();
    }

}
