/*
 * Implements ITtsRepository without producing speech: init only writes a log line, stop and speak
 * return without doing anything, and initSuccess reports false.
 */
package com.alnovia.auto.tts

import android.content.Context

import com.alnovia.auto.geely.repository.ITtsRepository
import com.jallaza.commonlib.util.GLog

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TtsRepository @Inject constructor(): ITtsRepository {

    /**
     * 初始化TTS服务
     */
    override fun init(applicationContext: Context){
        GLog.i("TtsRepository", "no face TtsRepository init")
    }

    /**
     * 中断当前正在播报的指令
     */
    override fun stop() {

    }

    /**
     * 指令播报
     *
     * @param text 播报文本
     */
    override fun speak(text: String) {

    }

    /**
     * TTS服务是否初始化完成
     *
     * @return true 表示初始化完成；false 表示初始化未完成或者初始化失败
     */
    override fun initSuccess(): Boolean {
        // This is a constant false, so readiness checks against this repository never succeed.
        return false
    }

}
