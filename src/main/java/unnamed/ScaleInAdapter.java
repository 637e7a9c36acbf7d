/*
 * Gives AnimationAdapter two animators that grow an item view's scaleX and scaleY together from
 * startScale to 1. The view therefore enlarges evenly about its pivot, with both animators sharing
 * the adapter's duration.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * {@link AnimationAdapter} that scales item views up to full size, starting from the
 * given scale (0.5 by default).
 */
public class ScaleInAdapter extends AnimationAdapter {

  private static final float DEFAULT_START_SCALE = 0.5f;

  private final float startScale;

  public ScaleInAdapter(final RecyclerView.Adapter adapter) {
    this(adapter, DEFAULT_START_SCALE);
  }

  public ScaleInAdapter(final RecyclerView.Adapter adapter, final float startScale) {
    super(adapter);
    this.startScale = startScale;
  }

  @Override protected Animator[] createAnimators(final View view) {
    // Both axes use the same start value. For example, 0.5 starts the row at half its width and
    // half its height.
    return new ObjectAnimator[]{
        ObjectAnimator.ofFloat(view, "scaleX", this.startScale, 1f),
        ObjectAnimator.ofFloat(view, "scaleY", this.startScale, 1f)
    };
  }
}
