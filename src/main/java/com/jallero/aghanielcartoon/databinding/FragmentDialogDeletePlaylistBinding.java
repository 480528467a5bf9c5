/*
 * Base binding type for the delete-playlist dialog layout, holding its confirm and cancel buttons
 * as final references. Every factory passes R.layout.fragment_dialog_delete_playlist to
 * ViewDataBinding. The plain overloads fill in DataBindingUtil's default component and call the
 * deprecated ones that accept a component. The result is the concrete subclass for this layout,
 * hence the cast on each return.
 */
package com.jallero.aghanielcartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallero.aghanielcartoon.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for the fragment_dialog_delete_playlist layout: the confirm and cancel buttons under a
 * fixed question. It has no variables.
 */
public abstract class FragmentDialogDeletePlaylistBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton cancelDeleteButton;

    @NonNull
    public final MaterialButton confirmDeleteButton;

    /**
     * The subclass supplies the two buttons in cancel-then-confirm order after mapping the tree,
     * and _localFieldCount is given as 0 there.
     */
    protected FragmentDialogDeletePlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton cancelDeleteButton,
            MaterialButton confirmDeleteButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelDeleteButton = cancelDeleteButton;
        this.confirmDeleteButton = confirmDeleteButton;
    }

    @NonNull
    public static FragmentDialogDeletePlaylistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and forwards to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDialogDeletePlaylistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only because R.layout.fragment_dialog_delete_playlist inflates to this binding type.
        return (FragmentDialogDeletePlaylistBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_delete_playlist, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDialogDeletePlaylistBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with the default component to the overload that inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDialogDeletePlaylistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false returns the root unattached.
        return (FragmentDialogDeletePlaylistBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_delete_playlist, null, false, component);
    }

    @NonNull
    public static FragmentDialogDeletePlaylistBinding bind(@NonNull View view) {
        // Uses the default component and relies on the deprecated overload's cast.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDialogDeletePlaylistBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated fragment_dialog_delete_playlist layout, or the cast fails.
        return (FragmentDialogDeletePlaylistBinding)bind(component, view, R.layout.fragment_dialog_delete_playlist);
    }
}
