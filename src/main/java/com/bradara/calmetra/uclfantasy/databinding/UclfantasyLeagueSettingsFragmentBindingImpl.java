/*
 * Builds the league settings binding by walking the inflated tree once and collecting the eighteen
 * views whose ids appear in a static table that maps each id to an array slot. The views go to the
 * parent constructor in slot order, and the root LinearLayout is kept in slot 0. The layout has no
 * variables or observed fields, so the binding's state is a single dirty flag. invalidateAll sets
 * it and schedules a pass, executeBindings clears it without touching any view, and
 * hasPendingBindings reports whether it is still set.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.bradara.calmetra.uclfantasy.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Concrete binding for uclfantasy_league_settings_fragment: no variables, only the views with ids.
 */
public class UclfantasyLeagueSettingsFragmentBindingImpl extends UclfantasyLeagueSettingsFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings gets null here.
        sIncludes = null;
        // Each slot number must match the cast at that index in the private constructor. For
        // example, R.id.incl_loader maps to 6, so bindings[6] is cast to ProgressBar, and
        // R.id.toolbarHeightView maps to 10, so bindings[10] is passed as a plain View. Reordering
        // one side without the other puts fields on the wrong views or throws ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_invite_your_friends, 1);
        sViewsWithIds.put(R.id.collapsing_toolbar, 2);
        sViewsWithIds.put(R.id.edt_league_name, 3);
        sViewsWithIds.put(R.id.fl_delete_league, 4);
        sViewsWithIds.put(R.id.iBtn_edit, 5);
        sViewsWithIds.put(R.id.incl_loader, 6);
        sViewsWithIds.put(R.id.iv_ov_header_background, 7);
        sViewsWithIds.put(R.id.rv_members, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.toolbarHeightView, 10);
        sViewsWithIds.put(R.id.tv_delete_league, 11);
        sViewsWithIds.put(R.id.tv_edt_done, 12);
        sViewsWithIds.put(R.id.tv_label_league_name, 13);
        sViewsWithIds.put(R.id.tv_league_name, 14);
        sViewsWithIds.put(R.id.tv_leave_league, 15);
        sViewsWithIds.put(R.id.tv_members_count, 16);
        sViewsWithIds.put(R.id.view_underline, 17);
        sViewsWithIds.put(R.id.view_underline_edt, 18);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Starts with all bits set, so the binding reports pending work even before invalidateAll sets
     * it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public UclfantasyLeagueSettingsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 19 is the root in slot 0 plus the eighteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private UclfantasyLeagueSettingsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Java requires super first, so the views are cast and handed up before the root field is
        // assigned.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[1]
            , (CollapsingToolbarLayout) bindings[2]
            , (AppCompatEditText) bindings[3]
            , (FrameLayout) bindings[4]
            , (AppCompatImageButton) bindings[5]
            , (ProgressBar) bindings[6]
            , (AppCompatImageView) bindings[7]
            , (RecyclerView) bindings[8]
            , (MaterialToolbar) bindings[9]
            , (View) bindings[10]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[13]
            , (AppCompatTextView) bindings[14]
            , (AppCompatTextView) bindings[15]
            , (AppCompatTextView) bindings[16]
            , (View) bindings[17]
            , (View) bindings[18]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the tag that mapping read, and setRootTag then stores this binding on the root for
        // later lookup from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Last step, so the pass it schedules only runs once every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag in use. The monitor orders calls from other threads against the
            // reset in executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value, whether the initial -1 or 0x1, means a pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so the id and value are ignored and true is returned for any
        // id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a field change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass only resets the flag, because no expression writes to these views.
            mDirtyFlags = 0;
        }
    }
}
