/*
 * Player kinds, each with the lowercase string identifier it stands for.
 */
package app.ads3;

public enum PlayerType {
    EXO_PLAYER("exoplayer"),
    MEDIA_PLAYER("mediaplayer");
    
    public final String value;

    private PlayerType(String val) {
        this.value = val;
    }
}
