/*
 * Runnable run when the interstitial timer fires; it chooses its action by BaseAct's static
 * resumed flag.
 */
package unnamed;

import com.zenvodex.news.BaseAct;

/**
 * Loads the interstitial when BaseAct is resumed; otherwise it schedules the interstitial.
 */
public class InterstitialTimerTask implements Runnable {
    final BaseAct activity;

    public InterstitialTimerTask(BaseAct activityRef) {
        this.activity = activityRef;
    }

    @Override
    public void run() {
        // resumed is read from the class, not from activity. When it is false, no ad is loaded now
        // and scheduleInterstitial is asked to try again.
        if (BaseAct.resumed) {
            activity.loadInterstitial();
        } else {
            activity.scheduleInterstitial();
        }
    }
}
