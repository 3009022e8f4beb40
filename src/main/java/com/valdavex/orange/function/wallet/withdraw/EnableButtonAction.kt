package com.valdavex.orange.function.wallet.withdraw

import android.widget.Button
import io.reactivex.functions.Action

/**
 * Re-enables the apply button once the withdraw request has completed.
 */
internal class EnableButtonAction(private val btn: Button) : Action {

    /**
     * Holds a reference to the button, so it must only run while that view is still in use.
     */
    override fun run() {
        btn.isEnabled = true
    }
}
