/*
 * Holds typed references to the views with ids in the activity_exhibitor_profile layout, along
 * with an ExhibitorProfileViewModel and an ExhibitorProfileHandler as binding variables. A
 * subclass tied to the layout finds the views, passes them to the protected constructor, and
 * implements setModel and setHandler. The getters only return the protected fields mModel and
 * mHandler. Callers get an instance from inflate, which builds a new view tree, or from bind,
 * which wraps a tree already inflated from the same layout.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.exhibitor.profile.ExhibitorProfileHandler;
import com.teldelor.demo.exhibitor.profile.ExhibitorProfileViewModel;

/**
 * Base binding for activity_exhibitor_profile: its views with ids and the model and handler
 * variables.
 */
public abstract class ActivityExhibitorProfileBinding extends ViewDataBinding {
  /**
   * Every view field is final and set once by the constructor, so no view can be swapped after
   * binding. The fields run in alphabetical order of their ids.
   */
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBar;

  /**
   * One of six FrameLayout fields, with contentsList, personExpandGradient, productsList,
   * teamListFragment and videoFragmentContainer. Only the type is fixed here, not what fills it.
   */
  @NonNull
  public final android.widget.FrameLayout brandsListFragment;

  /**
   * Brands, content, products and team each have a ProgressBar field, and starProgress is a fifth,
   * so loading can be shown per section.
   */
  @NonNull
  public final android.widget.ProgressBar brandsProgressBar;

  /**
   * DefiniteTextView is a project view, and twelve fields use it, from brandsTitle to webLink,
   * including locations.
   */
  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView brandsTitle;

  /**
   * One of ten LinearLayout fields; all of them except socialContainer end in Wrap.
   */
  @NonNull
  public final android.widget.LinearLayout brandsWrap;

  @NonNull
  public final android.widget.LinearLayout buttonsWrap;

  /**
   * A FlexboxLayout wraps its children onto further lines when a row is full. categories,
   * standsFlexBoxView and tagsFlexbox are the three such fields.
   */
  @NonNull
  public final com.google.android.flexbox.FlexboxLayout categories;

  @NonNull
  public final com.teldelor.demo.ui.views.CategoriesExpandedFrameLayout categoriesContainer;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView categoriesTitle;

  @NonNull
  public final android.widget.LinearLayout categoriesWrap;

  @NonNull
  public final android.widget.ProgressBar contentProgressBar;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView contentTitle;

  @NonNull
  public final android.widget.LinearLayout contentWrap;

  @NonNull
  public final android.widget.FrameLayout contentsList;

  /**
   * The only RecyclerView among the fields. Like any RecyclerView, it lays out nothing until it
   * has both a layout manager and an adapter.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView customFieldsList;

  @NonNull
  public final com.teldelor.demo.ui.widget.ExpandableTextView descriptionText;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView descriptionTitle;

  @NonNull
  public final android.widget.LinearLayout descriptionWrap;

  @NonNull
  public final com.teldelor.demo.ui.views.CacheableExternalImage exhibitorImage;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView exhibitorTitle;

  @NonNull
  public final com.teldelor.demo.ui.views.MaterialIconTextView expandBtn;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView expandMatchmakingBtn;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView expandText;

  /**
   * A nested binding object rather than a view, so the included header's views are reached through
   * header's own fields, not through this class.
   */
  @NonNull
  public final com.teldelor.demo.databinding.FragmentExhibitorHeaderBinding header;

  @NonNull
  public final android.widget.LinearLayout headerWrap;

  /**
   * One of three MaterialCardView fields, with meetingBtnContainer and messageBtnContainer.
   */
  @NonNull
  public final com.google.android.material.card.MaterialCardView imageWrap;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView locations;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout matchmakingContainer;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView matchmakingTitle;

  @NonNull
  public final com.google.android.material.card.MaterialCardView meetingBtnContainer;

  /**
   * One of ten AppCompatTextView fields, with messageIcon, webIcon, expandText,
   * expandMatchmakingBtn and the five tv fields.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView meetingIcon;

  @NonNull
  public final com.google.android.material.card.MaterialCardView messageBtnContainer;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView messageIcon;

  @NonNull
  public final android.widget.FrameLayout personExpandGradient;

  @NonNull
  public final android.widget.FrameLayout productsList;

  @NonNull
  public final android.widget.ProgressBar productsProgressBar;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView productsTitle;

  @NonNull
  public final android.widget.LinearLayout productsWrap;

  /**
   * The only scrolling container among the fields apart from customFieldsList.
   */
  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  @NonNull
  public final android.widget.LinearLayout socialContainer;

  @NonNull
  public final com.google.android.flexbox.FlexboxLayout standsFlexBoxView;

  @NonNull
  public final com.teldelor.demo.ui.views.StateIconButton starButton;

  @NonNull
  public final com.teldelor.demo.ui.widget.StarProgressGroup starButtonGroup;

  @NonNull
  public final android.widget.ProgressBar starProgress;

  @NonNull
  public final com.teldelor.demo.ui.views.MaterialIconTextView tagsExpandBtn;

