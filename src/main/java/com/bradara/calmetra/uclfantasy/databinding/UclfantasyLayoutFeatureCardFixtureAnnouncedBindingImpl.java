/*
 * Concrete binding for the fixture-announced card: it finds the card's views in one pass over the
 * inflated tree and passes them to the parent constructor. It then tracks only whether a rebind is
 * pending. The layout declares no variables or expressions, so the dirty flag is the only state.
 * The constructor calls invalidateAll, which sets one bit and requests a rebind, and
 * executeBindings later clears the bit without writing to any view.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bradara.calmetra.uclfantasy.R;

public class UclfantasyLayoutFeatureCardFixtureAnnouncedBindingImpl extends UclfantasyLayoutFeatureCardFixtureAnnouncedBinding  {

    /**
     * Null because this layout includes no other layouts, so mapBindings has no nested bindings to
     * create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to a slot in the array mapBindings fills. Slot 0 is reserved for the
        // root, so the ids take 1 to 7, and the constructor below must read the same slots when
        // casting.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_description, 2);
        sViewsWithIds.put(R.id.tv_days_to_go, 3);
        sViewsWithIds.put(R.id.iv_img, 4);
        sViewsWithIds.put(R.id.fl_player_needs_you, 5);
        sViewsWithIds.put(R.id.rv_player_needs_you, 6);
        sViewsWithIds.put(R.id.btn_fantasy, 7);
    }
    @NonNull
    private final com.google.android.material.card.MaterialCardView cardRoot;

    public UclfantasyLayoutFeatureCardFixtureAnnouncedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 8 is the root plus the seven ids above; a smaller size would leave no
        // slot for the view mapped to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private UclfantasyLayoutFeatureCardFixtureAnnouncedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // The root card sits in slot 0. Clearing its plain tag removes the layout marker it
        // carried, and setRootTag then records this binding on the root under a separate key.
        this.cardRoot = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.cardRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit suffices because nothing else is tracked; any nonzero value makes
                // hasPendingBindings report true until executeBindings runs.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions exist to evaluate, so executing only marks the binding as up to date.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to a single bit.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
