package com.alnovia.auto.stubs.plugin

import android.content.Context
import android.content.Intent
import android.view.View
import com.alnovia.auto.plugin.TileConstants
import com.alnovia.auto.plugin.systemui.StatusBarPlugin

/**
 * Stand-in for the plug-in host (the head unit's system UI, which is not rebuilt): it does the
 * host's part for the status-bar plug-in and no more. It finds the plug-in by its action through
 * the package manager, creates it with the host's context and the plug-in package's context, calls
 * onCreate, asks for its dialog, and calls onDestroy.
 */
class StatusBarPluginHost(private val hostContext: Context) : StatusBarPlugin.DialogCallback {
    lateinit var plugin: StatusBarPlugin
        private set

    /** The view of the dialog while it is shown; null once it is dismissed. */
    var dialogView: View? = null
        private set

    fun load(): StatusBarPlugin {
        val service = hostContext.packageManager
            .queryIntentServices(Intent(TileConstants.STATUSBAR_ACTION), 0)
            .first().serviceInfo
        val pluginContext = hostContext.createPackageContext(
            service.packageName,
            Context.CONTEXT_INCLUDE_CODE or Context.CONTEXT_IGNORE_SECURITY
        )
        plugin = pluginContext.classLoader.loadClass(service.name)
            .getDeclaredConstructor().newInstance() as StatusBarPlugin
        plugin.onCreate(hostContext, pluginContext)
        plugin.setDialogCallback(this)
        return plugin
    }

    /** What a tap on the plug-in's status icon does: asks for the dialog and shows it. */
    fun showDialog(): View {
        val view = plugin.dialogView
        dialogView = view
        plugin.onDialogShowed()
        return view
    }

    override fun dismissDialog() {
        if (dialogView != null) {
            dialogView = null
            plugin.onDialogDismissed()
        }
    }

    fun unload() {
        plugin.onDestroy()
    }
}
