/*
 * Keeps a per-account cloud sync switch and last-upload time in a local key-value store, and moves
 * vehicle and car-setting data to and from a remote settings API. Every stored key has the partner
 * account id appended, so each account's switch, timestamp and profile id stay separate. Uploads
 * gather data from the adapt and car-settings repositories, serialize it with Gson and send it,
 * and on success they store the returned profile id and the current time. Loading checks park
 * gear, network, login and the switch, then fetches the remote JSON, picks the entry for the
 * vehicle model and writes its parts back through the same two repositories. Every public
 * operation returns a cold flow, so nothing runs until it is collected.
 */
package com.jallaza.account.data.cloudsync

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import com.alnovia.auto.account.cloud.PartnerAccountManager
import com.alnovia.auto.account.core.FlymeAccountManager
import com.alnovia.auto.account.network.geely.GeelyUCApi
import com.alnovia.auto.account.network.geely.bean.resp.GeelyDLSettingInfo
import com.alnovia.auto.account.network.geely.bean.resp.GeelyUploadSettingInfo
import com.alnovia.auto.common.network.isOnline
import com.alnovia.auto.user.sdk.FlymeUserManager
import com.jallaza.account.data.R
import com.jallaza.account.data.local.ILocalKVRepository
import com.jallaza.commonlib.util.GLog
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.first
import com.google.gson.Gson
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

