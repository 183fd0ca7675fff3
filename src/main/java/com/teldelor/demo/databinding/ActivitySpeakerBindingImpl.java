/*
 * Binds the speaker profile layout to a SpeakerProfileViewModel and a SpeakerProfileInteraction
 * handler, and routes taps on five views to them. The constructor maps the view tree into a
 * 37-slot array, passes the typed views to the superclass, builds five click listeners that each
 * report a fixed source id back to _internalCallbackOnClick, and marks the binding dirty. The
 * first executeBindings pass attaches those listeners with setOnSingleClickListener. Setting the
 * model or handler afterwards only records a dirty bit, because each click reads mHandler and
 * mModel at tap time. mDirtyFlags is the shared state and is read and written only while
 * synchronized on this.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.libraries.utils.extension.View_extKt;

public class ActivitySpeakerBindingImpl extends ActivitySpeakerBinding implements com.teldelor.demo.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts to map.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout view ids to indices 6 through 36 of the bindings array; indices 0 to 5,
        // including the root LinearLayout read from bindings[0], are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.container, 8);
        sViewsWithIds.put(R.id.scrollView, 9);
        sViewsWithIds.put(R.id.speaker_content_container, 10);
        sViewsWithIds.put(R.id.headerWrap, 11);
        sViewsWithIds.put(R.id.logo_container, 12);
        sViewsWithIds.put(R.id.imageWrap, 13);
        sViewsWithIds.put(R.id.speakerProfileImage, 14);
        sViewsWithIds.put(R.id.microphone_icon, 15);
        sViewsWithIds.put(R.id.titleWrap, 16);
        sViewsWithIds.put(R.id.speakerTitle, 17);
        sViewsWithIds.put(R.id.speakerPosition, 18);
        sViewsWithIds.put(R.id.speakerCompany, 19);
        sViewsWithIds.put(R.id.speakerLocation, 20);
        sViewsWithIds.put(R.id.buttonsWrap, 21);
        sViewsWithIds.put(R.id.messageIcon, 22);
        sViewsWithIds.put(R.id.meetingIcon, 23);
        sViewsWithIds.put(R.id.speakerInfoWrap, 24);
        sViewsWithIds.put(R.id.speakerInfoTitle, 25);
        sViewsWithIds.put(R.id.speakerInfoText, 26);
        sViewsWithIds.put(R.id.matchmaking_container, 27);
        sViewsWithIds.put(R.id.matchmaking_title, 28);
        sViewsWithIds.put(R.id.custom_fields_list, 29);
        sViewsWithIds.put(R.id.sessionsWrap, 30);
        sViewsWithIds.put(R.id.sessionsTitleWrap, 31);
        sViewsWithIds.put(R.id.sessionsTitle, 32);
        sViewsWithIds.put(R.id.sessionsProgressBar, 33);
        sViewsWithIds.put(R.id.sessionsContent, 34);
        sViewsWithIds.put(R.id.star_button_group, 35);
        sViewsWithIds.put(R.id.star_progress, 36);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback89;
    private final android.view.View.OnClickListener mCallback87;
    private final android.view.View.OnClickListener mCallback90;
    private final android.view.View.OnClickListener mCallback88;
    private final android.view.View.OnClickListener mCallback91;

    public ActivitySpeakerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 is the array size, one slot for each index from 0 to the highest mapped index, 36.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ActivitySpeakerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked, which is why
        // onFieldChange never matches. Each cast must match the view type found at that index, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.google.android.material.card.MaterialCardView) bindings[13]
            , (android.widget.FrameLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (android.widget.FrameLayout) bindings[34]
            , (android.widget.ProgressBar) bindings[33]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[32]
            , (android.widget.RelativeLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[19]
            , (android.widget.LinearLayout) bindings[10]
            , (com.teldelor.demo.ui.views.MaterialIconTextView) bindings[3]
            , (com.teldelor.demo.ui.widget.ExpandableTextView) bindings[26]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[25]
            , (android.widget.LinearLayout) bindings[24]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[20]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[18]
            , (com.teldelor.demo.ui.views.CacheableExternalImage) bindings[14]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[17]
            , (com.teldelor.demo.ui.views.StateIconButton) bindings[5]
            , (com.teldelor.demo.ui.widget.StarProgressGroup) bindings[35]
            , (android.widget.ProgressBar) bindings[36]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            );
        // Tags are cleared after the views have been mapped; setRootTag then tags the root with
        // this binding so later lookups from the view find it.
        this.expandMatchmakingBtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.meetingIconView.setTag(null);
        this.messageIconView.setTag(null);
        this.speakerInfoExpand.setTag(null);
        this.starButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback89 = new com.teldelor.demo.generated.callback.OnClickListener(this, 3);
        // Source ids are 1 message, 2 meeting, 3 info expand, 4 matchmaking expand and 5 star, and
        // _internalCallbackOnClick switches on them.
        mCallback87 = new com.teldelor.demo.generated.callback.OnClickListener(this, 1);
        mCallback90 = new com.teldelor.demo.generated.callback.OnClickListener(this, 4);
        mCallback88 = new com.teldelor.demo.generated.callback.OnClickListener(this, 2);
        mCallback91 = new com.teldelor.demo.generated.callback.OnClickListener(this, 5);
        // Runs after the listener fields are assigned, so the pass it requests has listeners to
        // attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces the all-ones initial value with the
                // single bit that executeBindings tests.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true when only the model bit 0x1 or handler bit 0x2 is set, although
            // executeBindings does nothing visible for those bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 7 and 4 are the same ids the setters pass to notifyPropertyChanged. An unknown id
        // returns false and changes nothing. A value of the wrong type throws ClassCastException
        // at the cast.
        if (7 == variableId) {
            setModel((com.teldelor.demo.session.viewmodel.SpeakerProfileViewModel) variable);
        }
        else if (4 == variableId) {
            setHandler((com.teldelor.demo.session.SpeakerProfileInteraction) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.teldelor.demo.session.viewmodel.SpeakerProfileViewModel Model) {
        // No view reads the model during binding, so the stored reference matters only when the
        // matchmaking expand view is tapped.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable com.teldelor.demo.session.SpeakerProfileInteraction Handler) {
        // The handler is used only by click callbacks 1, 2, 3 and 5, and it is read when the tap
        // happens.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty because the binding was built with zero local fields.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears the flags under the lock, so a setter that runs during
            // this pass sets a bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x4, so listeners are attached on the first pass and again after
        // each invalidateAll, never after setModel or setHandler alone.
        if ((dirtyFlags & 0x4L) != 0) {
                    // Reattaching reuses the same listener objects made in the constructor, so
                    // repeated passes do not create new callbacks.
                    View_extKt.setOnSingleClickListener(this.expandMatchmakingBtn, this.mCallback90);
                    View_extKt.setOnSingleClickListener(this.meetingIconView, this.mCallback88);
                    View_extKt.setOnSingleClickListener(this.messageIconView, this.mCallback87);
                    View_extKt.setOnSingleClickListener(this.speakerInfoExpand, this.mCallback89);
                    View_extKt.setOnSingleClickListener(this.starButton, this.mCallback91);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.teldelor.demo.session.SpeakerProfileInteraction handler = mHandler;
        // model
        com.teldelor.demo.session.viewmodel.SpeakerProfileViewModel model = mModel;



        // If the target object is null, the tap is ignored for that source id. For example,
        // tapping the star view before setHandler is called has no effect.
        switch(sourceId) {
            case 1: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onMessage(callbackArg_0);
                }
                break;
            }
            case 2: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onMeeting(callbackArg_0);
                }
                break;
            }
            case 3: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onInfoExpand(callbackArg_0);
                }
                break;
            }
            case 4: {
                // model != null
                boolean modelJavaLangObjectNull = false;


                modelJavaLangObjectNull = (model) != (null);
                // Case 4 is the only one that goes to the view model instead of the handler, so it
                // needs setModel rather than setHandler.
                if (modelJavaLangObjectNull) {



                    model.updateMatchmakingInfoExpand();
                }
                break;
            }
            case 5: {
                // handler != null
                boolean handlerJavaLangObjectNull1 = false;


                handlerJavaLangObjectNull1 = (handler) != (null);
                if (handlerJavaLangObjectNull1) {


                    handler.onStar(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): handler
    flag mapping end*/
}
