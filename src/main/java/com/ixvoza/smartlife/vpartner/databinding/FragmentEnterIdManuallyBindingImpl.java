/*
 * Keeps the product-id text field and the view model's valueProductID LiveData in sync both ways.
 * Setting the view model, a LiveData change, or invalidateAll each set a bit in mDirtyFlags and
 * request a rebind; executeBindings then snapshots and clears the bits, observes the current
 * LiveData in field slot 0, and copies its value into the field. On a full rebind it also installs
 * a text watcher whose listener writes typed text back into the LiveData. The constructor calls
 * invalidateAll, so that full pass is requested once at creation.
 */
package com.ixvoza.smartlife.vpartner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixvoza.smartlife.vpartner.BR;
import com.ixvoza.smartlife.vpartner.R;
import com.ixvoza.smartlife.vpartner.presentation.enterID.EnterIdViewModel;

public class FragmentEnterIdManuallyBindingImpl extends FragmentEnterIdManuallyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views without bound expressions are placed by id into fixed slots 2 to 4 of the bindings
        // array; slot 0 is the root and slot 1 the input field, neither of which is in this map.
        sViewsWithIds.put(R.id.product_id_form_description, 2);
        sViewsWithIds.put(R.id.editText_enter_product_id, 3);
        sViewsWithIds.put(R.id.product_id_form_submit_button, 4);
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener editTextEnterProductIdInputandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the field's text changes; the edit reaches the LiveData only if both the view
        // model and its valueProductID are non-null, otherwise it is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.valueProductID.getValue()
            String inputdata1 = TextViewBindingAdapter.getTextString(editTextEnterProductIdInput);
            // viewModel
            EnterIdViewModel viewModel = mViewModel;
            // viewModel != null, then viewModel.valueProductID != null
            boolean viewModelValueProductIDJavaLangObjectNull = false;
            // viewModel.valueProductID
            MutableLiveData<String> viewModelValueProductID = null;



            viewModelValueProductIDJavaLangObjectNull = (viewModel) != (null);
            if (viewModelValueProductIDJavaLangObjectNull) {


                viewModelValueProductID = viewModel.getValueProductID();

                viewModelValueProductIDJavaLangObjectNull = (viewModelValueProductID) != (null);
                if (viewModelValueProductIDJavaLangObjectNull) {




                    // LiveData.setValue must run on the main thread, which holds here because text
                    // watchers fire on the UI thread.
                    viewModelValueProductID.setValue(((String) inputdata1));
                }
            }
        }
    };

    public FragmentEnterIdManuallyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover the root, the input field, the description, the input layout and the
        // submit button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentEnterIdManuallyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, matching the single LiveData slot used at index
        // 0.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (TextInputLayout) bindings[3]
            , (TextInputEditText) bindings[1]
            , (TextView) bindings[2]
            , (Button) bindings[4]
            );
        this.clEnterIdManually.setTag(null);
        this.editTextEnterProductIdInput.setTag(null);
        setRootTag(root);
        // Called last so the first executeBindings finds every field assigned and takes the
        // full-rebind path.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone drives every branch of executeBindings, so
                // other pending bits add nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is recognised; other ids return false and leave the state unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((EnterIdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable EnterIdViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings read the new model's LiveData and re-register
            // the observer.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelValueProductID((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelValueProductID(MutableLiveData<String> ViewModelValueProductID, int fieldId) {
        // Only the whole-object change id marks 0x1; other field ids return false without
        // scheduling anything.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so a change arriving during execution sets fresh bits
        // and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.valueProductID.getValue()
        String viewModelValueProductIDGetValue = null;
        // viewModel
        EnterIdViewModel viewModel = mViewModel;
        // viewModel.valueProductID
        MutableLiveData<String> viewModelValueProductID = null;

        // 0x7 covers all three bits; e.g. a LiveData change alone gives 0x1, and 0x1 & 0x7 = 0x1,
        // so the value is re-read.
        if ((dirtyFlags & 0x7L) != 0) {



                // read viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelValueProductID = viewModel.getValueProductID();
                }

                // Registering, even with null, replaces the slot-0 observation, so after a model
                // swap the old LiveData no longer marks this binding dirty.
                updateLiveDataRegistration(0, viewModelValueProductID);


                if (viewModelValueProductID != null) {
                    // read viewModel.valueProductID.getValue()
                    viewModelValueProductIDGetValue = viewModelValueProductID.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no model or no LiveData the value stays null and the field is cleared; the
            // adapter skips the update when the text already matches, so writes coming back from
            // the watcher do not loop.
            TextViewBindingAdapter.setText(this.editTextEnterProductIdInput, viewModelValueProductIDGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the full-rebind bit installs the watcher, so it is attached on a full pass
            // rather than on every value change.
            TextViewBindingAdapter.setTextWatcher(this.editTextEnterProductIdInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editTextEnterProductIdInputandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.valueProductID
        0x2L: viewModel
        0x4L: full rebind, set by invalidateAll()
    */
}
