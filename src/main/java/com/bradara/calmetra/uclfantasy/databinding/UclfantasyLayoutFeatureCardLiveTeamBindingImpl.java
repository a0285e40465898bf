/*
 * Concrete binding for the live-team card: it collects the card's eleven id-bearing views plus the
 * root in one pass and hands them to the parent constructor. The root here is itself one of the
 * exposed fields. Since the layout has no variables, the only state is a dirty flag. The
 * constructor's invalidateAll sets it and requests a rebind, and executeBindings clears it without
 * changing any view.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bradara.calmetra.uclfantasy.R;

public class UclfantasyLayoutFeatureCardLiveTeamBindingImpl extends UclfantasyLayoutFeatureCardLiveTeamBinding  {

    /**
     * No included layouts, so nested bindings are never created during mapping.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 11 go to the ids below, leaving 0 for the root; the constructor's casts must
        // use exactly these numbers, e.g. btn_view_leagues is read from slot 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_desc, 2);
        sViewsWithIds.put(R.id.iv_img, 3);
        sViewsWithIds.put(R.id.tv_live_points, 4);
        sViewsWithIds.put(R.id.cl_live_players, 5);
        sViewsWithIds.put(R.id.rv_live_players, 6);
        sViewsWithIds.put(R.id.tv_more, 7);
        sViewsWithIds.put(R.id.btn_view_leagues, 8);
        sViewsWithIds.put(R.id.ll_point_cal, 9);
        sViewsWithIds.put(R.id.tv_point_cal_label, 10);
        sViewsWithIds.put(R.id.tv_point_cal_status, 11);
    }

    public UclfantasyLayoutFeatureCardLiveTeamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 12 is eleven ids plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private UclfantasyLayoutFeatureCardLiveTeamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is cast to MaterialCardView and becomes cvScenarioOneLeagues, so a
        // root of any other type would fail here with ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            );
        // The root's plain tag is cleared before setRootTag records this binding on it, so the
        // root no longer carries the layout marker it had after inflation.
        this.cvScenarioOneLeagues.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks that a rebind is pending; there are no variables needing bits
                // of their own.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids are handled here, and any id and value are reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed because the constructor passed a local field count of 0.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all execution does, which is what makes hasPendingBindings
            // return false afterwards.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits start set, so the binding reads as pending until the first executeBindings, even
     * before invalidateAll runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
