/*
 * Binds the login screen: two text fields bound both ways to a LaunchAuthViewModel, a login button
 * whose enabled state follows the view model's LiveData, a click handler and an editor-action
 * callback. Setters and observed changes each set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes a snapshot of the bits and pushes only the values those bits cover
 * into the views. In the other direction, the two InverseBindingListeners copy typed text back
 * through setUserPassword and setUserLogin, and a button click reaches handler.onLogin through
 * mCallback55.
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

public class FragmentLaunchAuthBindingImpl extends FragmentLaunchAuthBinding implements com.teldelor.demo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both tables are null, so every one of the 5 slots is found by its tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback55;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener loginPasswordEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.userPassword
            //         is viewModel.setUserPassword(((java.lang.String) callbackArg_0))
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(loginPasswordEditText);
            // localize variables for thread safety
            // viewModel
            com.teldelor.demo.launch.StartAuthFragment.LaunchAuthViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no view model set, the typed password is not stored anywhere.
            if (viewModelJavaLangObjectNull) {


                viewModel.setUserPassword(callbackArg_0);
            }
        }
    };
    /**
     * The same scheme for the login field: typed text goes to setUserLogin, and it is dropped when
     * mViewModel is null.
     */
    private androidx.databinding.InverseBindingListener loginUserEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.userLogin
            //         is viewModel.setUserLogin(((java.lang.String) callbackArg_0))
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(loginUserEditText);
            // localize variables for thread safety
            // viewModel
            com.teldelor.demo.launch.StartAuthFragment.LaunchAuthViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.setUserLogin(callbackArg_0);
            }
        }
    };

    public FragmentLaunchAuthBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentLaunchAuthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field 0 is the enableLoginButton LiveData and local field 1 is the view model
        // itself, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.teldelor.demo.ui.views.DefiniteButton) bindings[4]
            , (com.teldelor.demo.ui.views.CustomTextInputEditText) bindings[2]
            , (com.teldelor.demo.ui.views.CustomTextInputEditText) bindings[1]
            );
        this.loginButton.setTag(null);
        this.loginPasswordEditText.setTag(null);
        this.loginUserEditText.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.google.android.material.card.MaterialCardView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so that the full pass has a listener to attach to
        // loginButton.
        mCallback55 = new com.teldelor.demo.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-rebind bit, and every mask in executeBindings includes it, so
                // the first pass runs every branch.
                mDirtyFlags = 0x40L;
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
        // Ids 4, 11 and 18 are handler, onEditorGoLogin and viewModel, the same ids each setter
        // sends to notifyPropertyChanged; any other id returns false.
        if (4 == variableId) {
            setHandler((com.teldelor.demo.launch.login.LoginClickInteraction) variable);
        }
        else if (11 == variableId) {
            setOnEditorGoLogin((com.teldelor.demo.tools.utils.OnEditorEnterAction) variable);
        }
        else if (18 == variableId) {
            setViewModel((com.teldelor.demo.launch.StartAuthFragment.LaunchAuthViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.teldelor.demo.launch.StartAuthFragment.LaunchAuthViewModel ViewModel) {
        // Replaces whatever object slot 1 observed before with the new view model, so property
        // changes from the new one reach onChangeViewModel and the old one stops triggering
        // rebinds.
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
            // Bit 0x8 falls under mask 0x48, so only the editor action is read again and
            // reapplied.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable com.teldelor.demo.launch.login.LoginClickInteraction Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x4 belongs to no mask in executeBindings; the click callback reads mHandler
            // when clicked, so no view needs updating here.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 only ever holds the LiveData registered in executeBindings, which is what
                // makes this unchecked cast hold.
                return onChangeViewModelEnableLoginButton((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.teldelor.demo.launch.StartAuthFragment.LaunchAuthViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEnableLoginButton(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelEnableLoginButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.teldelor.demo.launch.StartAuthFragment.LaunchAuthViewModel ViewModel, int fieldId) {
        // fieldId 0 means the whole view model changed (bit 0x2); per the flag table, 16 is
        // userLogin (0x10) and 17 is userPassword (0x20), so a change to one field re-reads only
        // that field.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String viewModelUserPassword = null;
        java.lang.String viewModelUserLogin = null;
        Function1 onEditorGoLoginGetOnEditorAction = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEnableLoginButton = null;
        boolean viewModelEnableLoginButtonGetValue = false;
        com.teldelor.demo.launch.StartAuthFragment.LaunchAuthViewModel viewModel = mViewModel;
        com.teldelor.demo.tools.utils.OnEditorEnterAction onEditorGoLogin = mOnEditorGoLogin;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x48 combines onEditorGoLogin (0x8) with the full-rebind bit (0x40).
        if ((dirtyFlags & 0x48L) != 0) {

                // read onEditorGoLogin.onEditorAction
                onEditorGoLoginGetOnEditorAction = ((onEditorGoLogin) != null) ? onEditorGoLogin.getOnEditorAction() : null;
        }
        // 0x73 is the union of masks 0x62, 0x43 and 0x52, so the view model is not read at all
        // when none of its bits are set.
        if ((dirtyFlags & 0x73L) != 0) {

            // 0x62 is viewModel (0x2), userPassword (0x20) and full (0x40); a userPassword change
            // with flags 0x20 reads only the password.
            if ((dirtyFlags & 0x62L) != 0) {

                // read viewModel.userPassword
                viewModelUserPassword = ((viewModel) != null) ? viewModel.getUserPassword() : null;
            }
            // 0x43 is enableLoginButton (0x1), viewModel (0x2) and full (0x40). For example, when
            // the LiveData emits, bit 0x1 is set, 0x1 & 0x43 is nonzero, and the value is read
            // again.
            if ((dirtyFlags & 0x43L) != 0) {


                    // read viewModel.enableLoginButton
                    viewModelEnableLoginButton = ((viewModel) != null) ? viewModel.getEnableLoginButton() : null;


                    // Re-registers slot 0 with the current LiveData, so swapping the view model
                    // moves observation to the new LiveData, or stops it when the LiveData is
                    // null.
                    updateLiveDataRegistration(0, viewModelEnableLoginButton);


                    // read viewModel.enableLoginButton.getValue()
                    viewModelEnableLoginButtonGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnableLoginButton != null ? viewModelEnableLoginButton.getValue() : null);
            }
            // 0x52 is viewModel (0x2), userLogin (0x10) and full (0x40).
            if ((dirtyFlags & 0x52L) != 0) {



                    // read viewModel.userLogin
                    viewModelUserLogin = ((viewModel) != null) ? viewModel.getUserLogin() : null;
            }
        }
        if ((dirtyFlags & 0x43L) != 0) {

            // The button and its surrounding card are always enabled or disabled together.
            this.loginButton.setEnabled(viewModelEnableLoginButtonGetValue);
            this.mboundView3.setEnabled(viewModelEnableLoginButtonGetValue);
        }
        // Listeners and text watchers are installed only on the full pass; each one reads the
        // current handler or view model when it fires.
        if ((dirtyFlags & 0x40L) != 0) {

            View_extKt.setOnSingleClickListener(this.loginButton, mCallback55);
            // Only the after-change listener is given; the before, on-change and after-change text
            // callbacks are all null.
            TextViewBindingAdapter.setTextWatcher(this.loginPasswordEditText, null, null, null, loginPasswordEditTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.loginUserEditText, null, null, null, loginUserEditTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            TextViewBindingAdapter.setText(this.loginPasswordEditText, viewModelUserPassword);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            // When onEditorGoLogin is null, or not yet set, a null action is passed on.
            View_extKt.onEditorEnterAction(this.loginPasswordEditText, onEditorGoLoginGetOnEditorAction);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            TextViewBindingAdapter.setText(this.loginUserEditText, viewModelUserLogin);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler.onLogin(it)
        com.teldelor.demo.launch.login.LoginClickInteraction handler = mHandler;
        // The clicked view is passed through unchanged as the argument of onLogin.
        android.view.View localhandlerOnLoginIt = callbackArg_0;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // Without a handler, the login click does nothing.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {





            handler.onLogin(localhandlerOnLoginIt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.enableLoginButton
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): handler
        flag 3 (0x8L): onEditorGoLogin
        flag 4 (0x10L): viewModel.userLogin
        flag 5 (0x20L): viewModel.userPassword
        flag 6 (0x40L): null
    flag mapping end*/
}
