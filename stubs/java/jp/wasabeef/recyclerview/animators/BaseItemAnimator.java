/*
 * Small replacement for recyclerview-animators' BaseItemAnimator (no served release fits support
 * 28): an item animator whose subclasses animate adds and removals through the *Impl hooks and
 * report each end through DefaultAddVpaListener / DefaultRemoveVpaListener. Moves and changes are
 * not animated.
 */
package jp.wasabeef.recyclerview.animators;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseItemAnimator extends SimpleItemAnimator
{
	private final List<ViewHolder> pendingRemovals = new ArrayList<ViewHolder>();
	private final List<ViewHolder> pendingAdditions = new ArrayList<ViewHolder>();
	private final List<ViewHolder> removeAnimations = new ArrayList<ViewHolder>();
	private final List<ViewHolder> addAnimations = new ArrayList<ViewHolder>();

	protected abstract void animateRemoveImpl(ViewHolder holder);

	protected abstract void animateAddImpl(ViewHolder holder);

	protected void preAnimateRemoveImpl(ViewHolder holder)
	{
	}

	protected void preAnimateAddImpl(ViewHolder holder)
	{
	}

	@Override
	public boolean animateRemove(ViewHolder holder)
	{
		endAnimation(holder);
		preAnimateRemoveImpl(holder);
		pendingRemovals.add(holder);
		return true;
	}

	@Override
	public boolean animateAdd(ViewHolder holder)
	{
		endAnimation(holder);
		preAnimateAddImpl(holder);
		pendingAdditions.add(holder);
		return true;
	}

	@Override
	public boolean animateMove(ViewHolder holder, int fromX, int fromY, int toX, int toY)
	{
		dispatchMoveFinished(holder);
		return false;
	}

	@Override
	public boolean animateChange(ViewHolder oldHolder, ViewHolder newHolder, int fromLeft, int fromTop, int toLeft, int toTop)
	{
		dispatchChangeFinished(oldHolder, true);
		if (newHolder != null && newHolder != oldHolder)
			dispatchChangeFinished(newHolder, false);
		return false;
	}

	@Override
	public void runPendingAnimations()
	{
		List<ViewHolder> removals = new ArrayList<ViewHolder>(pendingRemovals);
		List<ViewHolder> additions = new ArrayList<ViewHolder>(pendingAdditions);
		pendingRemovals.clear();
		pendingAdditions.clear();
		for (ViewHolder holder : removals)
		{
			removeAnimations.add(holder);
			animateRemoveImpl(holder);
		}
		// Additions start together with the removals here, while the real BaseItemAnimator delays
		// them until the removals, moves and changes have run.
		for (ViewHolder holder : additions)
		{
			addAnimations.add(holder);
			animateAddImpl(holder);
		}
	}

	@Override
	public void endAnimation(ViewHolder holder)
	{
		ViewCompat.animate(holder.itemView).cancel();
		if (pendingRemovals.remove(holder))
			removeAnimations.add(holder);
		if (pendingAdditions.remove(holder))
			addAnimations.add(holder);
		finish(holder, false);
		finish(holder, true);
	}

	@Override
	public void endAnimations()
	{
		List<ViewHolder> all = new ArrayList<ViewHolder>(pendingRemovals);
		all.addAll(pendingAdditions);
		all.addAll(removeAnimations);
		all.addAll(addAnimations);
		for (ViewHolder holder : all)
			endAnimation(holder);
	}

	@Override
	public boolean isRunning()
	{
		return !(pendingRemovals.isEmpty() && pendingAdditions.isEmpty() && removeAnimations.isEmpty() && addAnimations.isEmpty());
	}

	/** Ends the holder's add or remove animation, if it is still running: resets the view and reports it. */
	private void finish(ViewHolder holder, boolean add)
	{
		if (!(add ? addAnimations : removeAnimations).remove(holder))
			return;
		View view = holder.itemView;
		view.setAlpha(1);
		view.setScaleX(1);
		view.setScaleY(1);
		view.setTranslationX(0);
		view.setTranslationY(0);
		view.setRotation(0);
		view.setPivotX(view.getWidth() / 2f);
		view.setPivotY(view.getHeight() / 2f);
		if (add)
			dispatchAddFinished(holder);
		else
			dispatchRemoveFinished(holder);
		if (!isRunning())
			dispatchAnimationsFinished();
	}

	public class DefaultAddVpaListener implements ViewPropertyAnimatorListener
	{
		private final ViewHolder holder;

		public DefaultAddVpaListener(ViewHolder holder)
		{
			this.holder = holder;
		}

		@Override
		public void onAnimationStart(View view)
		{
			dispatchAddStarting(holder);
		}

		@Override
		public void onAnimationEnd(View view)
		{
			finish(holder, true);
		}

		@Override
		public void onAnimationCancel(View view)
		{
		}
	}

	public class DefaultRemoveVpaListener implements ViewPropertyAnimatorListener
	{
		private final ViewHolder holder;

		public DefaultRemoveVpaListener(ViewHolder holder)
		{
			this.holder = holder;
		}

		@Override
		public void onAnimationStart(View view)
		{
			dispatchRemoveStarting(holder);
		}

		@Override
		public void onAnimationEnd(View view)
		{
			finish(holder, false);
		}

		@Override
		public void onAnimationCancel(View view)
		{
		}
	}
}
