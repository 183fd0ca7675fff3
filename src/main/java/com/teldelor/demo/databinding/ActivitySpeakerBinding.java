/*
 * Declares typed fields for the id-bearing views of the activity_speaker layout, plus two bindable
 * variables: a SpeakerProfileViewModel model and a SpeakerProfileInteraction handler. Each
 * variable has a getter here and an abstract setter for the concrete subclass to implement. Static
 * helpers inflate the layout or attach a binding to an existing view. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the deprecated ones that take
 * it. View fields are set once in the constructor, while model and handler may change over the
 * binding's life.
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
import com.teldelor.demo.session.SpeakerProfileInteraction;
import com.teldelor.demo.session.viewmodel.SpeakerProfileViewModel;

/**
 * Binding for activity_speaker, with the model and handler variables its clicks go to.
 */
public abstract class ActivitySpeakerBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBar;

  @NonNull
  public final android.widget.LinearLayout buttonsWrap;

  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout container;

  /**
   * A RecyclerView that this class only holds; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView customFieldsList;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView expandMatchmakingBtn;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout headerWrap;

  @NonNull
  public final com.google.android.material.card.MaterialCardView imageWrap;

  @NonNull
  public final android.widget.FrameLayout logoContainer;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout matchmakingContainer;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView matchmakingTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView meetingIcon;

  @NonNull
  public final com.google.android.material.card.MaterialCardView meetingIconView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView messageIcon;

  @NonNull
  public final com.google.android.material.card.MaterialCardView messageIconView;

  @NonNull
  public final com.google.android.material.button.MaterialButton microphoneIcon;

  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  /**
   * A FrameLayout that this class adds nothing to.
   */
  @NonNull
  public final android.widget.FrameLayout sessionsContent;

  @NonNull
  public final android.widget.ProgressBar sessionsProgressBar;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView sessionsTitle;

  @NonNull
  public final android.widget.RelativeLayout sessionsTitleWrap;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout sessionsWrap;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView speakerCompany;

  @NonNull
  public final android.widget.LinearLayout speakerContentContainer;

  @NonNull
  public final com.teldelor.demo.ui.views.MaterialIconTextView speakerInfoExpand;

  /**
   * An ExpandableTextView kept next to speakerInfoExpand, a MaterialIconTextView; this class links
   * neither view to the other.
   */
  @NonNull
  public final com.teldelor.demo.ui.widget.ExpandableTextView speakerInfoText;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView speakerInfoTitle;

  @NonNull
  public final android.widget.LinearLayout speakerInfoWrap;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView speakerLocation;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView speakerPosition;

  @NonNull
  public final com.teldelor.demo.ui.views.CacheableExternalImage speakerProfileImage;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView speakerTitle;

  @NonNull
  public final com.teldelor.demo.ui.views.StateIconButton starButton;

  /**
   * starButtonGroup, starButton and starProgress are three distinct views, and this class sets no
   * relation between them.
   */
  @NonNull
  public final com.teldelor.demo.ui.widget.StarProgressGroup starButtonGroup;

  @NonNull
  public final android.widget.ProgressBar starProgress;

  @NonNull
  public final android.widget.LinearLayout titleWrap;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @Bindable
  protected SpeakerProfileViewModel mModel;

  /**
   * Same rules as mModel; null until setHandler runs.
   */
  @Bindable
  protected SpeakerProfileInteraction mHandler;

  /**
   * Parameters are in alphabetical field order and each is stored unchanged; a subclass must pass
   * its views in this order, and two same-typed arguments, such as the DefiniteTextViews, would
   * compile if swapped but bind the wrong views.
   */
  protected ActivitySpeakerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.appbar.AppBarLayout appBar,
      android.widget.LinearLayout buttonsWrap,
      androidx.coordinatorlayout.widget.CoordinatorLayout container,
      androidx.recyclerview.widget.RecyclerView customFieldsList,
      androidx.appcompat.widget.AppCompatTextView expandMatchmakingBtn,
      androidx.constraintlayout.widget.ConstraintLayout headerWrap,
      com.google.android.material.card.MaterialCardView imageWrap,
      android.widget.FrameLayout logoContainer,
      androidx.constraintlayout.widget.ConstraintLayout matchmakingContainer,
      com.teldelor.demo.ui.views.DefiniteTextView matchmakingTitle,
      androidx.appcompat.widget.AppCompatTextView meetingIcon,
      com.google.android.material.card.MaterialCardView meetingIconView,
      androidx.appcompat.widget.AppCompatTextView messageIcon,
      com.google.android.material.card.MaterialCardView messageIconView,
      com.google.android.material.button.MaterialButton microphoneIcon,
      androidx.core.widget.NestedScrollView scrollView,
      android.widget.FrameLayout sessionsContent,
      android.widget.ProgressBar sessionsProgressBar,
      com.teldelor.demo.ui.views.DefiniteTextView sessionsTitle,
      android.widget.RelativeLayout sessionsTitleWrap,
      androidx.constraintlayout.widget.ConstraintLayout sessionsWrap,
      com.teldelor.demo.ui.views.DefiniteTextView speakerCompany,
      android.widget.LinearLayout speakerContentContainer,
      com.teldelor.demo.ui.views.MaterialIconTextView speakerInfoExpand,
      com.teldelor.demo.ui.widget.ExpandableTextView speakerInfoText,
      com.teldelor.demo.ui.views.DefiniteTextView speakerInfoTitle,
      android.widget.LinearLayout speakerInfoWrap,
      com.teldelor.demo.ui.views.DefiniteTextView speakerLocation,
      com.teldelor.demo.ui.views.DefiniteTextView speakerPosition,
      com.teldelor.demo.ui.views.CacheableExternalImage speakerProfileImage,
      com.teldelor.demo.ui.views.DefiniteTextView speakerTitle,
      com.teldelor.demo.ui.views.StateIconButton starButton,
      com.teldelor.demo.ui.widget.StarProgressGroup starButtonGroup,
      android.widget.ProgressBar starProgress,
      android.widget.LinearLayout titleWrap,
      androidx.appcompat.widget.Toolbar toolbar) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.buttonsWrap = buttonsWrap;
    this.container = container;
    this.customFieldsList = customFieldsList;
    this.expandMatchmakingBtn = expandMatchmakingBtn;
    this.headerWrap = headerWrap;
    this.imageWrap = imageWrap;
    this.logoContainer = logoContainer;
    this.matchmakingContainer = matchmakingContainer;
    this.matchmakingTitle = matchmakingTitle;
    this.meetingIcon = meetingIcon;
    this.meetingIconView = meetingIconView;
    this.messageIcon = messageIcon;
    this.messageIconView = messageIconView;
    this.microphoneIcon = microphoneIcon;
    this.scrollView = scrollView;
    this.sessionsContent = sessionsContent;
    this.sessionsProgressBar = sessionsProgressBar;
    this.sessionsTitle = sessionsTitle;
    this.sessionsTitleWrap = sessionsTitleWrap;
    this.sessionsWrap = sessionsWrap;
    this.speakerCompany = speakerCompany;
    this.speakerContentContainer = speakerContentContainer;
    this.speakerInfoExpand = speakerInfoExpand;
    this.speakerInfoText = speakerInfoText;
    this.speakerInfoTitle = speakerInfoTitle;
    this.speakerInfoWrap = speakerInfoWrap;
    this.speakerLocation = speakerLocation;
    this.speakerPosition = speakerPosition;
    this.speakerProfileImage = speakerProfileImage;
    this.speakerTitle = speakerTitle;
    this.starButton = starButton;
    this.starButtonGroup = starButtonGroup;
    this.starProgress = starProgress;
    this.titleWrap = titleWrap;
    this.toolbar = toolbar;
  }

  /**
   * Accepts null; getModel returns mModel directly, so it reflects a new model only if the
   * implementation of this method stores it there.
   */
  public abstract void setModel(@Nullable SpeakerProfileViewModel model);

  /**
   * Returns the stored model or null; it never creates one.
   */
  @Nullable
  public SpeakerProfileViewModel getModel() {
    return mModel;
  }

  /**
   * As with setModel, getHandler reads mHandler, so the implementation of this setter is the place
   * to update it.
   */
  public abstract void setHandler(@Nullable SpeakerProfileInteraction handler);

  /**
   * Returns null until a handler is set.
   */
  @Nullable
  public SpeakerProfileInteraction getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivitySpeakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on to the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated in favour of the forms without a component; root and attachToRoot follow
   * LayoutInflater rules, so with attachToRoot false root only supplies layout params.
   */
  @NonNull
  @Deprecated
  public static ActivitySpeakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // The component is typed as Object and is handed to inflateInternal as is.
    return ViewDataBinding.<ActivitySpeakerBinding>inflateInternal(inflater, R.layout.activity_speaker, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ActivitySpeakerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument deprecated form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySpeakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // No parent and attachToRoot false, so the caller attaches getRoot() itself.
    return ViewDataBinding.<ActivitySpeakerBinding>inflateInternal(inflater, R.layout.activity_speaker, null, false, _bindingComponent);
  }

  public static ActivitySpeakerBinding bind(@NonNull View view) {
    // Uses the default component, the same as the inflate helpers without one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySpeakerBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The view must come from activity_speaker, because that layout id is passed along and the
    // result is cast to ActivitySpeakerBinding.
    return (ActivitySpeakerBinding)bind(_bindingComponent, view, R.layout.activity_speaker);
  }
}
