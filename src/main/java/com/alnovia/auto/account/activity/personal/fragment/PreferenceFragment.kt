/*
 * Shows the profile screen inside PersonalDetailsActivity: a three-column grid of saved preference
 * profiles, the name of the default profile, and dialogs to choose a default, add a profile and
 * name it. updatePreferenceData reads the profiles from PreferenceRepository, using a package
 * context obtained by reflection, and the current and default indexes from FlymeUserManager. It
 * then refills two lists built from the same profiles, which differ only in whether the flag marks
 * the current or the default profile. The grid and the edit dialog share dataPreferenceList, and
 * the choose-default dialog uses commonPreferenceList, so both are cleared and refilled in place
 * on every reload. Each save or delete writes to the repository first and then reloads.
 */
package com.alnovia.auto.account.activity.personal.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alnovia.auto.account.R
import com.alnovia.auto.account.activity.personal.PersonalDetailsActivity
import com.alnovia.auto.account.activity.personal.adapter.PreferenceAdapter
import com.alnovia.auto.account.activity.personal.adapter.PreferenceData
import com.alnovia.auto.account.activity.personal.adapter.PreferenceListAdapter
import com.alnovia.auto.account.activity.views.CustomEdgeEffectFactory
import com.alnovia.auto.account.helper.isEphemeral
import com.alnovia.auto.account.helper.setOnClickListenerEx
import com.alnovia.auto.common.coroutine.launchMain
import com.alnovia.auto.common.reflect.invokeObjectMethod
import com.alnovia.auto.common.system.getSystemUserHandle
import com.alnovia.auto.design.dialog.AlertDialog
import com.alnovia.auto.design.recyclerview.MzRecyclerView
import com.alnovia.auto.design.widget.FlymeButton
import com.alnovia.auto.design.widget.FlymeListItemView
import com.alnovia.auto.user.sdk.FlymeUserManager
import com.alnovia.auto.user.sdk.PreferenceRepository
import com.jallaza.commonlib.util.GLog

import java.util.regex.Pattern

/**
 * 个性化设置/个人中心主页的Fragment
 */
class PreferenceFragment : Fragment(), View.OnClickListener {

    companion object {
        private const val TAG = "PreferenceFragment"

        /**
         * Each pair holds a type code and a dialog title resource; showAddOrRenameDialog reads
         * only the title half (second) of the pair it receives.
         */
        private const val CONST_PREFERENCE_ADD = 1
        private const val CONST_PREFERENCE_RENAME = 2
        /**
         * The edit dialog offers its add button only while fewer than this many profiles are
         * loaded.
         */
        private const val MAX_PROFILE_COUNT = 5
        private val PROFILE_ADD = Pair(CONST_PREFERENCE_ADD, R.string.profile_add_dialog_title)
        private val PROFILE_RENAME =
            Pair(CONST_PREFERENCE_RENAME, R.string.profile_rename_dialog_title)
        /**
         * The arguments bundle stays empty; the fragment reads no arguments.
         */
        fun newInstance(): PreferenceFragment {
            val args = Bundle()
            val fragment = PreferenceFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var mRecyclerView: RecyclerView

    /**
     * Reassigned each time the edit dialog opens; it wraps the same dataPreferenceList instance as
     * the grid adapter.
     */
    private lateinit var mPreferenceListAdapter: PreferenceListAdapter
    private lateinit var mEditProfile: FlymeButton
    private lateinit var mPersonalTitle: TextView
    private lateinit var mDefaultProfileWrapper: FlymeListItemView
    /**
     * Holds the default profile's name, or empty text when the default index is not a valid
     * position in the list.
     */
    private lateinit var mDefaultPreference: TextView

    // 个人中心主页Recyclerview的数据
    private val dataPreferenceList = mutableListOf<PreferenceData>()

    // 个人中心主页Recyclerview的适配器
    private lateinit var mPreferenceAdapter: PreferenceAdapter

    // 设置默认/选择配置弹窗Recyclerview 的数据, 因为要标识默认配置, 所以使用不同的 list
    private val commonPreferenceList = mutableListOf<PreferenceData>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_profile, container, false)
    }

