package com.jallero.aghanielcartoon.di;

import android.content.Context;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.upstream.DataSource;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.scopes.ServiceScoped;

@Module
@InstallIn(ServiceComponent.class)
public class MusicServiceModule {

    /**
     * One player per service; MusicService releases it in onDestroy. Media is read through the
     * given factory, and audio focus is handled by the player for music content.
     */
    @Provides
    @ServiceScoped
    public static SimpleExoPlayer provideExoPlayer(Context context, DataSource.Factory factory) {
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
                .setUsage(C.USAGE_MEDIA)
                .build();
        return new SimpleExoPlayer.Builder(context)
                .setMediaSourceFactory(new DefaultMediaSourceFactory(factory))
                .setAudioAttributes(audioAttributes, true)
                .build();
    }
}
