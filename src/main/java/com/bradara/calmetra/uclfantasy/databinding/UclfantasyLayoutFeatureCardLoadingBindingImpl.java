/*
 * Concrete binding for the loading card: it finds the root card and its one image view in a single
 * pass and passes the image view up. No variables exist, so the only state is a dirty flag. The
 * constructor's invalidateAll sets the flag and requests a rebind, and executeBindings simply
 * clears it.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bradara.calmetra.uclfantasy.R;

public class UclfantasyLayoutFeatureCardLoadingBindingImpl extends UclfantasyLayoutFeatureCardLoadingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The image takes slot 1 because slot 0 holds the root, which the constructor reads into
        // cardRoot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_img, 1);
    }
    @NonNull
    private final com.google.android.material.card.MaterialCardView cardRoot;

    public UclfantasyLayoutFeatureCardLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 2 covers the root and the single image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private UclfantasyLayoutFeatureCardLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.cardRoot = (com.google.android.material.card.MaterialCardView) bindings[0];
        // Clearing the plain tag removes the layout marker from the root before setRootTag records
        // this binding on it under a separate key.
        this.cardRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag holds one bit, which keeps hasPendingBindings true until
                // executeBindings resets it to 0.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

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
    /**
     * Every bit is set at first, so the binding counts as pending before invalidateAll replaces
     * the value with 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
