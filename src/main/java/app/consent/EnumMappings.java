/*
 * Builds two lookup tables once, when the class loads, that turn enum ordinals of two
 * identifier-mode enums into small case numbers a switch can use.
 */
package app.consent;

import config.AppConfig;

public abstract class EnumMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        // The array is sized by values().length, so any constant not listed keeps 0, which matches
        // no case; for example, FALLBACK's ordinal maps to 2.
        int[] idModeMapping = new int[IdConfig.IdMode.values().length];
        idModeMapping[IdConfig.IdMode.DISABLE_ID.ordinal()] = 1;
        idModeMapping[IdConfig.IdMode.FALLBACK.ordinal()] = 2;
        idModeMapping[IdConfig.IdMode.ALLOW_ID.ordinal()] = 3;
        $EnumSwitchMapping$0 = idModeMapping;
        // The second table covers the config enum, where LEGACY takes case 3 in place of FALLBACK.
        int[] configIdModeMapping = new int[AppConfig.Identifiers.IdMode.values().length];
        configIdModeMapping[AppConfig.Identifiers.IdMode.DISABLE_ID.ordinal()] = 1;
        configIdModeMapping[AppConfig.Identifiers.IdMode.ALLOW_ID.ordinal()] = 2;
        configIdModeMapping[AppConfig.Identifiers.IdMode.LEGACY.ordinal()] = 3;
        $EnumSwitchMapping$1 = configIdModeMapping;
    }
}
