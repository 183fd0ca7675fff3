/*
 * Exposes the views of the edit_scan_layout resource as typed final fields, so callers reach the
 * toolbar, the scroll area, the save button, the progress bar and two included sub-bindings
 * without looking them up by id. Instances come only from the static inflate and bind methods,
 * which hand the layout id to the ViewDataBinding machinery. That machinery resolves the id to a
 * concrete subclass such as EditScanLayoutBindingImpl, and the subclass passes every view into the
 * protected constructor. The overloads without a component delegate to the deprecated ones with
 * DataBindingUtil's default component, so both paths end in the same call.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.CacheableExternalImage;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public abstract class EditScanLayoutBinding extends ViewDataBinding {
  /**
   * Holds the binding object of the included action_buttons layout rather than a view; the buttons
   * themselves are reached through that binding's own fields.
   */
  @NonNull
  public final ActionButtonsBinding actionButtons;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout buttonsContainer;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ConstraintLayout containerTop;

  @NonNull
  public final CoordinatorLayout contentContainer;

  @NonNull
  public final FrameLayout fragmentInfoContainer;

  @NonNull
  public final FrameLayout fragmentLeadContainer;

  /**
   * Holds the binding of the included person_profile_header layout, which sits inside the
   * collapsing toolbar and has its own rebind cycle.
   */
  @NonNull
  public final PersonProfileHeaderBinding profileHeader;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ExtendedFloatingActionButton saveButton;

  @NonNull
  public final ConstraintLayout scrollContainer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialCardView toolbarLogoContainer;

  @NonNull
  public final ConstraintLayout toolbarOverlayFirst;

  @NonNull
  public final CacheableExternalImage toolbarPersonLogo;

  @NonNull
  public final AppCompatTextView toolbarPersonTitle;

  @NonNull
  public final AppCompatTextView toolbarPersonTitleSecond;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the implementation
   * passes 2, one for each included binding. Every view argument is stored unchanged in the
   * matching final field.
   */
  protected EditScanLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionButtonsBinding actionButtons, AppBarLayout appBar, FrameLayout buttonsContainer,
      CollapsingToolbarLayout collapsingToolbarLayout, ConstraintLayout containerTop,
      CoordinatorLayout contentContainer, FrameLayout fragmentInfoContainer,
      FrameLayout fragmentLeadContainer, PersonProfileHeaderBinding profileHeader,
      ProgressBar progress, ExtendedFloatingActionButton saveButton,
      ConstraintLayout scrollContainer, NestedScrollView scrollView, Toolbar toolbar,
      MaterialCardView toolbarLogoContainer, ConstraintLayout toolbarOverlayFirst,
      CacheableExternalImage toolbarPersonLogo, AppCompatTextView toolbarPersonTitle,
      AppCompatTextView toolbarPersonTitleSecond) {
    // Must run first because Java requires the superclass constructor to precede the field
    // assignments; it ties the binding to its root view and component.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButtons = actionButtons;
    this.appBar = appBar;
    this.buttonsContainer = buttonsContainer;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.containerTop = containerTop;
    this.contentContainer = contentContainer;
    this.fragmentInfoContainer = fragmentInfoContainer;
    this.fragmentLeadContainer = fragmentLeadContainer;
    this.profileHeader = profileHeader;
    this.progress = progress;
    this.saveButton = saveButton;
    this.scrollContainer = scrollContainer;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.toolbarLogoContainer = toolbarLogoContainer;
    this.toolbarOverlayFirst = toolbarOverlayFirst;
    this.toolbarPersonLogo = toolbarPersonLogo;
    this.toolbarPersonTitle = toolbarPersonTitle;
    this.toolbarPersonTitleSecond = toolbarPersonTitleSecond;
  }

  @NonNull
  public static EditScanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies DataBindingUtil's default component, so this call inflates exactly as the
    // deprecated overload does.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditScanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Passes a null parent and attachToRoot false, so the layout is inflated detached and the
    // caller must add the root view to a parent itself.
    return ViewDataBinding.<EditScanLayoutBinding>inflateInternal(inflater, R.layout.edit_scan_layout, null, false, _bindingComponent);
  }

  @NonNull
  public static EditScanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditScanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // When attachToRoot is true, the inflated layout is added to root; the binding is returned in
    // either case.
    return ViewDataBinding.<EditScanLayoutBinding>inflateInternal(inflater, R.layout.edit_scan_layout, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static EditScanLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditScanLayoutBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // ViewDataBinding's static bind looks up the binding for the given layout id, and the cast
    // relies on the view having been inflated from edit_scan_layout.
    return (EditScanLayoutBinding)bind(_bindingComponent, view, R.layout.edit_scan_layout);
  }
}
