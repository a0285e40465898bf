/*
 * Builds the overview binding over a root that includes the item layout twice, so it owns two
 * child bindings besides its title view. mapBindings fills four slots: the root at 0, the two
 * included bindings at 1 and 2, and the title at 3. Each of invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings is forwarded to both children, so callers need only manage
 * the parent. The parent binds nothing itself; its dirty flag only tracks whether a pass is due.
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
import com.bradara.calmetra.uclfantasy.R;

/**
 * Concrete binding for uclfantasy_layout_ov_final_fantasy_11: no variables, only the views with ids.
 */
public class UclfantasyLayoutOvFinalFantasy11BindingImpl extends UclfantasyLayoutOvFinalFantasy11Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the four slots; the includes are recorded against slot 0, the root that holds
        // them.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The arrays line up by position: both includes use the same layout and land in slots 1
        // and 2, and the first becomes inclLeagueOverview.
        sIncludes.setIncludes(0, new String[] {"uclfantasy_item_final_fantasy_11", "uclfantasy_item_final_fantasy_11"},
                new int[] {1, 2},
                new int[] {R.layout.uclfantasy_item_final_fantasy_11, R.layout.uclfantasy_item_final_fantasy_11});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_title, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public UclfantasyLayoutOvFinalFantasy11BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private UclfantasyLayoutOvFinalFantasy11BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (UclfantasyItemFinalFantasy11Binding) bindings[1]
            , (UclfantasyItemFinalFantasy11Binding) bindings[2]
            , (AppCompatTextView) bindings[3]
            );
        // Registers each child with this parent so that a rebind requested by a child goes through
        // the parent.
        setContainedBinding(this.inclLeagueOverview);
        setContainedBinding(this.inclTotPtsOverview);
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
        inclLeagueOverview.invalidateAll();
        inclTotPtsOverview.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the parent's own flag, so a clean parent still reports pending work when
        // either child is dirty.
        if (inclLeagueOverview.hasPendingBindings()) {
            return true;
        }
        if (inclTotPtsOverview.hasPendingBindings()) {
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
        super.setLifecycleOwner(lifecycleOwner);
        inclLeagueOverview.setLifecycleOwner(lifecycleOwner);
        inclTotPtsOverview.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared before the children run; executeBindingsOn runs each child's
            // pending bindings in this same pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(inclLeagueOverview);
        executeBindingsOn(inclTotPtsOverview);
    }
}
