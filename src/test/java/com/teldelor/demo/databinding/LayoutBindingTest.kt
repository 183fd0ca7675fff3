/*
 * Robolectric tests of data binding. One test inflates every layout the generated
 * DataBinderMapperImpl knows and collects the ones that fail. The other binds the sign-in layout
 * to its view model and a click handler, then drives it by typing and clicking.
 */
package com.teldelor.demo.databinding

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.teldelor.demo.DataBinderMapperImpl
import com.teldelor.demo.R
import com.teldelor.demo.launch.StartAuthFragment
import com.teldelor.demo.launch.login.LoginClickInteraction
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LayoutBindingTest {

    /**
     * A fresh activity for each test instance, used both as inflater context and as lifecycle
     * owner.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun everyLayoutOfTheMapperInflatesToItsBinding() {
        val mapper = DataBinderMapperImpl()
        // Reads every R.layout field by reflection and keeps those the mapper resolves from the
        // root tag "layout/<name>_0", i.e. the data-binding layouts.
        val layouts = R.layout::class.java.fields.filter { mapper.getLayoutId("layout/${it.name}_0") != 0 }
        // Guards against the filter silently matching nothing, which would let the check pass
        // empty.
        assertTrue(layouts.size > 150)
        val parent = FrameLayout(activity)
        val failing = layouts.filter {
            // A throw and a null binding both count as failure; collecting the names lets one run
            // report every failing layout.
            runCatching { DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(activity), it.getInt(null), parent, false) }
                .getOrNull() == null
        }.map { it.name }
        assertEquals(emptyList<String>(), failing)
    }

    @Test
    fun signInLayoutBindsTypedTextBothWaysAndTheClick() {
        val binding = FragmentLaunchAuthBinding.inflate(LayoutInflater.from(activity))
        val model = StartAuthFragment.LaunchAuthViewModel()
        var clicks = 0
        binding.viewModel = model
        binding.handler = object : LoginClickInteraction {
            override fun onLogin(view: View) { clicks++ }
        }
        binding.lifecycleOwner = activity
        binding.executePendingBindings()

        // Typing updates the model, which shows that the text binding runs from view to model.
        binding.loginUserEditText.setText("anna@example.org")
        assertEquals("anna@example.org", model.userLogin)
        // With only the login filled in, the button stays disabled.
        assertFalse(binding.loginButton.isEnabled)
        binding.loginPasswordEditText.setText("anna-pass")
        // Lets the main looper run work due within a second before the enabled state is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(binding.loginButton.isEnabled)
        binding.loginButton.performClick()
        assertEquals(1, clicks)
    }
}
