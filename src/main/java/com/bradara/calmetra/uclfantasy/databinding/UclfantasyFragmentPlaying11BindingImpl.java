/*
 * Binds the playing-11 screen's view tree into the typed fields of its superclass. Static tables
 * map view ids and two include slots to indexes in a 9-entry array, which mapBindings fills from
 * the root. The constructor casts each entry by slot and registers the toolbar and filter includes
 * as children. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each check
 * or update this binding's one dirty flag and then repeat the step on both includes. With no
 * observable fields, a pass only runs the children's bindings.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.bradara.calmetra.uclfantasy.BR;
import com.bradara.calmetra.uclfantasy.R;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutFantasyToolbarBinding;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyMyTeamFilterLayoutBinding;
import com.bradara.calmetra.uclfantasy.framework.view.team.TeamView;
import com.google.android.material.button.MaterialButton;

/**
 * Concrete binding for uclfantasy_fragment_playing_11: no variables, only the views with ids and the included layouts.
 */
public class UclfantasyFragmentPlaying11BindingImpl extends UclfantasyFragmentPlaying11Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root LinearLayout, 2 and 3 are the includes, and 1 and 4 to 8 are
        // the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Names, slot indexes and layout resources line up by position: the toolbar goes to slot 2
        // and the filter to slot 3.
        sIncludes.setIncludes(0, new String[] {"uclfantasy_layout_fantasy_toolbar", "uclfantasy_my_team_filter_layout"},
                new int[] {2, 3},
                new int[] {R.layout.uclfantasy_layout_fantasy_toolbar, R.layout.uclfantasy_my_team_filter_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_next, 1);
        sViewsWithIds.put(R.id.iv_pitch_banner, 4);
        sViewsWithIds.put(R.id.pg_create_team_progress, 5);
        sViewsWithIds.put(R.id.srl_refresh, 6);
        sViewsWithIds.put(R.id.teamView, 7);
        sViewsWithIds.put(R.id.tv_top_tips, 8);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x1; 0 means no pass
     * is pending.
     */
    private long mDirtyFlags = -1L;

    public UclfantasyFragmentPlaying11BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 9 must match the IncludedLayouts size and cover every slot index in the
        // tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private UclfantasyFragmentPlaying11BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow slot order; a view type changed in the layout without a matching change
        // here throws ClassCastException.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[1]
            , (UclfantasyLayoutFantasyToolbarBinding) bindings[2]
            , (UclfantasyMyTeamFilterLayoutBinding) bindings[3]
            , (AppCompatImageView) bindings[4]
            , (ProgressBar) bindings[5]
            , (SwipeRefreshLayout) bindings[6]
            , (TeamView) bindings[7]
            , (AppCompatTextView) bindings[8]
            );
        // Registered as contained, so the includes' rebinds run as part of this binding's passes.
        setContainedBinding(this.incToolbar);
        setContainedBinding(this.inclMyTeamFilter);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so DataBindingUtil lookups on that view return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Children are marked dirty before requestRebind, so the scheduled pass covers both of
        // them.
        incToolbar.invalidateAll();
        inclMyTeamFilter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true as soon as either include is pending; false only when this flag and both
        // children are clear.
        if (incToolbar.hasPendingBindings()) {
            return true;
        }
        if (inclMyTeamFilter.hasPendingBindings()) {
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
        // Both includes get the same owner as this binding.
        incToolbar.setLifecycleOwner(lifecycleOwner);
        inclMyTeamFilter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared first, so an invalidate that arrives while the children run sets the flag
            // again.
            mDirtyFlags = 0;
        }
        // The toolbar include runs before the filter include.
        executeBindingsOn(incToolbar);
        executeBindingsOn(inclMyTeamFilter);
    }
}
