package com.jallero.aghanielcartoon;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launchShowsHome() {
        MainActivity activity = Launch.home();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.toolbar).getVisibility());
    }
}
