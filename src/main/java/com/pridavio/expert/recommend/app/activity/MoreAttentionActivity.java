/*
 * Lists every expert from the expert type list with a follow button, after first loading which
 * experts the user already follows. Two requests run in sequence. getMyExperts fills the followed
 * set, and flatMap then requests the full list, whose rows addExpert builds on the main thread.
 * Chaining the requests makes the followed set complete before any row is built. A follow button
 * posts focusExpert and turns into a disabled 已关注 once the reply succeeds. Tapping a name opens
 * that expert's betting detail page.
 */
package com.pridavio.expert.recommend.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pridavio.expert.recommend.app.model.SpecialistCustomizeFour;
import com.pridavio.expert.recommend.app.model.SpecialistCustomizeFourBean;
import com.sylevo.cp365.ui.activity.BaseActivity;
import com.sylevo.cp365.ui.activity.ExpertDetailBettingActivity;
import com.valrovo.expert.data.SportExpertType;
import com.valrovo.expert.net.ErrorHandler;
import com.valrovo.expert.net.ExpertHttpClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashSet;
import java.util.Set;

/**
 * More experts to follow: every expert with a follow button (已关注 for those the user follows);
 * a name opens the expert's page.
 */
public class MoreAttentionActivity extends BaseActivity {

    private String userName;
    private LinearLayout content;
    /**
     * Holds the names of experts the user already follows. It is filled in the flatMap step before
     * the list request starts, and addExpert reads it to choose each button's state.
     */
    private final Set<String> followed = new HashSet<>();

    /**
     * Stores the user name under "userName", the key onCreate reads.
     */
    public static Intent createIntent(Context context, String userName) {
        Intent intent = new Intent(context, MoreAttentionActivity.class);
        intent.putExtra("userName", userName);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("更多关注");
        userName = getIntent().getStringExtra("userName");
        content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        // Converts 16dp to pixels, for example 48 px at density 3.0.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        content.setPadding(pad, pad, pad, pad);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(content);
        // content is an empty column at this point; rows are appended only when the expert list
        // arrives.
        setContentView(scrollView);
        // the experts the user follows first (as the expert tab's getMyExperts), then every expert
        ExpertHttpClient.getInstance().<SpecialistCustomizeFourBean>call("zjtjIndexService,getMyExperts",
                SpecialistCustomizeFourBean.class, "userName", userName, "type", "1")
                .flatMap(mine -> {
                    // A failed getMyExperts reply leaves the set empty, so every expert then shows
                    // +关注; the list request still runs.
                    if ("0000".equals(mine.getResultCode())) {
                        for (SpecialistCustomizeFour expert : mine.getResult()) {
                            followed.add(expert.getEXPERTS_NAME());
                        }
                    }
                    // Returning the list request from flatMap makes it wait until the followed set
                    // is filled, so addExpert never sees a partial set.
                    return ExpertHttpClient.getInstance().getSportExpertTypes("");
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SportExpertType>() {
                    @Override
                    public void accept(SportExpertType types) {
                        // A non-"0000" code or a null result adds no rows, which leaves the page
                        // empty.
                        if ("0000".equals(types.getResultCode()) && types.getResult() != null) {
                            for (SportExpertType.ResultBean expert : types.getResult()) {
                                addExpert(expert);
                            }
                        }
                    }
                }, new ErrorHandler(this));
    }

    /**
     * Builds one row with the name text taking the remaining width and the follow button at the
     * right, then appends the row to content.
     */
    private void addExpert(final SportExpertType.ResultBean expert) {
        LinearLayout row = new LinearLayout(this);
        TextView name = new TextView(this);
        name.setText(expert.getExpertsNickName() + "  " + expert.getLabelName());
        name.setTextSize(16);
        name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes an empty second argument and the expert's lottery class code to the
                // detail page's intent builder.
                startActivity(ExpertDetailBettingActivity.createIntent(MoreAttentionActivity.this,
                        expert.getExpertsName(), "", expert.getLotteryClassCode()));
            }
        });
        // A width of 0 with weight 1 lets the name fill whatever space the button leaves.
        row.addView(name, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        final Button follow = new Button(this);
        // Experts already followed get 已关注 and a disabled button, so focusExpert cannot be sent
        // for them again.
        follow.setText(followed.contains(expert.getExpertsName()) ? "已关注" : "+关注");
        follow.setEnabled(!followed.contains(expert.getExpertsName()));
        follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends focusStatus "1". The button changes only after a "0000" reply, so a failed
                // request leaves it enabled for another try.
                ExpertHttpClient.getInstance().<JsonObject>call("zjtjIndexService,focusExpert", JsonObject.class,
                        "userName", userName, "expertsName", expert.getExpertsName(), "focusStatus", "1")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<JsonObject>() {
                            @Override
                            public void accept(JsonObject reply) {
                                if ("0000".equals(reply.get("resultCode").getAsString())) {
                                    follow.setText("已关注");
                                    follow.setEnabled(false);
                                }
                            }
                        }, new ErrorHandler(MoreAttentionActivity.this));
            }
        });
        row.addView(follow);
        content.addView(row);
    }
}
