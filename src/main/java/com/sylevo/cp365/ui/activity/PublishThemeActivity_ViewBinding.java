/*
 * Connects PublishThemeActivity's bound fields to views in the inflated layout and routes clicks
 * on four views to the goToPost, goToChatBar, goToCamera and goToAlbumn handlers. The constructor
 * looks up the views and attaches the listeners after the parent binding has run. unbind clears
 * the activity's fields and detaches each listener, which is why the clickable views are also kept
 * in fields here.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;
import com.sylevo.horse.ObservableScrollView;
import com.windo.widget.ResizeLayout;

public class PublishThemeActivity_ViewBinding<T extends PublishThemeActivity> extends BaseActivity_ViewBinding<T> {
    private View viewPostCard;
    private View viewSelectChatBar;
    private View viewTakePhotos;
    private View viewOpenAlbumn;

    /**
     * Each required lookup throws if the layout lacks that id, and its message names the field or
     * method that needed the view.
     */
    public PublishThemeActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.mResizeLayout = Utils.findRequiredViewAsType(source, R.id.resizelayout, "field 'mResizeLayout'", ResizeLayout.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_post, "field 'mScrollView'", ObservableScrollView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_card_content, "field 'etContent'", EditText.class);
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_card_title, "field 'etTitle'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.tv_post_card, "field 'tv_post_card' and method 'goToPost'");
        target.tv_post_card = Utils.castView(view, R.id.tv_post_card, "field 'tv_post_card'", TextView.class);
        viewPostCard = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // on the post button starts only one submit.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clicked) {
                target.goToPost(clicked);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_imgs, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_select_chatbar, "field 'mTvChatBar' and method 'goToChatBar'");
        target.mTvChatBar = Utils.castView(view, R.id.tv_select_chatbar, "field 'mTvChatBar'", TextView.class);
        viewSelectChatBar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clicked) {
                target.goToChatBar(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_take_photos, "method 'goToCamera'");
        viewTakePhotos = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clicked) {
                target.goToCamera(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_open_albumn, "method 'goToAlbumn'");
        viewOpenAlbumn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clicked) {
                target.goToAlbumn(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // The activity's fields are cleared through a local copy of target taken before the parent
        // unbind runs.
        T target = this.target;
        super.unbind();

        target.mResizeLayout = null;
        target.mScrollView = null;
        target.etContent = null;
        target.etTitle = null;
        target.tv_post_card = null;
        target.mRecyclerView = null;
        target.mTvChatBar = null;

        // Removing the listeners means the views no longer hold a reference back to the activity
        // through them.
        viewPostCard.setOnClickListener(null);
        viewPostCard = null;
        viewSelectChatBar.setOnClickListener(null);
        viewSelectChatBar = null;
        viewTakePhotos.setOnClickListener(null);
        viewTakePhotos = null;
        viewOpenAlbumn.setOnClickListener(null);
        viewOpenAlbumn = null;
    }
}
