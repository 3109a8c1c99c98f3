package com.tech.libAds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tech.libAds.R;

/**
 * Base binding of banner_loading, the placeholder a banner shows while its ad loads: a shimmer
 * root around the ImageView imv. BannerLoadingBindingImpl maps the views.
 */
public abstract class BannerLoadingBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imv;

    protected BannerLoadingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            int localFieldCount, @NonNull ImageView imv) {
        super(bindingComponent, root, localFieldCount);
        this.imv = imv;
    }

    @NonNull
    public static BannerLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.banner_loading, root, attachToRoot);
    }
}
