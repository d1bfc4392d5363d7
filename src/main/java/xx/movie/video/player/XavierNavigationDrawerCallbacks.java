/*
 * Lets the drawer pass the chosen page's list position to its activity.
 */
package xx.movie.video.player;

/**
 * Told by the navigation drawer which of its pages the user chose.
 */
public interface XavierNavigationDrawerCallbacks {
    void onNavigationDrawerItemSelected(int position);
}
