/*
 * Exposes the five views with ids in the skill filter bottom sheet as final fields, and offers
 * static factories that either inflate the layout or wrap a view that is already inflated. Each
 * factory ends in the data binding library, which builds the concrete subclass and hands the found
 * views to the protected constructor. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads that take one, so both
 * paths share one inflate or bind call.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.bradara.calmetra.uclfantasy.R;
import com.google.android.material.button.MaterialButton;

/**
 * Typed handle to the views of uclfantasy_bottom_sheet_new_filter_skill.
 */
public abstract class UclfantasyBottomSheetNewFilterSkillBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final RecyclerView rvSkills;

  @NonNull
  public final AppCompatTextView tvClear;

  @NonNull
  public final AppCompatTextView tvSelectAll;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only a subclass calls this, once the view tree has been scanned, and it passes the views by
   * position, so the order of the view parameters must match the array slots it reads.
   * _localFieldCount is the number of observed fields; the subclass passes 0.
   */
  protected UclfantasyBottomSheetNewFilterSkillBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnDone, RecyclerView rvSkills, AppCompatTextView tvClear, AppCompatTextView tvSelectAll, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.rvSkills = rvSkills;
    this.tvClear = tvClear;
    this.tvSelectAll = tvSelectAll;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static UclfantasyBottomSheetNewFilterSkillBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyBottomSheetNewFilterSkillBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyBottomSheetNewFilterSkillBinding>inflateInternal(inflater, R.layout.uclfantasy_bottom_sheet_new_filter_skill, null, false, component);
  }

  @NonNull
  public static UclfantasyBottomSheetNewFilterSkillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When root is non-null and attachToRoot is false, root only supplies layout params and the
    // inflated tree is returned unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyBottomSheetNewFilterSkillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyBottomSheetNewFilterSkillBinding>inflateInternal(inflater, R.layout.uclfantasy_bottom_sheet_new_filter_skill, root, attachToRoot, component);
  }

  public static UclfantasyBottomSheetNewFilterSkillBinding bind(@NonNull View view) {
    // Returns a binding for a view that came from this layout; no new inflation happens.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyBottomSheetNewFilterSkillBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated uclfantasy_bottom_sheet_new_filter_skill layout,
    // because the library chooses the binding class from the layout id and the cast relies on
    // that.
    return (UclfantasyBottomSheetNewFilterSkillBinding)bind(component, view, R.layout.uclfantasy_bottom_sheet_new_filter_skill);
  }
}
