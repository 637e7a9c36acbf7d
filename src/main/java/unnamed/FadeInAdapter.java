/*
 * Gives AnimationAdapter one alpha animator per item view, fading it from startAlpha to fully
 * opaque. AnimationAdapter sets the duration and interpolator and decides which binds animate.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * {@link AnimationAdapter} that fades item views in, starting from the given alpha
 * (0 by default).
 */
public class FadeInAdapter extends AnimationAdapter {

  private static final float DEFAULT_START_ALPHA = 0f;

  private final float startAlpha;

  public FadeInAdapter(final RecyclerView.Adapter adapter) {
    this(adapter, DEFAULT_START_ALPHA);
  }

  public FadeInAdapter(final RecyclerView.Adapter adapter, final float startAlpha) {
    super(adapter);
    this.startAlpha = startAlpha;
  }

  @Override protected Animator[] createAnimators(final View view) {
    // Builds a fresh animator on every call, because AnimationAdapter starts each animator it
    // receives.
    return new Animator[]{
        ObjectAnimator.ofFloat(view, "alpha", this.startAlpha, 1f)
    };
  }
}
