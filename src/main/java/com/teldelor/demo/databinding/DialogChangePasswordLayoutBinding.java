/*
 * Declares the typed views and three layout variables for dialog_change_password_layout: a
 * LoginClickInteraction handler, an OnEditorEnterAction editor action and a
 * ChangePassDialogViewModel. Every static inflate method resolves to
 * ViewDataBinding.inflateInternal with this layout id, and every bind method to
 * ViewDataBinding.bind, with the short forms filling in the default binding component. The setters
 * are abstract so the concrete subclass can record which variable changed and rebind. The getters
 * return the last stored value, which may be null.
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
 * Binding for the dialog_change_password_layout layout: one final field per view with an id, and the layout's variables.
 */
public abstract class DialogChangePasswordLayoutBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.card.MaterialCardView changeButtonWrap;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText userProfilePasswordFirst;

  @NonNull
  public final android.widget.ProgressBar userProfilePasswordProgress;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText userProfilePasswordSecond;

  /**
   * Typed as the login click interface; the concrete binding routes the change button's click to
   * its onLogin.
   */
  @Bindable
  protected com.teldelor.demo.launch.login.LoginClickInteraction mHandler;

  @Bindable
  protected com.teldelor.demo.tools.utils.OnEditorEnterAction mOnEditorGoLogin;

  @Bindable
  protected com.teldelor.demo.participant.dialog.ChangePassDialogViewModel mViewModel;

  /**
   * Stores the views the subclass resolved from the inflated layout; _localFieldCount sizes the
   * base class's table of observed objects.
   */
  protected DialogChangePasswordLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.card.MaterialCardView changeButtonWrap, com.google.android.material.textfield.TextInputEditText userProfilePasswordFirst, android.widget.ProgressBar userProfilePasswordProgress, com.google.android.material.textfield.TextInputEditText userProfilePasswordSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeButtonWrap = changeButtonWrap;
    this.userProfilePasswordFirst = userProfilePasswordFirst;
    this.userProfilePasswordProgress = userProfilePasswordProgress;
    this.userProfilePasswordSecond = userProfilePasswordSecond;
  }

  /**
   * Implementations only record the handler, because its value is read when the button is clicked.
   */
  public abstract void setHandler(@Nullable com.teldelor.demo.launch.login.LoginClickInteraction handler);

  @Nullable
  public com.teldelor.demo.launch.login.LoginClickInteraction getHandler() {
    return mHandler;
  }

  /**
   * Implementations reattach the enter-key action on the second password field on the next rebind.
   */
  public abstract void setOnEditorGoLogin(@Nullable com.teldelor.demo.tools.utils.OnEditorEnterAction onEditorGoLogin);

  @Nullable
  public com.teldelor.demo.tools.utils.OnEditorEnterAction getOnEditorGoLogin() {
    return mOnEditorGoLogin;
  }

  /**
   * Implementations observe the view model and its LiveData values, so the field text, button
   * state and progress follow it.
   */
  public abstract void setViewModel(@Nullable com.teldelor.demo.participant.dialog.ChangePassDialogViewModel viewModel);

  @Nullable
  public com.teldelor.demo.participant.dialog.ChangePassDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogChangePasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogChangePasswordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, for callers that add the root to a dialog themselves.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogChangePasswordLayoutBinding bind(@NonNull View view) {
    // Binds to a root of this layout that is already inflated, instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogChangePasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogChangePasswordLayoutBinding>inflateInternal(inflater, R.layout.dialog_change_password_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogChangePasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogChangePasswordLayoutBinding>inflateInternal(inflater, R.layout.dialog_change_password_layout, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DialogChangePasswordLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of dialog_change_password_layout.
    return (DialogChangePasswordLayoutBinding)ViewDataBinding.bind(component, view, R.layout.dialog_change_password_layout);
  }
}
