/*
 * Runnable that hands a stored Function1 and Y9_2 value to one of three static methods chosen by
 * kind: 0 goes to V9_2.a, 1 to Y9_2.a, and any other kind to Y9_2.b.
 */
package app.dispatch3;

import com.inmobi.media.V9_2;
import com.inmobi.media.Y9_2;

import kotlin.jvm.functions.Function1;

public final class Function1Runnable implements Runnable {
    public final int kind;
    public final Function1 function;
    public final Y9_2 y;

    public Function1Runnable(Function1 function, Y9_2 value, int i) {
        this.kind = i;
        this.function = function;
        this.y = value;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Y9_2 value = this.y;
        Function1 function = this.function;
        switch (i) {
            case 0:
                V9_2.a(function, value);
                return;
            case 1:
                Y9_2.a(function, value);
                return;
            default:
                Y9_2.b(function, value);
                return;
        }
    }
}
