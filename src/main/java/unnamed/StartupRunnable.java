package unnamed;

import com.zenvodex.news.BaseAct;

/**
 * Loads the interstitial when BaseAct is resumed; otherwise it schedules the interstitial.
 */
public class StartupRunnable implements Runnable {
    final BaseAct activity;

    public StartupRunnable(BaseAct activityRef) {
        this.activity = activityRef;
    }

    @Override
    public void run() {
        if (BaseAct.resumed) {
            activity.loadInterstitial();
        } else {
            activity.scheduleInterstitial();
        }
    }
}
