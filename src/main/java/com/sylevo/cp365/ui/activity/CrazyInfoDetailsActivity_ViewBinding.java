/*
 * Connects the article details screen's comment list, toolbar, read count and comment bar to the
 * activity. Clicks on the collect icon, the share icon and the write-comment label go to
 * goCollect, goShare and goWriteComment. Each clickable view is stored both in its activity field
 * and in a private field of this binding, so unbind can remove the listener it set. Unbind undoes
 * both the field assignments and the listeners.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class CrazyInfoDetailsActivity_ViewBinding<T extends CrazyInfoDetailsActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * These are the views that got click listeners here; they are kept only so unbind can detach
     * them.
     */
    private View collectView;
    private View commentView;
    private View shareView;

    public CrazyInfoDetailsActivity_ViewBinding(final T target, View source) {
        super(target, source);
        target.commentRecyclerView = Utils.findRequiredViewAsType(source, R.id.crazy_info_details_recyclerView, "field 'commentRecyclerView'", RecyclerView.class);
        // One lookup serves both a field and a click handler, so the view is found untyped first
        // and then cast, and the message names both uses.
        View view = Utils.findRequiredView(source, R.id.crazy_info_details_collect, "field 'lowCollectIv' and method 'goCollect'");
        target.lowCollectIv = Utils.castView(view, R.id.crazy_info_details_collect, "field 'lowCollectIv'", ImageView.class);
        collectView = view;
        // The debouncing listener filters out rapid repeat clicks, so a quick double tap normally
        // reaches goCollect once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goCollect();
            }
        });
        view = Utils.findRequiredView(source, R.id.crazy_info_details_share, "field 'lowShareIv' and method 'goShare'");
        target.lowShareIv = Utils.castView(view, R.id.crazy_info_details_share, "field 'lowShareIv'", ImageView.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goShare();
            }
        });
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_actionbar, "field 'mToolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.crazy_article_details_write, "field 'writeArticleTv' and method 'goWriteComment'");
        target.writeArticleTv = Utils.castView(view, R.id.crazy_article_details_write, "field 'writeArticleTv'", TextView.class);
        commentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goWriteComment();
            }
        });
        target.articleReadNumTv = Utils.findRequiredViewAsType(source, R.id.crazy_info_details_readNum, "field 'articleReadNumTv'", TextView.class);
        target.commentLayout = Utils.findRequiredViewAsType(source, R.id.comment_layout, "field 'commentLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CrazyInfoDetailsActivity target = (CrazyInfoDetailsActivity) this.target;
        super.unbind();
        target.commentRecyclerView = null;
        target.lowCollectIv = null;
        target.lowShareIv = null;
        target.mToolbar = null;
        target.writeArticleTv = null;
        target.articleReadNumTv = null;
        target.commentLayout = null;
        // Listeners are removed before the references are dropped, so the views no longer call
        // into the activity after unbinding.
        this.collectView.setOnClickListener(null);
        this.collectView = null;
        this.shareView.setOnClickListener(null);
        this.shareView = null;
        this.commentView.setOnClickListener(null);
        this.commentView = null;
    }
}
