/*
 * Item animator that slides a removed item off to the right by the root view's width. An added
 * item slides in from that same offset back to 0. Only translationX changes, so alpha and scale
 * are left as they are.
 */
package unnamed;

import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;

import jp.wasabeef.recyclerview.animators.BaseItemAnimator;

public class SlideHorizontalAnimator extends BaseItemAnimator {
  @Override protected void animateRemoveImpl(final RecyclerView.ViewHolder holder) {
    ViewCompat.animate(holder.itemView)
        .translationX(holder.itemView.getRootView().getWidth())
        .setDuration(getRemoveDuration())
        .setListener(new DefaultRemoveVpaListener(holder))
        .start();
  }

  @Override protected void preAnimateAddImpl(final RecyclerView.ViewHolder holder) {
    // Uses the root view's width rather than the item's, so a row narrower than the window still
    // starts fully outside it.
    ViewCompat.setTranslationX(holder.itemView, holder.itemView.getRootView().getWidth());
  }

  @Override protected void animateAddImpl(final RecyclerView.ViewHolder holder) {
    ViewCompat.animate(holder.itemView)
        .translationX(0)
        .setDuration(getAddDuration())
        .setListener(new DefaultAddVpaListener(holder))
        .start();
  }
}
