/*
 * Connects the player-profile bottom sheet's view tree to typed fields and keeps two nested
 * bindings in step with it. The static tables list which view ids and nested layouts the tree
 * holds. The constructor resolves them into a 55-slot array through mapBindings, hands the slots
 * to the base class by index, marks the nested bindings as contained and invalidates everything.
 * One long of dirty bits is shared by invalidateAll, the two change handlers and executeBindings,
 * each touching it under the instance lock. executeBindings does no view work of its own: it
 * clears those bits and then runs the two nested bindings.
 */
package com.bradara.calmetra.weurofantasy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradara.calmetra.weurofantasy.BR;
import com.bradara.calmetra.weurofantasy.R;

public class WeurofantasyBottomSheetPlayerProfileLayoutBindingImpl extends WeurofantasyBottomSheetPlayerProfileLayoutBinding {

    /**
     * Nested-layout table for the 55 slots; the two entries below name slots 3 and 4, which the
     * constructor casts to the player status binding and the profile header binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 55 matches the count given to mapBindings and covers slots 0 to 54; the highest, 54, is
        // the progress loader in the id table below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(55);
        sIncludes.a(1, 
            new int[] {3},
            new int[] {R.layout.weurofantasy_layout_player_status_in_popup},
            new String[] {"weurofantasy_layout_player_status_in_popup"});
        sIncludes.a(2, 
            new int[] {4},
            new int[] {R.layout.weurofantasy_layout_profile_header},
            new String[] {"weurofantasy_layout_profile_header"});
        // Maps each view id to a fixed slot in the bindings array, so slots 5 to 54 come from
        // here; slots 0 to 4 are filled from the root, the two containers and the nested layouts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_root_player_profile, 5);
        sViewsWithIds.put(R.id.ellipse, 6);
        sViewsWithIds.put(R.id.frame, 7);
        sViewsWithIds.put(R.id.iv_player_image, 8);
        sViewsWithIds.put(R.id.tv_player_first_name, 9);
        sViewsWithIds.put(R.id.tv_player_last_name, 10);
        sViewsWithIds.put(R.id.iv_player_team_image, 11);
        sViewsWithIds.put(R.id.tv_player_upcoming_match, 12);
        sViewsWithIds.put(R.id.iv_close, 13);
        sViewsWithIds.put(R.id.nestedScrollView, 14);
        sViewsWithIds.put(R.id.rv_player_profile_btns, 15);
        sViewsWithIds.put(R.id.cl_domestic_form, 16);
        sViewsWithIds.put(R.id.tv_domestic_form_label, 17);
        sViewsWithIds.put(R.id.tv_view_details, 18);
        sViewsWithIds.put(R.id.ratingBar_domestic_form, 19);
        sViewsWithIds.put(R.id.iv_domestic_form_info, 20);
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
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Builds the binding over an already-inflated root: mapBindings walks the tree and fills a
     * 55-slot array using both static tables, and the private constructor then casts each slot.
     */
    public WeurofantasyBottomSheetPlayerProfileLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    private WeurofantasyBottomSheetPlayerProfileLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: id 0 for the status binding and id 1 for
        // the header binding, matching the cases in onFieldChange. Each argument picks its view by
        // slot index, so changing a slot number in the tables above without changing it here would
        // cast the wrong view.
        super(bindingComponent, root, 2
            , (com.google.android.material.card.MaterialCardView) bindings[44]
            , (com.google.android.material.card.MaterialCardView) bindings[50]
            , (com.google.android.material.card.MaterialCardView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[29]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[7]
            , (com.bradara.calmetra.weurofantasy.databinding.WeurofantasyLayoutProfileHeaderBinding) bindings[4]
            , (com.bradara.calmetra.weurofantasy.databinding.WeurofantasyLayoutPlayerStatusInPopupBinding) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[35]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[48]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[14]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[54]
            , (android.widget.RatingBar) bindings[19]
            , (android.widget.RatingBar) bindings[47]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[49]
            , (androidx.recyclerview.widget.RecyclerView) bindings[52]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[36]
            , (android.view.View) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (android.widget.TextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[53]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[51]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[40]
            );
        // Registers both nested bindings as children of this one, so their rebind requests go
        // through this binding rather than running on their own.
        setContainedBinding(this.incShortPlayerStats);
        setContainedBinding(this.inclPlayerStatus);

        // Clearing these tags removes the layout markers that mapBindings used to locate the
        // views, leaving the tag slot free for the app.
        this.llNestedScrollLayout.setTag(null);
        this.playerOverview.setTag(null);
        this.rootview.setTag(null);
        // Stores this binding on the root view so a later lookup on the same view finds it instead
        // of binding again.
        setRootTag(root);
        // Replaces the all-ones starting value with the full-invalidation bit, so the first pass
        // still runs the nested bindings.
        invalidateAll();
    }

    /**
     * Bit 0x4 is not used by either change handler (those set 0x1 and 0x2). The nested bindings
     * are invalidated too, before requestRebind schedules the pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        inclPlayerStatus.invalidateAll();
        incShortPlayerStats.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any dirty bit is set here or if either nested binding has pending
     * work; the lock is released before the nested bindings are asked.
     */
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

    /**
     * Passes the same lifecycle owner to both nested bindings, so they observe under the same
     * owner as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        inclPlayerStatus.setLifecycleOwner(lifecycleOwner);
        incShortPlayerStats.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches by local field id: 0 is the status binding, 1 the header binding; any other id
     * reports no change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclPlayerStatus((com.bradara.calmetra.weurofantasy.databinding.WeurofantasyLayoutPlayerStatusInPopupBinding) object, fieldId);
            case 1 :
                return onChangeIncShortPlayerStats((com.bradara.calmetra.weurofantasy.databinding.WeurofantasyLayoutProfileHeaderBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-binding change (BR._all) sets bit 0x1 and returns true; a change to a single
     * field returns false and leaves the flags alone.
     */
    private boolean onChangeInclPlayerStatus(com.bradara.calmetra.weurofantasy.databinding.WeurofantasyLayoutPlayerStatusInPopupBinding InclPlayerStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the status handler, but marks bit 0x2 for the header binding.
     */
    private boolean onChangeIncShortPlayerStats(com.bradara.calmetra.weurofantasy.databinding.WeurofantasyLayoutProfileHeaderBinding IncShortPlayerStats, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears all bits under the lock before doing the work, so a change that arrives during the
     * pass sets fresh bits and is not lost. It then executes any pending work in the status
     * binding first and the header binding after.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(inclPlayerStatus);
        executeBindingsOn(incShortPlayerStats);
    }
}
