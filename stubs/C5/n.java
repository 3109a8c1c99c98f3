// Stand-in for a text track selector's internal track info (shrunk name): g(other) orders two
// tracks by their score.
package C5;

public class n {
    public int score;

    public int g(n other) {
        return Integer.compare(score, other.score);
    }
}
