package com.bradara.calmetra.uclfantasy

import android.app.Application
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyBottomSheetMessagePopupBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyBottomSheetMessagePopupBindingImpl
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The fantasy screens inflate their layouts through DataBindingUtil, which finds the binding
 * through the app's mapper and the fantasy mapper that it collects.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataBinderMapperImplTest {

    @Test
    fun aFantasyLayoutInflatesToItsBinding() {
        val inflater = LayoutInflater.from(
            ContextThemeWrapper(
                ApplicationProvider.getApplicationContext(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light
            )
        )
        // As the message popup sheet (BottomPopupMessage) inflates it.
        val binding: UclfantasyBottomSheetMessagePopupBinding? = UclfantasyBottomSheetMessagePopupBinding.inflate(inflater)

        assertTrue(binding is UclfantasyBottomSheetMessagePopupBindingImpl)
        assertSame(binding!!.btnPrimary, binding.root.findViewById(R.id.btn_primary))
        assertSame(binding, DataBindingUtil.getBinding(binding.root))
    }
}
