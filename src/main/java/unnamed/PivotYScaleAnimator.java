/*
 * Item animator that scales both axes to 0 for removed items and from 0 up to 1 for added items.
 * The pre-animation hooks first set the vertical pivot to 0, the view's top edge, so items shrink
 * toward and grow from the top. The horizontal pivot is left unchanged.
 */
package unnamed;

import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;

import jp.wasabeef.recyclerview.animators.BaseItemAnimator;

public class PivotYScaleAnimator extends BaseItemAnimator {
  @Override protected void preAnimateRemoveImpl(final RecyclerView.ViewHolder holder) {
    holder.itemView.setPivotY(0);
  }

  @Override protected void animateRemoveImpl(final RecyclerView.ViewHolder holder) {
    ViewCompat.animate(holder.itemView)
        .scaleX(0)
        .scaleY(0)
        .setDuration(getRemoveDuration())
        .setListener(new DefaultRemoveVpaListener(holder))
        .start();
  }

  @Override protected void preAnimateAddImpl(final RecyclerView.ViewHolder holder) {
    // The pivot must be set before the scale is zeroed and the add animation starts, so the growth
    // is anchored at the top.
    holder.itemView.setPivotY(0);
    ViewCompat.setScaleX(holder.itemView, 0);
    ViewCompat.setScaleY(holder.itemView, 0);
  }

  @Override protected void animateAddImpl(final RecyclerView.ViewHolder holder) {
    ViewCompat.animate(holder.itemView)
        .scaleX(1)
        .scaleY(1)
        .setDuration(getAddDuration())
        .setListener(new DefaultAddVpaListener(holder))
        .start();
  }
}
