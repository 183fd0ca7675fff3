/*
 * Exposes the views of the fragment_my_profile layout as final typed fields, plus two bindable
 * variables: a swipe handler and a profile view model. The static inflate and bind factories pass
 * the layout resource to ViewDataBinding, which builds the concrete subclass, and that subclass's
 * constructor fills every field once. Both setters are abstract, so the subclass decides how a new
 * handler or model reaches the views. The getters here only return the stored references.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldelor.demo.R;
import com.teldelor.demo.participant.UserProfileSwipeHandler;
import com.teldelor.demo.participant.UserProfileViewModel;
import com.teldelor.demo.ui.views.CacheableExternalImage;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.teldelor.demo.ui.views.MaterialIconTextView;
import com.google.android.material.card.MaterialCardView;

public abstract class FragmentMyProfileBinding extends ViewDataBinding {
  /**
   * Every view field below is final and non-null by contract. Each is assigned exactly once in the
   * constructor, so code holding the binding reads these views directly instead of looking them up
   * by id.
   */
  @NonNull
  public final MaterialCardView buttonsWrap;

  @NonNull
  public final ConstraintLayout contentWrapView;

  @NonNull
  public final RecyclerView customFieldsList;

  @NonNull
  public final MaterialIconTextView editIcon;

  @NonNull
  public final MaterialCardView editIconView;

  @NonNull
  public final AppCompatTextView expandMatchmakingBtn;

  @NonNull
  public final MaterialIconTextView favoritesIcon;

  @NonNull
  public final DefiniteTextView favoritesText;

  @NonNull
  public final LinearLayout favoritesWrap;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayout headerWrap;

  @NonNull
  public final MaterialCardView imageWrap;

  @NonNull
  public final RecyclerView infoListView;

  @NonNull
  public final ConstraintLayout matchmakingContainer;

  @NonNull
  public final DefiniteTextView matchmakingTitle;

  @NonNull
  public final DefiniteTextView personLocation;

  @NonNull
  public final DefiniteTextView personTitle;

  @NonNull
  public final CacheableExternalImage profileImage;

  @NonNull
  public final MaterialIconTextView scheduleIcon;

  @NonNull
  public final DefiniteTextView scheduleText;

  @NonNull
  public final LinearLayout scheduleWrap;

  @NonNull
  public final LinearLayout titleWrap;

  @NonNull
  public final CoordinatorLayout userProfileOverlay;

  /**
   * Stored by the subclass's setHandler. FragmentMyProfileBindingImpl reads it again on each click
   * instead of caching it, so a replaced handler takes effect on the next tap.
   */
  @Bindable
  protected UserProfileSwipeHandler mHandler;

  /**
   * Stored by setViewModel. Only the matchmaking expand button's click path reads it, at click
   * time, and that tap does nothing while the model is null.
   */
  @Bindable
  protected UserProfileViewModel mViewModel;

  protected FragmentMyProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView buttonsWrap, ConstraintLayout contentWrapView,
      RecyclerView customFieldsList, MaterialIconTextView editIcon,
      MaterialCardView editIconView, AppCompatTextView expandMatchmakingBtn,
      MaterialIconTextView favoritesIcon, DefiniteTextView favoritesText,
      LinearLayout favoritesWrap, Guideline guideline, LinearLayout headerWrap,
      MaterialCardView imageWrap, RecyclerView infoListView, ConstraintLayout matchmakingContainer,
      DefiniteTextView matchmakingTitle, DefiniteTextView personLocation,
      DefiniteTextView personTitle, CacheableExternalImage profileImage,
      MaterialIconTextView scheduleIcon, DefiniteTextView scheduleText, LinearLayout scheduleWrap,
      LinearLayout titleWrap, CoordinatorLayout userProfileOverlay) {
    // _localFieldCount sizes the set of observable fields the base class tracks.
    // FragmentMyProfileBindingImpl passes 0, so nothing is observed through onFieldChange.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonsWrap = buttonsWrap;
    this.contentWrapView = contentWrapView;
    this.customFieldsList = customFieldsList;
    this.editIcon = editIcon;
    this.editIconView = editIconView;
    this.expandMatchmakingBtn = expandMatchmakingBtn;
    this.favoritesIcon = favoritesIcon;
    this.favoritesText = favoritesText;
    this.favoritesWrap = favoritesWrap;
    this.guideline = guideline;
    this.headerWrap = headerWrap;
    this.imageWrap = imageWrap;
    this.infoListView = infoListView;
    this.matchmakingContainer = matchmakingContainer;
    this.matchmakingTitle = matchmakingTitle;
    this.personLocation = personLocation;
    this.personTitle = personTitle;
    this.profileImage = profileImage;
    this.scheduleIcon = scheduleIcon;
    this.scheduleText = scheduleText;
    this.scheduleWrap = scheduleWrap;
    this.titleWrap = titleWrap;
    this.userProfileOverlay = userProfileOverlay;
  }

  /**
   * Abstract so the subclass can record the handler, mark it dirty and notify listeners of the
   * change. Null is accepted, and the subclass then ignores taps on the handler-driven views.
   */
  public abstract void setHandler(@Nullable UserProfileSwipeHandler handler);

  @Nullable
  public UserProfileSwipeHandler getHandler() {
    return mHandler;
  }

  public abstract void setViewModel(@Nullable UserProfileViewModel viewModel);

  @Nullable
  public UserProfileViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the app-wide default binding component from DataBindingUtil, which stays null unless one
   * has been registered there.
   */
  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a container itself.
   */
  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from fragment_my_profile instead of inflating a new one.
   */
  @NonNull
  public static FragmentMyProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here. inflateInternal inflates R.layout.fragment_my_profile,
    // adds it to root only when attachToRoot is true, and returns the binding created for it.
    return ViewDataBinding.<FragmentMyProfileBinding>inflateInternal(inflater, R.layout.fragment_my_profile, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyProfileBinding>inflateInternal(inflater, R.layout.fragment_my_profile, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMyProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base binding type, hence the cast to this layout's binding
    // class.
    return (FragmentMyProfileBinding)ViewDataBinding.bind(component, view, R.layout.fragment_my_profile);
  }
}
