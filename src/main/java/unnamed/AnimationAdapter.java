/*
 * Wraps another RecyclerView adapter and forwards view creation, binding, item count and view
 * types to it. After each bind it plays the animators a subclass returns from createAnimators on
 * the item view, applying the shared duration and interpolator to each. lastAnimatedPosition is
 * the state each bind both reads and updates. With firstOnly on, only positions above it animate,
 * so a row that scrolls back into view is reset to its resting properties instead of animating
 * again.
 */
package unnamed;

import android.animation.Animator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

/**
 * Decorator of {@link RecyclerView.Adapter} that animates item views when they are bound.
 * With firstOnly set (the default), a position is animated only while it is beyond
 * the last animated position; other views are reset instead.
 */
public abstract class AnimationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * The wrapped adapter.
   */
  private RecyclerView.Adapter<RecyclerView.ViewHolder> wrappedAdapter;
  private int duration = 300;
  private Interpolator interpolator = new LinearInterpolator();
  private int lastAnimatedPosition = -1;
  private boolean firstOnly = true;

  public AnimationAdapter(final RecyclerView.Adapter<RecyclerView.ViewHolder> wrappedAdapter) {
    this.wrappedAdapter = wrappedAdapter;
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
    return this.wrappedAdapter.onCreateViewHolder(parent, viewType);
  }

  @Override public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
    this.wrappedAdapter.onBindViewHolder(holder, position);

    // Example with firstOnly on and the mark at -1: binding 0, 1 and 2 animates each one and moves
    // the mark to 2. Binding 1 again then takes the reset branch. With firstOnly off, every bind
    // animates.
    if (!this.firstOnly || position > this.lastAnimatedPosition) {
      final Animator[] animators = this.createAnimators(holder.itemView);
      for (final Animator anim : animators) {
        anim.setDuration(this.duration).start();
        anim.setInterpolator(this.interpolator);
      }
      this.lastAnimatedPosition = position;
    } else {
      // Holders are reused, so this branch restores alpha, scale, translation, rotation and pivot
      // that an earlier animation may have left changed.
      ViewResetter.resetView(holder.itemView);
    }
  }

  @Override public int getItemCount() {
    return this.wrappedAdapter.getItemCount();
  }

  public void setDuration(final int duration) {
    this.duration = duration;
  }

  public void setInterpolator(final Interpolator interpolator) {
    this.interpolator = interpolator;
  }

  /**
   * Lets the caller move the mark. For example, 9 makes positions 0 to 9 reset instead of animate
   * while firstOnly is on.
   */
  public void setLastAnimatedPosition(final int lastAnimatedPosition) {
    this.lastAnimatedPosition = lastAnimatedPosition;
  }

  public void setFirstOnly(final boolean firstOnly) {
    this.firstOnly = firstOnly;
  }

  @Override public int getItemViewType(int position) {
    return this.wrappedAdapter.getItemViewType(position);
  }

  public RecyclerView.Adapter<RecyclerView.ViewHolder> getWrappedAdapter() {
    return this.wrappedAdapter;
  }

  protected abstract Animator[] createAnimators(final View view);
}
