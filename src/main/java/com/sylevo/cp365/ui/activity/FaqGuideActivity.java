/*
 * Builds the FAQ menu from server data. initComponent fetches the sport guess info, reads a
 * comma-separated list of codes from the first data entry, and turns up to four preset TextViews
 * into entries. Each recognized code gives its view a label and a click that opens
 * CustomWebActivity on the matching guide page, all under the same page title. The views list
 * follows the @BindViews order tv_1 to tv_4, and that order decides which view shows which code.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindViews;

import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.SportGuessInfoData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class FaqGuideActivity extends BaseActivity {
    /**
     * Order matters: the code at index i of the server list goes to the view at index i.
     */
    @BindViews({R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4})
    List<TextView> views;

    private void initComponent() {

        apiService.getSportGuessInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<SportGuessInfoData>() {
                    @Override
                    public void accept(SportGuessInfoData sportGuessInfoData) {
                        // Only a reply with code "0000" and at least one data entry changes the
                        // views; otherwise they stay as the layout sets them.
                        if (sportGuessInfoData != null && sportGuessInfoData.getCode().equals("0000") && sportGuessInfoData.getData().size() > 0) {
                            String[] codes = sportGuessInfoData.getData().get(0).getCode().split(",");
                            // Stops at whichever list runs out first, so codes past the fourth are
                            // dropped and views past the last code are left untouched. For "3,1",
                            // tv_1 gets the case "3" label and page, and tv_2 gets the case "1"
                            // ones.
                            for (int index = 0; index < codes.length && index < views.size(); index++) {
                                // Made visible before the switch, so a code that matches no case
                                // still shows its view, with the layout's text and no click
                                // handler set here.
                                views.get(index).setVisibility(View.VISIBLE);
                                switch (codes[index]) {
                                    case "1":
                                        views.get(index).setText("足球竞猜");
                                        views.get(index).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Intent i = CustomWebActivity.createIntent(FaqGuideActivity.this, "http://news.portal.example/guide/zqyx.shtml", "常见问题");
                                                startActivity(i);
                                            }
                                        });
                                        break;
                                    case "2":
                                        views.get(index).setText("快乐夺宝");
                                        views.get(index).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Intent i = CustomWebActivity.createIntent(FaqGuideActivity.this, "http://www.app.example/xieyi/dbcjwt.html", "常见问题");
                                                startActivity(i);
                                            }
                                        });
                                        break;
                                    case "3":
                                        views.get(index).setText("金豆赛马");
                                        views.get(index).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Intent i = CustomWebActivity.createIntent(FaqGuideActivity.this, "http://news.portal.example/guide/smc.shtml", "常见问题");
                                                startActivity(i);
                                            }
                                        });
                                        break;
                                    case "4":
                                        views.get(index).setText("步步为赢");
                                        views.get(index).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // This entry's page address comes from
                                                // SportsWinActivity.faqUrl rather than a literal.
                                                Intent i = CustomWebActivity.createIntent(FaqGuideActivity.this, SportsWinActivity.faqUrl, "常见问题");
                                                startActivity(i);
                                            }
                                        });
                                        break;
                                }
                            }
                        }
                    }
                }, new ErrorConsumer(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faqguide);
        setTitle("常见问题");
        // The request starts only after the layout and title are in place, and its reply is
        // handled on the main thread where the views are changed.
        initComponent();
    }
}
