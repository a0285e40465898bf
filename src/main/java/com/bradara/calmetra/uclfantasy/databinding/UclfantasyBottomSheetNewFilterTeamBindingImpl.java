/*
 * Creates the team filter sheet binding from a view tree and keeps the dirty flags that the data
 * binding library checks before and after each pass. The public constructor runs mapBindings over
 * the tree into an eight-slot array. The private constructor hands slots 1 to 7 to the parent,
 * tags the root and calls invalidateAll to schedule a first pass. With no variables or observed
 * fields, executeBindings only clears the flags.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.bradara.calmetra.uclfantasy.R;
import com.google.android.material.button.MaterialButton;

/**
 * Concrete binding for uclfantasy_bottom_sheet_new_filter_team: no variables, only the views with ids.
 */
public class UclfantasyBottomSheetNewFilterTeamBindingImpl extends UclfantasyBottomSheetNewFilterTeamBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot indices run from 1 to 7 in declaration order; slot 0 is the root, which has no id
        // entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_done, 1);
        sViewsWithIds.put(R.id.filter_team, 2);
        sViewsWithIds.put(R.id.rv_teams, 3);
        sViewsWithIds.put(R.id.sort_team, 4);
        sViewsWithIds.put(R.id.tv_clear, 5);
        sViewsWithIds.put(R.id.tv_select_all, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * The value -1 sets every bit, so a check made before the constructor finishes still reports
     * pending work.
     */
    private long mDirtyFlags = -1L;

    public UclfantasyBottomSheetNewFilterTeamBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 is one root slot plus seven ids; it must exceed the largest index in
        // sViewsWithIds, which is 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private UclfantasyBottomSheetNewFilterTeamBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (RecyclerView) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout's scan tag from the root; setRootTag then stores this binding against
        // root for later lookup from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Narrows the flags to the one bit used here, under the lock. requestRebind defers the
            // pass rather than running executeBindings now.
            mDirtyFlags = 0x1L;
        }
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
        // Returns true for every id and stores nothing; both arguments are unused.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, because the local field count is 0, so this always reports that
        // no rebind is needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Touches no view. Clearing the flags to 0 makes hasPendingBindings false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