  @NonNull
  public final com.google.android.flexbox.FlexboxLayout tagsFlexbox;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView tagsTitle;

  @NonNull
  public final android.widget.LinearLayout tagsWrap;

  @NonNull
  public final android.widget.FrameLayout teamListFragment;

  @NonNull
  public final android.widget.ProgressBar teamProgressBar;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView teamTitle;

  @NonNull
  public final android.widget.LinearLayout teamWrap;

  /**
   * This is the AppCompat Toolbar type, so an AppCompatActivity can take it as its action bar
   * through setSupportActionBar.
   */
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * tvFb, tvInstagram, tvLinkedIn, tvTwitter and tvYoutube are five separate fields, so each one
   * can be shown, hidden or given a click on its own.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvFb;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvInstagram;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvLinkedIn;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTwitter;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvYoutube;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout videoContainer;

  @NonNull
  public final android.widget.FrameLayout videoFragmentContainer;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView videoTitle;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout webContainer;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView webIcon;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView webLink;

  /**
   * One of four ConstraintLayout fields, with matchmakingContainer, videoContainer and
   * webContainer.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout wrapper;

  /**
   * Null until setModel stores a model; it is protected so the subclass that implements setModel
   * can write it.
   */
  @Nullable
  protected ExhibitorProfileViewModel mModel;

  /**
   * The handler follows the same rule: it is null until setHandler stores one, and getHandler
   * returns it as is.
   */
  @Nullable
  protected ExhibitorProfileHandler mHandler;

