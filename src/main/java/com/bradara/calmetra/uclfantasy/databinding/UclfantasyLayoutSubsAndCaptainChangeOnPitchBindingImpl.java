/*
 * Builds the binding for a layout that has no variables and observes no fields. The constructor
 * has mapBindings walk the root and fill an array with the root plus the eleven views that have
 * ids. It passes those views to the parent constructor by index, tags the root with this binding
 * and requests a first rebind. The dirty-flag methods keep ViewDataBinding's rebind cycle running,
 * but executeBindings only clears the flag because no expression writes into the views.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.bradara.calmetra.uclfantasy.R;

/**
 * Concrete binding for uclfantasy_layout_subs_and_captain_change_on_pitch: no variables, only the views with ids.
 */
public class UclfantasyLayoutSubsAndCaptainChangeOnPitchBindingImpl extends UclfantasyLayoutSubsAndCaptainChangeOnPitchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 belongs to the root, so the
        // ids use slots 1 through 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.grp_auto_subs_hint, 2);
        sViewsWithIds.put(R.id.iv_in_icon, 3);
        sViewsWithIds.put(R.id.iv_out_icon, 4);
        sViewsWithIds.put(R.id.iv_question_mark, 5);
        sViewsWithIds.put(R.id.tv_auto_subs_hint_message, 6);
        sViewsWithIds.put(R.id.tv_in_label, 7);
        sViewsWithIds.put(R.id.tv_in_players, 8);
        sViewsWithIds.put(R.id.tv_out_label, 9);
        sViewsWithIds.put(R.id.tv_out_players, 10);
        sViewsWithIds.put(R.id.tv_title_change_label, 11);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Starts with all bits set. The constructor's invalidateAll narrows it to 0x1 and
     * executeBindings resets it to 0, so any nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    public UclfantasyLayoutSubsAndCaptainChangeOnPitchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 12 slots: index 0 for the root ConstraintLayout and 1 to 11 for the views
        // listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private UclfantasyLayoutSubsAndCaptainChangeOnPitchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index here must match the number given to that id in sViewsWithIds. Otherwise a
        // view would reach the wrong field or fail its cast.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (Group) bindings[2]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[5]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[11]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag. setRootTag then stores this binding on the root under the
        // library's own tag key, so the binding can later be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves hasPendingBindings returning true until the scheduled executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it now, so several
        // invalidations before the next frame lead to a single pass.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class was given 0 local fields, so there is nothing to observe and no change is
        // reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind: with no expressions, nothing is written into
            // the views.
            mDirtyFlags = 0;
        }
    }
}
