/*
 * Shows a fixed list of text rows and maps a tapped row's position to a screen. The "isForgetPD"
 * extra is read once and used twice: to label row 1 and to choose between changing and setting a
 * password. Some rows need a logged-in user, checked at tap time. When such a row is tapped while
 * logged out, its intent stays null and CrazyGuessHomeActivity.launchWithSource is called instead.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.SmsPushSettingActivity;
import com.sylevo.cp365.ui.activity.AccountSecurityActivity;
import com.sylevo.cp365.ui.activity.AdviceResponseActivity;
import com.sylevo.cp365.ui.activity.ApplyMediaActivity;
import com.sylevo.cp365.ui.activity.BaseActivity;
import com.sylevo.cp365.ui.activity.ChangePswActivity;
import com.sylevo.cp365.ui.activity.CrazyGuessHomeActivity;
import com.sylevo.cp365.ui.activity.FaqGuideActivity;
import com.sylevo.cp365.ui.activity.GameAboutMeActivity;
import com.sylevo.cp365.ui.activity.GameSettingActivity;
import com.sylevo.cp365.ui.activity.GameUpdateActivity;
import com.sylevo.cp365.ui.activity.GoalSettingActivity;
import com.sylevo.cp365.ui.activity.LiveWeChatOfficialActivity;
import com.sylevo.cp365.util.IntentHelper;

/**
 * "More" (settings) page of the mine tab: account and security, password (set or change, by the
 * extra "isForgetPD": "1" = the account has a password), settings, push settings, feedback,
 * update check, about, FAQ, the WeChat official account, applying as a media account and the
 * World Cup home (CrazyHomeTabActivity). Rows
 * that need a login open the login screen when nobody is logged in.
 */
public class MoreItemsActivity extends BaseActivity {

    /**
     * The order must match the case numbers in open(). Position 11, the last label, reaches the
     * default branch.
     */
    private static final String[] ROWS = {
            "账户与安全", "修改密码", "设置", "推送设置", "推广短信设置", "意见反馈",
            "检查更新", "关于我们", "常见问题", "微信公众号", "申请成为媒体", "世界杯版首页"
    };

    /**
     * Kept from onCreate so open() picks the same password screen that the row label promised.
     */
    private String passwordSet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("更多");
        passwordSet = getIntent().getStringExtra("isForgetPD");
        ListView list = new ListView(this);
        // The static array is cloned so that relabelling index 1 does not change ROWS for later
        // instances of this screen.
        String[] rows = ROWS.clone();
        // Any value other than "1", including a missing extra (null), relabels row 1 as "设置密码".
        if (!"1".equals(passwordSet)) {
            rows[1] = "设置密码";
        }
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        list.setOnItemClickListener((parent, view, position, id) -> open(position));
        setContentView(list);
    }

    private void open(int position) {
        // Read on every tap, so logging in elsewhere takes effect without rebuilding the list.
        boolean loggedIn = CaiboApp.getInstance().isLoggedIn();
        Intent intent;
        switch (position) {
            case 0:
                intent = loggedIn ? new Intent(this, AccountSecurityActivity.class) : null;
                break;
            case 1:
                // For row 1, logged out gives null, "1" opens ChangePswActivity, and anything else
                // opens FindPassWordLogin titled "设置密码".
                if (!loggedIn) {
                    intent = null;
                } else if ("1".equals(passwordSet)) {
                    intent = new Intent(this, ChangePswActivity.class);
                } else {
                    intent = new Intent(this, FindPassWordLogin.class).putExtra("title", "设置密码");
                }
                break;
            case 2:
                intent = new Intent(this, GameSettingActivity.class);
                break;
            case 3:
                intent = new Intent(this, GoalSettingActivity.class);
                break;
            case 4:
                intent = loggedIn ? new Intent(this, SmsPushSettingActivity.class) : null;
                break;
            case 5:
                intent = loggedIn ? new Intent(this, AdviceResponseActivity.class) : null;
                break;
            case 6:
                intent = new Intent(this, GameUpdateActivity.class);
                break;
            case 7:
                intent = new Intent(this, GameAboutMeActivity.class);
                break;
            case 8:
                intent = new Intent(this, FaqGuideActivity.class);
                break;
            case 9:
                intent = new Intent(this, LiveWeChatOfficialActivity.class);
                break;
            case 10:
                intent = new Intent(this, ApplyMediaActivity.class);
                break;
            default:
                // The second home shell (World Cup, live, games, mine).
                intent = IntentHelper.getWorldCupHomeIntent(this);
                break;
        }
        // Null comes only from the login-guarded cases 0, 1, 4 and 5 when loggedIn is false.
        if (intent == null) {
            CrazyGuessHomeActivity.launchWithSource(this);
        } else {
            startActivity(intent);
        }
    }
}
