/*
 * Locates the ten id-bearing views of uclfantasy_item_stats_carousel_child_layout under a
 * ConstraintLayout root and passes them to the parent binding. The public constructor asks
 * mapBindings for an eleven-slot array keyed by the id table. The private one casts slots 1 to 10
 * into the parent constructor, keeps slot 0 as the root, then sets the root tag and the dirty
 * flag. executeBindings later only clears that flag.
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
 * Concrete binding for uclfantasy_item_stats_carousel_child_layout: no variables, only the views with ids.
 */
public class UclfantasyItemStatsCarouselChildLayoutBindingImpl extends UclfantasyItemStatsCarouselChildLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers match the cast order in the private constructor; for example
        // txt_player_name at 8 becomes the eighth view argument, txtPlayerName.
        sViewsWithIds.put(R.id.grp_fixture, 1);
        sViewsWithIds.put(R.id.iv_img, 2);
        sViewsWithIds.put(R.id.iv_player_team_image, 3);
        sViewsWithIds.put(R.id.tv_rank, 4);
        sViewsWithIds.put(R.id.tv_vs_label, 5);
        sViewsWithIds.put(R.id.txt_player_a_team, 6);
        sViewsWithIds.put(R.id.txt_player_h_team, 7);
        sViewsWithIds.put(R.id.txt_player_name, 8);
        sViewsWithIds.put(R.id.txt_player_team, 9);
        sViewsWithIds.put(R.id.txt_pts, 10);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public UclfantasyItemStatsCarouselChildLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: index 0 for the root and 1 to 10 for the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private UclfantasyItemStatsCarouselChildLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Group) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[10]
            );
        // The root must be a ConstraintLayout in the layout file, or this cast fails.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting the flag before requestRebind keeps hasPendingBindings true until the
            // scheduled pass runs executeBindings.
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
        // Accepts any id and keeps nothing, since this layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
