/*
 * Connects the squad selection layout's views to the fields of its abstract parent and keeps three
 * included bindings (toolbar, loader and team filter) in step with it. mapBindings walks the root
 * view into a nineteen-slot array using sViewsWithIds and sIncludes, and the constructor casts
 * slots 1 to 18 into the fields. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each handle the three includes in the same order. mDirtyFlags marks a pending
 * pass, and nothing is bound directly on this layout's own views.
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
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutLoaderBinding;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyMyTeamFilterLayoutBinding;
import com.bradara.calmetra.uclfantasy.framework.view.team.TeamView;
import com.google.android.material.button.MaterialButton;

/**
 * Concrete binding for uclfantasy_fragment_squad_selection: no variables, only the views with ids and the included layouts.
 */
public class UclfantasyFragmentSquadSelectionBindingImpl extends UclfantasyFragmentSquadSelectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are nineteen slots, and the count must equal the 19 passed to mapBindings. Slot 0
        // is the root LinearLayout, 3 to 5 are the includes, and 1, 2 and 6 to 18 are the views
        // with ids listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // All three includes sit inside the root view, index 0. Their slots follow the order of
        // the name and layout arrays: toolbar 3, loader 4, filter 5.
        sIncludes.setIncludes(0, new String[] {"uclfantasy_layout_fantasy_toolbar", "uclfantasy_layout_loader", "uclfantasy_my_team_filter_layout"},
                new int[] {3, 4, 5},
                new int[] {R.layout.uclfantasy_layout_fantasy_toolbar, R.layout.uclfantasy_layout_loader, R.layout.uclfantasy_my_team_filter_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_auto_complete, 1);
        sViewsWithIds.put(R.id.btn_search_player, 2);
        sViewsWithIds.put(R.id.iv_budget_tooltip, 6);
        sViewsWithIds.put(R.id.iv_pitch_banner, 7);
        sViewsWithIds.put(R.id.loader_player, 8);
        sViewsWithIds.put(R.id.pg_create_team_progress, 9);
        sViewsWithIds.put(R.id.srl_refresh, 10);
        sViewsWithIds.put(R.id.teamView, 11);
        sViewsWithIds.put(R.id.tv_label_players, 12);
        sViewsWithIds.put(R.id.tv_label_remaining_budget, 13);
        sViewsWithIds.put(R.id.tv_players_count, 14);
        sViewsWithIds.put(R.id.tv_players_count_total, 15);
        sViewsWithIds.put(R.id.tv_remaining_budget, 16);
        sViewsWithIds.put(R.id.tv_slash, 17);
        sViewsWithIds.put(R.id.tv_tip, 18);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * All bits are set at first, so a pass reads as pending even before invalidateAll sets the
     * value to 0x1.
     */
    private long mDirtyFlags = -1L;

    public UclfantasyFragmentSquadSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private UclfantasyFragmentSquadSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[1]
            , (MaterialButton) bindings[2]
            , (UclfantasyLayoutFantasyToolbarBinding) bindings[3]
            , (UclfantasyLayoutLoaderBinding) bindings[4]
            , (UclfantasyMyTeamFilterLayoutBinding) bindings[5]
            , (AppCompatImageView) bindings[6]
            , (AppCompatImageView) bindings[7]
            , (ProgressBar) bindings[8]
            , (ProgressBar) bindings[9]
            , (SwipeRefreshLayout) bindings[10]
            , (TeamView) bindings[11]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[13]
            , (AppCompatTextView) bindings[14]
            , (AppCompatTextView) bindings[15]
            , (AppCompatTextView) bindings[16]
            , (AppCompatTextView) bindings[17]
            , (AppCompatTextView) bindings[18]
            );
        // Each include is registered as a contained binding, so its rebinding is scheduled through
        // this binding instead of on its own.
        setContainedBinding(this.incToolbar);
        setContainedBinding(this.inclLoader);
        setContainedBinding(this.inclMyTeamFilter);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs last in the constructor, so the first pass is queued only after the fields and
        // the root tag are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        incToolbar.invalidateAll();
        inclLoader.invalidateAll();
        inclMyTeamFilter.invalidateAll();
        // The three includes are invalidated before the rebind request, so they are already dirty
        // when the scheduled pass reaches them.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (incToolbar.hasPendingBindings()) {
            return true;
        }
        if (inclLoader.hasPendingBindings()) {
            return true;
        }
        // The includes are checked one by one after this binding's own flag. The first one with
        // pending work ends the check with true, and false comes only when all four are clean.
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
        // Passing the same owner to each include lets any lifecycle-aware values inside them
        // follow the screen's lifecycle.
        incToolbar.setLifecycleOwner(lifecycleOwner);
        inclLoader.setLifecycleOwner(lifecycleOwner);
        inclMyTeamFilter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered with a local field count of zero, so no change is
        // handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock before running the includes means an invalidation made
            // during the pass survives for the next one.
            mDirtyFlags = 0;
        }
        executeBindingsOn(incToolbar);
        executeBindingsOn(inclLoader);
        executeBindingsOn(inclMyTeamFilter);
    }
}
