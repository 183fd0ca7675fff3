/*
 * Gives typed access to the launch login screen's login button and its two text fields, and
 * carries three variables for its layout: a StartAuthFragment.LaunchAuthViewModel, an
 * OnEditorEnterAction and a LoginClickInteraction. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with fragment_launch_auth, and every bind overload ends in the
 * base bind. The short forms fill in DataBindingUtil.getDefaultComponent(). The setters are left
 * abstract for the concrete binding, and the getters return the stored fields, which are null
 * until set.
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
import com.teldelor.demo.launch.StartAuthFragment;
import com.teldelor.demo.launch.login.LoginClickInteraction;
import com.teldelor.demo.tools.utils.OnEditorEnterAction;
import com.teldelor.demo.ui.views.CustomTextInputEditText;
import com.teldelor.demo.ui.views.DefiniteButton;

/**
 * Binding for fragment_launch_auth, with the view model, click handler and editor action variables.
 */
public abstract class FragmentLaunchAuthBinding extends ViewDataBinding {
  @NonNull
  public final DefiniteButton loginButton;

  @NonNull
  public final CustomTextInputEditText loginPasswordEditText;

  @NonNull
  public final CustomTextInputEditText loginUserEditText;

  @Bindable
  protected StartAuthFragment.LaunchAuthViewModel mViewModel;

  /**
   * Same OnEditorEnterAction type as the change-password dialog's editor action, so one instance
   * can be set on both layouts.
   */
  @Bindable
  protected OnEditorEnterAction mOnEditorGoLogin;

  /**
   * Same LoginClickInteraction type that the change-password dialog binding uses for its handler.
   */
  @Bindable
  protected LoginClickInteraction mHandler;

  /**
   * The views arrive already resolved from the inflated layout; _localFieldCount sizes the base
   * class's table of observed objects.
   */
  protected FragmentLaunchAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DefiniteButton loginButton, CustomTextInputEditText loginPasswordEditText,
      CustomTextInputEditText loginUserEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = loginButton;
    this.loginPasswordEditText = loginPasswordEditText;
    this.loginUserEditText = loginUserEditText;
  }

  /**
   * Implementations store the view model, which getViewModel then reads back.
   */
  public abstract void setViewModel(@Nullable StartAuthFragment.LaunchAuthViewModel viewModel);

  @Nullable
  public StartAuthFragment.LaunchAuthViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations store the editor action for the layout's enter-key handling.
   */
  public abstract void setOnEditorGoLogin(@Nullable OnEditorEnterAction onEditorGoLogin);

  @Nullable
  public OnEditorEnterAction getOnEditorGoLogin() {
    return mOnEditorGoLogin;
  }

  /**
   * Implementations store the click handler that the layout's click expressions use.
   */
  public abstract void setHandler(@Nullable LoginClickInteraction handler);

  @Nullable
  public LoginClickInteraction getHandler() {
    return mHandler;
  }

  @NonNull
  public static FragmentLaunchAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers need no component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLaunchAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // With attachToRoot true the new root is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentLaunchAuthBinding>inflateInternal(inflater, R.layout.fragment_launch_auth, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static FragmentLaunchAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller adds the returned root itself, e.g. as a fragment's
    // view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLaunchAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // A null root with attachToRoot false inflates a detached tree that gets no parent layout
    // parameters.
    return ViewDataBinding.<FragmentLaunchAuthBinding>inflateInternal(inflater, R.layout.fragment_launch_auth, null, false, _bindingComponent);
  }

  public static FragmentLaunchAuthBinding bind(@NonNull View view) {
    // Binds a root of this layout that is already inflated, instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLaunchAuthBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The cast relies on view being the root of fragment_launch_auth.
    return (FragmentLaunchAuthBinding)bind(_bindingComponent, view, R.layout.fragment_launch_auth);
  }
}
