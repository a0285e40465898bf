/*
 * Connects the save team layout's views to the fields declared by its abstract parent and keeps
 * the toolbar and loader includes bound alongside it. During construction, mapBindings walks the
 * root view and fills an eleven-slot array, using sViewsWithIds for views that have ids and
 * sIncludes for the includes. The constructor then casts each slot into the matching field. There
 * are no variables or observed fields, so a rebind pass only clears mDirtyFlags and forwards work
 * to the two contained bindings.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.bradara.calmetra.uclfantasy.BR;
import com.bradara.calmetra.uclfantasy.R;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutFantasyToolbarBinding;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutLoaderBinding;
import com.bradara.calmetra.uclfantasy.framework.view.team.TeamView;
import com.google.android.material.button.MaterialButton;

/**
 * Concrete binding for uclfantasy_fragment_save_team: no variables, only the views with ids and the included layouts.
 */
public class UclfantasyFragmentSaveTeamBindingImpl extends UclfantasyFragmentSaveTeamBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 11 is the slot count and must equal the size given to mapBindings. Slot 0 is the
        // root LinearLayout, slots 5 and 6 are the includes, and slots 1 to 4 and 7 to 10 are the
        // views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Both includes sit inside the root view, index 0. Their bindings land in slots 5 and 6,
        // in the same order as the names and layout ids.
        sIncludes.setIncludes(0, new String[] {"uclfantasy_layout_fantasy_toolbar", "uclfantasy_layout_loader"},
                new int[] {5, 6},
                new int[] {R.layout.uclfantasy_layout_fantasy_toolbar, R.layout.uclfantasy_layout_loader});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_already_have_acc, 1);
        sViewsWithIds.put(R.id.btn_save_team, 2);
        sViewsWithIds.put(R.id.btn_signup_to_continue, 3);
        sViewsWithIds.put(R.id.cl_header, 4);
        sViewsWithIds.put(R.id.iv_pitch_banner, 7);
        sViewsWithIds.put(R.id.ll_bottom_controls, 8);
        sViewsWithIds.put(R.id.pg_create_team_progress, 9);
        sViewsWithIds.put(R.id.teamView_save_team, 10);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Starts with every bit set, so hasPendingBindings reports work even before the constructor's
     * invalidateAll runs. Afterwards only bit 0x1 is used.
     */
    private long mDirtyFlags = -1L;

    public UclfantasyFragmentSaveTeamBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private UclfantasyFragmentSaveTeamBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[1]
            , (MaterialButton) bindings[2]
            , (MaterialButton) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (UclfantasyLayoutFantasyToolbarBinding) bindings[5]
            , (UclfantasyLayoutLoaderBinding) bindings[6]
            , (AppCompatImageView) bindings[7]
            , (LinearLayout) bindings[8]
            , (ProgressBar) bindings[9]
            , (TeamView) bindings[10]
            );
        // Registering each include makes this binding its parent, so the include's rebinding is
        // driven from this binding's pass.
        setContainedBinding(this.incToolbar);
        setContainedBinding(this.inclLoader);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared and then set to this binding, so DataBindingUtil can later
        // find the binding from the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        incToolbar.invalidateAll();
        inclLoader.invalidateAll();
        // Schedules executeBindings to run later rather than binding straight away.
        requestRebind();
    }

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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        incToolbar.setLifecycleOwner(lifecycleOwner);
        inclLoader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of zero no observables are registered, so there is nothing to
        // react to here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared under the same lock that invalidateAll takes. An invalidation
            // that arrives while the includes are being bound therefore stays set for the next
            // pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(incToolbar);
        executeBindingsOn(inclLoader);
    }
}
