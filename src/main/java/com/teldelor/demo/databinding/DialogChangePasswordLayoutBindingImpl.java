/*
 * Keeps the change-password dialog's views in step with a view model, a click handler and an
 * enter-key action. Variable setters and observed changes set bits in mDirtyFlags and request a
 * rebind. executeBindings snapshots and clears those bits, re-reads only the values whose bits are
 * set, and applies them to the views. The view model is observed in slot 1 and its two LiveData
 * values in slots 0 and 2. Those LiveData slots are re-registered whenever they are re-read, so a
 * new view model's LiveData replaces the old. Edits flow back through two inverse listeners, and
 * clicks reach handler.onLogin through mCallback1.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.teldelor.libraries.utils.extension.View_extKt;

import kotlin.jvm.functions.Function1;

/**
 * Binding for the change-password dialog. Both password fields are two-way bound to viewModel,
 * the change button is enabled from viewModel.enableLoginButton and the progress is shown from
 * viewModel.inProgress. Clicks go to handler.onLogin, and the enter key on the second field goes
 * to onEditorGoLogin.
 */
public class DialogChangePasswordLayoutBindingImpl extends DialogChangePasswordLayoutBinding implements com.teldelor.demo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both maps are null because every view here carries a binding tag, so mapBindings finds
        // all five by tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener userProfilePasswordFirstandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.passwordFirst
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(userProfilePasswordFirst);
            // A null view model makes the edit a no-op; nothing is kept for a view model set
            // later.
            com.teldelor.demo.participant.dialog.ChangePassDialogViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setPasswordFirst(callbackArg_0);
            }
        }
    };
    private androidx.databinding.InverseBindingListener userProfilePasswordSecondandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.passwordSecond
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(userProfilePasswordSecond);
            com.teldelor.demo.participant.dialog.ChangePassDialogViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // Mirrors the first listener for the second field; each field writes only its own
                // property.
                viewModel.setPasswordSecond(callbackArg_0);
            }
        }
    };

    public DialogChangePasswordLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: 0 root, 1 first field, 2 second field, 3 progress, 4 change button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogChangePasswordLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local fields: 0 viewModel.enableLoginButton, 1 viewModel, 2 viewModel.inProgress.
        super(bindingComponent, root, 3
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            );
        // The binding tags are cleared after mapping, which frees the views' tag slots.
        this.changeButtonWrap.setTag(null);
        this.userProfilePasswordFirst.setTag(null);
        this.userProfilePasswordProgress.setTag(null);
        this.userProfilePasswordSecond.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        mCallback1 = new com.teldelor.demo.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the first-run bit and appears in every mask that executeBindings tests,
                // so a full invalidation re-reads all values and reinstalls the listeners.
                mDirtyFlags = 0x80L;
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
        if (4 == variableId) {
            setHandler((com.teldelor.demo.launch.login.LoginClickInteraction) variable);
        }
        else if (11 == variableId) {
            setOnEditorGoLogin((com.teldelor.demo.tools.utils.OnEditorEnterAction) variable);
        }
        else if (18 == variableId) {
            setViewModel((com.teldelor.demo.participant.dialog.ChangePassDialogViewModel) variable);
        }
        else {
            // Unrecognised ids leave every variable unchanged and report false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.teldelor.demo.participant.dialog.ChangePassDialogViewModel ViewModel) {
        // Slot 1 tracks the view model itself; the previous view model stops being observed.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setOnEditorGoLogin(@Nullable com.teldelor.demo.tools.utils.OnEditorEnterAction OnEditorGoLogin) {
        this.mOnEditorGoLogin = OnEditorGoLogin;
        synchronized(this) {
            // 0x10 is tested in mask 0x90, so the enter-key action is fetched again and reattached
            // on the next rebind.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable com.teldelor.demo.launch.login.LoginClickInteraction Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // 0x8 appears in no mask of executeBindings, because the handler is read only when a
            // click arrives.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slots 0 and 2 hold LiveData, whose changes are reported with fieldId 0; the flag
                // passed in is that slot's own dirty bit.
                return onChangeLiveData(0x1L, fieldId);
            case 1 :
                return onChangeViewModel((com.teldelor.demo.participant.dialog.ChangePassDialogViewModel) object, fieldId);
            case 2 :
                return onChangeLiveData(0x4L, fieldId);
        }
        return false;
    }
    private boolean onChangeLiveData(long flag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= flag;
            }
            return true;
        }
        // Any other fieldId is not tracked, so returning false asks for no rebind.
        return false;
    }
    private boolean onChangeViewModel(com.teldelor.demo.participant.dialog.ChangePassDialogViewModel ViewModel, int fieldId) {
        // 13 is passwordFirst and 14 passwordSecond.
        if (fieldId == 0) {
            synchronized(this) {
                    // A whole view-model change (0x2) re-reads every value, since 0x2 is in masks
                    // 0xa2, 0xc2, 0x83 and 0x86.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    // Only the first field's text is re-read: apart from the outer mask 0xe7, 0x20
                    // is found only in 0xa2.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    // Likewise, apart from 0xe7, 0x40 is found only in mask 0xc2, so only the
                    // second field is re-read.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String viewModelPasswordFirst = null;
        java.lang.String viewModelPasswordSecond = null;
        Function1 onEditorGoLoginGetOnEditorAction = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEnableLoginButton = null;
        boolean viewModelEnableLoginButtonGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelInProgress = null;
        boolean viewModelInProgressGetValue = false;
        com.teldelor.demo.participant.dialog.ChangePassDialogViewModel viewModel = mViewModel;
        com.teldelor.demo.tools.utils.OnEditorEnterAction onEditorGoLogin = mOnEditorGoLogin;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x90 is the editor-action bit plus the first run; getOnEditorAction is read only then,
        // and stays null when no action is set.
        if ((dirtyFlags & 0x90L) != 0) {
                onEditorGoLoginGetOnEditorAction = ((onEditorGoLogin) != null) ? onEditorGoLogin.getOnEditorAction() : null;
        }
        // 0xe7 gathers every bit that needs a view-model value: 0x1, 0x2, 0x4, 0x20, 0x40 and
        // 0x80. A handler-only change (0x8) or editor change (0x10) skips the whole block.
        if ((dirtyFlags & 0xe7L) != 0) {
            if ((dirtyFlags & 0xa2L) != 0) {
                viewModelPasswordFirst = ((viewModel) != null) ? viewModel.getPasswordFirst() : null;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                viewModelPasswordSecond = ((viewModel) != null) ? viewModel.getPasswordSecond() : null;
            }
            if ((dirtyFlags & 0x83L) != 0) {
                    viewModelEnableLoginButton = ((viewModel) != null) ? viewModel.getEnableLoginButton() : null;
                    // Re-registering moves slot 0 to whichever LiveData the current view model
                    // returns, or clears the slot when it is null.
                    updateLiveDataRegistration(0, viewModelEnableLoginButton);
                    // safeUnbox turns a null value into false, so a missing view model or an unset
                    // LiveData leaves the button disabled.
                    viewModelEnableLoginButtonGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnableLoginButton != null ? viewModelEnableLoginButton.getValue() : null);
            }
            if ((dirtyFlags & 0x86L) != 0) {
                    viewModelInProgress = ((viewModel) != null) ? viewModel.getInProgress() : null;
                    updateLiveDataRegistration(2, viewModelInProgress);
                    // For example, inProgress holding true shows the progress; false or null gives
                    // GONE, so it takes no space.
                    viewModelInProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelInProgress != null ? viewModelInProgress.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x83L) != 0) {
            // Mask 0x83 covers the enableLoginButton LiveData (0x1), the view model (0x2) and the
            // first run.
            this.changeButtonWrap.setEnabled(viewModelEnableLoginButtonGetValue);
        }
        if ((dirtyFlags & 0x86L) != 0) {
            this.userProfilePasswordProgress.setVisibility(viewModelInProgressGetValue ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Installed only on the first run; the click listener and both watchers read the
            // current handler and view model when they fire, so later variable changes need no
            // reinstall.
            View_extKt.setOnSingleClickListener(this.changeButtonWrap, mCallback1);
            TextViewBindingAdapter.setTextWatcher(this.userProfilePasswordFirst, null, null, null, userProfilePasswordFirstandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.userProfilePasswordSecond, null, null, null, userProfilePasswordSecondandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            // setText leaves the field alone when its content already matches, so the inverse
            // listener's write-back does not loop back into the field.
            TextViewBindingAdapter.setText(this.userProfilePasswordFirst, viewModelPasswordFirst);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.userProfilePasswordSecond, viewModelPasswordSecond);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            // Attached to the second field only, so pressing enter in the first field does not
            // trigger the action.
            View_extKt.onEditorEnterAction(this.userProfilePasswordSecond, onEditorGoLoginGetOnEditorAction);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler.onLogin(it)
        com.teldelor.demo.launch.login.LoginClickInteraction handler = mHandler;
        if ((handler) != (null)) {
            // The clicked view is forwarded; if no handler is set, the click does nothing.
            handler.onLogin(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.enableLoginButton
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.inProgress
        flag 3 (0x8L): handler
        flag 4 (0x10L): onEditorGoLogin
        flag 5 (0x20L): viewModel.passwordFirst
        flag 6 (0x40L): viewModel.passwordSecond
        flag 7 (0x80L): null
    flag mapping end*/
}
