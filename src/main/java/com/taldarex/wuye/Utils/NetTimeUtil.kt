/*
 * Reads the current time from the Date header of web responses. It tries three fixed hosts and
 * then an address from ApiContant, in that order, and returns the first nonzero result in epoch
 * milliseconds, or 0 if every attempt fails.
 */
package com.taldarex.wuye.Utils

import com.taldarex.wuye.net.ApiContant
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL

object NetTimeUtil {
    private const val netUrl1 = "http://www.baidu.com"
    private const val netUrl2 = "http://www.taobao.com"
    private const val netUrl3 = "http://www.ntsc.ac.cn"
    /**
     * Resolved once, when the object is first used.
     */
    private val netUrl4 = ApiContant.getMainNet(2)

    /**
     * 从指定地址响应头中读取服务器时间，失败时返回0
     */
    private fun getNetTime(httpUrl: String): Long {
        try {
            val murl = URL(httpUrl)
            val conn = murl.openConnection()
            try {
                conn.connect()
                // getDate yields 0 when the response has no Date header, which callers cannot tell
                // apart from a failed request.
                return conn.date
            } finally {
                (conn as? HttpURLConnection)?.disconnect()
            }
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return 0
    }

    /**
     * 依次尝试从网上获取时间
     */
    fun tryGetNetTime(): Long {
        // Each attempt is a blocking network call, so this must not run on Android's main thread.
        var date = getNetTime(netUrl1)
        if (date == 0L) {
            date = getNetTime(netUrl2)
        }
        if (date == 0L) {
            date = getNetTime(netUrl3)
        }
        if (date == 0L) {
            date = getNetTime(netUrl4)
        }
        return date
    }
}
