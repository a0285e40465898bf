/*
 * Concrete binding for the dismissible card layout. It maps a LinearLayout root and eight
 * id-tagged views into a nine-slot array once and passes the eight to the parent in a fixed order.
 * After that, the only state is a dirty flag word under this object's lock. invalidateAll sets it
 * and requests a rebind, hasPendingBindings reports it, and executeBindings clears it without
 * touching any view.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.bradara.calmetra.uclfantasy.R;
import com.google.android.material.button.MaterialButton;

/**
 * Concrete binding for uclfantasy_layout_ov_dismissible_card: no variables, only the views with ids.
 */
public class UclfantasyLayoutOvDismissibleCardBindingImpl extends UclfantasyLayoutOvDismissibleCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the parent constructor's argument order: the buttons in 1 to 4, the
        // ConstraintLayout in 5, the close button in 6, and the texts in 7 and 8.
        sViewsWithIds.put(R.id.btn_full_cta, 1);
        sViewsWithIds.put(R.id.btn_small_primary, 2);
        sViewsWithIds.put(R.id.btn_small_secondary, 3);
        sViewsWithIds.put(R.id.btn_small_tertiary, 4);
        sViewsWithIds.put(R.id.cl_button_views, 5);
        sViewsWithIds.put(R.id.iBtn_close, 6);
        sViewsWithIds.put(R.id.tv_desc_1, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
    }

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public UclfantasyLayoutOvDismissibleCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0 plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private UclfantasyLayoutOvDismissibleCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[1]
            , (MaterialButton) bindings[2]
            , (MaterialButton) bindings[3]
            , (MaterialButton) bindings[4]
            , (ConstraintLayout) bindings[5]
            , (AppCompatImageButton) bindings[6]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[8]
            );
        // Cast to LinearLayout, so the layout root must be that type for construction to succeed.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the first rebind is requested only after the fields and root tag are in
        // place.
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
