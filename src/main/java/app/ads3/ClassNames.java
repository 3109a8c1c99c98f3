/*
 * Holds the fully qualified class name of PlayerService as a constant.
 */
package app.ads3;

public abstract class ClassNames {
    public static final String CLASS_NAME = PlayerService.class.getName();
}
