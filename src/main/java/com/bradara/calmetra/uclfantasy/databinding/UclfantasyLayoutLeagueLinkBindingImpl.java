/*
 * Implements the league-link binding with no variables or expressions. mapBindings fills an
 * eight-slot array with the root at slot 0 and the seven views that have ids at slots 1 to 7, in
 * the order given by sViewsWithIds. The constructor casts each slot to the type the matching
 * parent field expects. The only state is a dirty bit that invalidateAll sets and executeBindings
 * clears without touching any view.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.bradara.calmetra.uclfantasy.R;

/**
 * Concrete binding for uclfantasy_layout_league_link: no variables, only the views with ids.
 */
public class UclfantasyLayoutLeagueLinkBindingImpl extends UclfantasyLayoutLeagueLinkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must agree with the casts in the private constructor; if a slot held
        // a view of another type, the cast there would throw ClassCastException.
        sViewsWithIds.put(R.id.ctl_league_link, 1);
        sViewsWithIds.put(R.id.group_one, 2);
        sViewsWithIds.put(R.id.group_two, 3);
        sViewsWithIds.put(R.id.txt_info, 4);
        sViewsWithIds.put(R.id.txt_league_link, 5);
        sViewsWithIds.put(R.id.txt_message, 6);
        sViewsWithIds.put(R.id.txt_title, 7);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public UclfantasyLayoutLeagueLinkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private UclfantasyLayoutLeagueLinkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (Group) bindings[2]
            , (Group) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[7]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a single dirty bit and schedules a pass, which only clears that bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns true for any variable id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flag under the lock, so hasPendingBindings then returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
