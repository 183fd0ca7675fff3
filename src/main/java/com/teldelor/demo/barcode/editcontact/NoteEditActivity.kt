/*
 * Full-screen note editor used through its ActivityContract. The input text arrives as the note
 * extra and is put in the field only on first creation, so an edit restored after recreation is
 * kept. Back returns the field's current text with RESULT_OK.
 */
package com.teldelor.demo.barcode.editcontact

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity
import com.teldelor.demo.databinding.ActivityNoteEditBinding

/** Edits a lead's note full screen; going back hands the text over. */
class NoteEditActivity : AppCompatActivity() {

    class ActivityContract : ActivityResultContract<String?, String?>() {
        override fun createIntent(context: Context, input: String?): Intent =
            Intent(context, NoteEditActivity::class.java).putExtra(EXTRA_NOTE, input)

        /**
         * Any result other than RESULT_OK, or a missing intent, gives null.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): String? =
            intent?.takeIf { resultCode == Activity.RESULT_OK }?.getStringExtra(EXTRA_NOTE)
    }

    private lateinit var binding: ActivityNoteEditBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNoteEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Skipped on recreation, because the EditText restores its own text.
        if (savedInstanceState == null) binding.noteEdit.setText(intent.getStringExtra(EXTRA_NOTE))
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            // Every back press returns the current text with RESULT_OK. Going back never cancels.
            override fun handleOnBackPressed() {
                setResult(RESULT_OK, Intent().putExtra(EXTRA_NOTE, binding.noteEdit.text?.toString()))
                finish()
            }
        })
    }

    companion object {
        private const val EXTRA_NOTE = "note"
    }
}
