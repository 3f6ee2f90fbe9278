/*
 * Reads the picks, pass types, lottery id, play type and bet count that newIntent put into the
 * intent. It shows one summary line per pick and keeps the multiple typed into the edit text in
 * step with the total shown. submit() builds a bet code from the same picks and sends one order
 * with the multiple and the total. On code "0000" it posts an IdTitleItem carrying the order id on
 * EventBus, then shows a dialog and finishes. The submitting flag blocks a second order while a
 * request is in flight; both the result and the error path clear it.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caipiaodata.JCBean;
import com.sylevo.cp365.event.IdTitleItem;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Confirms a gold bet on picked matches (竞彩: the home guess tab) or on picked teams (champion /
 * runner-up): lists the picks, takes a multiple and places the order. Each bet costs 2 gold times
 * the multiple.
 */
public class JingcaiConfirmActivity extends BaseActivity {
    private static final String EXTRA_BETS = "BETARRAY";
    private static final String EXTRA_CHUANFA = "CHUANFA";
    private static final String EXTRA_LOTTERY = "LOTTERYID";
    private static final String EXTRA_DAN = "DAN";
    private static final String EXTRA_PLAYTYPE = "PLAYTYPE";
    private static final String EXTRA_BETCOUNT = "BETCOUNT";
    private static final String EXTRA_BY_MATCH = "BY_MATCH";
    /** Event type of this screen's bets (IdTitleItem), apart from the bet lists' types 0-4. */
    public static final int BET_TYPE = 5;

    private ArrayList<JCBean> bets;
    private ArrayList<String> chuanfa;
    private String lotteryId;
    /**
     * 15 selects letSelectedList as a match's picks, and any other value selects selectedList; it
     * is also sent in the play id as lotteryId-playType.
     */
    private byte playType;
    /**
     * Number of bets as counted by the caller; 0 makes the total 0 and stops submit().
     */
    private int betCount;
    private boolean byMatch;
    /**
     * At least 1 at all times; the edit text's watcher updates it on every change.
     */
    private int multiple = 1;
    private boolean submitting;

    private TextView totalTv;
    private EditText multipleEt;

    /**
     * @param danIds  match ids kept in every combination (胆), comma-separated, or ""
     * @param byMatch true: the picks are a match's outcomes (JCBean.selectedList / letSelectedList);
     *                false: each bean is one picked team (its playId)
     */
    public static Intent newIntent(Context context, ArrayList<JCBean> bets, ArrayList<String> chuanfa, String lotteryId,
                                   String danIds, byte playType, int betCount, boolean byMatch) {
        Intent intent = new Intent(context, JingcaiConfirmActivity.class);
        intent.putParcelableArrayListExtra(EXTRA_BETS, bets);
        intent.putStringArrayListExtra(EXTRA_CHUANFA, chuanfa);
        intent.putExtra(EXTRA_LOTTERY, lotteryId);
        intent.putExtra(EXTRA_DAN, danIds);
        intent.putExtra(EXTRA_PLAYTYPE, playType);
        intent.putExtra(EXTRA_BETCOUNT, betCount);
        intent.putExtra(EXTRA_BY_MATCH, byMatch);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jingcai_confirm);
        setTitle("确认投注");
        Intent intent = getIntent();
        bets = intent.getParcelableArrayListExtra(EXTRA_BETS);
        chuanfa = intent.getStringArrayListExtra(EXTRA_CHUANFA);
        lotteryId = intent.getStringExtra(EXTRA_LOTTERY);
        // A missing extra gives play type 0, bet count 0 and byMatch false.
        playType = intent.getByteExtra(EXTRA_PLAYTYPE, (byte) 0);
        betCount = intent.getIntExtra(EXTRA_BETCOUNT, 0);
        byMatch = intent.getBooleanExtra(EXTRA_BY_MATCH, false);

