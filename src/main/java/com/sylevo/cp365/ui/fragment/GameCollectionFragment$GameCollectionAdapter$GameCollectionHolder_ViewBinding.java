/*
 * Looks up the four child views of a game collection grid cell by id and stores them in the
 * holder's fields, ready for onBindViewHolder to fill. unbind nulls those fields and then the
 * target, so the holder no longer refers to the cell's views.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class GameCollectionFragment$GameCollectionAdapter$GameCollectionHolder_ViewBinding<T extends GameCollectionFragment.GameCollectionAdapter.GameCollectionHolder> implements Unbinder {
  protected T target;

  public GameCollectionFragment$GameCollectionAdapter$GameCollectionHolder_ViewBinding(T target, View view) {
    this.target = target;
    target.img_game = Utils.findRequiredViewAsType(view, R.id.collectiongame_img, "field 'img_game'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(view, R.id.collectiongame_tv_name, "field 'tv_name'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(view, R.id.collectiongame_tv_score, "field 'tv_score'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(view, R.id.collectiongame_rating, "field 'mRatingBar'", RatingBar.class);
  }

  @Override
  public void unbind() {
    T holder = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if(holder == null)
      throw new IllegalStateException("Bindings already cleared.");
    holder.img_game = null;
    holder.tv_name = null;
    holder.tv_score = null;
    holder.mRatingBar = null;
    this.target = null;
  }
}
