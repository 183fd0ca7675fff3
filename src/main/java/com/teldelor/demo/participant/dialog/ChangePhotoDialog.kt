/*
 * Lets the user pick an image from the camera or gallery, crop it to a square and upload it as the
 * profile photo. A click on the upload button asks for camera permission when needed, then opens
 * the chooser, then (after a storage permission if the image needs one) the crop screen, and
 * finally hands the cropped URI to the view model. The view model uploads on a background
 * dispatcher and reports progress, errors and success through LiveData, which the fragment
 * observes to show a spinner or message. On success, the parent fragment is notified if it
 * implements OnChangePhotoListener, and the dialog closes; the overridden dismiss refuses to close
 * before that.
 */
package com.teldelor.demo.participant.dialog

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.databinding.DialogChangePhotoLayoutBinding
import com.teldelor.demo.fragments.FixedDialogFragment
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.request.networking.ApiServiceRepository
import com.teldelor.demo.tools.request.response.UpdateImageResponse
import com.teldelor.demo.tools.utils.FileUtils
import com.teldelor.libraries.utils.extension.setHidden
import com.teldelor.libraries.utils.extension.setOnSingleClickListener
import com.teldelor.libraries.utils.extension.weak
import com.teldelor.libraries.utils.networking.Resource
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import kotlin.math.max

class ChangePhotoDialog(): FixedDialogFragment() {

    private lateinit var binding: DialogChangePhotoLayoutBinding
    private val viewModel: DialogViewModel by viewModels()

    companion object {
        private const val TAG = "ChangePhotoDialog"
    }

