package com.bradara.euro2016.editorialcontent.ui;

import com.bradara.euro2016.editorialcontent.model.EditorialContentHtml;

/**
 * Told by EditorialContentHtmlView when a link inside its page is followed.
 */
public interface EditorialContentHtmlListener {
    void onHtmlViewClicked(EditorialContentHtml htmlContent, String url);
}
