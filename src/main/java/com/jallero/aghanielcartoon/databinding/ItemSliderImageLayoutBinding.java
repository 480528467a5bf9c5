package com.jallero.aghanielcartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallero.aghanielcartoon.R;
import com.jallero.aghanielcartoon.data.model.SliderItem;

/**
 * Binding for the item_slider_image_layout layout: one slider page with an image and a name, fed
 * by one SliderItem variable.
 */
public abstract class ItemSliderImageLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView sliderImageView;

    @NonNull
    public final TextView sliderNameTv;

    /**
     * Stays null until setSliderItem is called. While it is null, the bound views receive null
     * values.
     */
    @Bindable
    protected SliderItem mSliderItem;

    protected ItemSliderImageLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView sliderImageView, TextView sliderNameTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sliderImageView = sliderImageView;
        this.sliderNameTv = sliderNameTv;
    }

    public abstract void setSliderItem(@Nullable SliderItem sliderItem);

    @Nullable
    public SliderItem getSliderItem() {
        return mSliderItem;
    }

    @NonNull
    public static ItemSliderImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSliderImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only because R.layout.item_slider_image_layout inflates to this binding
        // type.
        return (ItemSliderImageLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_slider_image_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSliderImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSliderImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The root comes back without a parent, so the caller has to attach it.
        return (ItemSliderImageLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_slider_image_layout, null, false, component);
    }

    @NonNull
    public static ItemSliderImageLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSliderImageLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated item_slider_image_layout layout, or the cast
        // fails.
        return (ItemSliderImageLayoutBinding)bind(component, view, R.layout.item_slider_image_layout);
    }
}
