package layouts;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Views of the file manager screen: back button, tabs and pager under a LinearLayout root, which
 * is also the view that takes the chosen background.
 */
public final class ManagerFilesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView imBack;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Stored as passed; nothing reads it.
     */
    public final int variant;

    public ManagerFilesBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView imBack,
            @NonNull LinearLayout rootLayout, @NonNull TabLayout tabLayout,
            @NonNull ViewPager2 viewPager, int variant) {
        this.rootView = rootView;
        this.imBack = imBack;
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.variant = variant;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
