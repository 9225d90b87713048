/*
 * Dialog asking the user to grant an app the account scopes it requests. onCreate binds the views,
 * then reads the package name and authenticator types from the intent. When both are present, it
 * titles the dialog with the app's name and asks FlymeAccountManager for the available scopes,
 * which the callback lists one per line on the UI thread. Auth records agreement and closes with a
 * result, while cancel only finishes.
 */
package com.alnovia.auto.account.activity.oauth

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.alnovia.auto.account.R
import com.alnovia.auto.account.activity.BaseDialogActivity
import com.alnovia.auto.account.core.FlymeAccountManager
import com.alnovia.auto.account.core.IAuthAvailableScopeCallback
import com.alnovia.auto.common.system.getAppName
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class AuthGrantActivity : BaseDialogActivity(), View.OnClickListener {
    private lateinit var mTxtAuthPermissionTitle: TextView
    private lateinit var mTxtAuthPermissions: TextView
    private lateinit var mBtnAuth: Button
    private lateinit var mBtnCancel: Button
    private var mAppPackageName: String? = null

    private fun initData() {
        mAppPackageName = intent.getStringExtra("androidPackageName")
        val targetAuthTypes = intent.getStringExtra("authenticator_types")
        // Returns before the title and scope list are filled, but the buttons still work; auth
        // skips agreeing only when the package name itself is missing.
        if (mAppPackageName.isNullOrEmpty() || targetAuthTypes.isNullOrEmpty()) {
            return
        }
        mTxtAuthPermissionTitle.text = resources.getString(
                R.string.auth_permission_title,
                getAppName(
                        this@AuthGrantActivity.applicationContext,
                        mAppPackageName!!
                )
        )
        FlymeAccountManager.getAuthAvailableScope(targetAuthTypes,
                object : IAuthAvailableScopeCallback {
                    override fun onAuthTokenType(authTokenType: String) {
                        // Splits the space-separated scopes and rejoins them one per line with no
                        // trailing newline, so "read write" becomes "read\nwrite".
                        val types = authTokenType.split(" ")
                        var text = ""
                        for (i in types.indices) {
                            text += types[i]
                            if (i != types.size - 1) {
                                text = StringBuilder().append(text).append("\n").toString()
                            }
                        }
                        // The scope comes back on the account core's pool thread.
                        runOnUiThread { mTxtAuthPermissions.text = text }
                    }
                })
    }

    private fun initView() {
        mTxtAuthPermissionTitle = findViewById(R.id.txt_auth_permission_title)
        mTxtAuthPermissions = findViewById(R.id.txt_auth_permissions)
        mBtnAuth = findViewById(R.id.btn_auth)
        mBtnAuth.setOnClickListener(this)
        mBtnCancel = findViewById(R.id.btn_cancel)
        mBtnCancel.setOnClickListener(this)
    }

    @SensorsDataInstrumented
    override fun onClick(view: View) {
        if (view.id == R.id.btn_auth) {
            if (mAppPackageName.isNullOrEmpty()) {
                finish()
            } else {
                // The grant is recorded for this package before setResultOKAndFinish closes the
                // dialog.
                FlymeAccountManager.agreeAuth(mAppPackageName!!)
                setResultOKAndFinish()
            }
        } else if (view.id == R.id.btn_cancel) {
            finish()
        }
        // Runs for every click, including ones that have just called finish.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auth_grant)
        // initView must come first: initData writes to the lateinit views it assigns and would
        // throw if they were still unset.
        initView()
        initData()
    }
}
