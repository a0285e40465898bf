/*
 * Builds two static tables that switch statements over SettingsOption and ShareMethod use to turn
 * an enum ordinal into a case number. Each array is sized to the enum's current constant count. An
 * ordinal with no case keeps the default value of 0.
 */
package com.torsano.ui.pager;

import com.torsano.domain.settings.entities.SettingsOption;
import com.torsano.domain.settings.entities.SettingsOptionCompanion;
import com.torsano.domain.settings.entities.ShareMethod;
import com.torsano.domain.settings.entities.ShareMethod$Companion;

public abstract class ShareMethodSwitchMaps {
    public static final int[] $SwitchMap$com$storyteller$domain$settings$entities$SettingsOption;
    public static final int[] $SwitchMap$com$storyteller$domain$settings$entities$ShareMethod;

    // Ordinal-to-case tables for switch statements over these enums.
    static {
        // The entries are numbered 1 to 6 in the order they are filled, and every other ordinal
        // stays at 0.
        int[] optionMap = new int[SettingsOption.values().length];
        // A NoSuchFieldError inside one try block is caught and ignored, so only that entry stays
        // 0 and filling continues with the next one.
        try {
            optionMap[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SettingsOptionCompanion companion = SettingsOption.Companion;
            optionMap[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            SettingsOptionCompanion companion = SettingsOption.Companion;
            optionMap[6] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            SettingsOptionCompanion companion = SettingsOption.Companion;
            optionMap[7] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            SettingsOptionCompanion companion = SettingsOption.Companion;
            optionMap[8] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            SettingsOptionCompanion companion = SettingsOption.Companion;
            optionMap[9] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$storyteller$domain$settings$entities$SettingsOption = optionMap;
        // In the ShareMethod table, ordinal 0 maps to case 1 and ordinal 1 maps to case 2.
        int[] shareMethodMap = new int[ShareMethod.values().length];
        try {
            shareMethodMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ShareMethod$Companion companion = ShareMethod.Companion;
            shareMethodMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$storyteller$domain$settings$entities$ShareMethod = shareMethodMap;
    }
}
