/*
 * Robolectric tests of ChangePasswordDialog shown in a bare AppCompatActivity, with its requests
 * going to a MockWebServer on the loopback address. Mismatched passwords leave the change button
 * disabled and send nothing; matching ones post the new password as a form body, after which the
 * dialog closes and its field is cleared.
 */
package com.teldelor.demo.participant

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.teldelor.demo.databinding.DialogChangePasswordLayoutBinding
import com.teldelor.demo.participant.dialog.ChangePasswordDialog
import com.teldelor.demo.session.SignedIn.Companion.waitFor
import com.teldelor.demo.tools.request.ApiRequest
import java.net.InetAddress
import java.time.Duration
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChangePasswordDialogTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port; server.url later reports the one chosen.
        server.start(InetAddress.getByName("127.0.0.1"), 0)
    }

    @After
    fun tearDown() = server.shutdown()

    private fun showDialog(): ChangePasswordDialog {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup, as Material widgets in the layout need a
        // MaterialComponents theme when inflated.
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val activity = controller.setup().get()
        val dialog = ChangePasswordDialog.instantiate(42, "t0k", 7)
        dialog.show(activity.supportFragmentManager, "password")
        // Runs the show transaction now and then the main looper's queued work, so the dialog's
        // view exists on return.
        activity.supportFragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()
        // after the application has set up its own server address
        ApiRequest.configure(server.url("/api/").toString(), null, null)
        return dialog
    }

    /**
     * The !! fails the test when the dialog's root view carries no data binding.
     */
    private fun binding(dialog: ChangePasswordDialog) =
        DataBindingUtil.getBinding<DialogChangePasswordLayoutBinding>(dialog.requireView())!!

    @Test
    fun mismatchedPasswordsAreRefused() {
        val dialog = showDialog()
        val binding = binding(dialog)
        binding.userProfilePasswordFirst.setText("secret1")
        binding.userProfilePasswordSecond.setText("secret2")
        shadowOf(Looper.getMainLooper()).idle()

        // With the texts differing the button stays disabled, so the click that follows must
        // neither reach the server nor close the dialog.
        assertFalse(binding.changeButtonWrap.isEnabled)
        binding.changeButtonWrap.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, server.requestCount)
        assertTrue(dialog.isAdded)
    }

    @Test
    fun matchingPasswordsAreSentAndCloseTheDialog() {
        // Queued before the dialog opens, so the first request gets this reply.
        server.enqueue(MockResponse().setBody("""{"status":true}"""))
        val dialog = showDialog()
        val binding = binding(dialog)
        binding.userProfilePasswordFirst.setText("secret1")
        binding.userProfilePasswordSecond.setText("secret1")
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(binding.changeButtonWrap.isEnabled)
        // the button takes one click per 600 ms of uptime, and Robolectric's clock starts near zero
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        binding.changeButtonWrap.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Waits up to five seconds; the !! fails the test when no request came.
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        // The new password travels form-encoded under the key password.
        assertEquals("key=password&value=secret1", request.body.readUtf8())
        waitFor("the dialog to close") { !dialog.isAdded }
        // The first field must be emptied; null and empty text both pass.
        assertNull(binding.userProfilePasswordFirst.text?.toString()?.takeIf { it.isNotEmpty() })
    }
}
