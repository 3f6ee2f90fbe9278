/*
 * Lets the user post a star rating and a text appraisal for one game, identified by extras that
 * newIntent packs and onCreate unpacks. onCreate must read those extras before initComponent runs,
 * because initComponent branches on isFirst and seeds the rating bar from the passed star count.
 * The rating bar listener records the user's pick in ratingValue and ratingChanged.
 * submitAppraisal later reads those fields together with the checkbox, the device model and the
 * edit text. Submission starts only from the commit menu item: it validates, calls the API on an
 * IO thread, and on a success code posts a CommentEvent and closes the screen.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.event.CommentEvent;
import com.sylevo.cp365.caibodata.GameAppraisalComplaintsData;
import com.sylevo.cp365.api.ErrorConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class GameEditAppraisalActivity extends BaseActivity {

    /**
     * Bundle keys shared by newIntent and onCreate; both sides must use these same constants.
     */
    public static String EXTRA_GAME_ID = "gameid";
    public static String EXTRA_GAME_NAME = "gamename";
    public static String EXTRA_GAME_STARS = "gamestars";
    public static String EXTRA_IS_FIRST = "isfirst";

    private String gameId;
    private String gameName;
    private int initialStars;
    /**
     * Kept as a string: "0" means the game was already appraised, and any other value, "1" by
     * default, allows a new rating.
     */
    private String isFirst;
    private String phoneModel;
    private int ratingValue;
    /**
     * Stays false until the listener fires, so submitAppraisal can tell a user-picked rating from
     * the preset initialStars.
     */
    private boolean ratingChanged = false;

    @BindView(R.id.rb_start)
    RatingBar rbStart;
    @BindView(R.id.cb_phone)
    CheckBox cbPhone;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_content)
    EditText etContent;

    public static Intent newIntent(Context context, String gameid, String gameName, int stars, String isFirst) {
        Intent intent = new Intent(context, GameEditAppraisalActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_GAME_ID, gameid);
        bundle.putString(EXTRA_GAME_NAME, gameName);
        bundle.putInt(EXTRA_GAME_STARS, stars);
        bundle.putString(EXTRA_IS_FIRST, isFirst);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_edit_appraisal);
        Bundle bundle = getIntent().getExtras();
        gameId = bundle.getString(EXTRA_GAME_ID, "");
        gameName = bundle.getString(EXTRA_GAME_NAME, "");
        initialStars = bundle.getInt(EXTRA_GAME_STARS, 0);
        isFirst = bundle.getString(EXTRA_IS_FIRST, "1");
        setTitle(gameName);
        initComponent();
    }

    private void initComponent() {
        // When an earlier appraisal exists, the bar is locked and hidden, and the submitted score
        // then always comes from initialStars.
        if (isFirst.equals("0")) {//已评价过
            rbStart.setEnabled(false);
            rbStart.setVisibility(View.INVISIBLE);
        } else {
            rbStart.setEnabled(true);
            rbStart.setRating(initialStars);
        }
        // The device model is shown so the user can decide, through cbPhone, whether to attach it
        // to the appraisal.
        phoneModel = Build.MODEL;
        tvPhone.setText(phoneModel);
        rbStart.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The float rating is truncated, so a rating of 3.5 becomes 3.
                ratingValue = (int) rating;
                ratingChanged = true;
            }
        });
    }

    private void submitAppraisal() {
        String content = etContent.getText().toString().trim();
        String phone = cbPhone.isChecked() ? phoneModel : "";
        // The score sent is twice the star count, so 4 stars gives 8. A user-chosen rating wins
        // over initialStars only when the game has not been appraised before.
        int realScore = 0;
        if (isFirst.equals("0")) {//已评价过
            realScore = initialStars * 2;
        } else {
            if (ratingChanged) {
                realScore = ratingValue * 2;
            } else {
                realScore = initialStars * 2;
            }
        }
        // Without a game id nothing is sent and no message is shown.
        if (TextUtils.isEmpty(gameId))
            return;
        // Zero means no stars: either none were preset and none were picked, or the user cleared
        // the bar to 0.
        if (realScore == 0) {
            showToast("请评分~");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            showToast("请输入内容~");
            return;
        } else {
            showLoadingView();
            apiService.addGameAppraisal(getUserName2(), gameId, content, phone, String.valueOf(realScore), "1")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<GameAppraisalComplaintsData>() {
                        @Override
                        public void accept(GameAppraisalComplaintsData appraisal) {
                            hideLoadingView();
                            // Only code "0000" counts as success. Any other response just removes
                            // the loading view and keeps the screen open, so the user can retry;
                            // errors go to ErrorConsumer.
                            if (appraisal != null && appraisal.getCode().equals("0000")) {
                                showToast("发表成功~");
                                EventBus.getDefault().post(new CommentEvent());
                                finish();
                            }
                        }
                    }, new ErrorConsumer(this));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.game_appraisal_menu_commit, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_item_commit:
                // This menu item is the only path that submits.
                submitAppraisal();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
