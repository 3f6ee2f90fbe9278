/*
 * Completes a user's profile after login: the user picks or keeps an avatar, enters a nickname and
 * chooses a gender, then the profile is submitted. Avatars come from the camera, the gallery or a
 * downloaded login image; each is cropped square with UCrop where needed, then uploaded, and the
 * returned URL is kept in avatarUrl. Submitting runs in a fixed order: gender check, a one-time
 * server nickname check, a confirmation dialog, updateUserInfo (sends the avatar URL), then
 * registerWithNickname, which stores the account, starts the login services and finishes. The
 * gender field is shared by the radio listener, the prefill and both submit checks, and the intent
 * extras read in onCreate drive the rest.
 */
package com.sylevo.cp365.ui.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.tauth.Tencent;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.caibo.activity.PreferenceUtils;
import com.sylevo.caibo.db.ImageUtilities;
import com.sylevo.common.wxapi.Constants;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.CheckNicknameData;
import com.sylevo.cp365.caibodata.NickNameForUnionData;
import com.sylevo.cp365.caibodata.UpdateUserData;
import com.pridavio.expert.recommend.app.model.UploadPicData;
import com.sylevo.cp365.event.LoginSuccessEvent;
import com.sylevo.cp365.util.ApatchFileUtil;
import com.sylevo.cp365.image.ImageLoader;
import com.sylevo.cp365.util.IntentHelper;
import com.sylevo.cp365.service.LiveLoginIntentService;
import com.sylevo.cp365.service.LoginIntentService;
import com.sylevo.cp365.service.LoginSaveIntentService;

import com.yalantis.ucrop.UCrop;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.commons.io.FileUtils;
import org.greenrobot.eventbus.EventBus;

public class AvatarAndGenderActivity extends BaseActivity {

