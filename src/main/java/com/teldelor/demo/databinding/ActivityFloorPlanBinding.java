/*
 * Holds typed references to the views of the activity_floor_plan layout and one nullable
 * HallPlanHandler variable. It also offers static helpers that either inflate that layout or
 * attach a binding to a view already inflated from it. A concrete subclass supplies setHandler and
 * the binding logic. The views are passed in once through the constructor and stay fixed, while
 * the handler can be replaced at any time.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.floorplan.HallPlanHandler;

/**
 * Base binding for activity_floor_plan: its views with ids and the handler variable.
 */
public abstract class ActivityFloorPlanBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBar;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;

  @NonNull
  public final com.google.android.material.button.MaterialButton nextPage;

  @NonNull
  public final android.widget.LinearLayout pageNav;

  @NonNull
  public final android.widget.TextSwitcher pageTitleSwitcher;

  @NonNull
  public final com.google.android.material.button.MaterialButton previousPage;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  /**
   * Read by getHandler and written only through the subclass's setHandler; null until a handler is
   * set.
   */
  @Nullable
  protected HallPlanHandler mHandler;

  /**
   * Each view argument is stored in the final field of the same name, so a subclass must pass its
   * views in exactly this parameter order.
   */
  protected ActivityFloorPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.appbar.AppBarLayout appBar,
      androidx.constraintlayout.widget.ConstraintLayout container,
      com.google.android.material.button.MaterialButton nextPage,
      android.widget.LinearLayout pageNav,
      android.widget.TextSwitcher pageTitleSwitcher,
      com.google.android.material.button.MaterialButton previousPage,
      android.widget.ProgressBar progressBar,
      androidx.appcompat.widget.Toolbar toolbar,
      androidx.viewpager2.widget.ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.container = container;
    this.nextPage = nextPage;
    this.pageNav = pageNav;
    this.pageTitleSwitcher = pageTitleSwitcher;
    this.previousPage = previousPage;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  public abstract void setHandler(@Nullable HallPlanHandler handler);

  @Nullable
  public HallPlanHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityFloorPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller attaches getRoot() itself, for
    // example through setContentView; this is the only inflate form offered here.
    return ViewDataBinding.<ActivityFloorPlanBinding>inflateInternal(inflater, R.layout.activity_floor_plan, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFloorPlanBinding bind(@NonNull View view) {
    // Uses the default binding component, like inflate.
    return (ActivityFloorPlanBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_floor_plan);
  }
}