    /**
     * Order matters: initView must bind the views before initRecyclerView loads data, because the
     * load writes into mDefaultPreference and mRecyclerView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if the fragment is hosted by any other activity, so
        // PersonalDetailsActivity is a precondition.
        val personalDetailsActivity = activity as PersonalDetailsActivity
        personalDetailsActivity.changeRootLayout(
            false, true, getString(R.string.profile)
        )
        personalDetailsActivity.updateRightType("other")
        initView(view)
        initRecyclerView()
        bindListener()
        setButtonDrawable(mEditProfile, R.drawable.profile_edit, R.dimen.dp_30)
    }

    private fun bindListener() {
        mEditProfile.setOnClickListenerEx(this)
        mDefaultProfileWrapper.setOnClickListenerEx(this)
    }

    /**
     * The adapter receives the list while it is still empty; updatePreferenceData fills that same
     * instance and then notifies the adapter.
     */
    private fun initRecyclerView() {
        mRecyclerView.edgeEffectFactory = CustomEdgeEffectFactory()
        mRecyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        // 个人中心主页
        mPreferenceAdapter = PreferenceAdapter(dataPreferenceList)
        mRecyclerView.adapter = mPreferenceAdapter
        // 更新个人中心主页 RecyclerView 数据
        updatePreferenceData()
    }

    private fun initView(root: View) {
        mRecyclerView = root.findViewById(R.id.profile_data_layout)
        mEditProfile = root.findViewById(R.id.profile_edit_button)
        mPersonalTitle = root.findViewById(R.id.personal_title)
        mDefaultProfileWrapper = root.findViewById(R.id.profile_default)
        mDefaultPreference = root.findViewById(R.id.default_Preference)
        // In ephemeral mode the title and the default-profile row are hidden, but the grid still
        // loads.
        if (isEphemeral(requireContext())) {
            mPersonalTitle.visibility = View.GONE
            mDefaultProfileWrapper.visibility = View.GONE
        }
    }

    // 选择默认配置
    private fun onChooseDefaultProfile() {
        // Returns without a dialog when the fragment is detached.
        val activity = this.activity ?: return
        val dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_profile_edit, null)
        val dialogRecyclerView = dialogView.findViewById<MzRecyclerView>(R.id.dialog_recyclerview)

        AlertDialog.Builder(activity)
            .setTitle(R.string.profile_choose_dialog_title)
            .setView(dialogView)
            .show()

