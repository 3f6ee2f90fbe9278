/*
 * Lets the user view and edit a profile: the signature is editable, the head image can be
 * replaced, and the name and gender are shown but cannot be changed. A new head image comes from
 * the photo source dialog, either from the gallery or from the camera. onActivityResult rejects
 * GIFs, crops the image with UCrop and uploads the result. The upload's returned URL is kept in
 * headImageUrl, which ties the upload to the later save. Saving sends the signature first, and
 * only on success sends the head image URL if one was uploaded. The screen then finishes, or first
 * fetches and shows a gold reward dialog that finishes it when dismissed.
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
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylevo.caibo.R;
import com.sylevo.caibo.db.ImageUtilities;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.CompleteInfoData;
import com.sylevo.cp365.caibodata.LiveMissionBean;
import com.sylevo.cp365.caibodata.UpdateUserData;
import com.pridavio.expert.recommend.app.model.UploadPicData;
import com.sylevo.cp365.image.ImageLoader;
import com.yalantis.ucrop.UCrop;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

/**
 * Values passed through createIntent are held in the fields below, and the UCrop, camera and
 * gallery results all come back through onActivityResult.
 */
public class CompleteInforActivity extends BaseActivity {

    @BindView(R.id.iv_headview)
    ImageView ivHeadview;
    @BindView(R.id.tv_upload)
    TextView tvUpload;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_woman)
    RadioButton rbWoman;
    @BindView(R.id.rg_gender)
    RadioGroup rgGender;
    @BindView(R.id.et_sign)
    EditText etSign;

    /**
     * Current head image used only for display in populateFields; it is never sent on save.
     */
    private String headImage;
    private String sign;
    private String gender;
    /**
     * Set only by a successful upload in this session, and is the only image value the save chain
     * sends.
     */
    private String headImageUrl;
    /**
     * Replaced with a new dialog on every tap of the head view.
     */
    AlertDialog photoDialog;
    private AlertDialog messageDialog;
    private TextView takePhotoText;
    private Button cancelButton;
    private TextView galleryText;

    /**
     * The bundle keys must match those read in onCreate, and Bundle.getString with a default also
     * returns the default for a null value. For example, createIntent(ctx, null, "2", null) yields
     * sign "", gender "2" and headImage "".
     */
    public static Intent createIntent(Context context, String sign, String gender, String headImage) {
        Intent intent = new Intent(context, CompleteInforActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("sign", sign);
        bundle.putString("gender", gender);
        bundle.putString("head_image", headImage);
        intent.putExtras(bundle);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_infor);
        // getExtras() must be non-null, so the activity has to be started with extras, as
        // createIntent supplies them.
        sign = getIntent().getExtras().getString("sign", "");
        gender = getIntent().getExtras().getString("gender", "");
        headImage = getIntent().getExtras().getString("head_image", "");
        // Must run after the extras are read, because it copies sign, gender and headImage into
        // the views.
        populateFields();
        setTitle("");

    }


    @OnClick({2131755425, 2131755263, 2131755426, 2131755266, 2131755268, 2131755267})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Shows the loading view and starts the signature-then-head-image save chain.
            case R.id.tv_save:
                //点击保存
                submitProfile();
                break;
            // The group and both radio buttons fall through to one toast, so the gender stays as
            // populateFields set it.
            case R.id.rg_gender:
            case R.id.rb_woman:

            case R.id.rb_man:
                showToast("\u6027\u522b\u4e0d\u80fd\u66f4\u6539\u54e6~");
                break;
            // Opens the camera/gallery chooser built in initComponent.
            case R.id.iv_headview:
                //上传头像
                initComponent();
                break;
        }
    }

    /**
     * 调起系统相册
     */
    private void openGallery() {
        // When the read permission is missing on API 16 and above, it is requested with code 101
        // and the method returns without launching the picker.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) && (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, "\u9700\u8981\u5b58\u50a8\u8bfb\u53d6\u6743\u9650\u624d\u80fd\u9009\u62e9\u6587\u4ef6", 101);
            return;
        }
        Intent choosePictureIntent = new Intent();
        choosePictureIntent.setType("image/*");
        choosePictureIntent.setAction(Intent.ACTION_GET_CONTENT);
        choosePictureIntent.addCategory(Intent.CATEGORY_OPENABLE);
        // Request code 1 is the value onActivityResult matches to treat the result as a gallery
        // pick.
        startActivityForResult(Intent.createChooser(choosePictureIntent, getString(R.string.label_select_picture)), 1);
    }

    /**
     * 应用裁剪全局配置，设置长宽比例
     */
    private UCrop applyAspectRatio(@NonNull UCrop uCrop) {
        // Both calls set the same aspect-ratio extras and the later one wins, so the crop is fixed
        // to a 1:1 square.
        return uCrop.useSourceImageAspectRatio().withAspectRatio(1.0F, 1.0F);
    }

    /**
     * 处理裁剪结果
     */
    private void handleCropResult(@NonNull Intent result) {
        // The output URI is the cache file chosen in startCrop, so getPath() gives a local file
        // path that uploadHeadImage can check on disk.
        final Uri selectedMediaUri = UCrop.getOutput(result);
        if (selectedMediaUri != null) {
            uploadHeadImage(selectedMediaUri.getPath());
        } else {
            showToast("\u672a\u68c0\u7d22\u5230\u88c1\u526a\u7684\u56fe\u50cf");
        }
    }

    /**
     * 开始图片裁剪
     */
    private void startCrop(@NonNull Uri uri) {
        // Every crop writes to the same cache file, so each new crop overwrites the previous
        // result.
        UCrop uCrop = applyCropOptions(applyAspectRatio(UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), "SampleCropImage" + ".jpg")))));
        //max size 300 x 300
        uCrop.withMaxResultSize(300, 300);
        // The crop screen reports back with UCrop.REQUEST_CROP, or with UCrop.RESULT_ERROR on
        // failure.
        uCrop.start(CompleteInforActivity.this);
    }

    /**
     * 金币奖励弹窗
     */
    private AlertDialog goldDialog;
    private TextView goldNumText;//金币数
    private TextView goldMsgText;
    private TextView goldHintText;
    /**
     * Chosen in updateUserInfo after a successful head image update: when true the gold reward is
     * fetched, otherwise the activity finishes.
     */
    private boolean goldRewardPending;

    /**
     * Only the first call inflates the layout and attaches the listeners; later calls just update
     * the count text and show the dialog again. For a goldCount of "20", the dialog shows "+20".
     */
    private void showGoldDialog(String goldCount) {
        if (goldDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.NoBgDialog);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_live_mission_gold, null);
            goldNumText = (TextView) view.findViewById(R.id.gold_num_tv);
            goldMsgText = (TextView) view.findViewById(R.id.gold_msg_tv);
            goldHintText = (TextView) view.findViewById(R.id.gold_hint_tv);
            goldNumText.setVisibility(View.VISIBLE);
            goldMsgText.setVisibility(View.VISIBLE);
            goldHintText.setVisibility(View.GONE);
            goldNumText.getPaint().setFakeBoldText(true);
            builder.setView(view);
            goldDialog = builder.create();
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goldDialog.dismiss();
                }
            });
            goldDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    finish();
                }
            });
        }
        goldNumText.setText("+" + goldCount);
        goldDialog.show();
        // The timer dismisses the dialog after 3000 ms, and the isShowing check skips the dismiss
        // when a tap already closed it; either dismissal runs the finish() listener.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (goldDialog != null && goldDialog.isShowing()) {
                    goldDialog.dismiss();
                }
            }
        }, 3000);

    }

    private UCrop applyCropOptions(@NonNull UCrop uCrop) {

        // These options replace UCrop's defaults: output is JPEG at quality 100, and
        // withMaxResultSize in startCrop then limits the dimensions.
        final UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(100);
        options.setAllowedGestures(1, 0, 3);
        return uCrop.withOptions(options);
    }

    /**
     * 处理裁剪异常
     */
    private void handleCropError(@NonNull Intent result) {
        // Any non-null error, whatever its message, shows the first toast text; only a missing
        // error object shows the other toast.
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            if ("No such file or directory".equals(cropError.getMessage())) {
                showToast("\u56fe\u7247\u672a\u627e\u5230\uff0c\u8bf7\u6362\u5f20\u56fe\u7247\u8bd5\u8bd5");
            } else {
                showToast("\u56fe\u7247\u672a\u627e\u5230\uff0c\u8bf7\u6362\u5f20\u56fe\u7247\u8bd5\u8bd5");
            }
        } else {
            showToast("\u672a\u77e5\u7684\u9519\u8bef");
        }
    }

    /**
     * 相册返回图片调转到裁剪页
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled pickers, camera or crop screens return other codes and are ignored without
        // feedback.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                Uri data = intent.getData();
                if (data != null) {
                    String path = data.getPath();
                    // May be null when the provider has no DATA column or the scheme is neither
                    // file nor content.
                    final String filePath = resolveFilePath(this, data);
                    //判断是不是gif格式
                    if ((!TextUtils.isEmpty(path) && path.endsWith(".gif")) || (!TextUtils.isEmpty(filePath) && filePath.endsWith(".gif"))) {
                        showToast("\u4e0d\u80fd\u4e0a\u4f20\u52a8\u56fe\uff0c\u6362\u5f20\u56fe\u7247\u8bd5\u8bd5\u54e6~");
                    } else {
                        startCrop(intent.getData());
                    }
                } else {
                    Toast.makeText(this, "\u672a\u68c0\u7d22\u5230\u6240\u9009\u56fe\u50cf", Toast.LENGTH_SHORT).show();
                }
            } else if (requestCode == UCrop.REQUEST_CROP) {
                handleCropResult(intent);
            } else if (requestCode == 128) {
                File f = ImageLoader.getPhotoDir(this);
                String uriStr;
                if (f != null) {
                    uriStr = "file://" + f + "/image_tmpPhoto.jpg";
                } else {
                    //无拍照目录时，把返回的图片存到缓存目录
                    Bitmap bitmap = (Bitmap) intent.getExtras().get("data");
                    String path = getCacheDir() + "/" + "image_tmpPhoto.jpg";
                    ImageUtilities.saveBitMaptoFile(bitmap, path, Bitmap.CompressFormat.JPEG);
                    bitmap.recycle();
                    uriStr = "file://" + path;
                }
                startCrop(Uri.parse(uriStr));

            }
        }
        // Checked outside the RESULT_OK branch because UCrop reports failures with its own result
        // code.
        if (resultCode == UCrop.RESULT_ERROR) {
            handleCropError(intent);
        }
    }


    /**
     * 上传头像
     */
    private void uploadHeadImage(String path) {
        // If the cropped file is missing, nothing happens: no loading view and no message.
        if (new File(path).exists()) {
            // The head view is hidden while the upload runs and shown again on both success and
            // error.
            ivHeadview.setVisibility(View.INVISIBLE);
            showLoadingView();
            apiService.uploadPic(path)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<UploadPicData>() {
                        @Override
                        public void accept(UploadPicData uploadPicData) {
                            // This URL is what saveSign and updateUserInfo later use to decide
                            // whether to send a head image.
                            headImageUrl = uploadPicData.getUrl();
                            hideLoadingView();
                            ivHeadview.setVisibility(View.VISIBLE);
                            ImageLoader.loadImage(CompleteInforActivity.this, headImageUrl, ivHeadview, R.drawable.ic_head_default, -1);
                        }
                    }, new ErrorConsumer(this) {
                        @Override
                        public void accept(Throwable throwable) {
                            super.accept(throwable);
                            // On failure headImageUrl keeps its previous value, so an earlier
                            // successful upload is still saved.
                            dismissLoading();
                            ivHeadview.setVisibility(View.VISIBLE);
                        }
                    });
        }

    }

    /**
     * 向控件中填充目前存有的数据
     */
    private void populateFields() {
        etSign.setText(sign);
        // The image is loaded even when headImage is empty, with ic_head_default passed as the
        // fallback drawable.
        ImageLoader.loadImage(CompleteInforActivity.this, headImage, ivHeadview, R.drawable.ic_head_default, -1);
        // The upload hint stays visible only when there is no existing head image.
        if (!TextUtils.isEmpty(headImage)) {
            tvUpload.setVisibility(View.GONE);
        }
        etName.setText(getNickName2());
        // The name field shows the value from getNickName2() but is disabled, so it cannot be
        // edited here.
        etName.setEnabled(false);
        // "2" selects and highlights the woman button and any other non-empty value selects man;
        // an empty gender leaves the group unchecked with the layout's default drawables.
        if (!TextUtils.isEmpty(gender)) {
            if (gender.equals("2")) {
                rgGender.check(rbWoman.getId());
                rbWoman.setButtonDrawable(R.drawable.ic_gender_woman_sel);
                rbWoman.setTextColor(getResources().getColor(R.color.color_333333));
                rbMan.setButtonDrawable(R.drawable.ic_gender_man_nor);
                rbMan.setTextColor(getResources().getColor(R.color.color_999999));
            } else {
                rgGender.check(rbMan.getId());
                rbWoman.setButtonDrawable(R.drawable.ic_gender_woman_nor);
                rbWoman.setTextColor(getResources().getColor(R.color.color_999999));
                rbMan.setButtonDrawable(R.drawable.ic_gender_man_sel);
                rbMan.setTextColor(getResources().getColor(R.color.color_333333));
            }
        }

    }

    /**
     * The loading view shown here is hidden by whichever callback in saveSign or updateUserInfo
     * ends the chain.
     */
    private void submitProfile() {
        showLoadingView();
        saveSign();


    }

    /**
     * 更改用户信息
     */
    private void updateUserInfo() {
        // Only a URL uploaded in this session is sent; the head image from the intent is never
        // re-sent.
        if (!TextUtils.isEmpty(headImageUrl)) {
            apiService.updateHeadImage(headImageUrl, getUserId2())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<UpdateUserData>() {
                        @Override
                        public void accept(UpdateUserData updateUserData) {
                            hideLoadingView();
                            // Only a result of "succ" counts as success; any other result hides
                            // the loading view and keeps the screen open without a message.
                            if (updateUserData != null && updateUserData.result.equals("succ")) {
                                showToast("\u4fdd\u5b58\u6210\u529f~");
                                if (goldRewardPending){
                                    showGoldReward();
                                }else{
                                    finish();
                                }
                            }
                        }
                    }, new ErrorConsumer(this));
        } else {
            showToast("\u8bf7\u4e0a\u4f20\u5934\u50cf~");
        }
    }

    /**
     * 签名保存接口
     */
    private void saveSign() {
        String signature = etSign.getText().toString();
        // Only the signature is sent (saveSignature, not the real-name completeInfo); an empty
        // signature is still sent.
        apiService.saveSignature(getUserName2(), signature)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CompleteInfoData>() {
                    @Override
                    public void accept(CompleteInfoData completeInfoData) {
                        if (completeInfoData != null) {
                            // "0000" is the success code; for any other code the server's message
                            // is shown and the screen stays open.
                            if (completeInfoData.getCode().equals("0000")) {
                                //签名保存成功，调保存用户信息（头像）
                                if (!TextUtils.isEmpty(headImageUrl)) {
                                    updateUserInfo();
                                } else {
                                    hideLoadingView();
                                    showToast("\u4fdd\u5b58\u6210\u529f~");
                                    finish();

                                }
                            } else {
                                hideLoadingView();
                                showToast(completeInfoData.getMessage());
                            }
                        }
                    }
                }, new ErrorConsumer(this));
    }

    /**
     * 展示金币
     */
    private void showGoldReward() {
        // compose(bindToLifecycle()) ties the request to this activity's lifecycle before the
        // result is delivered on the main thread.
        apiService.getLiveMission(getUserName2())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Consumer<LiveMissionBean>() {
                    @Override
                    public void accept(LiveMissionBean resultBean) {
                        if (resultBean != null) {
                            // The dialog appears only for code "0000" with a non-empty gold count;
                            // every other response finishes the activity directly.
                            if ("0000".equals(resultBean.getCode()) && (!TextUtils.isEmpty(resultBean.getData().getGoldCount()))) {
                                showGoldDialog(resultBean.getData().getGoldCount());
                            } else {
                                finish();
                            }
                        } else {
                            finish();
                        }
                    }
                }, new ErrorConsumer(this));
    }


    /**
     * 拍照、从相册选择弹窗
     */
    public void initComponent() {
        // A fresh dialog is built on each call, and its width is set to the display width after
        // show(), once the window exists.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.NoBgDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.photodialog_layout, null);
        builder.setView(view);
        builder.setCancelable(true);
        photoDialog = builder.show();
        Display defaultDisplay = this.getWindowManager().getDefaultDisplay();
        Window diglogWindow = photoDialog.getWindow();
        WindowManager.LayoutParams lParams = diglogWindow.getAttributes();
        lParams.width = defaultDisplay.getWidth();
        photoDialog.getWindow().setAttributes(lParams);
        takePhotoText = (TextView) view.findViewById(R.id.takephoto);
        galleryText = (TextView) view.findViewById(R.id.gallery);
        cancelButton = (Button) view.findViewById(R.id.photodialog_cancle_btn);
        galleryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // reportEvent is called first with fixed event names before each action.
                reportEvent("event_faqizhibo_tianjiafengmian_xiangce");
                openGallery();
                photoDialog.dismiss();
            }
        });
        takePhotoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                reportEvent("event_faqizhibo_tianjiafengmian_paizhao");
                // When a photo directory exists, the camera is told to write image_tmpPhoto.jpg
                // there, which is the path the 128 branch of onActivityResult rebuilds; otherwise
                // only a thumbnail comes back.
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                File f = ImageLoader.getPhotoDir(CompleteInforActivity.this);
                if (f != null) {

                    String uriStr = f + "/image_tmpPhoto.jpg";
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(uriStr)));

                }
                startActivityForResult(intent, 128);
                photoDialog.dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                reportEvent("event_faqizhibo_tianjiafengmian_quxiao");
                photoDialog.dismiss();
            }
        });

    }

    /**
     * A null scheme or a file scheme gives the URI path directly; a content scheme queries the
     * DATA column and reads the first row. Any other scheme, a missing row or a missing column
     * gives null, and the cursor is closed after reading.
     */
    public String resolveFilePath(Context context, final Uri uri) {
        String uriStr;
        if (uri == null) {
            uriStr = null;
        } else {
            String scheme = uri.getScheme();
            if (scheme == null)
                uriStr = uri.getPath();
            else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
                uriStr = uri.getPath();
            } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
                Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                        if (columnIndex > -1) {
                            uriStr = cursor.getString(columnIndex);
                        } else uriStr = null;
                    } else uriStr = null;
                    cursor.close();
                } else uriStr = null;
            } else uriStr = null;
        }
        return uriStr;
    }

    /**
     * 动态申请权限封装
     *
     * @param permission  请求的权限
     * @param explanation 权限说明
     * @param code        requestCode
     */
    protected void requestPermission(final String permission, String explanation, final int code) {
        // When the system says a rationale is due, the request is made only after the user
        // confirms the dialog, and cancelling does nothing; otherwise the request is made at once.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            showConfirmDialog("\u9700\u8981\u6743\u9650", explanation, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ActivityCompat.requestPermissions(CompleteInforActivity.this, new String[]{permission}, code);
                }
            }, "\u786e\u8ba4", null, "\u53d6\u6d88");
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, code);
        }
    }

    /**
     * show a dialog with a positive and a negative button
     *
     * @param title     title text
     * @param message   message text
     * @param posL      listener of the positive button
     * @param posMsg    message of the positive button
     * @param negL      listener of the negative button
     * @param negMsg    message of the negative button
     */
    protected void showConfirmDialog(@Nullable String title, @Nullable String message,
                                     @Nullable DialogInterface.OnClickListener posL, @NonNull String posMsg,
                                     @Nullable DialogInterface.OnClickListener negL, @NonNull String negMsg) {
        // A null listener still leaves a button that only closes the dialog, and messageDialog
        // keeps a reference to the most recent dialog shown.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(posMsg, posL);
        builder.setNegativeButton(negMsg, negL);
        messageDialog = builder.show();
    }
}
