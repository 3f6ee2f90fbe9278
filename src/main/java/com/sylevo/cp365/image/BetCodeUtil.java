package com.sylevo.cp365.image;

import android.text.TextUtils;

import com.sylevo.cp365.caipiaodata.JCBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Codes the gold-bet calls send: the play code of a lottery and play type, and the bet content of
 * the picked matches.
 */
public final class BetCodeUtil {

    private BetCodeUtil() {
    }

    /** Lottery id followed by the two-digit play type, e.g. "201" and 15 give "20115". */
    public static String getPlayCode(String lotteryId, byte playType) {
        return lotteryId + (playType < 10 && playType >= 0 ? "0" : "") + playType;
    }

    /** The picks of one play type (1 胜平负, 12 让分胜负, 14 大小分, 15 让球胜平负, others the score plays). */
    public static ArrayList<String> picks(JCBean bean, byte playType) {
        switch (playType) {
            case 12:
            case 15:
                return bean.letSelectedList;
            case 14:
                return bean.bigSmallSelectedList;
            default:
                return bean.selectedList;
        }
    }

    /** "matchId:pick,pick;matchId:pick" over the picks of one play type. */
    public static String getMatchCode(List<JCBean> beans, byte playType) {
        StringBuilder sb = new StringBuilder();
        for (JCBean bean : beans) {
            ArrayList<String> picks = picks(bean, playType);
            if (picks.isEmpty()) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(';');
            }
            sb.append(bean.matchId).append(':').append(TextUtils.join(",", picks));
        }
        return sb.toString();
    }

    /**
     * Basketball, where one match can carry picks of both plays: "matchId:12-胜,14-大;..." .
     */
    public static String getMixedMatchCode(List<JCBean> beans, byte playType) {
        StringBuilder sb = new StringBuilder();
        for (JCBean bean : beans) {
            StringBuilder picks = new StringBuilder();
            for (String pick : bean.letSelectedList) {
                picks.append(picks.length() > 0 ? "," : "").append("12-").append(pick);
            }
            for (String pick : bean.bigSmallSelectedList) {
                picks.append(picks.length() > 0 ? "," : "").append("14-").append(pick);
            }
            if (picks.length() == 0) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(';');
            }
            sb.append(bean.matchId).append(':').append(picks);
        }
        return sb.toString();
    }
}
