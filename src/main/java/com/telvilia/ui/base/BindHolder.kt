package com.telvilia.ui.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Inflates layoutId into the parent without attaching it, since RecyclerView attaches item views
 * itself, and creates the binding by reflection on the first getBinding call, reusing it
 * afterwards.
 */
abstract class BindHolder<T : ViewBinding>(parent: ViewGroup, layoutId: Int) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context)
    .inflate(layoutId, parent, false)), ViewBindingBind<T> {

    private val bindingLazy: Lazy<T> = lazy {
        bindView(itemView)
    }

    fun getBinding(): T = bindingLazy.value
}
