/*
 * Base binding type for the add-playlist dialog layout, holding its title, name field and save
 * button as final references. Each inflate and bind factory passes
 * R.layout.fragment_dialog_add_playlist to ViewDataBinding. The overloads without a component
 * supply DataBindingUtil's default component and delegate to the deprecated overloads that take it
 * explicitly. The object that comes back is the concrete subclass made for this layout, which is
 * why every result is cast.
 */
package com.jallero.aghanielcartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallero.aghanielcartoon.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for the fragment_dialog_add_playlist layout: a title, the name field and the save
 * button. It has no variables.
 */
public abstract class FragmentDialogAddPlaylistBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton addPlaylistButton;

    @NonNull
    public final TextView addPlaylistTitleTv;

    @NonNull
    public final EditText playlistNameEt;

    /**
     * The subclass passes in the views after mapping the inflated tree, and _localFieldCount is
     * the number of observed fields, which the subclass gives as 0.
     */
    protected FragmentDialogAddPlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton addPlaylistButton,
            TextView addPlaylistTitleTv,
            EditText playlistNameEt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addPlaylistButton = addPlaylistButton;
        this.addPlaylistTitleTv = addPlaylistTitleTv;
        this.playlistNameEt = playlistNameEt;
    }

    @NonNull
    public static FragmentDialogAddPlaylistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument form with the default component, so both overloads inflate
        // the same way.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDialogAddPlaylistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only because R.layout.fragment_dialog_add_playlist inflates to this binding type.
        return (FragmentDialogAddPlaylistBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_add_playlist, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDialogAddPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the two-argument form, which inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDialogAddPlaylistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and attachToRoot false, the inflated view comes back detached and the
        // caller decides where to add it.
        return (FragmentDialogAddPlaylistBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_add_playlist, null, false, component);
    }

    @NonNull
    public static FragmentDialogAddPlaylistBinding bind(@NonNull View view) {
        // Supplies the default component and leaves the lookup and cast to the deprecated
        // overload.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDialogAddPlaylistBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated fragment_dialog_add_playlist layout, or the cast fails.
        return (FragmentDialogAddPlaylistBinding)bind(component, view, R.layout.fragment_dialog_add_playlist);
    }
}
