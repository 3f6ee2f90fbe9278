/*
 * Attaches a GameProfitItemFragment's ranking views to its fields by looking up each id in the
 * inflated view: three podium entries (picture, name, number and a container each), the current
 * user's row, the pull-to-refresh frame, the content layout and the list. The constructor runs
 * after the base binding's constructor, so the base fields are set first. unbind works in the
 * opposite order: it lets the base binding release its state, then nulls each field set here, so
 * the fragment keeps none of these views once its view is gone.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.sylevo.caibo.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class GameProfitItemFragment_ViewBinding<T extends GameProfitItemFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * Each findRequiredViewAsType call throws if the id is absent from source or the view is not of
   * the given class, so a layout change that drops or retypes one of these views fails here rather
   * than later. The quoted text names the field in that error.
   */
  public GameProfitItemFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.headPicFirst = Utils.findRequiredViewAsType(source, R.id.head_pic_first, "field 'headPicFirst'", ImageView.class);
    target.nameFirst = Utils.findRequiredViewAsType(source, R.id.name_first, "field 'nameFirst'", TextView.class);
    target.numberFirst = Utils.findRequiredViewAsType(source, R.id.number_first, "field 'numberFirst'", TextView.class);
    target.headPicSecond = Utils.findRequiredViewAsType(source, R.id.head_pic_second, "field 'headPicSecond'", ImageView.class);
    target.nameSecond = Utils.findRequiredViewAsType(source, R.id.name_second, "field 'nameSecond'", TextView.class);
    target.numberSecond = Utils.findRequiredViewAsType(source, R.id.number_second, "field 'numberSecond'", TextView.class);
    target.headPicThird = Utils.findRequiredViewAsType(source, R.id.head_pic_third, "field 'headPicThird'", ImageView.class);
    target.nameThird = Utils.findRequiredViewAsType(source, R.id.name_third, "field 'nameThird'", TextView.class);
    target.numberThird = Utils.findRequiredViewAsType(source, R.id.number_third, "field 'numberThird'", TextView.class);
    // The three podium containers are bound separately from their contents, so the fragment can
    // handle each whole entry, for example by hiding it, as well as its individual views.
    target.rl_second = Utils.findRequiredViewAsType(source, R.id.rl_second, "field 'rl_second'", RelativeLayout.class);
    target.rl_first = Utils.findRequiredViewAsType(source, R.id.rl_first, "field 'rl_first'", RelativeLayout.class);
    target.rl_third = Utils.findRequiredViewAsType(source, R.id.rl_third, "field 'rl_third'", RelativeLayout.class);
    target.cv_mine = Utils.findRequiredViewAsType(source, R.id.cv_mine, "field 'cv_mine'", RelativeLayout.class);
    target.position = Utils.findRequiredViewAsType(source, R.id.position, "field 'position'", TextView.class);
    target.headPic = Utils.findRequiredViewAsType(source, R.id.head_pic, "field 'headPic'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.ptrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrFrameLayout, "field 'ptrFrameLayout'", PtrFrameLayout.class);
    target.ranking_content = Utils.findRequiredViewAsType(source, R.id.ranking_content, "field 'ranking_content'", LinearLayout.class);
    // The field name differs from its layout id, which is ranking_list; keep both in step when
    // renaming either.
    target.rankingRecycleView = Utils.findRequiredViewAsType(source, R.id.ranking_list, "field 'rankingRecycleView'", RecyclerView.class);
  }

  @Override public void unbind() {
    // Copies target into a local before super.unbind(), so the clearing below still has the
    // fragment even if the base unbind drops its own reference.
    GameProfitItemFragment target = this.target;
    super.unbind();

    target.headPicFirst = null;
    target.nameFirst = null;
    target.numberFirst = null;
    target.headPicSecond = null;
    target.nameSecond = null;
    target.numberSecond = null;
    target.headPicThird = null;
    target.nameThird = null;
    target.numberThird = null;
    target.rl_second = null;
    target.rl_first = null;
    target.rl_third = null;
    target.cv_mine = null;
    target.position = null;
    target.headPic = null;
    target.name = null;
    target.number = null;
    target.ptrFrameLayout = null;
    target.ranking_content = null;
    target.rankingRecycleView = null;
  }
}
