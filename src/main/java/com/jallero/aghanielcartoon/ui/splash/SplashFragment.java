/*
 * Plays the splash animation while artists, explore items and songs are requested, then moves to
 * the home graph when the view model reports everything is done. The animation end and each final
 * load result, success or error alike, set a flag on the activity-scoped ExploreViewModel and then
 * call navigateToExploreFragment. That method navigates only when the view model reports the
 * splash as finished, so these events may arrive in any order. The view model must be fetched in
 * onActivityCreated before the observers are registered, because every callback reads it.
 */
package com.jallero.aghanielcartoon.ui.splash;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavDirections;

import com.jallero.aghanielcartoon.databinding.FragmnetSplashBinding;
import com.jallero.aghanielcartoon.ui.explore.ExploreViewModel;
import com.jallero.aghanielcartoon.utilities.IMainActivity;

public class SplashFragment extends Fragment{

    private FragmnetSplashBinding splashBinding;

    private MotionLayout motionLayout;

    private ExploreViewModel viewModel;

    private IMainActivity iMainActivity;

    private Context context;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        splashBinding = FragmnetSplashBinding.inflate(inflater , container , false);
        setUpUI();
        return splashBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpViewModel();
        getArtistsAndSongs();
    }
    private void setUpUI() {
        context = getContext();
        motionLayout = splashBinding.motionLayout;
        motionLayout.addTransitionListener(new MotionLayout.TransitionListener() {
            @Override
            public void onTransitionStarted(MotionLayout motionLayout, int startId, int endId) {

            }

            @Override
            public void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress) {

            }

            @Override
            public void onTransitionCompleted(MotionLayout motionLayout, int currentId) {
                // The flag is recorded before the check, so the check already sees that the
                // animation has ended.
                viewModel.setIsAnimationFinished(true);
                navigateToExploreFragment();
            }

            @Override
            public void onTransitionTrigger(MotionLayout motionLayout, int triggerId, boolean positive, float progress) {

            }
        });
    }
    private void setUpViewModel() {
        viewModel = new ViewModelProvider(requireActivity()).get(ExploreViewModel.class);
        iMainActivity = (IMainActivity) getActivity();
    }

    private void getArtistsAndSongs(){
        // Loading and other statuses are ignored here. Only a final result marks artists as
        // loaded, so a failed request still lets the splash move on.
        viewModel.getArtists().observe(getViewLifecycleOwner(), resource -> {
            if (resource == null)
                return;
            switch (resource.status){
                case SUCCESS:
                case ERROR:
                    viewModel.setIsArtistsLoaded(true);
                    navigateToExploreFragment();
                    break;
            }
        });
        // Observing keeps this LiveData active for the view's lifetime, although no result is
        // handled here.
        viewModel.getSliderItems().observe(getViewLifecycleOwner(), resource -> {
        });
        viewModel.getExploreItems().observe(getViewLifecycleOwner(), resource -> {
            if (resource == null)
                return;
            switch (resource.status){
                case ERROR:
                case SUCCESS:
                    viewModel.setIsExploreLoaded(true);
                    break;
            }
            // Unlike the other observers, this check runs for every non-null result, including
            // statuses that set no flag.
            navigateToExploreFragment();
        });
        viewModel.getSongs().observe(getViewLifecycleOwner(), resource -> {
            if (resource == null)
                return;
            switch (resource.status){
                case SUCCESS:
                case ERROR:
                    viewModel.setIsSongsLoaded(true);
                    navigateToExploreFragment();
                    break;
            }
        });
    }
    private void navigateToExploreFragment(){
        if(viewModel.isSplashFinishedLoaded()){
            splashBinding.imageView.setVisibility(View.GONE);
            splashBinding.splashProgressBar.setVisibility(View.GONE);
            splashBinding.getRoot().setVisibility(View.GONE);
            NavDirections action = SplashFragmentDirections.actionSplashFragmentToNavHome();
            // The root view is the view passed to navigateTo together with the action.
            iMainActivity.navigateTo(action , splashBinding.getRoot());
        }
    }
}
