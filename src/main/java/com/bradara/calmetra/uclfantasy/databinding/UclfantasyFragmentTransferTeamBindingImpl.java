/*
 * Builds the transfer team binding from a 16-slot array. Slot 0 is the root LinearLayout, slot 6
 * is the included filter layout, and the other fourteen slots are views that carry ids. With no
 * variables or observable fields, the binding's own state is one dirty flag; invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each also act on the single nested
 * binding. The constructor registers that include as contained, clears and retags the root, and
 * calls invalidateAll so the first rebind is scheduled.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.bradara.calmetra.uclfantasy.BR;
import com.bradara.calmetra.uclfantasy.R;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyMyTeamFilterLayoutBinding;
import com.bradara.calmetra.uclfantasy.framework.view.team.TeamView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Concrete binding for uclfantasy_fragment_transfer_team: no variables, only the views with ids and the included layouts.
 */
public class UclfantasyFragmentTransferTeamBindingImpl extends UclfantasyFragmentTransferTeamBinding {

    /**
     * mapBindings reads this to bind slot 6, found under the root in slot 0, with the filter
     * layout's binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[] {"uclfantasy_my_team_filter_layout"},
                new int[] {6},
                new int[] {R.layout.uclfantasy_my_team_filter_layout});
        // Maps view ids to slots; 6 is skipped because it belongs to the include, so the numbers
        // jump from 5 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_limitless, 1);
        sViewsWithIds.put(R.id.btn_search_player, 2);
        sViewsWithIds.put(R.id.btn_wildcard, 3);
        sViewsWithIds.put(R.id.iBtn_auto_complete, 4);
        sViewsWithIds.put(R.id.iBtn_more_menu, 5);
        sViewsWithIds.put(R.id.iv_budget_tooltip, 7);
        sViewsWithIds.put(R.id.iv_pitch_banner, 8);
        sViewsWithIds.put(R.id.teamView, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.tv_label_remaining_budget, 11);
        sViewsWithIds.put(R.id.tv_label_transfers, 12);
        sViewsWithIds.put(R.id.tv_remaining_budget, 13);
        sViewsWithIds.put(R.id.tv_tip, 14);
        sViewsWithIds.put(R.id.tv_transfers, 15);
    }

    /**
     * Root view from slot 0, used only to clear its tag.
     */
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * -1 sets every bit until the first invalidateAll narrows it to 1; 0 means no pending work of
     * its own.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the tree once and returns 16 entries; the count must equal the highest
     * slot plus one, 15 + 1.
     */
    public UclfantasyFragmentTransferTeamBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    /**
     * Each cast must agree with the slot in the static tables. For example, teamView is slot 9, so
     * moving its id mapping without changing this line breaks the cast.
     */
    private UclfantasyFragmentTransferTeamBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[1]
            , (MaterialButton) bindings[2]
            , (MaterialButton) bindings[3]
            , (AppCompatImageButton) bindings[4]
            , (AppCompatImageButton) bindings[5]
            , (UclfantasyMyTeamFilterLayoutBinding) bindings[6]
            , (AppCompatImageView) bindings[7]
            , (AppCompatImageView) bindings[8]
            , (TeamView) bindings[9]
            , (MaterialToolbar) bindings[10]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[13]
            , (AppCompatTextView) bindings[14]
            , (AppCompatTextView) bindings[15]
            );
        // Makes the include forward its rebind requests here, so both bind in one pass.
        setContainedBinding(this.inclMyTeamFilter);
        this.mboundView0 = (LinearLayout) bindings[0];
        // mapBindings has consumed this tag; setRootTag then attaches this binding to the root for
        // later lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Dirties this binding and the include, then requests a single rebind covering both.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        inclMyTeamFilter.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if its own flag is set or the include still has some.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (inclMyTeamFilter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No variables exist, so the call ignores its arguments and returns true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Passes the owner to the include too, so it shares this binding's lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        inclMyTeamFilter.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Nothing observable is registered, so this never reports a change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resets the flag before running the include, so a new invalidation during the pass stays
     * recorded for the next one.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(inclMyTeamFilter);
    }
}
