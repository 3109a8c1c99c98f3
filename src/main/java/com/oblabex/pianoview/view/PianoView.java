package com.oblabex.pianoview.view;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Pair;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.oblabex.pianoview.entity.AutoPlayEntity;
import com.oblabex.pianoview.entity.Piano;
import com.oblabex.pianoview.entity.PianoKey;
import com.oblabex.pianoview.entity.PianoThemeNew;
import com.oblabex.pianoview.listener.LoadAudioListener;
import com.oblabex.pianoview.listener.OnPianoAutoPlayListener;
import com.oblabex.pianoview.listener.PianoEventListener;
import com.oblabex.pianoview.utils.SoundPoolHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A scrollable 88-key keyboard. It draws the keys in the theme's images, plays a key's sound
 * through the shared SoundPoolHelper when it is touched, reports touches and scrolling to its
 * PianoEventListener, plays recordings back (auto play), and marks hint and wrong keys for
 * lessons. Messages to its handler: 1 ends auto play, 2 presses and 3 releases the PianoKey in
 * obj, 4 redraws every key up.
 */
public class PianoView extends View {
    public static final int DEFAULT_MODE = 0;
    /**
     * How long an auto-played key stays down, in milliseconds.
     */
    private static final long NOTE_LENGTH = 200;

    public Piano piano;
    /**
     * Pixels added to the white key width of 61 dp; the layout follows it on the next draw.
     */
    public int keyWidthOffset = 0;
    /**
     * Keys a lesson wants played next; drawn with a green mark.
     */
    public final ArrayList<PianoKey> hintKeys = new ArrayList<>();
    /**
     * Keys pressed wrongly in a lesson; drawn with a red mark.
     */
    public final ArrayList<PianoKey> wrongKeys = new ArrayList<>();
    public boolean autoPlaying = false;
    /**
     * Notes of a song still to play, and the notes sounding now; both are emptied when auto play
     * ends.
     */
    public final ArrayList<Object> pendingNotes = new ArrayList<>();
    public final ArrayList<playback.PlaybackNote> playingNotes = new ArrayList<>();
    /**
     * Set by the screens that show it: true where two keyboards share the screen, false on the
     * single piano.
     */
    public boolean twoKeyboards = false;
    public OnPianoAutoPlayListener autoPlayListener;
    /**
     * While true, every touched key is kept in recordedNotes with the time it was touched.
     */
    public boolean recording = false;
    public final ArrayList<AutoPlayEntity> recordedNotes = new ArrayList<>();

    private PianoEventListener pianoListener;
    private LoadAudioListener loadAudioListener;
    private PianoThemeNew theme = PianoThemeNew.PianoThemeNewDefault();
    private int maxStream = 10;
    private boolean canPress = true;
    private final SparseArray<PianoKey> touchedKeys = new SparseArray<>();
    private final Handler handler = new Handler(Looper.getMainLooper(), this::handleKeyMessage);
    /**
     * One loader thread for every keyboard; it does not keep the process alive.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "piano-sounds");
        thread.setDaemon(true);
        return thread;
    });
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Names drawn on the white keys: 1 the letters (C to B), 2 the solfege (Do to Si), 3 none.
     */
    private int noteNameMode = 3;
    private final Paint namePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * While true, every played note sounds once more, softer, 150 ms later.
     */
    private boolean echo = false;
    private int whiteKeyWidth;
    private int laidOutWidth = -1;
    private int laidOutHeight = -1;
    private boolean initNotified = false;

    public PianoView(Context context) {
        this(context, null);
    }

    public PianoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PianoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPianoListener(PianoEventListener listener) {
        this.pianoListener = listener;
    }

    public void setAutoPlayListener(OnPianoAutoPlayListener listener) {
        this.autoPlayListener = listener;
    }

    public void setLoadAudioListener(LoadAudioListener listener) {
        this.loadAudioListener = listener;
    }

