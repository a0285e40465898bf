/*
 * Concrete binding for the transfer search filter layout, which has no variables but six included
 * bindings. The constructor fills a 33-slot array through mapBindings, casts each slot into the
 * parent's fields, then registers the includes as contained. From then on each state call passes
 * to the six includes in one fixed order: the three drop-downs (position, price, team), the filter
 * header, the no-trans-out placeholder and the trans-out player. The only state this class keeps
 * itself is a dirty flag.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import com.bradara.calmetra.uclfantasy.BR;
import com.bradara.calmetra.uclfantasy.R;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemNewFilterNoTransOutPlayerSelectedBinding;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutCustomFilterDropDownViewBinding;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutFilterTransferOutPlayerBinding;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutTransferFilterHeaderBinding;
import com.bradara.calmetra.uclfantasy.framework.view.HorizontallyListenableScrollView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Concrete binding for uclfantasy_fragment_transfer_search_filter: no variables, only the views with ids and the included layouts.
 */
public class UclfantasyFragmentTransferSearchFilterBindingImpl extends UclfantasyFragmentTransferSearchFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 33 slots, indexes 0 to 32. The six includes hang off the root at index 0 and use slots
        // 14 to 19, paired with names and layout ids by position, so the drop-down layout is
        // listed three times to get three bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        sIncludes.setIncludes(0, new String[] {"uclfantasy_layout_custom_filter_drop_down_view", "uclfantasy_layout_custom_filter_drop_down_view", "uclfantasy_layout_custom_filter_drop_down_view", "uclfantasy_layout_transfer_filter_header", "uclfantasy_item_new_filter_no_trans_out_player_selected", "uclfantasy_layout_filter_transfer_out_player"},
                new int[] {14, 15, 16, 17, 18, 19},
                new int[] {R.layout.uclfantasy_layout_custom_filter_drop_down_view, R.layout.uclfantasy_layout_custom_filter_drop_down_view, R.layout.uclfantasy_layout_custom_filter_drop_down_view, R.layout.uclfantasy_layout_transfer_filter_header, R.layout.uclfantasy_item_new_filter_no_trans_out_player_selected, R.layout.uclfantasy_layout_filter_transfer_out_player});
        // Maps ids to slots for the other views; the list leaves out 0, the root, and 14 to 19,
        // the includes, so no slot gets two objects.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.btn_limitless, 2);
        sViewsWithIds.put(R.id.btn_review_transfer, 3);
        sViewsWithIds.put(R.id.btn_wildcard, 4);
        sViewsWithIds.put(R.id.cl_bottom_controls, 5);
        sViewsWithIds.put(R.id.cl_collapsable_body, 6);
        sViewsWithIds.put(R.id.edt_search, 9);
        sViewsWithIds.put(R.id.grp_search_edt, 10);
        sViewsWithIds.put(R.id.hsv_player_stats, 11);
        sViewsWithIds.put(R.id.iBtn_auto_complete, 12);
        sViewsWithIds.put(R.id.iBtn_search, 13);
        sViewsWithIds.put(R.id.iv_header_background, 20);
        sViewsWithIds.put(R.id.ll_drop_downs, 21);
        sViewsWithIds.put(R.id.rv_players_name, 22);
        sViewsWithIds.put(R.id.rv_players_stats, 23);
        sViewsWithIds.put(R.id.rv_trans_in_out_players, 24);
        sViewsWithIds.put(R.id.tab_view, 25);
        sViewsWithIds.put(R.id.toolbar, 26);
        sViewsWithIds.put(R.id.toolbar_body, 27);
        sViewsWithIds.put(R.id.tv_label_remaining_budget, 29);
        sViewsWithIds.put(R.id.tv_label_transfers, 30);
        sViewsWithIds.put(R.id.tv_remaining_budget, 31);
        sViewsWithIds.put(R.id.tv_search_back, 32);
    }

    /**
     * Starts with every bit set so the binding is pending until the constructor's invalidateAll
     * reduces it to bit 0.
     */
    private long mDirtyFlags = -1L;

    public UclfantasyFragmentTransferSearchFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    private UclfantasyFragmentTransferSearchFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, becomes coordinatorLayoutRoot, so this class keeps no separate
        // mboundView0 field.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (MaterialButton) bindings[2]
            , (MaterialButton) bindings[3]
            , (MaterialButton) bindings[4]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[7]
            , (CoordinatorLayout) bindings[0]
            , (AppCompatEditText) bindings[9]
            , (Group) bindings[10]
            , (HorizontallyListenableScrollView) bindings[11]
            , (AppCompatImageButton) bindings[12]
            , (AppCompatImageButton) bindings[13]
            , (UclfantasyLayoutCustomFilterDropDownViewBinding) bindings[14]
            , (UclfantasyLayoutCustomFilterDropDownViewBinding) bindings[15]
            , (UclfantasyLayoutCustomFilterDropDownViewBinding) bindings[16]
            , (UclfantasyLayoutTransferFilterHeaderBinding) bindings[17]
            , (UclfantasyItemNewFilterNoTransOutPlayerSelectedBinding) bindings[18]
            , (UclfantasyLayoutFilterTransferOutPlayerBinding) bindings[19]
            , (AppCompatImageView) bindings[20]
            , (LinearLayout) bindings[21]
            , (RecyclerView) bindings[22]
            , (RecyclerView) bindings[23]
            , (RecyclerView) bindings[24]
            , (TabLayout) bindings[25]
            , (MaterialToolbar) bindings[26]
            , (MaterialToolbar) bindings[27]
            , (AppCompatTextView) bindings[28]
            , (AppCompatTextView) bindings[29]
            , (AppCompatTextView) bindings[30]
            , (AppCompatTextView) bindings[31]
            , (AppCompatTextView) bindings[32]
            );
        // Must run after super, which sets the include fields; marks each include as owned by this
        // binding.
        setContainedBinding(this.inclDdPosition);
        setContainedBinding(this.inclDdPrice);
        setContainedBinding(this.inclDdTeam);
        setContainedBinding(this.inclFilterHeader);
        setContainedBinding(this.inclNoTransOutPlaceholder);
        setContainedBinding(this.inclTransOutPlayer);
        // The root's tag is cleared through the field that holds slot 0, then setRootTag ties this
        // binding to the root.
        this.coordinatorLayoutRoot.setTag(null);
        setRootTag(root);
        // Called last so the first rebind sees fields, containment and tags already in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Includes are marked dirty after the own flag, so the single requestRebind below covers
        // all seven bindings.
        inclDdPosition.invalidateAll();
        inclDdPrice.invalidateAll();
        inclDdTeam.invalidateAll();
        inclFilterHeader.invalidateAll();
        inclNoTransOutPlaceholder.invalidateAll();
        inclTransOutPlayer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked one by one after the own flag; true at the first pending include, false only
        // when the flag is 0 and all six are clean.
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
        if (inclNoTransOutPlaceholder.hasPendingBindings()) {
            return true;
        }
        if (inclTransOutPlayer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist in this layout; any id is ignored and answered with true.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner to all six includes so they observe the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        inclDdPosition.setLifecycleOwner(lifecycleOwner);
        inclDdPrice.setLifecycleOwner(lifecycleOwner);
        inclDdTeam.setLifecycleOwner(lifecycleOwner);
        inclFilterHeader.setLifecycleOwner(lifecycleOwner);
        inclNoTransOutPlaceholder.setLifecycleOwner(lifecycleOwner);
        inclTransOutPlayer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Included bindings run their pending work in this pass, after the own flag is cleared, in
        // the same order as invalidateAll.
        executeBindingsOn(inclDdPosition);
        executeBindingsOn(inclDdPrice);
        executeBindingsOn(inclDdTeam);
        executeBindingsOn(inclFilterHeader);
        executeBindingsOn(inclNoTransOutPlaceholder);
        executeBindingsOn(inclTransOutPlayer);
    }
}
