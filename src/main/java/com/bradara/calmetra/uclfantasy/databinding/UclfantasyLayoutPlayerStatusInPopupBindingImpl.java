/*
 * Finds the layout's views once at construction and pushes nothing into them on rebind. The public
 * constructor asks mapBindings for a four-slot array, with slot 0 holding the root and slots 1 to
 * 3 filled through sViewsWithIds. The private constructor hands those slots to the superclass
 * fields, records itself on the root and marks itself dirty. mDirtyFlags is the only mutable
 * state: invalidateAll sets it, executeBindings clears it, and hasPendingBindings reports whether
 * it is non-zero, each under the object's lock.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.bradara.calmetra.uclfantasy.R;

/**
 * Concrete binding for uclfantasy_layout_player_status_in_popup: no variables, only the views with ids.
 */
public class UclfantasyLayoutPlayerStatusInPopupBindingImpl extends UclfantasyLayoutPlayerStatusInPopupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array from mapBindings. The numbers must match the
        // casts in the private constructor; for example, tv_player_status goes to slot 3, which
        // becomes tvPlayerStatus.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_player_status_root, 1);
        sViewsWithIds.put(R.id.iv_player_status_icon, 2);
        sViewsWithIds.put(R.id.tv_player_status, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Starts at -1 with every bit set, becomes 1 when the constructor calls invalidateAll, and
     * becomes 0 once executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public UclfantasyLayoutPlayerStatusInPopupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 4 is the root in slot 0 plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private UclfantasyLayoutPlayerStatusInPopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so that it can later be found from that view.
        setRootTag(root);
        // Runs last, after every field is assigned, so the rebind it requests sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing for any id and always reports the variable as handled.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
