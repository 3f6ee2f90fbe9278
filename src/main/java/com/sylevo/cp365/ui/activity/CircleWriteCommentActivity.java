/*
 * Lets the user type a comment on one post and send it, using the post id from the "POSTID" extra
 * set by createIntent. The release button's text color follows whether the field is empty.
 * Pressing it passes the text to accept, which rejects empty text on the device and otherwise
 * sends it with the user name. On a "0000" code the activity sets RESULT_OK and finishes. Any
 * other code shows the server's message and keeps the screen open.
 */
package com.sylevo.cp365.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.ActivityCircleWriteCommentBinding;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.CrazyState;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class CircleWriteCommentActivity extends BaseActivity {

    /**
     * Stays an empty string when the intent carries no extras.
     */
    private String postId = "";
    ActivityCircleWriteCommentBinding binding;

    public static Intent createIntent(Context context, String postId) {
        Intent intent = new Intent(context, CircleWriteCommentActivity.class);
        Bundle bundle = new Bundle();
        // The "POSTID" key has to match the one onCreate reads back.
        bundle.putString("POSTID", postId);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_circle_write_comment);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            postId = bundle.getString("POSTID");
        }

        binding.writeCommentReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.writeCommentRelease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is passed as typed with no trimming, so whitespace-only text passes the
                // empty check in accept.
                accept(binding.writeCommentEdit.getText().toString());
            }
        });

        binding.writeCommentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit: empty text gets color_666666, and any other text gets
                // text_6225a7.
                if (TextUtils.isEmpty(binding.writeCommentEdit.getText().toString())) {
                    binding.writeCommentRelease.setTextColor(getResources().getColor(R.color.color_666666));
                } else {
                    binding.writeCommentRelease.setTextColor(getResources().getColor(R.color.text_6225a7));
                }
            }
        });
    }

    /**
     * Empty text only shows a prompt toast, with no request. Anything else is sent for postId
     * along with the user name.
     */
    private void accept(String s) {

        if (TextUtils.isEmpty(s)) {
            showToast("请填写评论内容");
        } else {
            apiService.sendCircleComment(postId,
                    s,
                    getUserName2())
                    .compose(bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<CrazyState>() {
                        @Override
                        public void accept(CrazyState crazyState) {
                            // A null response does nothing, and the screen stays open with the
                            // text intact.
                            if (crazyState != null) {
                                if ("0000".equals(crazyState.getCode())) {
                                    showToast("发送成功");
                                    // The result is set before finish, so a caller that started
                                    // this screen for a result receives RESULT_OK only after a
                                    // successful send.
                                    setResult(Activity.RESULT_OK);
                                    finish();
                                } else {
                                    showToast(crazyState.getMessage());
                                }
                            }
                        }
                    }, new ErrorConsumer(this));
        }
    }
}
