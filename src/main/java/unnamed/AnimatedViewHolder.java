package unnamed;

import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * ViewHolder that supplies its own add and remove animations and reports their progress through
 * the given listener.
 */
public abstract class AnimatedViewHolder extends  RecyclerView.ViewHolder {
  public AnimatedViewHolder(final View itemView) {
    super(itemView);
  }

  /**
   * Starts the add animation for this {@link RecyclerView.ViewHolder}.
   */
  public abstract void startAddAnimation(ViewPropertyAnimatorListener listener);

  /**
   * Starts the remove animation for this {@link RecyclerView.ViewHolder}.
   */
  public abstract void startRemoveAnimation(ViewPropertyAnimatorListener listener);

  /**
   * Optional hook; does nothing by default.
   */
  public void onRemoveCleared() {
  }

  /**
   * Optional hook; does nothing by default.
   */
  public void onAddCleared() {
  }
}
