/*
 * Offers a typed binding for the scoring note layout, with two non-null text views: the note and
 * the read-full-rules text. Static factories either inflate the layout or attach to a view already
 * inflated from it. Each factory passes this layout's resource id on to ViewDataBinding. The
 * overloads without a component argument use DataBindingUtil's default component.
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
import com.bradara.calmetra.uclfantasy.R;

/**
 * Typed handle to the views of uclfantasy_item_how_to_score_note.
 */
public abstract class UclfantasyItemHowToScoreNoteBinding extends ViewDataBinding {
  /**
   * Both text fields are final and assigned once in the constructor.
   */
  @NonNull
  public final AppCompatTextView tvNote;

  @NonNull
  public final AppCompatTextView tvReadFullRules;

  /**
   * Subclasses pass the views in this order: note first, read-full-rules second. They share a
   * type, so swapping them would compile but would leave each field holding the other view.
   */
  protected UclfantasyItemHowToScoreNoteBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView tvNote, AppCompatTextView tvReadFullRules) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNote = tvNote;
    this.tvReadFullRules = tvReadFullRules;
  }

  /**
   * With no parent, the root comes back unattached and without layout params from a container.
   */
  @NonNull
  public static UclfantasyItemHowToScoreNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemHowToScoreNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Deprecated variant that takes an explicit component; it uses a null root and attachToRoot
    // false.
    return ViewDataBinding.<UclfantasyItemHowToScoreNoteBinding>inflateInternal(inflater, R.layout.uclfantasy_item_how_to_score_note, null, false, component);
  }

  /**
   * If attachToRoot is false, root only gives layout params; if true, the inflated view is also
   * added to root.
   */
  @NonNull
  public static UclfantasyItemHowToScoreNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemHowToScoreNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyItemHowToScoreNoteBinding>inflateInternal(inflater, R.layout.uclfantasy_item_how_to_score_note, root, attachToRoot, component);
  }

  /**
   * The view must be the root of this layout, because the cast relies on the binding registered
   * for this layout id.
   */
  public static UclfantasyItemHowToScoreNoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyItemHowToScoreNoteBinding bind(@NonNull View view, @Nullable Object component) {
    return (UclfantasyItemHowToScoreNoteBinding)bind(component, view, R.layout.uclfantasy_item_how_to_score_note);
  }
}
