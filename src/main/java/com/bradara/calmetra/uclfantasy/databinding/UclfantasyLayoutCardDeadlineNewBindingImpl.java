/*
 * Binds the deadline card and owns three nested deadline-time bindings, which it keeps in step
 * with itself. After mapping eleven slots, the constructor registers each nested binding as
 * contained and then marks everything dirty. invalidateAll, setLifecycleOwner and executeBindings
 * each forward to the days, hours and minutes bindings in that order, and hasPendingBindings
 * returns true if this card or any nested binding still has work. The card itself has no
 * variables, so its own pass only clears its flag.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import com.bradara.calmetra.uclfantasy.BR;
import com.bradara.calmetra.uclfantasy.R;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutDeadlineTimeBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Concrete binding for uclfantasy_layout_card_deadline_new: no variables, only the views with ids and the included layouts.
 */
public class UclfantasyLayoutCardDeadlineNewBindingImpl extends UclfantasyLayoutCardDeadlineNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 11 matches the slot count, and setIncludes at index 0 records that the root layout holds
        // the three includes.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Each include uses the deadline-time layout and lands in slot 4, 5 or 6, which become
        // inclDays, inclHours and inclMinutes in that order.
        sIncludes.setIncludes(0, new String[] {"uclfantasy_layout_deadline_time", "uclfantasy_layout_deadline_time", "uclfantasy_layout_deadline_time"},
                new int[] {4, 5, 6},
                new int[] {R.layout.uclfantasy_layout_deadline_time, R.layout.uclfantasy_layout_deadline_time, R.layout.uclfantasy_layout_deadline_time});
        // Plain ids take slots 1 to 3 and 7 to 10, skipping the include slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_view_team, 1);
        sViewsWithIds.put(R.id.cv_deadline, 2);
        sViewsWithIds.put(R.id.group_team_needs_you, 3);
        sViewsWithIds.put(R.id.rv_players, 7);
        sViewsWithIds.put(R.id.tv_team_needs_you_label, 8);
        sViewsWithIds.put(R.id.txt_deadline_date, 9);
        sViewsWithIds.put(R.id.txt_title, 10);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public UclfantasyLayoutCardDeadlineNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root at 0, seven views with ids and three includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private UclfantasyLayoutCardDeadlineNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[1]
            , (MaterialCardView) bindings[2]
            , (Group) bindings[3]
            , (UclfantasyLayoutDeadlineTimeBinding) bindings[4]
            , (UclfantasyLayoutDeadlineTimeBinding) bindings[5]
            , (UclfantasyLayoutDeadlineTimeBinding) bindings[6]
            , (RecyclerView) bindings[7]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[10]
            );
        // Links each nested binding to this one so that a rebind requested by a nested binding is
        // routed through this binding.
        setContainedBinding(this.inclDays);
        setContainedBinding(this.inclHours);
        setContainedBinding(this.inclMinutes);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Must come after the fields are set, because invalidateAll calls into the nested
        // bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Forwarding makes a full invalidate reach the nested time layouts as well.
        inclDays.invalidateAll();
        inclHours.invalidateAll();
        inclMinutes.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks the card's own flag first; only if it is clean are the three nested bindings
        // asked, in days, hours, minutes order, and the first one with work ends the check.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (inclDays.hasPendingBindings()) {
            return true;
        }
        if (inclHours.hasPendingBindings()) {
            return true;
        }
        if (inclMinutes.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The card has no variables, so any id returns true and nothing is stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the nested bindings use the same lifecycle owner as the card.
        inclDays.setLifecycleOwner(lifecycleOwner);
        inclHours.setLifecycleOwner(lifecycleOwner);
        inclMinutes.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The card's flag is cleared before the nested passes run.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each nested binding's pending pass inside this one, so the days,
        // hours and minutes bindings finish in that order.
        executeBindingsOn(inclDays);
        executeBindingsOn(inclHours);
        executeBindingsOn(inclMinutes);
    }
}
