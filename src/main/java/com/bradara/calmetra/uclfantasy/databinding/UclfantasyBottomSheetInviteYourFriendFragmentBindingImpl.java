/*
 * Wires the invite sheet's twenty views into its base class and does nothing else at bind time.
 * mapBindings fills a 21-entry array from the id table. The private constructor casts each entry
 * to the type the base constructor expects at that position and keeps the root LinearLayoutCompat
 * separately. After construction the binding is dirty; the first executeBindings clears the flag
 * and touches no view.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.bradara.calmetra.uclfantasy.R;

/**
 * Concrete binding for the invite sheet layout. It has no variables and no included layouts: the
 * sheet's code sets every text and listener.
 */
public class UclfantasyBottomSheetInviteYourFriendFragmentBindingImpl extends UclfantasyBottomSheetInviteYourFriendFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 21 slots: 0 is the root, 1 to 20 the views that have ids.
        sIncludes = null;
        // Slots here are not in field order, so the constructor reorders them. For example,
        // R.id.btn_share_league_share maps to 12, and bindings[12] is passed first because
        // btnShareLeagueShare is the base class's first view parameter.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.tv_invite_title, 2);
        sViewsWithIds.put(R.id.txt_title_league_code, 3);
        sViewsWithIds.put(R.id.txt_info_league_code, 4);
        sViewsWithIds.put(R.id.ctl_league_code, 5);
        sViewsWithIds.put(R.id.txt_league_code, 6);
        sViewsWithIds.put(R.id.txt_message_league_code, 7);
        sViewsWithIds.put(R.id.group_one_league_code, 8);
        sViewsWithIds.put(R.id.group_two_league_code, 9);
        sViewsWithIds.put(R.id.txt_title_league_share, 10);
        sViewsWithIds.put(R.id.txt_info_league_share, 11);
        sViewsWithIds.put(R.id.btn_share_league_share, 12);
        sViewsWithIds.put(R.id.txt_title_league_link, 13);
        sViewsWithIds.put(R.id.txt_info_league_link, 14);
        sViewsWithIds.put(R.id.edt_league_link, 15);
        sViewsWithIds.put(R.id.img_copy_league_link, 16);
        sViewsWithIds.put(R.id.txt_message_league_link, 17);
        sViewsWithIds.put(R.id.underline, 18);
        sViewsWithIds.put(R.id.group_one_league_link, 19);
        // The id keeps its capital L; it is slot 20, passed as groupTwoLeagueLink.
        sViewsWithIds.put(R.id.group_two_league_Link, 20);
    }

    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    private long mDirtyFlags = -1L;

    public UclfantasyBottomSheetInviteYourFriendFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 must cover the largest slot in the table, 20, plus the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private UclfantasyBottomSheetInviteYourFriendFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument positions must match the base constructor's parameter order exactly. Swapping
        // two slots of the same type, such as two text views, would still compile but bind the
        // wrong views.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[12]
            , (ConstraintLayout) bindings[5]
            , (AppCompatEditText) bindings[15]
            , (Group) bindings[8]
            , (Group) bindings[19]
            , (Group) bindings[9]
            , (Group) bindings[20]
            , (AppCompatImageView) bindings[16]
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[14]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[17]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[13]
            , (AppCompatTextView) bindings[10]
            , (View) bindings[18]
            );
        // Slot 0 is the root. It is cast to LinearLayoutCompat, so the layout's root must be that
        // type or this throws ClassCastException.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, because it requests a rebind.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id, though there is no variable to store.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only flag 0 exists and no view depends on it, so clearing it is the whole binding
            // pass.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
