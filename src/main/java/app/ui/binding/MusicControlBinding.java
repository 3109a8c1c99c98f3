package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/**
 * Views of R.layout.layout_music_control, the imported-audio controller of the piano screen that
 * PlayPianoClickListener 0 inflates from its view stub: close, play/pause, the volume group, the
 * songs menu, the seek bar and the current time, duration and name texts. The song's dispatcher
 * (DispatchAction 13) reads the name, duration, seek bar and play/pause button as tvTitle,
 * tvDuration, seekBar and btnPlayPause, and its media listeners the play/pause button and current
 * time as playButton and timeText: the same views.
 */
public final class MusicControlBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final ImageButton playPauseButton;

    @NonNull
    public final Group volumeGroup;

    @NonNull
    public final ImageView menuIcon;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final SeekBar audioSeekBar;

    @NonNull
    public final TextView currentTimeText;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final ImageButton btnPlayPause;

    @NonNull
    public final ImageButton playButton;

    @NonNull
    public final TextView timeText;

    public MusicControlBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView closeButton,
            @NonNull ImageButton playPauseButton, @NonNull Group volumeGroup, @NonNull ImageView menuIcon,
            @NonNull ConstraintLayout rootLayout, @NonNull SeekBar audioSeekBar,
            @NonNull TextView currentTimeText, @NonNull TextView durationText, @NonNull TextView nameText) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.playPauseButton = playPauseButton;
        this.volumeGroup = volumeGroup;
        this.menuIcon = menuIcon;
        this.rootLayout = rootLayout;
        this.audioSeekBar = audioSeekBar;
        this.currentTimeText = currentTimeText;
        this.durationText = durationText;
        this.nameText = nameText;
        this.tvTitle = nameText;
        this.tvDuration = durationText;
        this.seekBar = audioSeekBar;
        this.btnPlayPause = playPauseButton;
        this.playButton = playPauseButton;
        this.timeText = currentTimeText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
