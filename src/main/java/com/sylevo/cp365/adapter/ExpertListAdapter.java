/*
 * Shows a mixed list of expert entries in which each item's type string picks the row kind. Types
 * "0" to "5" become header rows that open ExpertPieMoreActivity at that section index, and an
 * empty or unknown type becomes a full expert card. getItemViewType maps the string to 0–6,
 * onCreateViewHolder inflates one of two layouts from that number, and onBindViewHolder recomputes
 * the same number to cast the holder's binding. For cards, the constructor's rank and rate types
 * decide whether and how the rate line is labelled, isFullMode picks which match fields fill the
 * card, and the lottery class code switches between the football-style and basketball-style
 * layouts. Tapping a card opens its detail page, and tapping its price sends the order to an
 * optional buy listener.
 */
package com.sylevo.cp365.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.ExpertItemMoreBinding;
import com.sylevo.caibo.databinding.SportExpertItemBinding;
import com.sylevo.cp365.callback.FourStringListener;
import com.sylevo.cp365.ui.activity.ExpertDetailBettingActivity;
import com.sylevo.cp365.ui.activity.ExpertPieMoreActivity;
import com.valrovo.expert.adapter.BaseViewHolder;
import com.valrovo.expert.data.SportExpertBean;

import java.util.ArrayList;

/**
 * 专家
 */

