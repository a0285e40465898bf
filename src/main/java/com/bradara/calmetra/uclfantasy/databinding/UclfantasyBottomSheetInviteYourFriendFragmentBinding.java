/*
 * Holds final references to the twenty views of the invite sheet and offers static inflate and
 * bind entry points for uclfantasy_bottom_sheet_invite_your_friend_fragment. The constructor takes
 * those views in the same order as the fields, which is alphabetical by name. A subclass must pass
 * them already cast, so its argument list has to line up with this one position by position. The
 * two-argument inflate and one-argument bind overloads supply
 * DataBindingUtil.getDefaultComponent() and forward to their deprecated counterparts, which call
 * into ViewDataBinding.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.bradara.calmetra.uclfantasy.R;

/**
 * Typed handle to the views of uclfantasy_bottom_sheet_invite_your_friend_fragment: the invite sheet's league code, quick share and league link
 * sections, each with its "copied" group.
 */
public abstract class UclfantasyBottomSheetInviteYourFriendFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnShareLeagueShare;

  @NonNull
  public final ConstraintLayout ctlLeagueCode;

  @NonNull
  public final AppCompatEditText edtLeagueLink;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references. The one and two
   * groups of the code section are separate fields, so each can be shown or hidden on its own.
   */
  @NonNull
  public final Group groupOneLeagueCode;

  @NonNull
  public final Group groupOneLeagueLink;

  @NonNull
  public final Group groupTwoLeagueCode;

  @NonNull
  public final Group groupTwoLeagueLink;

  @NonNull
  public final AppCompatImageView imgCopyLeagueLink;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvInviteTitle;

  @NonNull
  public final AppCompatTextView txtInfoLeagueCode;

  @NonNull
  public final AppCompatTextView txtInfoLeagueLink;

  @NonNull
  public final AppCompatTextView txtInfoLeagueShare;

  @NonNull
  public final AppCompatTextView txtLeagueCode;

  @NonNull
  public final AppCompatTextView txtMessageLeagueCode;

  @NonNull
  public final AppCompatTextView txtMessageLeagueLink;

  @NonNull
  public final AppCompatTextView txtTitleLeagueCode;

  @NonNull
  public final AppCompatTextView txtTitleLeagueLink;

  @NonNull
  public final AppCompatTextView txtTitleLeagueShare;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View underline;

  /**
   * Public, so code outside the package can construct it as well as a subclass. Each argument is
   * stored as given.
   */
  public UclfantasyBottomSheetInviteYourFriendFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnShareLeagueShare, ConstraintLayout ctlLeagueCode, AppCompatEditText edtLeagueLink, Group groupOneLeagueCode, Group groupOneLeagueLink, Group groupTwoLeagueCode, Group groupTwoLeagueLink, AppCompatImageView imgCopyLeagueLink, AppCompatImageView ivClose, AppCompatTextView tvInviteTitle, AppCompatTextView txtInfoLeagueCode, AppCompatTextView txtInfoLeagueLink, AppCompatTextView txtInfoLeagueShare, AppCompatTextView txtLeagueCode, AppCompatTextView txtMessageLeagueCode, AppCompatTextView txtMessageLeagueLink, AppCompatTextView txtTitleLeagueCode, AppCompatTextView txtTitleLeagueLink, AppCompatTextView txtTitleLeagueShare, View underline) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass in this
    // package passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShareLeagueShare = btnShareLeagueShare;
    this.ctlLeagueCode = ctlLeagueCode;
    this.edtLeagueLink = edtLeagueLink;
    this.groupOneLeagueCode = groupOneLeagueCode;
    this.groupOneLeagueLink = groupOneLeagueLink;
    this.groupTwoLeagueCode = groupTwoLeagueCode;
    this.groupTwoLeagueLink = groupTwoLeagueLink;
    this.imgCopyLeagueLink = imgCopyLeagueLink;
    this.ivClose = ivClose;
    this.tvInviteTitle = tvInviteTitle;
    this.txtInfoLeagueCode = txtInfoLeagueCode;
    this.txtInfoLeagueLink = txtInfoLeagueLink;
    this.txtInfoLeagueShare = txtInfoLeagueShare;
    this.txtLeagueCode = txtLeagueCode;
    this.txtMessageLeagueCode = txtMessageLeagueCode;
    this.txtMessageLeagueLink = txtMessageLeagueLink;
    this.txtTitleLeagueCode = txtTitleLeagueCode;
    this.txtTitleLeagueLink = txtTitleLeagueLink;
    this.txtTitleLeagueShare = txtTitleLeagueShare;
    this.underline = underline;
  }

  @NonNull
  public static UclfantasyBottomSheetInviteYourFriendFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // getDefaultComponent() returns whatever component was set for the whole app, and may be null.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyBottomSheetInviteYourFriendFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent and not attached; inflateInternal also builds the binding for the
    // new root.
    return ViewDataBinding.<UclfantasyBottomSheetInviteYourFriendFragmentBinding>inflateInternal(inflater, R.layout.uclfantasy_bottom_sheet_invite_your_friend_fragment, null, false, component);
  }

  @NonNull
  public static UclfantasyBottomSheetInviteYourFriendFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyBottomSheetInviteYourFriendFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate: root supplies layout parameters,
    // and attachToRoot true adds the sheet to it.
    return ViewDataBinding.<UclfantasyBottomSheetInviteYourFriendFragmentBinding>inflateInternal(inflater, R.layout.uclfantasy_bottom_sheet_invite_your_friend_fragment, root, attachToRoot, component);
  }

  public static UclfantasyBottomSheetInviteYourFriendFragmentBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyBottomSheetInviteYourFriendFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of this layout, since the layout id passed here selects
    // which binding class is built.
    return (UclfantasyBottomSheetInviteYourFriendFragmentBinding)bind(component, view, R.layout.uclfantasy_bottom_sheet_invite_your_friend_fragment);
  }
}
