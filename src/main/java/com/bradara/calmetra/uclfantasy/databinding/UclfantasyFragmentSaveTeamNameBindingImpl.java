/*
 * Connects the team name layout's views to the fields of its abstract parent and keeps the toolbar
 * and sponsor banner includes bound with it. mapBindings fills an eleven-slot array from the root
 * view, guided by sViewsWithIds and sIncludes. The constructor casts each slot into its field,
 * registers the includes and queues a first pass. With no variables or observed fields, each pass
 * just resets mDirtyFlags and runs the two included bindings.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.bradara.calmetra.uclfantasy.BR;
import com.bradara.calmetra.uclfantasy.R;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemNonStickySponsorBinding;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutFantasyToolbarBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Concrete binding for uclfantasy_fragment_save_team_name: no variables, only the views with ids and the included layouts.
 */
public class UclfantasyFragmentSaveTeamNameBindingImpl extends UclfantasyFragmentSaveTeamNameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are eleven slots. Slot 0 is the root LinearLayout, 5 and 6 are the toolbar and
        // sponsor includes, and 1 to 4 and 7 to 10 are the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[] {"uclfantasy_layout_fantasy_toolbar", "uclfantasy_item_non_sticky_sponsor"},
                new int[] {5, 6},
                new int[] {R.layout.uclfantasy_layout_fantasy_toolbar, R.layout.uclfantasy_item_non_sticky_sponsor});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_next, 1);
        sViewsWithIds.put(R.id.cl_header, 2);
        sViewsWithIds.put(R.id.divider_grey, 3);
        // Slots do not follow field order: divider_colorAccent takes slot 10 while divider_grey
        // takes 3. The constructor reads bindings[10] for dividerColorAccent and bindings[3] for
        // dividerGrey to match.
        sViewsWithIds.put(R.id.divider_colorAccent, 10);
        sViewsWithIds.put(R.id.edt_team_name, 4);
        sViewsWithIds.put(R.id.pg_create_team_progress, 7);
        sViewsWithIds.put(R.id.tv_max_character, 8);
        sViewsWithIds.put(R.id.tv_top_tips, 9);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 0x1. Any
     * non-zero value means a pass is pending.
     */
    private long mDirtyFlags = -1L;

    public UclfantasyFragmentSaveTeamNameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private UclfantasyFragmentSaveTeamNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (View) bindings[10]
            , (View) bindings[3]
            , (AppCompatEditText) bindings[4]
            , (UclfantasyLayoutFantasyToolbarBinding) bindings[5]
            , (UclfantasyItemNonStickySponsorBinding) bindings[6]
            , (ProgressBar) bindings[7]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[9]
            );
        setContainedBinding(this.incToolbar);
        // Makes this binding the parent of the sponsor include, so the include's pass runs as part
        // of this binding's pass.
        setContainedBinding(this.inlSponsorBanner);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Invalidating at the end of construction queues the first pass only after every field and
        // tag is in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        incToolbar.invalidateAll();
        inlSponsorBanner.invalidateAll();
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
        // The sponsor include is checked after the toolbar. Pending work in either one makes the
        // whole screen report pending bindings.
        if (inlSponsorBanner.hasPendingBindings()) {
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
        inlSponsorBanner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared under the lock before the includes run, so an invalidation made
            // during the pass keeps its flag for the next one.
            mDirtyFlags = 0;
        }
        executeBindingsOn(incToolbar);
        executeBindingsOn(inlSponsorBanner);
    }
}
