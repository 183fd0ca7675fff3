/*
 * Holds the views of the basket dialog layout and the handler that their clicks are sent to. The
 * static inflate methods build the view tree from session_basket_dialog_layout and return its
 * binding. bind wraps a view that was already inflated from that layout. A subclass fills the view
 * fields through the constructor and implements setHandler, and getHandler reads the stored field
 * back.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.session.dialogs.SessionBasketHandler;
import com.teldelor.demo.ui.views.FontawesomIconView;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding for session_basket_dialog_layout, with the handler variable its clicks go to.
 */
public abstract class SessionBasketDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView basketBtnTitle;

  @NonNull
  public final MaterialCardView basketBtnWrap;

  @NonNull
  public final FontawesomIconView basketShoppingCartIcon;

  @NonNull
  public final TextView closeButtonView;

  /**
   * Null until setHandler is called, and a click made while it is null does nothing.
   */
  @Bindable
  protected SessionBasketHandler mHandler;

  /**
   * The four views arrive already found by id, in alphabetical order of their names rather than
   * layout order. _localFieldCount goes to ViewDataBinding as the number of observed fields, and
   * the implementation passes 0.
   */
  protected SessionBasketDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView basketBtnTitle, MaterialCardView basketBtnWrap,
      FontawesomIconView basketShoppingCartIcon, TextView closeButtonView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.basketBtnTitle = basketBtnTitle;
    this.basketBtnWrap = basketBtnWrap;
    this.basketShoppingCartIcon = basketShoppingCartIcon;
    this.closeButtonView = closeButtonView;
  }

  public abstract void setHandler(@Nullable SessionBasketHandler handler);

  @Nullable
  public SessionBasketHandler getHandler() {
    return mHandler;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the new view comes back
   * unattached. With true, the view is also added to root.
   */
  @NonNull
  public static SessionBasketDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SessionBasketDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<SessionBasketDialogLayoutBinding>inflateInternal(inflater, R.layout.session_basket_dialog_layout, root, attachToRoot, _bindingComponent);
  }

  /**
   * Inflates with no parent, so the root view has no parent layout parameters until it is placed
   * somewhere.
   */
  @NonNull
  public static SessionBasketDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SessionBasketDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<SessionBasketDialogLayoutBinding>inflateInternal(inflater, R.layout.session_basket_dialog_layout, null, false, _bindingComponent);
  }

  /**
   * Use on a view inflated from session_basket_dialog_layout; the binding that is found is cast to
   * this type.
   */
  public static SessionBasketDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SessionBasketDialogLayoutBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    return (SessionBasketDialogLayoutBinding)bind(_bindingComponent, view, R.layout.session_basket_dialog_layout);
  }
}
