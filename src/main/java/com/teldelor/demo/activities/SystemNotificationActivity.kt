/*
 * Stand-alone screen that shows a notification's title and message in an alert and closes when the
 * user confirms. startIntent packs the text, the notification id and the current account id into
 * extras. onCreate checks that the signed-in account still matches, marks the notification read
 * through SynchroManager and then shows the dialog. onConfirm finishes the activity.
 */
package com.teldelor.demo.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.dialogs.AlertDialogFragment
import com.teldelor.demo.synchronization.SynchroManager

/**
 * Displays a notification's title and message in an alert dialog
 */
class SystemNotificationActivity : AppCompatActivity(), AlertDialogFragment.AlertDialogListener {

    companion object {
        private const val ARG_TITLE = "com.teldelor.demo.activities.SystemNotificationActivity.title"
        private const val ARG_MESSAGE = "com.teldelor.demo.activities.SystemNotificationActivity.message"
        private const val ARG_NOTIFICATION_ID = "com.teldelor.SystemNotificationActivity.notification.id"
        private const val ARG_NOTIFICATION_RECEIVER = "com.teldelor.SystemNotificationActivity.receiver.id"

        private const val TAG_FRAGMENT = "com.teldelor.demo.activities.SystemNotificationActivity.fragment"

        /**
         * The flags let this start from a non-activity context and replace any existing task. If
         * no user is signed in, the receiver extra holds null and reads back as -1.
         */
        fun startIntent(context: Context, title: String?, message: String?, notificationId: Int): Intent {
            val intent = Intent(context, SystemNotificationActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra(ARG_TITLE, title)
            intent.putExtra(ARG_MESSAGE, message)
            intent.putExtra(ARG_NOTIFICATION_ID, notificationId)
            intent.putExtra(ARG_NOTIFICATION_RECEIVER, AppDelegate.instance.user?.accountId)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_system_notification)
        // On recreation the fragment manager restores the dialog itself, so this return avoids a
        // second dialog and a repeated read confirmation.
        if (savedInstanceState != null) return
        val notificationId = intent.getIntExtra(ARG_NOTIFICATION_ID, -1)
        // A missing id reads as -1, which skips both the account check and the read confirmation;
        // the dialog is still shown.
        if (notificationId >= 0) {
            val notificationReceiverId = intent.getLongExtra(ARG_NOTIFICATION_RECEIVER, -1)
            // A receiver of -1 skips the check. Otherwise the activity closes without showing
            // anything when the signed-in account differs from the one stored at creation.
            if (notificationReceiverId >= 0
                    && notificationReceiverId != AppDelegate.instance.user?.accountId) {
                finish() // auth user was changed
                return
            }
            // The event id may be null when no event is loaded.
            SynchroManager.confirmNotificationReaded(notificationId,
                    AppDelegate.instance.event?.id,
                    notificationReceiverId)
        }

        AlertDialogFragment.newInstance(this, R.string.information,
                intent.getStringExtra(ARG_TITLE),
                intent.getStringExtra(ARG_MESSAGE),
                R.string.ok)
                .show(supportFragmentManager, TAG_FRAGMENT)
    }

    /**
     * Confirming is the only path that closes the activity; dismissal alone leaves it open.
     */
    override fun onConfirm(dialog: DialogFragment, cancelable: Boolean, tag: String?) {
        finish()
    }

    override fun onAlertDialogDismiss(dialog: AlertDialogFragment) {}
}
