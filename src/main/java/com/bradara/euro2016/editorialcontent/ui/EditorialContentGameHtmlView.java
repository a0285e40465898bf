/*
 * An HTML editorial view for games that loads a model's content URL, expanded through
 * ContentHelper, into the inherited WebView, and skips the reload when the same URL is shown
 * already.
 */
package com.bradara.euro2016.editorialcontent.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.bradara.euro2016.util.ContentHelper;
import com.bradara.euro2016.editorialcontent.model.EditorialContentHtml;

public class EditorialContentGameHtmlView extends EditorialContentHtmlView {
  public EditorialContentGameHtmlView(Context context) {
    super(context);
  }

  public EditorialContentGameHtmlView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public EditorialContentGameHtmlView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override public void setContent(EditorialContentHtml model) {
    // Loads only for the first model or a different content URL; a model with the same URL is
    // neither loaded nor stored. model and its content URL must be non-null, or the comparison
    // throws.
    if (mEditorialContentHtml == null ||
        !model.getContentUrl().equals(mEditorialContentHtml.getContentUrl())) {
      mEditorialContentHtml = model;
      mWebView.loadUrl(ContentHelper.buildContentUrl(getContext(), model.getContentUrl()));
    }
  }
}
