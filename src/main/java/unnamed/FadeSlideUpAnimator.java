/*
 * Item animator that mirrors the slide-down version upward. A removed item rises by its own height
 * while fading out. An added item starts one height above its slot and fully transparent, then
 * moves down to translation 0 and fades in. Each animation reports through the base class's
 * default listeners.
 */
package unnamed;

import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;

import jp.wasabeef.recyclerview.animators.BaseItemAnimator;

public class FadeSlideUpAnimator extends BaseItemAnimator {
  @Override protected void animateRemoveImpl(final RecyclerView.ViewHolder holder) {
    ViewCompat.animate(holder.itemView)
            .translationY(-holder.itemView.getHeight())
            .alpha(0)
            .setDuration(getRemoveDuration())
            .setListener(new DefaultRemoveVpaListener(holder))
            .start();
  }

  @Override protected void preAnimateAddImpl(final RecyclerView.ViewHolder holder) {
    // The negative height puts the item above its slot. For example, a 120 px row starts at
    // translationY -120.
    ViewCompat.setTranslationY(holder.itemView, -holder.itemView.getHeight());
    ViewCompat.setAlpha(holder.itemView, 0);
  }

  @Override protected void animateAddImpl(final RecyclerView.ViewHolder holder) {
    ViewCompat.animate(holder.itemView)
            .translationY(0)
            .alpha(1)
            .setDuration(getAddDuration())
            .setListener(new DefaultAddVpaListener(holder))
            .start();
  }
}
