/*
 * Builds the home overview binding by having mapBindings look up the root and the seven views with
 * ids once, and then passing them to the parent constructor. The only state is mDirtyFlags:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it, each under the
 * instance lock. The layout declares no variables, so setVariable ignores its input and
 * onFieldChange never asks for a rebind.
 */
package com.bradara.calmetra.weurofantasy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.bradara.calmetra.weurofantasy.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Concrete binding for weurofantasy_fragment_home_overview: no variables, only the views with ids.
 */
public class WeurofantasyFragmentHomeOverviewBindingImpl extends WeurofantasyFragmentHomeOverviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout uses no include tags, so there are no included bindings to map.
        sIncludes = null;
        // Each view id maps to its slot in the bindings array. Slot 0 is the root, and slots 1 to
        // 7 match the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.collapsing_toolbar, 2);
        sViewsWithIds.put(R.id.imgBtn_toolbar_menu, 3);
        sViewsWithIds.put(R.id.rv_cards, 4);
        sViewsWithIds.put(R.id.srl, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.toolbarHeightView, 7);
    }

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public WeurofantasyFragmentHomeOverviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 8 slots: the root plus the seven views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private WeurofantasyFragmentHomeOverviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 0 means there are no observable fields to watch.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (CollapsingToolbarLayout) bindings[2]
            , (AppCompatImageButton) bindings[3]
            , (RecyclerView) bindings[4]
            , (SwipeRefreshLayout) bindings[5]
            , (MaterialToolbar) bindings[6]
            , (View) bindings[7]
            );
        // The root of the layout is a LinearLayout, and this cast fails if the root tag in the
        // layout changes.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag links the root to this binding, so looking up the binding for the same view
        // returns this instance.
        setRootTag(root);
        // This marks the binding dirty, so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit is enough because there are no variables or observables that need their
            // own flags.
            mDirtyFlags = 0x1L;
        }
        // The rebind is requested outside the lock, so the dirty flag is not held locked while the
        // rebind is scheduled.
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
        // Any variable id is ignored but reported as set, because the layout has no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole job here, since there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
}
