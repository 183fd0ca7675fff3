/*
 * Holds typed references to the lead_capture_edit_layout views and one @Bindable
 * EditContactHandler. The views are titles and hints as TextView, two MaterialButtonToggleGroup
 * fields each next to two MaterialButton fields, five AppCompatImageView star fields and a
 * TextInputEditText note. Callers get an instance through inflate or bind. The short overloads
 * supply DataBindingUtil's default component and forward to deprecated overloads that take it
 * explicitly and call ViewDataBinding. A concrete subclass implements setHandler and passes the
 * views into the constructor.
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
 * Binding for the lead_capture_edit_layout layout: one final field per view with an id, and the layout's
 * handler variable.
 */
public abstract class LeadCaptureEditLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView category;

  @NonNull
  public final android.widget.TextView categoryHint;

  @NonNull
  public final android.widget.TextView categoryTitle;

  @NonNull
  public final com.google.android.material.button.MaterialButton clientNew;

  @NonNull
  public final com.google.android.material.button.MaterialButton clientOld;

  @NonNull
  public final android.widget.TextView clientTitle;

  /**
   * There are two toggle-group fields, this one and contactedToggleButton, and each sits next to
   * two MaterialButton fields with the same prefix. This class holds all of them as independent
   * references and does not link them.
   */
  @NonNull
  public final com.google.android.material.button.MaterialButtonToggleGroup clientToggleButton;

  @NonNull
  public final com.google.android.material.button.MaterialButton contactedNo;

  @NonNull
  public final android.widget.TextView contactedTitle;

  @NonNull
  public final com.google.android.material.button.MaterialButtonToggleGroup contactedToggleButton;

  @NonNull
  public final com.google.android.material.button.MaterialButton contactedYes;

  @NonNull
  public final android.widget.TextView noteHint;

  @NonNull
  public final android.widget.TextView noteTitle;

  @NonNull
  public final android.widget.TextView productHint;

  @NonNull
  public final android.widget.TextView productTitle;

  @NonNull
  public final android.widget.FrameLayout productsListWrap;

  @NonNull
  public final android.widget.LinearLayout productsWrap;

  @NonNull
  public final android.widget.TextView scoreHint;

  @NonNull
  public final android.widget.TextView scoreTitle;

  @NonNull
  public final android.widget.LinearLayout scrollContentContainer;

  /**
   * The five star fields, numbered 1 to 5, are separate fields rather than an array, so code that
   * walks over them must name each one.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView starIcon1;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView starIcon2;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView starIcon3;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView starIcon4;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView starIcon5;

  /**
   * tietNote is the only TextInputEditText in this binding; every other text view here is a plain
   * TextView.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText tietNote;

  @Bindable
  protected com.teldelor.demo.barcode.editcontact.EditContactHandler mHandler;

  /**
   * The parameter order matches the alphabetical field order. Eleven parameters are TextView and
   * five are AppCompatImageView, so a subclass that passes two same-typed views in the wrong order
   * still compiles but binds the wrong view.
   */
  protected LeadCaptureEditLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView category,
      android.widget.TextView categoryHint,
      android.widget.TextView categoryTitle,
      com.google.android.material.button.MaterialButton clientNew,
      com.google.android.material.button.MaterialButton clientOld,
      android.widget.TextView clientTitle,
      com.google.android.material.button.MaterialButtonToggleGroup clientToggleButton,
      com.google.android.material.button.MaterialButton contactedNo,
      android.widget.TextView contactedTitle,
      com.google.android.material.button.MaterialButtonToggleGroup contactedToggleButton,
      com.google.android.material.button.MaterialButton contactedYes,
      android.widget.TextView noteHint,
      android.widget.TextView noteTitle,
      android.widget.TextView productHint,
      android.widget.TextView productTitle,
      android.widget.FrameLayout productsListWrap,
      android.widget.LinearLayout productsWrap,
      android.widget.TextView scoreHint,
      android.widget.TextView scoreTitle,
      android.widget.LinearLayout scrollContentContainer,
      androidx.appcompat.widget.AppCompatImageView starIcon1,
      androidx.appcompat.widget.AppCompatImageView starIcon2,
      androidx.appcompat.widget.AppCompatImageView starIcon3,
      androidx.appcompat.widget.AppCompatImageView starIcon4,
      androidx.appcompat.widget.AppCompatImageView starIcon5,
      com.google.android.material.textfield.TextInputEditText tietNote) {
    // _localFieldCount sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.category = category;
    this.categoryHint = categoryHint;
    this.categoryTitle = categoryTitle;
    this.clientNew = clientNew;
    this.clientOld = clientOld;
    this.clientTitle = clientTitle;
    this.clientToggleButton = clientToggleButton;
    this.contactedNo = contactedNo;
    this.contactedTitle = contactedTitle;
    this.contactedToggleButton = contactedToggleButton;
    this.contactedYes = contactedYes;
    this.noteHint = noteHint;
    this.noteTitle = noteTitle;
    this.productHint = productHint;
    this.productTitle = productTitle;
    this.productsListWrap = productsListWrap;
    this.productsWrap = productsWrap;
    this.scoreHint = scoreHint;
    this.scoreTitle = scoreTitle;
    this.scrollContentContainer = scrollContentContainer;
    this.starIcon1 = starIcon1;
    this.starIcon2 = starIcon2;
    this.starIcon3 = starIcon3;
    this.starIcon4 = starIcon4;
    this.starIcon5 = starIcon5;
    this.tietNote = tietNote;
  }

  /**
   * This method is abstract: the subclass stores the handler and requests the rebind.
   */
  public abstract void setHandler(@Nullable com.teldelor.demo.barcode.editcontact.EditContactHandler handler);

  /**
   * Returns the stored handler, or null before one is set.
   */
  @Nullable
  public com.teldelor.demo.barcode.editcontact.EditContactHandler getHandler() {
    return mHandler;
  }

  /**
   * This default-component variant forwards to the deprecated four-argument overload.
   */
  @NonNull
  public static LeadCaptureEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeadCaptureEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root is used only to
    // build layout params.
    return ViewDataBinding.<LeadCaptureEditLayoutBinding>inflateInternal(inflater, R.layout.lead_capture_edit_layout, root, attachToRoot, component);
  }

  /**
   * Passing a null parent means the layout_ attributes on the layout's root view are ignored until
   * that view is added to a parent.
   */
  @NonNull
  public static LeadCaptureEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeadCaptureEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LeadCaptureEditLayoutBinding>inflateInternal(inflater, R.layout.lead_capture_edit_layout, null, false, component);
  }

  /**
   * Expects a view that was already inflated from lead_capture_edit_layout, and forwards with the
   * default component.
   */
  public static LeadCaptureEditLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LeadCaptureEditLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // This call resolves to ViewDataBinding's three-argument bind, since this class declares none
    // with that signature. The cast assumes the binding found for the layout is of this type.
    return (LeadCaptureEditLayoutBinding)bind(component, view, R.layout.lead_capture_edit_layout);
  }
}
