/*
 * Tracks live activities in two lazily created stacks: activityStack backs the current-activity,
 * lookup and finish operations, while activityTopStack is only added to, removed from, tested for
 * emptiness and searched by class. Callers push with addActivity or addTopActivity and pop with
 * the matching remove method; the finish methods call Activity.finish but never take an entry out
 * of either stack. Class lookups compare by exact runtime class, so a subclass instance does not
 * match its parent's class. The string overloads resolve the name through Class.forName first.
 */
package com.alnovia.auto.geely

import android.app.Activity
import com.alnovia.auto.account.activity.login.DebugLogHelper
import com.alnovia.auto.account.activity.login.LogHelper
import com.jallaza.commonlib.util.GLog
import java.util.Stack
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Activity管理类
 *
 * 1、用来管理Activity
 */
@Singleton
class ActivityStackManager @Inject constructor(){
    /**
     * Scratch list shared by both finishAllActivity overloads; it holds the activities picked for
     * finishing during one call and is emptied at the end of it.
     */
    private val listActivity: ArrayList<Activity> = ArrayList()
    /**
     * Null until the first addActivity or getAllActivity call, which is why every reader handles
     * null first. Order is insertion order, so the last element is the newest.
     */
    private var activityStack: Stack<Activity>? = null
    private var activityTopStack: Stack<Activity>? = null
    companion object {
        private const val TAG = "ActivityStackManager"
    }


    /* 是否存在后台栈 */
    fun isActivity(): Boolean = !activityStack.isNullOrEmpty()

    /* 是否存在前台 */
    fun isForegroundActivity(): Boolean = !activityTopStack.isNullOrEmpty()

    /* 判断当前顶部栈 是不是 这个类 */
    fun topIsCurrentActivity(strClassName: String): Boolean {
        // Class.forName throws ClassNotFoundException for an unknown name, and the result is
        // false when the stack exists but is empty.
        val mClass = Class.forName(strClassName)
        return if(activityStack!=null){
            return activityStack!!.lastOrNull()?.javaClass == mClass
        }else {
            false
        }
    }


    /*
    * 添加后台堆栈
    * */
    fun addActivity(activity: Activity) {
        if (activityStack == null) {
            activityStack = Stack()
        }
        // Stack.contains uses equals, so adding the same instance twice keeps a single entry.
        if (activityStack?.contains(activity) == false) {//防止重复添加
            activityStack?.add(activity)
        }
    }

    /* 添加顶部堆栈 */
    fun addTopActivity(activity: Activity) {
        if (activityTopStack == null) {
            activityTopStack = Stack()
        }
        if (activityTopStack?.contains(activity) == false) {
            activityTopStack?.add(activity)
        }
    }

    /* 移除后台堆栈 */
    fun removeActivity(activity: Activity) {
        if (activityStack?.contains(activity) == true) {
            this.activityStack?.remove(activity)
        }
    }

    /* 移除顶部堆栈 */
    fun removeTopActivity(activity: Activity) {
        if (activityTopStack?.contains(activity) == true) {
            this.activityTopStack?.remove(activity)
        }
    }


    /* 获取当前Activity（堆栈最上面的 也就是顶部Activity） */
    fun currentActivity(): Activity? {
        // With A then B added, lastOrNull returns B; an empty or absent stack gives null.
        return if(activityStack!=null){
            activityStack?.lastOrNull()
        }else{
            null
        }
    }

    /* 结束当前栈 */
    fun finishActivity() {
        if(activityStack!=null){
            // An empty stack yields null, so nothing is finished.
            val activity = activityStack!!.lastOrNull() //栈顶的Activity
            if (activity != null) {
                finishActivity(activity)
            }
        }
    }

    /* 结束指定的Activity */
    private fun finishActivity(activity: Activity) {
        // Skipping activities already finishing keeps a repeated finish request from calling
        // finish again on the same instance.
        if(!activity.isFinishing){
            activity.finish()
        }
    }


