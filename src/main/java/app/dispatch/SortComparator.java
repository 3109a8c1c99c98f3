/*
 * Provides many orderings in one Comparator, selected by the comparisonKind given at construction.
 * Each branch casts both arguments to the type it expects, so pairing a kind with the wrong
 * element type throws ClassCastException. Kinds 0 to 3 sort PianoThemeNew by index; the others
 * compare fields of objects from other packages, ExoPlayer Formats or byte arrays, or delegate to
 * static comparison methods of library classes. Kinds 9 and 13 reuse kinds 12 and 13 through
 * nested instances, and kinds 7, 8 and 13 read DefaultTrackSelector's private orderings by
 * reflection.
 */
package app.dispatch;

import C5.n;
import C5.q_2;

import E5.V_2;

import com.google.common.collect.ComparisonChain;
import com.google.common.collect.Ordering;

import com.applovin.impl.f2_2;
import com.applovin.impl.f9_2;
import com.applovin.impl.jk;
import com.applovin.impl.m6;
import com.applovin.impl.nq;
import com.applovin.impl.oq;
import com.oblabex.pianoview.entity.PianoThemeNew;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.util.Util;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class SortComparator implements Comparator {
    public final int comparisonKind;

    public SortComparator(int comparisonKind) {
        this.comparisonKind = comparisonKind;
    }

    @Override
    public final int compare(Object left, Object right) {
        switch (this.comparisonKind) {
            case 0:
                PianoThemeNew pianoTheme = (PianoThemeNew) left;
                PianoThemeNew pianoTheme2 = (PianoThemeNew) right;
                // Kinds 0 to 3 are identical: ascending by getIndex, computed by subtraction, so
                // index 2 against 5 gives -3.
                return pianoTheme.getIndex() - pianoTheme2.getIndex();
            case 1:
                PianoThemeNew pianoTheme3 = (PianoThemeNew) left;
                PianoThemeNew pianoTheme4 = (PianoThemeNew) right;
                return pianoTheme3.getIndex() - pianoTheme4.getIndex();
            case 2:
                PianoThemeNew pianoTheme5 = (PianoThemeNew) left;
                PianoThemeNew pianoTheme6 = (PianoThemeNew) right;
                return pianoTheme5.getIndex() - pianoTheme6.getIndex();
            case 3:
                PianoThemeNew pianoTheme7 = (PianoThemeNew) left;
                PianoThemeNew pianoTheme8 = (PianoThemeNew) right;
                return pianoTheme7.getIndex() - pianoTheme8.getIndex();
            case 4:
                B5.f_2 leftItem = (B5.f_2) left;
                // Ascending by the b field of each item's a.
                return Integer.compare(leftItem.a.b, ((B5.f_2) right).a.b);
            case 5:
                return Long.compare(((B5.e_2) left).b, ((B5.e_2) right).b);
            case 6:
                // Arguments are swapped so higher bitrate sorts first: left 320000 against right
                // 128000 gives -192000.
                return ((Format) right).bitrate - ((Format) left).bitrate;
            case 7:
                // Kinds 7 and 8 apply DefaultTrackSelector's private orderings to Integer values.
                return trackSelectorOrdering("FORMAT_VALUE_ORDERING").compare((Integer) left, (Integer) right);
            case 8:
                return trackSelectorOrdering("NO_ORDER").compare((Integer) left, (Integer) right);
            case 9:
                List list = (List) left;
                List list2 = (List) right;
                // Compares the best track of each list, picked with kind 12, by the sign of q_2.g;
                // ties go to the shorter list first, then to the best tracks picked and compared
                // with kind 13. An empty list makes Collections.max throw NoSuchElementException.
                return ComparisonChain.start().compare(q_2.g((q_2) Collections.max(list, new SortComparator(12)),
                        (q_2) Collections.max(list2, new SortComparator(12))), 0).compare(list.size(), list2.size())
                        .compare((q_2) Collections.max(list, new SortComparator(13)), (q_2) Collections.max(list2, new SortComparator(13)),
                        new SortComparator(13)).result();
            case 10:
                // Compares the largest element of each list, by natural order, through g; both
                // lists must be non-empty.
                C5.e_2 maxLeft = (C5.e_2) Collections.max((List) left);
                C5.e_2 maxRight = (C5.e_2) Collections.max((List) right);
                return maxLeft.g(maxRight);
            case 11:
                // Only the first elements count; an empty list throws IndexOutOfBoundsException.
                n firstLeft = (n) ((List) left).get(0);
                n firstRight = (n) ((List) right).get(0);
                return firstLeft.g(firstRight);
            case 12:
                q_2 leftTrack = (q_2) left;
                q_2 rightTrack = (q_2) right;
                return q_2.g(leftTrack, rightTrack);
            case 13:
                q_2 firstTrack = (q_2) left;
                q_2 secondTrack = (q_2) right;
                Ordering<Integer> valueOrdering = trackSelectorOrdering("FORMAT_VALUE_ORDERING");
                // The direction of the l step and the final k step comes only from the left
                // track's g and j: with both set the value order is kept, otherwise it is
                // reversed.
                Ordering<Integer> ordering = (firstTrack.g && firstTrack.j) ? valueOrdering : valueOrdering.reverse();
                ComparisonChain chain = ComparisonChain.start();
                int leftValue = firstTrack.k;
                int rightValue = secondTrack.k;
                // k is compared first, reversed when the left track's h.y is set and otherwise
                // with NO_ORDER, then l, then k again with the chosen ordering.
                return chain.compare(leftValue, rightValue,
                        firstTrack.h.y ? valueOrdering.reverse() : trackSelectorOrdering("NO_ORDER"))
                        .compare(firstTrack.l, secondTrack.l, ordering)
                        .compare(leftValue, rightValue, ordering).result();
            case 14:
                // Ascending by a via subtraction; kind 15 sorts ascending by c with Float.compare,
                // which places NaN last.
                return ((V_2) left).a - ((V_2) right).a;
            case 15:
                return Float.compare(((V_2) left).c, ((V_2) right).c);
            case 16:
                byte[] leftBytes = (byte[]) left;
                byte[] rightBytes = (byte[]) right;
                // Shorter arrays come first; equal lengths compare byte by byte as signed values,
                // so {-1} sorts before {1} (result -2) and {1} before {1, 0}.
                if (leftBytes.length == rightBytes.length) {
                    for (int i = 0; i < leftBytes.length; i++) {
                        byte b = leftBytes[i];
                        byte b2 = rightBytes[i];
                        if (b != b2) {
                            return b - b2;
                        }
                    }
                    return 0;
                }
                return leftBytes.length - rightBytes.length;
            case 17:
                // Kinds 17 to 24 delegate to static comparison methods of library classes.
                return SessionReportingCoordinator.c((CrashlyticsReport.CustomAttribute) left, (CrashlyticsReport.CustomAttribute) right);
            case 18:
                return f2_2.b((f9_2) left, (f9_2) right);
            case 19:
                return jk.b_2.b((jk.b_2) left, (jk.b_2) right);
            case 20:
                return m6.d((Integer) left, (Integer) right);
            case 21:
                return m6.c((Integer) left, (Integer) right);
            case 22:
                return nq.b((oq) left, (oq) right);
            case 23:
                return CrashlyticsReportPersistence.d((File) left, (File) right);
            case 24:
                return CrashlyticsReportPersistence.c((File) left, (File) right);
            case 25:
                // Kind 25 compares the c fields as longs; any kind above 25 sorts by b descending.
                return Util.compareLong(((n5.c_2) left).c, ((n5.c_2) right).c);
            default:
                return Integer.compare(((t5.d_2) right).b, ((t5.d_2) left).b);
        }
    }

    // The track selector's value orderings are private in the served library.
    @SuppressWarnings("unchecked")
    private static Ordering<Integer> trackSelectorOrdering(String name) {
        try {
            // The static field is looked up on every call; a missing field becomes an
            // IllegalStateException.
            java.lang.reflect.Field field = DefaultTrackSelector.class.getDeclaredField(name);
            field.setAccessible(true);
            return (Ordering<Integer>) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
