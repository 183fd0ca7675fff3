/*
 * Checks that UserBadgeDescription.fromJson reads a server badge whose flags arrive as numbers or
 * numeric strings, and falls back to BadgeOption.fixed when the JSON has no options. It also
 * checks that writing the result to a Parcel and reading it back through CREATOR gives an equal
 * object.
 */
package com.teldelor.demo.models.badge

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserBadgeDescriptionTest {

    @Test
    fun parsesServerBadgeWithNumericFlagsAndSurvivesParcel() {
        // "photo":"0" must read as false, while the number 1 and the string "1" both read as true;
        // "qr" maps to BarCodeType.QR.
        val badge = UserBadgeDescription.fromJson(
            """{"id":7,"name":"Visitor","category_id":3,"photo":"0","fullname":1,"show_badge":"1","code":"qr","color":"#ff0000"}"""
        )!!
        assertEquals(7L, badge.id)
        assertEquals(3, badge.categoryId)
        assertFalse(badge.photo)
        assertTrue(badge.fullname)
        assertTrue(badge.showBadge)
        assertEquals(BarCodeType.QR, badge.code)
        // no options from the server: the fixed layout, whose "show":"1" reads as true
        assertEquals(BadgeOption.fixed, badge.options)
        assertTrue(badge.options.category!!.show)

        val parcel = Parcel.obtain()
        badge.writeToParcel(parcel, 0)
        // Writing leaves the position at the end of the data, so it is rewound before reading.
        parcel.setDataPosition(0)
        assertEquals(badge, UserBadgeDescription.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }
}
