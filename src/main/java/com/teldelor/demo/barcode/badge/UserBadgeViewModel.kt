/*
 * Turns the app's badge descriptions into ready-to-show badge content and shares it with
 * observers. The init block collects AppDelegate.instance.badgeList. For each non-empty emission
 * it cancels any earlier build and starts a new one, so only the latest list is published. A build
 * turns each description into an optional photo, a styled text block and QR or barcode bitmaps,
 * then records category data. It then selects the saved badge id, or the last badge, through
 * changeSelectedBadge, which also saves the choice.
 */
package com.teldelor.demo.barcode.badge

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.models.User
import com.teldelor.demo.models.badge.BadgeCategory
import com.teldelor.demo.models.badge.BadgeOptionField
import com.teldelor.demo.models.badge.BarCodeType
import com.teldelor.demo.models.badge.UserBadgeDescription
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.journeyapps.barcodescanner.BarcodeEncoder
import net.grandcentrix.tray.AppPreferences
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserBadgeViewModel : ViewModel() {

	companion object {
		internal val TAG = UserBadgeViewModel::class.java.simpleName
	}

	val sharedPreferences: AppPreferences by lazy { AppPreferences(EPApplication.epApp) }

	/**
	 * Replaced as a whole by each finished build; changeSelectedBadge looks ids up here, so it
	 * must be assigned before the selection runs.
	 */
	var badgeViewsDescription: List<BadgeDescription> = listOf()
	private val _selectedBadge = MutableStateFlow<BadgeDescription?>(null)
	val selectedBadge: StateFlow<BadgeDescription?> = _selectedBadge.asStateFlow()
	/**
	 * Holds the build in progress so that a newer badge list can cancel it before starting its
	 * own.
	 */
	private var badgeJob: Job? = null

	var imageHolderInitials: String = ""
	/**
	 * Base size for relative spans; a requested size of 24 becomes 24 / 16 = 1.5 times the normal
	 * text size.
	 */
	private val standardTextSize = 16
	private val _badgeCategories = MutableLiveData<List<BadgeCategory>>()

	val badgeCategories: LiveData<List<BadgeCategory>>
		get() = _badgeCategories

	init {
		viewModelScope.launch {
			AppDelegate.instance.badgeList
				.onEach { list ->
					FirebaseCrashlytics.getInstance().log("$TAG# badges: $list")
					// Null or empty emissions are skipped, so the last published badges and
					// selection stay in place.
					if (!list.isNullOrEmpty()) {
						badgeJob?.cancel()
						badgeJob = viewModelScope.launch {
							val newList = ArrayList<BadgeDescription>()
							val newCategoryList = ArrayList<BadgeCategory>()
							list.forEach {
								// configureViews returns null when there is no current user; that
								// badge then gets an empty view list.
								val views = configureViews(it) ?: listOf()
								// An empty colour string becomes a null background, and the title
								// is shown unless the category option says otherwise.
								newList.add(
									BadgeDescription(
										id = it.id.toInt(),
										title = it.name ?: "",
										role = it.role ?: "",
										titleColor = it.options.category?.color,
										titleBg = if (it.color?.isEmpty() == true) null else it.color,
										isNeedTitle = it.options.category?.show ?: true,
										imageUrl = it.image,
										views = views,
									)
								)

								newCategoryList.add(
									BadgeCategory(it.categoryId, it.type ?: "", it.role ?: "", it.id.toInt())
								)
							}

							// These assignments run after forEach, so observers get the complete
							// list once and the selection is evaluated once.
							badgeViewsDescription = newList
							_badgeCategories.value = newCategoryList
							(AppDelegate.instance.savedMyBadgeId
								?: badgeViewsDescription.lastOrNull()?.id)?.let {
								// A saved id that is not in the new list still ends in a
								// selection, because changeSelectedBadge falls back to the last
								// badge.
								changeSelectedBadge(it)
							}
						}
					}
				}
				.launchIn(this)

			// launchIn returns at once, so the collector is already subscribed when the
			// description request is made.
			prepareBadge()
		}
	}

	/**
	 * The inserted value has a trailing space, but callers pass end = start + the text length, so
	 * spans leave that space unstyled. Without field options the text is inserted plain, and a bad
	 * colour is only logged while size and bold still apply.
	 */
	private fun addNewSpan(
		spannedText: SpannableStringBuilder, field: BadgeOptionField?, value: String,
		start: Int, end: Int, bold: Boolean = false, resize: Boolean = false
	) {
		spannedText.insert(start, value)
		if (field != null) {
			if (resize) {
				// getRelativeSizeSpan(24) yields 1.5f here; the 1f fallback keeps normal size if
				// it ever returns null.
				spannedText.setSpan(RelativeSizeSpan(getRelativeSizeSpan(24) ?: 1f), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
			}

			if (bold) {
				spannedText.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
			}

			try {
				spannedText.setSpan(ForegroundColorSpan(Color.parseColor(field.color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
			} catch (e: IllegalArgumentException) {
				Log.e(TAG, "Unknown color ${field.color}")
			}
		}
	}

	/**
	 * Null, zero or negative sizes give null so callers can pick their own default.
	 */
	private fun getRelativeSizeSpan(fontSize: Int?): Float? {
		return fontSize?.takeIf { it > 0 }?.let {
			it.toFloat() / standardTextSize
		}
	}

	/**
	 * Any missing, empty or unparsable colour leaves textColor null, and absent margins default to
	 * 0.
	 */
	private fun configureTextView(options: BadgeOptionField?, title: String): BadgeView.Text {
		val textColor = options?.color?.takeIf { it.isNotEmpty() }?.let {
			try {
				Color.parseColor(it)
			} catch (e: IllegalArgumentException) {
				Log.e(TAG, "Unknown color $it")
				null
			}
		}
		val margin = Margin(options?.marginTop ?: 0, options?.marginBottom ?: 0)

		return BadgeView.Text(title, textColor, margin)
	}

	private suspend fun prepareBadge() = withContext(Dispatchers.Default) {
		AppDelegate.instance.requestBadgeDescription()
	}

	/**
	 * The id is saved even when it matches no badge; with an empty list the selection becomes
	 * null.
	 */
	fun changeSelectedBadge(id: Int) {
		AppDelegate.instance.saveSelectedMyBadge(id)
		_selectedBadge.value = badgeViewsDescription.firstOrNull { it.id == id }
			?: badgeViewsDescription.lastOrNull()
	}

	/**
	 * Gender and full name are large and bold, and company is bold. Every section that ends with a
	 * line break or space moves start to builder.length, so the next one is appended.
	 * Position-then-" at " and country-then-", " instead set start = end, which puts the joiner
	 * right after the text and ahead of its trailing space.
	 */
	private fun prepareTextSpannableString(badgeDescription: UserBadgeDescription, user: User): SpannableStringBuilder {
		var start: Int
		var end: Int
		// Starts with one space, which later inserts at start push to the end.
		val builder = SpannableStringBuilder(" ")
		start = 0

		// gender
		if (badgeDescription.gender) {
			val title = user.person?.gender ?: ""
			end = start + title.length
			// Example: with gender "Mr", "Mr " is inserted at 0 and end is 2, then a space goes in
			// at 2, giving a length of 5, which becomes the next start.
			addNewSpan(builder, badgeDescription.options.gender, "$title ", start, end, true, true)
			builder.insert(end, " ")
			start = builder.length
		}
		// fullname with title
		if (badgeDescription.fullname) {
			// Joins first and last name, skipping nulls; a user with no person data gets an empty
			// name.
			val title = user.person?.let { listOfNotNull(it.firstName, it.lastName).joinToString(" ") } ?: ""
			end = start + title.length
			addNewSpan(builder, badgeDescription.options.fullname, "$title ", start, end, true, true)
			builder.insert(end, "\n ")
			start = builder.length
		}
		// position
		if (badgeDescription.position) {
			val title = user.person?.position ?: ""
			end = start + title.length
			addNewSpan(builder, badgeDescription.options.position, "$title ", start, end)
			start = end

			// company name
			if (badgeDescription.companyname) {
				// The joiner uses the position styling options, not the company ones.
				val title = " at "
				end = start + title.length
				addNewSpan(builder, badgeDescription.options.position, "$title ", start, end)
				start = end
			}
		}
		// company name
		if (badgeDescription.companyname) {
			val title = user.person?.company ?: ""
			end = start + title.length
			addNewSpan(builder, badgeDescription.options.companyname, "$title ", start, end, true)
			builder.insert(end, "\n ")
			start = builder.length
		}

		// country
		if (badgeDescription.countryname) {
			val title = user.person?.country ?: ""
			end = start + title.length
			addNewSpan(builder, badgeDescription.options.countryname, "$title ", start, end)
			start = end

			// city
			if (badgeDescription.city) {
				val title = ", "
				end = start + title.length
				// The ", " joiner takes the country styling.
				addNewSpan(builder, badgeDescription.options.countryname, "$title ", start, end)
				start = end
			}
		}
		// city
		if (badgeDescription.city) {
			val title = user.person?.city ?: ""
			end = start + title.length
			// City is the last section, so start is not moved on.
			addNewSpan(builder, badgeDescription.options.city, "$title ", start, end)
		}

		return builder
	}

	private fun prepareBarView(badgeDescription: UserBadgeDescription, user: AccountEntity) : BadgeView {

		// BarCodeType.Both turns on both the QR and the barcode part.
		val isContainQR = badgeDescription.code == BarCodeType.QR || badgeDescription.code == BarCodeType.Both
		val isContainBar = badgeDescription.code == BarCodeType.Bar || badgeDescription.code == BarCodeType.Both
		val codeQR: Code? = if (isContainQR) {
			var bitmap: Bitmap? = null
			val qrDescription = badgeDescription.options.qr
			// externalQR is used as-is when present. Otherwise each field is URL-encoded and the
			// results are joined with ", ". Encoding turns commas inside values into %2C, so the
			// separator stays unambiguous. Missing fields become empty strings so the others keep
			// their positions.
			val qr = user.externalQR ?: listOf(
				user.id.toString(),
				user.barCode?.toString() ?: "",
				user.gender ?: "",
				user.firstName ?: "",
				user.lastName ?: "",
				user.position ?: "",
				user.company ?: "",
				user.country ?: "",
				user.city ?: "",
				user.exhibitor?.toString() ?: "",
				user.email ?: "",
				user.phone ?: "",
				user.website ?: "",
			).joinToString(", ") {
				// URLEncoder uses form encoding, so spaces inside values become '+'.
				URLEncoder.encode(it, "utf-8")
			}
			try {
				// If encoding fails, the error is only logged; a Code with a null bitmap is still
				// returned.
				bitmap = generateBitmapCode(qr, BarcodeFormat.QR_CODE, 1000, 1000)
			} catch (e: WriterException) {
				Log.e(TAG, "on show bar code", e)
			}
			Code(type = BarCodeType.QR,
				text = null,
				bitmap = bitmap,
				color = qrDescription?.color)
		} else null

		val codeBar: Code? = if (isContainBar) {
			var bitmap: Bitmap? = null
			val barDescription = badgeDescription.options.bc
			val bar = user.barCode?.toString() ?: ""
			// The caption under the barcode exists only when a barcode value is present.
			val textView = user.barCode?.let {
				configureTextView(badgeDescription.options.bc, it.toString())
			}
			try {
				bitmap = generateBitmapCode(bar, BarcodeFormat.CODE_128, 1000, 1000)
			} catch (e: WriterException) {
				Log.e(TAG, "on show bar code", e)
			}
			Code(
				type = BarCodeType.Bar,
				text = textView,
				bitmap = bitmap,
				color = barDescription?.color)
		} else null

		// The barcode comes first and the QR code second; either is null when the badge type
		// leaves it out.
		return BadgeView.Codes(codeBar, codeQR)
	}

	fun getSelectedBadgeId(): Int? = _selectedBadge.value?.id

	/**
	 * Views are built in a fixed order: the photo if wanted, then the styled text, then codes,
	 * which are added only when the person has a barCode. This runs on Dispatchers.Default.
	 */
	private suspend fun configureViews(badgeDescription: UserBadgeDescription): ArrayList<BadgeView>? = withContext(Dispatchers.Default) {
		AppDelegate.instance.user?.let { user ->
			val list = ArrayList<BadgeView>()

			if (badgeDescription.photo) {
				list.add(BadgeView.Image(user.accountId))
			}
			list.add(BadgeView.StyledText(prepareTextSpannableString(badgeDescription, user)))

			try {
				user.person?.let { person ->
					person.barCode?.let {
						it.toLong()
						list.add(prepareBarView(badgeDescription, person))
					}
				}
			} catch (e: NoSuchFieldException) {
				FirebaseCrashlytics.getInstance().recordException(e)
				Log.e(TAG, "", e)
			} catch (e: IllegalAccessException) {
				FirebaseCrashlytics.getInstance().recordException(e)
				Log.e(TAG, "", e)
			}

			list
		}
	}

	/**
	 * Null data or a width or height of zero or less returns null without encoding. A
	 * WriterException passes through to the caller, while UnsupportedEncodingException is only
	 * printed.
	 */
	@Throws(WriterException::class)
	fun generateBitmapCode(data: String?, format: BarcodeFormat, imageWith: Int, imageHeight: Int): Bitmap? {
		var bitmap: Bitmap? = null
		if (data != null && imageHeight > 0 && imageWith > 0) {
			try {
				val bitMatrix = MultiFormatWriter().encode(data, format, imageWith, imageHeight)
				bitmap = BarcodeEncoder().createBitmap(bitMatrix)
			} catch (e: UnsupportedEncodingException) {
				e.printStackTrace()
			}
		}
		return bitmap
	}
}
