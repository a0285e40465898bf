/*
 * Creates the concrete binding for uclfantasy_item_home_match_layout. mapBindings scans the tree
 * into twelve slots: the root LinearLayout at 0 and the eleven id'd views at 1 to 11. The private
 * constructor casts those views and hands them to the superclass in slot order. With no variables
 * or observed fields, invalidateAll, hasPendingBindings and executeBindings only set, test and
 * clear mDirtyFlags.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.bradara.calmetra.uclfantasy.R;

/**
 * Concrete binding for uclfantasy_item_home_match_layout: no variables, only the views with ids.
 */
public class UclfantasyItemHomeMatchLayoutBindingImpl extends UclfantasyItemHomeMatchLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns slots 1 to 11, from iv_a_team_logo to tv_time. The private constructor casts the
        // same indexes, so an id added here also needs a cast there and a larger count.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_a_team_logo, 1);
        sViewsWithIds.put(R.id.iv_b_team_logo, 2);
        sViewsWithIds.put(R.id.tv_a_team_name, 3);
        sViewsWithIds.put(R.id.tv_b_team_name, 4);
        sViewsWithIds.put(R.id.tv_ft_score, 5);
        sViewsWithIds.put(R.id.tv_key_event, 6);
        sViewsWithIds.put(R.id.tv_line_up, 7);
        sViewsWithIds.put(R.id.tv_live_score, 8);
        sViewsWithIds.put(R.id.tv_match_build_up, 9);
        sViewsWithIds.put(R.id.tv_match_status, 10);
        sViewsWithIds.put(R.id.tv_time, 11);
    }

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public UclfantasyItemHomeMatchLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 equals the root slot plus eleven id'd views. If this number drops below the highest
        // slot plus one, that slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private UclfantasyItemHomeMatchLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 must be AppCompatImageView and 3 to 11 AppCompatTextView, or construction
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[11]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag once mapBindings has located and stored the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves exactly one dirty bit set and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // mDirtyFlags is only written under this lock, here and in executeBindings, and
            // hasPendingBindings reads it under the same lock.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag completes the rebind, since none of the eleven views receives a
            // bound value.
            mDirtyFlags = 0;
        }
    }
}
