/*
 * Extension helpers for Android views: visibility toggles, keyboard focus, click and editor-action
 * listeners, HTML text, layout height, ripple backgrounds, fade animations, window insets,
 * snackbars and lifecycle-bound delays. Several helpers defer work until a condition holds, such
 * as window focus, attachment to a window or a delay, and then remove their one-shot listener.
 * Insets handling works in two steps: doOnApplyWindowInsets captures the padding at call time,
 * then requestApplyInsetsWhenAttached triggers a dispatch once the view can receive insets. Most
 * helpers only set properties on the view and hold no state of their own.
 */
package com.teldelor.libraries.utils.extension

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.RippleDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner

import com.google.android.material.snackbar.Snackbar

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * With reversed left at true a hidden view becomes GONE and takes no space; with false it becomes
 * INVISIBLE and keeps its space.
 */
fun View.setHidden(isHidden: Boolean, reversed: Boolean = true) {
    visibility = if (isHidden) {
        if (reversed) View.GONE else View.INVISIBLE
    } else {
        View.VISIBLE
    }
}

fun View.focusAndShowKeyboard() {
    // The view must still hold focus when this runs, so a focus loss before then shows no
    // keyboard; the request is posted to the view's message queue.
    fun View.showTheKeyboardNow() {
        if (isFocused) {
            post {
                val imm =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }

    requestFocus()
    if (hasWindowFocus()) {
        // No need to wait for the window to get focus.
        showTheKeyboardNow()
    } else {
        // We need to wait until the window gets focus first.
        viewTreeObserver.addOnWindowFocusChangeListener(
            object : ViewTreeObserver.OnWindowFocusChangeListener {
                override fun onWindowFocusChanged(hasFocus: Boolean) {
                    if (hasFocus) {
                        showTheKeyboardNow()
                        // Remove this listener once the keyboard has been requested.
                        viewTreeObserver.removeOnWindowFocusChangeListener(this)
                    }
                }
            },
        )
    }
}

fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
        windowToken,
        0,
    )
}

/**
 * A null listener clears the click listener; otherwise l is wrapped in OnSingleClickListener
 * before it is set.
 */
fun View.setOnSingleClickListener(l: View.OnClickListener?) {
    val listener = if (l != null) OnSingleClickListener(l) else null
    setOnClickListener(listener)
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun TextView.setSpannableText(res: String?) {
    // A null input sets empty text rather than leaving the old text.
    val spanned = res?.fromHtml() ?: ""
    text = spanned
}

fun String.fromHtml(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_COMPACT)

fun View.setWrapContent() {
    setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
}

fun View.setMatchParent() {
    setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
}

/**
 * The view must already have layout params; reassigning them makes the new height take effect on
 * the next layout.
 */
fun View.setHeight(height: Int) {
    val params = layoutParams as ViewGroup.LayoutParams
    params.height = height
    this.layoutParams = params
}

fun View.setRippleColors(colorsStatesList: ColorStateList) {
    val rippleColors = colorsStatesList.convertToRippleDrawableColor()
    // The ripple has no content or mask; mutate() on a new drawable from the constant state gives
    // this view its own copy, with the original as fallback when no constant state exists.
    ViewCompat.setBackground(this, run {
        val baseDrawable = RippleDrawable(rippleColors, null, null)
        baseDrawable.constantState?.newDrawable()?.mutate() ?: baseDrawable
    })
}

/**
 * Each call replaces the animator's listener, so only the latest callback fires; a fade-out ends
 * with the view GONE, a fade-in starts from alpha 0.
 */
fun View.crossFade(isVisible: Boolean, animTime: Int = 100, onAnimationEnd: () -> Unit = {}) {
    // Stops any running animation before the new one starts.
    clearAnimation()
    if (isVisible) {
        alpha = 0F
        visible()
        animate()
            .alpha(1f)
            .setDuration(animTime.toLong())
            .setInterpolator(DecelerateInterpolator())
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    onAnimationEnd.invoke()
                }
            })
    } else {
        animate()
            .alpha(0f)
            .setDuration(animTime.toLong())
            .setInterpolator(DecelerateInterpolator())
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    gone()
                    onAnimationEnd.invoke()
                }
            })
    }
}


