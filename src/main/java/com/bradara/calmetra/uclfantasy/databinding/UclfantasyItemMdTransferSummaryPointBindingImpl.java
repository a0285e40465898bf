/*
 * Concrete binding for the match-day transfer-summary item, which declares no variables. It maps
 * the root and eleven id-bearing views in one pass, passes them to the parent, stores itself on
 * the root and marks itself dirty. The pending rebind, and any later one, only clears the dirty
 * flag, as there are no expressions.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.bradara.calmetra.uclfantasy.R;

/**
 * Concrete binding for uclfantasy_item_md_transfer_summary_point: no variables, only the views with ids.
 */
public class UclfantasyItemMdTransferSummaryPointBindingImpl extends UclfantasyItemMdTransferSummaryPointBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a slot from 1 to 11; the private constructor casts the same slots in the
        // same order, so both lists must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_booster_played_icon, 1);
        sViewsWithIds.put(R.id.ll_body, 2);
        sViewsWithIds.put(R.id.rv_players_in_out, 3);
        sViewsWithIds.put(R.id.tv_booster_played_text, 4);
        sViewsWithIds.put(R.id.tv_deducted_label, 5);
        sViewsWithIds.put(R.id.tv_deducted_pts, 6);
        sViewsWithIds.put(R.id.tv_did_not_play, 7);
        sViewsWithIds.put(R.id.tv_free_and_unlimited, 8);
        sViewsWithIds.put(R.id.tv_match_day_label, 9);
        sViewsWithIds.put(R.id.view_booster_indicator, 10);
        sViewsWithIds.put(R.id.viewDivider, 11);
    }

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public UclfantasyItemMdTransferSummaryPointBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root at 0 plus eleven views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private UclfantasyItemMdTransferSummaryPointBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (LinearLayout) bindings[2]
            , (RecyclerView) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[9]
            , (View) bindings[10]
            , (View) bindings[11]
            );
        // Slot 0 is the root LinearLayout, kept privately; no public field exposes it.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so hasPendingBindings reports true until the scheduled
        // executeBindings clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit suffices because nothing else is tracked; executeBindings resets it to
            // 0.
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
        // Any variable id is reported as accepted and then dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; no view is written.
            mDirtyFlags = 0;
        }
    }
}
