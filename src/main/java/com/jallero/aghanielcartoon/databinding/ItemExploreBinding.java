/*
 * Declares the binding for one explore section: a name label, a progress bar, a nested
 * RecyclerView, a "more" button and the Explore they belong to. Its static factories inflate
 * R.layout.item_explore or wrap an existing view, returning the subclass that implements
 * setExplore. That subclass only writes the section name. The list, progress bar and button are
 * exposed here so the code that owns the binding can drive them directly.
 */
package com.jallero.aghanielcartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jallero.aghanielcartoon.R;
import com.jallero.aghanielcartoon.data.model.Explore;
import com.google.android.material.button.MaterialButton;

public abstract class ItemExploreBinding extends ViewDataBinding {
    @NonNull
    public final TextView exploreName;

    /**
     * Exposed for the owning code to show or hide; no binding expression sets it.
     */
    @NonNull
    public final ProgressBar exploreProgressbar;

    /**
     * Holds the section's nested list; the owning code must attach its adapter, because the
     * binding never does.
     */
    @NonNull
    public final RecyclerView exploreRv;

    @NonNull
    public final MaterialButton moreButton;

    /**
     * Holds the value last passed to setExplore. It is null until set, and the subclass reads its
     * name on each rebind pass.
     */
    @Bindable
    protected Explore mExplore;

    /**
     * The int is the number of observed fields, and the subclass passes zero.
     */
    protected ItemExploreBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView exploreName, ProgressBar exploreProgressbar, RecyclerView exploreRv,
            MaterialButton moreButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.exploreName = exploreName;
        this.exploreProgressbar = exploreProgressbar;
        this.exploreRv = exploreRv;
        this.moreButton = moreButton;
    }

    /**
     * The subclass implements this by storing the value, setting a dirty bit and scheduling a
     * rebind.
     */
    public abstract void setExplore(@Nullable Explore explore);

    @Nullable
    public Explore getExplore() {
        return mExplore;
    }

    /**
     * With attachToRoot false, the root only supplies layout parameters.
     */
    @NonNull
    public static ItemExploreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemExploreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemExploreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_explore, root, attachToRoot, component);
    }

    @NonNull
    public static ItemExploreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemExploreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ItemExploreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_explore, null, false, component);
    }

    /**
     * Wraps a view already inflated from item_explore instead of inflating a new one.
     */
    @NonNull
    public static ItemExploreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemExploreBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemExploreBinding)bind(component, view, R.layout.item_explore);
    }
}
