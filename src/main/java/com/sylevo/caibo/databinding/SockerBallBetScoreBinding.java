/*
 * Binds a horizontally scrolling layout of four like bet panels, named one to four, to typed
 * fields. Code can then reach each panel's row, background, counts, name, odds, LiveHorseView and
 * fengpan image directly. The constructor asks the data binding library for all 33 slots in one
 * tree walk and casts each into place; the root HorizontalScrollView is kept private. With no
 * layout variables, the dirty flag is the only state. invalidateAll sets it and executeBindings
 * clears it without any view being written.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.suixinbo.customviews.LiveHorseView;

public class SockerBallBetScoreBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots come in four runs of eight, one per panel, starting at 1, 9, 17 and 25. Within a run
    // the offsets are row 0, background 1, own count 2, name 3, odds 4, count 5, LiveHorseView 6
    // and fengpan 7.
    sViewsWithIds.put(R.id.sockerballbetresult_rl_one, 1);
    sViewsWithIds.put(R.id.onebg, 2);
    sViewsWithIds.put(R.id.sockerballbetresult_one_mycount, 3);
    // The first panel's name view has the id sockerballbetresult_one, without the name suffix the
    // other three use, yet it sits at offset 3 like them.
    sViewsWithIds.put(R.id.sockerballbetresult_one, 4);
    sViewsWithIds.put(R.id.sockerballbetresult_oneodd, 5);
    sViewsWithIds.put(R.id.sockerballbetresult_onecount, 6);
    sViewsWithIds.put(R.id.livehorseview_one, 7);
    sViewsWithIds.put(R.id.one_fengpan, 8);
    sViewsWithIds.put(R.id.sockerballbetresult_rl_two, 9);
    sViewsWithIds.put(R.id.twobg, 10);
    sViewsWithIds.put(R.id.sockerballbetresult_two_mycount, 11);
    sViewsWithIds.put(R.id.sockerballbetresult_twoname, 12);
    sViewsWithIds.put(R.id.sockerballbetresult_twoodd, 13);
    sViewsWithIds.put(R.id.sockerballbetresult_twocount, 14);
    sViewsWithIds.put(R.id.livehorseview_two, 15);
    sViewsWithIds.put(R.id.two_fengpan, 16);
    sViewsWithIds.put(R.id.sockerballbetresult_rl_three, 17);
    sViewsWithIds.put(R.id.threebg, 18);
    sViewsWithIds.put(R.id.sockerballbetresult_three_mycount, 19);
    sViewsWithIds.put(R.id.sockerballbetresult_threename, 20);
    sViewsWithIds.put(R.id.sockerballbetresult_threeodd, 21);
    sViewsWithIds.put(R.id.sockerballbetresult_threecount, 22);
    sViewsWithIds.put(R.id.livehorseview_three, 23);
    sViewsWithIds.put(R.id.three_fengpan, 24);
    sViewsWithIds.put(R.id.sockerballbetresult_rl_four, 25);
    sViewsWithIds.put(R.id.fourbg, 26);
    sViewsWithIds.put(R.id.sockerballbetresult_four_mycount, 27);
    sViewsWithIds.put(R.id.sockerballbetresult_fourname, 28);
    sViewsWithIds.put(R.id.sockerballbetresult_fourodd, 29);
    sViewsWithIds.put(R.id.sockerballbetresult_fourcount, 30);
    sViewsWithIds.put(R.id.livehorseview_four, 31);
    sViewsWithIds.put(R.id.four_fengpan, 32);
  }

  @NonNull public final ImageView fourFengpan;
  @NonNull public final ImageView fourBg;
  @NonNull public final LiveHorseView liveHorseFour;
  @NonNull public final LiveHorseView liveHorseOne;
  @NonNull public final LiveHorseView liveHorseThree;
  @NonNull public final LiveHorseView liveHorseTwo;
  /**
   * Private, so callers reach the scroll root only through the base class, as getRoot.
   */
  @NonNull private final HorizontalScrollView scrollRoot;
  @NonNull public final ImageView oneFengpan;
  @NonNull public final ImageView oneBg;
  @NonNull public final TextView fourMyCount;
  @NonNull public final TextView fourCount;
  @NonNull public final TextView fourName;
  @NonNull public final TextView fourOdd;
  @NonNull public final TextView oneName;
  @NonNull public final TextView oneMyCount;
  @NonNull public final TextView oneCount;
  @NonNull public final TextView oneOdd;
  @NonNull public final RelativeLayout rlFour;
  @NonNull public final RelativeLayout rlOne;
  @NonNull public final RelativeLayout rlThree;
  @NonNull public final RelativeLayout rlTwo;
  @NonNull public final TextView threeMyCount;
  @NonNull public final TextView threeCount;
  @NonNull public final TextView threeName;
  @NonNull public final TextView threeOdd;
  @NonNull public final TextView twoMyCount;
  @NonNull public final TextView twoCount;
  @NonNull public final TextView twoName;
  @NonNull public final TextView twoOdd;
  @NonNull public final ImageView threeFengpan;
  @NonNull public final ImageView threeBg;
  @NonNull public final ImageView twoFengpan;
  @NonNull public final ImageView twoBg;
  private long mDirtyFlags = -1L;

  public SockerBallBetScoreBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // 33 slots: the root at 0 plus four panels of eight, 1 + 4 × 8 = 33.
    final Object[] bindings = mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds);
    this.fourFengpan = (ImageView) bindings[32];
    this.fourBg = (ImageView) bindings[26];
    this.liveHorseFour = (LiveHorseView) bindings[31];
    this.liveHorseOne = (LiveHorseView) bindings[7];
    // Each index follows the run pattern. For example, the third panel's LiveHorseView is its run
    // start 17 plus offset 6, giving 23.
    this.liveHorseThree = (LiveHorseView) bindings[23];
    this.liveHorseTwo = (LiveHorseView) bindings[15];
    this.scrollRoot = (HorizontalScrollView) bindings[0];
    // Cleared after mapBindings, which needed this layout tag to pick the root for slot 0.
    this.scrollRoot.setTag(null);
    this.oneFengpan = (ImageView) bindings[8];
    this.oneBg = (ImageView) bindings[2];
    this.fourMyCount = (TextView) bindings[27];
    this.fourCount = (TextView) bindings[30];
    this.fourName = (TextView) bindings[28];
    this.fourOdd = (TextView) bindings[29];
    this.oneName = (TextView) bindings[4];
    this.oneMyCount = (TextView) bindings[3];
    this.oneCount = (TextView) bindings[6];
    this.oneOdd = (TextView) bindings[5];
    this.rlFour = (RelativeLayout) bindings[25];
    this.rlOne = (RelativeLayout) bindings[1];
    this.rlThree = (RelativeLayout) bindings[17];
    this.rlTwo = (RelativeLayout) bindings[9];
    this.threeMyCount = (TextView) bindings[19];
    this.threeCount = (TextView) bindings[22];
    this.threeName = (TextView) bindings[20];
    this.threeOdd = (TextView) bindings[21];
    this.twoMyCount = (TextView) bindings[11];
    this.twoCount = (TextView) bindings[14];
    this.twoName = (TextView) bindings[12];
    this.twoOdd = (TextView) bindings[13];
    this.threeFengpan = (ImageView) bindings[24];
    this.threeBg = (ImageView) bindings[18];
    this.twoFengpan = (ImageView) bindings[16];
    this.twoBg = (ImageView) bindings[10];
    setRootTag(root);
    // Called last, once every field holds its view, so the rebind it requests runs against a
    // complete object.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Checked under the same monitor that invalidateAll and executeBindings write the flags under,
    // so an update made on another thread is visible here.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override protected void executeBindings() {
    // The snapshot and the reset happen in one locked step, so an invalidateAll arriving during a
    // pass sets the flag again rather than being wiped. Nothing further is done, as the layout has
    // no expressions.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // batch finished
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @NonNull
  public static SockerBallBetScoreBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The tag text must match exactly. A root inflated from another layout, such as one tagged for
    // fragment_sockerballmatch, throws instead of being cast into the wrong fields.
    if (!"layout/fragment_sockerballbetscore_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new SockerBallBetScoreBinding(bindingComponent, view);
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
