/*
 * Connects GameDetailActivity to its inflated layout. The constructor looks up each required view
 * by id and casts it into the matching activity field; for clickable views it also installs a
 * debounced listener that forwards the clicked view to the activity. Most clickable views go to
 * onViewClicked(View), and the three tab images go to onTabClick(View). The focus row calls
 * onViewClicked(View) and then the no-argument onViewClicked(). unbind undoes every field
 * assignment and listener, using the private View fields kept for that purpose.
 */
package com.sylevo.cp365.ui.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.sylevo.caibo.R;
import com.sylevo.cp365.customview.CustomControl;
import com.sylevo.widget.mission.RoundProgressBar;

public class GameDetailActivity_ViewBinding<T extends GameDetailActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * There is one private field per clickable view, fourteen in all. Each holds the view its
   * listener was set on, so unbind can clear the listener after the activity's own fields are
   * nulled.
   */
  private View downloadView;

  private View downloadingView;

  private View playbuttonView;

  private View replaybuttonView;

  private View finishIconView;

  private View shareIconView;

  private View gamedetailLikeView;

  private View gamedetailFocusView;

  private View finishIconToolbarView;

  private View editIconToolbarView;

  private View shareIconToolbarView;

  private View mTab1View;

  private View mTab2View;

  private View mTab3View;

  /**
   * Views are found through the required lookups, which throw if an id is absent. The typed
   * variants also throw if the view has another class, so any mismatch between this binding and
   * the layout surfaces here, when the screen is created.
   */
  public GameDetailActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // mToolBar is cast to RelativeLayout, so the activity must treat it as that class and not as a
    // toolbar widget.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbars, "field 'mToolBar'", RelativeLayout.class);
    target.downloadState = Utils.findRequiredViewAsType(source, R.id.download_state, "field 'downloadState'", TextView.class);
    View view;
    // Clickable views are fetched untyped first and then cast, so one View reference gets both the
    // field and the listener.
    view = Utils.findRequiredView(source, R.id.download, "field 'download' and method 'onViewClicked'");
    target.download = Utils.castView(view, R.id.download, "field 'download'", RelativeLayout.class);
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.downloadRl = Utils.findRequiredViewAsType(source, R.id.download_rl, "field 'downloadRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.downloading, "field 'downloading' and method 'onViewClicked'");
    target.downloading = Utils.castView(view, R.id.downloading, "field 'downloading'", RoundProgressBar.class);
    downloadingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mAboveTab is bound without a type, so the activity sees it only as a plain View.
    target.mAboveTab = Utils.findRequiredView(source, R.id.aboveTab, "field 'mAboveTab'");
    target.mSwipLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipLayout'", SwipeRefreshLayout.class);
    target.topVideoView = Utils.findRequiredViewAsType(source, R.id.top_video_view, "field 'topVideoView'", TXCloudVideoView.class);
    target.customcontrol = Utils.findRequiredViewAsType(source, R.id.customcontrol, "field 'customcontrol'", CustomControl.class);
    target.topImage = Utils.findRequiredViewAsType(source, R.id.top_image, "field 'topImage'", ImageView.class);
    // playbutton and replaybutton share onViewClicked, which receives the tapped view and so can
    // tell them apart by id.
    view = Utils.findRequiredView(source, R.id.playbutton, "field 'playbutton' and method 'onViewClicked'");
    target.playbutton = Utils.castView(view, R.id.playbutton, "field 'playbutton'", ImageView.class);
    playbuttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.replaybutton, "field 'replaybutton' and method 'onViewClicked'");
    target.replaybutton = Utils.castView(view, R.id.replaybutton, "field 'replaybutton'", ImageView.class);
    replaybuttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.videotime = Utils.findRequiredViewAsType(source, R.id.videotime, "field 'videotime'", TextView.class);
    target.topRelative = Utils.findRequiredViewAsType(source, R.id.topRelative, "field 'topRelative'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.finish_icon, "field 'finishIcon' and method 'onViewClicked'");
    target.finishIcon = Utils.castView(view, R.id.finish_icon, "field 'finishIcon'", ImageView.class);
    finishIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_icon, "field 'shareIcon' and method 'onViewClicked'");
    target.shareIcon = Utils.castView(view, R.id.share_icon, "field 'shareIcon'", ImageView.class);
    shareIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views from gamedetailIcon through gamedetailLikeCount are display fields only; none of
    // them gets a listener or a private field.
    target.gamedetailIcon = Utils.findRequiredViewAsType(source, R.id.gamedetail_icon, "field 'gamedetailIcon'", ImageView.class);
    target.gamedetailName = Utils.findRequiredViewAsType(source, R.id.gamedetail_name, "field 'gamedetailName'", TextView.class);
    target.gamedetailFactory = Utils.findRequiredViewAsType(source, R.id.gamedetail_factory, "field 'gamedetailFactory'", TextView.class);
    target.gamedetailDowncount = Utils.findRequiredViewAsType(source, R.id.gamedetail_downcount, "field 'gamedetailDowncount'", TextView.class);
    target.gamedetailCountTv = Utils.findRequiredViewAsType(source, R.id.gamedetail_count_tv, "field 'gamedetailCountTv'", TextView.class);
    target.gamedetailCount = Utils.findRequiredViewAsType(source, R.id.gamedetail_count, "field 'gamedetailCount'", RelativeLayout.class);
    target.gamedetailLikeCount = Utils.findRequiredViewAsType(source, R.id.gamedetail_like_count, "field 'gamedetailLikeCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gamedetail_like, "field 'gamedetailLike' and method 'onViewClicked'");
    target.gamedetailLike = Utils.castView(view, R.id.gamedetail_like, "field 'gamedetailLike'", RelativeLayout.class);
    gamedetailLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gamedetailLikeIv = Utils.findRequiredViewAsType(source, R.id.gamedetail_like_iv, "field 'gamedetailLikeIv'", ImageView.class);
    target.gamedetailFocusTv = Utils.findRequiredViewAsType(source, R.id.gamedetail_focus_tv, "field 'gamedetailFocusTv'", TextView.class);
    // The description string names onViewClicked twice because two handlers are bound to this one
    // view.
    view = Utils.findRequiredView(source, R.id.gamedetail_focus, "field 'gamedetailFocus', method 'onViewClicked', and method 'onViewClicked'");
    target.gamedetailFocus = Utils.castView(view, R.id.gamedetail_focus, "field 'gamedetailFocus'", RelativeLayout.class);
    gamedetailFocusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both handlers run on every accepted click: first onViewClicked(p0) with the view, then
        // onViewClicked() with none. Whatever the first changes is already in place when the
        // second runs.
        target.onViewClicked(p0);
        target.onViewClicked();
      }
    });
    // The toolbar icons are views separate from the header's finish and share icons, with their
    // own ids and listeners, and all of them route to onViewClicked.
    view = Utils.findRequiredView(source, R.id.finish_icon_toolbar, "field 'finishIconToolbar' and method 'onViewClicked'");
    target.finishIconToolbar = Utils.castView(view, R.id.finish_icon_toolbar, "field 'finishIconToolbar'", ImageView.class);
    finishIconToolbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_icon_toolbar, "field 'editIconToolbar' and method 'onViewClicked'");
    target.editIconToolbar = Utils.castView(view, R.id.edit_icon_toolbar, "field 'editIconToolbar'", ImageView.class);
    editIconToolbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_icon_toolbar, "field 'shareIconToolbar' and method 'onViewClicked'");
    target.shareIconToolbar = Utils.castView(view, R.id.share_icon_toolbar, "field 'shareIconToolbar'", ImageView.class);
    shareIconToolbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", TextView.class);
    // The three tabs call onTabClick instead of onViewClicked, so tab presses reach a handler
    // separate from the other buttons, which receives the tapped tab view.
    view = Utils.findRequiredView(source, R.id.tab1, "field 'mTab1' and method 'onTabClick'");
    target.mTab1 = Utils.castView(view, R.id.tab1, "field 'mTab1'", ImageView.class);
    mTab1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab2, "field 'mTab2' and method 'onTabClick'");
    target.mTab2 = Utils.castView(view, R.id.tab2, "field 'mTab2'", ImageView.class);
    mTab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab3, "field 'mTab3' and method 'onTabClick'");
    target.mTab3 = Utils.castView(view, R.id.tab3, "field 'mTab3'", ImageView.class);
    mTab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    // mTagLayout is the last lookup and gets no listener, so it has no private field.
    target.mTagLayout = Utils.findRequiredViewAsType(source, R.id.tagLayout, "field 'mTagLayout'", LinearLayout.class);
  }

  /**
   * The target is captured before super.unbind(). Every activity field set in the constructor is
   * then nulled, including those with no listener, so the activity keeps no view from this layout
   * after unbinding.
   */
  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.mViewPager = null;
    target.mAppBarLayout = null;
    target.mToolBar = null;
    target.downloadState = null;
    target.download = null;
    target.downloadRl = null;
    target.downloading = null;
    target.mAboveTab = null;
    target.mSwipLayout = null;
    target.topVideoView = null;
    target.customcontrol = null;
    target.topImage = null;
    target.playbutton = null;
    target.replaybutton = null;
    target.videotime = null;
    target.topRelative = null;
    target.finishIcon = null;
    target.shareIcon = null;
    target.gamedetailIcon = null;
    target.gamedetailName = null;
    target.gamedetailFactory = null;
    target.gamedetailDowncount = null;
    target.gamedetailCountTv = null;
    target.gamedetailCount = null;
    target.gamedetailLikeCount = null;
    target.gamedetailLike = null;
    target.gamedetailLikeIv = null;
    target.gamedetailFocusTv = null;
    target.gamedetailFocus = null;
    target.finishIconToolbar = null;
    target.editIconToolbar = null;
    target.shareIconToolbar = null;
    target.titleToolbar = null;
    target.mTab1 = null;
    target.mTab2 = null;
    target.mTab3 = null;
    target.mTagLayout = null;

    // Each clickable view drops its listener before its reference is cleared, so a click after
    // unbind reaches no handler. The focus row has a single listener, so clearing it removes both
    // of its handlers.
    downloadView.setOnClickListener(null);
    downloadView = null;
    downloadingView.setOnClickListener(null);
    downloadingView = null;
    playbuttonView.setOnClickListener(null);
    playbuttonView = null;
    replaybuttonView.setOnClickListener(null);
    replaybuttonView = null;
    finishIconView.setOnClickListener(null);
    finishIconView = null;
    shareIconView.setOnClickListener(null);
    shareIconView = null;
    gamedetailLikeView.setOnClickListener(null);
    gamedetailLikeView = null;
    gamedetailFocusView.setOnClickListener(null);
    gamedetailFocusView = null;
    finishIconToolbarView.setOnClickListener(null);
    finishIconToolbarView = null;
    editIconToolbarView.setOnClickListener(null);
    editIconToolbarView = null;
    shareIconToolbarView.setOnClickListener(null);
    shareIconToolbarView = null;
    // The tab listeners, which call onTabClick, are removed last, in the same way as the others.
    mTab1View.setOnClickListener(null);
    mTab1View = null;
    mTab2View.setOnClickListener(null);
    mTab2View = null;
    mTab3View.setOnClickListener(null);
    mTab3View = null;
  }
}
