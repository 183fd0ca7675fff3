/*
 * Holds typed references to the fragment_tinder_swipe views and two @Bindable variables, a
 * TinderSwipeHandler and a TinderSwipeViewModel. The non-deprecated inflate and bind methods fill
 * in DataBindingUtil's default component and forward to deprecated overloads that take the
 * component explicitly; only those overloads call ViewDataBinding. A concrete subclass supplies
 * setHandler and setViewModel and passes every view into the protected constructor. The getters
 * return whatever the subclass stored, which is null before that.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

/**
 * Binding for the fragment_tinder_swipe layout: one final field per view with an id, and the layout's variables.
 */
public abstract class FragmentTinderSwipeBinding extends ViewDataBinding {
  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView emptyText;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView errorText;

  @NonNull
  public final android.widget.ProgressBar matchingProgressBar;

  @NonNull
  public final com.teldelor.demo.ui.views.MaterialIconTextView showMyMatchesArrow;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView showMyMatchesText;

  @NonNull
  public final android.widget.RelativeLayout showMyMatchesWrap;

  @NonNull
  public final android.widget.LinearLayout tinderButtonsWrap;

  /**
   * Each of the four action buttons is a MaterialCardView paired with its own AppCompatTextView
   * field, in the order confirm, meeting, message, reject.
   */
  @NonNull
  public final com.google.android.material.card.MaterialCardView tinderConfirmButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tinderConfirmButtonText;

  @NonNull
  public final com.google.android.material.card.MaterialCardView tinderMeetingButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tinderMeetingButtonText;

  @NonNull
  public final com.google.android.material.card.MaterialCardView tinderMessageButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tinderMessageButtonText;

  @NonNull
  public final com.google.android.material.card.MaterialCardView tinderRejectButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tinderRejectButtonText;

  /**
   * This type comes from the cardstackview library package, not from this app's ui.views package.
   */
  @NonNull
  public final com.yuyakaido.android.cardstackview.CardStackView tinderSwipeView;

  @Bindable
  protected com.teldelor.demo.matching.TinderSwipeHandler mHandler;

  @Bindable
  protected com.teldelor.demo.matching.TinderSwipeViewModel mViewModel;

  /**
   * The parameters follow the alphabetical field order. Four are MaterialCardView and four are
   * AppCompatTextView, so swapping same-typed arguments in a subclass compiles but ties a button
   * to the wrong field.
   */
  protected FragmentTinderSwipeBinding(Object _bindingComponent, View _root, int _localFieldCount, com.teldelor.demo.ui.views.DefiniteTextView emptyText, com.teldelor.demo.ui.views.DefiniteTextView errorText, android.widget.ProgressBar matchingProgressBar, com.teldelor.demo.ui.views.MaterialIconTextView showMyMatchesArrow, com.teldelor.demo.ui.views.DefiniteTextView showMyMatchesText, android.widget.RelativeLayout showMyMatchesWrap, android.widget.LinearLayout tinderButtonsWrap, com.google.android.material.card.MaterialCardView tinderConfirmButton, androidx.appcompat.widget.AppCompatTextView tinderConfirmButtonText, com.google.android.material.card.MaterialCardView tinderMeetingButton, androidx.appcompat.widget.AppCompatTextView tinderMeetingButtonText, com.google.android.material.card.MaterialCardView tinderMessageButton, androidx.appcompat.widget.AppCompatTextView tinderMessageButtonText, com.google.android.material.card.MaterialCardView tinderRejectButton, androidx.appcompat.widget.AppCompatTextView tinderRejectButtonText, com.yuyakaido.android.cardstackview.CardStackView tinderSwipeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
    this.errorText = errorText;
    this.matchingProgressBar = matchingProgressBar;
    this.showMyMatchesArrow = showMyMatchesArrow;
    this.showMyMatchesText = showMyMatchesText;
    this.showMyMatchesWrap = showMyMatchesWrap;
    this.tinderButtonsWrap = tinderButtonsWrap;
    this.tinderConfirmButton = tinderConfirmButton;
    this.tinderConfirmButtonText = tinderConfirmButtonText;
    this.tinderMeetingButton = tinderMeetingButton;
    this.tinderMeetingButtonText = tinderMeetingButtonText;
    this.tinderMessageButton = tinderMessageButton;
    this.tinderMessageButtonText = tinderMessageButtonText;
    this.tinderRejectButton = tinderRejectButton;
    this.tinderRejectButtonText = tinderRejectButtonText;
    this.tinderSwipeView = tinderSwipeView;
  }

  /**
   * Both setters are abstract: the subclass decides how storing a variable leads to a rebind.
   */
  public abstract void setHandler(@Nullable com.teldelor.demo.matching.TinderSwipeHandler handler);

  /**
   * Returns the stored handler, or null before one is set.
   */
  @Nullable
  public com.teldelor.demo.matching.TinderSwipeHandler getHandler() {
    return mHandler;
  }

  public abstract void setViewModel(@Nullable com.teldelor.demo.matching.TinderSwipeViewModel viewModel);

  @Nullable
  public com.teldelor.demo.matching.TinderSwipeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Fills in the default component and forwards to the deprecated four-argument overload, so every
   * inflation of this layout goes through one call site.
   */
  @NonNull
  public static FragmentTinderSwipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Behaves as the three-argument form with no parent and attachToRoot false, reached through the
   * deprecated two-argument overload.
   */
  @NonNull
  public static FragmentTinderSwipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Forwards to bind(View, Object) with the default component. The view must have been inflated
   * from fragment_tinder_swipe.
   */
  @NonNull
  public static FragmentTinderSwipeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTinderSwipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTinderSwipeBinding>inflateInternal(inflater, R.layout.fragment_tinder_swipe, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTinderSwipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTinderSwipeBinding>inflateInternal(inflater, R.layout.fragment_tinder_swipe, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTinderSwipeBinding bind(@NonNull View view, @Nullable Object component) {
    // The call is qualified with ViewDataBinding so that it reaches the base class's
    // three-argument bind rather than this class's own bind overloads. The cast assumes the
    // binding resolved for the layout is of this type.
    return (FragmentTinderSwipeBinding)ViewDataBinding.bind(component, view, R.layout.fragment_tinder_swipe);
  }
}
