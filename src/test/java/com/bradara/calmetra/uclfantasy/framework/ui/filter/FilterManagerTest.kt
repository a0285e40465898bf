/*
 * Tests FilterManager with a Store proxy that throws on any call, so these paths must finish
 * without a store read. One test removes skills from the applied filter by chip label. The other
 * checks when the reset button's live value turns on: before initFilterOptions, and with a default
 * or a non-default sort.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.filter

import android.app.Application
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.Skill
import com.bradara.calmetra.uclfantasy.framework.ui.filter.adapter.SpinnerItem
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FilterManagerTest {

    /** Removing a skill chip or toggling skills reads no store value. */
    private val store = Proxy.newProxyInstance(Store::class.java.classLoader, arrayOf(Store::class.java)) { _, method, _ ->
        error("unexpected read: ${method.name}")
    } as Store

    private val manager = FilterManager(store)

    @Test
    fun chipLabelRemovesTheSkillWithThatFullName() {
        // The applied filter starts with two skills, so one removal leaves exactly one.
        manager.setFilterApplied(FilterOptions(skill = listOf(Skill.DEFENDER, Skill.FORWARD)))

        // Removal matches the full name, which is the chip's label.
        manager.removeSkillOrClub(Skill.FORWARD.full)
        assertEquals(listOf(Skill.DEFENDER), manager.getFilterApplied()?.skill)

        // The short name is not the chip's label: nothing is removed.
        manager.removeSkillOrClub(Skill.DEFENDER.short)
        assertEquals(listOf(Skill.DEFENDER), manager.getFilterApplied()?.skill)
    }

    @Test
    fun resetButtonIgnoresTheDefaultSortAndEditsBeforeInit() {
        // Before initFilterOptions the draft is null, so a setter changes nothing.
        manager.setSkills(listOf(Skill.GOALKEEPER))
        // The !! fails the test if the button state holds no value.
        assertFalse(manager.isResetButtonEnabled().value!!)

        manager.initFilterOptions()
        // A sort flagged isDefaultSelected counts as no change, so the button stays off.
        manager.setSortBy(SpinnerItem(id = "totPts", label = "Points", isDefaultSelected = true))
        assertFalse(manager.isResetButtonEnabled().value!!)

        manager.setSortBy(SpinnerItem(id = "value", label = "Price"))
        // A sort without the default flag turns the button on.
        assertTrue(manager.isResetButtonEnabled().value!!)
    }
}
