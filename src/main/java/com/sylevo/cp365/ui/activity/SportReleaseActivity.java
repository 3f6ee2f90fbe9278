/*
 * Builds a release form entirely in code and publishes a plan through two server calls. onCreate
 * offers only the kinds whose remaining count is above zero and records their codes in kindCodes,
 * in spinner order. loadMatches then fills matches and both match spinners from one list. release
 * maps the spinner positions back through kindCodes, matches and PICKS, checks the form, and on a
 * "0000" reply closes the screen.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valrovo.expert.data.LeastMatchListInfo;
import com.valrovo.expert.net.ErrorHandler;
import com.valrovo.expert.net.ExpertHttpClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * An expert publishes a tip: the kind (football single, 2x1, basketball — only kinds with quota
 * left), a match on sale (for a 2x1 also a second, other match), the pick, a title, an explanation
 * and a price; zjtjIndexService,releasePlan sends it and it then shows in the expert's released list.
 */
public class SportReleaseActivity extends BaseActivity {

    /**
     * KIND_NAMES, KIND_CODES and the remains array in onCreate share indices, so index i of each
     * describes the same kind.
     */
    private static final String[] KIND_NAMES = {"竞足单关", "2串1", "篮彩"};
    private static final String[] KIND_CODES = {"-201", "201", "204"};
    /**
     * The chosen pick's own text is sent as recommendContent, indexed by pickSpinner's position.
     */
    private static final String[] PICKS = {"主胜", "平", "客胜"};

    /**
     * Codes of the offered kinds, index-aligned with kindSpinner's items. For example, remains {0,
     * 3, 1} gives ["201", "204"], and spinner position 0 means "201".
     */
    private final List<String> kindCodes = new ArrayList<>();
    /**
     * Index-aligned with the items of both match spinners; it is filled only by loadMatches.
     */
    private final List<LeastMatchListInfo.LeastMatchInfo> matches = new ArrayList<>();
    private Spinner kindSpinner;
    private Spinner matchSpinner;
    private Spinner match2Spinner;
    private Spinner pickSpinner;
    private EditText titleEdit;
    private EditText explainEdit;
    private EditText priceEdit;

