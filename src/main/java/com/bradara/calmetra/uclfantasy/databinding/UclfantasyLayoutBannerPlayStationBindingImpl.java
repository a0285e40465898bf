/*
 * Binds the sponsor banner layout, a logo image and a presented-by label, without any variables.
 * Unlike the sibling bindings, it passes the root ConstraintLayout in slot 0 to the superclass as
 * a view field, so the root's tag is cleared through that field. A single dirty flag is set by
 * invalidateAll and cleared by executeBindings, both under the object's lock.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.bradara.calmetra.uclfantasy.R;

/**
 * Concrete binding for uclfantasy_layout_banner_play_station: no variables, only the views with
 * ids. The root is the banner's ConstraintLayout (slot 0).
 */
public class UclfantasyLayoutBannerPlayStationBindingImpl extends UclfantasyLayoutBannerPlayStationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only two ids map to slots, because slot 0 is the root itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_play_station_logo, 1);
        sViewsWithIds.put(R.id.tv_label_presented_by, 2);
    }

    /**
     * Starts with every bit set so hasPendingBindings returns true from construction onward.
     */
    private long mDirtyFlags = -1L;

    public UclfantasyLayoutBannerPlayStationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: root, logo and label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private UclfantasyLayoutBannerPlayStationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (AppCompatImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // clRootSponsorBanner holds bindings[0], the root view, so this clears the root's layout
        // tag before setRootTag attaches this binding to it.
        this.clRootSponsorBanner.setTag(null);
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
        // There are no variables, so every id is accepted and its value ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
}
