/*
 * Concrete fixtures sheet binding with nothing to bind. It maps four views that have ids into a
 * five-slot array, passes slots 1 to 4 to the base class in field order, and keeps slot 0 as the
 * root LinearLayout. invalidateAll sets one dirty flag and requests a rebind. executeBindings only
 * clears that flag, so hasPendingBindings turns false after the first pass.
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
import androidx.viewpager2.widget.ViewPager2;
import com.bradara.calmetra.uclfantasy.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Concrete binding for uclfantasy_bottom_sheet_fixtures_layout: no variables, only the views with ids.
 */
public class UclfantasyBottomSheetFixturesLayoutBindingImpl extends UclfantasyBottomSheetFixturesLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow alphabetical id order, so R.id.tabl_fixtures in slot 2 becomes the
        // TabLayout, the second view argument in the super call.
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.tabl_fixtures, 2);
        sViewsWithIds.put(R.id.txt_fixture_title, 3);
        sViewsWithIds.put(R.id.vp2_fixtures, 4);
    }

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public UclfantasyBottomSheetFixturesLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private UclfantasyBottomSheetFixturesLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: the layout observes no data, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (TabLayout) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (ViewPager2) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on root, so a later bind or getBinding on the same view finds it.
        setRootTag(root);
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
        // Any variable id is accepted and ignored; nothing is stored.
        return true;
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
    }
}
