/*
 * Installs itself as the process-wide default uncaught-exception handler. On a crash it shows a
 * toast from a new looper thread, waits three seconds, then starts the splash activity in a
 * cleared new task and kills the current process. init must run with a context before any crash,
 * because uncaughtException dereferences the stored context with !!. The previous default handler
 * is kept. It is used only when handlerException returns false, which happens only for a null
 * thread or throwable.
 */
package com.taldarex.wuye.V2.carshhandler

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.Process
import android.widget.Toast
import com.taldarex.wuye.V2.login.activity.SplashActivity
import java.lang.Thread.UncaughtExceptionHandler
import kotlin.concurrent.thread

class AppCrashHandler private constructor() : UncaughtExceptionHandler {
    private var defaultUncaughtExceptionHandler: UncaughtExceptionHandler? = null
    private var context: Context? = null
    fun init(context: Context) {
        this.context = context
        defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    /**
     * 重启应用程序
     */
    private fun launcherApp(context: Context) {
        val intent = Intent(context, SplashActivity::class.java)
        intent.setAction(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
        Process.killProcess(Process.myPid())
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        // 未处理时交给默认处理器
        if (!handlerException(t, e)) {
            // If nothing was handled and no earlier handler exists, control falls through to the
            // restart path below.
            if (defaultUncaughtExceptionHandler != null) {
                defaultUncaughtExceptionHandler!!.uncaughtException(t, e)
                return
            }
        }
        try {
            // The pause gives the toast thread time to show its message before the process is
            // killed.
            Thread.sleep(3000)
        } catch (e1: Exception) {
        }
        launcherApp(context!!)
    }

    /**
     * 处理异常
     *
     * @return true 代表已经处理，false表示未处理
     */
    private fun handlerException(t: Thread?, e: Throwable?): Boolean {
        if (t == null || e == null) {
            return false
        }
        // Toast needs a Looper, so this thread prepares one and then loops, which blocks the
        // thread.
        thread {
            Looper.prepare()
            Toast.makeText(context, "很抱歉，程序发生错误!", Toast.LENGTH_LONG).show()
            Looper.loop()
        }
        return true
    }

    companion object {
        @JvmStatic
        val instance: AppCrashHandler by lazy { AppCrashHandler() }
    }
}