@Singleton
class CloudSyncCoreRepository @Inject constructor(
    @ApplicationContext private val context: Context,
) : ICloudSyncCoreRepository {

    companion object {
        const val TAG = "CloudSettingRepository"
        /**
         * uploadSettingsData maps this response code to its own failure message; 429 is the HTTP
         * status for too many requests.
         */
        const val FREQUENT_REQUESTS_CODE = 429
    }

    @Inject
    lateinit var iLocalKVRepository: ILocalKVRepository

    @Inject
    lateinit var cloudDataSourceRepository: ICloudSyncAdaptRepository

    @Inject
    lateinit var cloudSyncCarSettingsRepository: ICloudSyncCarSettingsRepository

    @Inject
    lateinit var gson: Gson

    /**
     * Writes the value first and then emits it, so a collector sees the state that was just
     * stored.
     */
    override fun setCloudSyncSwitchStatus(open: Boolean) = flow {
        GLog.i(TAG, "sOpen:${open}")
        iLocalKVRepository.putBoolean("user_cloud_switch_status".keyWithAccount(), open)
        emit(open)
    }

    override fun getCloudSyncSwitchStatus(): Flow<Boolean> = flow {
        // Defaults to false when nothing is stored for this account, so sync stays off until it is
        // switched on.
        val open = iLocalKVRepository.getBoolean("user_cloud_switch_status".keyWithAccount(), false)
        GLog.i(TAG, "gOpen:${open}")
        emit(open)
    }

    /**
     * Emits true only when the network, the partner login and the switch all allow it, and reads
     * all three again on each collection.
     */
    private fun checkPrevent() = flow {
        val netOnline = isOnline(context)
        val hasLogin = FlymeAccountManager.isLoggedInPartner()
        val open = getCloudSyncSwitchStatus().first()

        GLog.i(TAG, " netOnline:$netOnline hasLogin:$hasLogin open:$open")
        emit(netOnline && hasLogin && open)
    }

    override fun getCloudSyncTimeStamp() = flow {
        val timeStamp = iLocalKVRepository.getLong("user_cloud_time_stamp".keyWithAccount(), 0)
        // A stored 0 means no successful upload has been recorded, which is also the value a new
        // account gets.
        if (timeStamp == 0L) {
            emit(context.getString(R.string.cloud_sync_sub_content_with_no_time))
            return@flow
        }
        // Month, day and hour are not zero-padded, but minutes and seconds are.
        val dataFormat = DateTimeFormatter.ofPattern("yyyy-M-d H:mm:ss")
        val datetime =
            Instant.ofEpochMilli(timeStamp).atZone(ZoneId.systemDefault()).format(dataFormat)
        GLog.i(TAG, "getCloudTimeStamp date:${datetime} ts:${timeStamp}")
        emit(context.getString(R.string.cloud_sync_sub_content_with_time, datetime))
    }

    /**
     * For example, "user_cloud_time_stamp" for account id 42 becomes "user_cloud_time_stamp_42".
     */
    private fun String.keyWithAccount(): String {
        val strB = "${this}_${FlymeAccountManager.getPartnerAccountId()}"
        GLog.i(TAG, "keyWithAccount strB:${strB}")
        return strB
    }

    override fun uploadSettingsData(userClick: Boolean) = flow {
        // A user-triggered upload checks the network and park gear and returns a message for each
        // outcome. It skips the login and switch checks that the automatic path applies.
        if (userClick) {
            if (!isOnline(context)) {
                emit(Pair(false, context.getString(R.string.network_fail)))
                return@flow
            }

            if (!FlymeUserManager.isParkGear()) {
                emit(Pair(false, context.getString(R.string.cloud_sync_not_park)))
                return@flow
            }

            val upload = realUploadSettingData().first()
            emit(Pair(upload.first, if (upload.first) context.getString(R.string.cloud_sync_res_success) else if (upload.second == FREQUENT_REQUESTS_CODE) context.getString(
                R.string.cloud_sync_upload_fail
            ) else context.getString(R.string.cloud_sync_res_fail)))

            return@flow
        }


        // An automatic upload goes through checkPrevent and reports only success, with an empty
        // message.
        val canUpload = checkPrevent().first()
        if (!canUpload) {
            emit(Pair(false, ""))
            return@flow
        }

        val upload = realUploadSettingData().first()
        emit(Pair(upload.first, ""))
    }

    private fun realUploadSettingData() = flow {
        val vehicleData = cloudDataSourceRepository.getDataFromAdaptApi().first()

        GLog.i(TAG, "uploadSettingsData vehicleData:${vehicleData}")

        val settingsData = cloudSyncCarSettingsRepository.getDataFromCarSettings().first()

        GLog.i(TAG, "uploadSettingsData settingsData:${settingsData}")

        // The last profile id returned by the server is sent back on the next upload, or an empty
        // string when none is stored.
        val curProfileId =
            iLocalKVRepository.getString("upload_success_profile_id".keyWithAccount(), "")
        val uploadRealBean =
            gson.toJson(GeelyUploadSettingInfo(vehicleData, settingsData))
        val model = PartnerAccountManager.getPartnerDependent().model

        GLog.i(
            TAG,
            "uploadSettings:${uploadRealBean} lastProfileId:${curProfileId} model:${model}"
        )

        val resP = GeelyUCApi.uploadSettingsData(
            uploadRealBean,
            curProfileId ?: "",
            "习惯1",
            model
        )
        if (resP.isSuccess) {
            // The profile id is overwritten only when the response has a non-empty one, so an
            // earlier id survives a response without one. The timestamp is updated on every
            // success.
            if (!TextUtils.isEmpty(resP.data?.profileId)) {
                iLocalKVRepository.putString("upload_success_profile_id".keyWithAccount(), resP.data?.profileId)
            }
            val timeStampKey = "user_cloud_time_stamp".keyWithAccount()
            val currentTime = System.currentTimeMillis()
            GLog.i(
                TAG,
                "timeStampKey:${timeStampKey} profileId:${resP.data?.profileId} timeStamp:${currentTime}"
            )
            iLocalKVRepository.putLong(timeStampKey, currentTime)
        }

        // Emits the success flag together with the raw response code, which uploadSettingsData
        // uses to tell a 429 apart from other failures.
        emit(Pair(resP.isSuccess, resP.code))
    }

    /**
     * Unlike the automatic upload, loading also requires park gear before it contacts the server.
     */
    @SuppressLint("SuspiciousIndentation")
    override fun loadSettingsData() = flow {
        val parkGear = FlymeUserManager.isParkGear()
        val otherPrevent = checkPrevent().first()
        val canLoad = parkGear && otherPrevent

        GLog.i(TAG, "loadSettingsData park:${parkGear} otherPrevent:${otherPrevent}")

        if (!canLoad) {
            GLog.i(TAG, "loadSettingsData do nothing")
            emit(false)
            return@flow
        }
        val model = PartnerAccountManager.getPartnerDependent().model
        val resP = GeelyUCApi.loadSettingsData(model)

        GLog.i(TAG, "model:$model resP:$resP")
        // When the data or ACCOUNT_VEHICLE is missing, nothing is applied, but resP.isSuccess is
        // still emitted at the end.
        resP.data?.let { dto ->
            if (TextUtils.isEmpty(dto.ACCOUNT_VEHICLE)) {
                return@let
            }

            // ACCOUNT_VEHICLE is parsed as a JSON object keyed by vehicle model. optString gives
            // an empty string for a missing model, and Gson turns that into null, which the next
            // check catches.
            val resultResponse = JSONObject(dto.ACCOUNT_VEHICLE!!).optString(model)

            GLog.i(TAG, "resultResponse:${resultResponse}")

            val settings = gson.fromJson(resultResponse, GeelyDLSettingInfo::class.java)
            if (settings == null) {
                return@let
            }

            GLog.i(TAG, "settings:${settings.profile?.settings},ergonomics:${settings.profile?.ergonomics}")

            if (!TextUtils.isEmpty(settings.profile?.settings)) {
                val settingRes =
                    cloudSyncCarSettingsRepository.setDataToCarSettings(settings.profile?.settings!!)
                        .first()

                GLog.i(TAG, "settingRes:${settingRes}")
            }

            // An empty or all-zero ergonomics array is treated as bad data: it is only logged and
            // never written to the adapt API.
            val adaptRes = settings.profile?.ergonomics?.let {
                if (it.isEmpty() || it.allZeros()) "adapt data error" else {
                    "adaptRes:${cloudDataSourceRepository.setDataToAdaptApi(it)}"
                }
            } ?: "adapt data error"

            GLog.i(TAG, adaptRes)
        }
        emit(resP.isSuccess)
    }

    /**
     * For an empty array this returns true, because all finds no element to fail.
     */
    fun IntArray.allZeros(): Boolean {
        return this.all { it == 0 }
    }
}
