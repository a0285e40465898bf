/*
 * Locates the season recap card's root and eight views once at construction and pushes nothing
 * into them when it rebinds. mapBindings fills a nine-slot array, with slot 0 holding the root and
 * slots 1 to 8 filled through sViewsWithIds in the superclass parameter order. The constructor
 * passes those slots on, records itself on the root and calls invalidateAll. invalidateAll,
 * hasPendingBindings and executeBindings share only mDirtyFlags, guarded by this object's lock.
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
 * Concrete binding for uclfantasy_layout_season_recap_card: no variables, only the views with ids.
 */
public class UclfantasyLayoutSeasonRecapCardBindingImpl extends UclfantasyLayoutSeasonRecapCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 8 must match the casts below; for example, slot 5 is layoutMissOrFirstSeason,
        // cast to LinearLayout.
        sViewsWithIds.put(R.id.btnSeeTutorial, 1);
        sViewsWithIds.put(R.id.btnSomethingWrong, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
        sViewsWithIds.put(R.id.iv_tutorial_img, 4);
        sViewsWithIds.put(R.id.layoutMissOrFirstSeason, 5);
        sViewsWithIds.put(R.id.tv_season_title, 6);
        sViewsWithIds.put(R.id.tv_show_my_first_season, 7);
        sViewsWithIds.put(R.id.tv_sub_heading_desc, 8);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Goes from -1 to 1 in the constructor's invalidateAll, then to 0 after executeBindings.
     */
    private long mDirtyFlags = -1L;

    public UclfantasyLayoutSeasonRecapCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 9 is the root plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private UclfantasyLayoutSeasonRecapCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 are both MaterialButton and slots 3 and 4 are both AppCompatImageView, so
        // a wrong id-to-slot mapping would compile and run while swapping the views.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[1]
            , (MaterialButton) bindings[2]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[4]
            , (LinearLayout) bindings[5]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so that it can be found from that view later.
        setRootTag(root);
        // Comes after every field and the root tag are set, so the requested rebind finds a
        // complete binding.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no variables or expressions, so the rebind only clears the flag, after
            // which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
