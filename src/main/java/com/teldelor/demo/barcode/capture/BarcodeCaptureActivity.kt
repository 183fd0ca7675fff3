/*
 * Camera scanning screen driven by single decodes. Each decode reads one code, and onBarcodeResult
 * stores the frame's image, then hands the code to the view model. The model answers through three
 * streams: an error shows a toast and arms another decode, a deep link target finishes the screen
 * with it as the result, and a confirmed scan goes to onScan. onScan picks the outcome by mode.
 * The camera is resumed in onResume only when permission is granted, and paused in onPause.
 */
package com.teldelor.demo.barcode.capture

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.util.Size
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.lifecycle.lifecycleScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.barcode.ScannedPersonDialog
import com.teldelor.demo.barcode.editcontact.EditContactActivity
import com.teldelor.demo.databinding.BarcodeCaptureBinding
import com.teldelor.demo.deeplinks.DeepLinkTarget
import com.teldelor.demo.interfaces.ScannedPersonListener
import com.teldelor.demo.tools.db.entity.helpers.ScanAccountDbModel
import com.google.android.gms.vision.barcode.Barcode
import com.journeyapps.barcodescanner.BarcodeResult
import java.io.ByteArrayOutputStream
import java.util.UUID
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The camera scanner. A code goes to [BarcodeCaptureViewModel]: a link of an event goes back as the
 * result's [Result.deepLink]; a person's code goes back as [Result.barcode] in only-scan mode, opens
 * the lead form in lead capture mode, or else is saved and the scanned person shown.
 */
class BarcodeCaptureActivity : AppCompatActivity(), ScannedPersonListener {

    /**
     * Either field may be null. Each path of this activity sets only one of the two extras.
     */
    class Result(val barcode: Barcode?, val deepLink: DeepLinkTarget?)

    class ActivityContract : ActivityResultContract<BarcodeContractData, Result?>() {
        /**
         * Both modes travel as boolean extras. onScan reads the lead capture flag straight from
         * the intent.
         */
        override fun createIntent(context: Context, input: BarcodeContractData): Intent =
            Intent(context, BarcodeCaptureActivity::class.java)
                .putExtra(EXTRA_LEAD_CAPTURE, input.leadCapture)
                .putExtra(EXTRA_ONLY_SCAN, input.onlyScan)

        override fun parseResult(resultCode: Int, intent: Intent?): Result? =
            intent?.takeIf { resultCode == Activity.RESULT_OK }?.let {
                Result(
                    IntentCompat.getParcelableExtra(it, EXTRA_BARCODE, Barcode::class.java),
                    IntentCompat.getParcelableExtra(it, EXTRA_DEEPLINK, DeepLinkTarget::class.java)
                )
            }
    }

