/*
 * Shows two rows of a standings table inside a white, vertical LinearLayout that inflates its own
 * layout. The constructor inflates the layout and caches its text views; afterwards a caller
 * invokes one of the two bind methods. Both bind methods write list element 0 into the views with
 * the home prefix and element 1 into those with the guest prefix. They differ only in the bean
 * type they accept and the fixed text they put in the label view.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.caibodata.MatchIntegralData;

import java.util.List;

public class PartJiFenBangView extends LinearLayout {
    /**
     * Each home/guest pair holds the same column's cell in the first and second row of the
     * inflated layout; the fields are assigned in initViews and written only by the bind methods.
     */
    TextView homeRank;
    TextView guestRank;
    TextView homePlayNum;
    TextView guestPlayNum;
    TextView homeWinSameLost;
    TextView guestWinSameLost;
    TextView homeGetLost;
    TextView guestGetLost;
    TextView homeIntegral;
    TextView guestIntegral;
    TextView hostOrGuestLabel;

    public PartJiFenBangView(Context context) {
        this(context, null);
    }

    public PartJiFenBangView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflating with this as the root attaches the layout's children directly to this view, and it
     * must come before initViews because findViewById only finds those children once they are
     * attached.
     */
    public PartJiFenBangView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_part_jifen_bang, this);

        initViews();

        setOrientation(VERTICAL);
        setBackgroundColor(getResources().getColor(R.color.white));
    }

    private void initViews() {
        homeRank = (TextView) findViewById(R.id.id_h_rank);
        homePlayNum = (TextView) findViewById(R.id.id_h_sai);
        homeIntegral = (TextView) findViewById(R.id.id_h_jifen);
        homeWinSameLost = (TextView) findViewById(R.id.id_h_win_same_lost);
        homeGetLost = (TextView) findViewById(R.id.id_h_get_lost);

        guestRank = (TextView) findViewById(R.id.id_g_rank);
        guestPlayNum = (TextView) findViewById(R.id.id_g_sai);
        guestIntegral = (TextView) findViewById(R.id.id_g_jifen);
        guestWinSameLost = (TextView) findViewById(R.id.id_g_win_same_lost);
        guestGetLost = (TextView) findViewById(R.id.id_g_get_lost);
        hostOrGuestLabel = (TextView) findViewById(R.id.host_or_guest);
    }

    /**
     * Needs at least two elements: with an empty or one-element list, get(0) or get(1) throws
     * IndexOutOfBoundsException after the label and part of the rows are already set. Elements
     * past index 1 are ignored.
     */
    public void bindHomeList(List<MatchIntegralData.DataBean.HomeListBean> tempList) {
        hostOrGuestLabel.setText("主");
        homeRank.setText(tempList.get(0).getRanking());
        homePlayNum.setText(tempList.get(0).getPlayNum());
        homeWinSameLost.setText(tempList.get(0).getS_p_f_num());
        homeGetLost.setText(tempList.get(0).getJ_s_num());
        homeIntegral.setText(tempList.get(0).getIntegral());

        guestRank.setText(tempList.get(1).getRanking());
        guestPlayNum.setText(tempList.get(1).getPlayNum());
        guestWinSameLost.setText(tempList.get(1).getS_p_f_num());
        guestGetLost.setText(tempList.get(1).getJ_s_num());
        guestIntegral.setText(tempList.get(1).getIntegral());
    }

    /**
     * Same row mapping as bindHomeList but for the other bean type; only the label text differs,
     * so element 0 still fills the home-prefixed views and element 1 the guest-prefixed ones.
     */
    public void bindGuestList(List<MatchIntegralData.DataBean.GuestListBean> tempList) {
        hostOrGuestLabel.setText("客");
        homeRank.setText(tempList.get(0).getRanking());
        homePlayNum.setText(tempList.get(0).getPlayNum());
        homeWinSameLost.setText(tempList.get(0).getS_p_f_num());
        homeGetLost.setText(tempList.get(0).getJ_s_num());
        homeIntegral.setText(tempList.get(0).getIntegral());

        guestRank.setText(tempList.get(1).getRanking());
        guestPlayNum.setText(tempList.get(1).getPlayNum());
        guestWinSameLost.setText(tempList.get(1).getS_p_f_num());
        guestGetLost.setText(tempList.get(1).getJ_s_num());
        guestIntegral.setText(tempList.get(1).getIntegral());
    }
}
