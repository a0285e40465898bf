/*
 * Builds the top-performer view handle, including the binding for an included player-in-action
 * layout. One walk of the tree fills an eight-slot array: the root, a button, the nested binding
 * and five text views. The nested binding is linked to this one through setContainedBinding. The
 * dirty flag drives invalidation, and each lifecycle call is forwarded to the child:
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings.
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
import androidx.lifecycle.LifecycleOwner;
import com.bradara.calmetra.uclfantasy.BR;
import com.bradara.calmetra.uclfantasy.R;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemPlayerInActionLayoutBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Concrete binding for uclfantasy_layout_ov_top_performer: no variables, only the views with ids and the included layouts.
 */
public class UclfantasyLayoutOvTopPerformerBindingImpl extends UclfantasyLayoutOvTopPerformerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Describes includes for 8 slots: the entry for slot 0 says the root holds one include of
        // the player-in-action layout, placed at binding slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"uclfantasy_item_player_in_action_layout"},
                new int[] {2},
                new int[] {R.layout.uclfantasy_item_player_in_action_layout});
        sViewsWithIds = new SparseIntArray();
        // Slot 2 is skipped because the include fills it, so the ids take 1 and 3 to 7.
        sViewsWithIds.put(R.id.btn_view_leagues, 1);
        sViewsWithIds.put(R.id.tv_label_no_player_played, 3);
        sViewsWithIds.put(R.id.tv_label_top_performer, 4);
        sViewsWithIds.put(R.id.tv_point_cal_label, 5);
        sViewsWithIds.put(R.id.tv_point_cal_status, 6);
        sViewsWithIds.put(R.id.tv_title_label, 7);
    }

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public UclfantasyLayoutOvTopPerformerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: root, button, include, and five text views; mapBindings creates the nested
        // binding for slot 2 from sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private UclfantasyLayoutOvTopPerformerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[1]
            , (UclfantasyItemPlayerInActionLayoutBinding) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[7]
            );
        // Links the child to this binding as its container before the first rebind is scheduled
        // below.
        setContainedBinding(this.inclMomPlayer);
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
        // Invalidating the parent also invalidates the child, so one call refreshes both.
        inclMomPlayer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending is true if either this binding or the child has work; here the child can be
        // pending while mDirtyFlags is 0.
        if (inclMomPlayer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id; nothing is stored, and no variable is passed on to the
        // included binding.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the child so both bindings follow one lifecycle.
        inclMomPlayer.setLifecycleOwner(lifecycleOwner);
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
        // Runs the child's pending bindings after clearing this binding's own flags, since the
        // parent has no views of its own to update.
        executeBindingsOn(inclMomPlayer);
    }
}
