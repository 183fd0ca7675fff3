/*
 * Shows a remote image or a placeholder in this view and reports the drawable that ends up shown
 * through a callback. The model overload sets the tag to an account signature and shows the
 * placeholder or nothing at once. The URL overload hands the load to Glide, whose cache entry is
 * identified by the cache key together with the URL. setRounded only records initials for other
 * code to read and does not touch the drawable.
 */
package com.teldelor.demo.ui.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.signature.ObjectKey
import com.teldelor.demo.R
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.Imaginable
import com.teldelor.demo.tools.db.entity.helpers.UserAccount

/**
 * A picture from the server, loaded by Glide and cached under a key, or the placeholder of an account or product
 * that has none. The tag holds the signature of the account last shown.
 */
class CacheableExternalImage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    /** The initials a round placeholder stands for. */
    var initials: String = ""
        private set

    /**
     * Only stores the value; the drawable shown stays as it was.
     */
    fun setRounded(initials: String) {
        this.initials = initials
    }

    /**
     * A model that is neither an Account nor a UserAccount, null included, sets the tag to null.
     * The callback runs right away with the same drawable that was set, which is null when
     * showPlaceholder is false.
     */
    fun setImageSource(model: Imaginable?, showPlaceholder: Boolean, onDrawableCallback: ((Drawable?) -> Unit)? = null) {
        tag = when (model) {
            is Account -> model.signature
            is UserAccount -> model.account.signature
            else -> null
        }
        val drawable = if (showPlaceholder) ContextCompat.getDrawable(context, R.drawable.image_placeholder) else null
        setImageDrawable(drawable)
        onDrawableCallback?.invoke(drawable)
    }

    fun setImageSource(cacheKey: String, imageUrl: String?, shouldCache: Boolean, onDrawableCallback: (Drawable?) -> Unit) {
        // Clearing first stops a request started earlier on this view from landing after the image
        // is set to nothing; the callback then gets null.
        if (imageUrl.isNullOrEmpty()) {
            Glide.with(this).clear(this)
            setImageDrawable(null)
            onDrawableCallback(null)
            return
        }
        // The signature joins key and URL, so key "a" with URL "u" gives "a:u", and the same URL
        // under another key is cached apart. When shouldCache is false, both the memory and the
        // disk cache are skipped.
        Glide.with(this).load(imageUrl)
            .signature(ObjectKey("$cacheKey:$imageUrl"))
            .skipMemoryCache(!shouldCache)
            .diskCacheStrategy(if (shouldCache) DiskCacheStrategy.AUTOMATIC else DiskCacheStrategy.NONE)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    onDrawableCallback(null)
                    // Returning false lets Glide go on with its own failure handling for the
                    // target.
                    return false
                }

                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    // Returning false lets Glide still put the resource into this view, after the
                    // callback has run.
                    onDrawableCallback(resource)
                    return false
                }
            })
            .into(this)
    }
}
