/*
 * Concrete handle for the player-filter layout, built from a 29-slot array. Slot 0 holds the
 * ConstraintLayout root, slots 10 to 13 hold the four include bindings, and the rest hold named
 * views. The four includes become child bindings, and each lifecycle call forwards to them in the
 * order position, price, team, header. This binding also registers four observed local fields. A
 * change reported on any of them with BR._all sets that field's flag bit, so hasPendingBindings
 * returns true until the next executeBindings clears every bit and runs the children.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import com.bradara.calmetra.uclfantasy.framework.view.HorizontallyListenableScrollView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import com.bradara.calmetra.uclfantasy.BR;
import com.bradara.calmetra.uclfantasy.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Concrete binding for uclfantasy_fragment_create_player_filter: no variables, only the views with ids and the included layouts.
 */
public class UclfantasyFragmentCreatePlayerFilterBindingImpl extends UclfantasyFragmentCreatePlayerFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 29 slots: 0 is the root, 1 to 9 are views, 10 to 13 are includes, and 14 to 28 are
        // views. setIncludes says all four includes sit directly in the root; three of them use
        // the same drop-down layout and land in slots 10, 11 and 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(0, new String[] {"uclfantasy_layout_custom_filter_drop_down_view", "uclfantasy_layout_custom_filter_drop_down_view", "uclfantasy_layout_custom_filter_drop_down_view", "uclfantasy_layout_transfer_filter_header"},
                new int[] {10, 11, 12, 13},
                new int[] {R.layout.uclfantasy_layout_custom_filter_drop_down_view, R.layout.uclfantasy_layout_custom_filter_drop_down_view, R.layout.uclfantasy_layout_custom_filter_drop_down_view, R.layout.uclfantasy_layout_transfer_filter_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.btn_review_transfer, 2);
        sViewsWithIds.put(R.id.cl_bottom_controls, 3);
        sViewsWithIds.put(R.id.cl_collapsable_body, 4);
        sViewsWithIds.put(R.id.edt_search, 5);
        sViewsWithIds.put(R.id.grp_search_edt, 6);
        sViewsWithIds.put(R.id.hsv_player_stats, 7);
        sViewsWithIds.put(R.id.iBtn_auto_complete, 8);
        sViewsWithIds.put(R.id.iBtn_search, 9);
        sViewsWithIds.put(R.id.incl_player_list_placeholder, 14);
        sViewsWithIds.put(R.id.iv_header_background, 15);
        sViewsWithIds.put(R.id.ll_drop_downs, 16);
        sViewsWithIds.put(R.id.ll_player_list, 17);
        sViewsWithIds.put(R.id.rv_chosen_players, 18);
        sViewsWithIds.put(R.id.rv_players_name, 19);
        sViewsWithIds.put(R.id.rv_players_stats, 20);
        sViewsWithIds.put(R.id.toolbar, 21);
        sViewsWithIds.put(R.id.toolbar_body, 22);
        sViewsWithIds.put(R.id.tv_label_players, 23);
        sViewsWithIds.put(R.id.tv_label_remaining_budget, 24);
        sViewsWithIds.put(R.id.tv_no_result_placeholder_text, 25);
        sViewsWithIds.put(R.id.tv_player_selected_count, 26);
        sViewsWithIds.put(R.id.tv_remaining_budget, 27);
        sViewsWithIds.put(R.id.tv_search_back, 28);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x10, the bit
     * just above the four per-field bits 0x1 to 0x8.
     */
    private long mDirtyFlags = -1L;

    public UclfantasyFragmentCreatePlayerFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private UclfantasyFragmentCreatePlayerFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 here is the local field count, and onFieldChange's cases 0 to 3 correspond to
        // those four fields.
        super(bindingComponent, root, 4
            , (AppBarLayout) bindings[1]
            , (MaterialButton) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (AppCompatEditText) bindings[5]
            , (Group) bindings[6]
            , (HorizontallyListenableScrollView) bindings[7]
            , (AppCompatImageButton) bindings[8]
            , (AppCompatImageButton) bindings[9]
            , (UclfantasyLayoutCustomFilterDropDownViewBinding) bindings[10]
            , (UclfantasyLayoutCustomFilterDropDownViewBinding) bindings[11]
            , (UclfantasyLayoutCustomFilterDropDownViewBinding) bindings[12]
            , (UclfantasyLayoutTransferFilterHeaderBinding) bindings[13]
            , (LinearLayout) bindings[14]
            , (AppCompatImageView) bindings[15]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[17]
            , (RecyclerView) bindings[18]
            , (RecyclerView) bindings[19]
            , (RecyclerView) bindings[20]
            , (MaterialToolbar) bindings[21]
            , (MaterialToolbar) bindings[22]
            , (AppCompatTextView) bindings[23]
            , (AppCompatTextView) bindings[24]
            , (AppCompatTextView) bindings[25]
            , (AppCompatTextView) bindings[26]
            , (AppCompatTextView) bindings[27]
            , (AppCompatTextView) bindings[28]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each include becomes a child of this binding, so its rebind requests run through this
        // one.
        setContainedBinding(this.inclDdPosition);
        setContainedBinding(this.inclDdPrice);
        setContainedBinding(this.inclDdTeam);
        setContainedBinding(this.inclFilterHeader);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x10 is set and the per-field bits stay clear; executeBindings treats every
            // bit the same way.
            mDirtyFlags = 0x10L;
        }
        inclDdPosition.invalidateAll();
        inclDdPrice.invalidateAll();
        inclDdTeam.invalidateAll();
        inclFilterHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any include with pending work makes this binding pending; the checks stop at the first
        // one found.
        if (inclDdPosition.hasPendingBindings()) {
            return true;
        }
        if (inclDdPrice.hasPendingBindings()) {
            return true;
        }
        if (inclDdTeam.hasPendingBindings()) {
            return true;
        }
        if (inclFilterHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and stores nothing, since this layout declares no variables.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded to each include so its observers share this screen's lifecycle.
        inclDdPosition.setLifecycleOwner(lifecycleOwner);
        inclDdPrice.setLifecycleOwner(lifecycleOwner);
        inclDdTeam.setLifecycleOwner(lifecycleOwner);
        inclFilterHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id maps to one bit; field 2, for example, gives 0x4. Ids outside 0 to 3
        // fall through, return false and change nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeChild(0x1L, fieldId);
            case 1 :
                return onChangeChild(0x2L, fieldId);
            case 2 :
                return onChangeChild(0x4L, fieldId);
            case 3 :
                return onChangeChild(0x8L, fieldId);
        }
        return false;
    }

    private boolean onChangeChild(long flag, int fieldId) {
        // Only a change reported as BR._all, meaning all properties, marks the field dirty and
        // returns true. Any single-property id returns false and leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Every bit is cleared at once, since no expression depends on any particular bit, and
            // then the four includes rebind in the same pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(inclDdPosition);
        executeBindingsOn(inclDdPrice);
        executeBindingsOn(inclDdTeam);
        executeBindingsOn(inclFilterHeader);
    }
}
