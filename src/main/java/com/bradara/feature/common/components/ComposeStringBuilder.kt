/*
 * Collects the pieces of a display string in order and joins them later into one String. Pieces
 * can be string resource ids, literal text, formatted or plural resource references, or other
 * builders. resolve does this with an Android Context, and resolveComposable does it inside
 * composition, each recursing into nested builders. Equality, hashing and toString all walk the
 * same values list. The nested PluralString and FormattedString classes compare their argument
 * arrays by content so that builders holding equal pieces count as equal.
 */
package com.bradara.feature.common.components

import android.content.Context
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.stringResource
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.general.LanguageHelper

open class ComposeStringBuilder() {
	/**
	 * Public and mutable. Entries of any type other than Int, String, PluralString,
	 * FormattedString or ComposeStringBuilder are skipped by both resolvers and toString, but
	 * still count in equals, hashCode and isNotEmpty.
	 */
	val values = mutableListOf<Any>()

	fun addResId(@StringRes resId: Int) {
		values.add(resId)
	}

	/**
	 * Arrays compare by identity by default, so equals and hashCode use contentEquals and
	 * contentHashCode. Two instances with equal arguments then match, which the builder's equals
	 * and hashCode rely on.
	 */
	class PluralString(
		@PluralsRes val resId: Int,
		val quantity: Int,
		val formatArgs: Array<out Any>,
	) {
		override fun toString(): String =
			"PluralString(resId=$resId, quantity=$quantity, formatArgs=${formatArgs.contentToString()})"

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is PluralString) return false

			return resId == other.resId
					&& quantity == other.quantity
					&& formatArgs.contentEquals(other.formatArgs)
		}

		override fun hashCode(): Int =
			(resId.hashCode() * 31 + quantity.hashCode()) * 31 + formatArgs.contentHashCode()
	}

	/**
	 * Uses the same content-based array comparison as PluralString, without a quantity.
	 */
	class FormattedString(
		@StringRes val resId: Int,
		val formatArgs: Array<out Any>,
	) {
		override fun toString(): String =
			"FormattedString(resId=$resId, formatArgs=${formatArgs.contentToString()})"

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is FormattedString) return false

			return resId == other.resId
					&& formatArgs.contentEquals(other.formatArgs)
		}

		override fun hashCode(): Int =
			resId.hashCode() * 31 + formatArgs.contentHashCode()
	}

	fun addPluralString(value: PluralString) {
		values.add(value)
	}

	/**
	 * A null text returns early and leaves values empty.
	 */
	constructor(text: String?) : this() {
		addText(text ?: return)
	}

	constructor(formattedString: FormattedString) : this() {
		this.values.add(formattedString)
	}

	/**
	 * Keeps only the types the resolvers understand. For example, [1, "a", 2.0] keeps [1, "a"],
	 * and the Int is later treated as a string resource id.
	 */
	constructor(values: List<Any>) : this() {
		this.values.addAll(
			values
				.filter { it is Int || it is String || it is FormattedString || it is ComposeStringBuilder || it is PluralString })
	}

	constructor(@StringRes resId: Int) : this() {
		addResId(resId)
	}

	constructor(@StringRes resId: Int, vararg formatArgs: Any) : this() {
		this.values.add(FormattedString(resId, formatArgs))
	}

	// Always uses the new-updates counter plural; count is not used.
	constructor(quantity: Int, count: Int, vararg formatArgs: Any) : this() {
		// quantity picks the plural form, and formatArgs fill its placeholders.
		addPluralString(PluralString(R.plurals.match_unit_new_updates_counter, quantity, formatArgs))
	}

	fun addText(value: String) {
		values.add(value)
	}

	constructor(builder: ComposeStringBuilder?) : this() {
		appendBuilder(builder)
	}

	/**
	 * A null builder is ignored. A non-null one is stored by reference, so later additions to it
	 * show up when this builder resolves.
	 */
	fun appendBuilder(builder: ComposeStringBuilder?) {
		builder?.let { values.add(it) }
	}

	/**
	 * If the localized lookup returns null, an empty text piece is added instead, so values still
	 * gets one entry.
	 */
	constructor(map: Map<String, String>) : this() {
		addText(LanguageHelper.getLocalizedStringMap(map) ?: "")
	}

	/**
	 * Appends each piece in list order. Format arguments are passed unchanged, unlike in
	 * resolveComposable, so a ComposeStringBuilder among them is not resolved here.
	 */
	fun resolve(context: Context): String {
		val resolvedString = buildString {
			values.forEach {
				when (it) {
					is Int -> append(context.getString(it))
					is String -> append(it)
					is PluralString -> append(
						context.resources.getQuantityString(
							it.resId,
							it.quantity,
							*it.formatArgs
						)
					)

					is FormattedString -> append(context.getString(it.resId, *it.formatArgs))
					is ComposeStringBuilder -> append(it.resolve(context))
				}
			}
		}
		return resolvedString
	}

	/**
	 * Must run inside composition, because stringResource and LocalResources read the current
	 * composition. Builders passed as format arguments are resolved to text first, then
	 * substituted.
	 */
	@Composable
	fun resolveComposable(): String = buildString {
		values.forEach {
			when (it) {
				is Int -> append(stringResource(it))
				is String -> append(it)
				is PluralString -> append(
					LocalResources.current.getQuantityString(
						it.resId,
						it.quantity,
						*it.formatArgs
					)
				)
				is FormattedString -> append(
					stringResource(
						it.resId, *it.formatArgs.map { formatArg ->
							if (formatArg is ComposeStringBuilder) {
								formatArg.resolveComposable()
							} else formatArg
						}.toTypedArray()
					)
				)
				is ComposeStringBuilder -> append(it.resolveComposable())
			}
		}
	}

	/**
	 * True as soon as any piece exists, even one that resolves to empty text.
	 */
	fun isNotEmpty(): Boolean {
		return values.isNotEmpty()
	}

	/**
	 * Compares piece by piece in order, so builder("a") equals builder(listOf("a")). Being final,
	 * subclasses cannot change this rule.
	 */
	final override fun equals(other: Any?): Boolean {
		if (other is ComposeStringBuilder) {
			if (this.values.size == other.values.size) {
				this.values.forEachIndexed { index, value ->
					if (value != other.values[index]) return false
				}
			} else {
				return false
			}
		} else {
			return false
		}
		return true
	}

	/**
	 * The list hash matches equals, because both depend on the same elements in the same order.
	 */
	final override fun hashCode(): Int {
		return values.hashCode()
	}

	/**
	 * Gives a debug form, not the displayed text. Resource ids print as numbers and format
	 * arguments are dropped, so builder(resId, "x") prints only resId.
	 */
	final override fun toString(): String {
		val sb = StringBuilder()
		values.forEach {
			when (it) {
				is Int -> sb.append(it.toString())
				is String -> sb.append(it)
				is FormattedString -> sb.append(it.resId)
				is PluralString -> sb.append(it.resId)
				is ComposeStringBuilder -> sb.append(it.toString())
			}
		}
		return sb.toString()
	}
}
