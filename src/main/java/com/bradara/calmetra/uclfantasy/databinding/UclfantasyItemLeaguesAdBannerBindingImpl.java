/*
 * Wires the ad banner's FrameLayout into its parent binding's field and has no variables or
 * expressions. mapBindings finds the root LinearLayout and the FrameLayout in a two-slot array,
 * and the private constructor casts them. mDirtyFlags is set by invalidateAll and cleared by
 * executeBindings.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.bradara.calmetra.uclfantasy.R;

/**
 * Concrete binding for uclfantasy_item_leagues_ad_banner: no variables, only the views with ids.
 */
public class UclfantasyItemLeaguesAdBannerBindingImpl extends UclfantasyItemLeaguesAdBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 must be the FrameLayout, to match the cast in the private constructor.
        sViewsWithIds.put(R.id.fl_ad_root, 1);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * All bits set means pending until the first pass runs.
     */
    private long mDirtyFlags = -1L;

    public UclfantasyItemLeaguesAdBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at index 0 and fl_ad_root at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private UclfantasyItemLeaguesAdBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's marker tag once it has been found.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of calling it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Only this binding's flags count, since it has no children.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id while storing nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Ends the pending state, with no views to update.
            mDirtyFlags = 0;
        }
    }
}
