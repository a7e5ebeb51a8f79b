/*
 * Extension builders hand MMKVProperty a read lambda and a write lambda, both bound to the
 * receiver's kv store. Int and Boolean defaults go into the store's decode call, while the string
 * variants apply their default themselves.
 */
package com.brirafen.tools.preferences

fun BasePreference.mmkvInt(default: Int) =
    MMKVProperty(
        { mKey: String -> kv.decodeInt(mKey, default) },
        { pair: Pair<String, Int> -> kv.encode(pair.first, pair.second) })

fun BasePreference.mmkvBool(default: Boolean) =
    MMKVProperty(
        { mKey: String -> kv.decodeBool(mKey, default) },
        { pair: Pair<String, Boolean> -> kv.encode(pair.first, pair.second) })

/**
 * Without a default, reads yield null for a missing key.
 */
fun BasePreference.mmkvString() =
    MMKVProperty(
        { mKey: String -> kv.decodeString(mKey) },
        { pair: Pair<String, String?> -> kv.encode(pair.first, pair.second) })

fun BasePreference.mmkvString(default: String) =
    MMKVProperty(
        { mKey: String -> kv.decodeString(mKey) ?: default },
        { pair: Pair<String, String?> -> kv.encode(pair.first, pair.second) })

/**
 * The same default set instance is returned on every miss, so mutating it changes later fallback
 * reads.
 */
fun BasePreference.mmkvStringSet(default: MutableSet<String>)=
    MMKVProperty(
        { mKey: String -> kv.decodeStringSet(mKey) ?: default },
        { pair: Pair<String, MutableSet<String>> -> kv.encode(pair.first, pair.second) }
    )
