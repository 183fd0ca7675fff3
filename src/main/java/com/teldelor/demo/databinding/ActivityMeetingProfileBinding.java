/*
 * Declares the id-bearing views of the activity_meeting_profile layout as final public fields,
 * plus a replaceable MeetingActivityInteraction handler, and gives static ways to inflate the
 * layout or bind to a view that already holds it. ActivityMeetingProfileBindingImpl builds the
 * view array and passes each entry into this constructor. It also routes clicks on the confirm,
 * reschedule, cancel and check-in cards and the two join buttons to the handler. Views are fixed
 * for the binding's life; only mHandler changes, and only through setHandler.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.meeting.profile.MeetingActivityInteraction;

/**
 * Typed view holder for activity_meeting_profile, with its handler variable.
 */
public abstract class ActivityMeetingProfileBinding extends ViewDataBinding {
  public final com.google.android.material.appbar.AppBarLayout appBar;

  public final androidx.core.widget.NestedScrollView content;

  public final android.widget.LinearLayout contentWrapView;

  public final com.google.android.material.card.MaterialCardView guestWrap;

  public final android.widget.FrameLayout imageWrap;

  public final com.google.android.material.card.MaterialCardView logoContainer;

  public final com.teldelor.demo.ui.views.CacheableExternalImage logoImage;

  public final android.widget.LinearLayout meetingButtonsWrap;

  /**
   * A MaterialCardView rather than a button; ActivityMeetingProfileBindingImpl gives it the click
   * listener that calls onCancelMeeting.
   */
  public final com.google.android.material.card.MaterialCardView meetingCancelButton;

  /**
   * Card whose clicks the Impl sends to onCheckin; meetingCheckinButtonText is a separate TextView
   * field and gets no listener of its own.
   */
  public final com.google.android.material.card.MaterialCardView meetingCheckinButton;

  public final android.widget.TextView meetingCheckinButtonText;

  /**
   * Clicks go to onConfirmMeeting through the Impl's first callback.
   */
  public final com.google.android.material.card.MaterialCardView meetingConfirmButton;

  public final android.widget.TextView meetingConfirmButtonText;

  /**
   * The four countdown TextViews for week, day, hour and minute are only held here; nothing in
   * these bindings writes their text, so whatever fills them must set it on the views directly.
   */
  public final android.widget.TextView meetingCountdownDayText;

  public final android.widget.TextView meetingCountdownHourText;

  public final android.widget.TextView meetingCountdownMinuteText;

  public final android.widget.TextView meetingCountdownWeekText;

  public final android.widget.LinearLayout meetingCountdownWrap;

  public final android.widget.TextView meetingDateIcon;

  public final android.widget.TextView meetingDateText;

  public final android.widget.TextView meetingDateTitle;

  public final android.widget.TextView meetingDescriptionText;

  public final android.widget.TextView meetingDescriptionTitle;

  public final android.widget.FrameLayout meetingGuestsList;

  public final android.widget.TextView meetingGuestsTitle;

  public final android.widget.LinearLayout meetingGuestsWrap;

  public final android.widget.FrameLayout meetingHostsList;

  public final android.widget.TextView meetingHostsTitle;

  public final android.widget.LinearLayout meetingHostsWrap;

  /**
   * Wired by the Impl to onOpenDemoRoom, while meetingJoinRoomButton below goes to onOpenRoom, so
   * the two must not be swapped when editing layout ids.
   */
  public final com.google.android.material.button.MaterialButton meetingJoinDemoRoomButton;

  public final com.google.android.material.button.MaterialButton meetingJoinRoomButton;

  public final android.widget.TextView meetingPlaceIcon;

  public final android.widget.TextView meetingPlaceText;

  public final android.widget.TextView meetingPlaceTitle;

  public final android.widget.ProgressBar meetingProfileProgressBar;

