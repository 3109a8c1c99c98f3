package piano.lesson;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.lorleza.learnpiano.playmusic.instrument.pianolession.PianoLessonActivity;

/**
 * Modes 0 and 1 need a PianoLessonActivity as target. Other modes need a Chip, and a mismatch
 * throws ClassCastException.
 */
public final class LessonCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final KeyEvent.Callback target;
    @Override
    public final void onCheckedChanged(CompoundButton btn, boolean state) {
        KeyEvent.Callback target = this.target;
        switch(this.mode) {
            case 0: {
                ((PianoLessonActivity)target).setHintEnabled(state);

                return;
            }
            case 1: {
                ((PianoLessonActivity)target).setDemoMode(state);

                return;
            }

            default:
                // The chip's listener k is optional; when it is null the change is ignored.
                // The chip's own listener field is private in the served library.
                CompoundButton.OnCheckedChangeListener listener;
                try {
                    java.lang.reflect.Field field = Chip.class.getDeclaredField("onCheckedChangeListenerInternal");
                    field.setAccessible(true);
                    listener = (CompoundButton.OnCheckedChangeListener) field.get(target);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                if (listener != null) {
                    listener.onCheckedChanged(btn, state);
                }
        }
    }

    public LessonCheckListener(KeyEvent.Callback target, int mode) {
        this.mode = mode;
        this.target = target;
    }
}
