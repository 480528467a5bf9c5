package com.jallero.aghanielcartoon.utilities;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

/**
 * What the fragments ask of the main activity: navigation, the shared progress bar and the media
 * controls.
 */
public interface IMainActivity {

    void navigateTo(int destinationId);

    void navigateTo(NavDirections directions, @Nullable View view);

    void hideProgressBar();

    void showProgressBar();

    void hideMediaControls();

    void showMediaControls();
}
