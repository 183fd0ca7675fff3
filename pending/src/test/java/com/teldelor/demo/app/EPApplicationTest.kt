package com.teldelor.demo.app

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EPApplicationTest {
    @Test
    fun applicationFromTheManifestPreparesOneAppDelegateWithItsDatabaseOpen() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<EPApplication>()
        assertSame(app, EPApplication.epApp)
        val delegate = app.prepareAppDelegate()
        assertTrue(delegate.dbRoom.isOpen)
        assertSame(delegate, app.prepareAppDelegate())
    }
}
