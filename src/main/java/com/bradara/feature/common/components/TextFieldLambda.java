/*
 * Captures every argument of TextField, including the title, placeholder and trailing icon slots.
 * When invoked with a Composer and an Integer, it calls TextField again with them in the stored
 * order. Two flag words go through a(): the first from a fixed constant and the second from
 * secondChanged.
 */
package com.bradara.feature.common.components;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldLambda implements Function2 {
    public final String value;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final TextStyle style;
    /**
     * The title, placeholder and trailing icon are two-argument functions that are handed to
     * TextField as they are.
     */
    public final Function2 title;
    public final Function2 placeholder;
    public final Function2 trailingIcon;
    public final VisualTransformation visualTransformation;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    public final boolean singleLine;
    /**
     * maxLines and minLines go through as stored; nothing here checks that minLines stays at or
     * below maxLines.
     */
    public final int maxLines;
    public final int minLines;
    public final MutableInteractionSource interactionSource;
    public final Shape shape;
    public final TextFieldColors colors;
    public final float maxWidth;
    public final float minHeight;
    /**
     * This is the source of the second flag word; it goes through a() as it is, with no bit set
     * first.
     */
    public final int secondChanged;

    /**
     * The fields follow TextField's parameter order, so a new TextField parameter needs a field, a
     * constructor argument and a slot in the call in invoke.
     */
    public TextFieldLambda(String value, Function1 onValueChange, Modifier modifier, boolean enabled, TextStyle style, Function2 title, Function2 placeholder, Function2 trailingIcon, VisualTransformation visualTransformation, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean singleLine, int maxLines, int minLines, MutableInteractionSource interactionSource, Shape shape, TextFieldColors colors, float maxWidth, float minHeight, int changed, int secondChanged) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.style = style;
        this.title = title;
        this.placeholder = placeholder;
        this.trailingIcon = trailingIcon;
        this.visualTransformation = visualTransformation;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.interactionSource = interactionSource;
        this.shape = shape;
        this.colors = colors;
        this.maxWidth = maxWidth;
        this.minHeight = minHeight;
        this.secondChanged = secondChanged;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casting the Integer and calling getClass() throws on null or a non-Integer; its value is
        // not otherwise used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The first flag word comes from this constant rather than from a stored field, so it is
        // the same on every call.
        int a = RecomposeScopeImplKt.a(918552577);
        int a1 = RecomposeScopeImplKt.a(this.secondChanged);
        TextFieldKt.TextField(this.value, this.onValueChange, this.modifier, this.enabled, this.style, this.title, this.placeholder, this.trailingIcon, this.visualTransformation, this.keyboardOptions, this.keyboardActions, this.singleLine, this.maxLines, this.minLines, this.interactionSource, this.shape, this.colors, this.maxWidth, this.minHeight, composer, a, a1);
        return Unit.a;
    }
}
