/*
 * Builds the web-page screen binding from an inflated tree and keeps its pending-work state in
 * step with the included toolbar's. The public constructor maps the tree into an indexed array,
 * and the private one casts the slots into fields, links the toolbar as a contained binding and
 * marks everything dirty. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each handle this binding first and then the toolbar.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.bradara.calmetra.uclfantasy.BR;
import com.bradara.calmetra.uclfantasy.R;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutFantasyToolbarBinding;

/**
 * Concrete binding for uclfantasy_fragment_webview: no variables, only the views with ids and the included layouts.
 */
public class UclfantasyFragmentWebviewBindingImpl extends UclfantasyFragmentWebviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are four slots. The include sits inside slot 0, the root, and its binding lands in
        // slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"uclfantasy_layout_fantasy_toolbar"},
                new int[] {1},
                new int[] {R.layout.uclfantasy_layout_fantasy_toolbar});
        // Views that have ids but no expressions get fixed slots: the progress bar goes in 2 and
        // the web view in 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.webview, 3);
    }

    @NonNull
    private final FrameLayout mboundView0;

    /**
     * Starts with all bits set. invalidateAll lowers it to bit 0, executeBindings clears it, and
     * any nonzero value counts as pending.
     */
    private long mDirtyFlags = -1L;

    public UclfantasyFragmentWebviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-entry array: the root frame at 0, the toolbar binding at 1, the
        // progress bar at 2 and the web view at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private UclfantasyFragmentWebviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (UclfantasyLayoutFantasyToolbarBinding) bindings[1]
            , (ProgressBar) bindings[2]
            , (WebView) bindings[3]
            );
        // Makes this binding the toolbar's container, which the base class uses to pass the
        // toolbar's rebind requests through this binding.
        setContainedBinding(this.inclToolbar);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Must run last: it calls into inclToolbar and schedules a rebind, so every field has to
        // be set first.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidating the toolbar as well means one rebind of this binding also refreshes it.
        inclToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (inclToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The layout declares no variables: any id is answered with true and the value is dropped.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        inclToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The flag is cleared under the lock first. No expressions are bound here, so the only work is
     * the toolbar's pending bindings.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(inclToolbar);
    }
}
