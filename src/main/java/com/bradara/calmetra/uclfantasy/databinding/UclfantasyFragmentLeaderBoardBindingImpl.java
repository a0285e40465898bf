/*
 * Fills the leaderboard binding from a 14-slot array and, unlike the other concrete bindings here,
 * observes its three included bindings as local fields 0 to 2. When one of them reports a
 * whole-object change (BR._all), that child's bit is set in mDirtyFlags. Bit 3 is the
 * rebind-everything bit set by invalidateAll. executeBindings clears every bit and then runs the
 * toolbar, invite and loader bindings in that order. hasPendingBindings checks its own flags first
 * and then each child. The lifecycle owner is passed down to all three children.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bradara.calmetra.uclfantasy.BR;
import com.bradara.calmetra.uclfantasy.R;

/**
 * Concrete binding for the leaderboard fragment layout. It has no variables of its own and only
 * coordinates its three included bindings.
 */
public class UclfantasyFragmentLeaderBoardBindingImpl extends UclfantasyFragmentLeaderBoardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 14 slots: 0 is the root, 1 to 3 the included layouts (direct children of the root), 4 to
        // 13 the views that have ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // These are parallel arrays: slot 1 is the toolbar, slot 2 the invite page and slot 3 the
        // loader, each paired with its own layout resource.
        sIncludes.setIncludes(0,
        		new String[] { "uclfantasy_layout_toolbar", "uclfantasy_layout_league_invite", "uclfantasy_layout_loader" },
        		new int[] { 1, 2, 3 },
        		new int[] { R.layout.uclfantasy_layout_toolbar, R.layout.uclfantasy_layout_league_invite, R.layout.uclfantasy_layout_loader });
        // Maps each view id to a slot. For example, R.id.btn_next goes to slot 11, and the
        // constructor passes slot 11 on as btnNext.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgBtn_add_member, 4);
        sViewsWithIds.put(R.id.imgBtn_settings, 5);
        sViewsWithIds.put(R.id.tv_league_name, 6);
        sViewsWithIds.put(R.id.tv_members_count, 7);
        sViewsWithIds.put(R.id.ll_leaderboard_body, 8);
        sViewsWithIds.put(R.id.imageButton_previous, 9);
        sViewsWithIds.put(R.id.tv_dropdown, 10);
        sViewsWithIds.put(R.id.btn_next, 11);
        sViewsWithIds.put(R.id.rv_leaderboard, 12);
        sViewsWithIds.put(R.id.fl_ad, 13);
    }

    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows this to 0x8.
     */
    private long mDirtyFlags = -1L;

    public UclfantasyFragmentLeaderBoardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private UclfantasyFragmentLeaderBoardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 3 local fields, one per included binding. The arguments follow the superclass
        // parameter order, not slot order: the first is slot 11 (btnNext), and clRoot is slot 0,
        // the root.
        super(bindingComponent, root, 3
            , (AppCompatImageButton) bindings[11]
            , (ConstraintLayout) bindings[0]
            , (FrameLayout) bindings[13]
            , (AppCompatImageButton) bindings[9]
            , (AppCompatImageButton) bindings[4]
            , (AppCompatImageButton) bindings[5]
            , (UclfantasyLayoutLeagueInviteBinding) bindings[2]
            , (UclfantasyLayoutLoaderBinding) bindings[3]
            , (UclfantasyLayoutToolbarBinding) bindings[1]
            , (LinearLayoutCompat) bindings[8]
            , (RecyclerView) bindings[12]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[7]
            );
        // The root is the ConstraintLayout already held in clRoot, so no separate root field is
        // kept.
        this.clRoot.setTag(null);
        setContainedBinding(this.inclLeagueInvite);
        setContainedBinding(this.inclLoader);
        setContainedBinding(this.inclToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is bit 3, which the flag mapping ties to no field; here it stands for a full
            // rebind.
            mDirtyFlags = 0x8L;
        }
        inclToolbar.invalidateAll();
        inclLeagueInvite.invalidateAll();
        inclLoader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are asked in the order toolbar, invite page, loader, and the first pending
        // one returns true.
        if (inclToolbar.hasPendingBindings()) {
            return true;
        }
        if (inclLeagueInvite.hasPendingBindings()) {
            return true;
        }
        if (inclLoader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so any id is ignored and the method reports success.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        inclToolbar.setLifecycleOwner(lifecycleOwner);
        inclLeagueInvite.setLifecycleOwner(lifecycleOwner);
        inclLoader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids: 0 the invite page, 1 the loader, 2 the toolbar.
        switch (localFieldId) {
            case 0 :
            case 1 :
            case 2 :
                return onChangeIncluded(localFieldId, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all counts as a change. For example, if the loader (local id 1) reports _all,
     * mDirtyFlags |= 1L << 1 sets 0x2 and the method returns true; any other fieldId leaves the
     * flags alone and returns false.
     */
    private boolean onChangeIncluded(int localFieldId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Every bit is cleared under the lock before the children run. A child change that
            // arrives after this sets its bit again through onChangeIncluded.
            mDirtyFlags = 0;
        }
        executeBindingsOn(inclToolbar);
        executeBindingsOn(inclLeagueInvite);
        executeBindingsOn(inclLoader);
    }
    /* flag mapping
        flag 0 (0x1L): incl_league_invite
        flag 1 (0x2L): incl_loader
        flag 2 (0x4L): incl_toolbar
        flag 3 (0x8L): null
    flag mapping end*/
}
