/*
 * Lets a user write a post with a title, body text, up to four photos and a chosen circle, then
 * uploads the photos and publishes the post. Photos come from the camera or an image selector
 * through onActivityResult. Each result is appended both to imagePaths, the grid data that always
 * ends with a "tail" marker for the add tile, and to selectedPaths, the list that gets uploaded;
 * the two lists must stay index-aligned so one position removes a photo from both. goToPost
 * validates the form, then uploadImagesAndPost uploads every photo, collects the URLs in
 * uploadedUrls and passes them to publishPost through joinContent. initComponent separately checks
 * whether the user follows any circle.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.clipimg.util.CameraUtil;
import com.sylevo.caibo.R;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.callback.IntPairListener;
import com.sylevo.cp365.caibodata.AttenCircleListData;
import com.sylevo.cp365.caibodata.InfoReleasePost;
import com.sylevo.cp365.caibodata.NurseUploadData;
import com.sylevo.cp365.dialog.ServeChoiceDialog;
import com.sylevo.cp365.event.IndexHolder;
import com.sylevo.cp365.image.ImageLoaderImpl;
import com.sylevo.horse.ObservableScrollView;
import com.windo.common.util.StringUtils;
import com.windo.control.ActionCallback;
import com.windo.widget.ResizeLayout;
import com.yancy.imageselector.ImageSelector;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PublishThemeActivity extends BaseActivity {
    /**
     * Grid data shared by reference with imageAdapter: photo paths followed by the "tail" entry,
     * so a size of 5 means four photos, the limit checked before adding more.
     */
    List<String> imagePaths;
    /**
     * The same photo paths without the tail, in the same order as imagePaths.
     */
    List<String> selectedPaths;
    /**
     * URLs from the current upload run; goToPost clears it before each run.
     */
    List<String> uploadedUrls;

    @BindView(R.id.et_card_content)
    EditText etContent;

    @BindView(R.id.et_card_title)
    EditText etTitle;

    @BindView(R.id.tv_post_card)
    TextView tv_post_card;//提交按钮

    @BindView(R.id.rv_imgs)
    RecyclerView mRecyclerView;//图片容器

    @BindView(R.id.tv_select_chatbar)
    TextView mTvChatBar;//关注的聊吧

    @BindView(R.id.scroll_post)
    ObservableScrollView mScrollView;//最外部scroll

    @BindView(R.id.resizelayout)
    ResizeLayout mResizeLayout;
    PublishThemeImageAdapter imageAdapter;

    /**
     * Filled from the launch intent or from the circle picker's result; goToPost refuses to post
     * while circleName is empty.
     */
    private String circleId = "";
    private String circleName = "";
    private String circlePic = "";//圈子标志
    InputMethodManager inputMethodManager;
    /**
     * Starts true so the circle picker can open before the followed-circle request answers;
     * initComponent sets it false only on a "0000" reply with an empty list.
     */
    private boolean hasFollowedCircle = true;

    /**
     * These extra keys must match the ones read in readIntentExtras.
     */
    public static Intent newIntent(Context context, String circleId, String circleName, String circlePic) {
        Intent i = new Intent(context, PublishThemeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("fromCircleId", circleId);
        bundle.putString("fromCircleName", circleName);
        bundle.putString("fromCirclePic", circlePic);
        i.putExtras(bundle);
        return i;
    }

    /**
     * Builds the body as the typed text, then "</end>" and the URLs joined by "</split>" when
     * there are any; e.g. text "hi" with URLs a and b gives "hi</end>a</split>b", and no URLs
     * gives just "hi".
     */
    private String joinContent(List<String> picUrlList) {
        StringBuilder builder = new StringBuilder();
        builder.append(etContent.getText());
        if (picUrlList.size() != 0) {
            builder.append("</end>");
        }
        for (int i = 0; i < picUrlList.size(); i++) {
            builder.append(picUrlList.get(i));
            if (i < picUrlList.size() - 1)
                builder.append("</split>");
        }
        Log.i("post", builder.toString());
        return builder.toString();
    }

    /**
     * maxCount caps how many images the selector lets the user pick in one go; the picks come back
     * through the last branch of onActivityResult.
     */
    private void openImageSelector(int maxCount) {
        /**
         * 自定义图片加载器
         */
        ImageSelector.open(this, new com.yancy.imageselector.ImageConfig.Builder(new ImageLoaderImpl())
                .steepToolBarColor(getResources().getColor(R.color.black))
                .titleBgColor(getResources().getColor(R.color.black))
                .titleSubmitTextColor(getResources().getColor(R.color.white))
                .titleTextColor(getResources().getColor(R.color.white))
                .mutiSelectMaxSize(maxCount) // 最大图片选择数量
                .build());
    }

    /**
     * The reply is observed on the main thread and tied to the activity lifecycle through
     * bindToLifecycle; only code "0000" counts as success, which posts an IndexHolder(2) event and
     * closes the screen, and any other code shows the server message.
     */
    private void publishPost(String circleId, String title, String picUrl, String userName, String content) {
        apiService.publishInfo("2", circleId, title, picUrl, userName, content).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new Consumer<InfoReleasePost>() {
            @Override
            public void accept(InfoReleasePost resp) {
                // Closes the loading dialog opened in uploadImagesAndPost on any server reply;
                // network errors go to ErrorConsumer instead.
                dismissLoading();
                if (resp != null && "0000".equals(resp.getCode())) {
                    showToast("发帖成功");
                    EventBus.getDefault().post(new IndexHolder(2));
                    finish();
                } else {
                    showToast(resp.getMessage());
                }
            }
        }, new ErrorConsumer(this));
    }

    private void readIntentExtras() {
        // Runs only when the activity is launched with extras, e.g. through newIntent; the circle
        // name also becomes the chat-bar label, or an empty label if it is missing.
        if (getIntent().getExtras() != null) {
            circleId = getIntent().getStringExtra("fromCircleId");
            circleName = getIntent().getStringExtra("fromCircleName");
            circlePic = getIntent().getStringExtra("fromCirclePic");
            mTvChatBar.setText(StringUtils.isEmpty((Object) circleName) ? "" : circleName);
        }

    }

    private void initImageList() {
        imagePaths = new ArrayList<>();
        // The "tail" entry stands for the add-photo tile, which the adapter draws at the last
        // position.
        imagePaths.add("tail");
        selectedPaths = new ArrayList<>();
        uploadedUrls = new ArrayList<>();
        imageAdapter = new PublishThemeImageAdapter(imagePaths, this, new IntPairListener() {
            @Override
            public void onPrimaryChanged(int position) {

                showPhotoChooser();
            }

            @Override
            public void onSecondaryChanged(int position) {
                // position is the grid index captured at bind time; it is also valid in
                // selectedPaths because both lists hold the photos in the same order and the tail
                // sits after them.
                imagePaths.remove(position);
                selectedPaths.remove(position);
                // Removing and re-adding "tail" keeps it last; the same step follows every change
                // to the list.
                imagePaths.remove("tail");
                imagePaths.add("tail");
                imageAdapter.notifyDataSetChanged();
            }
        });
        // Four columns, matching the adapter's cap of four cells.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mRecyclerView.setAdapter(imageAdapter);
    }


    private void showPhotoChooser() {
        ServeChoiceDialog dialog = new ServeChoiceDialog(this, new ActionCallback() {
            @Override
            public boolean onAction(int actionId, Object... objects) {
                // Action 100 opens the camera and 101 the image selector, with the same limits as
                // goToCamera and goToAlbumn.
                if (actionId == 100) {
                    if (imagePaths.size() == 5) {
                        showToast("最多添加四张图片");
                    } else {
                        inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        Intent intent = CameraUtil.getCameraIntent();
                        startActivityForResult(intent, 100);
                    }
                } else if (actionId == 101) {
                    // The tail counts in the size, so free slots are 5 minus the size; e.g. two
                    // photos give size 3 and allow 2 more.
                    int maxNum = 5 - imagePaths.size();
                    openImageSelector((maxNum == 5) ? 4 : maxNum);
                }
                return true;
            }
        });
        dialog.show();
        // The width is set after show(), so the dialog spans the full display width.
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = display.getWidth(); //设置宽度
        dialog.getWindow().setAttributes(lp);
    }


    /**
     * publishPost is called from onComplete, so the post is sent only after every upload has
     * succeeded; an upload error only closes the loading dialog and nothing is posted.
     */
    private void uploadImagesAndPost() {
        showLoading("请稍后");
        // flatMap may run uploads at the same time and does not keep source order, so uploadedUrls
        // can be in a different order from selectedPaths; with no photos the stream completes at
        // once and the post goes out without images.
        Observable.fromIterable(selectedPaths).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).flatMap(new Function<String, Observable<NurseUploadData>>() {
            @Override
            public Observable<NurseUploadData> apply(@NonNull final String s) {
                return apiService.uploadImage(s, "疯狂体育_发帖", "010", "3");
            }
        }).subscribe(new Observer<NurseUploadData>() {
            @Override
            public void onComplete() {//拼接图片链接
                // The first uploaded URL also fills the post's picture field, which is empty when
                // no photo was uploaded.
                publishPost(circleId, etTitle.getText().toString(), uploadedUrls.size() > 0 ? uploadedUrls.get(0) : "", getUserName2(), joinContent(uploadedUrls));
            }

            @Override
            public void onError(Throwable throwable) {
                //关闭dialog
                dismissLoading();
            }

            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(@NonNull NurseUploadData urlModel) {
                // Each URL is appended as its upload reports back.
                uploadedUrls.add(urlModel.getUrl());
            }
        });
    }


    /**
     * Fetches the circles the user follows only to decide whether the circle picker may open; a
     * reply whose code is not "0000" shows its message and leaves hasFollowedCircle unchanged.
     */
    public void initComponent() {
        apiService.getAttenCircleList(getUserName2()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AttenCircleListData>() {
                    @Override
                    public void accept(@NonNull AttenCircleListData resp) throws Exception {
                        if (resp != null) {
                            if (resp.getCode().equals("0000")) {
                                if (resp.getData().size() > 0) {
                                    hasFollowedCircle = true;
                                } else {
                                    hasFollowedCircle = false;
                                }
                            } else {
                                showToast(resp.getMessage());
                            }
                        }
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void accept(Throwable throwable) {
                        super.accept(throwable);
                    }
                });

    }

    @OnClick(R.id.img_open_albumn)
    void goToAlbumn(View view) {
        // A size of 5 means four photos plus the tail, the maximum.
        if (imagePaths.size() == 5) {
            showToast("最多添加四张图片");
        } else {
            // Free slots are 5 minus the list size, tail included; a result of 5 is clamped to 4.
            int maxNum = 5 - imagePaths.size();
            openImageSelector((maxNum == 5) ? 4 : maxNum);
        }
    }

    @OnClick(R.id.img_take_photos)
    void goToCamera(View view) {
        if (imagePaths.size() == 5) {
            showToast("最多添加四张图片");
        } else {
            // Hides the keyboard before the camera starts; onActivityResult reads the photo path
            // back from CameraUtil under request code 100.
            inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            Intent intent = CameraUtil.getCameraIntent();
            startActivityForResult(intent, 100);
        }
    }

    @OnClick(R.id.tv_select_chatbar)
    void goToChatBar(View view) {
        // The picker receives the current circle and reports its choice back under request code
        // 101.
        if (hasFollowedCircle) {
            Intent intent = new Intent(this, SelectCircleActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("circleId", circleId);
            bundle.putString("circleName", circleName);
            bundle.putString("circlePic", circlePic);
            intent.putExtras(bundle);
            startActivityForResult(intent, 101);
        } else {
            showToast("您还没关注的圈子");
        }
    }

    @OnClick(R.id.tv_post_card)
    void goToPost(View view) {
        // Checks run in order and stop at the first failure: title not blank, title at most 30
        // characters counted untrimmed, content 15 to 1000 characters, and a circle chosen.
        if (etTitle.getText().toString().trim().length() < 1) {
            showToast("请添加标题");
        } else if (etTitle.getText().toString().length() > 30) {
            showToast("标题不得超过30字");
        } else if (etContent.getText().toString().length() < 15) {
            showToast("内容不得少于15字");
        } else if (etContent.getText().toString().length() > 1000) {
            showToast("内容不得超过1000字");
        } else if (TextUtils.isEmpty(circleName)) {
            showToast("请选择圈子");
        } else {
            // Cleared so a retry after a failed run does not carry over URLs from the earlier run.
            uploadedUrls.clear();
            uploadImagesAndPost();
        }
    }


    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {//从相机
                String path = CameraUtil.getPhotoPath();
                // Adds the photo only if the camera actually wrote the file.
                if (new File(path).exists()) {
                    imagePaths.add(path);
                    selectedPaths.add(path);
                    imagePaths.remove("tail");
                    imagePaths.add("tail");
                    imageAdapter.notifyDataSetChanged();
                }
            } else if (requestCode == 101) {//选择圈子
                circleName = data.getStringExtra("circleName");
                circleId = data.getStringExtra("circleId");
                circlePic = data.getStringExtra("circlePic");
                mTvChatBar.setText(data.getStringExtra("circleName"));
            } else {//相册
                ArrayList<String> images = data.getStringArrayListExtra("select_result");
                for (String s : images) {
                    Log.i("ImagePathList", s);
                    imagePaths.add(s);
                    selectedPaths.add(s);
                }
                imagePaths.remove("tail");
                imagePaths.add("tail");
                imageAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_theme);
        readIntentExtras();
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Both watchers apply one rule: the post button takes the highlight colour only while
        // title and content both hold non-blank text, otherwise the grey colour; this is visual
        // only, and goToPost does its own checks.
        etTitle.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().trim().length() > 0 && etContent.getText().toString().trim().length() > 0) {
                    tv_post_card.setTextColor(getResources().getColor(R.color.color_a82ffc));
                } else {
                    tv_post_card.setTextColor(getResources().getColor(R.color.text_666666));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });

        etContent.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (s.toString().trim().length() > 0 && etTitle.getText().toString().trim().length() > 0) {
                    tv_post_card.setTextColor(getResources().getColor(R.color.color_a82ffc));
                } else {
                    tv_post_card.setTextColor(getResources().getColor(R.color.text_666666));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etTitle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Adds two leading spaces to the hint while the title has focus.
                etTitle.setHint(hasFocus ? "  加个标题(必填 不超过30字)" : "加个标题(必填 不超过30字)");
            }
        });
        initComponent();
        // Sets up the lists and the adapter that the photo handlers and goToPost use.
        initImageList();
    }

    /**
     * Reads the activity's list directly, so the grid shows changes to that list once
     * notifyDataSetChanged is called.
     */
    static class PublishThemeImageAdapter extends RecyclerView.Adapter {
        private List<String> paths;
        private Context context;
        private IntPairListener listener;

        public PublishThemeImageAdapter(List<String> paths, Context context, IntPairListener listener) {
            this.paths = paths;
            this.context = context;
            this.listener = listener;
        }

        public PublishThemeImageViewHolder createItemView(ViewGroup parent, int viewTypeItem) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_images_layout, parent, false);
            PublishThemeImageViewHolder holder = new PublishThemeImageViewHolder(itemView);
            return holder;
        }

        public void bindItem(final PublishThemeImageViewHolder holder, final int position) {
            // The last entry is the tail: it shows the add-picture image, hides the close button
            // and opens the chooser when tapped.
            if (position == paths.size() - 1) {
                holder.closeView.setVisibility(View.INVISIBLE);
                holder.imageView.setImageResource(R.drawable.add_picture);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        listener.onPrimaryChanged(position);
                    }
                });
            } else {
                holder.closeView.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(new File(paths.get(position)))
                        .into(holder.imageView);

                // The listener keeps the bind-time position; after a removal notifyDataSetChanged
                // rebinds every cell, so the positions are current again.
                holder.closeView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        listener.onSecondaryChanged(position);

                    }
                });

                // Clears a click listener left over from when this recycled holder showed the
                // tail.
                holder.itemView.setOnClickListener(null);
            }
        }

        @Override
        public int getItemCount() {
            // Caps the grid at four cells; with four photos the list holds five entries, so the
            // tail at index 4 is not shown and no add tile appears.
            return paths.size() <= 4 ? paths.size() : 4;
        }

        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((PublishThemeImageViewHolder) holder, position);
        }


        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemView(parent, viewType);
        }

        static class PublishThemeImageViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;
            ImageView closeView;

            public PublishThemeImageViewHolder(View itemView) {
                super(itemView);
                imageView = (ImageView) itemView.findViewById(R.id.img_imgs);
                closeView = (ImageView) itemView.findViewById(R.id.img_close);
            }
        }
    }

}
