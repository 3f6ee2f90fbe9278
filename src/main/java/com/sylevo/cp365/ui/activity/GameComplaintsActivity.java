/*
 * Shows a complaint form for one game review. The caller builds the launch Intent with newIntent;
 * onCreate reads those extras back into fields, and initComponent fills the header views and sets
 * up the keyboard for the free-text box. Taps on the three reason rows or their CheckBoxes go
 * through onViewClicked, which keeps at most one reason checked and copies it into the reason
 * field. The commit tap calls submitComplaint, which posts the reason, the review id and the
 * trimmed text, and closes the screen on a success code; the pending request is held in
 * complaintDisposable and disposed in onDestroy.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylevo.caibo.R;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.GameAppraisalComplaintsData;
import com.sylevo.cp365.image.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 游戏点评投诉界面
 */
public class GameComplaintsActivity extends BaseActivity {

    /**
     * Extra keys written by newIntent and read back by onCreate; both sides use the same constant,
     * so changing a string changes both.
     */
    public static String EXTRA_EVALUATION_ID = "evaluationId";
    public static String EXTRA_HEAD_URL = "headUrl";
    public static String EXTRA_NAME = "name";
    public static String EXTRA_CONTENT = "content";

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.cb_reason1)
    CheckBox cbReason1;
    @BindView(R.id.cb_reason2)
    CheckBox cbReason2;
    @BindView(R.id.cb_reason3)
    CheckBox cbReason3;
    @BindView(R.id.et_content)
    EditText etContent;
    private String evaluationId;
    private String headUrl;
    private String name;
    private String content;
    /**
     * Text of the selected reason, sent as-is to the server. The empty string means no reason is
     * selected, and submitComplaint refuses to send in that state.
     */
    private String reason = "";
    /**
     * Subscription of the latest submit request. It is kept so onDestroy can dispose it, and a
     * result arriving after that is not delivered to the callbacks that call hideLoadingView,
     * showToast or finish.
     */
    private Disposable complaintDisposable;

    /**
     * Packs the review id, avatar URL, author name and review text into one Bundle under the
     * EXTRA_ keys. A null argument is stored as null and read back as "" by the defaults in
     * onCreate.
     */
    public static Intent newIntent(Context context, String evaluationId, String headUrl, String name, String content) {
        Intent intent = new Intent(context, GameComplaintsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_EVALUATION_ID, evaluationId);
        bundle.putString(EXTRA_NAME, name);
        bundle.putString(EXTRA_HEAD_URL, headUrl);
        bundle.putString(EXTRA_CONTENT, content);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Each header view is set only for a non-empty value, so an empty extra leaves the layout's
     * own content in place. The avatar load gets R.drawable.ic_head_default as its placeholder.
     */
    private void initComponent() {
        if (!TextUtils.isEmpty(headUrl)) {
            ImageLoader.loadImage(this, headUrl, ivHead, R.drawable.ic_head_default, -1);
        }
        if (!TextUtils.isEmpty(name)) {
            tvName.setText(name);
        }
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        }
        etContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // On gaining focus, the box asks for focus again and shows the soft keyboard only
                // if that request returns true. On losing focus, the keyboard is hidden using the
                // window token of the view that now has focus, falling back to etContent when none
                // does, and then the box drops its focus.
                if (hasFocus) {
                    if (etContent.requestFocus()) {
                        InputMethodManager imm = (InputMethodManager) getBaseContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(etContent, InputMethodManager.SHOW_IMPLICIT);
                    }
                } else {
                    View v = getCurrentFocus();
                    InputMethodManager imm = (InputMethodManager) getBaseContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow((v != null ? v : etContent).getWindowToken(), 0);
                    etContent.clearFocus();
                }
            }
        });
    }

    /**
     * Checks run in order. An empty reason shows a prompt and stops. An empty evaluationId stops
     * silently, with no request and no message. Otherwise the loading view is shown, the call runs
     * on the io scheduler, and its result returns on the main thread, where the loading view is
     * hidden before the response is judged. Failures go to ErrorConsumer instead of this callback.
     */
    private void submitComplaint() {
        if(!TextUtils.isEmpty(reason)){
            if(!TextUtils.isEmpty(evaluationId)){
                showLoadingView();
                complaintDisposable = apiService.submitGameAppraisalComplaint(getUserName2(), evaluationId, reason, etContent.getText().toString().trim())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<GameAppraisalComplaintsData>() {
                            @Override
                            public void accept(GameAppraisalComplaintsData data) throws Exception {
                                hideLoadingView();
                                // Only a non-null response whose code is "0000" counts as success:
                                // it toasts and finishes the screen. Any other response keeps the
                                // form open with its selection and text, so the user can submit
                                // again.
                                if(data!=null && data.getCode().equals("0000")){
                                    showToast("提交成功");
                                    finish();
                                }else{
                                    showToast("提交失败，请稍后重新提交~");
                                }
                            }
                        }, new ErrorConsumer(this));
            }
        }else{
            showToast("请选择投诉理由");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_complaints);
        setTitle("投诉");

        // Each extra falls back to "" when absent or null, so later checks only need
        // TextUtils.isEmpty and no null tests.
        Bundle bundle = getIntent().getExtras();
        evaluationId = bundle.getString(EXTRA_EVALUATION_ID,"");
        headUrl = bundle.getString(EXTRA_HEAD_URL,"");
        name = bundle.getString(EXTRA_NAME,"");
        content = bundle.getString(EXTRA_CONTENT,"");

        // Must run after the four fields are read, because it writes their values into the header
        // views.
        initComponent();
    }

    @Override
    protected void onDestroy() {
        // Null when commit was never tapped with both a reason and an evaluation id present.
        if (complaintDisposable != null) {
            complaintDisposable.dispose();
        }
        super.onDestroy();
    }

    @OnClick({R.id.rl_reason1, R.id.rl_reason2, R.id.rl_reason3,
            R.id.tv_commit, R.id.cb_reason1, R.id.cb_reason2, R.id.cb_reason3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_reason1://辱骂、歧视、挑衅等不友善内容
            case R.id.cb_reason1:
                // A tap on the CheckBox itself has already toggled it before this runs, so this
                // line restores its prior state; a tap on the row leaves it as it is. The look and
                // the reason follow the state after this line: unchecked selects, checked clears.
                if (view == cbReason1) cbReason1.setChecked(!(cbReason1.isChecked()));
                if(cbReason1.isChecked()){
                    cbReason1.setBackgroundResource(R.drawable.ic_game_complaints_nor);
                    cbReason1.setChecked(false);
                    reason = "";
                }else{
                    cbReason1.setBackgroundResource(R.drawable.ic_game_complaints_sel);
                    cbReason1.setChecked(true);
                    cbReason2.setChecked(false);
                    cbReason3.setChecked(false);
                    // The other two are reset and unchecked. Overwriting reason keeps a single
                    // reason for the request.
                    cbReason2.setBackgroundResource(R.drawable.ic_game_complaints_nor);
                    cbReason3.setBackgroundResource(R.drawable.ic_game_complaints_nor);
                    reason = "辱骂、歧视、挑衅等不友善内容";
                }
                break;
            // Same toggle as reason 1, with the three boxes in rotated roles. For example, if
            // reason 2 is unchecked and its row is tapped, the else branch checks it, unchecks
            // boxes 1 and 3 with their normal background, and sets reason to this row's text.
            case R.id.rl_reason2://广告或者垃圾信息
            case R.id.cb_reason2:
                if (view == cbReason2) cbReason2.setChecked(!(cbReason2.isChecked()));
                if (cbReason2.isChecked()) {
                    cbReason2.setBackgroundResource(R.drawable.ic_game_complaints_nor);
                    cbReason2.setChecked(false);
                    reason = "";
                } else {
                    cbReason2.setBackgroundResource(R.drawable.ic_game_complaints_sel);
                    cbReason2.setChecked(true);
                    cbReason1.setChecked(false);
                    cbReason3.setChecked(false);
                    cbReason1.setBackgroundResource(R.drawable.ic_game_complaints_nor);
                    cbReason3.setBackgroundResource(R.drawable.ic_game_complaints_nor);
                    reason = "广告或者垃圾信息";
                }
                break;
            // Mirrors the two cases above for the third reason. A second tap on the same row takes
            // the first branch, which unchecks it and empties reason, so commit is refused until
            // another reason is picked.
            case R.id.rl_reason3://暴力、色情、政治等违法内容
            case R.id.cb_reason3:
                if (view == cbReason3) cbReason3.setChecked(!(cbReason3.isChecked()));
                if (cbReason3.isChecked()) {
                    cbReason3.setBackgroundResource(R.drawable.ic_game_complaints_nor);
                    cbReason3.setChecked(false);
                    reason = "";
                } else {
                    cbReason3.setBackgroundResource(R.drawable.ic_game_complaints_sel);
                    cbReason3.setChecked(true);
                    cbReason1.setChecked(false);
                    cbReason2.setChecked(false);
                    cbReason2.setBackgroundResource(R.drawable.ic_game_complaints_nor);
                    cbReason1.setBackgroundResource(R.drawable.ic_game_complaints_nor);
                    reason = "暴力、色情、政治等违法内容";
                }
                break;
            // All validation happens inside submitComplaint, so this tap needs no checks of its
            // own.
            case R.id.tv_commit:
                submitComplaint();
                break;
        }
    }
}