/**
 * Adds vertical margins to the laid-out height, for example 100 + 8 top + 12 bottom gives 120;
 * params without margins add 0, and before layout the height is 0.
 */
fun View.getMarginHeight(): Int {
    var result = height
    result += (this.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
    result += (this.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
    return result
}

fun View.setVisibility(visibility: Boolean?) {
    // Both null and false give GONE.
    this.visibility = if (visibility == true) View.VISIBLE else View.GONE
}

/** Captures the view's current padding. */
fun View.recordInitialPaddingForView() =
    Rect(paddingLeft, paddingTop, paddingRight, paddingBottom)

/**
 * Sets an insets listener that passes the view, the [WindowInsetsCompat] reported by Android
 * and the view's initial padding to [block].
 */
fun View.doOnApplyWindowInsets(block: (View, insets: WindowInsetsCompat, initialPadding: Rect) -> WindowInsetsCompat) {
    // Record the initial padding as laid out in XML
    val initialPadding = recordInitialPaddingForView()

    // Set an actual OnApplyWindowInsetsListener which proxies to the given lambda, also passing in the original padding
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        block(view, insets, initialPadding)
    }

    // request some insets
    requestApplyInsetsWhenAttached()
}

/**
 * Calls [View.requestApplyInsets] right away if the view is attached, otherwise inside
 * [View.OnAttachStateChangeListener.onViewAttachedToWindow] once it gets attached.
 */
fun View.requestApplyInsetsWhenAttached() {
    if (isAttachedToWindow) {
        // No need to set up a listener, we're already attached
        requestApplyInsets()
    } else {
        addOnAttachStateChangeListener(
            object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // Removing the listener first makes it run once, so later reattachments
                    // request no more insets.
                    v.removeOnAttachStateChangeListener(this)
                    v.requestApplyInsets()
                }

                override fun onViewDetachedFromWindow(v: View) = Unit
            },
        )
    }
}

fun View.showSnackMessage(message: String) {
    val ssBuilder = SpannableStringBuilder()
    ssBuilder.append(message)
    val foregroundColorSpan = ForegroundColorSpan(Color.WHITE)
    // Colours the whole message white; for an empty message the span covers 0 to 0.
    ssBuilder.setSpan(
        foregroundColorSpan,
        0,
        message.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
    )

    val snack = Snackbar.make(this, ssBuilder, Snackbar.LENGTH_LONG)

    snack.show()
}

/**
 * Runs [action] after [duration] milliseconds on the lifecycle scope of the view's lifecycle owner,
 * using [dispatcher]. Returns null when the view has no lifecycle owner.
 */
fun View.delayOnLifecycle(duration: Long, dispatcher: CoroutineDispatcher = Dispatchers.Main, action: () -> Unit): Job? {
    return this.let {
        // The coroutine scope of the lifecycle is cancelled on destroy, so the action is skipped
        // if the owner is destroyed before the delay ends; the returned Job can also be cancelled.
        val lifecycleScope = it.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope
        lifecycleScope?.launch(dispatcher) {
            delay(duration)
            action()
        }
    }
}

fun EditText.onEditorEnterAction(action: ((View) -> Unit)?) {
    if (action == null) {
        setOnEditorActionListener(null)
        return
    }

    setOnEditorActionListener { _, actionId, event ->
        val clicked = (actionId == EditorInfo.IME_ACTION_GO) ||
                (actionId == EditorInfo.IME_ACTION_SEND) ||
                (actionId == EditorInfo.IME_ACTION_DONE) ||
                (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)
        if (clicked) {
            action(this)
        }
        // Returning false for other actions, such as Next, leaves them to default handling.
        clicked
    }
}
