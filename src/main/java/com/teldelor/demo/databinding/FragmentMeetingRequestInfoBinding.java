/*
 * Holds typed references to the views of the fragment_meeting_request_info layout, plus one
 * MeetingRequestViewModel slot. The static inflate methods inflate that layout through
 * ViewDataBinding.inflateInternal, and bind wraps a view tree that was already inflated from it.
 * Both return an instance of a concrete subclass, which passes every view into the protected
 * constructor and supplies setViewModel. Callers reach views through the public final fields and
 * reach the model through getViewModel, which returns null until a subclass has stored one.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.meeting.request.viewmodel.MeetingRequestViewModel;

/**
 * Typed view holder for fragment_meeting_request_info, with the view model its layout binds.
 */
public abstract class FragmentMeetingRequestInfoBinding extends ViewDataBinding {
  /**
   * Every view field is final and is set exactly once in the constructor, from the argument of the
   * same name, so the reference cannot be swapped afterwards. The fields run in the alphabetical
   * order of their names, which matches the constructor's parameter list.
   */
  public final android.widget.LinearLayout contentScrollWrap;

  /**
   * descriptionEdit and subjectEdit both have the CustomTextInputEditText type. The constructor
   * tells them apart only by argument position.
   */
  public final com.teldelor.demo.ui.views.CustomTextInputEditText descriptionEdit;

  /**
   * Three fields have the AppCompatSpinner type: this one, otherLocationSpinner and placeSpinner.
   */
  public final androidx.appcompat.widget.AppCompatSpinner durationSpinner;

  /**
   * The seven guest fields mirror the seven host fields type for type and in the same order:
   * RecyclerView, LinearLayout, MaterialIconTextView, MaterialCardView, ProgressBar,
   * DefiniteTextView, ConstraintLayout. Code written against one group can therefore be mirrored
   * onto the other field by field.
   */
  public final androidx.recyclerview.widget.RecyclerView guestGridPersonsView;

  public final android.widget.LinearLayout guestListWrap;

  public final com.teldelor.demo.ui.views.MaterialIconTextView guestPlusTitle;

  public final com.google.android.material.card.MaterialCardView guestPlusWrapCard;

  public final android.widget.ProgressBar guestProgressBarTeammember;

  public final com.teldelor.demo.ui.views.DefiniteTextView guestTeamMembersTitle;

  public final androidx.constraintlayout.widget.ConstraintLayout guestWrapView;

  /**
   * This block is the counterpart of the guest block that starts at guestGridPersonsView and has
   * the same shape.
   */
  public final androidx.recyclerview.widget.RecyclerView hostGridPersonsView;

  public final android.widget.LinearLayout hostListWrap;

  public final com.teldelor.demo.ui.views.MaterialIconTextView hostPlusTitle;

  public final com.google.android.material.card.MaterialCardView hostPlusWrapCard;

  public final android.widget.ProgressBar hostProgressBarTeammember;

  public final com.teldelor.demo.ui.views.DefiniteTextView hostTeamMembersTitle;

  public final androidx.constraintlayout.widget.ConstraintLayout hostWrapView;

  public final android.widget.FrameLayout imageWrap;

  public final com.google.android.material.card.MaterialCardView logoContainer;

  public final com.teldelor.demo.ui.views.CacheableExternalImage logoImage;

  /**
   * Although its name says icon, this field is typed as a MaterialButton, so it exposes the
   * MaterialButton API.
   */
  public final com.google.android.material.button.MaterialButton microphoneIcon;

  /**
   * nextPageBtn is a FrameLayout, not a Button type. The icon and title that follow are separate
   * fields of their own.
   */
  public final android.widget.FrameLayout nextPageBtn;

  public final com.teldelor.demo.ui.views.MaterialIconTextView nextPageBtnIcon;

  public final com.teldelor.demo.ui.views.DefiniteTextView nextPageBtnTitle;

  public final androidx.appcompat.widget.AppCompatSpinner otherLocationSpinner;

  /**
   * The ten otherSide fields mirror the ten own fields in type and order: LinearLayout,
   * RecyclerView, DefiniteTextView, LinearLayout, LinearLayout, DefiniteTextView,
   * DefiniteTextView, LinearLayout, RecyclerView, DefiniteTextView.
   */
  public final android.widget.LinearLayout otherSideContentContainer;

  public final androidx.recyclerview.widget.RecyclerView otherSideContentList;

  public final com.teldelor.demo.ui.views.DefiniteTextView otherSideContentTitle;

  public final android.widget.LinearLayout otherSideGroupContainer;

  public final android.widget.LinearLayout otherSideProductsActionContainer;

  public final com.teldelor.demo.ui.views.DefiniteTextView otherSideProductsAll;

  public final com.teldelor.demo.ui.views.DefiniteTextView otherSideProductsChosenText;

  public final android.widget.LinearLayout otherSideProductsContainer;

  public final androidx.recyclerview.widget.RecyclerView otherSideProductsList;

