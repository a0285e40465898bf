/*
 * Holds the single text view of a placeholder layout and offers static ways to get an instance:
 * inflate creates a fresh view tree from the layout resource, while bind adopts a tree that was
 * inflated elsewhere. The two-argument and four-argument inflate overloads fill in
 * DataBindingUtil's default component and delegate to their deprecated counterparts, which call
 * inflateInternal with the layout id.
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
 * Typed handle to the views of uclfantasy_item_new_filter_no_trans_out_player_selected.
 */
public abstract class UclfantasyItemNewFilterNoTransOutPlayerSelectedBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvNoPlayerSelectedPlaceholderLabel;

  /**
   * Only the concrete subclass calls this, after it has found the text view; the field is final,
   * so it keeps that view for the binding's lifetime.
   */
  protected UclfantasyItemNewFilterNoTransOutPlayerSelectedBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView tvNoPlayerSelectedPlaceholderLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNoPlayerSelectedPlaceholderLabel = tvNoPlayerSelectedPlaceholderLabel;
  }

  @NonNull
  public static UclfantasyItemNewFilterNoTransOutPlayerSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemNewFilterNoTransOutPlayerSelectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyItemNewFilterNoTransOutPlayerSelectedBinding>inflateInternal(inflater, R.layout.uclfantasy_item_new_filter_no_trans_out_player_selected, null, false, component);
  }

  @NonNull
  public static UclfantasyItemNewFilterNoTransOutPlayerSelectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemNewFilterNoTransOutPlayerSelectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyItemNewFilterNoTransOutPlayerSelectedBinding>inflateInternal(inflater, R.layout.uclfantasy_item_new_filter_no_trans_out_player_selected, root, attachToRoot, component);
  }

  public static UclfantasyItemNewFilterNoTransOutPlayerSelectedBinding bind(@NonNull View view) {
    // Adopts a view already inflated from this layout rather than creating one; the result of the
    // base bind is cast to this type, so the view must come from the matching layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyItemNewFilterNoTransOutPlayerSelectedBinding bind(@NonNull View view, @Nullable Object component) {
    return (UclfantasyItemNewFilterNoTransOutPlayerSelectedBinding)bind(component, view, R.layout.uclfantasy_item_new_filter_no_trans_out_player_selected);
  }
}
