/*
 * Builds the home binding from a five-slot array filled by mapBindings: slot 0 is the root
 * FrameLayout, slots 1, 3 and 4 come from sViewsWithIds, and slot 2 holds the binding created for
 * the included loader layout. The included binding is registered with setContainedBinding and then
 * driven from here, since invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each pass through to inclLoader. No variables are declared, so the single dirty bit only marks
 * that a rebind is due.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.bradara.calmetra.uclfantasy.BR;
import com.bradara.calmetra.uclfantasy.R;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutLoaderBinding;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Concrete binding for uclfantasy_fragment_home: no variables, only the views with ids and the included layouts.
 */
public class UclfantasyFragmentHomeBindingImpl extends UclfantasyFragmentHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Records that the root, at index 0, contains an include of uclfantasy_layout_loader whose
        // binding goes to slot 2, which is why slot 2 is missing from sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"uclfantasy_layout_loader"},
                new int[] {2},
                new int[] {R.layout.uclfantasy_layout_loader});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bnv_home, 1);
        sViewsWithIds.put(R.id.nav_host_home, 3);
        sViewsWithIds.put(R.id.view_divider, 4);
    }

    @NonNull
    private final FrameLayout mboundView0;

    private long mDirtyFlags = -1L;

    public UclfantasyFragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 must cover the highest slot index used, which is 4 for view_divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private UclfantasyFragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (BottomNavigationView) bindings[1]
            , (UclfantasyLayoutLoaderBinding) bindings[2]
            , (FrameLayout) bindings[3]
            , (View) bindings[4]
            );
        // Makes inclLoader a child of this binding so it is rebound and lifecycle-managed together
        // with it.
        setContainedBinding(this.inclLoader);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidates the included binding too, so both are rebound on the next pass.
        inclLoader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work even when only the included binding is dirty.
        if (inclLoader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the included binding observes the same lifecycle as this
        // one.
        inclLoader.setLifecycleOwner(lifecycleOwner);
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
        // Runs any pending bindings of the included layout after clearing this binding's own flag.
        executeBindingsOn(inclLoader);
    }
}