  public final com.teldelor.demo.ui.views.DefiniteTextView otherSideProductsTitle;

  public final android.widget.LinearLayout ownContentContainer;

  public final androidx.recyclerview.widget.RecyclerView ownContentList;

  public final com.teldelor.demo.ui.views.DefiniteTextView ownContentTitle;

  public final android.widget.LinearLayout ownGroupContainer;

  public final android.widget.LinearLayout ownProductsActionContainer;

  public final com.teldelor.demo.ui.views.DefiniteTextView ownProductsAll;

  public final com.teldelor.demo.ui.views.DefiniteTextView ownProductsChosenText;

  public final android.widget.LinearLayout ownProductsContainer;

  public final androidx.recyclerview.widget.RecyclerView ownProductsList;

  public final com.teldelor.demo.ui.views.DefiniteTextView ownProductsTitle;

  public final androidx.appcompat.widget.AppCompatSpinner placeSpinner;

  public final android.widget.LinearLayout placesWrap;

  public final com.teldelor.demo.ui.views.DefiniteTextView requestInfo;

  public final androidx.core.widget.NestedScrollView scroll;

  public final com.teldelor.demo.ui.views.CustomTextInputEditText subjectEdit;

  public final com.google.android.material.card.MaterialCardView wrapDuration;

  public final com.google.android.material.card.MaterialCardView wrapMeetingPlace;

  public final android.widget.LinearLayout wrapTopRequest;

  protected MeetingRequestViewModel mViewModel;

