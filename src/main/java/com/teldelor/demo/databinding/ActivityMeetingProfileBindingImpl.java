/*
 * Turns the activity_meeting_profile view tree into ActivityMeetingProfileBinding fields and sends
 * six click sources to the current MeetingActivityInteraction handler. The constructor maps the
 * tree into a 48-slot array using the static id table, hands the slots to the parent constructor,
 * creates six OnClickListener callbacks with ids 1 to 6, and invalidates everything. The first
 * executeBindings pass attaches those callbacks to the views. Each click then lands in
 * _internalCallbackOnClick, which reads mHandler at that moment. mDirtyFlags, guarded by
 * synchronized(this), records pending work: bit 0x2 for a full rebind and bit 0x1 for a new
 * handler.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.generated.callback.OnClickListener;
import com.teldelor.demo.meeting.profile.MeetingActivityInteraction;

/**
 * Binds activity_meeting_profile to its handler: the confirm, reschedule, cancel, check-in and join buttons
 * call the matching MeetingActivityInteraction method.
 */
public class ActivityMeetingProfileBindingImpl extends ActivityMeetingProfileBinding implements OnClickListener.Listener {

    /**
     * Null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 has no entry here, and the
     * constructor clears that view's tag.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indices 1 to 47 must match the casts in the private constructor: for example
        // R.id.meetingConfirmButton maps to 41, and bindings[41] is cast to MaterialCardView and
        // becomes meetingConfirmButton.
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.meetingProfileProgressBar, 3);
        sViewsWithIds.put(R.id.wrongText, 4);
        sViewsWithIds.put(R.id.content, 5);
        sViewsWithIds.put(R.id.contentWrapView, 6);
        sViewsWithIds.put(R.id.imageWrap, 7);
        sViewsWithIds.put(R.id.logoContainer, 8);
        sViewsWithIds.put(R.id.logoImage, 9);
        sViewsWithIds.put(R.id.microphoneIcon, 10);
        sViewsWithIds.put(R.id.meetingTitle, 11);
        sViewsWithIds.put(R.id.meetingStatusTitle, 12);
        sViewsWithIds.put(R.id.meetingStatusText, 13);
        sViewsWithIds.put(R.id.meetingCountdownWrap, 14);
        sViewsWithIds.put(R.id.meetingCountdownWeekText, 15);
        sViewsWithIds.put(R.id.meetingCountdownDayText, 16);
        sViewsWithIds.put(R.id.meetingCountdownHourText, 17);
        sViewsWithIds.put(R.id.meetingCountdownMinuteText, 18);
        sViewsWithIds.put(R.id.meetingDateTitle, 19);
        sViewsWithIds.put(R.id.meetingDateIcon, 20);
        sViewsWithIds.put(R.id.meetingDateText, 21);
        sViewsWithIds.put(R.id.timeEventIcon, 22);
        sViewsWithIds.put(R.id.timeEventText, 23);
        sViewsWithIds.put(R.id.timeLocalIcon, 24);
        sViewsWithIds.put(R.id.timeLocalText, 25);
        sViewsWithIds.put(R.id.meetingPlaceTitle, 26);
        sViewsWithIds.put(R.id.meetingPlaceIcon, 27);
        sViewsWithIds.put(R.id.meetingPlaceText, 28);
        sViewsWithIds.put(R.id.meetingDescriptionTitle, 29);
        sViewsWithIds.put(R.id.meetingDescriptionText, 30);
        sViewsWithIds.put(R.id.meetingHostsWrap, 31);
        sViewsWithIds.put(R.id.meetingHostsTitle, 32);
        sViewsWithIds.put(R.id.meetingHostsList, 33);
        sViewsWithIds.put(R.id.meetingGuestsWrap, 34);
        sViewsWithIds.put(R.id.meetingGuestsTitle, 35);
        sViewsWithIds.put(R.id.meetingGuestsList, 36);
        sViewsWithIds.put(R.id.guestWrap, 37);
        sViewsWithIds.put(R.id.meetingJoinRoomButton, 38);
        sViewsWithIds.put(R.id.meetingJoinDemoRoomButton, 39);
        sViewsWithIds.put(R.id.meetingButtonsWrap, 40);
        sViewsWithIds.put(R.id.meetingConfirmButton, 41);
        sViewsWithIds.put(R.id.meetingConfirmButtonText, 42);
        sViewsWithIds.put(R.id.meetingRescheduleButton, 43);
        sViewsWithIds.put(R.id.meetingRescheduleButtonText, 44);
        sViewsWithIds.put(R.id.meetingCheckinButton, 45);
        sViewsWithIds.put(R.id.meetingCheckinButtonText, 46);
        sViewsWithIds.put(R.id.meetingCancelButton, 47);
    }

    // listeners
    private final View.OnClickListener mCallback1;
    /**
     * mCallback1 to mCallback6 each carry their own source id, so one shared dispatch method can
     * tell the six views apart.
     */
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback6;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 48-element array, enough for slot 0 plus the 47 indexed
     * ids; an index above 47 would need a larger count here.
     */
    public ActivityMeetingProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }

    private ActivityMeetingProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing here is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[37]
            , (android.widget.FrameLayout) bindings[7]
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            , (com.teldelor.demo.ui.views.CacheableExternalImage) bindings[9]
            , (android.widget.LinearLayout) bindings[40]
            , (com.google.android.material.card.MaterialCardView) bindings[47]
            , (com.google.android.material.card.MaterialCardView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (com.google.android.material.card.MaterialCardView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.FrameLayout) bindings[36]
            , (android.widget.TextView) bindings[35]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.FrameLayout) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (android.widget.LinearLayout) bindings[31]
            , (com.google.android.material.button.MaterialButton) bindings[39]
            , (com.google.android.material.button.MaterialButton) bindings[38]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ProgressBar) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (com.teldelor.demo.ui.views.CustomToolbar) bindings[2]
            , (android.widget.TextView) bindings[4]
        );
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so later lookups on that view, such as
        // DataBindingUtil.getBinding, return it.
        setRootTag(root);
        // The number given to each OnClickListener is the sourceId that _internalCallbackOnClick
        // switches on; 1 goes with meetingConfirmButton and 6 with meetingJoinDemoRoomButton.
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 5);
        mCallback6 = new OnClickListener(this, 6);
        // Comes last so the callbacks already exist when the requested rebind attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending 0x1 bit is dropped; nothing is lost because
            // executeBindings acts only on 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any setHandler or invalidateAll until executeBindings clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 4 is the handler variable id.
        if (4 == variableId) {
            // Any object passed as variable 4 must implement MeetingActivityInteraction or this
            // cast throws ClassCastException; null is accepted.
            setHandler((MeetingActivityInteraction) variable);
        }
        else {
            // Other ids are refused, so callers can tell that the variable does not belong to this
            // layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(MeetingActivityInteraction Handler) {
        // Written outside the lock; the click dispatch reads it once per click, so a new handler
        // applies to the next click without rebinding listeners.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the handler property by the same id 4 used in setVariable.
        notifyPropertyChanged(4);
        // Schedules executeBindings, which only clears the 0x1 bit since no view depends on the
        // handler's value.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so no change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setHandler during this pass marks a fresh
        // flag for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listeners read mHandler when they fire, so they are attached once, on the full rebind.
        if ((dirtyFlags & 0x2L) != 0) {
            this.meetingConfirmButton.setOnClickListener(mCallback1);
            this.meetingRescheduleButton.setOnClickListener(mCallback2);
            this.meetingCancelButton.setOnClickListener(mCallback3);
            this.meetingCheckinButton.setOnClickListener(mCallback4);
            this.meetingJoinRoomButton.setOnClickListener(mCallback5);
            this.meetingJoinDemoRoomButton.setOnClickListener(mCallback6);
        }
    }

    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Read once into a local so the null check and the call see the same handler even if
        // setHandler runs between them.
        MeetingActivityInteraction handler = mHandler;
        if (handler == null) {
            // A click before any handler is set, or after it is set to null, is ignored.
            return;
        }
        // Example: a tap on meetingCancelButton fires mCallback3, so sourceId is 3 and
        // onCancelMeeting receives the tapped view; an id outside 1 to 6 matches no case and does
        // nothing.
        switch(sourceId) {
            case 1: {
                handler.onConfirmMeeting(callbackArg_0);
                break;
            }
            case 2: {
                handler.onRescheduleMeeting(callbackArg_0);
                break;
            }
            case 3: {
                handler.onCancelMeeting(callbackArg_0);
                break;
            }
            case 4: {
                handler.onCheckin(callbackArg_0);
                break;
            }
            case 5: {
                handler.onOpenRoom(callbackArg_0);
                break;
            }
            case 6: {
                handler.onOpenDemoRoom(callbackArg_0);
                break;
            }
        }
    }
}
