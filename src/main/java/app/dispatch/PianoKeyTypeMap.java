/*
 * Maps each Piano.PianoKeyType ordinal to a switch case number: BLACK to 1, WHITE to 2, any other
 * constant to 0. Each entry is set separately, so NoSuchFieldError for one constant leaves the
 * other filled.
 */
package app.dispatch;

import com.oblabex.pianoview.entity.Piano;

public abstract class PianoKeyTypeMap {
    public static final int[] $SwitchMap$com$oblabex$pianoview$entity$Piano$PianoKeyType = new int[Piano.PianoKeyType.values().length];

    static {
        try {
            $SwitchMap$com$oblabex$pianoview$entity$Piano$PianoKeyType[Piano.PianoKeyType.BLACK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$oblabex$pianoview$entity$Piano$PianoKeyType[Piano.PianoKeyType.WHITE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
