/*
 * Implements the league-invite binding, a container with no variables whose only work is to keep
 * three included child bindings in step with itself. mapBindings uses the sIncludes table to place
 * the root at slot 0 and the code, link and share child bindings at slots 1 to 3. The constructor
 * hands the children to the parent and registers each as contained. After that, invalidation, the
 * pending check, lifecycle owner changes and each binding pass are all forwarded to the three
 * children in code, link, share order.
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
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutLeagueCodeBinding;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutLeagueLinkBinding;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutLeagueShareBinding;

/**
 * Concrete binding for uclfantasy_layout_league_invite: no variables, only the views with ids and the included layouts.
 */
public class UclfantasyLayoutLeagueInviteBindingImpl extends UclfantasyLayoutLeagueInviteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots match the four bindings counted by mapBindings: the root plus three includes.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Includes found inside slot 0, the root, go to slots 1, 2 and 3 by tag name, and each one
        // is built as a child binding for the matching layout resource.
        sIncludes.setIncludes(0, new String[] {"uclfantasy_layout_league_code", "uclfantasy_layout_league_link", "uclfantasy_layout_league_share"},
                new int[] {1, 2, 3},
                new int[] {R.layout.uclfantasy_layout_league_code, R.layout.uclfantasy_layout_league_link, R.layout.uclfantasy_layout_league_share});
        // Left empty because the child layouts are found through sIncludes, not by view id.
        sViewsWithIds = new SparseIntArray();
    }

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public UclfantasyLayoutLeagueInviteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private UclfantasyLayoutLeagueInviteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (UclfantasyLayoutLeagueCodeBinding) bindings[1]
            , (UclfantasyLayoutLeagueLinkBinding) bindings[2]
            , (UclfantasyLayoutLeagueShareBinding) bindings[3]
            );
        // Registering the children makes this binding their container, so a rebind that a child
        // requests is carried out through this binding's pass.
        setContainedBinding(this.layoutLeagueCode);
        setContainedBinding(this.layoutLeagueLink);
        setContainedBinding(this.layoutShareLeague);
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
        // The children are invalidated before requestRebind, so the pass it schedules finds them
        // dirty as well.
        layoutLeagueCode.invalidateAll();
        layoutLeagueLink.invalidateAll();
        layoutShareLeague.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding is pending if it or any child has work, and the first dirty one found ends
        // the check.
        if (layoutLeagueCode.hasPendingBindings()) {
            return true;
        }
        if (layoutLeagueLink.hasPendingBindings()) {
            return true;
        }
        if (layoutShareLeague.hasPendingBindings()) {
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
        // Each child gets the same owner, so its rebinds follow the same lifecycle as this
        // binding.
        layoutLeagueCode.setLifecycleOwner(lifecycleOwner);
        layoutLeagueLink.setLifecycleOwner(lifecycleOwner);
        layoutShareLeague.setLifecycleOwner(lifecycleOwner);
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
        // Runs each child's pass now, inside this one, in code, link, share order.
        executeBindingsOn(layoutLeagueCode);
        executeBindingsOn(layoutLeagueLink);
        executeBindingsOn(layoutShareLeague);
    }
}
