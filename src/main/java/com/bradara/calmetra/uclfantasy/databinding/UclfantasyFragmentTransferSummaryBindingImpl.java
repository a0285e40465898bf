/*
 * Builds the transfer summary binding by walking the inflated view tree once and filling a 22-slot
 * array: slot 0 holds the root, slots 6 to 8 hold the three included layouts, and the rest hold
 * views with ids. Those slots are handed to the parent constructor as typed fields. The layout
 * declares no variables or observable fields, so this binding's own work is one dirty flag. Every
 * rebind, pending check and lifecycle owner is forwarded to the three nested bindings in a fixed
 * order. The constructor ends in invalidateAll, which schedules the first pass through
 * requestRebind; executeBindings later clears the flag and executes each include.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import com.bradara.calmetra.uclfantasy.BR;
import com.bradara.calmetra.uclfantasy.R;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemNonStickySponsorBinding;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutFantasyToolbarBinding;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutLoaderBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Concrete binding for uclfantasy_fragment_transfer_summary: no variables, only the views with ids and the included layouts.
 */
public class UclfantasyFragmentTransferSummaryBindingImpl extends UclfantasyFragmentTransferSummaryBinding {

    /**
     * Tells mapBindings which slots hold includes: under the view in slot 0 (the root), the three
     * named layouts go to slots 6, 7 and 8. The name, slot and layout id arrays are read position
     * by position, so they must stay aligned.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 22 matches the slot count passed to mapBindings below, which is the highest slot, 21,
        // plus one.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0, new String[] {"uclfantasy_layout_fantasy_toolbar", "uclfantasy_layout_loader", "uclfantasy_item_non_sticky_sponsor"},
                new int[] {6, 7, 8},
                new int[] {R.layout.uclfantasy_layout_fantasy_toolbar, R.layout.uclfantasy_layout_loader, R.layout.uclfantasy_item_non_sticky_sponsor});
        // Maps each view id to its slot: views take 1 to 5 and 9 to 21, leaving 0 for the root and
        // 6 to 8 for the includes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_confirm_transfer, 1);
        sViewsWithIds.put(R.id.btn_limitless, 2);
        sViewsWithIds.put(R.id.btn_wildcard, 3);
        sViewsWithIds.put(R.id.fl_additional_transfer, 4);
        sViewsWithIds.put(R.id.fl_bottom_button, 5);
        // The numbering jumps from 5 to 9 because slots 6 to 8 were taken by the includes above.
        sViewsWithIds.put(R.id.nsv, 9);
        sViewsWithIds.put(R.id.rv_players_in_out, 10);
        sViewsWithIds.put(R.id.tv_label_about_to_transfer, 11);
        sViewsWithIds.put(R.id.tv_label_additional_transfer, 12);
        sViewsWithIds.put(R.id.tv_label_free_transfer, 13);
        sViewsWithIds.put(R.id.tv_label_remaining_budget, 14);
        sViewsWithIds.put(R.id.tv_label_summary, 15);
        sViewsWithIds.put(R.id.tv_label_trans_deadline, 16);
        sViewsWithIds.put(R.id.tv_play_chip, 17);
        sViewsWithIds.put(R.id.tv_trans_deadline_date_time, 18);
        sViewsWithIds.put(R.id.tv_value_additional_transfer, 19);
        sViewsWithIds.put(R.id.tv_value_free_transfer, 20);
        sViewsWithIds.put(R.id.tv_value_remaining_budget, 21);
    }

    /**
     * Root LinearLayout from slot 0, kept only so its tag can be cleared.
     */
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Bit set of stale state. It starts at -1 so every bit is set before the first invalidateAll
     * narrows it to 1; 0 means this binding itself has nothing pending.
     */
    private long mDirtyFlags = -1L;

    /**
     * Public entry used when the runtime creates this binding; mapBindings returns the filled
     * array, which the private constructor unpacks.
     */
    public UclfantasyFragmentTransferSummaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    /**
     * Each cast must match what the static tables put in that slot. For example, slot 6 is the
     * toolbar include, so renumbering one table without this list breaks the cast or wires the
     * wrong view. The 0 passed as the local field count means nothing observable is watched.
     */
    private UclfantasyFragmentTransferSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[1]
            , (MaterialButton) bindings[2]
            , (MaterialButton) bindings[3]
            , (FrameLayout) bindings[4]
            , (FrameLayout) bindings[5]
            , (UclfantasyLayoutFantasyToolbarBinding) bindings[6]
            , (UclfantasyLayoutLoaderBinding) bindings[7]
            , (UclfantasyItemNonStickySponsorBinding) bindings[8]
            , (NestedScrollView) bindings[9]
            , (RecyclerView) bindings[10]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[13]
            , (AppCompatTextView) bindings[14]
            , (AppCompatTextView) bindings[15]
            , (AppCompatTextView) bindings[16]
            , (AppCompatTextView) bindings[17]
            , (AppCompatTextView) bindings[18]
            , (AppCompatTextView) bindings[19]
            , (AppCompatTextView) bindings[20]
            , (AppCompatTextView) bindings[21]
            );
        // Registering the includes as contained makes each one forward its rebind requests to this
        // binding instead of scheduling its own pass.
        setContainedBinding(this.incToolbar);
        setContainedBinding(this.inclLoader);
        setContainedBinding(this.inclSponsorBanner);
        this.mboundView0 = (LinearLayout) bindings[0];
        // mapBindings has already read the layout tag on the root. Clearing it, then calling
        // setRootTag, leaves the root tagged with this binding so it can be looked up later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the initial bind; without it the includes would wait until something else
        // invalidated them.
        invalidateAll();
    }

    /**
     * Marks this binding dirty, then each include, before one requestRebind, so the next pass
     * refreshes all four.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        incToolbar.invalidateAll();
        inclLoader.invalidateAll();
        inclSponsorBanner.invalidateAll();
        requestRebind();
    }

    /**
     * Reports work pending if its own flag is set or any include has some, stopping at the first
     * one found.
     */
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
        if (inclSponsorBanner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The layout has no variables, so any id and value are ignored while the call still reports
     * success.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * The owner is passed down to every include so their observers follow the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        incToolbar.setLifecycleOwner(lifecycleOwner);
        inclLoader.setLifecycleOwner(lifecycleOwner);
        inclSponsorBanner.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * No observable fields are registered, so there is never a change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flag before running the includes, so an invalidation that arrives mid-pass stays
     * recorded for the next pass. Each include's pending bindings then run through
     * executeBindingsOn.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(incToolbar);
        executeBindingsOn(inclLoader);
        executeBindingsOn(inclSponsorBanner);
    }
}
