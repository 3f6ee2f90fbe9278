/*
 * Drives a profile screen: it shows the user's avatar and nickname, lets the user replace the
 * avatar, and shares an invite link through the IWXAPI helper. Replacing the avatar runs from a
 * camera or gallery intent through onActivityResult to startCrop, which does a square UCrop. The
 * crop result goes back through onActivityResult to uploadHeadPic and then to saveHeadPic. Each
 * network call goes through apiService on an io thread, delivers on the main thread and is bound
 * to the lifecycle. Share title, abstract and bitmap are fetched in onActivityCreated and kept in
 * fields that both share buttons read later, so until they arrive empty strings and a null bitmap
 * are passed.
 */
package com.sylevo.cp365.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.caibo.activity.PreferenceUtils;
import com.sylevo.caibo.db.ImageUtilities;
import com.sylevo.common.wxapi.Constants;
import com.sylevo.common.wxapi.WeixinUtil;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.LiveUserInfo;
import com.sylevo.cp365.caibodata.ShareInfo;
import com.sylevo.cp365.caibodata.UpdateUserData;
import com.pridavio.expert.recommend.app.model.UploadPicData;
import com.sylevo.cp365.customview.PhotoChoiceDialog;
import com.sylevo.cp365.image.ImageLoader;
import com.sylevo.cp365.util.IntentHelper;
import com.sylevo.cp365.ui.activity.GameSettingActivity;
import com.sylevo.cp365.ui.activity.LoginActivity;
import com.sylevo.cp365.ui.activity.NewsListActivity;
import com.sylevo.cp365.ui.activity.WhatTheActivity;

import com.yalantis.ucrop.UCrop;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.ExecutionException;

/**
 * 世界杯我的
 */
public class WorldCupMineFragment extends BaseFragment {
    @BindView(R.id.user_head_pic)
    ImageView mUserHeadPic;
    @BindView(R.id.user_nick_name)
    TextView mUserNickName;
    @BindView(R.id.llInvite)
    LinearLayout llInvite;
    /**
     * Filled from the upload response; saveHeadPic refuses to save while it is still empty.
     */
    private String headPicUrl = "";
    private String shareTitle = "";
    private String shareAbstract = "";
    /**
     * Prefix to which getUserId2() is appended to build the shared link.
     */
    private String shareUrlPrefix = "http://app.example/module/expert/worldhead/share.html?userid=";
    /**
     * Written on the AsyncTask's background thread and read on the main thread at click time;
     * stays null until the load finishes, or for good if it fails.
     */
    private Bitmap shareBitmap;
    private WeixinUtil weixinUtil;
    /**
     * Computed once in initWeixin when the view is created, so installing the app while this view
     * lives is not noticed.
     */
    private boolean wxInstalled;

    /**
     * Both calls write UCrop's aspect-ratio extras, so the 1:1 set last is the one that takes
     * effect.
     */
    private UCrop setSquareAspect(@NonNull UCrop uCrop) {
        return uCrop.useSourceImageAspectRatio().withAspectRatio(1, 1);
    }

