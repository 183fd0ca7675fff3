/*
 * Declares the typed binding for the fragment_meeting_request_schedule layout: each public final
 * field holds one view of that layout, and mViewModel holds the bound MeetingRequestViewModel. The
 * static inflate and bind methods hand the layout id and a binding component to ViewDataBinding.
 * The overloads without a component use DataBindingUtil's default one. Subclasses supply
 * setViewModel, which stores the model and schedules the rebind.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldelor.demo.R;
import com.teldelor.demo.meeting.request.viewmodel.MeetingRequestViewModel;
import com.teldelor.demo.ui.views.CacheableExternalImage;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.teldelor.demo.ui.views.MaterialIconTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class FragmentMeetingRequestScheduleBinding extends ViewDataBinding {
  public final RecyclerView daysGridView;

  public final MaterialCardView doneButton;

  public final MaterialIconTextView doneButtonText;

  public final FrameLayout imageWrap;

  public final MaterialCardView logoContainer;

  public final CacheableExternalImage logoImage;

  public final MaterialButton microphoneIcon;

  public final DefiniteTextView requestInfo;

  public final DefiniteTextView selectDayTitle;

  public final DefiniteTextView selectTimeTitle;

  public final RecyclerView timesGridView;

  public final LinearLayout wrapTopRequest;

  /**
   * Set only by the subclass's setViewModel; getViewModel returns it and may be null before a
   * model is assigned.
   */
  protected MeetingRequestViewModel mViewModel;

  protected FragmentMeetingRequestScheduleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView daysGridView, MaterialCardView doneButton,
      MaterialIconTextView doneButtonText, FrameLayout imageWrap, MaterialCardView logoContainer,
      CacheableExternalImage logoImage, MaterialButton microphoneIcon,
      DefiniteTextView requestInfo, DefiniteTextView selectDayTitle,
      DefiniteTextView selectTimeTitle, RecyclerView timesGridView, LinearLayout wrapTopRequest) {
    // _localFieldCount tells the base how many observable slots to reserve for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.daysGridView = daysGridView;
    this.doneButton = doneButton;
    this.doneButtonText = doneButtonText;
    this.imageWrap = imageWrap;
    this.logoContainer = logoContainer;
    this.logoImage = logoImage;
    this.microphoneIcon = microphoneIcon;
    this.requestInfo = requestInfo;
    this.selectDayTitle = selectDayTitle;
    this.selectTimeTitle = selectTimeTitle;
    this.timesGridView = timesGridView;
    this.wrapTopRequest = wrapTopRequest;
  }

  /**
   * Implementations are expected to store the model and schedule a rebind.
   */
  public abstract void setViewModel(MeetingRequestViewModel viewModel);

  public MeetingRequestViewModel getViewModel() {
    return mViewModel;
  }

  public static FragmentMeetingRequestScheduleBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the application's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMeetingRequestScheduleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMeetingRequestScheduleBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates the schedule layout and returns its binding; with attachToRoot false, root is used
    // only for layout parameters, as with LayoutInflater.
    return ViewDataBinding.<FragmentMeetingRequestScheduleBinding>inflateInternal(inflater, R.layout.fragment_meeting_request_schedule, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentMeetingRequestScheduleBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and unattached, so the caller must add the root view itself.
    return ViewDataBinding.<FragmentMeetingRequestScheduleBinding>inflateInternal(inflater, R.layout.fragment_meeting_request_schedule, null, false, component);
  }

  public static FragmentMeetingRequestScheduleBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMeetingRequestScheduleBinding bind(View view,
      Object component) {
    // Casts the binding for an already inflated view; the view must come from the schedule layout
    // for the cast to hold.
    return (FragmentMeetingRequestScheduleBinding)bind(component, view, R.layout.fragment_meeting_request_schedule);
  }
}
