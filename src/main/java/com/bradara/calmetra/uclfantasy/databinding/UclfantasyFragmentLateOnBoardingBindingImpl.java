/*
 * Exposes the late on-boarding layout through the typed fields of its superclass. A static table
 * gives each view with an id and each included layout a slot in the array that mapBindings fills
 * from the root view, and the private constructor passes those slots to the superclass in a fixed
 * order. The binding has no variables and watches no fields, so its dirty state is one bit.
 * invalidateAll sets that bit and passes the call on to the toolbar and sponsor-banner bindings,
 * and executeBindings clears it and runs both of them. The lifecycle owner is handed down to the
 * same two children.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import com.bradara.calmetra.uclfantasy.BR;
import com.bradara.calmetra.uclfantasy.R;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemNonStickySponsorBinding;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutFantasyToolbarBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Concrete binding for uclfantasy_fragment_late_on_boarding: no variables, only the views with ids and the included layouts.
 */
public class UclfantasyFragmentLateOnBoardingBindingImpl extends UclfantasyFragmentLateOnBoardingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 12 slots: slot 0 is the root, slots 4 and 5 are the two included layouts, and
        // slots 1 to 3 and 6 to 11 are the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The includes sit under slot 0, the root. The three arrays are parallel, so the layout
        // name, slot and layout resource at one index must stay together.
        sIncludes.setIncludes(0, new String[] {"uclfantasy_layout_fantasy_toolbar", "uclfantasy_item_non_sticky_sponsor"},
                new int[] {4, 5},
                new int[] {R.layout.uclfantasy_layout_fantasy_toolbar, R.layout.uclfantasy_item_non_sticky_sponsor});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_create_team_anyway, 1);
        sViewsWithIds.put(R.id.btn_go_to_pick_team, 2);
        sViewsWithIds.put(R.id.cl_header, 3);
        sViewsWithIds.put(R.id.ll_bottom_controls, 6);
        sViewsWithIds.put(R.id.nsv, 7);
        sViewsWithIds.put(R.id.pg_create_team_progress, 8);
        sViewsWithIds.put(R.id.rv_players, 9);
        sViewsWithIds.put(R.id.tv_label_1, 10);
        sViewsWithIds.put(R.id.tv_label_2, 11);
    }

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public UclfantasyFragmentLateOnBoardingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count passed to mapBindings must equal the table size of 12, because every slot
        // index in the tables has to fit in the array it fills.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private UclfantasyFragmentLateOnBoardingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is tracked. Each cast must match
        // the type of the view at that slot; a different type there throws ClassCastException
        // while the binding is being built.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[1]
            , (MaterialButton) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (UclfantasyLayoutFantasyToolbarBinding) bindings[4]
            , (UclfantasyItemNonStickySponsorBinding) bindings[5]
            , (LinearLayout) bindings[6]
            , (NestedScrollView) bindings[7]
            , (ProgressBar) bindings[8]
            , (RecyclerView) bindings[9]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[11]
            );
        // Both included bindings are registered as contained before invalidateAll runs at the end
        // of the constructor, which also invalidates them.
        setContainedBinding(this.incToolbar);
        setContainedBinding(this.inlSponsorBanner);
        // setRootTag, called next, stores this binding on the root view.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag and means rebind everything; no variable flags exist.
            mDirtyFlags = 0x1L;
        }
        // The children are invalidated as well, so hasPendingBindings reports them as pending
        // until they have been executed.
        incToolbar.invalidateAll();
        inlSponsorBanner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding's own flag is read under the lock. The children are then asked outside
            // it, and a pending child makes the result true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (incToolbar.hasPendingBindings()) {
            return true;
        }
        if (inlSponsorBanner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so any id is accepted and ignored, and the method still
        // returns true.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        incToolbar.setLifecycleOwner(lifecycleOwner);
        inlSponsorBanner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared first, and then executeBindingsOn runs whatever each included
            // binding has pending.
            mDirtyFlags = 0;
        }
        executeBindingsOn(incToolbar);
        executeBindingsOn(inlSponsorBanner);
    }
}
