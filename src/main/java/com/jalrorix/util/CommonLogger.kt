/*
 * Formats tagged log lines for class entry and exit, clicks, network requests and responses,
 * branches and caught exceptions. Every logging method hands its line to Logger2.log under TAG
 * with a null second argument. Vararg values are rendered with contentToString, so ("a", "b")
 * becomes "[a, b]" and no arguments become "[]". Only stackTraceElement adds the current date and
 * the calling thread's stack frames, and the object keeps no state between calls.
 */
package com.jalrorix.util

import android.annotation.SuppressLint
import app.support.Logger2
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 通用Logger打印类
 */
object CommonLogger {

    /**
     * Every message from this object is logged under this tag.
     */
    const val TAG = "CommonLogger"

    /**
     * 进入class
     */
    fun classEnter(className: String) {
        Logger2.log(TAG, null, "进入类-->$className")
    }

    /**
     * 进入class
     */
    fun classEnterArgs(className: String, vararg arg: String) {
        // Differs from classEnter only by appending the bracketed argument list.
        Logger2.log(TAG, null, "进入类-->$className,参数-->${arg.contentToString()}")
    }

    /**
     * 退出Class
     */
    fun classExit(className: String) {
        Logger2.log(TAG, null, "退出类-->$className")
    }

    /**
     * 异常捕获
     */
    fun exceptionCatch(vararg arg: String) {
        Logger2.log(TAG, null, "异常捕获-->${arg.contentToString()}")
    }

    /**
     * 点击事件打印
     */
    fun userClick(clickName: String, vararg arg: String) {
        Logger2.log(TAG, null, "点击事件 $clickName ，参数-->${arg.contentToString()}")
    }

    /**
     * 打印方法名以及参数
     */
    fun functionEnter(functionName: String, vararg arg: String) {
        Logger2.log(TAG, null, "执行方法-->$functionName,参数-->${arg.contentToString()}")
    }

    /**
     * 打印网络请求地址以及入参
     */
    fun netRequest(path: String, vararg arg: String) {
        Logger2.log(TAG, null, "Request请求地址--> $path，网络请求入参-->${arg.contentToString()}")
    }

    /**
     * 打印网络请求响应结果
     */
    fun netResponse(path: String, vararg arg: String) {
        Logger2.log(TAG, null, "Response请求地址--> $path，网络请求响应-->${arg.contentToString()}")
    }

    /**
     * 打印方法的执行过程
     */
    fun functionExecute(vararg arg: String) {
        Logger2.log(TAG, null, "函数执行过程-->${arg.contentToString()}")
    }

    /**
     * 函数栈调用日志,并输出时间
     */
    fun stackTraceElement(vararg arg: String) {
        // Layout: the argument list, then the date with no separator, then one stack frame per
        // line; the trace is taken inside this method, so its top frames are the stack-walking
        // call and this method itself.
        val builder = StringBuilder()
        builder.append(arg.contentToString())
        builder.append(dateCurrentFormat())
        builder.append("\n")
        val elements = Thread.currentThread().stackTrace
        for (element in elements) {
            builder.append(element.toString())
            builder.append("\n")
        }
        Logger2.log(TAG, null, "---->$builder")
    }

    /**
     * 打印各种common日志，传入参数为数据
     */
    fun commonLogger(vararg arg: String) {
        Logger2.log(TAG, null, "---->${arg.contentToString()}")
    }

    /**
     * if语句判断
     */
    fun ifExecute(vararg arg: String) {
        Logger2.log(TAG, null, "if执行-->${arg.contentToString()}")
    }

    /**
     * else执行
     */
    fun elseExecute(vararg arg: String) {
        Logger2.log(TAG, null, "else执行-->${arg.contentToString()}")
    }

    /**
     * when语句
     *
     * when后面的括号里面的值
     * params 执行过程中的数据值
     */
    fun whenExecute(name: String, vararg arg: String) {
        Logger2.log(TAG, null, "when语句 $name 执行，数据-->${arg.contentToString()}")
    }

    /**
     * Returns only the day, as eight digits for year, month and day in the default time zone; a
     * new formatter is built on each call, so no SimpleDateFormat instance is shared between
     * threads.
     */
    @SuppressLint("SimpleDateFormat")
    fun dateCurrentFormat(): String? {
        val time = System.currentTimeMillis()
        val sdf = SimpleDateFormat("yyyyMMdd")
        return sdf.format(Date(time))
    }
}
