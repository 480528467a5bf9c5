/*
 * Binds one font-setting row: the TextView is exposed as settingTv and a bindable String is held
 * in mName. Callers create the binding through inflate or bind, then pass the text through
 * setName, which the concrete subclass implements; getName returns the last stored value.
 * Overloads without a component use DataBindingUtil's default component and delegate to those that
 * take one. Those pass R.layout.item_font_settings to ViewDataBinding and cast the result.
 */
package com.jallero.aghanielcartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallero.aghanielcartoon.R;

/**
 * Binding for the item_font_settings layout: one text view, the root, fed by the name variable.
 */
public abstract class ItemFontSettingsBinding extends ViewDataBinding {
    /**
     * settingTv is the layout root and is slot 0 in the subclass.
     */
    @NonNull
    public final TextView settingTv;

    /**
     * Null until setName stores a value; this class never writes it.
     */
    @Bindable
    protected String mName;

    /**
     * Stores only the view it is given and leaves mName null.
     */
    protected ItemFontSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView settingTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.settingTv = settingTv;
    }

    public abstract void setName(@Nullable String name);

    @Nullable
    public String getName() {
        // Returns the stored string as is, or null before setName runs.
        return mName;
    }

    @NonNull
    public static ItemFontSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemFontSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the row is added to root; with false, root only supplies layout
        // params.
        return (ItemFontSettingsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_font_settings, root, attachToRoot, component);
    }

    @NonNull
    public static ItemFontSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemFontSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the row is not attached and gets no layout params from a
        // container.
        return (ItemFontSettingsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_font_settings, null, false, component);
    }

    @NonNull
    public static ItemFontSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemFontSettingsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated item_font_settings layout, or the cast fails.
        return (ItemFontSettingsBinding)bind(component, view, R.layout.item_font_settings);
    }
}
