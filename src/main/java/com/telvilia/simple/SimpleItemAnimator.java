/*
 * Item animator that skips change animations. animateChange reports the old holder and then the
 * new one as finished at once, and returns false so RecyclerView runs no pending animation for the
 * change.
 */
package com.telvilia.simple;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

public class SimpleItemAnimator extends DefaultItemAnimator {

	@Override
	public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromLeft, int fromTop,
			int toLeft, int toTop) {
		// 在 DiffUtil 结束后，通知 Item 的状态变化结束
		if (oldHolder != null) {
			dispatchChangeFinished(oldHolder, true);
		}
		if (newHolder != null) {
			dispatchChangeFinished(newHolder, false);
		}
		return false;
	}
}
