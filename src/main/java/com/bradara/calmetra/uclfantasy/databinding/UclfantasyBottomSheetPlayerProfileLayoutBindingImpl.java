/*
 * Fills in the player-profile binding for a layout whose only data-bound parts are two included
 * layouts. Static tables tell mapBindings where each view and include sits in a 55-slot array, and
 * the constructor casts those slots into the parent's fields. After that the class mostly relays
 * work to the two nested bindings: invalidation, lifecycle owner, pending checks and execution all
 * go to them too. A bit field guarded by the object's lock records what needs rebinding; a nested
 * binding sets its bit by reporting a change for BR._all, and executeBindings clears every bit
 * before running them.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradara.calmetra.uclfantasy.BR;
import com.bradara.calmetra.uclfantasy.R;

public class UclfantasyBottomSheetPlayerProfileLayoutBindingImpl extends UclfantasyBottomSheetPlayerProfileLayoutBinding {

    /**
     * Tells mapBindings which tagged views host an include and into which slot of the bindings
     * array each nested binding goes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 55 is the size of the bindings array, the same count passed to mapBindings in the public
        // constructor; every slot index used below must stay under it.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(55);
        // The view at slot 1, later cast to llNestedScrollLayout, hosts the status-in-popup
        // include, whose binding lands in slot 3 and becomes inclPlayerStatus.
        sIncludes.setIncludes(1, 
            new String[] {"uclfantasy_layout_player_status_in_popup"},
            new int[] {3},
            new int[] {R.layout.uclfantasy_layout_player_status_in_popup});
        // Likewise slot 2, the playerOverview card, hosts the profile header include, whose
        // binding is stored at slot 4 and becomes incShortPlayerStats.
        sIncludes.setIncludes(2, 
            new String[] {"uclfantasy_layout_profile_header"},
            new int[] {4},
            new int[] {R.layout.uclfantasy_layout_profile_header});
        // Maps each id-bearing view's resource id to its slot, from 5 to 54; slots 0 to 2 are
        // views located by their tags, and 3 and 4 hold the nested bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ellipse, 5);
        sViewsWithIds.put(R.id.frame, 6);
        sViewsWithIds.put(R.id.iv_player_image, 7);
        sViewsWithIds.put(R.id.tv_player_first_name, 8);
        sViewsWithIds.put(R.id.tv_player_last_name, 9);
        sViewsWithIds.put(R.id.iv_player_team_image, 10);
        sViewsWithIds.put(R.id.tv_player_upcoming_match, 11);
        sViewsWithIds.put(R.id.iv_close, 12);
        sViewsWithIds.put(R.id.nestedScrollView, 13);
        sViewsWithIds.put(R.id.rv_player_profile_btns, 14);
        sViewsWithIds.put(R.id.cl_domestic_form, 15);
        sViewsWithIds.put(R.id.tv_domestic_form_label, 16);
        sViewsWithIds.put(R.id.tv_view_details, 17);
        sViewsWithIds.put(R.id.ratingBar_domestic_form, 18);
        sViewsWithIds.put(R.id.iv_domestic_form_info, 19);
        sViewsWithIds.put(R.id.fl_ad_banner, 20);
        sViewsWithIds.put(R.id.card_stats_per_matches, 21);
        sViewsWithIds.put(R.id.txtView_point_per_match_label, 22);
        sViewsWithIds.put(R.id.ll_fixtures_announced, 23);
        sViewsWithIds.put(R.id.rv_points, 24);
        sViewsWithIds.put(R.id.ll_fixture_layout, 25);
        sViewsWithIds.put(R.id.teamA, 26);
        sViewsWithIds.put(R.id.txt_team_a, 27);
        sViewsWithIds.put(R.id.iv_a_team_logo, 28);
        sViewsWithIds.put(R.id.cl_score_strip, 29);
        sViewsWithIds.put(R.id.tv_live, 30);
        sViewsWithIds.put(R.id.tv_time, 31);
        sViewsWithIds.put(R.id.teamB, 32);
        sViewsWithIds.put(R.id.iv_b_team_logo, 33);
        sViewsWithIds.put(R.id.txt_team_b, 34);
        sViewsWithIds.put(R.id.iv_arrow, 35);
        sViewsWithIds.put(R.id.tv_match_minute_or_cancel_status, 36);
        sViewsWithIds.put(R.id.tv_no_fixture_message, 37);
        sViewsWithIds.put(R.id.view_divider, 38);
        sViewsWithIds.put(R.id.rv_stats, 39);
        sViewsWithIds.put(R.id.view_divider_top_fixture_not_announced, 40);
        sViewsWithIds.put(R.id.txtView_fixture_not_announced, 41);
        sViewsWithIds.put(R.id.tv_new_format_divider, 42);
        sViewsWithIds.put(R.id.tv_new_format_editorial_link, 43);
        sViewsWithIds.put(R.id.card_domestic_form_details, 44);
        sViewsWithIds.put(R.id.cl_domestic_form_details, 45);
        sViewsWithIds.put(R.id.tv_domestic_form_label_expanded, 46);
        sViewsWithIds.put(R.id.ratingBar_domestic_form_detail, 47);
        sViewsWithIds.put(R.id.iv_domestic_form_info_expanded, 48);
        sViewsWithIds.put(R.id.rv_domestic_form_events, 49);
        sViewsWithIds.put(R.id.card_overall_stats, 50);
        sViewsWithIds.put(R.id.txtView_stats_name, 51);
        sViewsWithIds.put(R.id.rv_overall_stats, 52);
        sViewsWithIds.put(R.id.txtView_how_to_score, 53);
        sViewsWithIds.put(R.id.progress_loader, 54);
    }

    /**
     * mapBindings walks root once using the two static tables and returns the 55-element array
     * that the private constructor reads by index.
     */
    public UclfantasyBottomSheetPlayerProfileLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    private UclfantasyBottomSheetPlayerProfileLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields, index 0 for inclPlayerStatus and index 1 for
        // incShortPlayerStats, matching the cases in onFieldChange. Each cast reads a fixed slot,
        // so the argument order must track both the parent's parameter list and the slot numbers
        // above; for example, slot 44, card_domestic_form_details, is the first view argument.
        super(bindingComponent, root, 2
            , (com.google.android.material.card.MaterialCardView) bindings[44]
            , (com.google.android.material.card.MaterialCardView) bindings[50]
            , (com.google.android.material.card.MaterialCardView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[29]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[20]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
            , (com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutProfileHeaderBinding) bindings[4]
            , (com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutPlayerStatusInPopupBinding) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[35]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[48]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[13]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[54]
            , (android.widget.RatingBar) bindings[18]
            , (android.widget.RatingBar) bindings[47]
            , (androidx.recyclerview.widget.RecyclerView) bindings[49]
            , (androidx.recyclerview.widget.RecyclerView) bindings[52]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[36]
            , (android.view.View) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (android.widget.TextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[53]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[51]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[40]
            );
        // Clears the tags on the three views that mapBindings located by tag: the root and slots 1
        // and 2.
        this.clRootPlayerProfile.setTag(null);
        // Ties each nested binding to this one, so a rebind requested by either is routed through
        // this binding.
        setContainedBinding(this.incShortPlayerStats);
        setContainedBinding(this.inclPlayerStatus);
        this.llNestedScrollLayout.setTag(null);
        this.playerOverview.setTag(null);
        setRootTag(root);
        // Starts with a full first pass; this also replaces the all-ones initial value of
        // mDirtyFlags with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        inclPlayerStatus.invalidateAll();
        incShortPlayerStats.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (inclPlayerStatus.hasPendingBindings()) {
            return true;
        }
        if (incShortPlayerStats.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        inclPlayerStatus.setLifecycleOwner(lifecycleOwner);
        incShortPlayerStats.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclPlayerStatus((com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutPlayerStatusInPopupBinding) object, fieldId);
            case 1 :
                return onChangeIncShortPlayerStats((com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutProfileHeaderBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to BR._all by setting bit 0x1; a change reported for a specific field leaves the
     * flags alone and returns false. With 0x4 pending, the flags become 0x5.
     */
    private boolean onChangeInclPlayerStatus(com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutPlayerStatusInPopupBinding InclPlayerStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the header include, using bit 0x2.
     */
    private boolean onChangeIncShortPlayerStats(com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutProfileHeaderBinding IncShortPlayerStats, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(inclPlayerStatus);
        executeBindingsOn(incShortPlayerStats);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inclPlayerStatus
        flag 1 (0x2L): incShortPlayerStats
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
