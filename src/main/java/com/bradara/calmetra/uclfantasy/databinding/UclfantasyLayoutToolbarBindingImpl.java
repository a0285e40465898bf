/*
 * Builds the binding for the toolbar layout. mapBindings gathers the root and two views, the
 * constructor passes them by index to the parent, tags the root and requests a first rebind. With
 * no variables, each rebind only clears the dirty flag.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.bradara.calmetra.uclfantasy.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Concrete binding for uclfantasy_layout_toolbar: no variables, only the views with ids.
 */
public class UclfantasyLayoutToolbarBindingImpl extends UclfantasyLayoutToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 0 is the root's, so the menu button and toolbar take 1 and 2.
        sViewsWithIds.put(R.id.iBtn_more_menu, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Every bit starts set, becomes 0x1 through the constructor's invalidateAll, and returns to 0
     * in executeBindings.
     */
    private long mDirtyFlags = -1L;

    public UclfantasyLayoutToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root LinearLayout and the two id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private UclfantasyLayoutToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageButton) bindings[1]
            , (MaterialToolbar) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // hasPendingBindings stays true from here until the scheduled executeBindings clears the
        // flag.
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
        // Returns true for every id and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 local fields were registered, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expression writes to the views, so only the flag changes.
            mDirtyFlags = 0;
        }
    }
}
