/*
 * Text view for one paragraph of an editorial body that renders HTML and turns each link into a
 * colored, clickable span. setData parses the HTML, replaces every URLSpan with a LinkClickSpan
 * over the same range and flags, adds a color span there, and enables LinkMovementMethod so taps
 * reach those spans. init sets the link color, layout params, side padding, font and background
 * once.
 */
package com.bradara.euro2016.editorialcontent.ui;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradara.euro2016.R;

public class EditorialContentDetailParagraphView extends TextView {
    private int mLinkColor;

    public EditorialContentDetailParagraphView(Context context) {
        super(context);
        init(context);
    }

    public void setData(String text) {
        setTextViewHTML(this, text);
    }

    private void init(Context context) {
        // Resolved once here and applied to every link each time setData runs.
        mLinkColor = ContextCompat.getColor(context, R.color.blue_light);
        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        int padding = getResources().getDimensionPixelSize(R.dimen.default_padding);
        setPadding(padding, 0, padding, 0);
        setTypeface(c.a.a.a.q.a(context.getAssets(), "fonts/PFBeauSansPro-Regular.otf"));
        setBackgroundResource(R.color.activity_editorial_detail_background);
    }

    private void setTextViewHTML(TextView text, String html) {
        // Null input leaves the current text and movement method unchanged.
        if (html != null) {
            CharSequence sequence = Html.fromHtml(html);
            SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
            // All URL spans are collected before any is replaced, so the loop can edit the builder
            // without changing which spans it visits.
            URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
            for (URLSpan span : urls) {
                makeLinkClickable(strBuilder, span);
            }
            text.setText(strBuilder);
            // Without LinkMovementMethod a TextView does not pass taps on to ClickableSpans.
            text.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Start, end and flags are read before removeSpan, because after removal getSpanStart and
     * getSpanEnd return -1 for that span.
     */
    private void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span) {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new LinkClickSpan(this, span);
        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.removeSpan(span);
        // The color span covers the same range and uses the same flags, so the link text is
        // painted in the blue_light color.
        strBuilder.setSpan(new ForegroundColorSpan(mLinkColor), start, end, flags);
    }

}
