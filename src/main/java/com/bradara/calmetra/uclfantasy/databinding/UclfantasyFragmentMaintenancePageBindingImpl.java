/*
 * Fills the maintenance page binding from an 11-slot array, where slot 0 is the root
 * CoordinatorLayout and slots 1 to 10 are the views with ids. It has no included layouts,
 * variables or observed fields. invalidateAll sets a single dirty bit, and executeBindings only
 * clears it.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.bradara.calmetra.uclfantasy.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Concrete binding for uclfantasy_fragment_maintenance_page: no variables, only the views with ids.
 */
public class UclfantasyFragmentMaintenancePageBindingImpl extends UclfantasyFragmentMaintenancePageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No other layouts are included, so there is no include table.
        sIncludes = null;
        // The ids are numbered in the same order as the superclass constructor parameters, so slot
        // n becomes argument n.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.btn_update, 2);
        sViewsWithIds.put(R.id.collapsing_toolbar, 3);
        sViewsWithIds.put(R.id.imgBtn_toolbar_menu, 4);
        sViewsWithIds.put(R.id.iv_maintenance_image, 5);
        sViewsWithIds.put(R.id.iv_ov_header_background, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.tv_sub_title, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.tv_try_on_web, 10);
    }

    /**
     * The root here is a CoordinatorLayout rather than the LinearLayout used in other layouts; the
     * cast in the constructor depends on that.
     */
    @NonNull
    private final CoordinatorLayout mboundView0;

    private long mDirtyFlags = -1L;

    public UclfantasyFragmentMaintenancePageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots are the root plus ten views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private UclfantasyFragmentMaintenancePageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no local fields, and each cast must match the view type at its slot.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (MaterialButton) bindings[2]
            , (CollapsingToolbarLayout) bindings[3]
            , (AppCompatImageButton) bindings[4]
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[6]
            , (MaterialToolbar) bindings[7]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[10]
            );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // setRootTag, called next, stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag and means rebind everything.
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
        // No variables exist, so any id is ignored and true is returned.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass, since no expressions are bound.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
