/*
 * Hosts the main screen: a toolbar, a navigation drawer and a container whose fragment is swapped
 * for the page chosen in the drawer. Drawer picks and the back key store a code in pageAfterAd;
 * when an interstitial ad is loaded, they show it and leave the switch to the listener's
 * onAdClosed, otherwise they act at once through changePage. onCreate must run before any
 * callback, since it creates the interstitial, starts SetupService and, when AdMob is active,
 * attaches the banner and the ad listener.
 */
package xx.movie.video.player;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import xx.movie.video.player.app.SettingsActivity;
import xx.movie.video.player.fragment.MainCategories;
import xx.movie.video.player.fragment.MainFavorite;
import xx.movie.video.player.fragment.MainLastView;
import xx.movie.video.player.fragment.MainSearch;
import xx.movie.video.player.fragment.MainVideos;
import xx.movie.video.player.model.Constant;
import xx.movie.video.player.service.SetupService;
import xx.movie.video.player.utils.MyUtils;

public class XavierMainActivity extends AppCompatActivity implements
        XavierNavigationDrawerCallbacks {
    public static volatile boolean isPortraitMode = false;
    /**
     * Static, so it is shared across instances; it is only read in onCreate, so a later change
     * takes effect when the activity is created again.
     */
    public static volatile boolean isSleepMode = false;

    /**
     * The fragment last chosen; the drawer handler passes it to changePage at its end, so while an
     * ad is shown it still holds the earlier page.
     */
    Fragment frag = null;
    private boolean isExitFirst = true;
    private Handler mHandler = new Handler();
    private Toolbar mToolbar;
    /**
     * Code read by onAdClosed: 0, 1 and 4 are drawer pages, 5 opens settings and 10 finishes the
     * activity.
     */
    int pageAfterAd;
    /**
     * Stored under PREF_LAST_OPEN_PAGE after each drawer selection.
     */
    private int currentPageId;

    private InterstitialAd mInterstitialAd;

    /**
     * Called again after each ad close, so the next eligible selection can show a freshly loaded
     * ad.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Fragment managing the behaviors, interactions and presentation of the
     * navigation drawer.
     */
    private XavierNavigationDrawerFragment mNavigationDrawerFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xv_activity_main_topdrawer);
        // Created even when ads are off so isLoaded calls have an object; without the setup below
        // nothing loads it, so the handlers take their direct branch.
        mInterstitialAd = new InterstitialAd(this);

        startService(new Intent(this, SetupService.class));

        mToolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // All Video is the starting page, matching drawer position 0.
        currentPageId = 0;
        frag = new MainVideos();
        mToolbar.setTitle("All Video");
        changePage(frag);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Keeps the screen on only if the flag was already set when this activity was created.
        if (isSleepMode) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // The platform action bar is separate from the support toolbar set above; it is hidden if
        // one exists.
        ActionBar ab = getActionBar();
        if (ab != null) {
            ab.hide();
        }

        // drawer fragment
        mNavigationDrawerFragment = (XavierNavigationDrawerFragment) getFragmentManager()
                .findFragmentById(R.id.fragment_drawer);

        // Set up the drawer.
        mNavigationDrawerFragment.setup(R.id.fragment_drawer,
                (DrawerLayout) findViewById(R.id.drawer), mToolbar);

        mNavigationDrawerFragment.closeDrawer();

        // Any exception during ad setup is swallowed, leaving the activity without banner or
        // interstitial listener.
        if (Xavier_Constant.isActive_adMob) {
            try {
                // ad view
                AdView adView = new AdView(this);
                adView.setAdSize(AdSize.SMART_BANNER);
                adView.setAdUnitId(getResources().getString(R.string.admob_banner));

                RelativeLayout layout = (RelativeLayout) findViewById(R.id.adView);
                layout.addView(adView);

                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);

                mInterstitialAd.setAdUnitId(getResources().getString(R.string.admob_interstitial));
                // Maps pageAfterAd to the deferred action. Example: drawer position 1 with an ad
                // loaded sets pageAfterAd to 1 and shows the ad; on close MainCategories fills the
                // container and a new ad is requested.
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {

                        // ad listener
                        // fetch search fragment
                        if (pageAfterAd == 4 ) {
                            frag = new MainSearch();
                            mToolbar.setTitle("Search");
                            changePage(frag);
                            requestNewInterstitial();
                        }
                        // fetch Settings Activity
                        if (pageAfterAd == 5) {
                            startActivity(new Intent(XavierMainActivity.this,
                                    SettingsActivity.class));
                            requestNewInterstitial();
                        }
                        // fetch all video fragment
                        if (pageAfterAd == 0) {
                            frag = new MainVideos();
                            mToolbar.setTitle("All Video");
                            changePage(frag);
                            requestNewInterstitial();
                        }
                        // fetch categories fragment
                        if (pageAfterAd == 1) {
                            frag = new MainCategories();
                            mToolbar.setTitle("Folder");
                            changePage(frag);
                            requestNewInterstitial();
                        }
                        if (pageAfterAd == 10) {
                            finish();
                            requestNewInterstitial();
                        }
                        requestNewInterstitial();
                    }
                });

                // First load; until it completes, isLoaded is false and selections switch
                // directly.
                requestNewInterstitial();

            } catch (Exception e) {

            }
        }
    }


    /**
     * Positions 2 and 3 always switch directly; 0, 1, 4 and 5 may be routed through an
     * interstitial first.
     */
    @Override
    public void onNavigationDrawerItemSelected(int position) {
        // update the main content by replacing fragments
        if (position == 0) {
            currentPageId = position;
            pageAfterAd = 0;
            // When the ad shows, frag is not reassigned, so changePage below commits the previous
            // fragment again and the chosen page arrives from onAdClosed.
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                frag = new MainVideos();
                mToolbar.setTitle("All Video");
            }

        } else if (position == 1) {
            //fetch categories fragment from adlistener
            pageAfterAd = 1;
            currentPageId = position;
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                frag = new MainCategories();
                mToolbar.setTitle("Folder");
            }
        } else if (position == 2) {
            currentPageId = position;
            frag = new MainLastView();
            mToolbar.setTitle("Last Watched");
        } else if (position == 3) {
            currentPageId = position;
            frag = new MainFavorite();
            mToolbar.setTitle("Favorite");
        } else if (position == 4) {
            // fetch search fragment from adlistener
            pageAfterAd = 4;
            currentPageId = position;
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                frag = new MainSearch();
                mToolbar.setTitle("Search");
            }
        } else if (position == 5) {
            // fetch settings activity from adlistener
            pageAfterAd = 5;
            currentPageId = position;
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                // Settings is a separate activity, so frag and the container stay as they were.
                startActivity(new Intent(this, SettingsActivity.class));
            }
        }
        // Other positions leave currentPageId unchanged, so the previous page id is saved again.
        MyUtils.putGlobalPrefInt(this, Constant.PREF_LAST_OPEN_PAGE, currentPageId);
        Log.i("onClick ", "menu");
        changePage(frag);
    }

    /**
     * Replace removes whatever fragment the container held; a null argument does nothing.
     */
    protected void changePage(Fragment fragment) {

        if (fragment != null) {
            FragmentManager fm = getSupportFragmentManager();
            fm.beginTransaction().replace(R.id.container, fragment).commit();
        }
    }

    @Override
    public void onBackPressed() {

        // Back first closes an open drawer and goes no further.
        if (mNavigationDrawerFragment.isDrawerOpen()){
            mNavigationDrawerFragment.closeDrawer();
            return;
        }

        // ad listener to fetch back key page
        pageAfterAd = 10;
        // With code 10 set, onAdClosed calls finish, so leaving waits until the ad is dismissed.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            finish();
        }

    }
}
