package com.teldelor.demo.tools.glide

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/**
 * The app's entry to Glide: request managers bound to the lifecycle of the given host.
 */
object GlideApp {
    fun with(context: Context): RequestManager = Glide.with(context)
    fun with(fragment: Fragment): RequestManager = Glide.with(fragment)
    fun with(view: View): RequestManager = Glide.with(view)
}
