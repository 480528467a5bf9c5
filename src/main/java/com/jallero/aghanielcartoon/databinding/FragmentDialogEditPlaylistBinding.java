/*
 * Base binding type for the edit-playlist dialog layout, holding the rename and delete text views
 * as final references. All factories hand R.layout.fragment_dialog_edit_playlist to
 * ViewDataBinding. The plain overloads use DataBindingUtil's default component and delegate to the
 * deprecated overloads that take one. The returned object is the layout's concrete subclass, so
 * each result is cast.
 */
package com.jallero.aghanielcartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallero.aghanielcartoon.R;

/**
 * Binding for the fragment_dialog_edit_playlist layout: the rename and delete choices. It has no
 * variables.
 */
public abstract class FragmentDialogEditPlaylistBinding extends ViewDataBinding {
    @NonNull
    public final TextView deletePlaylistTv;

    @NonNull
    public final TextView renamePlaylistTv;

    /**
     * The subclass passes the views in delete-then-rename order after mapping, with
     * _localFieldCount set to 0.
     */
    protected FragmentDialogEditPlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView deletePlaylistTv,
            TextView renamePlaylistTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deletePlaylistTv = deletePlaylistTv;
        this.renamePlaylistTv = renamePlaylistTv;
    }

    @NonNull
    public static FragmentDialogEditPlaylistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDialogEditPlaylistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only because R.layout.fragment_dialog_edit_playlist inflates to this binding type.
        return (FragmentDialogEditPlaylistBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_edit_playlist, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDialogEditPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the overload that inflates with no parent and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDialogEditPlaylistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflating with a null parent leaves the root unattached for the caller to place.
        return (FragmentDialogEditPlaylistBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_edit_playlist, null, false, component);
    }

    @NonNull
    public static FragmentDialogEditPlaylistBinding bind(@NonNull View view) {
        // Fills in the default component and lets the deprecated overload do the lookup.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDialogEditPlaylistBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated fragment_dialog_edit_playlist layout, or the cast fails.
        return (FragmentDialogEditPlaylistBinding)bind(component, view, R.layout.fragment_dialog_edit_playlist);
    }
}
