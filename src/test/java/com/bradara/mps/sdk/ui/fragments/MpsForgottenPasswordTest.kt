/*
 * Hosts MPSForgottenPasswordFragment in a support FragmentActivity and submits the incomplete
 * address name@. A LayoutInflater.Factory2, installed before the fragment inflates, swaps androidx
 * widget class names for their support-library counterparts. After the click, pending transactions
 * and the main looper are run so the validation dialog fragment is added and shown. Its message is
 * then read.
 */
package com.bradara.mps.sdk.ui.fragments

import android.app.ProgressDialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.os.Looper
import android.support.v4.app.FragmentActivity
import android.widget.EditText
import android.widget.TextView
import com.bradara.mps.sdk.StringIds
import com.bradara.mps.sdk.ViewIds
import com.bradara.mps.sdk.ui.dialogs.MPSValidationErrorDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The forgotten password screen: an address that is no e-mail, submitted, shows the "unrecognised e-mail" dialog. */
@RunWith(RobolectricTestRunner::class)
class MpsForgottenPasswordTest {

    @Test
    fun invalidEmailShowsTheUnrecognisedEmailDialog() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The AppCompat theme is set before anything inflates, as AppCompat widgets need its
        // attributes.
        activity.setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light)
        // The build's resource table holds one abc_* layout per name, androidx appcompat's: its widgets are built here
        // as the support library's own, which the SDK's support AlertDialog casts them to (see the report).
        LayoutInflater.from(activity).factory2 = object : LayoutInflater.Factory2 {
            // Checks the tag name against each prefix in SUPPORT_PACKAGES. A name with no match
            // returns null, so the inflater creates it the usual way.
            override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? =
                SUPPORT_PACKAGES.entries.firstOrNull { name.startsWith(it.key) }?.let {
                    // Swaps the package prefix and calls the (Context, AttributeSet) constructor
                    // by reflection, the one inflation uses.
                    Class.forName(name.replace(it.key, it.value))
                        .getConstructor(Context::class.java, AttributeSet::class.java).newInstance(context, attrs) as View
                }
            // The three-argument form delegates with no parent.
            override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? = onCreateView(null, name, context, attrs)
        }
        val fragment = MPSForgottenPasswordFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // commitNow has already created the view, so it is present here.
        val view = fragment.view!!

        // The field is a compound view whose EditText sits inside the et_email_address group.
        view.requireViewById<android.view.ViewGroup>(ViewIds.et_email_address)
            .requireViewById<EditText>(ViewIds.et_text_input).setText("name@")
        view.requireViewById<android.view.View>(ViewIds.btn_submit).performClick()
        activity.supportFragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.supportFragmentManager.findFragmentByTag("Error dialog") is MPSValidationErrorDialog)
        val shown = ShadowDialog.getLatestDialog()
        assertEquals(activity.getString(StringIds.mps_sdk_error_unrecognized_email),
            shown.requireViewById<TextView>(android.R.id.message).text.toString())
        // Nothing was sent: no "sending e-mail" progress dialog opened.
        assertTrue(ShadowDialog.getShownDialogs().none { it is ProgressDialog })
    }

    private companion object {
        /**
         * Keys are androidx package prefixes, values the support-library packages that replace
         * them.
         */
        val SUPPORT_PACKAGES = mapOf("androidx.appcompat.widget." to "android.support.v7.widget.",
            "androidx.core.widget." to "android.support.v4.widget.")
    }
}