        // The adapter is set after show(); this works because the RecyclerView belongs to the
        // inflated view the dialog holds, and commonPreferenceList flags the default profile
        // instead of the current one.
        dialogRecyclerView.layoutManager = LinearLayoutManager(activity)
        dialogRecyclerView.adapter =
            PreferenceListAdapter(commonPreferenceList)
    }

    private fun onEditProfile() {
        // The activity is read inside the coroutine, so a detach before it runs simply skips the
        // dialog.
        launchMain {
            val activity = this@PreferenceFragment.activity ?: return@launchMain
            showProfileEditDialog(activity)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updatePreferenceData() {
        // If no user-service context is returned, the method exits before clearing anything, so
        // both lists and the default name keep their previous contents.
        val context = getUserServiceContext()
        // 获取个性化配置列表
        val preferenceFromProvider = PreferenceRepository.getPreference(context ?: return)
        // 获取当前在使用的配置索引
        val currentPreference = FlymeUserManager.getCurrentPreference()
        // 获取默认配置索引
        val defaultPreference = FlymeUserManager.getDefaultPreference()
        GLog.i(
            TAG,
            "queryProfileData currentPreference:$currentPreference defaultPreference:$defaultPreference"
        )
        // 将配置转化成 PreferenceData 列表
        dataPreferenceList.clear()
        // Both lists are cleared together so they stay the same length and order, one entry per
        // provider pair (first is the position, second is the name).
        commonPreferenceList.clear()
        preferenceFromProvider.forEach { preference ->
            GLog.i(TAG, "queryProfileData name : $preference")
            // The grid entry is flagged when its position equals the current preference index.
            dataPreferenceList.add(
                PreferenceData(
                    preference.first,
                    preference.second,
                    preference.first == currentPreference
                )
            )
            // The dialog entry is flagged when its position equals the default preference index.
            commonPreferenceList.add(
                PreferenceData(
                    preference.first,
                    preference.second,
                    preference.first == defaultPreference
                )
            )
        }

        // The default index is used as a 1-based position into the list, not matched against each
        // entry's position value. Example: default 2 with three entries gives the name at list
        // index 1, while -1, 0 or 4 gives empty text.
        val targetName = if (defaultPreference != -1 && defaultPreference != 0 && defaultPreference <= dataPreferenceList.size) {
            dataPreferenceList[defaultPreference - 1].profileName
        } else {
            ""
        }
        mDefaultPreference.text = targetName

        // 通知个人中心更新UI
        mPreferenceAdapter.notifyDataSetChanged()
    }

    private fun showProfileEditDialog(activity: FragmentActivity) {
        val inflater = LayoutInflater.from(activity)
        val dialogView = inflater.inflate(R.layout.dialog_profile_edit, null)
        val dialogRecyclerView = dialogView.findViewById<MzRecyclerView>(R.id.dialog_recyclerview)
        val dialogBuilder = AlertDialog.Builder(activity)
            .setTitle(R.string.profile_edit_dialog_title)
            .setView(dialogView)
        // The count is captured when the dialog is built, and the add handler uses this snapshot.
        val preferenceCount = dataPreferenceList.size
        if (preferenceCount < MAX_PROFILE_COUNT) {
            dialogBuilder.setPositiveButton(R.string.profile_edit_dialog_add) { _, _ ->
                val id = if (preferenceCount == 3) preferenceCount + 1 else (9 - dataPreferenceList.last().position)
                val name = resources.getString(R.string.profile_num, id)
                showAddOrRenameDialog(activity, PROFILE_ADD, PreferenceData(id, name))
            }
        }
        // The add handler opens the naming dialog with a new PreferenceData that is not yet in
        // either list.
        val alertDialog = dialogBuilder.create()
        dialogRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        mPreferenceListAdapter = PreferenceListAdapter(dataPreferenceList)
        dialogRecyclerView.adapter = mPreferenceListAdapter
        alertDialog.show()
        if (preferenceCount < MAX_PROFILE_COUNT) {
            // The positive button is fetched after show() and only when the add button was added,
            // so it has an icon only in that case.
            val dialogBtn = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
            setButtonDrawable(dialogBtn, R.drawable.profile_add, R.dimen.account_x_110)
        }
    }

    /**
     * Puts a left drawable on the button, shifted right by the given dimension. Example: a 30px
     * interval and a 24×24 drawable give bounds (30, 0, 54, 24).
     */
    private fun setButtonDrawable(button: Button, drawableID: Int, interval: Int) {
        val resources = this.resources
        val theme = requireContext().theme
        val deviceAddDrawabe =
            ResourcesCompat.getDrawable(
                resources,
                drawableID,
                theme
            )
        val drawableLeft = resources.getDimensionPixelSize(interval)
        if (deviceAddDrawabe != null) {
            deviceAddDrawabe.setBounds(
                drawableLeft,
                0,
                drawableLeft + deviceAddDrawabe.intrinsicWidth,
                deviceAddDrawabe.intrinsicHeight
            )
        }
        // setCompoundDrawables uses the bounds set above rather than the intrinsic ones; if the
        // drawable is null, the button gets no left drawable.
        button.setCompoundDrawables(deviceAddDrawabe, null, null, null)
    }

    /**
     * Shared by adding and renaming: the dialog shows the profile's current name, validates the
     * typed name, and on save writes the name for preference.position.
     */
    private fun showAddOrRenameDialog(
        activity: FragmentActivity,
        type: Pair<Int, Int>,
        preference: PreferenceData
    ) {
        // 打开对话框
        val inflater = LayoutInflater.from(activity)
        val dialogView = inflater.inflate(R.layout.dialog_profile_rename, null)
        val currentProfile = dialogView.findViewById<TextView>(R.id.current_profile_name)
        val newName = dialogView.findViewById<EditText>(R.id.profile_new_name)
        val clearText = dialogView.findViewById<ImageView>(R.id.clear_text)
        val errorTip = dialogView.findViewById<TextView>(R.id.error_tip)
        currentProfile.text = preference.profileName
        // The hint shows the existing name, so leaving the field blank keeps it.
        newName.hint = preference.profileName
        val alertDialog = AlertDialog.Builder(activity)
            .setTitle(type.second)
            .setView(dialogView)
            .setNegativeButton(R.string.profile_dialog_cancel) { _, _ ->
                onEditProfile()
            }
            .setPositiveButton(R.string.profile_dialog_save) { _, _ ->
                val renameText = newName.text.toString()
                // Empty input leaves profileName unchanged, so saving a blank add dialog stores
                // the generated default name.
                if (!TextUtils.isEmpty(renameText)) {
                    if (preference.profileName != renameText) {
                        preference.profileName = renameText
                    }
                }
                // The repository write is skipped when no context is returned, but the reload
                // still runs.
                val context = getUserServiceContext()
                context?.let {
                    PreferenceRepository.updatePreference(it, preference.position, preference.profileName)
                }
                updatePreferenceData()
            }.create()
        // Clearing the text resets the error state and enables save again.
        clearText.setOnClickListenerEx {
            newName.setText("")
            newName.background =
                ContextCompat.getDrawable(activity, R.drawable.ha_et_bg_grey)
            errorTip.visibility = View.GONE
            clearText.visibility = View.GONE
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true)
        }
        newName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Runs after every edit and updates the clear icon, error tip, field background and
            // save button.
            override fun afterTextChanged(it: Editable?) {
                GLog.i(TAG, "addTextChangedListener it:$it ")
                if (it.isNullOrEmpty()) {
                    clearText.visibility = View.GONE
                } else {
                    clearText.visibility = View.VISIBLE
                    // Seven or more characters disable save; six or fewer enable it.
                    if (it.length >= 7) {
                        errorTip.setText(R.string.profile_edit_error_tip1)
                        errorTip.visibility = View.VISIBLE
                        newName.background =
                            ContextCompat.getDrawable(activity, R.drawable.ha_et_bg_err)
                        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false)
                    } else {
                        newName.background =
                            ContextCompat.getDrawable(activity, R.drawable.ha_et_bg_grey)
                        errorTip.visibility = View.GONE
                        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true)
                    }

                    // A duplicate name replaces the tip text and shows the error background but
                    // does not change the button state. Example: a duplicate of five characters
                    // leaves save enabled, while a duplicate of eight characters leaves it
                    // disabled.
                    if (checkNameDuplicate(it.toString())) {
                        errorTip.setText(R.string.profile_edit_error_tip2)
                        errorTip.visibility = View.VISIBLE
                        newName.background =
                            ContextCompat.getDrawable(activity, R.drawable.ha_et_bg_err)
                    }
                }
            }
        })
        // Replaces any filters set in the layout. Each inserted chunk must consist entirely of
        // ASCII letters, digits or CJK characters in the range U+4E00 to U+9FA5, or the whole
        // chunk is dropped. Example: pasting "ab c" inserts nothing because of the space.
        newName.filters = arrayOf(object : InputFilter {
            override fun filter(
                source: CharSequence?,
                start: Int,
                end: Int,
                dest: Spanned?,
                dstart: Int,
                dend: Int
            ): CharSequence? {
                GLog.i(TAG, "filter source:$source")
                return if (Pattern.matches(
                        "[a-zA-Z0-9\u4E00-\u9FA5]+",
                        source.toString()
                    )
                ) source else ""
            }

        })

        alertDialog.show()
    }

    private fun showConfirmAgainDeleteProfile(
        activity: FragmentActivity,
        preference: PreferenceData
    ) {
        // On confirm, the profile's name is cleared in the repository, its preference is reset in
        // FlymeUserManager, and the lists are reloaded; cancelling reopens the edit dialog.
        AlertDialog.Builder(activity, R.style.ProfileAlertDialogTheme)
            .setTitle(
                resources.getString(
                    R.string.profile_dialog_delete_title,
                    preference.profileName
                )
            )
            .setPositiveButton(R.string.profile_dialog_delete) { _, _ ->
                val context = getUserServiceContext()
                // An empty name is written for this position; the write is skipped if no context
                // is returned.
                context?.let { PreferenceRepository.updatePreference(it, preference.position, "") }
                FlymeUserManager.resetPreference(preference.position)
                updatePreferenceData()
            }
            .setNegativeButton(R.string.profile_dialog_cancel) { _, _ ->
                onEditProfile()
            }.show()
    }

    /**
     * Dispatches by view id; a null view or any other id does nothing.
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.profile_edit_button) {
            onEditProfile()
        } else if (v?.id == R.id.profile_default) { // 设置默认配置
            onChooseDefaultProfile()
        }
    }

    /**
     * 检查名字是否重复
     */
    fun checkNameDuplicate(name: String): Boolean {
        // The comparison is exact and case-sensitive against the loaded names, so typing the name
        // of the profile being renamed also counts as a duplicate.
        dataPreferenceList.forEach {
            GLog.i(TAG, "checkNameDuplicate profileName : ${it.profileName} name : $name")
            if (it.profileName == name) {
                return true
            }
        }
        return false
    }

    // 通过反射以系统用户创建用户服务包的 Context
    private fun getUserServiceContext(): Context? {
        // Calls createPackageContextAsUser on this fragment's context for the user-service
        // package, with flags 0 and the system user handle. requireContext() throws if the
        // fragment is not attached.
        return invokeObjectMethod<Context>(
            requireContext(),
            "createPackageContextAsUser",
            "com.alnovia.auto.user",
            0,
            getSystemUserHandle()
        ) as Context?
    }
}
