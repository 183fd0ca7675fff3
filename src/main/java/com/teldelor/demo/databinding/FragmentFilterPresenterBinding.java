/*
 * Holds typed references to the filter presenter screen's confirm controls, list and progress
 * view, plus a FilterPresentInteraction handler variable, and provides static inflate and bind
 * methods. The inflate forms go through ViewDataBinding.inflateInternal and the bind forms through
 * the base bind, both with the fragment_filter_presenter layout id. The short forms supply
 * DataBindingUtil.getDefaultComponent(). How the handler is applied is left to the concrete
 * binding through the abstract setter.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldelor.demo.R;
import com.teldelor.demo.filterable.filterselection.FilterPresentInteraction;
import com.teldelor.demo.ui.views.MaterialIconTextView;
import com.google.android.material.card.MaterialCardView;

/**
 * Base binding for fragment_filter_presenter: its views with ids and the handler variable.
 */
public abstract class FragmentFilterPresenterBinding extends ViewDataBinding {
  @NonNull
  public final MaterialIconTextView confirmIcon;

  @NonNull
  public final MaterialCardView confirmView;

  @NonNull
  public final FrameLayout confirmWrapView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ProgressBar progress;

  /**
   * Null until setHandler is called; getHandler returns it as stored.
   */
  protected FilterPresentInteraction mHandler;

  /**
   * The views arrive already resolved from the inflated layout; _localFieldCount sizes the base
   * class's table of observed objects.
   */
  protected FragmentFilterPresenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialIconTextView confirmIcon, MaterialCardView confirmView, FrameLayout confirmWrapView,
      RecyclerView listView, ProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmIcon = confirmIcon;
    this.confirmView = confirmView;
    this.confirmWrapView = confirmWrapView;
    this.listView = listView;
    this.progress = progress;
  }

  /**
   * The concrete binding decides how the handler reaches the views.
   */
  public abstract void setHandler(@Nullable FilterPresentInteraction handler);

  @Nullable
  public FilterPresentInteraction getHandler() {
    return mHandler;
  }

  @NonNull
  public static FragmentFilterPresenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which may be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilterPresenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new root is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentFilterPresenterBinding>inflateInternal(inflater, R.layout.fragment_filter_presenter, root, attachToRoot, component);
  }

  public static FragmentFilterPresenterBinding bind(@NonNull View view) {
    // Binds a root of this layout that is already inflated, instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFilterPresenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of fragment_filter_presenter.
    return (FragmentFilterPresenterBinding)bind(component, view, R.layout.fragment_filter_presenter);
  }
}
