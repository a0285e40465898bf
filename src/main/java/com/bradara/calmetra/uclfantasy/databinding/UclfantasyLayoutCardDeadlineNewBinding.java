/*
 * Exposes the deadline card's views: three nested bindings of the deadline-time layout for days,
 * hours and minutes, a player RecyclerView, and a ConstraintLayout Group that sets visibility for
 * the views it references. Static inflate and bind factories resolve the
 * uclfantasy_layout_card_deadline_new layout through ViewDataBinding, and the overloads without a
 * component fill in DataBindingUtil's default component. The constructor stores each view or
 * nested binding it is given and does nothing else.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.bradara.calmetra.uclfantasy.R;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutDeadlineTimeBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Typed handle to the views of uclfantasy_layout_card_deadline_new.
 */
public abstract class UclfantasyLayoutCardDeadlineNewBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnViewTeam;

  @NonNull
  public final MaterialCardView cvDeadline;

  @NonNull
  public final Group groupTeamNeedsYou;

  /**
   * inclDays, inclHours and inclMinutes are three separate instances of the same deadline-time
   * binding; the subclass links each one with setContainedBinding so it rebinds together with this
   * card.
   */
  @NonNull
  public final UclfantasyLayoutDeadlineTimeBinding inclDays;

  @NonNull
  public final UclfantasyLayoutDeadlineTimeBinding inclHours;

  @NonNull
  public final UclfantasyLayoutDeadlineTimeBinding inclMinutes;

  /**
   * Only the reference is held; nothing here sets an adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvPlayers;

  @NonNull
  public final AppCompatTextView tvTeamNeedsYouLabel;

  @NonNull
  public final AppCompatTextView txtDeadlineDate;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * The parameters arrive in the subclass's slot order 1 to 10, with the three nested bindings
   * taking slots 4 to 6.
   */
  protected UclfantasyLayoutCardDeadlineNewBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnViewTeam, MaterialCardView cvDeadline, Group groupTeamNeedsYou, UclfantasyLayoutDeadlineTimeBinding inclDays, UclfantasyLayoutDeadlineTimeBinding inclHours, UclfantasyLayoutDeadlineTimeBinding inclMinutes, RecyclerView rvPlayers, AppCompatTextView tvTeamNeedsYouLabel, AppCompatTextView txtDeadlineDate, AppCompatTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnViewTeam = btnViewTeam;
    this.cvDeadline = cvDeadline;
    this.groupTeamNeedsYou = groupTeamNeedsYou;
    this.inclDays = inclDays;
    this.inclHours = inclHours;
    this.inclMinutes = inclMinutes;
    this.rvPlayers = rvPlayers;
    this.tvTeamNeedsYouLabel = tvTeamNeedsYouLabel;
    this.txtDeadlineDate = txtDeadlineDate;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static UclfantasyLayoutCardDeadlineNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutCardDeadlineNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyLayoutCardDeadlineNewBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_card_deadline_new, null, false, component);
  }

  @NonNull
  public static UclfantasyLayoutCardDeadlineNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes root and attachToRoot through together with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutCardDeadlineNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyLayoutCardDeadlineNewBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_card_deadline_new, root, attachToRoot, component);
  }

  public static UclfantasyLayoutCardDeadlineNewBinding bind(@NonNull View view) {
    // Wraps an existing view of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyLayoutCardDeadlineNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for this layout id to this type.
    return (UclfantasyLayoutCardDeadlineNewBinding)bind(component, view, R.layout.uclfantasy_layout_card_deadline_new);
  }
}