    public static Intent createIntent(Context context, int jcSingleRemain, int jcCombineRemain, int basketballRemain) {
        Intent intent = new Intent(context, SportReleaseActivity.class);
        intent.putExtra("jcSingle", jcSingleRemain);
        intent.putExtra("jcCombine", jcCombineRemain);
        intent.putExtra("basketBall", basketballRemain);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("发布方案");
        // A missing extra counts as 0, so that kind is left out of the spinner.
        int[] remains = {getIntent().getIntExtra("jcSingle", 0), getIntent().getIntExtra("jcCombine", 0),
                getIntent().getIntExtra("basketBall", 0)};
        List<String> kindNames = new ArrayList<>();
        for (int i = 0; i < KIND_CODES.length; i++) {
            if (remains[i] > 0) {
                kindCodes.add(KIND_CODES[i]);
                kindNames.add(KIND_NAMES[i] + "（剩余" + remains[i] + "次）");
            }
        }
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        // 16 dp converted to pixels; at density 2.0 this gives 32 px on each side.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        content.setPadding(pad, pad, pad, pad);
        kindSpinner = addSpinner(content, "玩法", kindNames);
        // Both match spinners start empty, and a selection in either reads -1 until loadMatches
        // gives them adapters.
        matchSpinner = addSpinner(content, "比赛", new ArrayList<String>());
        match2Spinner = addSpinner(content, "第二场比赛（2串1）", new ArrayList<String>());
        List<String> picks = new ArrayList<>();
        for (String pick : PICKS) {
            picks.add(pick);
        }
        pickSpinner = addSpinner(content, "推荐", picks);
        titleEdit = addEdit(content, "方案标题", InputType.TYPE_CLASS_TEXT);
        explainEdit = addEdit(content, "推荐理由", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        priceEdit = addEdit(content, "价格（元）", InputType.TYPE_CLASS_NUMBER);
        Button release = new Button(this);
        release.setText("发布");
        release.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                release();
            }
        });
        content.addView(release);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(content);
        setContentView(scrollView);
        // Runs after the spinners exist, because its callback replaces their adapters.
        loadMatches();
    }

    private Spinner addSpinner(LinearLayout parent, String label, List<String> items) {
        TextView labelView = new TextView(this);
        labelView.setText(label);
        parent.addView(labelView);
        Spinner spinner = new Spinner(this);
        spinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, items));
        parent.addView(spinner);
        return spinner;
    }

    private EditText addEdit(LinearLayout parent, String label, int inputType) {
        TextView labelView = new TextView(this);
        labelView.setText(label);
        parent.addView(labelView);
        EditText edit = new EditText(this);
        edit.setInputType(inputType);
        edit.setHint(label);
        parent.addView(edit);
        return edit;
    }

    private void loadMatches() {
        // Asks for page 1 with up to 50 matches and an empty lotteryClassCode. The list is loaded
        // once and does not change when another kind is chosen.
        ExpertHttpClient.getInstance().<LeastMatchListInfo>call("sMGExpertService,getLeastMatchList", LeastMatchListInfo.class,
                "lotteryClassCode", "", "curPage", "1", "pageSize", "50")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LeastMatchListInfo>() {
                    @Override
                    public void accept(LeastMatchListInfo info) {
                        // A non-"0000" code or a missing result leaves the spinners empty. release
                        // then rejects every attempt, since no match position is below
                        // matches.size().
                        if (!"0000".equals(info.getResultCode()) || info.getResult() == null || info.getResult().getData() == null) {
                            return;
                        }
                        // Clearing before adding keeps each position in matches equal to the
                        // position of its name built below.
                        matches.clear();
                        matches.addAll(info.getResult().getData());
                        List<String> names = new ArrayList<>();
                        for (LeastMatchListInfo.LeastMatchInfo match : matches) {
                            names.add(match.getLeagueNameSimply() + " " + match.getHostNameSimply() + " VS " + match.getGuestNameSimply());
                        }
                        matchSpinner.setAdapter(new ArrayAdapter<>(SportReleaseActivity.this,
                                android.R.layout.simple_spinner_dropdown_item, names));
                        // Both spinners show the same names, each through its own adapter, so the
                        // two selections stay independent.
                        match2Spinner.setAdapter(new ArrayAdapter<>(SportReleaseActivity.this,
                                android.R.layout.simple_spinner_dropdown_item, names));
                    }
                }, new ErrorHandler(this));
    }

    private void release() {
        // getSelectedItemPosition returns -1 when a spinner has no items, which the range checks
        // below turn into a rejection.
        int kind = kindSpinner.getSelectedItemPosition();
        int match = matchSpinner.getSelectedItemPosition();
        int match2 = match2Spinner.getSelectedItemPosition();
        String title = titleEdit.getText().toString().trim();
        String price = priceEdit.getText().toString().trim();
        // Because && binds tighter than ||, the second-match test applies only to kind "201". That
        // kind needs a valid second match other than the first; with both spinners at 0 it is
        // rejected. The pick and explanation are not checked, since PICKS always has items and an
        // empty explanation is accepted.
        if (kind < 0 || kind >= kindCodes.size() || match < 0 || match >= matches.size()
                || TextUtils.isEmpty(title) || TextUtils.isEmpty(price)
                || "201".equals(kindCodes.get(kind)) && (match2 < 0 || match2 >= matches.size() || match2 == match)) {
            showToast("请填写完整的方案信息");
            return;
        }
        LeastMatchListInfo.LeastMatchInfo chosen = matches.get(match);
        showLoading("请稍后");
        // playId2 is empty for every kind but "201", and price goes out as the raw text typed into
        // the number field.
        ExpertHttpClient.getInstance().<JsonObject>call("zjtjIndexService,releasePlan", JsonObject.class,
                "expertsName", getUserName2(), "lotteryClassCode", kindCodes.get(kind), "playId", chosen.getPlayId(),
                "playId2", "201".equals(kindCodes.get(kind)) ? matches.get(match2).getPlayId() : "",
                "recommendTitle", title, "recommendContent", PICKS[pickSpinner.getSelectedItemPosition()],
                "recommendExplain", explainEdit.getText().toString().trim(), "price", price)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject reply) {
                        dismissLoading();
                        // On "0000" the screen closes; otherwise the server's resultDesc is shown,
                        // or a fixed text when the reply has none.
                        if ("0000".equals(reply.get("resultCode").getAsString())) {
                            showToast("发布成功");
                            finish();
                        } else {
                            showToast(reply.has("resultDesc") ? reply.get("resultDesc").getAsString() : "发布失败");
                        }
                    }
                }, new ErrorHandler(this));
    }
}
