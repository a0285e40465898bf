/*
 * Gives typed access to the web-page screen layout: the included toolbar's binding, the progress
 * bar and the web view, all final fields set once by the constructor. Instances come only from the
 * static inflate and bind methods. The short overloads add the default binding component and hand
 * off to the deprecated overloads, which call the data binding library with this layout's resource
 * id. The concrete subclass finds the views in the inflated tree and passes them in.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bradara.calmetra.uclfantasy.R;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutFantasyToolbarBinding;

/**
 * Typed handle to the views of uclfantasy_fragment_webview.
 */
public abstract class UclfantasyFragmentWebviewBinding extends ViewDataBinding {
  /**
   * Holds the binding object of the included toolbar layout, not a plain view, so the toolbar's
   * own views are reached through it.
   */
  @NonNull
  public final UclfantasyLayoutFantasyToolbarBinding inclToolbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webview;

  /**
   * Subclasses pass the views in parameter order. The base class uses the local field count as the
   * number of observable fields it tracks.
   */
  protected UclfantasyFragmentWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount, UclfantasyLayoutFantasyToolbarBinding inclToolbar, ProgressBar progressBar, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inclToolbar = inclToolbar;
    this.progressBar = progressBar;
    this.webview = webview;
  }

  @NonNull
  public static UclfantasyFragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the new root is left detached. As with LayoutInflater, the layout
   * parameters written on its root element are not applied.
   */
  @Deprecated
  @NonNull
  public static UclfantasyFragmentWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyFragmentWebviewBinding>inflateInternal(inflater, R.layout.uclfantasy_fragment_webview, null, false, component);
  }

  @NonNull
  public static UclfantasyFragmentWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the new tree is added to root. Otherwise root only decides which
   * layout parameters the new root view gets.
   */
  @Deprecated
  @NonNull
  public static UclfantasyFragmentWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyFragmentWebviewBinding>inflateInternal(inflater, R.layout.uclfantasy_fragment_webview, root, attachToRoot, component);
  }

  public static UclfantasyFragmentWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one. The
   * cast expects the library to return this binding type for the layout id.
   */
  @Deprecated
  public static UclfantasyFragmentWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (UclfantasyFragmentWebviewBinding)bind(component, view, R.layout.uclfantasy_fragment_webview);
  }
}
