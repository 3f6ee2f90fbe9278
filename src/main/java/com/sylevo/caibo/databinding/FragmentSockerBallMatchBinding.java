/*
 * Wraps an inflated match screen layout in a binding that exposes its views as typed final fields.
 * These are a title row with record and info icons, tabs over a ViewPager, and a bottom bar with a
 * gold amount and four coin rows. The constructor has the data binding library walk the view tree
 * once, then casts each filled slot into its field. The layout has no variables or expressions, so
 * invalidateAll, requestRebind and executeBindings only set and clear a dirty flag and never touch
 * a view.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;

public class FragmentSockerBallMatchBinding extends ViewDataBinding {

  /**
   * No included layout brings its own binding, so mapBindings gets null here.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for the
   * root, so the ids are numbered 1 to 17.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.ll_title, 1);
    sViewsWithIds.put(R.id.record, 2);
    sViewsWithIds.put(R.id.tabLayout, 3);
    sViewsWithIds.put(R.id.playwayinfo, 4);
    sViewsWithIds.put(R.id.viewPager, 5);
    sViewsWithIds.put(R.id.sockerbet_bottombar, 6);
    sViewsWithIds.put(R.id.ll_goldmoney, 7);
    sViewsWithIds.put(R.id.goldmoneylable, 8);
    sViewsWithIds.put(R.id.goldmoney, 9);
    sViewsWithIds.put(R.id.rl_coin6, 10);
    sViewsWithIds.put(R.id.coin_6, 11);
    sViewsWithIds.put(R.id.rl_coin66, 12);
    sViewsWithIds.put(R.id.coin_66, 13);
    sViewsWithIds.put(R.id.rl_coin666, 14);
    sViewsWithIds.put(R.id.coin_666, 15);
    sViewsWithIds.put(R.id.rl_coin6666, 16);
    sViewsWithIds.put(R.id.coin_6666, 17);
  }

  @NonNull public final TextView coin6;
  @NonNull public final TextView coin66;
  @NonNull public final TextView coin666;
  @NonNull public final TextView coin6666;
  @NonNull public final RelativeLayout rootLayout;
  @NonNull public final TextView goldMoney;
  @NonNull public final TextView goldMoneyLabel;
  @NonNull public final LinearLayout llGoldMoney;
  @NonNull public final LinearLayout llTitle;
  @NonNull public final ImageView playWayInfo;
  @NonNull public final ImageView record;
  /** The betting-record button is the record icon. */
  @NonNull public final ImageView bettingRecordButton;
  @NonNull public final RelativeLayout rlCoin6;
  @NonNull public final RelativeLayout rlCoin66;
  @NonNull public final RelativeLayout rlCoin666;
  @NonNull public final RelativeLayout rlCoin6666;
  @NonNull public final RelativeLayout bottomBar;
  @NonNull public final TabLayout tabLayout;
  @NonNull public final ViewPager viewPager;
  /**
   * Starts with every bit set, so hasPendingBindings is true until the first executeBindings.
   * invalidateAll later sets only 0x1.
   */
  private long mDirtyFlags = -1L;

  public FragmentSockerBallMatchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The slot count is the largest index plus one, 17 + 1 = 18. A smaller count would leave no
    // room for the last views.
    final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
    this.coin6 = (TextView) bindings[11];
    this.coin66 = (TextView) bindings[13];
    this.coin666 = (TextView) bindings[15];
    this.coin6666 = (TextView) bindings[17];
    this.rootLayout = (RelativeLayout) bindings[0];
    // The root was found through its layout tag, so the tag is cleared only now, after mapBindings
    // has read it.
    this.rootLayout.setTag(null);
    this.goldMoney = (TextView) bindings[9];
    this.goldMoneyLabel = (TextView) bindings[8];
    this.llGoldMoney = (LinearLayout) bindings[7];
    this.llTitle = (LinearLayout) bindings[1];
    this.playWayInfo = (ImageView) bindings[4];
    this.record = (ImageView) bindings[2];
    this.bettingRecordButton = this.record;
    this.rlCoin6 = (RelativeLayout) bindings[10];
    this.rlCoin66 = (RelativeLayout) bindings[12];
    this.rlCoin666 = (RelativeLayout) bindings[14];
    this.rlCoin6666 = (RelativeLayout) bindings[16];
    this.bottomBar = (RelativeLayout) bindings[6];
    this.tabLayout = (TabLayout) bindings[3];
    this.viewPager = (ViewPager) bindings[5];
    // Links this binding to the root view so the library can look it up from the view later.
    setRootTag(root);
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
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @NonNull
  public static FragmentSockerBallMatchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Only a root tagged "layout/fragment_sockerballmatch_0" is accepted. Any other tag, or none,
    // throws, and the message ends with the tag found, such as "null".
    if (!"layout/fragment_sockerballmatch_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentSockerBallMatchBinding(bindingComponent, view);
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
