/*
 * Two consent states, each paired with a fixed lowercase string that getValue returns unchanged.
 */
package app.consent;

import org.jetbrains.annotations.NotNull;

public enum ConsentStatus
{
    OPT_IN("opted_in"),
    OPT_OUT("opted_out");

    @NotNull
    private final String value;

    private ConsentStatus(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
