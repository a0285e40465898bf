/*
 * Binds the pre-tutorial screen's view tree into its superclass fields. Static tables give each
 * view with an id and each of three includes a slot in an 8-entry array, which mapBindings fills
 * from the root. The constructor casts the entries by slot, registers the loader, toolbar and
 * sponsor-banner includes as children and schedules a first pass. A single dirty flag, guarded by
 * the instance lock, joins the three children's own state in hasPendingBindings. A pass clears
 * that flag and runs the three children in a fixed order.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;
import com.bradara.calmetra.uclfantasy.BR;
import com.bradara.calmetra.uclfantasy.R;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemNonStickySponsorBinding;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutLoaderBinding;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutTutorialToolbarBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Concrete binding for uclfantasy_fragment_pre_tutorial_layout: no variables, only the views with ids and the included layouts.
 */
public class UclfantasyFragmentPreTutorialLayoutBindingImpl extends UclfantasyFragmentPreTutorialLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root LinearLayout, 3 to 5 are the includes, and 1, 2, 6 and 7 are
        // the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Names, slot indexes and layout resources line up by position: loader in slot 3, tutorial
        // toolbar in 4, sponsor banner in 5.
        sIncludes.setIncludes(0, new String[] {"uclfantasy_layout_loader", "uclfantasy_layout_tutorial_toolbar", "uclfantasy_item_non_sticky_sponsor"},
                new int[] {3, 4, 5},
                new int[] {R.layout.uclfantasy_layout_loader, R.layout.uclfantasy_layout_tutorial_toolbar, R.layout.uclfantasy_item_non_sticky_sponsor});
        // Slot 6 is the button row and slot 7 the onboarding pager; both sit after the include
        // slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_continue_to_game, 1);
        sViewsWithIds.put(R.id.btn_login, 2);
        sViewsWithIds.put(R.id.ll_btns, 6);
        sViewsWithIds.put(R.id.vp2_on_boarding, 7);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * All bits set at first; the constructor's invalidateAll narrows it to 0x1, and 0 means no
     * pass is pending.
     */
    private long mDirtyFlags = -1L;

    public UclfantasyFragmentPreTutorialLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 must equal the IncludedLayouts size so that every slot in the tables has an array
        // entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private UclfantasyFragmentPreTutorialLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields; a slot whose view type differs from its cast throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[1]
            , (MaterialButton) bindings[2]
            , (UclfantasyLayoutLoaderBinding) bindings[3]
            , (UclfantasyLayoutTutorialToolbarBinding) bindings[4]
            , (UclfantasyItemNonStickySponsorBinding) bindings[5]
            , (LinearLayout) bindings[6]
            , (ViewPager2) bindings[7]
            );
        // Registers each include as contained, so its rebinds run through this binding's passes.
        setContainedBinding(this.inclLoader);
        setContainedBinding(this.inclToolbar);
        setContainedBinding(this.inlSponsorBanner);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so later DataBindingUtil lookups on that view return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // All three children are marked dirty before requestRebind schedules the pass.
        inclLoader.invalidateAll();
        inclToolbar.invalidateAll();
        inlSponsorBanner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Short-circuits on the first pending child after this binding's own flag.
        if (inclLoader.hasPendingBindings()) {
            return true;
        }
        if (inclToolbar.hasPendingBindings()) {
            return true;
        }
        if (inlSponsorBanner.hasPendingBindings()) {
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
        // Each include gets the same owner as this binding.
        inclLoader.setLifecycleOwner(lifecycleOwner);
        inclToolbar.setLifecycleOwner(lifecycleOwner);
        inlSponsorBanner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the children run, so an invalidate during the pass leaves the flag
            // set for the next one.
            mDirtyFlags = 0;
        }
        // Loader first, then toolbar, then sponsor banner.
        executeBindingsOn(inclLoader);
        executeBindingsOn(inclToolbar);
        executeBindingsOn(inlSponsorBanner);
    }
}
