/*
 * Forwards lifecycle callbacks, saved state and activity results to the router returned by
 * M.getEventRouter(), passing the activity itself. onCreate forwards after the superclass has run,
 * while every other override forwards before calling super.
 */
package com.oblera.scm.nextgenapp.presentation.core.general

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.oblera.scm.nextgenapp.M

abstract class TrackedActivity :  AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Forwarded after super so the router sees an already created activity.
        M.getEventRouter().onCreate(this, savedInstanceState)
    }

    override fun onStart() {
        M.getEventRouter().onStart(this)
        super.onStart()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Called before super, so anything the router writes into outState is saved along with the
        // rest.
        M.getEventRouter().onSaveInstanceState(this, outState)
        super.onSaveInstanceState(outState)
    }

    override fun onResume() {
        M.getEventRouter().onResume(this)
        super.onResume()
    }

    override fun onPause() {
        M.getEventRouter().onPause(this)
        super.onPause()
    }

    override fun onDestroy() {
        M.getEventRouter().onDestroy(this)
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        M.getEventRouter().onActivityResult(this, requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }
}
