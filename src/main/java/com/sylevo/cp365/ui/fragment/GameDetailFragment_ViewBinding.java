/*
 * Binds `GameDetailFragment`'s `@BindView` fields and `@OnClick` handler to views in the inflated
 * layout. The constructor looks up each required id, casts it to the declared type and stores it
 * on the fragment. For the four clickable ids, it also keeps the view and installs a debouncing
 * listener that calls `onViewClicked`. `unbind()` sets every fragment field back to null and
 * removes those listeners. The fragment relies on that when it checks `webIntro` for null and
 * releases the WebView before unbinding.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class GameDetailFragment_ViewBinding<T extends GameDetailFragment> extends BaseFragment_ViewBinding<T> {
    /**
     * The views that carry click listeners are held here only so `unbind()` can detach them. Two
     * of them have no field on the fragment.
     */
    private View viewCommentCount;
    private View viewCommentMore;
    private View viewInvitationCount;
    private View viewCircleMore;

    /**
     * A missing id or a view of the wrong type makes the ButterKnife `Utils` lookup throw. The
     * quoted description in each call names the field or method in that error.
     */
    public GameDetailFragment_ViewBinding(final T target, View source) {
        super(target, source);
        target.intro = Utils.findRequiredViewAsType(source, R.id.intro, "field 'intro'", TextView.class);
        target.imageRecyclerview = Utils.findRequiredViewAsType(source, R.id.image_recyclerview, "field 'imageRecyclerview'", RecyclerView.class);
        target.updateContent = Utils.findRequiredViewAsType(source, R.id.update_content, "field 'updateContent'", TextView.class);
        target.detailInfo = Utils.findRequiredViewAsType(source, R.id.detail_info, "field 'detailInfo'", TextView.class);
        // `comment_count` is both a field and a click source. It is looked up once, cast into
        // `commentCount`, and kept for its listener.
        View view = Utils.findRequiredView(source, R.id.comment_count, "field 'commentCount' and method 'onViewClicked'");
        target.commentCount = Utils.castView(view, R.id.comment_count, "field 'commentCount'", TextView.class);
        this.viewCommentCount = view;
        // The debouncing listener drops a click that comes too soon after the previous one. It
        // passes the view on, so the fragment can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.commentRecyclerview = Utils.findRequiredViewAsType(source, R.id.comment_recyclerview, "field 'commentRecyclerview'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.invitation_count, "field 'invitationCount' and method 'onViewClicked'");
        target.invitationCount = Utils.castView(view, R.id.invitation_count, "field 'invitationCount'", TextView.class);
        this.viewInvitationCount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.invitationRecyclerview = Utils.findRequiredViewAsType(source, R.id.invitation_recyclerview, "field 'invitationRecyclerview'", RecyclerView.class);
        // The intro WebView bound here is the one the fragment configures and releases. `unbind()`
        // later nulls this field.
        target.webIntro = Utils.findRequiredViewAsType(source, R.id.web_intro, "field 'webIntro'", WebView.class);
        target.webUpdate = Utils.findRequiredViewAsType(source, R.id.web_update, "field 'webUpdate'", WebView.class);
        target.webDetailIntro = Utils.findRequiredViewAsType(source, R.id.web_detail_intro, "field 'webDetailIntro'", WebView.class);
        target.mCircleRl = Utils.findRequiredViewAsType(source, R.id.circle_rl, "field 'mCircleRl'", RelativeLayout.class);
        target.mCommentRl = Utils.findRequiredViewAsType(source, R.id.comment_rl, "field 'mCommentRl'", RelativeLayout.class);
        // `comment_more` and `circle_more` are bound only for clicks. The fragment has no fields
        // for them.
        view = Utils.findRequiredView(source, R.id.comment_more, "method 'onViewClicked'");
        this.viewCommentMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.circle_more, "method 'onViewClicked'");
        this.viewCircleMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is captured before `super.unbind()` runs and is used afterwards to clear this
        // class's fields.
        GameDetailFragment t = (GameDetailFragment) this.target;
        super.unbind();
        t.intro = null;
        t.imageRecyclerview = null;
        t.updateContent = null;
        t.detailInfo = null;
        t.commentCount = null;
        t.commentRecyclerview = null;
        t.invitationCount = null;
        t.invitationRecyclerview = null;
        t.webIntro = null;
        t.webUpdate = null;
        t.webDetailIntro = null;
        t.mCircleRl = null;
        t.mCommentRl = null;
        // Each listener is an anonymous class that captures the fragment. Clearing them stops the
        // views from keeping it reachable.
        this.viewCommentCount.setOnClickListener(null);
        this.viewCommentCount = null;
        this.viewInvitationCount.setOnClickListener(null);
        this.viewInvitationCount = null;
        this.viewCommentMore.setOnClickListener(null);
        this.viewCommentMore = null;
        this.viewCircleMore.setOnClickListener(null);
        this.viewCircleMore = null;
    }
}
