/*
 * Handles a click at a character offset in an annotated text. It looks up the string annotations
 * tagged "LearnMore" that cover that offset. If one exists, it hides the shared popup and then
 * passes the first annotation's item to onLinkClick. All three kinds run identical code, so kind
 * has no effect on the outcome.
 */
package com.bradara.feature.match.ui.bracket;

import androidx.compose.ui.text.AnnotatedString;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class LearnMoreClickHandler implements Function1 {
    public final int kind;
    public final AnnotatedString text;
    public final PopupState popupState;
    public final Function1 onLinkClick;

    public LearnMoreClickHandler(AnnotatedString annotatedString, PopupState popupState, Function1 onLinkClick, int kind) {
        this.kind = kind;
        this.text = annotatedString;
        this.popupState = popupState;
        this.onLinkClick = onLinkClick;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument must be an Integer character offset into text; any other type fails the
        // cast.
        int offset = ((Integer) obj).intValue();
        switch (this.kind) {
            case 0: {
                // First "LearnMore" annotation at the clicked offset, if any.
                AnnotatedString.Range range = (AnnotatedString.Range) CollectionsKt.getOrNull(this.text.getStringAnnotations("LearnMore", offset, offset), 0);
                // A click outside every "LearnMore" span makes getOrNull return null. In that case
                // the popup's visibility is left as it is and no callback runs.
                if (range != null) {
                    // The popup is hidden before onLinkClick runs, so the callback already sees it
                    // as not visible.
                    this.popupState.setVisible(false);
                    this.onLinkClick.invoke(range.getItem());
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Same lookup and order as kind 0.
                AnnotatedString.Range range = (AnnotatedString.Range) CollectionsKt.getOrNull(this.text.getStringAnnotations("LearnMore", offset, offset), 0);
                if (range != null) {
                    this.popupState.setVisible(false);
                    this.onLinkClick.invoke(range.getItem());
                }
                return Unit.INSTANCE;
            }
            default: {
                // Same lookup and order as kind 0.
                AnnotatedString.Range range = (AnnotatedString.Range) CollectionsKt.getOrNull(this.text.getStringAnnotations("LearnMore", offset, offset), 0);
                if (range != null) {
                    this.popupState.setVisible(false);
                    this.onLinkClick.invoke(range.getItem());
                }
                return Unit.INSTANCE;
            }
        }
    }
}
