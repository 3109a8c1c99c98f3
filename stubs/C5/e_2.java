// Stand-in for an audio track selector's internal track info (shrunk name): g(other) orders two
// tracks by their score.
package C5;

public class e_2 implements Comparable<e_2> {
    public int score;

    public int g(e_2 other) {
        return Integer.compare(score, other.score);
    }

    @Override
    public int compareTo(e_2 other) {
        return g(other);
    }
}
