/*
 * Builds the choose-fav-club item binding. mapBindings collects the root and five views into a
 * six-slot array. The private constructor reorders those slots into the parent's field order,
 * keeps the root LinearLayout and queues a first rebind. The layout binds no variables, so the
 * dirty flag only records that pending rebind.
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
import com.google.android.material.button.MaterialButton;

/**
 * Concrete binding for uclfantasy_item_league_choose_fav_club: no variables, only the views with ids.
 */
public class UclfantasyItemLeagueChooseFavClubBindingImpl extends UclfantasyItemLeagueChooseFavClubBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the order in which the ids are put here, not the field order; tv_title
        // takes slot 1 and btn_join takes slot 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.tv_desc, 3);
        sViewsWithIds.put(R.id.tv_dropdown, 4);
        sViewsWithIds.put(R.id.btn_join, 5);
    }

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public UclfantasyItemLeagueChooseFavClubBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private UclfantasyItemLeagueChooseFavClubBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the parent's parameter order, so slot 5 comes first as btnJoin and slot
        // 1 comes last as tvTitle.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[5]
            , (AppCompatImageView) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[1]
            );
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
        // Defers the rebind to the library instead of running executeBindings now.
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
        // No observable fields are tracked, so no change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
