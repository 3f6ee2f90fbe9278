/*
 * Wires WorldCupMineFragment's views: it looks up required views by id, assigns the three view
 * fields, and routes seven clickable views to onViewClicked through debouncing listeners. It keeps
 * those views so that unbind can detach the listeners and clear the fields.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class WorldCupMineFragment_ViewBinding<T extends WorldCupMineFragment> extends BaseFragment_ViewBinding<T> {
  private View headPicView;

  private View inviteView;

  private View wechatView;

  private View friendView;

  private View messageView;

  private View serviceView;

  private View settingView;

  /**
   * findRequiredView throws if an id is missing from the layout, and its description string names
   * the affected field or method. user_head_pic serves as both a field and a click target, so it
   * is looked up once and cast.
   */
  public WorldCupMineFragment_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    view = Utils.findRequiredView(source, R.id.user_head_pic, "field 'mUserHeadPic' and method 'onViewClicked'");
    target.mUserHeadPic = Utils.castView(view, R.id.user_head_pic, "field 'mUserHeadPic'", ImageView.class);
    headPicView = view;
    // DebouncingOnClickListener drops a second tap that lands before the first has been processed,
    // so one tap does not start two actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mUserNickName = Utils.findRequiredViewAsType(source, R.id.user_nick_name, "field 'mUserNickName'", TextView.class);
    target.llInvite = Utils.findRequiredViewAsType(source, R.id.llInvite, "field 'llInvite'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_invite, "method 'onViewClicked'");
    inviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat, "method 'onViewClicked'");
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_friend, "method 'onViewClicked'");
    friendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cd_message, "method 'onViewClicked'");
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_service, "method 'onViewClicked'");
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_person_setting, "method 'onViewClicked'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * target is read into a local before super.unbind() so its fields can still be cleared
   * afterwards.
   */
  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.mUserHeadPic = null;
    target.mUserNickName = null;
    target.llInvite = null;

    // Removing each listener drops the anonymous class's reference to the fragment, and nulling
    // the view fields lets the views be collected.
    headPicView.setOnClickListener(null);
    headPicView = null;
    inviteView.setOnClickListener(null);
    inviteView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    friendView.setOnClickListener(null);
    friendView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    settingView.setOnClickListener(null);
    settingView = null;
  }
}
