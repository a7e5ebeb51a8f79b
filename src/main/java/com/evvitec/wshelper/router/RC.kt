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

/** The function form that callers use: insertPagePrefix("/home"). */
@JvmName("pagePrefixed")
fun insertPagePrefix(path: String): String = path.insertPagePrefix()

/** The function form that callers use: open(context, uri). */
fun open(context: android.content.Context, uri: String) = AppRouter.open(context, uri)

/** The function form that callers use: insertFlutterPrefix("/topic_list"). */
@JvmName("flutterPrefixed")
fun insertFlutterPrefix(path: String): String = path.insertFlutterPrefix()
/** The extension form that callers use: context.open(uri). */
@JvmName("openFrom")
fun android.content.Context.open(uri: String) = AppRouter.open(this, uri)
