/*
 * Holds the eleven views of the substitutions-and-captain-change layout in final fields and offers
 * static factories to create or attach a binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's resource id, and both bind overloads end in
 * ViewDataBinding.bind. In both cases the data binding library picks the concrete subclass from
 * the layout id, and that subclass's constructor passes the views it found to the protected
 * constructor here. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bradara.calmetra.uclfantasy.R;

/**
 * Typed handle to the views of uclfantasy_layout_subs_and_captain_change_on_pitch.
 */
public abstract class UclfantasyLayoutSubsAndCaptainChangeOnPitchBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  /**
   * A ConstraintLayout Group, so setting its visibility applies that visibility to every view it
   * references at once.
   */
  @NonNull
  public final Group grpAutoSubsHint;

  @NonNull
  public final AppCompatImageView ivInIcon;

  @NonNull
  public final AppCompatImageView ivOutIcon;

  @NonNull
  public final AppCompatImageView ivQuestionMark;

  @NonNull
  public final AppCompatTextView tvAutoSubsHintMessage;

  @NonNull
  public final AppCompatTextView tvInLabel;

  @NonNull
  public final AppCompatTextView tvInPlayers;

  @NonNull
  public final AppCompatTextView tvOutLabel;

  @NonNull
  public final AppCompatTextView tvOutPlayers;

  @NonNull
  public final AppCompatTextView tvTitleChangeLabel;

  /**
   * Each view arrives already found and cast by the subclass. _localFieldCount tells the base
   * class how many observable fields to track; the implementation passes 0.
   */
  protected UclfantasyLayoutSubsAndCaptainChangeOnPitchBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider, Group grpAutoSubsHint, AppCompatImageView ivInIcon, AppCompatImageView ivOutIcon, AppCompatImageView ivQuestionMark, AppCompatTextView tvAutoSubsHintMessage, AppCompatTextView tvInLabel, AppCompatTextView tvInPlayers, AppCompatTextView tvOutLabel, AppCompatTextView tvOutPlayers, AppCompatTextView tvTitleChangeLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.grpAutoSubsHint = grpAutoSubsHint;
    this.ivInIcon = ivInIcon;
    this.ivOutIcon = ivOutIcon;
    this.ivQuestionMark = ivQuestionMark;
    this.tvAutoSubsHintMessage = tvAutoSubsHintMessage;
    this.tvInLabel = tvInLabel;
    this.tvInPlayers = tvInPlayers;
    this.tvOutLabel = tvOutLabel;
    this.tvOutPlayers = tvOutPlayers;
    this.tvTitleChangeLabel = tvTitleChangeLabel;
  }

  @NonNull
  public static UclfantasyLayoutSubsAndCaptainChangeOnPitchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root has no layout params from a container until the caller
    // adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutSubsAndCaptainChangeOnPitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyLayoutSubsAndCaptainChangeOnPitchBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_subs_and_captain_change_on_pitch, null, false, component);
  }

  @NonNull
  public static UclfantasyLayoutSubsAndCaptainChangeOnPitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A non-null root supplies the layout params of the inflated view, and only attachToRoot true
    // also adds the view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutSubsAndCaptainChangeOnPitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyLayoutSubsAndCaptainChangeOnPitchBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_subs_and_captain_change_on_pitch, root, attachToRoot, component);
  }

  public static UclfantasyLayoutSubsAndCaptainChangeOnPitchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyLayoutSubsAndCaptainChangeOnPitchBinding bind(@NonNull View view, @Nullable Object component) {
    // The library chooses the binding class from the layout id given here, which is why the result
    // can be cast to this type.
    return (UclfantasyLayoutSubsAndCaptainChangeOnPitchBinding)bind(component, view, R.layout.uclfantasy_layout_subs_and_captain_change_on_pitch);
  }
}
