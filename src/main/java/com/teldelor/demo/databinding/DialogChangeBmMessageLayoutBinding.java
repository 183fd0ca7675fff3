/*
 * Declares the typed view fields and the two layout variables, a handler and a view model, for
 * dialog_change_bm_message_layout, and offers static inflate and bind entry points. Every inflate
 * path ends in ViewDataBinding.inflateInternal with this layout id, and every bind path ends in
 * ViewDataBinding.bind. The data binding library then picks the concrete subclass that holds the
 * setter bodies. The setters are abstract so that subclass can record the change and schedule a
 * rebind, while the getters just read the protected fields, which are null until set.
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
 * Binding for the dialog_change_bm_message_layout layout: one final field per view with an id, and the layout's variables.
 */
public abstract class DialogChangeBmMessageLayoutBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.card.MaterialCardView sendButtonWrap;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText userProfileMessage;

  @NonNull
  public final android.widget.ProgressBar userProfileMessageProgress;

  @Bindable
  protected com.teldelor.demo.participant.dialog.ChangeMessageDialogHandler mHandler;

  @Bindable
  protected com.teldelor.demo.participant.dialog.ChangeBMMessageDialog.DialogViewModel mViewModel;

  /**
   * Receives the views already looked up by the subclass; _localFieldCount is the number of
   * observed-object slots the base class allocates for change tracking.
   */
  protected DialogChangeBmMessageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.card.MaterialCardView sendButtonWrap, com.google.android.material.textfield.TextInputEditText userProfileMessage, android.widget.ProgressBar userProfileMessageProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sendButtonWrap = sendButtonWrap;
    this.userProfileMessage = userProfileMessage;
    this.userProfileMessageProgress = userProfileMessageProgress;
  }

  /**
   * Implementations store the handler and schedule a rebind, so assign through this setter rather
   * than the field.
   */
  public abstract void setHandler(@Nullable com.teldelor.demo.participant.dialog.ChangeMessageDialogHandler handler);

  @Nullable
  public com.teldelor.demo.participant.dialog.ChangeMessageDialogHandler getHandler() {
    return mHandler;
  }

  /**
   * Implementations also start observing the new view model, so later changes to its message reach
   * the text field.
   */
  public abstract void setViewModel(@Nullable com.teldelor.demo.participant.dialog.ChangeBMMessageDialog.DialogViewModel viewModel);

  @Nullable
  public com.teldelor.demo.participant.dialog.ChangeBMMessageDialog.DialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogChangeBmMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The short forms pass DataBindingUtil.getDefaultComponent(), so an app-wide default binding
    // component is used without callers naming it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogChangeBmMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogChangeBmMessageLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogChangeBmMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogChangeBmMessageLayoutBinding>inflateInternal(inflater, R.layout.dialog_change_bm_message_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogChangeBmMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root
    // itself, e.g. as a dialog's content view.
    return ViewDataBinding.<DialogChangeBmMessageLayoutBinding>inflateInternal(inflater, R.layout.dialog_change_bm_message_layout, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DialogChangeBmMessageLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning a binding for this layout id, so view must be the
    // root of this layout.
    return (DialogChangeBmMessageLayoutBinding)ViewDataBinding.bind(component, view, R.layout.dialog_change_bm_message_layout);
  }
}