    @BindView(R.id.iv_headview)
    ImageView ivHeadview;
    @BindView(R.id.tv_upload)
    TextView tvUpload;
    @BindView(R.id.rl_headview)
    RelativeLayout rlHeadview;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_woman)
    RadioButton rbWoman;
    @BindView(R.id.rg_gender)
    RadioGroup rgGender;
    @BindView(R.id.btn_go)
    TextView btnGo;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;

    /**
     * "0" means no gender chosen yet; the radio listener or applyInitialValues set "1" (man) or
     * "2" (woman), and both submit paths refuse any other value.
     */
    private String gender = "0";
    private String loginSource;
    /**
     * Set only by a successful upload in accept; it stays null until then, and updateUserInfo
     * sends an empty string in its place.
     */
    private String avatarUrl;
    /**
     * Prefill values from the intent extras; applyInitialValues maps them onto the name field, the
     * avatar view and the gender buttons.
     */
    private String nickname;
    private String imageUrl;
    private String sex;
    private TextView takePhotoView;
    private TextView galleryView;
    private Button cancelButton;
    AlertDialog photoDialog;

    private AlertDialog permissionDialog;

    /**
     * Written on the background thread in downloadAvatar and read back in onPostExecute on the
     * main thread.
     */
    private File avatarFile;

    private String userId;
    private String userName;
    /**
     * "0" marks an existing user; together with a non-empty nickname it locks the name field and
     * skips the server nickname check.
     */
    private String oldUser;
    /**
     * When true, back only closes this screen instead of opening the home screen.
     */
    boolean fromDialog;
    /**
     * The first submit runs the server nickname check; later submits go straight to the
     * confirmation dialog, so a suggested name placed in the field by that check is not checked
     * again.
     */
    private boolean firstSubmit = true;
    /**
     * When true, registerWithNickname does not start LiveLoginIntentService.
     */
    boolean fromLive;


    /**
     * The positive button shows the loading view before submitting; hiding it again is left to the
     * outcome branches of updateUserInfo and registerWithNickname.
     */
    private void showGenderConfirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("性别选定后不可以更改哦~");
        builder.setNegativeButton("再想想", (dialog, which) -> dialog.dismiss());
        builder.setPositiveButton("OK", (dialog, which) -> {
            showLoadingView();
            submitProfile();
            dialog.dismiss();
        });
        builder.create().show();
    }

    private void submitProfile() {
        updateUserInfo();
    }

    /**
     * The first of two chained requests. Only a result of "succ" moves on to registerWithNickname,
     * so the nickname is registered only after the avatar update has been accepted.
     */
    private void updateUserInfo() {
        String avatar = "";
        if (!TextUtils.isEmpty(avatarUrl)) {
            avatar = avatarUrl;
        }
        // Work runs on the io scheduler and results come back on the main thread, because both
        // callbacks touch views.
        apiService.updateUserInfo(avatar, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UpdateUserData>() {
                    @Override
                    public void accept(UpdateUserData updateUserData) {
                        if (updateUserData != null && updateUserData.result.equals("succ")) {
                            registerWithNickname();
                        } else {
                            hideLoadingView();
                            showToast("提交失败，请重试~");
                        }
                    }
                }, new ErrorConsumer(this) {
                    @Override
                    public void accept(Throwable throwable) {
                        super.accept(throwable);
                        hideLoadingView();
                    }
                });
    }

    /**
     * Server-side nickname check. Code "0000" means the name is free and opens the gender
     * confirmation. Code "0001" with suggestions replaces the text with the first suggestion and
     * waits for another tap. Other codes only dismiss the loading indicator.
     */
    private void checkNickname() {
        String nickName = etName.getText().toString().trim();
        showLoading("检查昵称");
        apiService.checkNickname(nickName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CheckNicknameData>() {
                    @Override
                    public void accept(CheckNicknameData checkNicknameData) {
                        if (checkNicknameData != null) {
                            dismissLoading();
                            if (checkNicknameData.getCode().equals("0000")) {
                                showGenderConfirmDialog();
                            } else if (checkNicknameData.getCode().equals("0001")) {
                                if (checkNicknameData.getReNickNames().size() != 0) {
                                    showToast("昵称已存在，请使用推荐昵称~");
                                    etName.setText(checkNicknameData.getReNickNames().get(0));
                                }
                            }
                        }
                    }
                }, new ErrorConsumer(this));
    }

    /**
     * Validates the name locally before the request; on failure validateNickname has already shown
     * its message, so only the loading view is hidden. Code "0" saves the session and leaves the
     * screen; codes "1", "2" and "3" show messages; other codes only hide the loading view.
     */
    private void registerWithNickname() {
        String newNick = etName.getText().toString().trim();
        boolean isValidated = validateNickname(newNick);
        if (isValidated) {
            if (gender.equals("1") || gender.equals("2")) {
                apiService.registerWithNickname(userName, userId, newNick, gender)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<NickNameForUnionData>() {
                            @Override
                            public void accept(NickNameForUnionData nickNaneForUnionData) {
                                hideLoadingView();
                                if (nickNaneForUnionData.code.equals("0")) {
                                    Account account = new Account();
                                    account.mid_image = nickNaneForUnionData.mid_image;
                                    account.userId = nickNaneForUnionData.userId;
                                    account.nickName = nickNaneForUnionData.nick_name;
                                    account.userName = nickNaneForUnionData.user_name;
                                    account.mid_image = nickNaneForUnionData.mid_image;
                                    account.sex = gender;
                                    // The access token from the response is stored through
                                    // saveUserPassword, separately from the Account saved to
                                    // accountStore.
                                    CaiboApp.getInstance().saveUserPassword(nickNaneForUnionData.accesstoken);
                                    accountStore.setUserInfo(account);
                                    // These preference keys record the current account id, the
                                    // login source and the chosen gender for later reads.
                                    PreferenceUtils.putString(AvatarAndGenderActivity.this, "current_account", account.userId);
                                    PreferenceUtils.putString(AvatarAndGenderActivity.this, "logintype", loginSource);
                                    PreferenceUtils.putString(AvatarAndGenderActivity.this, "gender", gender);
                                    Intent intent = IntentHelper.getLoginSuccessIntent(AvatarAndGenderActivity.this);
                                    startActivity(intent);
                                    Intent saveIntent = new Intent(AvatarAndGenderActivity.this, LoginSaveIntentService.class);
                                    startService(saveIntent);
                                    // The live login service is skipped when this screen was
                                    // opened from the live flow.
                                    if (!fromLive) {
                                        Intent serviceIntent = new Intent(AvatarAndGenderActivity.this, LiveLoginIntentService.class);
                                        startService(serviceIntent);
                                    }
                                    Intent service = new Intent(AvatarAndGenderActivity.this, LoginIntentService.class);
                                    startService(service);
                                    // Posted on EventBus's default bus after the services start;
                                    // finish then removes this screen from the stack.
                                    EventBus.getDefault().post(new LoginSuccessEvent());
                                    finish();
                                } else if (nickNaneForUnionData.code.equals("1")) {
                                    showToast("昵称已存在");
                                } else if (nickNaneForUnionData.code.equals("3")) {
                                    showToast("昵称格式不正确，请重新输入~");
                                } else if (nickNaneForUnionData.code.equals("2")) {
                                    showToast(nickNaneForUnionData.msg);
                                }
                            }
                        }, new ErrorConsumer(this) {
                            @Override
                            public void accept(Throwable throwable) {
                                super.accept(throwable);
                                dismissLoading();
                            }
                        });
            } else {
                hideLoadingView();
                showToast("请选择性别~");
            }
        } else {
            hideLoadingView();
        }
    }

    /**
     * setCompoundDrawables draws a drawable only within its bounds, so they are set here to its
     * minimum size; without this the gender icons would not appear.
     */
    @NonNull
    private Drawable loadDrawable(int resId) {
        Drawable drawHead = getResources().getDrawable(resId);
        drawHead.setBounds(0, 0, drawHead.getMinimumWidth(), drawHead.getMinimumHeight());
        return drawHead;
    }

    /**
     * withAspectRatio is applied after useSourceImageAspectRatio, so the final 1:1 ratio is the
     * one UCrop uses and the crop box is square.
     */
    private UCrop setAspectRatioOne(@NonNull UCrop uCrop) {
        return uCrop.useSourceImageAspectRatio().withAspectRatio(1f, 1f);
    }

    /**
     * UCrop returns the cropped file's URI; its file path is handed to accept for upload.
     */
    private void handleCropResult(@NonNull Intent result) {
        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            accept(resultUri.getPath());
        } else {
            showToast("未检索到裁剪的图像");
        }
    }

    /**
     * Every crop writes to the same cache file, so each new crop overwrites the last. The output
     * is capped at 300x300, and UCrop reports back to onActivityResult with UCrop.REQUEST_CROP.
     */
    private void startCrop(@NonNull Uri uri) {
        String destinationFileName = "SampleCropImage.jpg";

        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), destinationFileName)));
        uCrop = setAspectRatioOne(uCrop);
        uCrop.withMaxResultSize(300, 300);
        uCrop = configureCrop(uCrop);
        uCrop.start(this);
    }

    /**
     * Uploads a local image file; if the path does not exist, nothing happens and no loading
     * indicator appears. The avatar view is hidden while the upload runs and shown again on both
     * success and error.
     */
    private void accept(String avatar) {
        if (new File(avatar).exists()) {
            ivHeadview.setVisibility(View.INVISIBLE);
            showLoading("正在上传...");
            apiService.uploadAvatar(avatar, userId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<UploadPicData>() {
                        @Override
                        public void accept(UploadPicData uploadPicData) {
                            // The server's URL replaces any earlier value and is what
                            // updateUserInfo later sends; the view then loads that remote copy.
                            avatarUrl = uploadPicData.getUrl();
                            tvUpload.setVisibility(View.INVISIBLE);
                            dismissLoading();
                            ivHeadview.setVisibility(View.VISIBLE);
                            ImageLoader.loadImage(AvatarAndGenderActivity.this, avatarUrl, ivHeadview, R.drawable.ic_head_default, -1);
                        }
                    }, new ErrorConsumer(this) {
                        @Override
                        public void accept(Throwable t) {
                            super.accept(t);
                            dismissLoading();
                            ivHeadview.setVisibility(View.VISIBLE);
                        }
                    });
        }
    }

    /**
     * JPEG at quality 100 keeps the 300x300 output at full quality; the gesture values are passed
     * straight to UCrop as raw ints.
     */
    private UCrop configureCrop(@NonNull UCrop uCrop) {
        UCrop.Options cropOptions = new UCrop.Options();
        cropOptions.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        cropOptions.setCompressionQuality(100);
        cropOptions.setAllowedGestures(1, 0, 3);
        return uCrop.withOptions(cropOptions);
    }

    /**
     * Every crop error that carries a Throwable shows the same "image not found" message; only a
     * missing Throwable gives the unknown-error message.
     */
    private void handleCropError(@NonNull Intent result) {
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            if ("No such file or directory".equals(cropError.getMessage())) {
                showToast("图片未找到，请换张图片试试");
            } else {
                showToast("图片未找到，请换张图片试试");
            }
        } else {
            showToast("未知的错误");
        }
    }

    /**
     * Length is counted in GB2312 bytes: a CJK character takes 2 bytes and an ASCII character 1,
     * and 4 to 20 bytes are allowed. "ab" (2 bytes) fails, "张三" (4 bytes) passes, and ten CJK
     * characters (20 bytes) pass. If encoding throws, the length check is skipped. Names made only
     * of digits are rejected. After that, only ASCII letters, digits and CJK U+4E00 to U+9FFF may
     * appear, so spaces, underscores and punctuation fail.
     */
    private boolean validateNickname(String newNick) {
        try {
            byte[] bytes = newNick.getBytes("gb2312");
            if (bytes.length > 20 || bytes.length < 4) {
                showToast("请输入6-16位字符的昵称");
                return false;
            }
        } catch (Exception e) {
        }
        if (newNick.matches("[0-9]+")) {
            showToast("昵称不能全为数字");
            return false;
        }
        if (!newNick.matches("[a-zA-Z0-9\u4E00-\u9FFF]+")) {
            showToast("昵称不符合要求");
            return false;
        }
        return true;
    }

    /**
     * Only icons, text colors and the gender field change here; no radio button is checked, so the
     * group's change listener does not fire. The codes "1", "男" and "m" mean man and "2", "女" and
     * "f" mean woman; any other sex value leaves gender at "0".
     */
    private void applyInitialValues() {
        if (!TextUtils.isEmpty(nickname)) {
            etName.setText(nickname);
            boolean validate = validateNickname(nickname);
            if (!validate) {
                showToast("昵称格式不正确，请重新输入~");
            }
        }
        // A prefilled image hides the upload prompt, but avatarUrl stays unset unless
        // downloadAvatar re-uploads the image.
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoader.loadImage(this, imageUrl, ivHeadview, R.drawable.ic_head_default, -1);
            tvUpload.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(sex)) {
            if (sex.equals("1")) {
                rbWoman.setCompoundDrawables(loadDrawable(R.drawable.ic_gender_woman_nor), null, null, null);
                rbWoman.setTextColor(getResources().getColor(R.color.color_999999));
                rbMan.setCompoundDrawables(loadDrawable(R.drawable.ic_gender_man_sel), null, null, null);
                rbMan.setTextColor(getResources().getColor(R.color.color_333333));
                gender = "1";
            } else if (sex.equals("2")) {
                rbWoman.setCompoundDrawables(loadDrawable(R.drawable.ic_gender_woman_sel), null, null, null);
                rbWoman.setTextColor(getResources().getColor(R.color.color_333333));
                rbMan.setCompoundDrawables(loadDrawable(R.drawable.ic_gender_man_nor), null, null, null);
                rbMan.setTextColor(getResources().getColor(R.color.color_999999));
                gender = "2";
            } else if (sex.equals("男")) {
                rbWoman.setCompoundDrawables(loadDrawable(R.drawable.ic_gender_woman_nor), null, null, null);
                rbWoman.setTextColor(getResources().getColor(R.color.color_999999));
                rbMan.setCompoundDrawables(loadDrawable(R.drawable.ic_gender_man_sel), null, null, null);
                rbMan.setTextColor(getResources().getColor(R.color.color_333333));
                gender = "1";
            } else if (sex.equals("女")) {
                rbWoman.setCompoundDrawables(loadDrawable(R.drawable.ic_gender_woman_sel), null, null, null);
                rbWoman.setTextColor(getResources().getColor(R.color.color_333333));
                rbMan.setCompoundDrawables(loadDrawable(R.drawable.ic_gender_man_nor), null, null, null);
                rbMan.setTextColor(getResources().getColor(R.color.color_999999));
                gender = "2";
            } else if (sex.equals("m")) {
                rbWoman.setCompoundDrawables(loadDrawable(R.drawable.ic_gender_woman_nor), null, null, null);
                rbWoman.setTextColor(getResources().getColor(R.color.color_999999));
                rbMan.setCompoundDrawables(loadDrawable(R.drawable.ic_gender_man_sel), null, null, null);
                rbMan.setTextColor(getResources().getColor(R.color.color_333333));
                gender = "1";
            } else if (sex.equals("f")) {
                rbWoman.setCompoundDrawables(loadDrawable(R.drawable.ic_gender_woman_sel), null, null, null);
                rbWoman.setTextColor(getResources().getColor(R.color.color_333333));
                rbMan.setCompoundDrawables(loadDrawable(R.drawable.ic_gender_man_nor), null, null, null);
                rbMan.setTextColor(getResources().getColor(R.color.color_999999));
                gender = "2";
            }
        }
    }

    /**
     * Only values starting with "http" are fetched. The body is copied on a background thread into
     * the file from ApatchFileUtil.createAvatarFile, after deleting any old file there. An
     * IOException returns "" and nothing is uploaded; otherwise onPostExecute passes the file to
     * accept on the main thread.
     */
    private void downloadAvatar(String image) {
        if (!TextUtils.isEmpty(image) && image.startsWith("http")) {
            new AsyncTask<Void, Void, String>() {
                @Override
                protected String doInBackground(Void... params) {
                    Request request = new Request.Builder().url(image).build();
                    OkHttpClient okHttpClient = new OkHttpClient();
                    try {
                        Response response = okHttpClient.newCall(request).execute();
                        avatarFile = ApatchFileUtil.createAvatarFile(AvatarAndGenderActivity.this);
                        if (avatarFile.exists()) {
                            avatarFile.delete();
                        }
                        FileUtils.copyInputStreamToFile(response.body().byteStream(), avatarFile);
                    } catch (IOException e) {
                        e.printStackTrace();
                        return "";
                    }
                    return avatarFile == null ? "" : avatarFile.getPath();
                }

                @Override
                protected void onPostExecute(String path) {
                    super.onPostExecute(path);
                    if (!TextUtils.isEmpty(path)) {
                        accept(avatarFile.getPath());
                        if (avatarFile != null) {
                            accept(avatarFile.toURI().getPath());
                        }
                    }
                }
            }.execute();
        }
    }

    /**
     * The span offsets index into the literal text: characters 13 to 17 are "服务条款" (terms of
     * service) and 18 to 22 are "隐私条款" (privacy terms), counting the two spaces at 7 and 12.
     * Changing the text means recomputing these numbers. LinkMovementMethod is what lets the
     * TextView send taps to the ClickableSpans.
     */
    private void setupProtocolAndListeners() {
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableString spanContent = new SpannableString("登录即代表同意 示例应用 服务条款和隐私条款");
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View widget) {
                Intent intent = CustomWebActivity.createUrlIntent(AvatarAndGenderActivity.this, "http://www.portal.example/agreement/user.shtml");
                startActivity(intent);
            }
        };
        View.OnClickListener clickListener2 = new View.OnClickListener() {
            @Override
            public void onClick(View widget) {
                Intent intent = CustomWebActivity.createUrlIntent(AvatarAndGenderActivity.this, "http://www.portal.example/agreement/privacy.shtml");
                startActivity(intent);
            }
        };

        spanContent.setSpan(new ClickableLinkSpan(clickListener), 13, 17, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spanContent.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_999999)),
                13, 17, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spanContent.setSpan(new ClickableLinkSpan(clickListener2), 18, 22, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spanContent.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_999999)),
                18, 22, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvProtocol.setText(spanContent);

        // Any checked id other than rb_woman is treated as man, so gender becomes "2" or "1" on
        // every change.
        rgGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                clearNameFocus();
                if (R.id.rb_woman == checkedId) {
                    rbWoman.setCompoundDrawables(loadDrawable(R.drawable.ic_gender_woman_sel), null, null, null);
                    rbWoman.setTextColor(getResources().getColor(R.color.color_333333));
                    rbMan.setCompoundDrawables(loadDrawable(R.drawable.ic_gender_man_nor), null, null, null);
                    rbMan.setTextColor(getResources().getColor(R.color.color_999999));
                    gender = "2";
                } else {
                    rbWoman.setCompoundDrawables(loadDrawable(R.drawable.ic_gender_woman_nor), null, null, null);
                    rbWoman.setTextColor(getResources().getColor(R.color.color_999999));
                    rbMan.setCompoundDrawables(loadDrawable(R.drawable.ic_gender_man_sel), null, null, null);
                    rbMan.setTextColor(getResources().getColor(R.color.color_333333));
                    gender = "1";
                }
            }
        });

        // Tapping the group outside the buttons only takes focus away from the name field.
        rgGender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearNameFocus();
            }
        });

        etName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
    }

    private void clearNameFocus() {
        etName.clearFocus();
    }

    /**
     * When the storage permission is missing on API 16 and above, this call only asks for it with
     * request code 101 and does not open the picker, so the user has to choose the gallery again.
     * Otherwise the chooser result comes back with request code 1.
     */
    private void pickImageFromGallery() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissionWithRationale(Manifest.permission.READ_EXTERNAL_STORAGE
                    , "需要存储读取权限才能选择文件", 101
            );
        } else {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(Intent.createChooser(intent, getString(R.string.label_select_picture))
                    , 1);
        }
    }

    /**
     * An empty field stops here. The server check runs on the first submit only; later submits go
     * straight to the confirmation dialog.
     */
    private void checkAndSubmit() {
        if (TextUtils.isEmpty(etName.getText())) {
            showToast("请输入昵称");
            return;
        }
        // An old user ("0") whose nickname is locked keeps it: it is not checked again, only the
        // gender is confirmed.
        if ("0".equals(oldUser) && !TextUtils.isEmpty(nickname)) {
            showGenderConfirmDialog();
            return;
        }
        if (firstSubmit) {
            checkNickname();
            firstSubmit = false;
        } else {
            showGenderConfirmDialog();
        }
    }

    /**
     * Gender must already be "1" or "2" before any nickname check or request starts.
     */
    @OnClick({R.id.rl_headview, R.id.btn_go})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_headview:
                clearNameFocus();
                initComponent();
                break;
            case R.id.btn_go:
                clearNameFocus();
                if (gender.equals("1") || gender.equals("2")) {
                    checkAndSubmit();
                } else {
                    showToast("请选择性别~");
                }
                break;
        }
    }

    /**
     * With no scheme or a file scheme, the URI's own path is returned. With a content scheme, the
     * MediaStore DATA column of the first row is read. Any other scheme, a missing row or a
     * missing column returns null, and the cursor is closed whenever one was returned.
     */
    public String getPathFromUri(Context context, Uri uri) {
        String filePath = null;
        if (uri != null) {
            String uriSchem = uri.getScheme();
            if (uriSchem == null)
                filePath = uri.getPath();
            else if (uriSchem.equals(ContentResolver.SCHEME_FILE)) {
                filePath = uri.getPath();
            } else if (uriSchem.equals(ContentResolver.SCHEME_CONTENT)) {
                ContentResolver contentResolver = context.getContentResolver();
                Cursor cursor = contentResolver.query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                        if (index > -1) {
                            filePath = cursor.getString(index);
                        }
                    }
                    cursor.close();
                }
            }
        }
        return filePath;
    }

    /**
     * When the platform says a rationale should be shown, the request waits for the dialog's
     * confirm button; otherwise it is made right away.
     */
    protected void requestPermissionWithRationale(final String permission, final String rationale, final int requestCode) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            showAlertDialog("需要权限", rationale,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(AvatarAndGenderActivity.this, new String[]{permission}, requestCode);
                        }
                    }, "确认", null, "取消");
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        }
    }

    /**
     * The shown dialog is kept in permissionDialog.
     */
    protected void showAlertDialog(@Nullable String title,
                                   @Nullable String message, @Nullable DialogInterface.OnClickListener onPositiveButtonClicked,
                                   @NonNull String positiveText, @Nullable DialogInterface.OnClickListener onNegativeButtonClicked,
                                   @NonNull String negativeText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(positiveText, onPositiveButtonClicked);
        builder.setNegativeButton(negativeText, onNegativeButtonClicked);
        permissionDialog = builder.show();
    }

    /**
     * Builds the avatar source sheet at full screen width. Gallery and camera each log an event,
     * start their flow and close the sheet; cancel only logs and closes.
     */
    public void initComponent() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.NoBgDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.photodialog_layout, null);
        builder.setView(view);
        builder.setCancelable(true);
        photoDialog = builder.show();
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = photoDialog.getWindow().getAttributes();
        params.width = defaultDisplay.getWidth();
        photoDialog.getWindow().setAttributes(params);
        takePhotoView = (TextView) view.findViewById(R.id.takephoto);
        galleryView = (TextView) view.findViewById(R.id.gallery);
        cancelButton = (Button) view.findViewById(R.id.photodialog_cancle_btn);
        galleryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportEvent("event_faqizhibo_tianjiafengmian_xiangce");
                pickImageFromGallery();
                photoDialog.dismiss();
            }
        });
        takePhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportEvent("event_faqizhibo_tianjiafengmian_paizhao");
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                File sdcardImageDir = ImageLoader.getImageDir(AvatarAndGenderActivity.this);
                if (sdcardImageDir != null) {
                    // The camera writes to this fixed name in the image directory, and
                    // onActivityResult builds the same path for request code 128, so both places
                    // must change together.
                    File photoFile = new File(sdcardImageDir + "/image_tmpPhoto.jpg");
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                }
                startActivityForResult(intent, 128);
                photoDialog.dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportEvent("event_faqizhibo_tianjiafengmian_quxiao");
                photoDialog.dismiss();
            }
        });

    }

    /**
     * Request code 1 is the gallery, UCrop.REQUEST_CROP is the crop result and 128 is the camera.
     * The crop-error check runs outside the RESULT_OK branch because UCrop reports failures with
     * its own result code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                Uri uri = data.getData();
                if (uri != null) {
                    String path = uri.getPath();
                    String foalPath = getPathFromUri(this, uri);
                    // GIFs are refused when either the raw URI path or the resolved file path ends
                    // in ".gif", since a content URI's own path usually has no extension.
                    if ((!TextUtils.isEmpty(path) && path.endsWith(".gif")) || (!TextUtils.isEmpty(foalPath) && foalPath.endsWith(".gif"))) {
                        showToast("不能上传动图，换张图片试试哦~");
                    } else {
                        startCrop(data.getData());
                    }
                } else {
                    Toast.makeText(this, "未检索到所选图像", Toast.LENGTH_SHORT).show();
                }
            } else if (requestCode == UCrop.REQUEST_CROP) {
                handleCropResult(data);
            } else if (requestCode == 128) {
                String uri = "";
                File sdcardImageDir = ImageLoader.getImageDir(this);
                // When the image directory exists, the camera has written the full photo to the
                // file set in EXTRA_OUTPUT. Otherwise the thumbnail bitmap in the "data" extra is
                // saved to the cache directory and recycled, and that file is cropped instead.
                if (sdcardImageDir != null) {
                    File cameraPath = new File(sdcardImageDir + "/image_tmpPhoto.jpg");
                    uri = "file://" + cameraPath;
                } else {
                    Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                    String cameraPath = this.getCacheDir() + "/image_tmpPhoto.jpg";
                    ImageUtilities.saveBitMaptoFile(bitmap, cameraPath, Bitmap.CompressFormat.JPEG);
                    bitmap.recycle();
                    uri = "file://" + cameraPath;
                }
                Uri cameraUri = Uri.parse(uri);
                startCrop(cameraUri);
            }
        }
        if (resultCode == UCrop.RESULT_ERROR) {
            handleCropError(data);
        }
    }

    /**
     * Lets a plain View.OnClickListener act as a span's click handler by forwarding onClick.
     */
    class ClickableLinkSpan extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener listener;

        public ClickableLinkSpan(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View widget) {
            listener.onClick(widget);
        }
    }

    /**
     * From a dialog, back only closes this screen; otherwise the app's login state is refreshed
     * and the home screen opens. When the login source is "3", the SDK session created with
     * Constants.QQ_APP_ID is also logged out.
     */
    @Override
    public void onBackPressed() {
        if (fromDialog) {
            finish();
        } else {
            CaiboApp.getInstance().onLoginChanged();
            if (!TextUtils.isEmpty(loginSource)) {
                startActivity(new Intent(this, CrazyGuessHomeActivity.class));
                finish();
            } else {
                startActivity(new Intent(this, CrazyGuessHomeActivity.class));
                finish();
            }
        }
        if (!TextUtils.isEmpty(loginSource) && loginSource.equals("3")) {
            Tencent.createInstance(Constants.QQ_APP_ID, getApplicationContext()).logout(this);
        }
    }

    /**
     * The intent must carry an extras Bundle, since every field is read from it without a check.
     * Listeners are attached before applyInitialValues, which sets no checked state, so prefilled
     * gender styling does not trigger the radio listener.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both sides are the same build value, so the crazy-guess layout is always used.
        if ("com.example.portal".equals("com.example.portal")) {
            setContentView(R.layout.activity_avatar_and_gender_crazy);
        } else {
            setContentView(R.layout.activity_avatar_and_gender);
        }
        setTitle("");
        Bundle bundle = getIntent().getExtras();
        nickname = bundle.getString("nickname");
        imageUrl = bundle.getString("image");
        sex = bundle.getString("sex");
        loginSource = bundle.getString("loginSource");
        userId = bundle.getString("userId");
        userName = bundle.getString("userName");
        oldUser = bundle.getString("oldUser");
        fromDialog = bundle.getBoolean("fromdialog", false);
        fromLive = bundle.getBoolean("fromlive", false);
        // An existing user with a nickname cannot edit it, and is prompted to pick a gender in
        // either case.
        if (!TextUtils.isEmpty(oldUser) && oldUser.equals("0")) {
            if (!TextUtils.isEmpty(nickname)) {
                etName.setEnabled(false);
            }
            showToast("请选择性别~");
        }

        setupProtocolAndListeners();
        applyInitialValues();
        // For login sources "10", "3" and "1", the supplied image is downloaded and uploaded again
        // so that avatarUrl gets a server URL; loginSource must be non-null whenever imageUrl is
        // non-empty.
        if (!TextUtils.isEmpty(imageUrl) && (loginSource.equals("10") || loginSource.equals("3") || loginSource.equals("1"))) {
            downloadAvatar(imageUrl);
        }
    }
}
