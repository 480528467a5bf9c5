/*
 * Hosts the app's single-activity shell. It binds the main layout and wires the Navigation
 * component to the toolbar, drawer and bottom bar. On each destination it shows or hides the
 * banner ad, mini media controller, toolbar and progress bar. onCreate runs setup in a fixed
 * order: views and stored purchase state, then view models and restoring the last playlist,
 * navigation, current-song tracking, the progress observer, Firebase, and ads only when they are
 * not removed. onResume acts on push-notification extras in the current intent, which onNewIntent
 * replaces, and each handled branch clears the intent. Fragments reach navigation and the shared
 * views through the IMainActivity methods.
 */
package com.jallero.aghanielcartoon;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.jallero.aghanielcartoon.data.SongsViewModel;
import com.jallero.aghanielcartoon.data.model.song.Song;
import com.jallero.aghanielcartoon.data.model.song.SongWithArtists;
import com.jallero.aghanielcartoon.databinding.ActivityMainBinding;
import com.jallero.aghanielcartoon.mediaplayer.MusicDataSource;
import com.jallero.aghanielcartoon.ui.main_songs.MainSongsViewModel;
import com.jallero.aghanielcartoon.utilities.Constant;
import com.jallero.aghanielcartoon.utilities.IMainActivity;
import com.jallero.aghanielcartoon.utilities.IapHelper;
import com.jallero.aghanielcartoon.utilities.MyPreferenceManger;
import com.jallero.aghanielcartoon.utilities.enums.SortType;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.onesignal.OneSignal;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint(AppCompatActivity.class)
public class MainActivity extends Hilt_MainActivity implements IMainActivity {
    private ActivityMainBinding mainBinding;
    private DrawerLayout drawer;
    private NavigationView navigationView;
    private BottomNavigationView bottomNavigationView;
    private FrameLayout adMobContainerView;
    private FragmentContainerView mediaControlFragmentContainerView;
    private ProgressBar progressBar;
    private NavController navController;
    private AppBarConfiguration mAppBarConfiguration;
    private SongsViewModel viewModel;
    private MainSongsViewModel mainSongsViewModel;
    private AdView adView;
    private InterstitialAd mInterstitialAdMobAd;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    private Toolbar toolbar;
    /**
     * Starts false, is loaded from preferences in setUpUI and is re-read from IapHelper before
     * each ad-visibility decision, so a purchase made during the session takes effect without a
     * restart.
     */
    private boolean isAdsRemoved = false;
    private boolean wasConfigurationChanged = false;
    /**
     * Null only when preferences said ads were removed at startup; every use except the remove-ads
     * menu handler checks for null first.
     */
    private IapHelper iapHelper;
    @Inject
    public MyPreferenceManger myPreferenceManger;
    @Inject
    public MusicDataSource musicDataSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // setUpUI must run first: it fills the view fields the later steps use and loads
        // isAdsRemoved, which the ad check below reads.
        setUpUI();
        // The restore observer registered here reads navController, which setUpNavigation assigns
        // next; this works because LiveData delivers values only once the activity is started,
        // after onCreate has finished.
        setUpViewModel();
        setUpNavigation();
        setUpCurrentSong();
        updateProgressbar();
        setUpFireBase();
        // When ads are removed, adView and mInterstitialAdMobAd stay null; showInterstitialAd is
        // reached only behind the same flag, which cannot turn false again because iapHelper is
        // null then.
        if (!isAdsRemoved)
            setUpAds();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // handleOneSignalIntent calls setIntent(null) after acting, so this check stops later
        // resumes from replaying the same notification.
        if (getIntent() != null) {
            handleOneSignalIntent(getIntent());

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_settings) {
            navController.navigate(R.id.nav_settings);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {

        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        // For the top-level destinations in mAppBarConfiguration, navigateUp opens the drawer;
        // elsewhere it pops the back stack.
        return NavigationUI.navigateUp(navController, mAppBarConfiguration)
                || super.onSupportNavigateUp();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        wasConfigurationChanged = true;
    }


    private void setUpUI() {
        toolbar = mainBinding.appBarMain.toolbar;
        setSupportActionBar(toolbar);
        drawer = mainBinding.drawerLayout;
        navigationView = mainBinding.navView;
        bottomNavigationView = mainBinding.appBarMain.contentMain.bottomNavigation;
        adMobContainerView = mainBinding.appBarMain.contentMain.adViewContainer;
        mediaControlFragmentContainerView = mainBinding.appBarMain.contentMain.mainMediaController;
        progressBar = mainBinding.appBarMain.contentMain.progressBar;

        // A stored purchase hides the banner and the remove-ads item and creates no IapHelper;
        // otherwise IapHelper gets the views it must hide after a purchase, with false as its last
        // argument, where the remove-ads intent path passes true.
        isAdsRemoved = myPreferenceManger.isAdsRemoved();
        if (isAdsRemoved) {
            removeAds();
        } else
            iapHelper = new IapHelper(isAdsRemoved, this, adMobContainerView, navigationView, myPreferenceManger, false);


        Logger.addLogAdapter(new AndroidLogAdapter());

    }

    private void setUpViewModel() {
        // Both view models are scoped to this activity, so any fragment requesting them with the
        // activity as owner gets the same instances.
        viewModel = new ViewModelProvider(this).get(SongsViewModel.class);
        mainSongsViewModel = new ViewModelProvider(this).get(MainSongsViewModel.class);
        mainBinding.setViewModel(viewModel);
        mainBinding.setLifecycleOwner(this);

        getPreviousSavedPlayList();
    }

    private void setUpNavigation() {

        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        mAppBarConfiguration = new AppBarConfiguration.Builder(
                R.id.nav_home, R.id.nav_music, R.id.nav_favorite, R.id.nav_playlists, R.id.nav_recent_music, R.id.nav_new_cartoons, R.id.nav_artists)
                .setOpenableLayout(drawer)
                .build();

        navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        NavigationUI.setupActionBarWithNavController(this, navController, mAppBarConfiguration);
        // The drawer and the bottom bar both navigate by matching menu item ids to destination
        // ids.
        NavigationUI.setupWithNavController(navigationView, navController);
        NavigationUI.setupWithNavController(bottomNavigationView, navController);
        drawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // The banner is hidden while the drawer is open and shown again on close only if
                // ads are still not removed; re-reading iapHelper picks up a purchase made from
                // the drawer.
                adMobContainerView.setVisibility(View.GONE);
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                if (iapHelper != null) {
                    isAdsRemoved = iapHelper.isAdsRemoved();
                }
                if (!isAdsRemoved)
                    adMobContainerView.setVisibility(View.VISIBLE);

            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
        handleNavigationDestinationChanged();
        handleNavigationClicks();
    }

    private void handleNavigationDestinationChanged() {

        // One listener sets the chrome for every destination. Splash hides everything. The player
        // hides the bottom bar, banner and mini controller. Settings shows the banner and hides
        // the rest except the toolbar. The three dialog-like screens hide only the controller and
        // banner, leaving the bottom bar and toolbar as they were. All other destinations show the
        // full chrome.
        navController.addOnDestinationChangedListener((controller, destination, arguments) -> {

            if (destination.getId() == R.id.splashFragment) {
                bottomNavigationView.setVisibility(View.GONE);
                adMobContainerView.setVisibility(View.GONE);
                hideMediaControlFragment();
                toolbar.setVisibility(View.GONE);
            } else if (destination.getId() == R.id.song_player_fragment) {
                hideMediaControlFragment();
                // This flag is consumed in the last branch. Player then nav_home: the flag is
                // true, so the interstitial shows if loaded, then the flag resets. nav_home then
                // nav_music: the flag is false, so no ad. Settings and dialogs do not reset it, so
                // player, settings, home still shows the ad on reaching home.
                viewModel.setIsCurrentDestinationSongFragment(true);
                bottomNavigationView.setVisibility(View.GONE);
                adMobContainerView.setVisibility(View.GONE);
                toolbar.setVisibility(View.VISIBLE);
            } else if (destination.getId() == R.id.nav_settings) {
                bottomNavigationView.setVisibility(View.GONE);
                if (iapHelper != null) {
                    isAdsRemoved = iapHelper.isAdsRemoved();
                }
                if (!isAdsRemoved)
                    adMobContainerView.setVisibility(View.VISIBLE);
                hideMediaControlFragment();
                toolbar.setVisibility(View.VISIBLE);
            } else if (destination.getId() == R.id.songSettingsDialogFragment ||
                    destination.getId() == R.id.addSongToPlaylistFragment ||
                    destination.getId() == R.id.addPlaylistFragment) {
                hideMediaControlFragment();
                adMobContainerView.setVisibility(View.GONE);
            } else {
                bottomNavigationView.setVisibility(View.VISIBLE);
                toolbar.setVisibility(View.VISIBLE);
                if (iapHelper != null) {
                    isAdsRemoved = iapHelper.isAdsRemoved();
                }
                if (!isAdsRemoved)
                    adMobContainerView.setVisibility(View.VISIBLE);
                // Shown first, then possibly hidden again by the playlist checks below, so the
                // final state depends on the saved playlist id and the current song.
                showMediaControlFragment();
                if (destination.getId() == R.id.nav_music) {
                    if (arguments != null) {
                        String mainSongsTitle = arguments.getString(Constant.MAIN_SONGS_TITLE);
                        // Arriving with the app name as title resets the genre to the main
                        // playlist; any other title keeps the genre the caller set, as
                        // handleOneSignalIntent does before navigating.
                        if (TextUtils.equals(mainSongsTitle, getString(R.string.app_name))) {
                            //reset it to the main playlist
                            mainSongsViewModel.setSongGenre(Constant.MAIN_PLAYLIST_ID);
                        }
                    }

                }
                //handle recently played playlist
                if (TextUtils.isEmpty(myPreferenceManger.getPlayListId())) {
                    hideMediaControlFragment();
                } else {
                    if (viewModel.getCurrentSong() != null)
                        showMediaControlFragment();
                    else
                        hideMediaControlFragment();
                }
                //show ads
                if (iapHelper != null) {
                    isAdsRemoved = iapHelper.isAdsRemoved();
                }
                if (viewModel.getIsCurrentDestinationSongFragment() && !isAdsRemoved) {
                    showInterstitialAd();
                }
                viewModel.setIsCurrentDestinationSongFragment(false);
            }
        });


    }

    private void handleNavigationClicks() {
        // Each drawer handler returns false, leaving the click unconsumed so the menu's own item
        // handling still runs after it.
        navigationView.getMenu().findItem(R.id.nav_remove_ads).setOnMenuItemClickListener(item -> {
            // iapHelper is null only when ads were removed at startup, and removeAds hides this
            // item in that case.
            iapHelper.goToBuy(drawer);
            return false;
        });
        navigationView.getMenu().findItem(R.id.nav_share).setOnMenuItemClickListener(item -> {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            // FLAG_ACTIVITY_NEW_DOCUMENT lets the chosen share target open as its own recents
            // entry.
            sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text));
            startActivity(Intent.createChooser(sendIntent, "شارك التطبيق"));
            return false;
        });

