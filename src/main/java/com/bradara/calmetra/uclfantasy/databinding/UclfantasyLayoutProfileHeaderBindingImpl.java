/*
 * Finds the profile header's root and seven text views once at construction and pushes nothing
 * into them on rebind. mapBindings fills an eight-slot array: slot 0 is the root, and slots 1 to 7
 * come from sViewsWithIds in the same order as the superclass constructor's parameters. The
 * constructor then records the binding on the root and calls invalidateAll. mDirtyFlags is set by
 * invalidateAll, cleared by executeBindings and read by hasPendingBindings, always under this
 * object's lock.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.bradara.calmetra.uclfantasy.R;

/**
 * Concrete binding for uclfantasy_layout_profile_header: no variables, only the views with ids.
 */
public class UclfantasyLayoutProfileHeaderBindingImpl extends UclfantasyLayoutProfileHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 7 follow the constructor's argument order; for example, tv_total_price goes
        // to slot 7, which lands in tvTotalPrice.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_label_selected_by, 1);
        sViewsWithIds.put(R.id.tv_label_total_points, 2);
        sViewsWithIds.put(R.id.tv_label_total_price, 3);
        sViewsWithIds.put(R.id.tv_pts_label, 4);
        sViewsWithIds.put(R.id.tv_selected_by, 5);
        sViewsWithIds.put(R.id.tv_total_points, 6);
        sViewsWithIds.put(R.id.tv_total_price, 7);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Begins at -1; the constructor's invalidateAll sets it to 1, and the next executeBindings
     * sets it to 0.
     */
    private long mDirtyFlags = -1L;

    public UclfantasyLayoutProfileHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 8 is the root plus the seven mapped text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private UclfantasyLayoutProfileHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each bindings[n] cast must match the type and position of the nth view parameter of the
        // superclass constructor, or the wrong view reaches a field.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Comes after the fields and root tag are in place, so the requested rebind works on a
        // complete binding.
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
        // Reports pending work while any bit is set, which is true from construction until
        // executeBindings first runs.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
