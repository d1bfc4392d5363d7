/*
 * Builds the drawer as a plain white list of six page names and attaches a toolbar toggle to the
 * DrawerLayout. The host activity must implement XavierNavigationDrawerCallbacks, because onAttach
 * casts it. setup must run before closeDrawer or isDrawerOpen, since both use the layout and
 * container view it stores. On a tap the drawer closes first, then the callback gets the tapped
 * position, which indexes the page names.
 */
package xx.movie.video.player;

import android.app.Activity;
import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The drawer's list of pages; a tap closes the drawer and hands the page's position to the
 * activity.
 */
public class XavierNavigationDrawerFragment extends Fragment {
    /**
     * The order fixes the positions the callback receives: 0 is All Video and 5 is Settings.
     */
    private static final String[] PAGES = {
            "All Video", "Folder", "Last Watched", "Favorite", "Search", "Settings"};

    private XavierNavigationDrawerCallbacks mCallbacks;
    private DrawerLayout mDrawerLayout;
    private View mFragmentContainerView;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // An activity without the interface makes this cast throw ClassCastException.
        mCallbacks = (XavierNavigationDrawerCallbacks) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(getActivity());
        list.setBackgroundColor(Color.WHITE);
        list.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, PAGES));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                closeDrawer();
                mCallbacks.onNavigationDrawerItemSelected(position);
            }
        });
        return list;
    }

    public void setup(int fragmentId, DrawerLayout drawerLayout, Toolbar toolbar) {
        // The drawer child that closeDrawer and isDrawerOpen act on, found in the activity's view
        // tree.
        mFragmentContainerView = getActivity().findViewById(fragmentId);
        mDrawerLayout = drawerLayout;
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(getActivity(), mDrawerLayout,
                toolbar, R.string.drawer_open, R.string.drawer_close);
        mDrawerLayout.addDrawerListener(toggle);
        // syncState sets the toggle icon to the drawer's present state; as a registered listener,
        // the toggle then follows every slide.
        toggle.syncState();
    }

    public void closeDrawer() {
        mDrawerLayout.closeDrawer(mFragmentContainerView);
    }

    public boolean isDrawerOpen() {
        return mDrawerLayout.isDrawerOpen(mFragmentContainerView);
    }
}