        navigationView.getMenu().findItem(R.id.nav_mail).setOnMenuItemClickListener(item -> {
            Intent mailIntent = new Intent(Intent.ACTION_SENDTO);
            // A bare mailto: URI limits the chooser to email apps; recipient and subject travel as
            // extras.
            mailIntent.setData(Uri.parse("mailto:"));
            mailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"developer@apps.example"});
            mailIntent.putExtra(Intent.EXTRA_SUBJECT, "أغاني الكرتون مع الكلمات V");
            startActivity(Intent.createChooser(mailIntent, "راسلني عبر .."));
            return false;
        });
        navigationView.getMenu().findItem(R.id.nav_my_apps).setOnMenuItemClickListener(item -> {
            Intent appsIntent = new Intent(Intent.ACTION_VIEW);
            appsIntent.setData(Uri.parse("market://dev?id=YOUR_DEVELOPER_ID"));
            // The market: scheme needs a store app. If none handles it, startActivity throws and
            // the same intent is retried with the web address.
            try {
                startActivity(appsIntent);
            } catch (Exception ex) {
                appsIntent.setData(Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID"));
                startActivity(appsIntent);
            }
            return false;
        });
    }


    private void removeAds() {
        adMobContainerView.setVisibility(View.GONE);
        navigationView.getMenu().findItem(R.id.nav_remove_ads).setVisible(false);
        // Records the user type as a OneSignal tag on every startup where ads are removed.
        OneSignal.sendTag(Constant.USER_TYPE_ONE_SIGNAL_TAG, "pro");
    }


    private void setUpCurrentSong() {
        // Each metadata change from the player is mapped to a Song by media id. setCurrentSong is
        // called only when the id differs: current a and metadata a makes no call, metadata b sets
        // b. A failed lookup gives a null id, which clears a non-null current song.
        viewModel.getCurrentlyPlayingSongMetaData().observe(this, mediaMetadataCompat -> {
            Song song = musicDataSource.getSongByMediaId(mediaMetadataCompat.getDescription().getMediaId());
            String currentMediaId = viewModel.getCurrentSong() == null ? null : viewModel.getCurrentSong().getMediaId();
            if (!TextUtils.equals(song != null ? song.getMediaId() : null, currentMediaId)) {
                viewModel.setCurrentSong(song);
            }
        });
    }

    private void getPreviousSavedPlayList() {
        String mediaId = myPreferenceManger.getLastPlayedMedia();
        // The observer removes itself on the first emission, so only the initial database contents
        // restore the session and later database changes do not reset it.
        viewModel.getSongsFromDB().observe(this, new Observer<List<Song>>() {
            @Override
            public void onChanged(List<Song> songs) {
                viewModel.getSongsFromDB().removeObserver(this);
                // An empty result leaves the data source's song list untouched.
                if (songs.size() > 0) {
                    musicDataSource.setSongs(songs);
                }

                // Restoring needs both a saved media id and at least one song. The controller is
                // shown here only off the player and splash screens, whose visibility the
                // destination listener manages.
                if (!TextUtils.isEmpty(mediaId) && songs.size() > 0) {
                    viewModel.setCurrentSong(musicDataSource.getSongByMediaId(mediaId));
                    if (!viewModel.getIsCurrentDestinationSongFragment() && (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() != R.id.splashFragment)) {
                        showMediaControlFragment();

                    }
                } else {
                    hideMediaControlFragment();
                }
                // Subscribes to the saved playlist id even when no song was restored, then signals
                // completion through isLastPlayedPlaylistDone.
                viewModel.subscribeToLastPlayedPlaylist(myPreferenceManger.getPlayListId());
                viewModel.isLastPlayedPlaylistDone.setValue(true);

            }
        });
    }


    private void setUpFireBase() {
        FirebaseAnalytics.getInstance(this);
        // Get Remote Config instance.
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // Remote Config serves the values from the remote_config XML defaults; nothing is fetched
        // here.
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config);
    }


    private void setUpAds() {
        // Initialize the Mobile Ads SDK
        MobileAds.initialize(this, initializationStatus -> {
        });


        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.ad_mob_banner_unit_id));
        adMobContainerView.addView(adView);
        AdSize adSize = getAdSize();
// Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);
// Start loading the ad in the background.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // The interstitial is loaded once up front and reloaded after each close, so one can be
        // ready for the next return from the player; the banner is hidden while it is open.
        mInterstitialAdMobAd = new InterstitialAd(this);
        mInterstitialAdMobAd.setAdUnitId(getString(R.string.ad_mob_interstitial_unit_id));
        AdRequest interstitialAdRequest = new AdRequest.Builder().build();
        mInterstitialAdMobAd.loadAd(interstitialAdRequest);
        mInterstitialAdMobAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                adMobContainerView.setVisibility(View.VISIBLE);
                AdRequest interstitialAdRequest = new AdRequest.Builder().build();
                mInterstitialAdMobAd.loadAd(interstitialAdRequest);
            }

            @Override
            public void onAdOpened() {
                adMobContainerView.setVisibility(View.GONE);
                super.onAdOpened();
            }
        });
    }

    // Determine the screen width (less decorations) to use for the ad width.
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Pixels divided by density gives dp: 1080 px at density 2.75 is 392.7, truncated to 392,
        // the width passed for an anchored adaptive banner in the current orientation.
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    @Override
    public void navigateTo(int destinationId) {
        if (navController != null) {
            navController.navigate(destinationId);
        }
    }

    @Override
    public void navigateTo(NavDirections directions, @Nullable View view) {
        if (navController != null) {
            NavDestination destination = navController.getCurrentDestination();
            // Navigates only when the current destination defines the action and the action does
            // not lead back to the same destination. Repeated clicks cannot stack a screen twice,
            // and actions unknown to the current screen are ignored instead of throwing. Without a
            // controller, it falls back to the view's controller or the host fragment's.
            if (destination != null && destination.getAction(directions.getActionId()) != null &&
                    destination.getId() != Objects.requireNonNull(destination.getAction(directions.getActionId())).getDestinationId()) {
                navController.navigate(directions);
            }
        } else {
            if (view != null)
                Navigation.findNavController(view).navigate(directions);
            else
                Navigation.findNavController(this, R.id.nav_host_fragment).navigate(directions);

        }
    }

    @Override
    public void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showProgressBar() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideMediaControls() {
        hideMediaControlFragment();
    }

    @Override
    public void showMediaControls() {
        showMediaControlFragment();
    }

    private void hideMediaControlFragment() {
        mediaControlFragmentContainerView.setVisibility(View.GONE);
    }

    private void showMediaControlFragment() {
        mediaControlFragmentContainerView.setVisibility(View.VISIBLE);
    }


    private void showInterstitialAd() {
        // An unloaded ad is skipped with no retry; the close listener's reload is what readies the
        // next one.
        if (mInterstitialAdMobAd.isLoaded()) {
            mInterstitialAdMobAd.show();
        }
    }

    private void updateProgressbar() {
        viewModel.getIsLoadingInSongFragment().observe(this, state -> {
            // A null half of the pair counts as false, so the bar shows only for true and true;
            // true and false hides it.
            boolean isLoading = state.first == null ? false : state.first;
            boolean isInSongFragment = state.second == null ? false : state.second;
            if (isLoading && isInSongFragment) {
                progressBar.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.GONE);
            }
        });

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // onResume runs after onNewIntent, so replacing the intent here lets it see the new
        // notification extras.
        setIntent(intent);
    }

    private void handleOneSignalIntent(Intent intent) {
        // The extras are checked in this order and only the first present one is handled.
        if (intent.hasExtra(Constant.ONE_SIGNAL_SONG)) {

            String songId = intent.getStringExtra(Constant.ONE_SIGNAL_SONG);
            if (!TextUtils.isEmpty(songId)) {

                // The extra must hold decimal integer text for parseInt.
                int id = Integer.parseInt(songId);
                LiveData<SongWithArtists> songLiveData = mainSongsViewModel.getSongFromDbById(id);
                songLiveData.observe(MainActivity.this, songWithArtists -> {
                    // Removed on the first value, so later database changes do not replay the
                    // push.
                    songLiveData.removeObservers(MainActivity.this);
                    // A song id the database does not hold (yet) gives no row and is left alone.
                    Song song = songWithArtists == null ? null : songWithArtists.song;

                    Song currentSong = musicDataSource.getCurrentSong();
                    if (song != null) {
                        List<SongWithArtists> pushedSongs = new ArrayList<>();
                        pushedSongs.add(songWithArtists);
                        // Acts only when the pushed song differs from the data source's current
                        // song; if it is already current, nothing plays and no navigation happens.
                        if (currentSong == null || !TextUtils.equals(currentSong.getMediaId(), song.getMediaId())) {
                            musicDataSource.setCurrentSong(song);
                            // The data source's list is replaced by just the pushed song, so
                            // playback starts from a one-song list.
                            musicDataSource.setSongsWithArtists(pushedSongs);
                            int currentSort = myPreferenceManger.getSortSelectedIndex(SortType.MAIN_SONG);
                            int lastSort = myPreferenceManger.getLastPlayedMainSort(SortType.MAIN_SONG);
                            // Compares the current main-song sort with the one saved at the last
                            // play and passes the result to playSong.
                            boolean sortChanged = lastSort != currentSort;
                            String playlistId;
                            // The playlist id is the song's name, or the main playlist id when the
                            // name is empty.
                            if (TextUtils.isEmpty(song.getName()))
                                playlistId = Constant.MAIN_PLAYLIST_ID;
                            else
                                playlistId = song.getName();
                            viewModel.setCanPlayNext(false);
                            viewModel.playSong(playlistId, sortChanged, song);
                            //save to pref
                            myPreferenceManger.saveLastPlayedSong(false, playlistId, song,
                                    currentSort, SortType.MAIN_SONG);
                            navController.navigate(R.id.song_player_fragment);
                        }
                    }

                });

            }
            // Cleared at once even though the database lookup completes later; the observer needs
            // only the id captured above.
            setIntent(null);

        } else if (intent.hasExtra(Constant.ONE_SIGNAL_SONG_LIST)) {


            String songGenre = intent.getStringExtra(Constant.ONE_SIGNAL_SONG_LIST);
            // Navigates only when not already on nav_music or when the genre differs: on nav_music
            // with genre x, a push for x does nothing. The genre is set before navigating, and the
            // title bundle carries it for the destination listener.
            if (navController.getCurrentDestination().getId() != R.id.nav_music || !TextUtils.equals(mainSongsViewModel.getSongsGenre(), songGenre)) {
                mainSongsViewModel.setSongGenre(songGenre);
                Bundle bundle = new Bundle();
                bundle.putString(Constant.MAIN_SONGS_TITLE, songGenre);
                navController.navigate(R.id.nav_music, bundle);
            }
            setIntent(null);

        } else if (intent.hasExtra(Constant.ONE_SIGNAL_URL)) {
            String newsUrl = intent.getStringExtra(Constant.ONE_SIGNAL_URL);
            Intent urlIntent = new Intent(Intent.ACTION_VIEW);
            urlIntent.setData(Uri.parse(newsUrl));
            // The URL extra is opened in whatever app handles ACTION_VIEW for it.
            startActivity(urlIntent);
            setIntent(null);
        } else if (intent.hasExtra(Constant.REMOVE_ADS_ACTION)) {
            //buyAdsRemove
            if (iapHelper == null) {
                // With no helper, because ads were removed at startup, a new IapHelper is built
                // with true as its last argument; otherwise goToBuy is called with null in place
                // of the drawer.
                iapHelper = new IapHelper(isAdsRemoved, this, adMobContainerView, navigationView, myPreferenceManger, true);
            } else {
                iapHelper.goToBuy(null);
            }
            setIntent(null);
        }


    }


}
