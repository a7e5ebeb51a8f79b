package com.evvitec.wshelper.router

//插入协议前缀
fun String.insertActionPrefix(): String {
    val action = "wszs://action";
    return action.plus(this)
}

fun String.insertPagePrefix(): String {
    val page = "wszs://page"
    return page.plus(this)
}

fun String.insertFlutterPrefix(): String {
    val page = "wszs://flutter"
    return page.plus(this)
}
