/*
 * Shows an external login page in a WebView built at runtime and watches its navigation for
 * redirects back to the app's own web front. Each navigation request passes through checkUrl. A
 * front-host URL with path /index/loginAppDone gives a user id and access token, which lead either
 * to the registration page or to loginSuccess on the host context. An "auth" scheme on the same
 * host reloads the start URL. The nested view model keeps the start URL, the front URI and the
 * last finished URL across view recreation, and clears all cookies when it is cleared. Arguments
 * must come from newInstance, because the factory throws without the external URL.
 */
package com.teldelor.demo.launch.login

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.teldelor.demo.R
import com.teldelor.demo.databinding.FragmentLoginExternalBinding
import com.teldelor.demo.launch.LaunchColorizeListener
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.analytics.AnalyticOperable
import com.teldelor.demo.tools.analytics.AnalyticOperableData
import com.teldelor.demo.tools.analytics.socket.AnalyticsTimingInfoInterface
import com.teldelor.demo.tools.testing.EspressoIdlingResource
import com.teldelor.demo.ui.views.LollipopFixedWebView
import com.teldelor.libraries.utils.extension.bundleOf
import com.teldelor.libraries.utils.extension.bundleTo
import com.teldelor.libraries.utils.extension.gone
import com.teldelor.libraries.utils.extension.visible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class ExternalLoginFragment : Fragment(), LoginFragmentInterface, AnalyticsTimingInfoInterface, AnalyticOperable {

	private lateinit var binding: FragmentLoginExternalBinding
	private var webView: WebView? = null
	override val timingAnalyticName = "external login"

	override val analyticDescriptionData: AnalyticOperableData by lazy {
		AnalyticOperableData(AnalyticObjectType.ExternalLogin, "")
	}

	private val viewModel: ExternalLoginViewModel by viewModels { ExternalLoginViewModel.Factory(arguments) }

	private fun checkUrl(uri: Uri): Boolean {
		if (uri.host == viewModel.frontUri?.host) {
			if (uri.scheme == viewModel.frontUri?.scheme) {
				when (uri.path) {
					"/index/loginAppDone" -> return handleLoginDone(uri)
				}
			} else if (uri.scheme == "auth") {
				viewModel.startUrl?.let { url ->
					webView?.loadUrl(url)
				}
				return true
			}
		}
		return false
	}

	/**
	 * Handles the login-done redirect: inactive accounts are sent to registration,
	 * otherwise the host is notified about the successful login.
	 */
	private fun handleLoginDone(uri: Uri): Boolean {
		// Both values are required; if either is missing, false lets the WebView load the redirect
		// as an ordinary page.
		val id = uri.getQueryParameter("user_id")
		val token = uri.getQueryParameter("access_token")
		return if (id != null && token != null) {
			// getBooleanQueryParameter treats "false" or "0" as false and any other present value
			// as true; an absent flag takes the default false.
			val inactive = uri.getBooleanQueryParameter("account_inactive", false)
			val regSuccess = uri.getBooleanQueryParameter("reg_success", false)
			if (inactive) {
				// The registration URL comes from the front URI; with no front URI nothing loads,
				// yet the redirect is still consumed.
				viewModel.registerUrlString?.let { webView?.loadUrl(it) }
			} else {
				(context as? ExternalLoginViewModelInterface)?.loginSuccess("{'id'='$id', 'token'='$token', 'inactive'=$inactive,'register_success'=$regSuccess}")
			}
			// True in both branches, so the WebView never shows the login-done URL itself.
			true
		} else false
	}

	private fun showSslErrorDialog(handler: SslErrorHandler?, e: SslError?) {
		context?.let {
			// A null error or an unlisted code falls back to the generic certificate message.
			val errorResource = when (e?.primaryError) {
				SslError.SSL_NOTYETVALID -> R.string.certificate_not_yet_valid
				SslError.SSL_EXPIRED -> R.string.certificate_expired
				SslError.SSL_IDMISMATCH -> R.string.certificate_hostanme_mismatch
				SslError.SSL_UNTRUSTED -> R.string.certificate_not_trusted
				else -> R.string.certificate_error
			}
			val errorMessage = getString(errorResource)

			// The single button cancels the handler, which aborts the load that hit the
			// certificate error.
			AlertDialog.Builder(it)
				.setTitle(R.string.certificate_errot_title)
				.setMessage(errorMessage)
				.setNegativeButton(getString(R.string.cancel)) { _, _ -> handler?.cancel() }
				.create()
				.show()
		}
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)

		// Resize mode shrinks the window for the keyboard so the web form's inputs stay in view.
		activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
		(activity as? LaunchColorizeListener)?.colorize(
			listOf(
				ColorManager.color1,
				ColorManager.color3,
				ColorManager.color6,
			)
		)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		// Binding is lateinit, so onViewCreated and onDestroyView rely on this running first.
		binding = FragmentLoginExternalBinding.inflate(inflater, container, false)
		binding.lifecycleOwner = viewLifecycleOwner
		return binding.root
	}

	override fun onDestroyView() {
		// Detach and release the web view before the view hierarchy goes away
		webView?.let { webView ->
			webView.webViewClient = object : WebViewClient() {}
			webView.webChromeClient = null
			// Loading an empty page stops any running content before the view is destroyed.
			webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
			webView.clearHistory()
			binding.container.removeView(webView)
			webView.destroy()
		}
		// Cleared so checkUrl and handleLoginDone no longer reach a destroyed view.
		webView = null
		super.onDestroyView()
	}

	@SuppressLint("SetJavaScriptEnabled")
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Stays visible until the first onPageFinished hides it.
		binding.progressBarExtLogin.visible()

		val webView = LollipopFixedWebView(view.context)
		webView.layoutParams = FrameLayout.LayoutParams(
			FrameLayout.LayoutParams.MATCH_PARENT,
			FrameLayout.LayoutParams.MATCH_PARENT
		)
		// Index 0 places the WebView beneath the binding's other children, such as the progress
		// bar.
		binding.container.addView(webView, 0)

		webView.settings.apply {
			loadWithOverviewMode = true
			useWideViewPort = true
			javaScriptEnabled = true
			domStorageEnabled = true
			setCacheMode(WebSettings.LOAD_DEFAULT)
			mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
			javaScriptCanOpenWindowsAutomatically = true
			// The user agent is formatted from a string resource using the default agent, the app
			// name and a fixed version string.
			userAgentString = getString(
				R.string.user_agent,
				userAgentString,
				getString(R.string.app_name),
				"1.0.0.38"
			)
		}

		webView.webViewClient = object : WebViewClient() {
			override fun onPageFinished(view: WebView?, url: String?) {
				binding.progressBarExtLogin.gone()
				// Paired with the increment in onPageStarted, so Espresso tests wait while a page
				// is loading.
				EspressoIdlingResource.decrement()
				// Remembered in the view model so a recreated view resumes at this page.
				viewModel.lastUrl = url
			}

			override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
				EspressoIdlingResource.increment()
			}

			override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
				Log.e(TAG, "onReceivedSslError: ${error?.toString().orEmpty()}")
				showSslErrorDialog(handler, error)
			}

			override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
				// A null request or URL falls through to false, and the WebView loads it normally.
				request?.url?.let { return checkUrl(it) }
				return false
			}
		}
		this.webView = webView

		// This is a static switch, so it applies to every WebView in the process.
		WebView.setWebContentsDebuggingEnabled(false)

		CookieManager.getInstance().apply {
			setAcceptCookie(true)
			setAcceptThirdPartyCookies(this@ExternalLoginFragment.webView, true)
		}

		CookieManager.getInstance().apply {
			acceptCookie()
			setAcceptThirdPartyCookies(this@ExternalLoginFragment.webView, true)
		}

		// lastUrl starts as the start URL, so the first creation opens the login page and later
		// ones reopen the last finished page.
		viewModel.lastUrl?.let { this.webView?.loadUrl(it) }

		binding.progressBarExtLogin.indeterminateDrawable.setColorFilter(
			PorterDuffColorFilter(ColorManager.color4, PorterDuff.Mode.SRC_ATOP)
		)
	}

	/**
	 * Outlives the fragment's view, so URLs survive view recreation.
	 */
	class ExternalLoginViewModel(startUrl: String?, val frontUri: Uri?) : ViewModel() {
		val startUrl: String? = startUrl
		var lastUrl: String? = startUrl
		val registerUrlString = frontUri?.buildUpon()
			?.appendEncodedPath("index/registration")
			?.appendQueryParameter("application", "true")
			?.build()
			?.toString()

		override fun onCleared() {
			// Drop the session cookies of the external login
			CoroutineScope(SupervisorJob() + Dispatchers.Default).launch {
				CookieManager.getInstance().apply {
					removeAllCookies(null)
					flush()
				}
			}
			super.onCleared()
		}

		class Factory(private val arguments: Bundle?) : ViewModelProvider.Factory {
			@Suppress("UNCHECKED_CAST")
			override fun <T : ViewModel> create(modelClass: Class<T>): T {
				// The external URL is mandatory, while the web URL may be absent, leaving frontUri
				// null.
				val arg = arguments ?: throw IllegalStateException("Missed external login")
				val externalUrl = arg.getString(ArgExternalUrl) ?: throw IllegalStateException("Missed external login")
				val frontUri = arg.getString(ArgWebUrl)?.let { Uri.parse(it) }

				if (modelClass.isAssignableFrom(ExternalLoginViewModel::class.java)) {
					return ExternalLoginViewModel(externalUrl, frontUri) as T
				}
				throw IllegalArgumentException("ViewModel Not Found")
			}
		}
	}

	companion object {
		private val TAG = ExternalLoginFragment::class.java.simpleName
		/**
		 * Keys are prefixed with the class name to keep them distinct in the arguments bundle.
		 */
		private val ArgExternalUrl = TAG + ".external.url"
		private val ArgWebUrl = TAG + ".web.url"
		/**
		 * webUrl may be null; loginUrl becomes the view model's start URL.
		 */
		fun newInstance(loginUrl: String, webUrl: String?) =
			ExternalLoginFragment().apply {
				arguments = bundleOf(
					ArgExternalUrl.bundleTo(loginUrl),
					ArgWebUrl.bundleTo(webUrl),
				)
			}
	}
}
