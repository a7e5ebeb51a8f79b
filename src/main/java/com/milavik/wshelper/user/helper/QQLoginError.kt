/*
 * An unchecked exception that carries only a message string.
 */
package com.milavik.wshelper.user.helper

class QQLoginError(msg:String):RuntimeException(msg) {
}
