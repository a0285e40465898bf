/*
 * Gives typed access to the four views with ids in the transfer history layout: a MaterialButton,
 * a plain divider View and two AppCompatTextViews. Static factories either inflate
 * R.layout.uclfantasy_layout_view_transfer_history through ViewDataBinding.inflateInternal or wrap
 * a root that already exists through the library's bind by layout id. Overloads that omit the
 * component fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones. The
 * generated subclass supplies the view instances, and the fields stay fixed for the life of the
 * binding.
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
import com.google.android.material.button.MaterialButton;

/**
 * Typed handle to the views of uclfantasy_layout_view_transfer_history.
 */
public abstract class UclfantasyLayoutViewTransferHistoryBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnViewTransferHistory;

  /**
   * Typed only as View, so only base View methods are available on it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView tvTransferCountLabel;

  @NonNull
  public final AppCompatTextView tvTransferStatus;

  /**
   * Arguments arrive in slot order 1 to 4 from the subclass's bindings array, and _localFieldCount
   * is the number of observed fields.
   */
  protected UclfantasyLayoutViewTransferHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnViewTransferHistory, View divider, AppCompatTextView tvTransferCountLabel, AppCompatTextView tvTransferStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnViewTransferHistory = btnViewTransferHistory;
    this.divider = divider;
    this.tvTransferCountLabel = tvTransferCountLabel;
    this.tvTransferStatus = tvTransferStatus;
  }

  /**
   * Inflates detached, with a null parent and attachToRoot false, so no parent layout params are
   * applied.
   */
  @NonNull
  public static UclfantasyLayoutViewTransferHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutViewTransferHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The caller owns attaching getRoot() to a hierarchy.
    return ViewDataBinding.<UclfantasyLayoutViewTransferHistoryBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_view_transfer_history, null, false, component);
  }

  /**
   * A non-null root supplies layout params to the inflated view, and attachToRoot decides whether
   * the view is also added as a child of root.
   */
  @NonNull
  public static UclfantasyLayoutViewTransferHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutViewTransferHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyLayoutViewTransferHistoryBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_view_transfer_history, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating again. The cast on the
   * result relies on that.
   */
  public static UclfantasyLayoutViewTransferHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyLayoutViewTransferHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (UclfantasyLayoutViewTransferHistoryBinding)bind(component, view, R.layout.uclfantasy_layout_view_transfer_history);
  }
}
