/*
 * Holds the preferences, the daily ad count and the key names of the interstitial schedule, plus
 * the list of times.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.List;

/** The interstitials' daily schedule (UnlockManager.loadInterstitial): the day, the Base64 list of times and the next index. */
public final class InterstitialSchedule {
    public final SharedPreferences prefs;
    public final int dailyCount;
    public final String dayKey = "interstitial_day";
    public final String timesKey = "interstitial_times";
    public final String indexKey = "interstitial_index";
    /**
     * Not loaded from or saved to prefs here; null until assigned.
     */
    public List<Long> times;

    public InterstitialSchedule(SharedPreferences prefs, int dailyCount) {
        this.prefs = prefs;
        this.dailyCount = dailyCount;
    }
}