    /**
     * The click handler disabled the button, so a denied permission must re-enable it here or the
     * dialog is stuck.
     */
    private val requestCameraPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if(isGranted) {
            startPickImage()
        }
        else {
            binding.uploadButtonWrap.isEnabled = true
            showMessage("Cancelling, required permissions are not granted")
        }
    }
    /**
     * Reads the URI that the chooser callback stored in the view model just before launching this
     * request.
     */
    private val requestCropStoragePermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if(isGranted) {
            startCropImageActivity(viewModel.mCropImageUri!!)
        }
        else {
            showMessage("Cancelling, required permissions are not granted")
        }
    }
    /**
     * The contract returns null for a cancelled or failed pick, in which case only the button is
     * re-enabled.
     */
    private val openPickImageChooser = registerForActivityResult(PickImageChooserContract()) { uri ->
        binding.uploadButtonWrap.isEnabled = true

        uri?.let {
            if (CropImage.isReadExternalStoragePermissionsRequired(EPApplication.epApp, it)) {
                // Kept in the view model so the URI is still available when the permission result
                // arrives in a separate callback.
                viewModel.mCropImageUri = uri
                requestCropStoragePermission.launch(READ_EXTERNAL_STORAGE)
            } else {
                startCropImageActivity(it)
            }
        }
    }
    private val openCropImage = registerForActivityResult(CropImageContract()) { result ->
        binding.uploadButtonWrap.isEnabled = true
        // The pair is split into the activity result code and the parsed crop result, which may be
        // null.
        val (resultCode, data) = result ?: return@registerForActivityResult

        // Codes other than success and the crop error code, such as a cancel, fall through with no
        // action.
        when (resultCode) {
                RESULT_OK -> data?.uri
                        ?.let {
                            viewModel.sendPhoto(it)
                        }
                CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE -> data?.error
                        ?.message
                        ?.let { showMessage("Cropping failed: $it") }
            }
    }

    interface OnChangePhotoListener {
        fun didChangedPhoto()
    }

    /**
     * toDismiss starts false and only turns true after a successful upload, so any dismiss call
     * before then is ignored.
     */
    override fun dismiss() {
        if(viewModel.toDismiss.value == true) {
            super.dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogChangePhotoLayoutBinding.inflate(inflater, container, false)
        // Lets the data-binding layout observe LiveData for as long as the fragment's view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.errorMessage.observe(viewLifecycleOwner) {
            it?.infoOrNull?.let { showMessage(it) }
        }
        // Because toDismiss is already true when this runs, the dismiss call passes the override's
        // check.
        viewModel.toDismiss.observe(viewLifecycleOwner) {
            if(it == true) {
                (parentFragment as? OnChangePhotoListener)?.didChangedPhoto()
                dismiss()
            }
        }
        // A null value counts as not in progress, so the spinner is hidden and the button enabled
        // until the first upload starts.
        viewModel.inProgress.observe(viewLifecycleOwner) {
            binding.userProfilePhotoProgress.setHidden(it != true)
            binding.uploadButtonWrap.isEnabled = it != true
        }

        binding.userProfilePhotoProgress.indeterminateDrawable.colorFilter = PorterDuffColorFilter(ColorManager.color1, PorterDuff.Mode.SRC_ATOP)
        // Disabled at once to block repeat taps while permission, chooser or crop screens are
        // open; their callbacks or the progress observer enable it again.
        binding.uploadButtonWrap.setOnSingleClickListener {
            binding.uploadButtonWrap.isEnabled = false
            takePhoto()
        }
    }

    /**
     * Without a message, the generic string resource is shown instead.
     */
    private fun showMessage(message: String? = null) {
        (message?.let { Snackbar.make(binding.root, it, Snackbar.LENGTH_LONG) }
                ?: Snackbar.make(binding.root, R.string.something_wrong, Snackbar.LENGTH_LONG))
                .show()
    }

    /**
     * Camera permission is only requested when the crop library reports it is explicitly required;
     * with no attached activity, nothing is launched.
     */
    private fun takePhoto() {
        activity?.let { activity ->
            if (CropImage.isExplicitCameraPermissionRequired(activity)) {
                requestCameraPermission.launch(CAMERA)
            }
            else {
                startPickImage()
            }
        }
    }
    private fun startCropImageActivity(imageUri: Uri) {
        openCropImage.launch(imageUri)
    }
    private fun startPickImage() {
        // The Int input is ignored by the contract; 0 only satisfies its signature.
        openPickImageChooser.launch(0)
    }

    /**
     * Survives configuration changes, so an upload started before a rotation still updates the new
     * view through the same LiveData.
     */
    class DialogViewModel: ViewModel() {

        private val _enableDismiss = MutableLiveData(false)
        private val _errorMessage = MutableLiveData<SingleEventInfo<String>>()
        private val _inProgress = MutableLiveData<Boolean>()
        private var croppedFileName: String? = null
        /**
         * Counts uploads in flight. Values are clamped at 0, and inProgress mirrors whether the
         * count is above 0: two uploads give 1 then 2, one finishing leaves 1 (still busy), the
         * second gives 0; an extra decrement stays at 0.
         */
        var progress = 0
            set(value) {
                field = max(value, 0)
                _inProgress.value = field > 0
            }
        var mCropImageUri: Uri? = null
        val inProgress: LiveData<Boolean> = _inProgress
        val errorMessage: LiveData<SingleEventInfo<String>> = _errorMessage
        val toDismiss: LiveData<Boolean> = _enableDismiss

        fun sendPhoto(imageUri: Uri) {
            croppedFileName = imageUri.path
            // Weak reference to this view model, used once the upload has finished
            val weakRef by weak(this)
            // Runs on the main dispatcher so the LiveData value setters are called on the main
            // thread; only the network part switches to IO.
            CoroutineScope(Dispatchers.Main).launch {
                progress++

                val resource = handleSendImage(imageUri)

                // A null resource, which happens when the file cannot be resolved, takes the else
                // branch and only lowers the counter.
                when(val status = resource?.status) {
                    Resource.Status.Success -> {
                        weakRef?.let { model ->
                            model.progress -= 1
                            model._enableDismiss.value = true
                        }
                    }
                    is Resource.Status.Error -> {
                        weakRef?.let { model ->
                            model.progress -= 1
                            Log.e(TAG, "uploadImage ${status.error.message}")
                            model._errorMessage.value = SingleEventInfo(status.error.message)
                        }
                    }
                    else -> weakRef?.let { model -> model.progress -= 1 }
                }
            }
        }

        /**
         * Logs coroutine exceptions that are not caught inside handleSendImage.
         */
        private val errorHandler = CoroutineExceptionHandler { _, e -> Log.e(TAG, "handled", e)}

        /**
         * Returns null when FileUtils gives no file, the repository's resource on a normal call,
         * or an error resource with code -1 (and an empty message if the exception has none) when
         * anything in the block throws.
         */
        private suspend fun handleSendImage(imageUri: Uri): Resource<UpdateImageResponse>? = withContext(Dispatchers.IO + errorHandler) {
            val context: Context = EPApplication.epApp.applicationContext
            try {
                FileUtils.getFile(context, imageUri)?.let { file: File ->
                    val mediaType = context.contentResolver?.getType(imageUri)?.toMediaTypeOrNull()
                    val fileBody: RequestBody = file.asRequestBody(mediaType)

                    // The user id, token and the fixed type "photo" are sent as plain text parts,
                    // and the image as a part named "data" whose file name is always "image.jpg".
                    ApiServiceRepository().uploadImage(
                        upload_id = AppDelegate.instance.userId.toString().toRequestBody(),
                        token = AppDelegate.instance.userToken.toRequestBody(),
                        type = "photo".toRequestBody(),
                        file = MultipartBody.Part.createFormData(
                            "data",
                            "image.jpg",
                            fileBody
                        )
                    )
                }
            }
            catch (e: Exception) {
                Log.e(TAG, "handleSendImage", e)
                FirebaseCrashlytics.getInstance().recordException(e)
                Resource.error(e.localizedMessage ?: "", -1, e)
            }
        }
    }

    /**
     * Wraps the crop library's camera/gallery chooser intent in the Activity Result API.
     */
    class PickImageChooserContract : ActivityResultContract<Int, Uri?>() {

        override fun createIntent(context: Context, input: Int): Intent {
            return CropImage.getPickImageChooserIntent(context)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
            // Any cancelled or failed pick yields null, which the fragment treats as nothing
            // chosen.
            if (resultCode != RESULT_OK) return null
            return CropImage.getPickImageResultUri(EPApplication.epApp, intent)
        }
    }

    /**
     * Opens the crop screen locked to a 1:1 aspect ratio with guidelines shown.
     */
    private class CropImageContract : ActivityResultContract<Uri, Pair<Int, CropImage.ActivityResult?>>() {

        override fun createIntent(context: Context, input: Uri): Intent {
            return CropImage.activity(input)
                    .setAspectRatio(1, 1)
                    .setFixAspectRatio(true)
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .getIntent(context)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Pair<Int, CropImage.ActivityResult?> {
            // The result code is kept next to the parsed result because the fragment branches on
            // it, including the library's crop error code.
            return Pair(resultCode, CropImage.getActivityResult(intent))
        }
    }

}
