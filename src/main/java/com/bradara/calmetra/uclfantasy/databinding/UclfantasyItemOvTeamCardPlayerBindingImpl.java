/*
 * Fills UclfantasyItemOvTeamCardPlayerBinding for uclfantasy_item_ov_team_card_player. The
 * sViewsWithIds table maps each of the five id'd views to a slot. mapBindings fills a six-slot
 * array from the root view. The private constructor casts slots 1 to 5 into the parent's fields
 * and keeps slot 0 as the root LinearLayout. No variables exist, so the binding cycle only sets
 * and clears a single dirty bit.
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
import com.bradara.calmetra.uclfantasy.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Concrete binding for uclfantasy_item_ov_team_card_player: no variables, only the views with ids.
 */
public class UclfantasyItemOvTeamCardPlayerBindingImpl extends UclfantasyItemOvTeamCardPlayerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers here must match the casts below. For example, iv_player_status is put
        // in slot 3, and bindings[3] is cast to AppCompatImageView and passed as ivPlayerStatus.
        sViewsWithIds.put(R.id.card_avatar, 1);
        sViewsWithIds.put(R.id.iv_avatar, 2);
        sViewsWithIds.put(R.id.iv_player_status, 3);
        sViewsWithIds.put(R.id.txt_player_name, 4);
        sViewsWithIds.put(R.id.txt_player_status, 5);
    }

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public UclfantasyItemOvTeamCardPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the root plus the five views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private UclfantasyItemOvTeamCardPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields because nothing observable is bound. The cast order follows the parent
        // constructor's parameter list.
        super(bindingComponent, root, 0
            , (MaterialCardView) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout tag that marked this view as the root while mapping ran.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, including the initial -1, reports pending work until
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing anything, because no variable is declared.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
