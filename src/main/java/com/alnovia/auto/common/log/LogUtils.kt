/*
 * Mirrors every d/i/w/e call to Logcat and, once init has built a SaveLog, also buffers a
 * formatted line (encrypted when a key is set) in a shared in-memory list. The list is flushed to
 * disk on the IOExecutor in two cases: when it reaches the configured count, or when a main-thread
 * timer fires after the cache duration. That timer is armed by the first entry into an empty list.
 * Before init, mSaveLog is null, so entries go only to Logcat. Every access to the list is
 * synchronized on the list itself, and a flush copies and clears it before writing.
 */
package com.alnovia.auto.common.log

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.util.Log
import com.alnovia.auto.common.encrypt.EncryptBase64
import com.alnovia.auto.common.system.getCurrentProcessName
import com.alnovia.auto.common.thread.IOExecutor
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

object LogUtils {
    private const val TAG = "LogUtils"
    /** 默认保存日志路径名称 */
    private const val DEFAULT_FOLDER_NAME = "default"

    /** 默认缓存最大条数，达到最大值时进行输出 */
    private const val DEFAULT_CACHE_SIZE = 10

    /** 最大缓存条数 */
    private const val MAX_CACHE_SIZE = 500

    /** 默认日志文件保留天数，超出天数会被清理 */
    private const val DEFAULT_FILE_SAVE_DAYS = 7

    /** 默认缓存时间（毫秒），达到一定时间未输出日志时缓存自动输出 */
    private const val DEFAULT_CACHE_DURATION = 1000 * 60L

    /** 默认日志加密秘钥 */
    private const val ENCRYPTION_KEY = "lo"

    /**
     * Guards init so only the first call configures the logger; later calls return without
     * changing any setting.
     */
    private val mInitComplete = AtomicBoolean(false)

    /**
     * Number of buffered lines that triggers a flush; it stays 0 until init sets it.
     */
    private var mCacheSize: Int = 0

    private var mCacheDuration: Long = 0
    /**
     * Shared buffer of formatted lines, also used as the lock for every read and write of it,
     * since logging may come from any thread while flushing runs on the IOExecutor.
     */
    private val mCachedLogList: ArrayList<String> = ArrayList()
    private var mSaveLog: SaveLog? = null
    private var mEncryptBase64: EncryptBase64? = null
    /**
     * Process id, resolved once and written into each line.
     */
    private val mPid by lazy { Process.myPid().toString() }
    /**
     * Main-looper handler that runs the delayed flush; a flush that drains the list clears its
     * callbacks.
     */
    private val mDelayHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun init(
        application: Application,
        folderName: String = DEFAULT_FOLDER_NAME,
        encryptionKey: String = ENCRYPTION_KEY,
        cacheDuration: Long = DEFAULT_CACHE_DURATION,
        cacheSize: Int = DEFAULT_CACHE_SIZE,
        saveDays: Int = DEFAULT_FILE_SAVE_DAYS
    ) {
        if (!mInitComplete.compareAndSet(false, true)) {
            return
        }

        val currentProcessName = getCurrentProcessName(application)

        // The main process gets no suffix, while a secondary process gets one: with package "app",
        // process "app:push" yields folder default_push. As a result, each process writes to its
        // own directory.
        val processName = if (currentProcessName.isNullOrEmpty() ||
            currentProcessName == application.packageName
        ) {
            ""
        } else {
            "_" + currentProcessName.replace("${application.packageName}:", "")
        }

        val folder = folderName + processName

        mCacheDuration = cacheDuration
        mCacheSize = cacheSize
        mSaveLog = SaveLog(application, saveDays, folder)
        // An empty key leaves mEncryptBase64 null, so lines are stored as plain text.
        if (encryptionKey.isNotEmpty()) {
            mEncryptBase64 = EncryptBase64(encryptionKey)
        }
    }

    @JvmStatic
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
        addCached("D", tag, msg)
    }

    @JvmStatic
    fun i(tag: String, msg: String) {
        Log.i(tag, msg)
        addCached("I", tag, msg)
    }

    @JvmStatic
    fun w(tag: String, msg: String) {
        Log.w(tag, msg)
        addCached("W", tag, msg)
    }

    @JvmStatic
    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
        addCached("E", tag, msg)
    }

    @JvmStatic
    fun e(tag: String, msg: String, tr: Throwable) {
        Log.e(tag, msg)
        // The stack trace text is appended after a newline in the buffered entry.
        addCached("E", tag, msg + "\n" + Log.getStackTraceString(tr))
    }

    /**
     * Does nothing when no save directory is available, including before init. Under the list lock
     * it arms the timer before adding, because startDelayTimer only arms while the list is still
     * empty.
     */
    private fun addCached(level: String, tag: String, msg: String) {
        if (mSaveLog?.isCanSave() == true) {
            synchronized(mCachedLogList) {
                startDelayTimer()
                addLogInfo(level, tag, msg)
                checkLogCount()
            }
        }
    }

    private fun checkLogCount() {
        // With the default size of 10, the tenth buffered line triggers a flush.
        if (mCachedLogList.size >= mCacheSize) {
            save()
        }
    }

    private fun save() {
        mSaveLog?.let {
            if (!it.isCanSave()) {
                return
            }

            // The copy-and-clear happens on the IO thread, so lines added between scheduling and
            // running join the same batch. A second flush queued for that batch finds an empty
            // list and exits.
            IOExecutor.execute {
                val logList = synchronized(mCachedLogList) {
                    if (mCachedLogList.size == 0) {
                        return@execute
                    }

                    // Cancels the pending timer since this flush covers the buffered lines; the
                    // next entry into the empty list re-arms it.
                    mDelayHandler.removeCallbacksAndMessages(null)
                    ArrayList(mCachedLogList).also {
                        mCachedLogList.clear()
                    }
                }

                // A failed write is only logged; the drained lines are not put back.
                if (mSaveLog?.save(logList) != true) {
                    Log.d(TAG, "save log fail.")
                }
            }
        }
    }

    /**
     * Arms the timer only for the first line of a new batch, so a batch waits at most the cache
     * duration (default 60000 ms) before being flushed, however slowly lines arrive.
     */
    private fun startDelayTimer() {
        if (mCachedLogList.size != 0) {
            return
        }

        mDelayHandler.postDelayed({
            save()
        }, mCacheDuration)
    }

    private fun addLogInfo(level: String, tag: String, msg: String) {
        try {
            // Drops the oldest line once 500 are buffered, which bounds memory if flushes fall
            // behind.
            if (mCachedLogList.size >= MAX_CACHE_SIZE) {
                mCachedLogList.removeAt(0)
            }

            // A null result skips the entry.
            mCachedLogList.add(getLogInfo(level, tag, msg) ?: return)

        } catch (e: Exception) {
            Log.e(TAG, "add logInfo error ${e.message}")
        }
    }

    /**
     * Builds "MM-dd HH:mm:ss pid-threadId level/tag message". For example, pid 1234, thread 2 and
     * level D give "1234-2 D/Main hello" after the timestamp. The whole string is then replaced by
     * EncryptBase64.encode of its bytes when a key was configured.
     */
    private fun getLogInfo(level: String, tag: String, msg: String): String? {
        val now = System.currentTimeMillis()
        val sdf = SimpleDateFormat("MM-dd HH:mm:ss").format(Date(now))
        var logInfo = "$sdf $mPid-${Thread.currentThread().id} $level/$tag $msg"
        mEncryptBase64?.let {
            logInfo = it.encode(logInfo.toByteArray())
        }
        return logInfo
    }
}