    private val viewModel: BarcodeCaptureViewModel by viewModels { BarcodeCaptureViewModel.ViewModelFactory(intent) }
    private lateinit var binding: BarcodeCaptureBinding
    /**
     * The last code handed to the view model. onScan returns it in only-scan mode, so it is set
     * before handleBarcode is called.
     */
    private var lastBarcode: Barcode? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BarcodeCaptureBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel.scanError.onEach {
            // -1 means no error. Any other value is passed to Toast as a string resource id.
            if (it != -1) {
                Toast.makeText(this, it, Toast.LENGTH_LONG).show()
                // The error is cleared, then one more decode is armed, because decodeSingle stops
                // after a single result.
                viewModel.clearError()
                decode()
            }
        }.launchIn(lifecycleScope)
        // filterNotNull skips null values, so only a real target ends the screen.
        viewModel.deeplinkTargetResult.filterNotNull().onEach {
            setResult(RESULT_OK, Intent().putExtra(EXTRA_DEEPLINK, it))
            finish()
        }.launchIn(lifecycleScope)
        // LiveData observed with the activity as owner delivers only while the activity is at
        // least started.
        viewModel.scanToConfirm.observe(this) { event ->
            event?.infoOrNull?.let { onScan(it) }
        }
        // Arms the first single decode. The camera itself starts in onResume.
        decode()
    }

    /** Without the camera there is nothing to scan. */
    private val cameraPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) binding.barcodeScanner.resume() else finish()
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so a permission revoked while paused is asked for again. After
        // a denial the callback calls finish, and the next onResume sees isFinishing, so it does
        // not ask again.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
            binding.barcodeScanner.resume()
        else if (!isFinishing) cameraPermission.launch(Manifest.permission.CAMERA)
    }

    override fun onPause() {
        super.onPause()
        // Stops the camera while the screen is not in the foreground; onResume restarts it.
        binding.barcodeScanner.pause()
    }

    private fun decode() {
        binding.barcodeScanner.decodeSingle { onBarcodeResult(it) }
    }

    /** A code the camera read: its frame is kept as the scan's image, then the code is handled. */
    internal fun onBarcodeResult(result: BarcodeResult) {
        // The random name is passed along even when the result has no bitmap. In that case no
        // image is stored under it.
        val fileName = UUID.randomUUID().toString()
        // transformedResultPoints are the code's corner points in frame coordinates. orEmpty turns
        // a null array into an empty one.
        result.bitmap?.let { frame ->
            val points = result.transformedResultPoints.orEmpty()
            // Bounding box of the points. With no points the box falls back to the whole frame,
            // for example 0,0 to 1280,720 for a 1280×720 frame.
            val box = Rect(
                points.minOfOrNull { it.x }?.toInt() ?: 0, points.minOfOrNull { it.y }?.toInt() ?: 0,
                points.maxOfOrNull { it.x }?.toInt() ?: frame.width, points.maxOfOrNull { it.y }?.toInt() ?: frame.height
            )
            // Compresses the full frame, not just the box, to JPEG at quality 90 in memory.
            val jpeg = ByteArrayOutputStream().also { frame.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
            AppDelegate.instance.scanStoreManager.handleScanImage(Size(frame.width, frame.height), box, fileName, jpeg)
        }
        // The same decoded text fills both constructor arguments of Barcode.
        onBarcode(Barcode(result.text, result.text), fileName)
    }

    internal fun onBarcode(barcode: Barcode, fileName: String? = null) {
        // Stored before handing over, because onScan may run later and reads it.
        lastBarcode = barcode
        viewModel.handleBarcode(barcode, fileName)
    }

    private fun onScan(scan: ScanAccountDbModel) {
        // Only-scan mode wins over lead capture when both flags are set.
        when {
            viewModel.onlyScanMode -> {
                setResult(RESULT_OK, Intent().putExtra(EXTRA_BARCODE, lastBarcode))
                finish()
            }
            intent.getBooleanExtra(EXTRA_LEAD_CAPTURE, false) -> {
                // Passes null as the exhibitor id when there is no user, account or exhibitor.
                EditContactActivity.editScanContact(this, scan, AppDelegate.instance.user?.account?.exhibitor?.id, true)
                finish()
            }
            else -> ScannedPersonDialog.newInstance(scan).show(supportFragmentManager, ScannedPersonDialog.TAG)
        }
    }

    override fun onDismissDialog(badge: ScanAccountDbModel) {
        // Closing the person dialog ends the scanner, so scanning again means opening the screen
        // again.
        finish()
    }

    /**
     * Saving the badge ends the screen as well.
     */
    override fun onSaveBadge(badge: ScanAccountDbModel) {
        finish()
    }

    companion object {
        /**
         * Extra keys shared by the contract and the activity. The contract writes the two mode
         * keys and reads the two result keys.
         */
        private const val EXTRA_LEAD_CAPTURE = "leadcapture.mode"
        private const val EXTRA_ONLY_SCAN = "only.scan.mode"
        private const val EXTRA_BARCODE = "barcode"
        private const val EXTRA_DEEPLINK = "deeplink"
    }
}
