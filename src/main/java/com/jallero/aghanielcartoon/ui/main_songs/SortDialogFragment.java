package com.jallero.aghanielcartoon.ui.main_songs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.jallero.aghanielcartoon.data.SongsViewModel;
import com.jallero.aghanielcartoon.databinding.FragmentDialogSortBinding;
import com.jallero.aghanielcartoon.utilities.Constant;
import com.jallero.aghanielcartoon.utilities.MyPreferenceManger;
import com.jallero.aghanielcartoon.utilities.enums.SortType;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Dialog for choosing the order of a song list: 0 name A to Z, 1 Z to A, 2 the default order.
 * The choice is saved for the list's sort type and the list is read again in that order.
 */
@AndroidEntryPoint(DialogFragment.class)
public class SortDialogFragment extends Hilt_SortDialogFragment {

    private FragmentDialogSortBinding sortBinding;
    private SortType sortType;

    @Inject
    public MyPreferenceManger myPreferenceManger;

    public static SortDialogFragment newInstance(SortType sortType) {
        SortDialogFragment fragment = new SortDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(Constant.SORT_FRAGMENT_KEY, sortType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        sortBinding = FragmentDialogSortBinding.inflate(inflater, container, false);
        return sortBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        sortType = (SortType) requireArguments().getSerializable(Constant.SORT_FRAGMENT_KEY);
        SongsViewModel songsViewModel = new ViewModelProvider(requireActivity()).get(SongsViewModel.class);
        MainSongsViewModel mainSongsViewModel = new ViewModelProvider(requireActivity()).get(MainSongsViewModel.class);

        // The binding checks the radio button of the saved index.
        songsViewModel.setSelectedIndex(myPreferenceManger.getSortSelectedIndex(sortType));
        sortBinding.setViewModel(songsViewModel);
        sortBinding.setLifecycleOwner(getViewLifecycleOwner());
        // Bound before the listener is set, so checking the saved button is not taken as a choice.
        sortBinding.executePendingBindings();

        sortBinding.sortRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // The radio buttons' tags are 1-based, as BindingAdapters.setRadioGroupSelectedIndex
            // reads them.
            int index = Integer.parseInt((String) group.findViewById(checkedId).getTag()) - 1;
            myPreferenceManger.saveSortSelectedIndex(sortType, index);
            mainSongsViewModel.refreshSongs();
            dismiss();
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        sortBinding = null;
    }
}
