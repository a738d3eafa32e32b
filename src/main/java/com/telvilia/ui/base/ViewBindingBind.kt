package com.telvilia.ui.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Creates view bindings by reflection, using the binding class given as the implementer's superclass type argument.
 * The one binding hook of BindActivity, BindDialog, BindFragment and BindHolder: a subclass may override
 * inflateBinding / bindView to create its binding directly.
 */
interface ViewBindingBind<T : ViewBinding> {
    @Suppress("UNCHECKED_CAST")
    fun inflateBinding(
        inf: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): T {
        val clazz = getViewBindingClass()
        val binding: T = if (container == null) {
            val method = clazz.getMethod("inflate", LayoutInflater::class.java)
            method.invoke(null, inf) as T
        } else {
            // Boolean::class.java is primitive boolean, matching the generated inflate overload.
            val method = clazz.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            method.invoke(null, inf, container, attachToParent) as T
        }
        return binding
    }

    @Suppress("UNCHECKED_CAST")
    fun bindView(view: View): T {
        val clazz = getViewBindingClass()
        val method = clazz.getMethod("bind", View::class.java)
        return method.invoke(null, view) as T
    }

    @Suppress("UNCHECKED_CAST")
    private fun getViewBindingClass(): Class<T> {
        // Only the direct superclass is read. For example, class H : BindHolder<ItemFooBinding>
        // works, but a subclass of H, or a type variable passed through, fails the cast.
        val type = javaClass.genericSuperclass as ParameterizedType?
        return type!!.actualTypeArguments[0] as Class<T>
    }
}
