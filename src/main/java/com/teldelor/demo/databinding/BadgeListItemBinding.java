/*
 * Declares the view fields of the badge list item layout, each a final non-null reference to one
 * view, and offers static factories that inflate R.layout.badge_list_item or bind an existing view
 * to it. A subclass finds the views and passes them to the constructor in a fixed order. The
 * overloads without a component argument use DataBindingUtil's default component and then call the
 * deprecated overloads that take one.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.CacheableExternalImage;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class BadgeListItemBinding extends ViewDataBinding {
  @NonNull
  public final DefiniteTextView badgeTime;

  @NonNull
  public final DefiniteTextView company;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FrameLayout imageWrap;

  @NonNull
  public final MaterialCardView logoContainer;

  @NonNull
  public final MaterialButton microphoneIcon;

  @NonNull
  public final CacheableExternalImage personLogo;

  @NonNull
  public final DefiniteTextView position;

  @NonNull
  public final ProgressBar progress;

  /**
   * The five star image views are separate fields, each assigned from its own constructor
   * argument.
   */
  @NonNull
  public final AppCompatImageView star01;

  @NonNull
  public final AppCompatImageView star02;

  @NonNull
  public final AppCompatImageView star03;

  @NonNull
  public final AppCompatImageView star04;

  @NonNull
  public final AppCompatImageView star05;

  @NonNull
  public final ConstraintLayout starContainer;

  @NonNull
  public final DefiniteTextView title;

  @NonNull
  public final LinearLayout topContainer;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable objects the subclass
   * tracks. Many parameters share a type, such as DefiniteTextView, so swapping arguments still
   * compiles but connects the wrong views.
   */
  protected BadgeListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DefiniteTextView badgeTime, DefiniteTextView company, LinearLayout container,
      FrameLayout imageWrap, MaterialCardView logoContainer, MaterialButton microphoneIcon,
      CacheableExternalImage personLogo, DefiniteTextView position, ProgressBar progress,
      AppCompatImageView star01, AppCompatImageView star02, AppCompatImageView star03,
      AppCompatImageView star04, AppCompatImageView star05, ConstraintLayout starContainer,
      DefiniteTextView title, LinearLayout topContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeTime = badgeTime;
    this.company = company;
    this.container = container;
    this.imageWrap = imageWrap;
    this.logoContainer = logoContainer;
    this.microphoneIcon = microphoneIcon;
    this.personLogo = personLogo;
    this.position = position;
    this.progress = progress;
    this.star01 = star01;
    this.star02 = star02;
    this.star03 = star03;
    this.star04 = star04;
    this.star05 = star05;
    this.starContainer = starContainer;
    this.title = title;
    this.topContainer = topContainer;
  }

  @NonNull
  public static BadgeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. With false, root is used only to
    // create layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BadgeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BadgeListItemBinding>inflateInternal(inflater, R.layout.badge_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static BadgeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout params are not resolved against a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BadgeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BadgeListItemBinding>inflateInternal(inflater, R.layout.badge_list_item, null, false, component);
  }

  /**
   * Binds a view that has already been inflated from badge_list_item, rather than inflating a new
   * one.
   */
  public static BadgeListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BadgeListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the returned binding being the one for R.layout.badge_list_item.
    return (BadgeListItemBinding)bind(component, view, R.layout.badge_list_item);
  }
}