    /* 结束指定类名的Activity */
    fun finishActivity(cls: Class<*>) {
        // Only the first matching instance, counted from the oldest entry, is finished; later
        // instances of the same class stay open.
        if(activityStack !=null){
            for (activity: Activity in activityStack!!) {
                if (activity.javaClass === cls) {
                    finishActivity(activity)
                    break
                }
            }
        }
    }

    /* 结束指定类名的Activity */
    fun finishActivity(strClassName: String) {
        // The class is resolved before the null check, so an unknown name throws even when no
        // stack exists.
        val mClass = Class.forName(strClassName)
        if(activityStack !=null) {
            for (activity: Activity in activityStack!!) {
                if (activity.javaClass === mClass) {
                    finishActivity(activity)
                    break
                }
            }
        }
    }


    /* 是否存在 这个 Activity  */
    fun hasActivity(strClassName: String): Boolean {
        val mClass = Class.forName(strClassName)
        if(activityStack !=null) {
           for (activity: Activity in activityStack!!) {
               if (activity.javaClass === mClass) {
                   return true
               }
           }
        }
        return false
    }


    /*
    * 只在后台栈中查找指定类的Activity
    * */
    fun getActivity(cls: Class<*>): Activity? {
        if(activityStack !=null) {
            for (activity: Activity in activityStack!!) {
                if (activity.javaClass === cls) {
                    return activity
                }
            }
        }
        return null
    }

    /* 获取所有 栈列表 */
    fun getAllActivity(): Stack<Activity> {
        // Returns the live stack itself, so changes the caller makes to it change what this
        // manager tracks.
        if (activityStack == null) {
            activityStack = Stack()
        }
        return activityStack!!
    }

    /* 获取顶部窗口 */
    fun getTopActivity(cls: Class<*>): Activity? {
        if(activityTopStack !=null) {
            for (activity: Activity in activityTopStack!!) {
                if (activity.javaClass === cls) {
                    return activity
                }
            }
        }
        return null
    }

    /**
     * 结束所有 除了这个栈不结束
     */
    fun finishAllActivity(cls: Class<*>) {
        if (activityStack != null) {
            val size = activityStack!!.size
            GLog.d(TAG,"finishAllActivity size："+size)
            // With stack [A, B, C] and cls equal to B's class, A and C are collected and finished
            // while B stays; every instance of cls is spared, not just one.
            for (i in 0 until size) {
                if (null != activityStack!!.get(i)) {
                    if (activityStack!!.get(i).javaClass != cls) {
                        listActivity.add(activityStack!!.get(i))
                    }
                }
            }
            // Collecting first and finishing afterwards means the stack is not iterated while
            // finish runs.
            for (activity: Activity in listActivity) {
                DebugLogHelper.logDebug("finishAllActivity ", activity.localClassName, TAG)
                finishActivity(activity)
            }
            // Clearing keeps this call's picks from carrying into the next call's list.
            listActivity.clear()
        }
    }

    /**
     * 结束所有Activity
     */
    fun finishAllActivity() {
        if (activityStack != null) {
            val size = activityStack!!.size
            GLog.d(TAG,"finishAllActivity size："+size)
            for (i in 0 until size) {
                if (null != activityStack!!.get(i)) {
                    listActivity.add(activityStack!!.get(i))
                }
            }
            for (activity: Activity in listActivity) {
                DebugLogHelper.logDebug("finishAllActivity ", activity.localClassName, TAG)
                finishActivity(activity)
            }
            listActivity.clear()
        }
    }

    /**
     * 退出应用程序
     */
    fun appExit() {
        // If finishing throws, the stack is cleared so nothing stays tracked, and the error
        // message is logged.
        try {
            finishAllActivity()
        } catch (e: Exception) {
            activityStack?.clear()
            LogHelper.logError( "e:", e.message,TAG)
        }
    }
}
