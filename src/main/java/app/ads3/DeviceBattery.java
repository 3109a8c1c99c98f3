/*
 * Immutable value pairing a battery level with a charging flag. equals, hashCode and toString all
 * depend on exactly these two fields, so two instances built from the same reading compare equal.
 */
package app.ads3;

public final class DeviceBattery {
    public final int batteryLevel;
    public final boolean isCharging;

    public DeviceBattery(int batteryLevel, boolean isCharging) {
        this.batteryLevel = batteryLevel;
        this.isCharging = isCharging;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeviceBattery)) {
            return false;
        }
        DeviceBattery deviceBattery = (DeviceBattery) obj;
        return this.batteryLevel == deviceBattery.batteryLevel && this.isCharging == deviceBattery.isCharging;
    }

    /**
     * Level times 31 plus 1 when charging, 0 otherwise; for example, level 80 and charging gives
     * 80*31+1 = 2481.
     */
    public final int hashCode() {
        int hashCode = Integer.hashCode(this.batteryLevel) * 31;
        boolean charging = this.isCharging;
        int chargingHash = charging ? 1 : 0;
        return hashCode + chargingHash;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("DeviceBattery(batteryLevel=");
        sb.append(this.batteryLevel);
        sb.append(", isCharging=");
        sb.append(this.isCharging);
        sb.append(')');
        return sb.toString();
    }
}
