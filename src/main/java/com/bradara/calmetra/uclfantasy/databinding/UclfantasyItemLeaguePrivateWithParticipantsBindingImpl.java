/*
 * Builds the binding for uclfantasy_item_league_private_with_participants by mapping the inflated
 * tree once at construction. Nine views go to the parent, and the LinearLayout root stays private.
 * The layout declares no variables, so this binding only tracks a dirty flag. invalidateAll sets
 * it and requests a rebind, hasPendingBindings reads it, and executeBindings clears it without
 * touching any view.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.bradara.calmetra.uclfantasy.R;
import com.google.android.material.button.MaterialButton;

/**
 * Concrete binding for uclfantasy_item_league_private_with_participants: no variables, only the views with ids.
 */
public class UclfantasyItemLeaguePrivateWithParticipantsBindingImpl extends UclfantasyItemLeaguePrivateWithParticipantsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is kept for the root, so the nine ids take slots 1 to 9 in the same alphabetical
        // order as the parent constructor's parameters.
        sViewsWithIds.put(R.id.btn_invite, 1);
        sViewsWithIds.put(R.id.btn_view_league, 2);
        sViewsWithIds.put(R.id.btn_view_league_2, 3);
        sViewsWithIds.put(R.id.fl_buttons_view_league, 4);
        sViewsWithIds.put(R.id.fl_buttons_view_league_and_invite, 5);
        // R.id.rv_public_leagues at 6 means bindings[6] is cast to RecyclerView and becomes
        // rvPublicLeagues.
        sViewsWithIds.put(R.id.rv_public_leagues, 6);
        sViewsWithIds.put(R.id.tv_label_league_name, 7);
        sViewsWithIds.put(R.id.tv_label_rank, 8);
        sViewsWithIds.put(R.id.tv_label_total, 9);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * All bits set at the start, so a pass is pending until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public UclfantasyItemLeaguePrivateWithParticipantsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root plus nine mapped ids; mapBindings fills only the slots listed in
        // sViewsWithIds and slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private UclfantasyItemLeaguePrivateWithParticipantsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 3 must hold MaterialButtons, 4 and 5 FrameLayouts, 6 a RecyclerView and 7 to
        // 9 text views; a layout change that breaks this throws ClassCastException here.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[1]
            , (MaterialButton) bindings[2]
            , (MaterialButton) bindings[3]
            , (FrameLayout) bindings[4]
            , (FrameLayout) bindings[5]
            , (RecyclerView) bindings[6]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[9]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag after mapping; setRootTag below keeps this binding reachable
        // from the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first pass, after every field has been
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock pairs with executeBindings so the flag is never set and cleared at the same
        // time.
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
        // No variables exist, so any id is reported as set and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed; no change notification leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flag; there are no expressions to apply.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
