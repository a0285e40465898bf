/*
 * Concrete binding for the transfer-out filter layout; it has no variables of its own but owns two
 * included child bindings. mapBindings fills five slots: the root at 0, the ConstraintLayout and
 * the scroll view from the id table at 1 and 2, and the child bindings for the two includes at 3
 * and 4. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also act on
 * both children, so the parent and its includes stay in step.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.bradara.calmetra.uclfantasy.BR;
import com.bradara.calmetra.uclfantasy.R;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemPlayerNameRevampedBinding;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemPlayerRevampedBinding;
import com.bradara.calmetra.uclfantasy.framework.view.HorizontallyListenableScrollView;

/**
 * Concrete binding for uclfantasy_layout_filter_transfer_out_player: no variables, only the views with ids and the included layouts.
 */
public class UclfantasyLayoutFilterTransferOutPlayerBindingImpl extends UclfantasyLayoutFilterTransferOutPlayerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Index 0 places the include tags directly under the root view. Slots 3 and 4 receive the
        // bindings of the two named layouts, in the order of the arrays.
        sIncludes.setIncludes(0, new String[] {"uclfantasy_item_player_name_revamped", "uclfantasy_item_player_revamped"},
                new int[] {3, 4},
                new int[] {R.layout.uclfantasy_item_player_name_revamped, R.layout.uclfantasy_item_player_revamped});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_trans_out, 1);
        sViewsWithIds.put(R.id.hsv_trans_out_player_stats, 2);
    }

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public UclfantasyLayoutFilterTransferOutPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private UclfantasyLayoutFilterTransferOutPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (HorizontallyListenableScrollView) bindings[2]
            , (UclfantasyItemPlayerNameRevampedBinding) bindings[3]
            , (UclfantasyItemPlayerRevampedBinding) bindings[4]
            );
        // Registering each child as contained routes its rebind requests through this binding, so
        // the parent and its includes rebind in one pass.
        setContainedBinding(this.inclPlayerName);
        setContainedBinding(this.inclPlayerStats);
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
        // The children are invalidated too, so a full rebind also refreshes the included layouts.
        inclPlayerName.invalidateAll();
        inclPlayerStats.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work makes the parent report pending work, even when the parent's
        // own flags are clear.
        if (inclPlayerName.hasPendingBindings()) {
            return true;
        }
        if (inclPlayerStats.hasPendingBindings()) {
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
        // Passing the owner down ties any lifecycle-aware observation in the includes to the same
        // owner as the parent.
        super.setLifecycleOwner(lifecycleOwner);
        inclPlayerName.setLifecycleOwner(lifecycleOwner);
        inclPlayerStats.setLifecycleOwner(lifecycleOwner);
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
        // The flags are cleared first, then each child runs its own pending bindings, the name
        // binding before the stats binding.
        executeBindingsOn(inclPlayerName);
        executeBindingsOn(inclPlayerStats);
    }
}
