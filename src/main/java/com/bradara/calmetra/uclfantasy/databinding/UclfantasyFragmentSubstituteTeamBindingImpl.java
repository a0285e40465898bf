/*
 * Concrete binding for the substitute-team layout, which has no variables of its own but includes
 * two other binding layouts. The constructor maps nine slots: the root LinearLayout at 0, views
 * with ids at 1, 2 and 5 to 8, and the loader and team-filter includes at 3 and 4. Each state call
 * (invalidateAll, hasPendingBindings, setLifecycleOwner, executeBindings) is passed on from this
 * binding to both included bindings. Callers can therefore treat the three bindings as one unit
 * and only use the outer one.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.bradara.calmetra.uclfantasy.BR;
import com.bradara.calmetra.uclfantasy.R;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutLoaderBinding;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyMyTeamFilterLayoutBinding;
import com.bradara.calmetra.uclfantasy.framework.view.team.TeamView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Concrete binding for uclfantasy_fragment_substitute_team: no variables, only the views with ids and the included layouts.
 */
public class UclfantasyFragmentSubstituteTeamBindingImpl extends UclfantasyFragmentSubstituteTeamBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots in all; both includes sit under the root at index 0 and take slots 3 and 4,
        // pairing name, slot and layout id position by position.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[] {"uclfantasy_layout_loader", "uclfantasy_my_team_filter_layout"},
                new int[] {3, 4},
                new int[] {R.layout.uclfantasy_layout_loader, R.layout.uclfantasy_my_team_filter_layout});
        // Slot numbers skip 3 and 4 because the includes own them, so no slot holds two objects.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_next, 1);
        sViewsWithIds.put(R.id.imgBtn_toolbar_menu, 2);
        sViewsWithIds.put(R.id.iv_pitch_banner, 5);
        sViewsWithIds.put(R.id.ll_create_team_bottom_controls, 6);
        sViewsWithIds.put(R.id.teamView, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Starts fully set so the binding is pending before invalidateAll reduces it to bit 0.
     */
    private long mDirtyFlags = -1L;

    public UclfantasyFragmentSubstituteTeamBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private UclfantasyFragmentSubstituteTeamBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[1]
            , (AppCompatImageButton) bindings[2]
            , (UclfantasyLayoutLoaderBinding) bindings[3]
            , (UclfantasyMyTeamFilterLayoutBinding) bindings[4]
            , (AppCompatImageView) bindings[5]
            , (LinearLayout) bindings[6]
            , (TeamView) bindings[7]
            , (MaterialToolbar) bindings[8]
            );
        // Must follow the super call, which is what sets inclLoader and inclMyTeamFilter; marks
        // each include as owned by this binding.
        setContainedBinding(this.inclLoader);
        setContainedBinding(this.inclMyTeamFilter);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, once fields and tags are in place, so the first rebind sees the full
        // structure.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The includes are marked dirty too, so the single requestRebind below refreshes all three
        // bindings.
        inclLoader.invalidateAll();
        inclMyTeamFilter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked only after the own flag, loader first; the first pending binding ends the scan
        // with true.
        if (inclLoader.hasPendingBindings()) {
            return true;
        }
        if (inclMyTeamFilter.hasPendingBindings()) {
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
        // Passes the owner down so both included layouts observe the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        inclLoader.setLifecycleOwner(lifecycleOwner);
        inclMyTeamFilter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each include's pending work in this same pass, after the own flag
        // is cleared.
        executeBindingsOn(inclLoader);
        executeBindingsOn(inclMyTeamFilter);
    }
}
