/*
 * Default item animator with change duration zero, so item changes apply at once.
 */
package com.telvilia.simple;

import androidx.recyclerview.widget.DefaultItemAnimator;

public class SimpleRecyclerAnimator extends DefaultItemAnimator {

	public SimpleRecyclerAnimator() {
		super();
		this.setChangeDuration(0); // 禁用 item 变化时的动画过程
	}
}
