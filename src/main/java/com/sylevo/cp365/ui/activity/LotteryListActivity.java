package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.basketballgame.BasketballGameBetActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The lotteries gold can be exchanged into (彩票兑换): the sports lotteries (R.string.zucailotterys)
 * and the number lotteries (R.string.shuzicailotterys). 竞彩足球 and 竞彩篮球 open their guess
 * screens; any other lottery opens its exchange records. The record row opens all of them.
 */
public class LotteryListActivity extends BaseActivity {

    static final String FOOTBALL = "竞彩足球";
    static final String BASKETBALL = "竞彩篮球";

    private final List<String> lotteries = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lottery_list);
        setTitle("彩票兑换");

        lotteries.addAll(Arrays.asList(getString(R.string.zucailotterys).split(",")));
        lotteries.addAll(Arrays.asList(getString(R.string.shuzicailotterys).split(",")));

        ListView listView = (ListView) findViewById(R.id.lottery_list);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, lotteries));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openLottery(lotteries.get(position));
            }
        });
        findViewById(R.id.lottery_list_record).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openRecords("全部预约");
            }
        });
    }

    void openLottery(String name) {
        if (FOOTBALL.equals(name)) {
            startActivity(SockerBallListActivity.createIntent(this));
        } else if (BASKETBALL.equals(name)) {
            BasketballGameBetActivity.start(this);
        } else {
            openRecords(name);
        }
    }

    /** The exchange records need an account; without one the login screen opens. */
    void openRecords(String types) {
        if (!isLoggedIn()) {
            LoginActivity.launchHome(this);
            return;
        }
        startActivity(BetRecordActivity.newChangeIntent(this, types, "1"));
    }
}
