/*
 * Shows a basket prompt dialog whose layout calls back into it through data binding. Inflation
 * stores the fragment as the binding's handler, so clicks defined in the layout reach onBasket or
 * onContinue. onViewCreated then colours the button and icon from ColorManager and wires the close
 * view to dismiss the dialog. onBasket sends a menu selection to MainActivity, while onContinue
 * and the close view only dismiss.
 */
package com.teldelor.demo.session.dialogs

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.SessionBasketDialogLayoutBinding
import com.teldelor.demo.fragments.FixedDialogFragment
import com.teldelor.demo.main.MainActivity
import com.teldelor.demo.tools.ColorManager
import com.teldelor.libraries.utils.extension.setOnSingleClickListener

class SessionBasketDialogFragment: FixedDialogFragment(), SessionBasketHandler {
    private lateinit var binding: SessionBasketDialogLayoutBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SessionBasketDialogLayoutBinding.inflate(inflater, container, false).also {
            it.lifecycleOwner = viewLifecycleOwner
            it.handler = this
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            basketBtnWrap.let {
                it.setCardBackgroundColor(ColorManager.getColor2())
            }
            basketBtnTitle.setTextColor(ColorManager.getColor6())
            basketShoppingCartIcon.setTextColor(ColorManager.getColor6())
            closeButtonView.setOnSingleClickListener {
                dismiss()
            }
        }
    }

    /**
     * Does nothing if the app config, its basket menu entry or the host activity is null, and the
     * dialog stays open in every case. The extra is the basket menu entry itself, because this@run
     * names the inner run's receiver. CLEAR_TOP with SINGLE_TOP reuses a running MainActivity and
     * removes the screens above it. A negative request code means no result comes back.
     */
    override fun onBasket(view: View) {
        AppDelegate.getInstance().config?.run {
            appMenuBasket?.run {
                activity?.let {
                    val intent = Intent(it, MainActivity::class.java).apply {
                        action = "action.menu.select"
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                        putExtra(MainActivity.ARG_MENU, this@run)
                    }
                    it.startActivityForResult(intent, -1)
                }
            }
        }
    }

    override fun onContinue(view: View) {
        dismiss()
    }

    companion object {
        private val TAG = SessionBasketDialogFragment::class.java.simpleName
    }
}