    /**
     * The most sounds that play at once; it counts only before the shared sound pool is made.
     */
    public void setSoundPollMaxStream(int maxStream) {
        this.maxStream = maxStream;
    }

    /**
     * While false, touches play nothing; auto play turns it off until it ends.
     */
    public void setShowNoteName(int mode) {
        this.noteNameMode = mode;
        invalidate();
    }

    public void setIsEcho(boolean echo) {
        this.echo = echo;
    }

    public void setCanPress(boolean canPress) {
        this.canPress = canPress;
    }

    public void setTheme(PianoThemeNew theme) {
        this.theme = theme != null ? theme : PianoThemeNew.PianoThemeNewDefault();
        if (piano != null) {
            // The new images get the keys' bounds at once, so touches and lesson marks keep working.
            applyTheme();
            layoutKeys();
        }
        invalidate();
    }

    /**
     * Builds the keys, lays them out when the size is known, and loads the key sounds unless the
     * shared pool already holds them.
     */
    public void initPiano() {
        if (piano == null) {
            piano = new Piano();
            applyTheme();
            laidOutWidth = -1;
        }
        layoutKeys();
        loadSounds();
    }

    // ---- sounds ----

    private void loadSounds() {
        final SoundPoolHelper helper = SoundPoolHelper.getInstance(maxStream);
        if (helper.isLoadFinish()) {
            if (loadAudioListener != null) loadAudioListener.onLoadAudioFinish();
            return;
        }
        if (helper.isLoading()) return;
        helper.setIsLoading(true);
        final Piano keys = piano;
        final Context context = getContext().getApplicationContext();
        if (loadAudioListener != null) loadAudioListener.onStartLoadAudio();
        helper.getPool().setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                helper.incrementLoadNum();
                final int loaded = helper.getLoadNum();
                if (loaded >= Piano.WHITE_KEY_COUNT + Piano.BLACK_KEY_COUNT) {
                    helper.setIsLoading(false);
                    helper.setIsLoadFinish(true);
                }
                handler.post(() -> {
                    if (loadAudioListener == null) return;
                    loadAudioListener.onDownloading(loaded * 100 / (Piano.WHITE_KEY_COUNT + Piano.BLACK_KEY_COUNT));
                    if (helper.isLoadFinish()) loadAudioListener.onLoadAudioFinish();
                });
            }
        });
        executor.execute(() -> {
            try {
                loadGroups(context, helper, keys.getWhitePianoKeys(), true);
                loadGroups(context, helper, keys.getBlackPianoKeys(), false);
            } catch (final Exception e) {
                helper.setIsLoading(false);
                handler.post(() -> {
                    if (loadAudioListener != null) loadAudioListener.onLoadAudioFail(e);
                });
            }
        });
    }

    /**
     * A chosen sound plays from its folder (PREF_PATH_SOUND, saved when the sounds screen returns),
     * each key from the file named as its standard one; with no folder, or no such file there (the
     * sound is not installed), the key keeps its standard sound.
     */
    private static void loadGroups(Context context, SoundPoolHelper helper, List<PianoKey[]> groups, boolean white) throws Exception {
        String folder = context.getSharedPreferences("SHARE_PREFERENCES", Context.MODE_PRIVATE).getString("PREF_PATH_SOUND", "");
        for (PianoKey[] group : groups) {
            for (PianoKey key : group) {
                SoundPool pool = helper.getPool();
                if (pool == null) return;
                int soundId;
                key.voiceIdAD = new File(folder, new File(key.getVoiceIdStandard()).getName()).getPath();
                if (!folder.isEmpty() && new File(key.voiceIdAD).isFile()) {
                    soundId = pool.load(key.voiceIdAD, 1);
                } else {
                    try (AssetFileDescriptor afd = context.getAssets().openFd(key.getVoiceIdStandard())) {
                        soundId = pool.load(afd, 1);
                    }
                }
                (white ? helper.getWhiteKeyMusics() : helper.getBlackKeyMusics()).put(key.getIndex(), soundId);
                if (helper.getMinSoundId() == -1 || soundId < helper.getMinSoundId()) helper.setMinSoundId(soundId);
                if (soundId > helper.getMaxSoundId()) helper.setMaxSoundId(soundId);
            }
        }
    }

    private void playSound(PianoKey key) {
        SoundPoolHelper helper = SoundPoolHelper.getInstance(maxStream);
        SoundPool pool = helper.getPool();
        if (pool == null) return;
        int soundId = (key.getType() == Piano.PianoKeyType.WHITE ? helper.getWhiteKeyMusics() : helper.getBlackKeyMusics())
                .get(key.getIndex(), 0);
        if (soundId == 0) return;
        helper.setCurrentTime(System.currentTimeMillis());
        pool.play(soundId, 1f, 1f, 1, 0, 1f);
        if (echo) handler.postDelayed(() -> pool.play(soundId, 0.4f, 0.4f, 1, 0, 1f), 150);
    }

    // ---- layout and drawing ----

    private void applyTheme() {
        for (PianoKey[] group : piano.getWhitePianoKeys()) {
            for (PianoKey key : group) {
                key.setKeyDrawable(themeDrawable(whiteUpName(key.getVoice()), Color.WHITE));
                key.setPressedDrawable(themeDrawable(theme.getKeyWhiteDown(), Color.rgb(200, 200, 200)));
            }
        }
        for (PianoKey[] group : piano.getBlackPianoKeys()) {
            for (PianoKey key : group) {
                key.setKeyDrawable(themeDrawable(theme.getKeyBlackUp(), Color.rgb(20, 20, 20)));
                key.setPressedDrawable(themeDrawable(theme.getKeyBlackDown(), Color.rgb(90, 90, 90)));
            }
        }
        laidOutWidth = -1;
    }

    private String whiteUpName(Piano.PianoVoice voice) {
        switch (voice) {
            case DO:
                return theme.getKeyWhiteUpC();
            case RE:
                return theme.getKeyWhiteUpD();
            case MI:
                return theme.getKeyWhiteUpE();
            case FA:
                return theme.getKeyWhiteUpF();
            case SO:
                return theme.getKeyWhiteUpG();
            case LA:
                return theme.getKeyWhiteUpA();
            default:
                return theme.getKeyWhiteUpB();
        }
    }

    /**
     * The theme's image by drawable name, or a plain key of that colour when the app has none.
     */
    private Drawable themeDrawable(String name, int color) {
        Context context = getContext();
        int id = name == null ? 0 : context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        if (id != 0) {
            Drawable drawable = context.getDrawable(id);
            if (drawable != null) return drawable.mutate();
        }
        GradientDrawable plain = new GradientDrawable();
        plain.setColor(color);
        plain.setStroke(1, Color.GRAY);
        return plain;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (piano == null) {
            piano = new Piano();
            applyTheme();
        }
        layoutKeys();
    }

    private void layoutKeys() {
        int height = getHeight();
        if (piano == null || getWidth() == 0 || height == 0) return;
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 61f, getResources().getDisplayMetrics()) + keyWidthOffset;
        width = Math.max(width, 1);
        if (width == laidOutWidth && height == laidOutHeight) return;
        int oldContent = laidOutWidth > 0 ? laidOutWidth * Piano.WHITE_KEY_COUNT : 0;
        whiteKeyWidth = width;
        laidOutWidth = width;
        laidOutHeight = height;
        int blackWidth = width * 6 / 10;
        int blackHeight = height * 6 / 10;
        int whiteIndex = 0;
        for (int group = 0; group < piano.getWhitePianoKeys().size(); group++) {
            PianoKey[] whites = piano.getWhitePianoKeys().get(group);
            for (PianoKey key : whites) {
                int left = whiteIndex * width;
                setBounds(key, left, 0, left + width, height);
                whiteIndex++;
            }
            // A black key sits on the line after the white key below it.
            int firstWhite = whiteIndex - whites.length;
            int[] after = group == 0 ? new int[]{0} : new int[]{0, 1, 3, 4, 5};
            PianoKey[] blacks = piano.getBlackPianoKeys().get(group);
            for (int i = 0; i < blacks.length; i++) {
                int line = (firstWhite + after[i] + 1) * width;
                setBounds(blacks[i], line - blackWidth / 2, 0, line + blackWidth / 2, blackHeight);
            }
        }
        // Keep the same share of the keyboard in view after a zoom.
        if (oldContent > 0) {
            float share = getScrollX() / (float) Math.max(1, oldContent - getWidth());
            scrollTo(Math.round(share * maxScroll()), 0);
        } else {
            scrollTo(Math.min(getScrollX(), maxScroll()), 0);
        }
        if (!initNotified) {
            initNotified = true;
            if (pianoListener != null) pianoListener.onPianoInitFinish();
        }
        invalidate();
    }

    private static void setBounds(PianoKey key, int left, int top, int right, int bottom) {
        if (key.getKeyDrawable() != null) key.getKeyDrawable().setBounds(left, top, right, bottom);
        if (key.getPressedDrawable() != null) key.getPressedDrawable().setBounds(left, top, right, bottom);
    }

    private int maxScroll() {
        return Math.max(0, whiteKeyWidth * Piano.WHITE_KEY_COUNT - getWidth());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (piano == null) return;
        layoutKeys();
        for (PianoKey[] group : piano.getWhitePianoKeys()) {
            for (PianoKey key : group) drawKey(canvas, key);
        }
        for (PianoKey[] group : piano.getBlackPianoKeys()) {
            for (PianoKey key : group) drawKey(canvas, key);
        }
    }

    private void drawKey(Canvas canvas, PianoKey key) {
        Drawable drawable = key.isPressed() ? key.getPressedDrawable() : key.getKeyDrawable();
        if (drawable == null) return;
        drawable.draw(canvas);
        int mark = wrongKeys.contains(key) ? Color.argb(150, 230, 40, 40)
                : hintKeys.contains(key) ? Color.argb(150, 40, 200, 80) : 0;
        if (mark != 0) {
            markPaint.setColor(mark);
            canvas.drawRect(drawable.getBounds(), markPaint);
        }
        if (key.getType() == Piano.PianoKeyType.WHITE && (noteNameMode == 1 || noteNameMode == 2)) {
            Rect bounds = drawable.getBounds();
            namePaint.setColor(Color.DKGRAY);
            namePaint.setTextAlign(Paint.Align.CENTER);
            namePaint.setTextSize(bounds.width() / 3f);
            int voice = key.getVoice().ordinal();
            String name = noteNameMode == 1 ? "CDEFGAB".substring(voice, voice + 1)
                    : new String[]{"Do", "Re", "Mi", "Fa", "Sol", "La", "Si"}[voice];
            canvas.drawText(name, bounds.exactCenterX(), bounds.bottom - bounds.width() / 4f, namePaint);
        }
    }

    // ---- scrolling ----

    /**
     * Scrolls to progress, 0 (lowest keys) to 100 (highest).
     */
    public void scroll(int progress) {
        int clamped = Math.max(0, Math.min(100, progress));
        scrollTo(Math.round(maxScroll() * clamped / 100f), 0);
        invalidate();
    }

    /**
     * The scroll position as progress, 0 (lowest keys) to 100 (highest), as scroll takes it.
     */
    public int getProgress() {
        return maxScroll() == 0 ? 0 : Math.round(getScrollX() * 100f / maxScroll());
    }

    /**
     * Scrolls so that the group's first white key is at the left edge.
     */
    public void moveToGroup(int group) {
        if (piano == null || group < 0 || group >= piano.getWhitePianoKeys().size()) return;
        PianoKey first = piano.getWhitePianoKeys().get(group)[0];
        if (first.getKeyDrawable() == null) return;
        scrollAndReport(first.getKeyDrawable().getBounds().left);
    }

    /**
     * Group and position of the white key at the left edge, or null before the keys are laid out.
     */
    public Pair<Integer, Integer> getCurrentGroupPosition() {
        if (piano == null || whiteKeyWidth == 0) return null;
        PianoKey key = whiteKeyAt(getScrollX());
        return key == null ? null : new Pair<>(key.getGroup(), key.getPositionOfGroup());
    }

    /**
     * Scrolls so the key is in view, when it is not already.
     */
    public void focusKey(PianoKey key) {
        if (key == null || key.getKeyDrawable() == null || getWidth() == 0) return;
        Rect bounds = key.getKeyDrawable().getBounds();
        if (bounds.left >= getScrollX() && bounds.right <= getScrollX() + getWidth()) return;
        scrollAndReport(bounds.centerX() - getWidth() / 2);
    }

    private void scrollAndReport(int x) {
        int target = Math.max(0, Math.min(maxScroll(), x));
        if (target == getScrollX()) return;
        scrollTo(target, 0);
        invalidate();
        if (pianoListener != null) {
            pianoListener.onPianoScrolled(maxScroll() == 0 ? 0 : Math.round(target * 100f / maxScroll()));
        }
        if (autoPlaying && autoPlayListener != null) autoPlayListener.onScroll(target);
    }

    private PianoKey whiteKeyAt(int x) {
        if (whiteKeyWidth == 0) return null;
        int index = Math.max(0, Math.min(Piano.WHITE_KEY_COUNT - 1, x / whiteKeyWidth));
        int group = index < 2 ? 0 : Math.min(8, (index - 2) / 7 + 1);
        int position = index < 2 ? index : (index - 2) % 7;
        return piano.findKey(Piano.PianoKeyType.WHITE, group, position);
    }

    // ---- touch ----

    /**
     * The key under the point, in the keyboard's coordinates; black keys lie on top.
     */
    private PianoKey keyAt(float x, float y) {
        if (piano == null) return null;
        for (PianoKey[] group : piano.getBlackPianoKeys()) {
            for (PianoKey key : group) {
                if (key.getKeyDrawable() != null && key.getKeyDrawable().getBounds().contains((int) x, (int) y)) return key;
            }
        }
        if (y < 0 || y > getHeight()) return null;
        return whiteKeyAt((int) x);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (piano == null || !canPress) return true;
        int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN: {
                int index = event.getActionIndex();
                int pointerId = event.getPointerId(index);
                PianoKey key = keyAt(event.getX(index) + getScrollX(), event.getY(index));
                if (key != null) {
                    touchedKeys.put(pointerId, key);
                    pressKey(pointerId, key);
                }
                break;
            }
            case MotionEvent.ACTION_MOVE:
                // A finger sliding onto another key releases the old one and plays the new one.
                for (int i = 0; i < event.getPointerCount(); i++) {
                    int pointerId = event.getPointerId(i);
                    PianoKey key = keyAt(event.getX(i) + getScrollX(), event.getY(i));
                    PianoKey old = touchedKeys.get(pointerId);
                    if (key == old) continue;
                    if (old != null) releaseKey(pointerId, old);
                    if (key != null) {
                        touchedKeys.put(pointerId, key);
                        pressKey(pointerId, key);
                    } else {
                        touchedKeys.remove(pointerId);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP: {
                int pointerId = event.getPointerId(event.getActionIndex());
                PianoKey key = touchedKeys.get(pointerId);
                if (key != null) {
                    touchedKeys.remove(pointerId);
                    releaseKey(pointerId, key);
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
                for (int i = 0; i < touchedKeys.size(); i++) releaseKey(touchedKeys.keyAt(i), touchedKeys.valueAt(i));
                touchedKeys.clear();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Shows the key down and plays it. A touch (pointerId 0 or more) is reported to the listener;
     * auto play passes -1.
     */
    public void pressKey(int pointerId, PianoKey key) {
        if (key == null) return;
        key.setPressed(true);
        playSound(key);
        if (key.getKeyDrawable() != null) invalidate(key.getKeyDrawable().getBounds());
        if (pointerId >= 0 && recording) {
            recordedNotes.add(new AutoPlayEntity(key.getType(), key.getGroup(), key.getPositionOfGroup(), System.currentTimeMillis()));
        }
        if (pointerId >= 0 && pianoListener != null) {
            pianoListener.onPianoKeyClick(key.getType(), key.getVoice(), key.getGroup(), key.getPositionOfGroup());
        }
    }

    public void pressKey(int pointerId, MotionEvent event, PianoKey key) {
        pressKey(pointerId, key);
    }

    public void releaseKey(int pointerId, MotionEvent event, PianoKey key) {
        releaseKey(pointerId, key);
    }

    public void releaseKey(int pointerId, PianoKey key) {
        if (key == null) return;
        key.setPressed(false);
        if (key.getKeyDrawable() != null) invalidate(key.getKeyDrawable().getBounds());
    }

    /**
     * Shows every key up again.
     */
    public void refreshKeys() {
        if (piano == null) return;
        for (PianoKey[] group : piano.getWhitePianoKeys()) for (PianoKey key : group) key.setPressed(false);
        for (PianoKey[] group : piano.getBlackPianoKeys()) for (PianoKey key : group) key.setPressed(false);
        invalidate();
    }

    /**
     * Clears the lesson's hint and wrong-key marks.
     */
    public void clearHints() {
        hintKeys.clear();
        wrongKeys.clear();
        invalidate();
    }

    // ---- auto play ----

    /**
     * Plays the notes at their times from now. An empty or missing list ends at once.
     */
    public void autoPlay(List<AutoPlayEntity> notes) {
        stopAutoPlay();
        if (piano == null) initPiano();
        if (notes == null || notes.isEmpty()) {
            handler.sendEmptyMessage(1);
            return;
        }
        autoPlaying = true;
        setCanPress(false);
        if (autoPlayListener != null) autoPlayListener.onPianoAutoPlayStart();
        long end = 0;
        for (AutoPlayEntity note : notes) {
            PianoKey key = piano.findKey(note.getType(), note.getGroup(), note.getPosition());
            if (key == null) continue;
            long at = Math.max(0, note.getCurrentBreakTime());
            handler.sendMessageDelayed(Message.obtain(handler, 2, key), at);
            handler.sendMessageDelayed(Message.obtain(handler, 3, key), at + NOTE_LENGTH);
            end = Math.max(end, at + NOTE_LENGTH);
        }
        handler.sendEmptyMessageDelayed(1, end + 1);
    }

    /**
     * Drops every note still to come and shows the keys up; the listener is not told.
     */
    public void stopAutoPlay() {
        handler.removeCallbacksAndMessages(null);
        if (autoPlaying) {
            autoPlaying = false;
            setCanPress(true);
        }
        refreshKeys();
    }

    private boolean handleKeyMessage(Message message) {
        switch (message.what) {
            case 1:
                autoPlaying = false;
                setCanPress(true);
                if (autoPlayListener != null) autoPlayListener.onPianoAutoPlayEnd();
                return true;
            case 2:
                if (message.obj instanceof PianoKey) {
                    focusKey((PianoKey) message.obj);
                    pressKey(-1, (PianoKey) message.obj);
                }
                return true;
            case 3:
                if (message.obj instanceof PianoKey) releaseKey(-1, (PianoKey) message.obj);
                return true;
            case 4:
                refreshKeys();
                return true;
            default:
                return false;
        }
    }

    /**
     * Stops auto play and frees the shared sound pool; the next initPiano loads the sounds again.
     */
    public void release() {
        stopAutoPlay();
        SoundPoolHelper helper = SoundPoolHelper.getInstance(maxStream);
        if (helper.getPool() != null) helper.getPool().release();
        helper.release();
    }
}
