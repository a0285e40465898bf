/*
 * Fills the filter layout's fields from a single walk of the inflated tree, guided by a static
 * table that maps each view id to an array slot. Slot 0 holds the root LinearLayout, and slots 1
 * to 5 go to the parent constructor in order. There are no variables or observed fields, so a
 * dirty flag is the only state. invalidateAll sets it and schedules a pass, and executeBindings
 * clears it.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.bradara.calmetra.uclfantasy.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Concrete binding for uclfantasy_my_team_filter_layout: no variables, only the views with ids.
 */
public class UclfantasyMyTeamFilterLayoutBindingImpl extends UclfantasyMyTeamFilterLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so null is passed on.
        sIncludes = null;
        // Slots must agree with the constructor casts. For example, R.id.ll_filter_view maps to 4,
        // and bindings[4] is cast to LinearLayout, which is a different view from the root in slot
        // 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_filter_view, 1);
        sViewsWithIds.put(R.id.iv_filter, 2);
        sViewsWithIds.put(R.id.iv_filter_applied, 3);
        sViewsWithIds.put(R.id.ll_filter_view, 4);
        sViewsWithIds.put(R.id.viewDivider, 5);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * All bits set at creation, so work is reported as pending before invalidateAll narrows the
     * flag to 0x1.
     */
    private long mDirtyFlags = -1L;

    public UclfantasyMyTeamFilterLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 6 is the root plus five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private UclfantasyMyTeamFilterLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialCardView) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[3]
            , (LinearLayout) bindings[4]
            , (View) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapping used, and setRootTag then attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is set, so the scheduled pass sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the single flag bit. The monitor orders writes from other threads against the
            // reset in executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero, whether -1 at start or 0x1, means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so true is returned for any id and the value is
        // ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass consists only of this reset, because no view receives bound values.
            mDirtyFlags = 0;
        }
    }
}
