/*
 * Binds a two-panel bet layout, a single side and a double side, to typed fields. Each panel has a
 * row, background, own count, name, odds, total count, LiveHorseView and fengpan image. After one
 * mapBindings walk over 17 slots, the constructor fills the primary fields. It then points a
 * second set of names at the same view objects, so both sets always refer to identical views. The
 * root LinearLayout stays private, and with no layout variables the binding cycle only sets and
 * clears a dirty flag.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.suixinbo.customviews.LiveHorseView;

public class SockerBallBetSingleDoubleBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Two runs of eight slots, single from 1 and double from 9, each in the order row, background,
    // own count, name, odds, count, LiveHorseView, fengpan. For example, the double odds view is 9
    // + 4 = 13.
    sViewsWithIds.put(R.id.sockerballbetnext_rl_single, 1);
    sViewsWithIds.put(R.id.singlebg, 2);
    sViewsWithIds.put(R.id.sockerballbetresult_single_mycount, 3);
    sViewsWithIds.put(R.id.sockerballbetresult_singlename, 4);
    sViewsWithIds.put(R.id.sockerballbetresult_singleodd, 5);
    sViewsWithIds.put(R.id.sockerballbetresult_singlecount, 6);
    sViewsWithIds.put(R.id.livehorseview_single, 7);
    sViewsWithIds.put(R.id.single_fengpan, 8);
    sViewsWithIds.put(R.id.sockerballbetnext_rl_double, 9);
    sViewsWithIds.put(R.id.doublebg, 10);
    sViewsWithIds.put(R.id.sockerballbetresult_double_mycount, 11);
    sViewsWithIds.put(R.id.sockerballbetresult_doublename, 12);
    sViewsWithIds.put(R.id.sockerballbetresult_doubleodd, 13);
    sViewsWithIds.put(R.id.sockerballbetresult_doublecount, 14);
    sViewsWithIds.put(R.id.livehorseview_double, 15);
    sViewsWithIds.put(R.id.double_fengpan, 16);
  }

  @NonNull public final ImageView doubleFengpan;
  @NonNull public final ImageView doubleBg;
  @NonNull public final LiveHorseView liveHorseDouble;
  @NonNull public final LiveHorseView liveHorseSingle;
  @NonNull private final LinearLayout rootLayout;
  @NonNull public final ImageView singleFengpan;
  @NonNull public final ImageView singleBg;
  @NonNull public final RelativeLayout rlDouble;
  @NonNull public final RelativeLayout rlSingle;
  @NonNull public final TextView doubleMyCount;
  @NonNull public final TextView doubleCount;
  @NonNull public final TextView doubleName;
  @NonNull public final TextView doubleOdd;
  @NonNull public final TextView singleMyCount;
  @NonNull public final TextView singleCount;
  @NonNull public final TextView singleName;
  @NonNull public final TextView singleOdd;
  // Names the odd/even bet page uses for the same views (total, own stake, odds, paused mark,
  // chip area and row of each side; odd is the single side, even the double side).
  @NonNull public final TextView singleTotalTv;
  @NonNull public final TextView doubleTotalTv;
  @NonNull public final TextView singleUserAmountTv;
  @NonNull public final TextView doubleUserAmountTv;
  @NonNull public final TextView singleOddsTv;
  @NonNull public final TextView doubleOddsTv;
  @NonNull public final ImageView singlePausedView;
  @NonNull public final ImageView doublePausedView;
  @NonNull public final LiveHorseView singleHorseView;
  @NonNull public final LiveHorseView doubleHorseView;
  @NonNull public final LiveHorseView oddHorseView;
  @NonNull public final LiveHorseView evenHorseView;
  @NonNull public final RelativeLayout singleLayout;
  @NonNull public final RelativeLayout doubleLayout;
  private long mDirtyFlags = -1L;

  public SockerBallBetSingleDoubleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // 17 is root slot 0 plus 2 × 8 panel slots.
    final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
    this.doubleFengpan = (ImageView) bindings[16];
    this.doubleBg = (ImageView) bindings[10];
    this.liveHorseDouble = (LiveHorseView) bindings[15];
    this.liveHorseSingle = (LiveHorseView) bindings[7];
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.singleFengpan = (ImageView) bindings[8];
    this.singleBg = (ImageView) bindings[2];
    this.rlDouble = (RelativeLayout) bindings[9];
    this.rlSingle = (RelativeLayout) bindings[1];
    this.doubleMyCount = (TextView) bindings[11];
    this.doubleCount = (TextView) bindings[14];
    this.doubleName = (TextView) bindings[12];
    this.doubleOdd = (TextView) bindings[13];
    this.singleMyCount = (TextView) bindings[3];
    this.singleCount = (TextView) bindings[6];
    this.singleName = (TextView) bindings[4];
    this.singleOdd = (TextView) bindings[5];
    // These aliases copy references after the originals are read from the array, with no second
    // lookup. Changing text through singleTotalTv therefore changes the same view as singleCount.
    this.singleTotalTv = this.singleCount;
    this.doubleTotalTv = this.doubleCount;
    this.singleUserAmountTv = this.singleMyCount;
    this.doubleUserAmountTv = this.doubleMyCount;
    this.singleOddsTv = this.singleOdd;
    this.doubleOddsTv = this.doubleOdd;
    this.singlePausedView = this.singleFengpan;
    this.doublePausedView = this.doubleFengpan;
    this.singleHorseView = this.liveHorseSingle;
    this.doubleHorseView = this.liveHorseDouble;
    // oddHorseView is the same object as singleHorseView and liveHorseSingle, and evenHorseView
    // the same as doubleHorseView and liveHorseDouble. Each of the two horse views has three
    // names.
    this.oddHorseView = this.liveHorseSingle;
    this.evenHorseView = this.liveHorseDouble;
    this.singleLayout = this.rlSingle;
    this.doubleLayout = this.rlDouble;
    setRootTag(root);
    // invalidateAll ends in requestRebind, which schedules executeBindings for later instead of
    // running it now. Several calls in a row can therefore be served by one pass.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override protected void executeBindings() {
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
      // Only bit 0x1 is set, replacing the all-ones start value; either way hasPendingBindings
      // sees a nonzero value.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for any id and keeps nothing, so a variable set here never reaches a view.
    return true;
  }

  @NonNull
  public static SockerBallBetSingleDoubleBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The tag check guards the casts in the constructor. A mismatch throws a RuntimeException
    // before any view is mapped.
    if (!"layout/fragment_sockerballbetsingledouble_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new SockerBallBetSingleDoubleBinding(bindingComponent, view);
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
