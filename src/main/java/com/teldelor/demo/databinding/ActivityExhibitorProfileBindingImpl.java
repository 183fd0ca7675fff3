/*
 * Binds the exhibitor profile screen. It maps the inflated view tree into typed view references,
 * wires six clickable views to the screen's handler, and passes the included header layout's
 * bindings to that layout's own binding. The constructor resolves views by index through
 * mapBindings, clears their binding tags, creates one click listener per source id and calls
 * invalidateAll. Each listener calls _internalCallbackOnClick with its id, which reads the handler
 * current at click time and calls the matching handler method. Changes set bits in mDirtyFlags
 * under the instance lock. executeBindings takes and clears those bits, attaches the listeners
 * only when the full-invalidation bit 0x8 is set, then runs the header's pending bindings.
 */
package com.teldelor.demo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityExhibitorProfileBindingImpl extends ActivityExhibitorProfileBinding implements com.teldelor.demo.generated.callback.OnClickListener.Listener {

    /**
     * Describes the single included layout; the 66 is the total slot count and must match the size
     * passed to mapBindings in the public constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids of views that have no binding expressions to their slot in the bindings
     * array, here slots 9 through 65; slots 0 to 8 hold the root, the seven views whose tags are
     * cleared in the constructor, and the header include.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(66);
        // The included header's root lands in slot 8 and sits under the view in slot 1, which
        // becomes the wrapper field; changing either index without the other would mismatch the
        // header cast in the private constructor.
        sIncludes.setIncludes(1, 
            new String[] {"fragment_exhibitor_header"},
            new int[] {8},
            new int[] {com.teldelor.demo.R.layout.fragment_exhibitor_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.teldelor.demo.R.id.app_bar, 9);
        sViewsWithIds.put(com.teldelor.demo.R.id.toolbar, 10);
        sViewsWithIds.put(com.teldelor.demo.R.id.scrollView, 11);
        sViewsWithIds.put(com.teldelor.demo.R.id.headerWrap, 12);
        sViewsWithIds.put(com.teldelor.demo.R.id.imageWrap, 13);
        sViewsWithIds.put(com.teldelor.demo.R.id.exhibitorImage, 14);
        sViewsWithIds.put(com.teldelor.demo.R.id.exhibitorTitle, 15);
        sViewsWithIds.put(com.teldelor.demo.R.id.locations, 16);
        sViewsWithIds.put(com.teldelor.demo.R.id.standsFlexBoxView, 17);
        sViewsWithIds.put(com.teldelor.demo.R.id.buttonsWrap, 18);
        sViewsWithIds.put(com.teldelor.demo.R.id.messageIcon, 19);
        sViewsWithIds.put(com.teldelor.demo.R.id.meetingIcon, 20);
        sViewsWithIds.put(com.teldelor.demo.R.id.social_container, 21);
        sViewsWithIds.put(com.teldelor.demo.R.id.web_container, 22);
        sViewsWithIds.put(com.teldelor.demo.R.id.web_icon, 23);
        sViewsWithIds.put(com.teldelor.demo.R.id.web_link, 24);
        sViewsWithIds.put(com.teldelor.demo.R.id.tvInstagram, 25);
        sViewsWithIds.put(com.teldelor.demo.R.id.tvYoutube, 26);
        sViewsWithIds.put(com.teldelor.demo.R.id.tvFb, 27);
        sViewsWithIds.put(com.teldelor.demo.R.id.tvLinkedIn, 28);
        sViewsWithIds.put(com.teldelor.demo.R.id.tvTwitter, 29);
        sViewsWithIds.put(com.teldelor.demo.R.id.descriptionWrap, 30);
        sViewsWithIds.put(com.teldelor.demo.R.id.descriptionTitle, 31);
        sViewsWithIds.put(com.teldelor.demo.R.id.descriptionText, 32);
        sViewsWithIds.put(com.teldelor.demo.R.id.matchmaking_container, 33);
        sViewsWithIds.put(com.teldelor.demo.R.id.matchmaking_title, 34);
        sViewsWithIds.put(com.teldelor.demo.R.id.custom_fields_list, 35);
        sViewsWithIds.put(com.teldelor.demo.R.id.video_container, 36);
        sViewsWithIds.put(com.teldelor.demo.R.id.video_title, 37);
        sViewsWithIds.put(com.teldelor.demo.R.id.video_fragment_container, 38);
        sViewsWithIds.put(com.teldelor.demo.R.id.teamWrap, 39);
        sViewsWithIds.put(com.teldelor.demo.R.id.teamProgressBar, 40);
        sViewsWithIds.put(com.teldelor.demo.R.id.teamTitle, 41);
        sViewsWithIds.put(com.teldelor.demo.R.id.teamListFragment, 42);
        sViewsWithIds.put(com.teldelor.demo.R.id.categoriesWrap, 43);
        sViewsWithIds.put(com.teldelor.demo.R.id.categoriesTitle, 44);
        sViewsWithIds.put(com.teldelor.demo.R.id.categoriesContainer, 45);
        sViewsWithIds.put(com.teldelor.demo.R.id.categories, 46);
        sViewsWithIds.put(com.teldelor.demo.R.id.person_expand_gradient, 47);
        sViewsWithIds.put(com.teldelor.demo.R.id.expand_text, 48);
        sViewsWithIds.put(com.teldelor.demo.R.id.tagsWrap, 49);
        sViewsWithIds.put(com.teldelor.demo.R.id.tagsTitle, 50);
        sViewsWithIds.put(com.teldelor.demo.R.id.tags_flexbox, 51);
        sViewsWithIds.put(com.teldelor.demo.R.id.productsWrap, 52);
        sViewsWithIds.put(com.teldelor.demo.R.id.productsProgressBar, 53);
        sViewsWithIds.put(com.teldelor.demo.R.id.productsTitle, 54);
        sViewsWithIds.put(com.teldelor.demo.R.id.products_list, 55);
        sViewsWithIds.put(com.teldelor.demo.R.id.contentWrap, 56);
        sViewsWithIds.put(com.teldelor.demo.R.id.contentProgressBar, 57);
        sViewsWithIds.put(com.teldelor.demo.R.id.contentTitle, 58);
        sViewsWithIds.put(com.teldelor.demo.R.id.contents_list, 59);
        sViewsWithIds.put(com.teldelor.demo.R.id.brandsWrap, 60);
        sViewsWithIds.put(com.teldelor.demo.R.id.brandsProgressBar, 61);
        sViewsWithIds.put(com.teldelor.demo.R.id.brandsTitle, 62);
        sViewsWithIds.put(com.teldelor.demo.R.id.brandsListFragment, 63);
        sViewsWithIds.put(com.teldelor.demo.R.id.star_button_group, 64);
        sViewsWithIds.put(com.teldelor.demo.R.id.star_progress, 65);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback74;
    @Nullable
    private final android.view.View.OnClickListener mCallback76;
    @Nullable
    private final android.view.View.OnClickListener mCallback75;
    @Nullable
    private final android.view.View.OnClickListener mCallback71;
    @Nullable
    private final android.view.View.OnClickListener mCallback72;
    @Nullable
    private final android.view.View.OnClickListener mCallback73;

    public ActivityExhibitorProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves every view of root into a 66-slot array, which the private constructor then
        // casts slot by slot into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 66, sIncludes, sViewsWithIds));
    }
    private ActivityExhibitorProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and local field 0 is the header binding
        // that onFieldChange handles. Each cast takes its view from the slot set by sIncludes,
        // sViewsWithIds or the view tags, so reordering those indices would pass the wrong view to
        // the parent or fail the cast.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[63]
            , (android.widget.ProgressBar) bindings[61]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[62]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.LinearLayout) bindings[18]
            , (com.google.android.flexbox.FlexboxLayout) bindings[46]
            , (com.teldelor.demo.ui.views.CategoriesExpandedFrameLayout) bindings[45]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[44]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.ProgressBar) bindings[57]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[58]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.FrameLayout) bindings[59]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (com.teldelor.demo.ui.widget.ExpandableTextView) bindings[32]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[31]
            , (android.widget.LinearLayout) bindings[30]
            , (com.teldelor.demo.ui.views.CacheableExternalImage) bindings[14]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[15]
            , (com.teldelor.demo.ui.views.MaterialIconTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[48]
            , (com.teldelor.demo.databinding.FragmentExhibitorHeaderBinding) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (com.google.android.material.card.MaterialCardView) bindings[13]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[34]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (android.widget.FrameLayout) bindings[47]
            , (android.widget.FrameLayout) bindings[55]
            , (android.widget.ProgressBar) bindings[53]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[54]
            , (android.widget.LinearLayout) bindings[52]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (android.widget.LinearLayout) bindings[21]
            , (com.google.android.flexbox.FlexboxLayout) bindings[17]
            , (com.teldelor.demo.ui.views.StateIconButton) bindings[7]
            , (com.teldelor.demo.ui.widget.StarProgressGroup) bindings[64]
            , (android.widget.ProgressBar) bindings[65]
            , (com.teldelor.demo.ui.views.MaterialIconTextView) bindings[6]
            , (com.google.android.flexbox.FlexboxLayout) bindings[51]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[50]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.FrameLayout) bindings[42]
            , (android.widget.ProgressBar) bindings[40]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[41]
            , (android.widget.LinearLayout) bindings[39]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (android.widget.FrameLayout) bindings[38]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // These tags were needed only to locate the views during mapBindings, and are cleared
        // before the views are used.
        this.expandBtn.setTag(null);
        this.expandMatchmakingBtn.setTag(null);
        // Marks the header binding as contained in this one, so a rebind that the header requests
        // goes through this binding.
        setContainedBinding(this.header);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.meetingBtnContainer.setTag(null);
        this.messageBtnContainer.setTag(null);
        this.starButton.setTag(null);
        this.tagsExpandBtn.setTag(null);
        this.wrapper.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback74 = new com.teldelor.demo.generated.callback.OnClickListener(this, 4);
        mCallback76 = new com.teldelor.demo.generated.callback.OnClickListener(this, 6);
        mCallback75 = new com.teldelor.demo.generated.callback.OnClickListener(this, 5);
        mCallback71 = new com.teldelor.demo.generated.callback.OnClickListener(this, 1);
        mCallback72 = new com.teldelor.demo.generated.callback.OnClickListener(this, 2);
        mCallback73 = new com.teldelor.demo.generated.callback.OnClickListener(this, 3);
        // Replaces the all-ones starting flags with 0x8 and schedules the first binding pass,
        // which is the pass that attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bits 0x1 and 0x4 gate nothing in executeBindings, so
                // dropping them loses no work. The header is invalidated too, so executeBindingsOn
                // rebinds its views in the same pass.
                mDirtyFlags = 0x8L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True when this binding has any dirty bit set or the header reports pending work. The
        // lock covers only the read of mDirtyFlags; the header check runs outside it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable by numeric id: 7 goes to setModel and 4 to setHandler. Any other id
        // returns false, telling the caller this layout does not take it. An object of the wrong
        // type for 7 or 4 fails the cast with ClassCastException.
        boolean variableSet = true;
        if (7 == variableId) {
            setModel((com.teldelor.demo.exhibitor.profile.ExhibitorProfileViewModel) variable);
        }
        else if (4 == variableId) {
            setHandler((com.teldelor.demo.exhibitor.profile.ExhibitorProfileHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.teldelor.demo.exhibitor.profile.ExhibitorProfileViewModel Model) {
        // Only stores the model; no dirty bit is set, no rebind is requested, and executeBindings
        // does not read it.
        this.mModel = Model;
    }

    @Override
    public void setHandler(@Nullable com.teldelor.demo.exhibitor.profile.ExhibitorProfileHandler Handler) {
        // The click listeners read mHandler when a click happens, so a new handler applies from
        // the next click. This holds even though bit 0x4 alone does not make executeBindings
        // reattach them. Passing null makes later clicks do nothing.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of property id 4, the same id setVariable uses for the handler, then
        // requests a rebind.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the header the same owner, so both bindings observe under one lifecycle.
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the header binding, is observed. Any other id returns false and
        // schedules no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.teldelor.demo.databinding.FragmentExhibitorHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.teldelor.demo.databinding.FragmentExhibitorHeaderBinding Header, int fieldId) {
        // Property id 0 means the whole header object changed. That sets bit 0x1 and returns true
        // so a rebind is scheduled; a change to any single header property returns false here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the listener's source id and passes the clicked view to the handler: 1
        // calls onMessage, 2 onMeeting, 3 onDescriptionExpand, 4 onMatchmakingExpand, 5
        // onTagsExpand and 6 onStar. An id outside 1 to 6 does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // handler
                com.teldelor.demo.exhibitor.profile.ExhibitorProfileHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                // The null test and the call both use the same local copy; when no handler is set
                // the click is ignored.
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.onMessage(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // handler
                com.teldelor.demo.exhibitor.profile.ExhibitorProfileHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.onMeeting(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // handler
                com.teldelor.demo.exhibitor.profile.ExhibitorProfileHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.onDescriptionExpand(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // handler
                com.teldelor.demo.exhibitor.profile.ExhibitorProfileHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.onMatchmakingExpand(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // handler
                com.teldelor.demo.exhibitor.profile.ExhibitorProfileHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.onTagsExpand(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // handler
                com.teldelor.demo.filterable.OnStarClickInterface handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.onStar(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step, so a bit set while this pass runs stays
        // set for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are set only on a full pass. After invalidateAll the flags are 0x8 and all six
        // are attached. After only setHandler the flags are 0x4, 0x4 & 0x8 is 0, and this block is
        // skipped.
        if ((dirtyFlags & 0x8L) != 0) {
            com.teldelor.libraries.utils.extension.View_extKt.setOnSingleClickListener(this.expandBtn, mCallback73);
            com.teldelor.libraries.utils.extension.View_extKt.setOnSingleClickListener(this.expandMatchmakingBtn, mCallback74);
            com.teldelor.libraries.utils.extension.View_extKt.setOnSingleClickListener(this.meetingBtnContainer, mCallback72);
            com.teldelor.libraries.utils.extension.View_extKt.setOnSingleClickListener(this.messageBtnContainer, mCallback71);
            com.teldelor.libraries.utils.extension.View_extKt.setOnSingleClickListener(this.starButton, mCallback76);
            com.teldelor.libraries.utils.extension.View_extKt.setOnSingleClickListener(this.tagsExpandBtn, mCallback75);
        }
        // Lets the header binding run its own pending bindings inside this pass, whatever bits
        // were set here.
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 2 (0x4L): handler
        flag 3 (0x8L): null
    flag mapping end*/
}