  /**
   * A subclass must pass the views in exactly this parameter order. Thirteen of the parameters are
   * LinearLayout and several other types repeat, so swapping two same-typed arguments still
   * compiles but wires the wrong view into a field.
   */
  protected FragmentMeetingRequestInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.LinearLayout contentScrollWrap, com.teldelor.demo.ui.views.CustomTextInputEditText descriptionEdit, androidx.appcompat.widget.AppCompatSpinner durationSpinner, androidx.recyclerview.widget.RecyclerView guestGridPersonsView, android.widget.LinearLayout guestListWrap, com.teldelor.demo.ui.views.MaterialIconTextView guestPlusTitle, com.google.android.material.card.MaterialCardView guestPlusWrapCard, android.widget.ProgressBar guestProgressBarTeammember, com.teldelor.demo.ui.views.DefiniteTextView guestTeamMembersTitle, androidx.constraintlayout.widget.ConstraintLayout guestWrapView, androidx.recyclerview.widget.RecyclerView hostGridPersonsView, android.widget.LinearLayout hostListWrap, com.teldelor.demo.ui.views.MaterialIconTextView hostPlusTitle, com.google.android.material.card.MaterialCardView hostPlusWrapCard, android.widget.ProgressBar hostProgressBarTeammember, com.teldelor.demo.ui.views.DefiniteTextView hostTeamMembersTitle, androidx.constraintlayout.widget.ConstraintLayout hostWrapView, android.widget.FrameLayout imageWrap, com.google.android.material.card.MaterialCardView logoContainer, com.teldelor.demo.ui.views.CacheableExternalImage logoImage, com.google.android.material.button.MaterialButton microphoneIcon, android.widget.FrameLayout nextPageBtn, com.teldelor.demo.ui.views.MaterialIconTextView nextPageBtnIcon, com.teldelor.demo.ui.views.DefiniteTextView nextPageBtnTitle, androidx.appcompat.widget.AppCompatSpinner otherLocationSpinner, android.widget.LinearLayout otherSideContentContainer, androidx.recyclerview.widget.RecyclerView otherSideContentList, com.teldelor.demo.ui.views.DefiniteTextView otherSideContentTitle, android.widget.LinearLayout otherSideGroupContainer, android.widget.LinearLayout otherSideProductsActionContainer, com.teldelor.demo.ui.views.DefiniteTextView otherSideProductsAll, com.teldelor.demo.ui.views.DefiniteTextView otherSideProductsChosenText, android.widget.LinearLayout otherSideProductsContainer, androidx.recyclerview.widget.RecyclerView otherSideProductsList, com.teldelor.demo.ui.views.DefiniteTextView otherSideProductsTitle, android.widget.LinearLayout ownContentContainer, androidx.recyclerview.widget.RecyclerView ownContentList, com.teldelor.demo.ui.views.DefiniteTextView ownContentTitle, android.widget.LinearLayout ownGroupContainer, android.widget.LinearLayout ownProductsActionContainer, com.teldelor.demo.ui.views.DefiniteTextView ownProductsAll, com.teldelor.demo.ui.views.DefiniteTextView ownProductsChosenText, android.widget.LinearLayout ownProductsContainer, androidx.recyclerview.widget.RecyclerView ownProductsList, com.teldelor.demo.ui.views.DefiniteTextView ownProductsTitle, androidx.appcompat.widget.AppCompatSpinner placeSpinner, android.widget.LinearLayout placesWrap, com.teldelor.demo.ui.views.DefiniteTextView requestInfo, androidx.core.widget.NestedScrollView scroll, com.teldelor.demo.ui.views.CustomTextInputEditText subjectEdit, com.google.android.material.card.MaterialCardView wrapDuration, com.google.android.material.card.MaterialCardView wrapMeetingPlace, android.widget.LinearLayout wrapTopRequest) {
    // Java requires the base constructor to run first. _localFieldCount tells ViewDataBinding how
    // many observable fields it must keep listeners for.
    super(_bindingComponent, _root, _localFieldCount);
    // These are plain copies, one per parameter, with no null check, so a null argument stays null
    // in its field.
    this.contentScrollWrap = contentScrollWrap;
    this.descriptionEdit = descriptionEdit;
    this.durationSpinner = durationSpinner;
    this.guestGridPersonsView = guestGridPersonsView;
    this.guestListWrap = guestListWrap;
    this.guestPlusTitle = guestPlusTitle;
    this.guestPlusWrapCard = guestPlusWrapCard;
    this.guestProgressBarTeammember = guestProgressBarTeammember;
    this.guestTeamMembersTitle = guestTeamMembersTitle;
    this.guestWrapView = guestWrapView;
    this.hostGridPersonsView = hostGridPersonsView;
    this.hostListWrap = hostListWrap;
    this.hostPlusTitle = hostPlusTitle;
    this.hostPlusWrapCard = hostPlusWrapCard;
    this.hostProgressBarTeammember = hostProgressBarTeammember;
    this.hostTeamMembersTitle = hostTeamMembersTitle;
    this.hostWrapView = hostWrapView;
    this.imageWrap = imageWrap;
    this.logoContainer = logoContainer;
    this.logoImage = logoImage;
    this.microphoneIcon = microphoneIcon;
    this.nextPageBtn = nextPageBtn;
    this.nextPageBtnIcon = nextPageBtnIcon;
    this.nextPageBtnTitle = nextPageBtnTitle;
    this.otherLocationSpinner = otherLocationSpinner;
    this.otherSideContentContainer = otherSideContentContainer;
    this.otherSideContentList = otherSideContentList;
    this.otherSideContentTitle = otherSideContentTitle;
    this.otherSideGroupContainer = otherSideGroupContainer;
    this.otherSideProductsActionContainer = otherSideProductsActionContainer;
    this.otherSideProductsAll = otherSideProductsAll;
    this.otherSideProductsChosenText = otherSideProductsChosenText;
    this.otherSideProductsContainer = otherSideProductsContainer;
    this.otherSideProductsList = otherSideProductsList;
    this.otherSideProductsTitle = otherSideProductsTitle;
    this.ownContentContainer = ownContentContainer;
    this.ownContentList = ownContentList;
    this.ownContentTitle = ownContentTitle;
    this.ownGroupContainer = ownGroupContainer;
    this.ownProductsActionContainer = ownProductsActionContainer;
    this.ownProductsAll = ownProductsAll;
    this.ownProductsChosenText = ownProductsChosenText;
    this.ownProductsContainer = ownProductsContainer;
    this.ownProductsList = ownProductsList;
    this.ownProductsTitle = ownProductsTitle;
    this.placeSpinner = placeSpinner;
    this.placesWrap = placesWrap;
    this.requestInfo = requestInfo;
    this.scroll = scroll;
    this.subjectEdit = subjectEdit;
    this.wrapDuration = wrapDuration;
    this.wrapMeetingPlace = wrapMeetingPlace;
    this.wrapTopRequest = wrapTopRequest;
  }

  /**
   * This method is abstract: the concrete subclass decides how the model is stored and what
   * rebinding that triggers.
   */
  public abstract void setViewModel(MeetingRequestViewModel viewModel);

  /**
   * Returns the current mViewModel, which is null until a subclass assigns it.
   */
  public MeetingRequestViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component. With attachToRoot true the inflated tree is added to
   * root; with false, root is used only to build layout params.
   */
  public static FragmentMeetingRequestInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentMeetingRequestInfoBinding>inflateInternal(inflater, R.layout.fragment_meeting_request_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Because there is no parent here, LayoutInflater ignores the layout_ attributes on the layout's
   * root view until the caller adds that view to a parent.
   */
  public static FragmentMeetingRequestInfoBinding inflate(LayoutInflater inflater) {
    return ViewDataBinding.<FragmentMeetingRequestInfoBinding>inflateInternal(inflater, R.layout.fragment_meeting_request_info, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view that was already inflated from fragment_meeting_request_info. The
   * three-argument call resolves to ViewDataBinding's inherited bind, since this class declares no
   * overload with that signature, and the cast assumes the binding found for the layout is of this
   * type.
   */
  public static FragmentMeetingRequestInfoBinding bind(View view) {
    return (FragmentMeetingRequestInfoBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_meeting_request_info);
  }
}
