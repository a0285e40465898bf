/*
 * A text span that applies a style's text appearance and, when that style sets the fontPath
 * attribute, also applies the font loaded from that asset path. The constructor reads the
 * attribute once and keeps a CalligraphyTypefaceSpan only when a path is given. Draw and measure
 * passes run the base appearance first and then let that span set the typeface.
 */
package com.bradara.euro2016.span;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.annotation.StyleRes;
import android.text.TextPaint;
import android.text.style.TextAppearanceSpan;

import uk.co.chrisjenx.calligraphy.CalligraphyTypefaceSpan;
import uk.co.chrisjenx.calligraphy.TypefaceUtils;

import com.bradara.euro2016.R;

public class TextAppearanceAndCalligraphyTypefaceSpan extends TextAppearanceSpan {

	private CalligraphyTypefaceSpan mCalligraphyTypefaceSpan;
	
	public TextAppearanceAndCalligraphyTypefaceSpan(Context context, @StyleRes int appearance) {
		super(context, appearance);
		loadFontPath(context, appearance);
	}
	
	@Override
	public String getFamily() {
		// Any call to getFamily throws, so code using this span must not ask it for a font family.
		throw new UnsupportedOperationException("disabled");
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		// The base span runs first, so the Calligraphy typeface replaces whatever typeface the
		// appearance set.
		super.updateDrawState(ds);
		if (mCalligraphyTypefaceSpan != null) {
			mCalligraphyTypefaceSpan.updateDrawState(ds);
		}
	}

	@Override
	public void updateMeasureState(TextPaint ds) {
		super.updateMeasureState(ds);
		if (mCalligraphyTypefaceSpan != null) {
			mCalligraphyTypefaceSpan.updateMeasureState(ds);
		}
	}
	
	private void loadFontPath(Context context, @StyleRes int appearance) {
		final TypedArray array = context.obtainStyledAttributes(appearance, new int[] { R.attr.fontPath });
		final String mainFontPath = array.getString(0);
		
		// A missing or empty fontPath leaves the span null, so only the text appearance is
		// applied.
		if (mainFontPath != null && !mainFontPath.isEmpty()) {
			final Typeface typeface = TypefaceUtils.load(context.getAssets(), mainFontPath);
			mCalligraphyTypefaceSpan = new CalligraphyTypefaceSpan(typeface);
		}
		
		// Recycled only after the string has been read out of the TypedArray.
		array.recycle();
	}
}
