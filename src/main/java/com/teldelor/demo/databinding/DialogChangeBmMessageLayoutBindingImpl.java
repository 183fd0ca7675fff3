/*
 * Connects the dialog's message field, send button and progress view to a view model and a click
 * handler. Setters and view-model change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock and updates only the
 * views they affect. Text flows both ways: executeBindings pushes viewModel.getMessage() into the
 * field, and the inverse listener copies each edit back with setMessage. Clicks pass through
 * mCallback1 to _internalCallbackOnClick, which reads the handler at click time.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.teldelor.demo.R;
import com.teldelor.libraries.utils.extension.View_extKt;

/**
 * Binding for the matchmaking-message dialog. The message field is two-way bound to
 * viewModel.message, and clicks on the send button go to handler.onSendMessage.
 */
public class DialogChangeBmMessageLayoutBindingImpl extends DialogChangeBmMessageLayoutBinding implements com.teldelor.demo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the progress view is located by id, into slot 3; the other views carry binding
        // tags, which the constructor clears after mapping.
        sViewsWithIds.put(R.id.userProfileMessageProgress, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener userProfileMessageandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.message
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(userProfileMessage);
            // Reads mViewModel at the moment of the edit, so text typed while no view model is set
            // is dropped rather than stored for later.
            com.teldelor.demo.participant.dialog.ChangeBMMessageDialog.DialogViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setMessage(callbackArg_0);
            }
        }
    };

    public DialogChangeBmMessageLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: 0 root, 1 message field, 2 send button, 3 progress.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogChangeBmMessageLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: 0 is the viewModel.
        super(bindingComponent, root, 1
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            );
        // Clearing the binding tags once mapping is done leaves the views' tag slots free for app
        // code.
        this.sendButtonWrap.setTag(null);
        this.userProfileMessage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Source id 1 comes back to _internalCallbackOnClick, which ignores it because this layout
        // has only one clickable view.
        mCallback1 = new com.teldelor.demo.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs. 0x8 is tested alone to install the click listener and
                // text watcher, and it is inside mask 0xd for the text, so one rebind redoes
                // everything.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false, so a caller setting variables generically can tell that this
        // layout has no such variable.
        if (4 == variableId) {
            setHandler((com.teldelor.demo.participant.dialog.ChangeMessageDialogHandler) variable);
        }
        else if (18 == variableId) {
            setViewModel((com.teldelor.demo.participant.dialog.ChangeBMMessageDialog.DialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.teldelor.demo.participant.dialog.ChangeBMMessageDialog.DialogViewModel ViewModel) {
        // Slot 0 moves to the new view model: the old one is no longer observed, and the new one's
        // property changes arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        // requestRebind defers the view update, so several setters called in a row collapse into
        // one executeBindings pass.
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable com.teldelor.demo.participant.dialog.ChangeMessageDialogHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x2 is in neither mask that executeBindings tests, because the handler is read
            // only when a click arrives; setting it changes no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.teldelor.demo.participant.dialog.ChangeBMMessageDialog.DialogViewModel) object, fieldId);
        }
        // Returning false tells the base class that this change needs no rebind.
        return false;
    }
    private boolean onChangeViewModel(com.teldelor.demo.participant.dialog.ChangeBMMessageDialog.DialogViewModel ViewModel, int fieldId) {
        // fieldId 0 means the whole viewModel changed (0x1); 5 is message (0x4).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String viewModelMessage = null;
        com.teldelor.demo.participant.dialog.ChangeBMMessageDialog.DialogViewModel viewModel = mViewModel;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0xd combines the whole view model (0x1), its message (0x4) and the first run (0x8).
        // A message change sets 0x4, and 0x4 & 0xd = 0x4, so the text is re-read. A handler change
        // sets 0x2, which skips this.
        if ((dirtyFlags & 0xdL) != 0) {
                viewModelMessage = ((viewModel) != null) ? viewModel.getMessage() : null;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            View_extKt.setOnSingleClickListener(this.sendButtonWrap, mCallback1);
            // Installed only on the first run; the three nulls mean there are no before, on or
            // after text callbacks, only the inverse listener.
            TextViewBindingAdapter.setTextWatcher(this.userProfileMessage, null, null, null, userProfileMessageandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // setText skips the update when the content already matches, so the inverse listener's
            // write-back does not re-set the text in a loop; a null view model yields a null
            // message here.
            TextViewBindingAdapter.setText(this.userProfileMessage, viewModelMessage);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler.onSendMessage(it)
        com.teldelor.demo.participant.dialog.ChangeMessageDialogHandler handler = mHandler;
        if ((handler) != (null)) {
            // The clicked view is forwarded; if no handler is set, the click is ignored.
            handler.onSendMessage(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): handler
        flag 2 (0x4L): viewModel.message
        flag 3 (0x8L): null
    flag mapping end*/
}
