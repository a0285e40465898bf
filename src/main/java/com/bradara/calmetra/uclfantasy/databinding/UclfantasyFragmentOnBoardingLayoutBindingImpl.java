/*
 * Concrete binding for the on-boarding fragment layout. The constructor runs mapBindings over 13
 * slots, using sIncludes for the three included layouts and sViewsWithIds for nine views with ids,
 * then casts the slots into the base-class fields. The layout binds no expressions of its own, so
 * its work is tracking changes in the included bindings. A full change in an included binding sets
 * one bit in mDirtyFlags, and executeBindings clears the bits and then runs each included binding.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also forward to all three included
 * bindings.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.bradara.calmetra.uclfantasy.BR;
import com.bradara.calmetra.uclfantasy.R;

public class UclfantasyFragmentOnBoardingLayoutBindingImpl extends UclfantasyFragmentOnBoardingLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 13 slots are laid out as follows: slot 0 is the root ConstraintLayout, slots 1 to 3
        // are the included layouts, and slots 4 to 12 are the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The includes hang under slot 0. Layout names, slot numbers and layout ids pair up by
        // position, so the toolbar lands in slot 1, the banner in 2 and the loader in 3.
        sIncludes.setIncludes(0,
        		new String[] { "uclfantasy_layout_toolbar", "uclfantasy_layout_banner_play_station", "uclfantasy_layout_loader" },
        		new int[] { 1, 2, 3 },
        		new int[] { R.layout.uclfantasy_layout_toolbar, R.layout.uclfantasy_layout_banner_play_station, R.layout.uclfantasy_layout_loader });
        // Maps each view id to its slot. For example, btn_login_to_play maps to 11, which the
        // constructor below casts into btnLoginToPlay.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vp2_on_boarding, 4);
        sViewsWithIds.put(R.id.iBtn_left_arrow, 5);
        sViewsWithIds.put(R.id.iBtn_right_arrow, 6);
        sViewsWithIds.put(R.id.tb_on_boarding, 7);
        sViewsWithIds.put(R.id.ll_indicator, 8);
        sViewsWithIds.put(R.id.ll_btns, 9);
        sViewsWithIds.put(R.id.btn_play_fantasy, 10);
        sViewsWithIds.put(R.id.btn_login_to_play, 11);
        sViewsWithIds.put(R.id.btn_try_as_guest, 12);
    }

    /**
     * Starts with all bits set, but the constructor's invalidateAll immediately replaces this
     * value with 0x8.
     */
    private long mDirtyFlags = -1L;

    public UclfantasyFragmentOnBoardingLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root,
			mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
        }
    private UclfantasyFragmentOnBoardingLayoutBindingImpl(
    		DataBindingComponent bindingComponent, View root,
    		Object[] bindings) {
        // The 3 is the local field count for the three included bindings, and it matches
        // localFieldIds 0 to 2 in onFieldChange. Slot numbers line up with sIncludes and
        // sViewsWithIds, so a change to either map must be reflected in these casts.
        super(bindingComponent, root, 3
            , (MaterialButton) bindings[11]
            , (MaterialButton) bindings[10]
            , (MaterialButton) bindings[12]
            , (ConstraintLayout) bindings[0]
            , (AppCompatImageButton) bindings[5]
            , (AppCompatImageButton) bindings[6]
            , (UclfantasyLayoutLoaderBinding) bindings[3]
            , (UclfantasyLayoutToolbarBinding) bindings[1]
            , (UclfantasyLayoutBannerPlayStationBinding) bindings[2]
            , (LinearLayoutCompat) bindings[9]
            , (LinearLayoutCompat) bindings[8]
            , (TabLayout) bindings[7]
            , (ViewPager2) bindings[4]
            );
        // Clears the root's tag after mapping; setRootTag below then ties this binding to the root
        // view.
        this.clRoot.setTag(null);
        // Registers each included binding as contained in this one, so the included bindings are
        // executed from this binding's executeBindings.
        setContainedBinding(this.inclLoader);
        setContainedBinding(this.inclToolbar);
        setContainedBinding(this.inlSponsorBanner);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the bit with no included binding behind it, so it forces a full refresh.
            // Assigning it instead of OR-ing it drops any other bits that were set.
            mDirtyFlags = 0x8L;
        }
        inclToolbar.invalidateAll();
        inlSponsorBanner.invalidateAll();
        inclLoader.invalidateAll();
        // Schedules a rebind instead of running executeBindings right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own bits first. Any nonzero value, such as 0x4 after a toolbar
            // change, means bindings are pending, without asking the included bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (inclToolbar.hasPendingBindings()) {
            return true;
        }
        if (inlSponsorBanner.hasPendingBindings()) {
            return true;
        }
        if (inclLoader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout handles no variables: the value is not stored, and true is returned for
        // every variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner keeps the included bindings observing with the same lifecycle as
        // this binding.
        inclToolbar.setLifecycleOwner(lifecycleOwner);
        inlSponsorBanner.setLifecycleOwner(lifecycleOwner);
        inclLoader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the loader, 1 the sponsor banner and 2 the toolbar. Any other id
        // returns false and leaves the flags alone.
        switch (localFieldId) {
            case 0 :
                return onChangeInclLoader((UclfantasyLayoutLoaderBinding) object, fieldId);
            case 1 :
                return onChangeInlSponsorBanner((UclfantasyLayoutBannerPlayStationBinding) object, fieldId);
            case 2 :
                return onChangeInclToolbar((UclfantasyLayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclLoader(UclfantasyLayoutLoaderBinding InclLoader, int fieldId) {
        // Only a BR._all notification marks the loader dirty, with bit 0x1. Narrower field ids
        // return false, so they request no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInlSponsorBanner(UclfantasyLayoutBannerPlayStationBinding InlSponsorBanner, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclToolbar(UclfantasyLayoutToolbarBinding InclToolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Bits are cleared before the included bindings run, so a change reported during
            // execution sets its bit again and is kept for the next pass.
            mDirtyFlags = 0;
        }
        // The included bindings run in the order toolbar, banner, loader, which is not the order
        // of their dirty bits.
        executeBindingsOn(inclToolbar);
        executeBindingsOn(inlSponsorBanner);
        executeBindingsOn(inclLoader);
    }
    /* flag mapping
        flag 0 (0x1L): incl_loader
        flag 1 (0x2L): inl_sponsor_banner
        flag 2 (0x4L): incl_toolbar
        flag 3 (0x8L): null
    flag mapping end*/
}
