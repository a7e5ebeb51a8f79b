/*
 * Offers labelled debug logging: every method formats its varargs with contentToString, so "a",
 * "b" becomes "[a, b]", adds a Chinese label, and sends the text to Logger.e under the
 * CommonLogger tag. Each method is independent and keeps no state. stackTraceElement also appends
 * the current date and a dump of the calling thread's stack.
 */
package com.brirafen.tools.utils

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 将Log简单封装
 * 用于数据打印
 */
object CommonLogger{

    const val TAG = "CommonLogger"

    fun stackTraceElement(vararg arg: String){


        val stringBuilder = StringBuilder()

        // The arguments are followed directly by the date, with no separator between them.
        stringBuilder.append(arg.contentToString())
        stringBuilder.append(dateCurrentFormat())
        stringBuilder.append("\n")

        // The dump starts with the frames of the stack capture and of this method, and the
        // caller's frames follow. Each frame goes on its own line.
        Thread.currentThread().stackTrace.forEach {
            stringBuilder.append(it.toString())
            stringBuilder.append("\n")
        }


        Logger.e(TAG,"---->${stringBuilder}")

    }

    fun commonLogger(vararg arg: String){
        Logger.e(TAG,"---->${arg.contentToString()}")
    }

    fun userClick(clickName :String,vararg arg: String){
        Logger.e(TAG,"点击事件 $clickName ，参数-->${arg.contentToString()}")
    }

    fun netRequest(path : String,vararg arg: String){
        Logger.e(TAG,"Request请求地址--> $path，网络请求入参-->${arg.contentToString()}")
    }

    fun netResponse(path : String,vararg arg: String){
        Logger.e(TAG,"Response请求地址--> $path，网络请求响应-->${arg.contentToString()}")
    }

    fun exceptionCatch(vararg arg: String){
        Logger.e(TAG,"异常捕获-->${arg.contentToString()}")
    }



    fun functionEnter(functionName : String,vararg arg: String){
        Logger.e(TAG,"执行方法-->$functionName,参数-->${arg.contentToString()}")
    }

    fun classEnter(className : String){
        Logger.e(TAG,"进入类-->$className")
    }

    fun classEnterArgs(className : String,vararg arg: String){
        Logger.e(TAG,"进入类-->$className,参数-->${arg.contentToString()}")
    }

    fun classExit(className : String){
        Logger.e(TAG,"退出类-->$className")
    }

    fun functionExecute(vararg arg: String){
        Logger.e(TAG,"函数执行过程-->${arg.contentToString()}")
    }

    fun ifExecute(vararg arg: String){
        Logger.e(TAG,"if执行-->${arg.contentToString()}")
    }

    fun elseExecute(vararg arg: String){
        Logger.e(TAG,"else执行-->${arg.contentToString()}")
    }

    fun whenExecute(name :String,vararg arg: String){

        Logger.e(TAG,"when语句 $name 执行，数据-->${arg.contentToString()}")
    }


    @SuppressLint("SimpleDateFormat")
    fun dateCurrentFormat(): String? {
        val date = System.currentTimeMillis()
        val simpleDateFormat = SimpleDateFormat("yyyyMMdd")
        return simpleDateFormat.format(Date(date))
    }


}