    /**
     * UCrop's output is the cache file chosen in startCrop; its path is handed straight to the
     * upload.
     */
    private void handleCropResult(@NonNull Intent result) {
        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            uploadHeadPic(resultUri.getPath());
        } else {
            showToast("未检索到裁剪的图像");
        }
    }

    /**
     * A fixed cache file name means each crop overwrites the last one; passing this fragment makes
     * the result arrive in its own onActivityResult with REQUEST_CROP.
     */
    private void startCrop(@NonNull Uri uri) {
        String destinationFileName = "SampleCropImage.jpg";

        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getContext().getCacheDir(), destinationFileName)));
        uCrop = applyCompressOptions(setSquareAspect(uCrop));
        // Caps the output size; with the 1:1 ratio, e.g. a 1200×1200 selection comes back as
        // 300×300.
        uCrop.withMaxResultSize(300, 300);
        uCrop.start(getContext(), this, UCrop.REQUEST_CROP);
    }


    /**
     * Does nothing if the file is missing. On success it stores the returned URL, shows it at once
     * and then calls saveHeadPic to attach that URL to the user.
     */
    private void uploadHeadPic(String path) {
        File file = new File(path);
        if (file.exists()) {
            showLoading(getString(R.string.str_please_wait));

            apiService.uploadPic(path)
                    .compose(bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<UploadPicData>() {
                        @Override
                        public void accept(UploadPicData data) {
                            headPicUrl = data.getUrl();
                            dismissLoading();
                            ImageLoader.loadImage(getContext(), headPicUrl, mUserHeadPic, R.drawable.ic_head_default, -1);
                            // Must run after headPicUrl is assigned, or saveHeadPic would only
                            // show the upload prompt.
                            saveHeadPic();
                        }
                    }, new ErrorConsumer(getContext()) {
                        @Override
                        public void accept(Throwable e) {
                            // Hands the error to ErrorConsumer first, then closes the spinner
                            // opened before the upload.
                            super.accept(e);
                            dismissLoading();
                        }
                    });
        }
    }

    /**
     * Output is encoded as JPEG at quality 100.
     */
    private UCrop applyCompressOptions(@NonNull UCrop uCrop) {
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(100);
        options.setAllowedGestures(1, 0, 3);
        return uCrop.withOptions(options);
    }

    /**
     * UCrop may give back no Throwable; that case gets the generic message.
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
     * The binding class routes all seven ids here. The two share cases differ only in the last
     * argument given to shareToTimeline; both send logged-out users to LoginActivity.
     */
    @OnClick({R.id.tv_wechat, R.id.user_head_pic, R.id.ll_mine_service, R.id.tv_person_setting, R.id.cd_message, R.id.rl_invite, R.id.tv_friend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_wechat:
                //邀请
                if (isLoggedIn()) {
                    if (wxInstalled) {
                        // Link is the prefix followed by the user id, e.g. id 42 gives the prefix
                        // with "42" appended.
                        weixinUtil.shareToTimeline(shareBitmap, shareTitle, shareUrlPrefix + getUserId2(), shareAbstract, 0);
                    } else {
                        showToast("用户未安装微信");
                    }
                } else {
                    LoginActivity.launchHomeFromContext(getContext());
                }
                break;
            case R.id.user_head_pic:
                // Unlike the share, service and message entries, changing the avatar is not gated
                // on isLoggedIn.
                buildPhotoDialog().show();
                break;
            case R.id.ll_mine_service:
                //客服
                if (isLoggedIn()) {
                    startActivity(CustomWebActivity.createServiceIntent(getContext()));
                } else {
                    startActivity(IntentHelper.getLoginIntent(getActivity()));
                }
                break;
            case R.id.tv_person_setting:
                //设置
                startActivity(new Intent(getActivity(), GameSettingActivity.class));
                break;
            case R.id.cd_message:
                //消息中心
                if (isLoggedIn()) {
                    startActivity(new Intent(getActivity(), NewsListActivity.class));
                } else {
                    startActivity(IntentHelper.getLoginIntent(getActivity()));
                }
                break;
            case R.id.rl_invite:
                startActivity(new Intent(getContext(), WhatTheActivity.class));
                break;
            case R.id.tv_friend:
                //邀请
                if (isLoggedIn()) {
                    if (wxInstalled) {
                        weixinUtil.shareToTimeline(shareBitmap, shareTitle, shareUrlPrefix + getUserId2(), shareAbstract, 1);
                    } else {
                        showToast("用户未安装微信");
                    }
                } else {
                    LoginActivity.launchHomeFromContext(getContext());
                }
                break;
        }
    }

    /**
     * Arguments bundle is empty; set so the framework can recreate the fragment.
     */
    public static WorldCupMineFragment newInstance() {
        Bundle args = new Bundle();
        WorldCupMineFragment fragment = new WorldCupMineFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_world_cup_mine, container, false);
    }

    /**
     * weixinUtil is created even when the app is missing; wxInstalled is false if the factory
     * returns null or the app is not installed.
     */
    private void initWeixin() {
        IWXAPI api = WXAPIFactory.createWXAPI(getContext(), Constants.APP_ID);
        weixinUtil = new WeixinUtil(getContext(), api);
        if (api != null && api.isWXAppInstalled()) {
            wxInstalled = true;
        } else {
            wxInstalled = false;
        }
    }

    /**
     * Sends the uploaded URL with getUserId2() to the server. The success toast appears only when
     * result equals "succ"; any other result just closes the spinner.
     */
    private void saveHeadPic() {
        if (!TextUtils.isEmpty(headPicUrl)) {
            showLoading(getString(R.string.str_please_wait));

            apiService.updateHeadPic(headPicUrl, getUserId2())
                    .compose(bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<UpdateUserData>() {
                        @Override
                        public void accept(UpdateUserData data) {
                            dismissLoading();
                            if (data != null && data.result.equals("succ")) {
                                showToast("保存成功");
                            }
                        }
                    }, new ErrorConsumer(getContext()));
        } else {
            showToast("请上传头像");
        }
    }

    /**
     * Reloads on every resume, so changes made on the login or settings screens show when the user
     * returns; when logged out the views keep what they last held.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isLoggedIn()) {
            loadUserInfo();
        }
    }

    /**
     * Fields update only when the code is "0000" and data is present. The image loads only for a
     * non-empty URL, so shareBitmap can stay null.
     */
    private void loadShareInfo() {
        apiService.getShareInfo()
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ShareInfo>() {
                    @Override
                    public void accept(ShareInfo shareInfo) throws Exception {
                        if (shareInfo != null && shareInfo.getData() != null && "0000".equals(shareInfo.getCode())) {
                            shareTitle = shareInfo.getData().getTitle();
                            shareAbstract = shareInfo.getData().getAbstract_s();

                            if (!TextUtils.isEmpty(shareInfo.getData().getImg_url())) {
                                loadShareBitmap(shareInfo.getData().getImg_url());
                            }
                        }
                    }
                }, new ErrorConsumer(getContext()));

    }

    /**
     * Glide's into(width, height).get() blocks until the image is ready, which is why it runs in
     * doInBackground. The 120×120 center crop goes straight into the field, so the return value is
     * not used. Interruption or a failed load leaves the field as it was.
     */
    private void loadShareBitmap(String url) {
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                try {
                    shareBitmap = Glide.with(getContext())
                            .load(url)
                            .asBitmap()
                            .centerCrop()
                            .into(120, 120)
                            .get();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                }
                return shareBitmap;
            }
        }.execute();
    }

    /**
     * Share data is fetched once per activity creation, not on each resume as user info is.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadShareInfo();
    }

    /**
     * Three sources come back here, told apart by request code: gallery (1), crop (REQUEST_CROP)
     * and camera (128). UCrop reports a failure with RESULT_ERROR rather than RESULT_OK, hence the
     * separate check below.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // 1: picture chosen from the gallery
            if (requestCode == 1) {
                Uri uri = data.getData();
                if (uri != null) {
                    String path = uri.getPath();
                    String filePath = getFilePathFromUri(getContext(), uri);
                    // Checks both the raw URI path and the resolved file path, because a content
                    // URI path often has no extension while the DATA column may end in ".gif".
                    if ((!TextUtils.isEmpty(path) && path.endsWith(".gif")) ||
                            (!TextUtils.isEmpty(filePath) && filePath.endsWith(".gif"))) {

                        showToast("不能上传动图，换张图片试试哦~");
                    } else {
                        startCrop(data.getData());
                    }
                } else {
                    Toast.makeText(getContext(), "未检索到所选图像", Toast.LENGTH_SHORT).show();
                }
            } else if (requestCode == UCrop.REQUEST_CROP) {
                handleCropResult(data);
            } else if (requestCode == 128) {
                // 128: photo taken with the camera
                String imagePath = "";
                // Must resolve to the same directory onTakePhoto used for EXTRA_OUTPUT, where the
                // camera wrote the full-size photo.
                File file = ImageLoader.getPhotoDir(getContext());

                if (file != null) {
                    imagePath = "file://" + file + "/image_tmpPhoto.jpg";
                } else {
                    // Without a photo directory no EXTRA_OUTPUT was set, so only the thumbnail
                    // Bitmap in the "data" extra is available; it is saved to the cache to get a
                    // file to crop.
                    Bitmap bm = (Bitmap) data.getExtras().get("data");

                    String fileTempPhotoPath = getContext().getCacheDir() + "/image_tmpPhoto.jpg";
                    ImageUtilities.saveBitMaptoFile(bm, fileTempPhotoPath, Bitmap.CompressFormat.JPEG);
                    // Only the saved file is used from here on, so the bitmap's memory is
                    // released.
                    bm.recycle();

                    imagePath = "file://" + fileTempPhotoPath;
                }
                startCrop(Uri.parse(imagePath));

            }
        }
        if (resultCode == UCrop.RESULT_ERROR) {
            handleCropError(data);
        }
    }

    /**
     * Each choice dismisses the dialog first. The camera uses request code 128 and the gallery
     * uses 1, matching the branches in onActivityResult.
     */
    private AlertDialog buildPhotoDialog() {

        final PhotoChoiceDialog dialog = new PhotoChoiceDialog(getContext(), R.layout.dialog_information_layout);
        dialog.setOnChoiceListener(new PhotoChoiceDialog.OnChoiceListener() {
            @Override
            public void onTakePhoto() {

                dialog.dismiss();

                Intent it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                File file = ImageLoader.getPhotoDir(getContext());

                if (file != null) {
                    // This file name must match the one onActivityResult rebuilds for request code
                    // 128.
                    String fileTempPhotoPath = file + "/image_tmpPhoto.jpg";
                    Uri imageUri = Uri.fromFile(new File(fileTempPhotoPath));
                    it.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                }
                startActivityForResult(it, 128);
            }

            @Override
            public void onPickPhoto() {
                dialog.dismiss();
                openGallery();
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * On API 16+ without READ_EXTERNAL_STORAGE it only asks for the permission with code 101 and
     * does not open the picker. Nothing in this class reacts to code 101, so the user has to tap
     * again after granting.
     */
    private void openGallery() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN &&
                ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissionWithRationale(Manifest.permission.READ_EXTERNAL_STORAGE, "需要存储读取权限才能选择文件", 101);
        } else {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(Intent.createChooser(intent, getString(R.string.label_select_picture)),
                    1);
        }
    }

    /**
     * Returns null for a null URI, for a scheme other than file or content, or when no row or DATA
     * column is found. A content URI is resolved by querying MediaStore's DATA column.
     */
    public String getFilePathFromUri(Context context, Uri uri) {
        String filePath = null;
        if (uri != null) {
            String scheme = uri.getScheme();
            if (scheme == null)
                filePath = uri.getPath();
            else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
                filePath = uri.getPath();
            } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
                Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                        if (columnIndex > -1) {
                            filePath = cursor.getString(columnIndex);
                        }
                    }
                    // Closed once the single row has been read, whether or not a path was found.
                    cursor.close();
                }
            }
        }
        return filePath;
    }


    /**
     * When the system says a rationale is needed, the request waits for the dialog's confirm
     * button and cancel does nothing. The request goes through the activity, so the result is
     * delivered there with requestCode.
     */
    protected void requestPermissionWithRationale(final String permission, String rationaleString, final int requestCode) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permission)) {
            showAlertDialog("需要权限",
                    rationaleString,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{permission}, requestCode);
                        }
                    },
                    "确认", null, "取消");
        } else {
            ActivityCompat.requestPermissions(getActivity(), new String[]{permission}, requestCode);
        }

    }


    /**
     * A null listener leaves the button dismissing the dialog and doing nothing else.
     */
    protected void showAlertDialog(@Nullable String title, @Nullable String message,
                                   @Nullable DialogInterface.OnClickListener onPositiveButtonClickListener,

                                   @NonNull String positiveText,
                                   @Nullable DialogInterface.OnClickListener onNegativeButtonClickListener,
                                   @NonNull String negativeText) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(positiveText, onPositiveButtonClickListener);
        builder.setNegativeButton(negativeText, onNegativeButtonClickListener);
        builder.show();
    }

    /**
     * The avatar comes from the response, but the nickname shown is the local getNickName3()
     * value. A non-"0000" code shows the server message, and a null response is ignored.
     */
    public void loadUserInfo() {

        apiService.getLiveUserInfo(getUserName(),getNickName3())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LiveUserInfo>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull LiveUserInfo cmsInfoData) throws Exception {
                        if (cmsInfoData != null) {
                            if (cmsInfoData.getCode().equals("0000")) {
                                ImageLoader.loadImage(getActivity(), cmsInfoData.getData().getHead(), mUserHeadPic, R.drawable.ic_head_default, -1);
                                mUserNickName.setText(getNickName3());
                            } else {
                                showToast(cmsInfoData.getMessage());
                            }
                        }
                    }
                }, new ErrorConsumer());
    }

    /**
     * Invite row visibility comes from a preference that defaults to true. initWeixin runs here,
     * so wxInstalled and weixinUtil are set before any share click.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        boolean isShowInvite = PreferenceUtils.getBoolean(getContext(), "is_inviting_abaliable", true);
        llInvite.setVisibility(isShowInvite?View.VISIBLE:View.GONE);
        initWeixin();
    }
}
