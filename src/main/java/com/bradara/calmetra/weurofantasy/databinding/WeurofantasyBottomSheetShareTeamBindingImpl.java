/*
 * Concrete binding for the share-team layout, with no variables and no observed fields. The
 * constructor fills a 6-slot array, keeps the root ConstraintLayout and passes slots 1 to 5 to the
 * base class. The dirty-flag long only signals that a pass is pending, and executeBindings clears
 * it without touching any view.
 */
package com.bradara.calmetra.weurofantasy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradara.calmetra.weurofantasy.R;

public class WeurofantasyBottomSheetShareTeamBindingImpl extends WeurofantasyBottomSheetShareTeamBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 5 hold the title, the close icon and the three buttons; slot 0, the root,
        // needs no entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.btn_share_to_apps, 3);
        sViewsWithIds.put(R.id.btn_share_on_instagram, 4);
        sViewsWithIds.put(R.id.btn_save_to_local, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public WeurofantasyBottomSheetShareTeamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WeurofantasyBottomSheetShareTeamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields. The buttons are passed as btnSaveToLocal, btnShareOnInstagram and
        // btnShareToApps, which picks slots 5, 4 and 3, the reverse of the id table order.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the marker tag left on the root child for mapBindings, freeing the tag for app
        // use.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the one flag bit and schedules a rebind whose pass only clears the flag again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction or invalidateAll until executeBindings sets the flags to zero.
     */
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
        return variableSet;
    }

    /**
     * No fields are observed, so nothing can mark this binding dirty through a change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
