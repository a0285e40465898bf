/*
 * Wraps the root LinearLayout of the note layout and looks up its two child views by id once, at
 * construction; the static inflate is the only way to create it.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.bradara.calmetra.uclfantasy.R;

/**
 * Typed handle to the views of uclfantasy_bottomsheet_other_user_team_note, the note row that closes
 * the compare-team stats list (shown while the game is live).
 */
public final class UclfantasyBottomsheetOtherUserTeamNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNote;

  @NonNull
  public final AppCompatTextView tvNote;

  /**
   * Each findViewById runs once here, so later access to the views is a plain field read.
   */
  private UclfantasyBottomsheetOtherUserTeamNoteBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    llNote = rootView.findViewById(R.id.ll_note);
    tvNote = rootView.findViewById(R.id.tv_note);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UclfantasyBottomsheetOtherUserTeamNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the returned view is the layout's root rather than the
    // parent, and the cast below can hold.
    View root = inflater.inflate(R.layout.uclfantasy_bottomsheet_other_user_team_note, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return new UclfantasyBottomsheetOtherUserTeamNoteBinding((LinearLayout) root);
  }
}
