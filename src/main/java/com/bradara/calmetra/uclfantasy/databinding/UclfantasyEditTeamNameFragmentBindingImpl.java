/*
 * Concrete handle for the edit-team-name layout, built from a five-slot array that mapBindings
 * fills from the root. Slot 0 holds the LinearLayout root, slots 1, 2 and 4 hold named views, and
 * slot 3 holds the included toolbar binding. The toolbar binding is registered as a child, and
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all forward to it. This
 * binding's own state is one dirty flag with no bound expressions behind it.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.bradara.calmetra.uclfantasy.BR;
import com.bradara.calmetra.uclfantasy.R;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutFantasyToolbarBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Concrete binding for uclfantasy_edit_team_name_fragment: no variables, only the views with ids and the included layouts.
 */
public class UclfantasyEditTeamNameFragmentBindingImpl extends UclfantasyEditTeamNameFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the slot count. setIncludes says that the root (index 0) holds one include,
        // uclfantasy_layout_fantasy_toolbar, whose binding goes in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"uclfantasy_layout_fantasy_toolbar"},
                new int[] {3},
                new int[] {R.layout.uclfantasy_layout_fantasy_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_save, 1);
        sViewsWithIds.put(R.id.edt_team_name, 2);
        sViewsWithIds.put(R.id.tv_edit_name_info, 4);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public UclfantasyEditTeamNameFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private UclfantasyEditTeamNameFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[1]
            , (AppCompatEditText) bindings[2]
            , (UclfantasyLayoutFantasyToolbarBinding) bindings[3]
            , (AppCompatTextView) bindings[4]
            );
        // Registering the toolbar as a contained binding routes its rebind requests through this
        // one, so both refresh in a single pass.
        setContainedBinding(this.incToolbar);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The toolbar is invalidated before the rebind request, so the same pass also refreshes
        // it.
        incToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, so anyone waiting on this binding
        // also waits for the toolbar.
        if (incToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and stores nothing, since the layout declares no variables.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that observers in the toolbar binding follow the same lifecycle as this
        // screen.
        incToolbar.setLifecycleOwner(lifecycleOwner);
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
        // Runs the toolbar's pending bindings now, inside this pass, rather than on a later frame.
        executeBindingsOn(incToolbar);
    }
}
