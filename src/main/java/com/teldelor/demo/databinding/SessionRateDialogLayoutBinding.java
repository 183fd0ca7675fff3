/*
 * Holds the rate dialog's close text, its rate button and title, and five star images, plus the
 * SessionRatingViewModel that their clicks act on. The static inflate methods build the view tree
 * from session_rate_dialog_layout and return its binding. bind wraps a view that was already
 * inflated from it. A subclass supplies the views through the constructor and implements
 * setViewModel, and getViewModel returns the stored field.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.session.dialogs.SessionRatingViewModel;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding for session_rate_dialog_layout, with the viewModel variable its stars and rate button
 * act on.
 */
public abstract class SessionRateDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView closeButtonView;

  @NonNull
  public final TextView rateBtnTitle;

  @NonNull
  public final MaterialCardView rateBtnWrap;

  /**
   * starRate1 to starRate5 stand for ratings 1 to 5 in that order, since each star's click passes
   * its own number to the view model.
   */
  @NonNull
  public final AppCompatImageView starRate1;

  @NonNull
  public final AppCompatImageView starRate2;

  @NonNull
  public final AppCompatImageView starRate3;

  @NonNull
  public final AppCompatImageView starRate4;

  @NonNull
  public final AppCompatImageView starRate5;

  /**
   * Null until setViewModel is called, and clicks made while it is null change nothing.
   */
  @Bindable
  protected SessionRatingViewModel mViewModel;

  /**
   * Views arrive already found by id, in alphabetical order of their names rather than layout
   * order. _localFieldCount goes to ViewDataBinding, and the implementation passes 0.
   */
  protected SessionRateDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView closeButtonView, TextView rateBtnTitle, MaterialCardView rateBtnWrap,
      AppCompatImageView starRate1, AppCompatImageView starRate2, AppCompatImageView starRate3,
      AppCompatImageView starRate4, AppCompatImageView starRate5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButtonView = closeButtonView;
    this.rateBtnTitle = rateBtnTitle;
    this.rateBtnWrap = rateBtnWrap;
    this.starRate1 = starRate1;
    this.starRate2 = starRate2;
    this.starRate3 = starRate3;
    this.starRate4 = starRate4;
    this.starRate5 = starRate5;
  }

  public abstract void setViewModel(@Nullable SessionRatingViewModel viewModel);

  @Nullable
  public SessionRatingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When root is given it supplies layout parameters, and attachToRoot decides whether the new
   * view is also added to it.
   */
  @NonNull
  public static SessionRateDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SessionRateDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<SessionRateDialogLayoutBinding>inflateInternal(inflater, R.layout.session_rate_dialog_layout, root, attachToRoot, _bindingComponent);
  }

  /**
   * Inflates with no parent, so the view gets no parent layout parameters until it is placed.
   */
  @NonNull
  public static SessionRateDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SessionRateDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<SessionRateDialogLayoutBinding>inflateInternal(inflater, R.layout.session_rate_dialog_layout, null, false, _bindingComponent);
  }

  /**
   * For a view already inflated from session_rate_dialog_layout; the binding that is found is cast
   * to this type.
   */
  public static SessionRateDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SessionRateDialogLayoutBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    return (SessionRateDialogLayoutBinding)bind(_bindingComponent, view, R.layout.session_rate_dialog_layout);
  }
}