public class ExpertListAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference. The constructor replaces this empty list with the caller's list, which
     * may be null, in which case getItemCount reports 0.
     */
    private ArrayList<SportExpertBean.ResultBean.DataBean> experts = new ArrayList<>();
    /**
     * Optional override for the rate label. When empty, the expert's own rankFlag decides; "1"
     * forces the return-rate label on every card.
     */
    private String rateType;
    /**
     * Set from the constructor's type argument; "0" hides the rate line on every card.
     */
    private String rankType;
    /**
     * When true, cards use the unsuffixed team and league fields plus MATCHES_ID and MATCH_TIME.
     * When false, they use the "1"-suffixed team and league fields and the MATCH_DATA_TIME values.
     */
    private boolean isFullMode;
    /**
     * May stay null, in which case a price tap does nothing.
     */
    private FourStringListener buyListener;

    public ExpertListAdapter(ArrayList<SportExpertBean.ResultBean.DataBean> experts, String type, String rateType, boolean isFull) {
        this.experts = experts;
        this.rankType = type;
        this.rateType = rateType;
        this.isFullMode = isFull;
    }

    public void setBuyListener(FourStringListener buyListener) {
        this.buyListener = buyListener;
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0, so no view type lookup runs against a null
        // list.
        return experts == null || experts.isEmpty() ? 0 : experts.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Checked before the switch because switching on a null string throws. Null and empty
        // types both become card type 6.
        if (TextUtils.isEmpty(experts.get(position).getType())) {
            return 6;
        }
        // Header types map to the same number, so a header's view type also serves as the section
        // index passed to ExpertPieMoreActivity.
        switch (experts.get(position).getType()) {
            case "0":
                return 0;
            case "1":
                return 1;
            case "2":
                return 2;
            case "3":
                return 3;
            case "4":
                return 4;
            case "5":
                return 5;
            default:
                return 6;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final SportExpertBean.ResultBean.DataBean expert = experts.get(position);
        // Uses the same mapping that onCreateViewHolder used, so each cast below matches the
        // layout inflated for this row. A new type must be added in getItemViewType,
        // onCreateViewHolder and here together.
        switch (getItemViewType(position)) {
            case 0:
                // Header rows differ only in their label, in whether the divider shows (hidden for
                // types 0 and 3), and in the index passed on click.
                BaseViewHolder vholder0 = (BaseViewHolder) holder;
                ((ExpertItemMoreBinding) vholder0.binding).spaceLine.setVisibility(View.GONE);
                ((ExpertItemMoreBinding) vholder0.binding).moreText.setText("名人推荐");
                vholder0.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Section index 0 equals this row's view type, and each later case passes
                        // its own type the same way.
                        v.getContext().startActivity(ExpertPieMoreActivity.createIntent(v.getContext(), 0));
                    }
                });
                break;
            case 1:
                BaseViewHolder vholder1 = (BaseViewHolder) holder;
                ((ExpertItemMoreBinding) vholder1.binding).spaceLine.setVisibility(View.VISIBLE);
                ((ExpertItemMoreBinding) vholder1.binding).moreText.setText("喂饼广场");
                vholder1.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        v.getContext().startActivity(ExpertPieMoreActivity.createIntent(v.getContext(), 1));
                    }
                });
                break;
            case 2:
                BaseViewHolder vholder2 = (BaseViewHolder) holder;
                ((ExpertItemMoreBinding) vholder2.binding).spaceLine.setVisibility(View.VISIBLE);
                ((ExpertItemMoreBinding) vholder2.binding).moreText.setText("蹿红新秀");
                vholder2.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        v.getContext().startActivity(ExpertPieMoreActivity.createIntent(v.getContext(), 2));
                    }
                });
                break;
            case 3:
                BaseViewHolder vholder3 = (BaseViewHolder) holder;
                ((ExpertItemMoreBinding) vholder3.binding).spaceLine.setVisibility(View.GONE);
                ((ExpertItemMoreBinding) vholder3.binding).moreText.setText("命中榜");
                vholder3.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        v.getContext().startActivity(ExpertPieMoreActivity.createIntent(v.getContext(), 3));
                    }
                });
                break;
            case 4:
                BaseViewHolder vholder4 = (BaseViewHolder) holder;
                ((ExpertItemMoreBinding) vholder4.binding).spaceLine.setVisibility(View.VISIBLE);
                ((ExpertItemMoreBinding) vholder4.binding).moreText.setText("回报榜");
                vholder4.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        v.getContext().startActivity(ExpertPieMoreActivity.createIntent(v.getContext(), 4));
                    }
                });
                break;
            case 5:
                BaseViewHolder vholder5 = (BaseViewHolder) holder;
                ((ExpertItemMoreBinding) vholder5.binding).spaceLine.setVisibility(View.VISIBLE);
                ((ExpertItemMoreBinding) vholder5.binding).moreText.setText("串关榜");
                vholder5.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        v.getContext().startActivity(ExpertPieMoreActivity.createIntent(v.getContext(), 5));
                    }
                });
                break;
            case 6:
                final BaseViewHolder vholder = ((BaseViewHolder) holder);
                ((SportExpertItemBinding) vholder.binding).setData(expert);
                // When rankType is "0" the rate line is hidden. Otherwise a label is picked and
                // followed by RANKRATE and "%".
                if ("0".equals(rankType)) {
                    ((SportExpertItemBinding) vholder.binding).rateText.setVisibility(View.GONE);
                } else {
                    ((SportExpertItemBinding) vholder.binding).rateText.setVisibility(View.VISIBLE);
                    // With no rateType, rankFlag "1" selects the return-rate label; otherwise
                    // class code "201" gets the accuracy label and every other code the hit-rate
                    // label. For example, rankType "2", an empty rateType, rankFlag "0", code
                    // "201" and RANKRATE "65" give "准确率65%".
                    if (TextUtils.isEmpty(rateType)) {
                        if ("1".equals(expert.getRankFlag())) {
                            ((SportExpertItemBinding) vholder.binding).rateText.setText("回报率" + expert.getRANKRATE() + "%");
                        } else if ("201".equals(expert.getLOTTEY_CLASS_CODE())) {
                            ((SportExpertItemBinding) vholder.binding).rateText.setText("准确率" + expert.getRANKRATE() + "%");
                        } else {
                            ((SportExpertItemBinding) vholder.binding).rateText.setText("命中率" + expert.getRANKRATE() + "%");
                        }
                    } else {
                        // A non-empty rateType takes rankFlag's place in the same three-way
                        // choice, so rateType "1" labels every card as return rate whatever the
                        // card's own flag says.
                        if ("1".equals(rateType)) {
                            ((SportExpertItemBinding) vholder.binding).rateText.setText("回报率" + expert.getRANKRATE() + "%");
                        } else if ("201".equals(expert.getLOTTEY_CLASS_CODE())) {
                            ((SportExpertItemBinding) vholder.binding).rateText.setText("准确率" + expert.getRANKRATE() + "%");
                        } else {
                            ((SportExpertItemBinding) vholder.binding).rateText.setText("命中率" + expert.getRANKRATE() + "%");
                        }
                    }
                }
                // 204:篮球
                if ("201".equals(expert.getLOTTEY_CLASS_CODE())) {
                    ((SportExpertItemBinding) vholder.binding).matchInfoLayout.setVisibility(View.VISIBLE);
                    ((SportExpertItemBinding) vholder.binding).timeLayout.setVisibility(View.VISIBLE);
                    ((SportExpertItemBinding) vholder.binding).playTypeText.setVisibility(View.GONE);
                    ((SportExpertItemBinding) vholder.binding).basketballTag.setVisibility(View.GONE);
                    ((SportExpertItemBinding) vholder.binding).leagueName.setBackgroundResource(R.drawable.bg_expert_league);
                    // For class "201", both the match-info and time layouts show. Full mode fills
                    // the second time row from MATCHES_ID2 and MATCH_TIME2; otherwise it is filled
                    // from MATCH_DATA_TIME2.
                    if (isFullMode) {
                        ((SportExpertItemBinding) vholder.binding).guestTeamLayout.setVisibility(View.GONE);
                        ((SportExpertItemBinding) vholder.binding).teamVsText.setText(expert.getHOME_NAME() + "  VS  " + expert.getAWAY_NAME());
                        ((SportExpertItemBinding) vholder.binding).leagueName.setText(expert.getLEAGUE_NAME());
                        ((SportExpertItemBinding) vholder.binding).matchTimeText.setText(expert.getMATCHES_ID() + "  " + expert.getMATCH_TIME());
                        ((SportExpertItemBinding) vholder.binding).matchTimeText2.setText(expert.getMATCHES_ID2() + "  " + expert.getMATCH_TIME2());
                    } else {
                        ((SportExpertItemBinding) vholder.binding).guestTeamLayout.setVisibility(View.VISIBLE);
                        ((SportExpertItemBinding) vholder.binding).teamVsText.setText(expert.getHOME_NAME1() + "  VS  " + expert.getAWAY_NAME1());
                        ((SportExpertItemBinding) vholder.binding).leagueName.setText(expert.getLEAGUE_NAME1());
                        ((SportExpertItemBinding) vholder.binding).matchTimeText.setText(expert.getMATCH_DATA_TIME1());
                        ((SportExpertItemBinding) vholder.binding).matchTimeText2.setText(expert.getMATCH_DATA_TIME2());
                    }
                } else if ("204".equals(expert.getLOTTEY_CLASS_CODE())) {
                    ((SportExpertItemBinding) vholder.binding).matchInfoLayout.setVisibility(View.GONE);
                    ((SportExpertItemBinding) vholder.binding).timeLayout.setVisibility(View.GONE);
                    ((SportExpertItemBinding) vholder.binding).playTypeText.setVisibility(View.VISIBLE);
                    ((SportExpertItemBinding) vholder.binding).basketballTag.setVisibility(View.VISIBLE);
                    ((SportExpertItemBinding) vholder.binding).guestTeamLayout.setVisibility(View.GONE);
                    //主客队
                    ((SportExpertItemBinding) vholder.binding).teamVsText.setText
                            (expert.getAWAY_NAME() + "(\u5ba2)" + "  VS  " + expert.getHOME_NAME() + "(\u4e3b)");
                    ((SportExpertItemBinding) vholder.binding).leagueName.setBackgroundResource(R.drawable.bg_expert_league_basketball);
                    ((SportExpertItemBinding) vholder.binding).leagueName.setText(expert.getLEAGUE_NAME());
                    // Class "204" rows name the away team first, each name followed by its marker,
                    // and use the basketball league background. Play code "29" or "27" puts its
                    // own label before HOSTRQ; any other code clears the text so a recycled row
                    // does not keep an old line.
                    if ("29".equals(expert.getPLAY_TYPE_CODE())) {//大小
                        ((SportExpertItemBinding) vholder.binding).playTypeText.setText("大小分 " + expert.getHOSTRQ());
                    } else if ("27".equals(expert.getPLAY_TYPE_CODE())) {//让分
                        ((SportExpertItemBinding) vholder.binding).playTypeText.setText("让分胜负 " + expert.getHOSTRQ());
                    } else {
                        ((SportExpertItemBinding) vholder.binding).playTypeText.setText("");
                    }
                    ((SportExpertItemBinding) vholder.binding).matchTimeText.setText(expert.getMATCHES_ID() + "  " + expert.getMATCH_TIME());
                } else {
                    ((SportExpertItemBinding) vholder.binding).matchInfoLayout.setVisibility(View.GONE);
                    ((SportExpertItemBinding) vholder.binding).timeLayout.setVisibility(View.GONE);
                    ((SportExpertItemBinding) vholder.binding).playTypeText.setVisibility(View.GONE);
                    ((SportExpertItemBinding) vholder.binding).basketballTag.setVisibility(View.GONE);
                    ((SportExpertItemBinding) vholder.binding).leagueName.setBackgroundResource(R.drawable.bg_expert_league);
                    // Classes other than "201" and "204" follow the "201" field choice but fill
                    // only the first time row. Every class branch sets the visibility of each
                    // layout view it toggles, because a holder can be reused for a card of another
                    // class.
                    if (isFullMode) {
                        ((SportExpertItemBinding) vholder.binding).guestTeamLayout.setVisibility(View.GONE);
                        ((SportExpertItemBinding) vholder.binding).teamVsText.setText(expert.getHOME_NAME() + "  VS  " + expert.getAWAY_NAME());
                        ((SportExpertItemBinding) vholder.binding).leagueName.setText(expert.getLEAGUE_NAME());
                        ((SportExpertItemBinding) vholder.binding).matchTimeText.setText(expert.getMATCHES_ID() + "  " + expert.getMATCH_TIME());
                    } else {
                        ((SportExpertItemBinding) vholder.binding).guestTeamLayout.setVisibility(View.VISIBLE);
                        ((SportExpertItemBinding) vholder.binding).teamVsText.setText(expert.getHOME_NAME1() + "  VS  " + expert.getAWAY_NAME1());
                        ((SportExpertItemBinding) vholder.binding).leagueName.setText(expert.getLEAGUE_NAME1());
                        ((SportExpertItemBinding) vholder.binding).matchTimeText.setText(expert.getMATCH_DATA_TIME1());
                    }
                }
                //价格
                if (0.0d == expert.getDISCOUNTPRICE()) {//不打折
                    ((SportExpertItemBinding) vholder.binding).priceText.setText(expert.getPRICE() * expert.getDISCOUNT() + "元");
                } else {
                    ((SportExpertItemBinding) vholder.binding).priceText.setText(expert.getDISCOUNTPRICE() + "元");
                }
                //命中
                if ("0".equals(expert.getALL_HIT_NUM())) {
                    ((SportExpertItemBinding) vholder.binding).hitText.setVisibility(View.GONE);
                } else {
                    ((SportExpertItemBinding) vholder.binding).hitText.setVisibility(View.VISIBLE);
                    ((SportExpertItemBinding) vholder.binding).hitText.setText(expert.getALL_HIT_NUM() + "中" + expert.getHIT_NUM());
                }
                // FREE_STATUS is compared as a number, and only 1 shows the free icon.
                if (1 == expert.getFREE_STATUS()) {//免费
                    ((SportExpertItemBinding) vholder.binding).freeIcon.setVisibility(View.VISIBLE);
                } else {
                    ((SportExpertItemBinding) vholder.binding).freeIcon.setVisibility(View.GONE);
                }
                // Class "204" hides the hit line set just above, which would read like "10中7" for
                // ALL_HIT_NUM "10" and HIT_NUM "7", and also hides the star and rank views. For
                // other classes, ISSTAR "1" shows only the star.
                if ("204".equals(expert.getLOTTEY_CLASS_CODE())) {
                    ((SportExpertItemBinding) vholder.binding).hitText.setVisibility(View.GONE);
                    ((SportExpertItemBinding) vholder.binding).starIcon.setVisibility(View.GONE);
                    ((SportExpertItemBinding) vholder.binding).rankImage.setVisibility(View.GONE);
                    ((SportExpertItemBinding) vholder.binding).rankText.setVisibility(View.GONE);
                } else if ("1".equals(expert.getISSTAR())) {
                    ((SportExpertItemBinding) vholder.binding).starIcon.setVisibility(View.VISIBLE);
                    ((SportExpertItemBinding) vholder.binding).rankImage.setVisibility(View.GONE);
                    ((SportExpertItemBinding) vholder.binding).rankText.setVisibility(View.GONE);
                } else {
                    ((SportExpertItemBinding) vholder.binding).starIcon.setVisibility(View.GONE);
                    ((SportExpertItemBinding) vholder.binding).rankImage.setVisibility(View.VISIBLE);
                    ((SportExpertItemBinding) vholder.binding).rankText.setVisibility(View.VISIBLE);
                    // An empty NEW_STAR hides the rank views. A non-empty value must be an integer
                    // string, or Integer.valueOf throws NumberFormatException.
                    if (!TextUtils.isEmpty(expert.getNEW_STAR())) {
                        int rank = Integer.valueOf(expert.getNEW_STAR());
                        // Below 6 shows the low badge with "业余" and the rank; 6 to 8 shows the
                        // middle badge with "专业" and the rank; 9 and above shows the high badge
                        // with a fixed label. For example, "7" gives the middle badge and "专业7段".
                        if (rank < 6) {
                            ((SportExpertItemBinding) vholder.binding).rankImage.setImageResource(R.drawable.icon_expert_rank_low);
                            ((SportExpertItemBinding) vholder.binding).rankText.setText("业余" + rank + "段");
                            ((SportExpertItemBinding) vholder.binding).rankText.setTextColor(Color.parseColor("#f8b551"));
                        } else if (rank < 9) {
                            ((SportExpertItemBinding) vholder.binding).rankImage.setImageResource(R.drawable.icon_expert_rank_middle);
                            ((SportExpertItemBinding) vholder.binding).rankText.setText("专业" + rank + "段");
                            ((SportExpertItemBinding) vholder.binding).rankText.setTextColor(Color.parseColor("#f88051"));
                        } else {
                            ((SportExpertItemBinding) vholder.binding).rankImage.setImageResource(R.drawable.icon_expert_rank_high);
                            ((SportExpertItemBinding) vholder.binding).rankText.setText("大神");
                            ((SportExpertItemBinding) vholder.binding).rankText.setTextColor(Color.parseColor("#f23900"));
                        }
                    } else {
                        ((SportExpertItemBinding) vholder.binding).rankImage.setVisibility(View.GONE);
                        ((SportExpertItemBinding) vholder.binding).rankText.setVisibility(View.GONE);
                    }
                }

                // Opens the detail screen with the expert name, order id and class code captured
                // from this row's bean.
                vholder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        v.getContext().startActivity(ExpertDetailBettingActivity.createIntent(v.getContext(), expert.getEXPERTS_NAME(), expert.getER_AGINT_ORDER_ID(), expert.getLOTTEY_CLASS_CODE()));
                    }
                });
                ((SportExpertItemBinding) vholder.binding).priceText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without a listener, the price tap is ignored.
                        if (null != buyListener) {
                            double price;
                            // Uses the same rule as the displayed price: a DISCOUNTPRICE of
                            // exactly 0.0 means PRICE times DISCOUNT, so PRICE 10 and DISCOUNT 0.8
                            // give 8; otherwise DISCOUNTPRICE is used as is. Both places must stay
                            // in step so the amount sent matches the amount shown.
                            if (0.0 == expert.getDISCOUNTPRICE()) {//不打折
                                price = expert.getPRICE() * expert.getDISCOUNT();
                            } else {
                                price = expert.getDISCOUNTPRICE();
                            }
                            // The amount is sent as String.valueOf of a double, so 8 goes out as
                            // "8.0".
                            buyListener.onActionSelected(expert.getER_AGINT_ORDER_ID(), String.valueOf(price), expert.getEXPERTS_NAME(), expert.getLOTTEY_CLASS_CODE());
                        }
                    }
                });
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        // Header types 0–5 share one layout and type 6 gets the card layout. Any other number
        // falls back to the header layout, though getItemViewType never returns one.
        switch (viewType) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                holder = ExpertMoreViewHolder.create(parent, R.layout.expert_item_more);
                break;
            case 6:
                holder = SportExpertViewHolder.create(parent, R.layout.sport_expert_item_layout);
                break;
            default:
                holder = ExpertMoreViewHolder.create(parent, R.layout.expert_item_more);
                break;
        }
        return holder;
    }

    /**
     * Sets the binding type to SportExpertItemBinding for card rows; onBindViewHolder casts type-6
     * bindings to this type.
     */
    static class SportExpertViewHolder extends BaseViewHolder<SportExpertItemBinding> {
        protected SportExpertViewHolder() {
            super(null);
        }
    }

    /**
     * Binding type for header rows 0–5.
     */
    static class ExpertMoreViewHolder extends BaseViewHolder<ExpertItemMoreBinding> {
        protected ExpertMoreViewHolder() {
            super(null);
        }
    }
}
