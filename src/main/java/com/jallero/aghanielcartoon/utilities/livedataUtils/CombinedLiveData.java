package com.jallero.aghanielcartoon.utilities.livedataUtils;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

/**
 * Holds the latest values of two sources as a pair; either half is null until its source emits.
 */
public class CombinedLiveData<A, B> extends MediatorLiveData<Pair<A, B>> {

    private A first;
    private B second;

    public CombinedLiveData(LiveData<A> firstLiveData, LiveData<B> secondLiveData) {
        addSource(firstLiveData, value -> {
            first = value;
            setValue(new Pair<>(first, second));
        });
        addSource(secondLiveData, value -> {
            second = value;
            setValue(new Pair<>(first, second));
        });
    }
}
