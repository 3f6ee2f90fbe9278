/*
 * Binds MatchDetailsRecommendFragment's list, refresh layout and empty layout by id: the
 * constructor looks each one up in the given root as a required view cast to its type, and unbind
 * runs the base unbind and then sets all three fields to null.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.sylevo.caibo.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class MatchDetailsRecommendFragment_ViewBinding<T extends MatchDetailsRecommendFragment> extends BaseFragment_ViewBinding<T> {
  public MatchDetailsRecommendFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_recommend_scheme, "field 'mListView'", ListView.class);
    target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrFrameLayout, "field 'mPtrFrameLayout'", PtrFrameLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptylayout, "field 'emptyLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.mListView = null;
    target.mPtrFrameLayout = null;
    target.emptyLayout = null;
  }
}