  /**
   * The views arrive in the same alphabetical order as the fields. Many share a type, such as the
   * ten LinearLayouts, so passing two of them out of order still compiles but binds the wrong
   * views. _localFieldCount is handed to ViewDataBinding unchanged.
   */
  protected ActivityExhibitorProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.appbar.AppBarLayout appBar,
      android.widget.FrameLayout brandsListFragment,
      android.widget.ProgressBar brandsProgressBar,
      com.teldelor.demo.ui.views.DefiniteTextView brandsTitle,
      android.widget.LinearLayout brandsWrap,
      android.widget.LinearLayout buttonsWrap,
      com.google.android.flexbox.FlexboxLayout categories,
      com.teldelor.demo.ui.views.CategoriesExpandedFrameLayout categoriesContainer,
      com.teldelor.demo.ui.views.DefiniteTextView categoriesTitle,
      android.widget.LinearLayout categoriesWrap,
      android.widget.ProgressBar contentProgressBar,
      com.teldelor.demo.ui.views.DefiniteTextView contentTitle,
      android.widget.LinearLayout contentWrap,
      android.widget.FrameLayout contentsList,
      androidx.recyclerview.widget.RecyclerView customFieldsList,
      com.teldelor.demo.ui.widget.ExpandableTextView descriptionText,
      com.teldelor.demo.ui.views.DefiniteTextView descriptionTitle,
      android.widget.LinearLayout descriptionWrap,
      com.teldelor.demo.ui.views.CacheableExternalImage exhibitorImage,
      com.teldelor.demo.ui.views.DefiniteTextView exhibitorTitle,
      com.teldelor.demo.ui.views.MaterialIconTextView expandBtn,
      androidx.appcompat.widget.AppCompatTextView expandMatchmakingBtn,
      androidx.appcompat.widget.AppCompatTextView expandText,
      com.teldelor.demo.databinding.FragmentExhibitorHeaderBinding header,
      android.widget.LinearLayout headerWrap,
      com.google.android.material.card.MaterialCardView imageWrap,
      com.teldelor.demo.ui.views.DefiniteTextView locations,
      androidx.constraintlayout.widget.ConstraintLayout matchmakingContainer,
      com.teldelor.demo.ui.views.DefiniteTextView matchmakingTitle,
      com.google.android.material.card.MaterialCardView meetingBtnContainer,
      androidx.appcompat.widget.AppCompatTextView meetingIcon,
      com.google.android.material.card.MaterialCardView messageBtnContainer,
      androidx.appcompat.widget.AppCompatTextView messageIcon,
      android.widget.FrameLayout personExpandGradient,
      android.widget.FrameLayout productsList,
      android.widget.ProgressBar productsProgressBar,
      com.teldelor.demo.ui.views.DefiniteTextView productsTitle,
      android.widget.LinearLayout productsWrap,
      androidx.core.widget.NestedScrollView scrollView,
      android.widget.LinearLayout socialContainer,
      com.google.android.flexbox.FlexboxLayout standsFlexBoxView,
      com.teldelor.demo.ui.views.StateIconButton starButton,
      com.teldelor.demo.ui.widget.StarProgressGroup starButtonGroup,
      android.widget.ProgressBar starProgress,
      com.teldelor.demo.ui.views.MaterialIconTextView tagsExpandBtn,
      com.google.android.flexbox.FlexboxLayout tagsFlexbox,
      com.teldelor.demo.ui.views.DefiniteTextView tagsTitle,
      android.widget.LinearLayout tagsWrap,
      android.widget.FrameLayout teamListFragment,
      android.widget.ProgressBar teamProgressBar,
      com.teldelor.demo.ui.views.DefiniteTextView teamTitle,
      android.widget.LinearLayout teamWrap,
      androidx.appcompat.widget.Toolbar toolbar,
      androidx.appcompat.widget.AppCompatTextView tvFb,
      androidx.appcompat.widget.AppCompatTextView tvInstagram,
      androidx.appcompat.widget.AppCompatTextView tvLinkedIn,
      androidx.appcompat.widget.AppCompatTextView tvTwitter,
      androidx.appcompat.widget.AppCompatTextView tvYoutube,
      androidx.constraintlayout.widget.ConstraintLayout videoContainer,
      android.widget.FrameLayout videoFragmentContainer,
      com.teldelor.demo.ui.views.DefiniteTextView videoTitle,
      androidx.constraintlayout.widget.ConstraintLayout webContainer,
      androidx.appcompat.widget.AppCompatTextView webIcon,
      com.teldelor.demo.ui.views.DefiniteTextView webLink,
      androidx.constraintlayout.widget.ConstraintLayout wrapper) {
    // The superclass receives the binding component, the root view and the local field count
    // before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.brandsListFragment = brandsListFragment;
    this.brandsProgressBar = brandsProgressBar;
    this.brandsTitle = brandsTitle;
    this.brandsWrap = brandsWrap;
    this.buttonsWrap = buttonsWrap;
    this.categories = categories;
    this.categoriesContainer = categoriesContainer;
    this.categoriesTitle = categoriesTitle;
    this.categoriesWrap = categoriesWrap;
    this.contentProgressBar = contentProgressBar;
    this.contentTitle = contentTitle;
    this.contentWrap = contentWrap;
    this.contentsList = contentsList;
    this.customFieldsList = customFieldsList;
    this.descriptionText = descriptionText;
    this.descriptionTitle = descriptionTitle;
    this.descriptionWrap = descriptionWrap;
    this.exhibitorImage = exhibitorImage;
    this.exhibitorTitle = exhibitorTitle;
    this.expandBtn = expandBtn;
    this.expandMatchmakingBtn = expandMatchmakingBtn;
    this.expandText = expandText;
    this.header = header;
    this.headerWrap = headerWrap;
    this.imageWrap = imageWrap;
    this.locations = locations;
    this.matchmakingContainer = matchmakingContainer;
    this.matchmakingTitle = matchmakingTitle;
    this.meetingBtnContainer = meetingBtnContainer;
    this.meetingIcon = meetingIcon;
    this.messageBtnContainer = messageBtnContainer;
    this.messageIcon = messageIcon;
    this.personExpandGradient = personExpandGradient;
    this.productsList = productsList;
    this.productsProgressBar = productsProgressBar;
    this.productsTitle = productsTitle;
    this.productsWrap = productsWrap;
    this.scrollView = scrollView;
    this.socialContainer = socialContainer;
    this.standsFlexBoxView = standsFlexBoxView;
    this.starButton = starButton;
    this.starButtonGroup = starButtonGroup;
    this.starProgress = starProgress;
    this.tagsExpandBtn = tagsExpandBtn;
    this.tagsFlexbox = tagsFlexbox;
    this.tagsTitle = tagsTitle;
    this.tagsWrap = tagsWrap;
    this.teamListFragment = teamListFragment;
    this.teamProgressBar = teamProgressBar;
    this.teamTitle = teamTitle;
    this.teamWrap = teamWrap;
    this.toolbar = toolbar;
    this.tvFb = tvFb;
    this.tvInstagram = tvInstagram;
    this.tvLinkedIn = tvLinkedIn;
    this.tvTwitter = tvTwitter;
    this.tvYoutube = tvYoutube;
    this.videoContainer = videoContainer;
    this.videoFragmentContainer = videoFragmentContainer;
    this.videoTitle = videoTitle;
    this.webContainer = webContainer;
    this.webIcon = webIcon;
    this.webLink = webLink;
    this.wrapper = wrapper;
  }

  /**
   * Abstract, so the subclass decides how a new model reaches the views; getModel reads mModel
   * back.
   */
  public abstract void setModel(@Nullable ExhibitorProfileViewModel model);

  @Nullable
  public ExhibitorProfileViewModel getModel() {
    return mModel;
  }

  /**
   * Abstract like setModel; getHandler reads mHandler back.
   */
  public abstract void setHandler(@Nullable ExhibitorProfileHandler handler);

  @Nullable
  public ExhibitorProfileHandler getHandler() {
    return mHandler;
  }

  /**
   * Inflates with no parent and attachToParent false, so the caller must attach binding.root
   * itself, for example with setContentView. It uses the default component from DataBindingUtil.
   */
  @NonNull
  public static ActivityExhibitorProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityExhibitorProfileBinding>inflateInternal(inflater, R.layout.activity_exhibitor_profile, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view tree that already exists instead of inflating a new one. The view is expected to
   * come from activity_exhibitor_profile, and the cast assumes the returned binding is of this
   * type.
   */
  public static ActivityExhibitorProfileBinding bind(@NonNull View view) {
    return (ActivityExhibitorProfileBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_exhibitor_profile);
  }
}
