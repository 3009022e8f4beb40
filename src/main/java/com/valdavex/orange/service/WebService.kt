/*
 * An Android service that refuses binding. Its companion starts and stops it through OrangeAPP's
 * application context, so callers need no Context of their own.
 */
package com.valdavex.orange.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.valdavex.orange.app.OrangeAPP

class WebService : Service() {
    companion object {

        fun startService() {
            val intent = Intent(OrangeAPP.mContext, WebService::class.java)
            OrangeAPP.mContext.startService(intent)
        }

        fun stopService() {
            val intent = Intent(OrangeAPP.mContext, WebService::class.java)
            OrangeAPP.mContext.stopService(intent)
        }
    }


    /**
     * Returning null means clients can only start this service, never bind to it.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null;
    }
}
