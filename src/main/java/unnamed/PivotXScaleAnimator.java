/*
 * Item animator that scales both axes to 0 for removed items and from 0 up to 1 for added items.
 * The pre-animation hooks set the horizontal pivot to the view's right edge first, so items
 * collapse toward and grow out of the right side. The vertical pivot is left unchanged.
 */
package unnamed;

import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;

import jp.wasabeef.recyclerview.animators.BaseItemAnimator;

public class PivotXScaleAnimator extends BaseItemAnimator {
  @Override protected void preAnimateRemoveImpl(final RecyclerView.ViewHolder holder) {
    // The pivot equals the width. For example, a 400 px wide row pivots at x = 400, its right
    // edge.
    ViewCompat.setPivotX(holder.itemView, holder.itemView.getWidth());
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
    ViewCompat.setPivotX(holder.itemView, holder.itemView.getWidth());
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