        StringBuilder lines = new StringBuilder();
        // For matches each line holds both teams and the picked outcomes. For teams each line
        // holds the name, "—" plus the second name when there is one, and then the odds.
        for (JCBean bean : bets) {
            if (lines.length() > 0) {
                lines.append('\n');
            }
            if (byMatch) {
                lines.append(bean.hostTeam).append(" VS ").append(bean.guestTeam).append("  ").append(TextUtils.join(",", picks(bean)));
            } else {
                lines.append(bean.hostTeam).append(TextUtils.isEmpty(bean.guestTeam) ? "" : "—" + bean.guestTeam)
                        .append("  ").append(bean.odds);
            }
        }
        ((TextView) findViewById(R.id.jingcai_confirm_matches)).setText(lines);
        ((TextView) findViewById(R.id.jingcai_confirm_chuanfa)).setText(chuanfa == null || chuanfa.isEmpty() ? "单关" : TextUtils.join(",", chuanfa));
        totalTv = findViewById(R.id.jingcai_confirm_total);
        multipleEt = findViewById(R.id.jingcai_confirm_multiple);
        multipleEt.setText(String.valueOf(multiple));
        multipleEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Empty text, non-numeric text and numbers beyond int range fall back to 1,
                    // and 0 or a negative value is raised to 1. The field itself is not corrected,
                    // so it may read 0 while the total says 1倍.
                    multiple = Math.max(1, Integer.parseInt(s.toString()));
                } catch (NumberFormatException e) {
                    multiple = 1;
                }
                showTotal();
            }
        });
        findViewById(R.id.jingcai_confirm_submit).setOnClickListener(v -> submit());
        showTotal();
    }

    private ArrayList<String> picks(JCBean bean) {
        // For example, playType 15 reads bean.letSelectedList, while playType 1 reads
        // bean.selectedList.
        return playType == 15 ? bean.letSelectedList : bean.selectedList;
    }

    private int total() {
        // Each bet costs 2 gold, so 6 bets at multiple 3 give 6 × 3 × 2 = 36 gold.
        return betCount * multiple * 2;
    }

    private void showTotal() {
        totalTv.setText(betCount + "注 " + multiple + "倍 共" + total() + "金豆");
    }

    /** "matchId:pick,pick;..." for matches, "matchId:teamId,teamId" for teams. */
    private String betCode() {
        // For matches, bean A with picks ["3","1"] and bean B with ["0"] give "A:3,1;B:0". For
        // teams only the first bean's matchId is written, followed by every bean's playId, so ids
        // 7 and 9 give "matchId:7,9"; an empty list gives "".
        StringBuilder sb = new StringBuilder();
        if (byMatch) {
            for (JCBean bean : bets) {
                if (sb.length() > 0) {
                    sb.append(';');
                }
                sb.append(bean.matchId).append(':').append(TextUtils.join(",", picks(bean)));
            }
        } else if (!bets.isEmpty()) {
            sb.append(bets.get(0).matchId).append(':');
            for (int i = 0; i < bets.size(); i++) {
                sb.append(i == 0 ? "" : ",").append(bets.get(i).playId);
            }
        }
        return sb.toString();
    }

    private void submit() {
        // Login is checked first, so a logged-out user reaches the login screen even when betCount
        // is 0.
        if (!isLoggedIn()) {
            LoginActivity.launchHomeFromContext(this);
            return;
        }
        if (submitting || betCount == 0) {
            return;
        }
        submitting = true;
        // Pass types are joined and 串 becomes x, so ["2串1","3串1"] is sent as "2x1,3x1".
        String passType = chuanfa == null || chuanfa.isEmpty() ? "单关" : TextUtils.join(",", chuanfa).replace("串", "x");
        // The bet type is "02" for more than one bet and "01" for a single bet. The total is sent
        // as computed here, using the multiple current at the tap.
        apiService.betSoccerGame(getUserName2(), lotteryId, lotteryId + "-" + playType, betCount > 1 ? "02" : "01",
                passType, String.valueOf(multiple), betCode(), String.valueOf(total()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(data -> {
                    submitting = false;
                    // A "0000" reply is expected to carry data with the order id.
                    if (data != null && "0000".equals(data.getCode())) {
                        EventBus.getDefault().post(new IdTitleItem(BET_TYPE, data.getData().getAgint_order_id()));
                        new AlertDialog.Builder(this).setMessage("投注成功")
                                .setPositiveButton("确定", (d, w) -> finish())
                                .setOnCancelListener(d -> finish())
                                .show();
                    } else if (data != null && ("0312".equals(data.getCode()) || "0306".equals(data.getCode()))) {
                        new AlertDialog.Builder(this).setMessage("金豆余额不足了!\n是否去兑换")
                                .setPositiveButton("去兑换", (d, w) -> CrystalMallActivity.start(this))
                                .setNegativeButton("取消", null)
                                .show();
                    } else if (data != null) {
                        // Any other code shows the server's message; a null reply only clears
                        // submitting and shows nothing.
                        showToast(data.getMessage());
                    }
                }, new ErrorConsumer(this) {
                    @Override
                    public void accept(Throwable e) {
                        // The flag is cleared before the default error handling so the user can
                        // tap submit again after a failed request.
                        submitting = false;
                        super.accept(e);
                    }
                });
    }
}
