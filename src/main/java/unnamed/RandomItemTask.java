/*
 * Background task that loads a list of domain items from a feed, then on the UI thread picks one
 * at random. If the chosen item is active, its domain name becomes both the activity's domain and
 * the global base URL override. The activity is then asked to load request 1 in every case. The
 * items field carries the list from the background step to the UI step. A failed load is printed
 * and leaves items as it was.
 */
package unnamed;

import android.os.AsyncTask;

import com.zenvodex.news.BaseAct;

import java.util.ArrayList;
import java.util.Random;

public class RandomItemTask extends AsyncTask {

    final BaseAct activity;
    ArrayList<DomainItem> items = new ArrayList<>();
    String query;

    public RandomItemTask(BaseAct activity) {
        this.activity = activity;
    }


    @Override
    protected Object doInBackground(Object[] params) {
        // The first parameter must be the feed location as a String.
        return loadItems((String) params[0]);
    }

    @Override
    protected void onPostExecute(Object result) {
        // loadItems always returns null, so the Void cast passes null.
        applyRandomItem((Void) result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    protected Void loadItems(String... params) {
        try {
            items = new FeedParser(this.activity).loadFeed(params[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    protected void applyRandomItem(Void result) {
        super.onPostExecute(result);
        try {
            if (items != null && items.size() > 0) {
                Random rand = new Random();
                int low = 0;
                // For example, with 4 items hi is 3 and nextInt(3) gives 0 to 2. With 1 item,
                // max(0, 1) keeps nextInt's bound at 1.
                int hi = items.size() - 1;
                // Picks from all but the last item; a single-item list still gets index 0
                int index = low + rand.nextInt(Math.max(hi - low, 1));
                if (index < items.size()) {
                    // Only items flagged 1 are applied; otherwise the earlier override and domain name
                    // remain.
                    if (items.get(index).isActive() == 1) {
                        activity.domainName = items.get(index).getDomainName();
                        NewsConstants.BASE_URL_OVERRIDE = activity.domainName;
                    }
                }


            }
            // Runs even when nothing was picked or the load failed, so data loads with whatever
            // domain was set before.
            activity.loadDataForRequest(1);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
