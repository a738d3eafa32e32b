package com.telvilia.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public abstract class BindFragment<T extends ViewBinding> extends BaseFragment implements ViewBinder {
	/**
	 * Valid only between onCreateView and onDestroyView, because the fragment can outlive its
	 * views.
	 */
	public T binding;

	public BindFragment() {
		this(0);
	}

	public BindFragment(@LayoutRes int layoutResId) {
		super(layoutResId);
	}

	public ViewBinding bindView2(View view) {
		return ViewBinder.DefaultImpls.bindView2(this, view);
	}

	@Override
	@Nullable
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// A non-zero layout id lets the superclass create the view, which is then bound. With 0
		// there is no view, so the binding is inflated against the container without attaching.
		View view = super.onCreateView(inflater, container, savedInstanceState);
		if (view == null) {
			// attach 取默认值
			ViewBinding viewBinding = ViewBinder.DefaultImpls.inflate$default(this, inflater, container, false, 4, null);
			Objects.requireNonNull(viewBinding);
			binding = (T) viewBinding;
			return viewBinding.getRoot();
		}
		binding = (T) bindView2(view);
		return view;
	}

	@Override
	public void onDestroyView() {
		binding = null;
		super.onDestroyView();
	}

	@Override
	public ViewBinding inflate2(LayoutInflater inflater, ViewGroup group, boolean attach) {
		return ViewBinder.DefaultImpls.inflate2(this, inflater, group, attach);
	}

	public final T getBinding() {
		return binding;
	}

}
