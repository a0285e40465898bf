/*
 * Builds the leagues overview binding from an inflated view tree and keeps its two included-layout
 * bindings in step with it. The static tables tell mapBindings which array slot each id'd view and
 * each include fills. The private constructor then casts those slots into the parent's fields,
 * registers the included bindings and marks everything dirty. Invalidation, the pending check, the
 * lifecycle owner and execution are each passed on to both included bindings, since no variables
 * exist here to bind.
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
import androidx.recyclerview.widget.RecyclerView;
import com.bradara.calmetra.uclfantasy.BR;
import com.bradara.calmetra.uclfantasy.R;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemLeaguePublicLeagueChildLayoutBinding;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutOvNoLeagueCreateOrJoinBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Concrete binding for uclfantasy_layout_ov_leagues: no variables, only the views with ids and the included layouts.
 */
public class UclfantasyLayoutOvLeaguesBindingImpl extends UclfantasyLayoutOvLeaguesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 7, one entry per binding slot; this is the same count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The includes sit inside the view in slot 0, the root LinearLayout. Their bindings fill
        // slots 2 and 3, which match the casts of bindings[2] and bindings[3] below.
        sIncludes.setIncludes(0, new String[] {"uclfantasy_item_league_public_league_child_layout", "uclfantasy_layout_ov_no_league_create_or_join"},
                new int[] {2, 3},
                new int[] {R.layout.uclfantasy_item_league_public_league_child_layout, R.layout.uclfantasy_layout_ov_no_league_create_or_join});
        // Maps each view id to its slot. For example, R.id.rv_leagues goes to slot 5 and is cast
        // to RecyclerView, so a slot changed here must change in the constructor too, or the cast
        // fails.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_view_leagues, 1);
        sViewsWithIds.put(R.id.ll_root_leagues, 4);
        sViewsWithIds.put(R.id.rv_leagues, 5);
        sViewsWithIds.put(R.id.txt_title, 6);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Starts with every bit set, so the binding counts as pending until invalidateAll narrows the
     * flags to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public UclfantasyLayoutOvLeaguesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private UclfantasyLayoutOvLeaguesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[1]
            , (UclfantasyItemLeaguePublicLeagueChildLayoutBinding) bindings[2]
            , (UclfantasyLayoutOvNoLeagueCreateOrJoinBinding) bindings[3]
            , (LinearLayout) bindings[4]
            , (RecyclerView) bindings[5]
            , (AppCompatTextView) bindings[6]
            );
        // Makes both included bindings children of this one, so their pending work runs when this
        // binding executes.
        setContainedBinding(this.inclEotLeague);
        setContainedBinding(this.inclNoLeagues);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag left on the root LinearLayout after mapping.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so later lookups from that view return it.
        setRootTag(root);
        // Marks this binding and both includes dirty and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Both included bindings are invalidated as well, so one call here refreshes the whole
        // tree.
        inclEotLeague.invalidateAll();
        inclNoLeagues.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (inclEotLeague.hasPendingBindings()) {
            return true;
        }
        if (inclNoLeagues.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passed down so the included bindings observe the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        inclEotLeague.setLifecycleOwner(lifecycleOwner);
        inclNoLeagues.setLifecycleOwner(lifecycleOwner);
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
        executeBindingsOn(inclEotLeague);
        executeBindingsOn(inclNoLeagues);
    }
}
