/*
 * Item animator for RecyclerView changes. A removed item slides down by its own height while
 * fading out. An added item starts one height below its slot and fully transparent, then rises to
 * translation 0 while fading to alpha 1. Each animation hands the holder to the base class's
 * default add or remove listener.
 */
package unnamed;

import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;

import jp.wasabeef.recyclerview.animators.BaseItemAnimator;

public class FadeSlideDownAnimator extends BaseItemAnimator {
    @Override protected void animateRemoveImpl(final RecyclerView.ViewHolder holder) {
        ViewCompat.animate(holder.itemView)
                .translationY(holder.itemView.getHeight())
                .alpha(0)
                .setDuration(getRemoveDuration())
                .setListener(new DefaultRemoveVpaListener(holder))
                .start();
    }

    @Override protected void preAnimateAddImpl(final RecyclerView.ViewHolder holder) {
        // Runs before animateAddImpl so the item starts offset. For example, a 120 px tall row
        // starts 120 px below its slot.
        ViewCompat.setTranslationY(holder.itemView, holder.itemView.getHeight());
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
