/*
 * Binds the my-team screen's view tree into typed fields. A static table maps every view id and
 * include slot to an index in a 19-entry array, which mapBindings fills from the root. The private
 * constructor then casts those entries into the superclass fields. The screen has six included
 * child bindings, and invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each pass their work on to all six. One dirty-flag word, read and written under the instance
 * lock, records whether a rebind is pending. With no observable fields tracked, a rebind pass here
 * only runs the children's bindings.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.bradara.calmetra.uclfantasy.BR;
import com.bradara.calmetra.uclfantasy.R;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutLoaderBinding;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutMyTeamRoundStatusBinding;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutSubsAndCaptainChangeOnPitchBinding;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutViewTransferHistoryBinding;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyMyTeamFilterLayoutBinding;
import com.bradara.calmetra.uclfantasy.framework.view.team.TeamView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Concrete binding for uclfantasy_fragment_my_team: no variables, only the views with ids and the included layouts.
 */
public class UclfantasyFragmentMyTeamBindingImpl extends UclfantasyFragmentMyTeamBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 19 to match the count passed to mapBindings; every slot index used in both tables
        // must stay below it.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // Describes the includes under the root view at index 0. Names, slot indexes and layout
        // resources line up by position, so the two subs-and-captain includes take slots 4 and 5
        // and the transfer-history link takes slot 9.
        sIncludes.setIncludes(0, new String[] {"uclfantasy_layout_subs_and_captain_change_on_pitch", "uclfantasy_layout_subs_and_captain_change_on_pitch", "uclfantasy_layout_loader", "uclfantasy_my_team_filter_layout", "uclfantasy_layout_my_team_round_status", "uclfantasy_layout_view_transfer_history"},
                new int[] {4, 5, 6, 7, 8, 9},
                new int[] {R.layout.uclfantasy_layout_subs_and_captain_change_on_pitch, R.layout.uclfantasy_layout_subs_and_captain_change_on_pitch, R.layout.uclfantasy_layout_loader, R.layout.uclfantasy_my_team_filter_layout, R.layout.uclfantasy_layout_my_team_round_status, R.layout.uclfantasy_layout_view_transfer_history});
        // Maps each plain view with an id to its slot: 1 to 3 and 10 to 18, around the include
        // slots 4 to 9. Slot 0 is the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_subs, 1);
        sViewsWithIds.put(R.id.btn_transfer, 2);
        sViewsWithIds.put(R.id.cl_toolbar_root, 3);
        sViewsWithIds.put(R.id.iv_pitch_banner, 10);
        sViewsWithIds.put(R.id.iv_share_team, 11);
        sViewsWithIds.put(R.id.iv_subs_locked, 12);
        sViewsWithIds.put(R.id.rv_match_day_carousel, 13);
        sViewsWithIds.put(R.id.srl, 14);
        sViewsWithIds.put(R.id.teamView, 15);
        sViewsWithIds.put(R.id.toolbar, 16);
        sViewsWithIds.put(R.id.tv_label_pts, 17);
        sViewsWithIds.put(R.id.tv_tot_pts, 18);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll. Afterwards only 0x1 is written, and 0 means nothing is pending.
     */
    private long mDirtyFlags = -1L;

    public UclfantasyFragmentMyTeamBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the 19 objects in the slot order set by the
        // two tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private UclfantasyFragmentMyTeamBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields. Each cast follows slot order, so if a view's type changes
        // in the layout without a matching change here, construction fails with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[1]
            , (MaterialButton) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (UclfantasyLayoutSubsAndCaptainChangeOnPitchBinding) bindings[4]
            , (UclfantasyLayoutSubsAndCaptainChangeOnPitchBinding) bindings[5]
            , (UclfantasyLayoutLoaderBinding) bindings[6]
            , (UclfantasyMyTeamFilterLayoutBinding) bindings[7]
            , (UclfantasyLayoutMyTeamRoundStatusBinding) bindings[8]
            , (UclfantasyLayoutViewTransferHistoryBinding) bindings[9]
            , (AppCompatImageView) bindings[10]
            , (AppCompatImageView) bindings[11]
            , (AppCompatImageView) bindings[12]
            , (RecyclerView) bindings[13]
            , (SwipeRefreshLayout) bindings[14]
            , (TeamView) bindings[15]
            , (MaterialToolbar) bindings[16]
            , (AppCompatTextView) bindings[17]
            , (AppCompatTextView) bindings[18]
            );
        // Marks each include as contained in this binding, so its rebinds run through this one's
        // passes.
        setContainedBinding(this.inclAutoSubs);
        setContainedBinding(this.inclChangeCaptain);
        setContainedBinding(this.inclLoader);
        setContainedBinding(this.inclMyTeamFilter);
        setContainedBinding(this.inclRoundStatus);
        setContainedBinding(this.inclTransferHistoryLink);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root view's tag before setRootTag stores this binding on the root, where
        // DataBindingUtil can later find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks this binding and every include dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Written under the same lock that executeBindings and hasPendingBindings use for this
        // field.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        inclAutoSubs.invalidateAll();
        inclChangeCaptain.invalidateAll();
        inclLoader.invalidateAll();
        inclMyTeamFilter.invalidateAll();
        inclRoundStatus.invalidateAll();
        inclTransferHistoryLink.invalidateAll();
        // Called last, so the scheduled pass finds all six children already marked dirty.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own flag first, then each include in turn, and returns on the first one
            // that is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (inclAutoSubs.hasPendingBindings()) {
            return true;
        }
        if (inclChangeCaptain.hasPendingBindings()) {
            return true;
        }
        if (inclLoader.hasPendingBindings()) {
            return true;
        }
        if (inclMyTeamFilter.hasPendingBindings()) {
            return true;
        }
        if (inclRoundStatus.hasPendingBindings()) {
            return true;
        }
        if (inclTransferHistoryLink.hasPendingBindings()) {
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
        // Passes the same owner to all six includes, so they observe with the same lifecycle as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        inclAutoSubs.setLifecycleOwner(lifecycleOwner);
        inclChangeCaptain.setLifecycleOwner(lifecycleOwner);
        inclLoader.setLifecycleOwner(lifecycleOwner);
        inclMyTeamFilter.setLifecycleOwner(lifecycleOwner);
        inclRoundStatus.setLifecycleOwner(lifecycleOwner);
        inclTransferHistoryLink.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the children run, so an invalidateAll that arrives during the pass
            // sets the flag again and is not lost.
            mDirtyFlags = 0;
        }
        // Only the included bindings have work, and they run in this fixed order.
        executeBindingsOn(inclAutoSubs);
        executeBindingsOn(inclChangeCaptain);
        executeBindingsOn(inclLoader);
        executeBindingsOn(inclMyTeamFilter);
        executeBindingsOn(inclRoundStatus);
        executeBindingsOn(inclTransferHistoryLink);
    }
}
