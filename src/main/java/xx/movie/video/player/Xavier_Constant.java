/*
 * A single mutable static switch that any class of the app can read.
 */
package xx.movie.video.player;

public class Xavier_Constant {
    /**
     * Turns the banner and the interstitial of the main screen on.
     */
    public static boolean isActive_adMob = true;
}
