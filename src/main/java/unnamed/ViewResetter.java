package unnamed;

import android.support.v4.view.ViewCompat;
import android.view.View;

public final class ViewResetter {
  /**
   * Resets the view's alpha, scale, translation, rotation and pivot to their defaults
   * and clears the interpolator of its animator.
   */
  public static void resetView(View view) {

    ViewCompat.setAlpha(view,1f);
    ViewCompat.setScaleY(view,1f);
    ViewCompat.setScaleX(view,1f);
    ViewCompat.setTranslationY(view,0f);
    ViewCompat.setTranslationX(view,0f);
    ViewCompat.setRotation(view,0f);
    ViewCompat.setRotationY(view,0f);
    ViewCompat.setRotationX(view,0f);
    // Pivot goes back to the centre, e.g. a 200 px measured width gives 100; integer division
    // drops a half pixel.
    view.setPivotY(view.getMeasuredHeight() / 2);
    ViewCompat.setPivotX(view,view.getMeasuredWidth() / 2);
    // Clears any interpolator left on the view's animator.
    ViewCompat.animate(view).setInterpolator(null);
  }
}