  /**
   * Card routed to onRescheduleMeeting by the Impl's second callback.
   */
  public final com.google.android.material.card.MaterialCardView meetingRescheduleButton;

  public final android.widget.TextView meetingRescheduleButtonText;

  public final android.widget.TextView meetingStatusText;

  public final android.widget.TextView meetingStatusTitle;

  public final android.widget.TextView meetingTitle;

  /**
   * A MaterialButton, yet the Impl attaches no listener to it; any click handling must be set on
   * it directly.
   */
  public final com.google.android.material.button.MaterialButton microphoneIcon;

  public final android.widget.TextView timeEventIcon;

  public final android.widget.TextView timeEventText;

  public final android.widget.TextView timeLocalIcon;

  public final android.widget.TextView timeLocalText;

  public final com.teldelor.demo.ui.views.CustomToolbar toolbar;

  public final android.widget.TextView wrongText;

  /**
   * Unannotated here, yet the Impl's click dispatch returns early when it is null, so clicks
   * before setHandler do nothing.
   */
  protected MeetingActivityInteraction mHandler;

  /**
   * Parameters follow the field order, alphabetical by name, and the Impl passes its bindings
   * array entries by position in this order; swapping two arguments of the same type, such as two
   * TextViews, still compiles but binds the wrong view.
   */
  protected ActivityMeetingProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.appbar.AppBarLayout appBar,
      androidx.core.widget.NestedScrollView content,
      android.widget.LinearLayout contentWrapView,
      com.google.android.material.card.MaterialCardView guestWrap,
      android.widget.FrameLayout imageWrap,
      com.google.android.material.card.MaterialCardView logoContainer,
      com.teldelor.demo.ui.views.CacheableExternalImage logoImage,
      android.widget.LinearLayout meetingButtonsWrap,
      com.google.android.material.card.MaterialCardView meetingCancelButton,
      com.google.android.material.card.MaterialCardView meetingCheckinButton,
      android.widget.TextView meetingCheckinButtonText,
      com.google.android.material.card.MaterialCardView meetingConfirmButton,
      android.widget.TextView meetingConfirmButtonText,
      android.widget.TextView meetingCountdownDayText,
      android.widget.TextView meetingCountdownHourText,
      android.widget.TextView meetingCountdownMinuteText,
      android.widget.TextView meetingCountdownWeekText,
      android.widget.LinearLayout meetingCountdownWrap,
      android.widget.TextView meetingDateIcon,
      android.widget.TextView meetingDateText,
      android.widget.TextView meetingDateTitle,
      android.widget.TextView meetingDescriptionText,
      android.widget.TextView meetingDescriptionTitle,
      android.widget.FrameLayout meetingGuestsList,
      android.widget.TextView meetingGuestsTitle,
      android.widget.LinearLayout meetingGuestsWrap,
      android.widget.FrameLayout meetingHostsList,
      android.widget.TextView meetingHostsTitle,
      android.widget.LinearLayout meetingHostsWrap,
      com.google.android.material.button.MaterialButton meetingJoinDemoRoomButton,
      com.google.android.material.button.MaterialButton meetingJoinRoomButton,
      android.widget.TextView meetingPlaceIcon,
      android.widget.TextView meetingPlaceText,
      android.widget.TextView meetingPlaceTitle,
      android.widget.ProgressBar meetingProfileProgressBar,
      com.google.android.material.card.MaterialCardView meetingRescheduleButton,
      android.widget.TextView meetingRescheduleButtonText,
      android.widget.TextView meetingStatusText,
      android.widget.TextView meetingStatusTitle,
      android.widget.TextView meetingTitle,
      com.google.android.material.button.MaterialButton microphoneIcon,
      android.widget.TextView timeEventIcon,
      android.widget.TextView timeEventText,
      android.widget.TextView timeLocalIcon,
      android.widget.TextView timeLocalText,
      com.teldelor.demo.ui.views.CustomToolbar toolbar,
      android.widget.TextView wrongText) {
    // The local field count lets ViewDataBinding size its tracking of observable fields; the Impl
    // passes 0 because it observes none.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.content = content;
    this.contentWrapView = contentWrapView;
    this.guestWrap = guestWrap;
    this.imageWrap = imageWrap;
    this.logoContainer = logoContainer;
    this.logoImage = logoImage;
    this.meetingButtonsWrap = meetingButtonsWrap;
    this.meetingCancelButton = meetingCancelButton;
    this.meetingCheckinButton = meetingCheckinButton;
    this.meetingCheckinButtonText = meetingCheckinButtonText;
    this.meetingConfirmButton = meetingConfirmButton;
    this.meetingConfirmButtonText = meetingConfirmButtonText;
    this.meetingCountdownDayText = meetingCountdownDayText;
    this.meetingCountdownHourText = meetingCountdownHourText;
    this.meetingCountdownMinuteText = meetingCountdownMinuteText;
    this.meetingCountdownWeekText = meetingCountdownWeekText;
    this.meetingCountdownWrap = meetingCountdownWrap;
    this.meetingDateIcon = meetingDateIcon;
    this.meetingDateText = meetingDateText;
    this.meetingDateTitle = meetingDateTitle;
    this.meetingDescriptionText = meetingDescriptionText;
    this.meetingDescriptionTitle = meetingDescriptionTitle;
    this.meetingGuestsList = meetingGuestsList;
    this.meetingGuestsTitle = meetingGuestsTitle;
    this.meetingGuestsWrap = meetingGuestsWrap;
    this.meetingHostsList = meetingHostsList;
    this.meetingHostsTitle = meetingHostsTitle;
    this.meetingHostsWrap = meetingHostsWrap;
    this.meetingJoinDemoRoomButton = meetingJoinDemoRoomButton;
    this.meetingJoinRoomButton = meetingJoinRoomButton;
    this.meetingPlaceIcon = meetingPlaceIcon;
    this.meetingPlaceText = meetingPlaceText;
    this.meetingPlaceTitle = meetingPlaceTitle;
    this.meetingProfileProgressBar = meetingProfileProgressBar;
    this.meetingRescheduleButton = meetingRescheduleButton;
    this.meetingRescheduleButtonText = meetingRescheduleButtonText;
    this.meetingStatusText = meetingStatusText;
    this.meetingStatusTitle = meetingStatusTitle;
    this.meetingTitle = meetingTitle;
    this.microphoneIcon = microphoneIcon;
    this.timeEventIcon = timeEventIcon;
    this.timeEventText = timeEventText;
    this.timeLocalIcon = timeLocalIcon;
    this.timeLocalText = timeLocalText;
    this.toolbar = toolbar;
    this.wrongText = wrongText;
  }

  /**
   * Implemented by the Impl, which stores the handler, marks it dirty and asks for a rebind.
   */
  public abstract void setHandler(MeetingActivityInteraction handler);

  public MeetingActivityInteraction getHandler() {
    // Returns whatever setHandler last stored, possibly null.
    return mHandler;
  }

  /**
   * Inflates the layout and adds it to root when attachToRoot is true; with attachToRoot false,
   * root only supplies layout params.
   */
  public static ActivityMeetingProfileBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; this class offers no overload that takes a component.
    return ViewDataBinding.<ActivityMeetingProfileBinding>inflateInternal(inflater, R.layout.activity_meeting_profile, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form with no parent and attachToRoot false.
   */
  public static ActivityMeetingProfileBinding inflate(LayoutInflater inflater) {
    return ViewDataBinding.<ActivityMeetingProfileBinding>inflateInternal(inflater, R.layout.activity_meeting_profile, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMeetingProfileBinding bind(View view) {
    // Wraps a view already inflated from activity_meeting_profile and casts the ViewDataBinding
    // result to this type.
    return (ActivityMeetingProfileBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_meeting_profile);
  }
}
