/*
 * Immutable width and height pair. equals and hashCode use both fields, so instances can serve as
 * map keys or be compared by size.
 */
package app.ads3;

public final class DisplaySize {
    public final int width;
    public final int height;

    public DisplaySize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisplaySize)) {
            return false;
        }
        DisplaySize displaySize = (DisplaySize) obj;
        return this.width == displaySize.width && this.height == displaySize.height;
    }

    /**
     * Width times 31 plus height; for example, 1080x1920 gives 1080*31+1920 = 35400.
     */
    public final int hashCode() {
        int hashCode = Integer.hashCode(this.width);
        return Integer.hashCode(this.height) + (hashCode * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("DisplaySize(width=");
        sb.append(this.width);
        sb.append(", height=");
        sb.append(this.height);
        sb.append(')');
        return sb.toString();
    }
}
