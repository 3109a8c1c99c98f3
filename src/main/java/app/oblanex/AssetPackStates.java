/*
 * Immutable value pairing the total bytes to download with a map from pack name to per-pack state;
 * fromBundle builds it from an intent Bundle, and equality compares both fields.
 */
package app.oblanex;

import android.os.Bundle;

import com.google.android.play.core.assetpacks.bn;

import java.util.HashMap;
import java.util.List;

public final class AssetPackStates {
    public final long totalBytes;
    public final HashMap packStates;

    public AssetPackStates(long totalBytes, HashMap packStates) {
        this.totalBytes = totalBytes;
        this.packStates = packStates;
    }

    /**
     * Reads the "pack_names" list and builds one state per name through bn.a with the same paths,
     * times and logger. A repeated name overwrites its earlier entry, and a Bundle without the
     * list fails with NullPointerException at names.size().
     */
    public static AssetPackStates fromBundle(Bundle intentBundle, AssetPackPaths assetPackPaths, AssetPackTimes times,
                                      AssetPackLogger logger) {
        List<String> names = intentBundle.getStringArrayList("pack_names");
        HashMap packStates = new HashMap<>();
        for (int i = 0, size = names.size(); i < size; i++) {
            String namei = names.get(i);
            Object assetPackState = bn.a(intentBundle, namei, assetPackPaths, times, logger);
            packStates.put(namei, assetPackState);
        }

        // Bundle.getLong yields 0 when the key is absent, so a missing total reads as zero bytes.
        long totalBytes = intentBundle.getLong("total_bytes_to_download");
        return new AssetPackStates(totalBytes, packStates);
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof AssetPackStates) {
            AssetPackStates other = (AssetPackStates) o;
            return this.totalBytes == other.totalBytes &&
                    this.packStates.equals(other.packStates);
        }
        return false;
    }

    public final int hashCode() {
        long j = this.totalBytes;
        // Folds the 64-bit total into an int the way Long.hashCode does (totalBytes 5 gives 5),
        // then mixes in the map's hash so equal objects hash alike.
        return ((((int) (j ^ (j >>> 32))) ^ 1000003) * 1000003) ^ this.packStates.hashCode();
    }

    public final String toString() {
        String states = this.packStates.toString();
        return "AssetPackStates{totalBytes=" + this.totalBytes + ", packStates=" + states + "}";
    }
}
