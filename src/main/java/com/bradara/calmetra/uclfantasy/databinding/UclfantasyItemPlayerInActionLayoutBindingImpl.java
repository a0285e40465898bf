/*
 * Fills UclfantasyItemPlayerInActionLayoutBinding, whose layout includes
 * uclfantasy_item_team_view_player_view. sIncludes tells mapBindings to create the included
 * layout's binding in slot 1. The constructor adopts that binding as a child of this one. Every
 * lifecycle step then forwards to the child: invalidateAll marks both, hasPendingBindings checks
 * both, setLifecycleOwner passes the owner down, and executeBindings runs the child's pass after
 * clearing this binding's own flag.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.bradara.calmetra.uclfantasy.BR;
import com.bradara.calmetra.uclfantasy.R;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemTeamViewPlayerViewBinding;

/**
 * Concrete binding for uclfantasy_item_player_in_action_layout: no variables, only the views with ids and the included layouts.
 */
public class UclfantasyItemPlayerInActionLayoutBindingImpl extends UclfantasyItemPlayerInActionLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 2 matches the bindings array: the root and one include.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // The leading 0 puts the include under the view in slot 0, the root. The tag name, the
        // target slot {1} and the layout id must line up position by position.
        sIncludes.setIncludes(0, new String[] {"uclfantasy_item_team_view_player_view"},
                new int[] {1},
                new int[] {R.layout.uclfantasy_item_team_view_player_view});
        // Left empty because no plain child view is exposed; the include alone supplies slot 1.
        sViewsWithIds = new SparseIntArray();
    }

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public UclfantasyItemPlayerInActionLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the array size: the root in slot 0 and the included binding in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private UclfantasyItemPlayerInActionLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds a binding object, not a View, because mapBindings turns an include into its
        // own binding.
        super(bindingComponent, root, 0
            , (UclfantasyItemTeamViewPlayerViewBinding) bindings[1]
            );
        // Makes this binding the child's container, so a rebind that the child requests is routed
        // through this binding.
        setContainedBinding(this.incPlayerView);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidates the child too, so both layouts are marked dirty by one call.
        incPlayerView.invalidateAll();
        // One scheduled pass covers both bindings, because the child now requests rebinds through
        // this one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding or the included one still has a pass to run.
        if (incPlayerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing it. Nothing is forwarded to the included
        // binding.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner, so the included binding follows the same lifecycle as this one.
        incPlayerView.setLifecycleOwner(lifecycleOwner);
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
        // Runs the included binding's pending pass right after this binding's own flag is cleared,
        // within the same execution.
        executeBindingsOn(incPlayerView);
    }
}
