package piano.lesson;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.lorleza.learnpiano.playmusic.instrument.pianolession.PianoLessonActivity;

/**
 * Modes 0 and 1 need a PianoLessonActivity as view. Other modes need a Chip, and a mismatch throws
 * ClassCastException.
 */
public final class LessonCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final KeyEvent.Callback view;
    @Override
    public final void onCheckedChanged(CompoundButton btn, boolean state) {
        KeyEvent.Callback view = this.view;
        switch(this.mode) {
            case 0: {
                ((PianoLessonActivity)view).setHintEnabled(state);

                return;
            }
            case 1: {
                ((PianoLessonActivity)view).setDemoMode(state);

                return;
            }

            default:
                // The chip's listener k is optional; when it is null the change is ignored.
                // The chip's own listener field is private in the served library.
                CompoundButton.OnCheckedChangeListener listener;
                try {
                    java.lang.reflect.Field field = Chip.class.getDeclaredField("onCheckedChangeListenerInternal");
                    field.setAccessible(true);
                    listener = (CompoundButton.OnCheckedChangeListener) field.get(view);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                if (listener != null) {
                    listener.onCheckedChanged(btn, state);
                }
        }
    }

    public LessonCheckListener(KeyEvent.Callback view, int mode) {
        this.mode = mode;
        this.view = view;
    }
}
