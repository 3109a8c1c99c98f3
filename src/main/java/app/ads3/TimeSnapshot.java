/*
 * Immutable reading of three clocks: wall time, nanoTime and uptime, taken together. equals and
 * hashCode use all three fields, so two snapshots are equal only if every reading matches.
 */
package app.ads3;

public final class TimeSnapshot {
    public final long currentTimeMillis;
    public final long nanoTime;
    public final long uptimeMillis;

    public TimeSnapshot(long currentTimeMillis, long nanoTime, long uptimeMillis) {
        this.currentTimeMillis = currentTimeMillis;
        this.nanoTime = nanoTime;
        this.uptimeMillis = uptimeMillis;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TimeSnapshot)) {
            return false;
        }
        TimeSnapshot timeSnapshot = (TimeSnapshot) other;
        if (this.currentTimeMillis == timeSnapshot.currentTimeMillis && this.nanoTime == timeSnapshot.nanoTime && this.uptimeMillis == timeSnapshot.uptimeMillis) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        int hashCode = Long.hashCode(this.currentTimeMillis);
        int hashCode2 = Long.hashCode(this.nanoTime);
        // Folds the fields in order with factor 31: (h1*31 + h2)*31 + h3; the readings 1, 2, 3
        // give (31+2)*31+3 = 1026.
        return Long.hashCode(this.uptimeMillis) + ((hashCode2 + (hashCode * 31)) * 31);
    }

    public final String toString() {
        // The output starts with TimeSourceBodyFields( rather than the class name, so search logs
        // for that prefix.
        StringBuilder sb = new StringBuilder("TimeSourceBodyFields(currentTimeMillis=");
        sb.append(this.currentTimeMillis);
        sb.append(", nanoTime=");
        sb.append(this.nanoTime);
        sb.append(", uptimeMillis=");
        sb.append(this.uptimeMillis);
        sb.append(')');
        return sb.toString();
    }
}
