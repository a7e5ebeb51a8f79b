package com.syvora.liteadapter.core

import android.content.Context

/**
 * The LiteAdapter that buildAdapterEx builds, and SectionAdapter extends.
 */
open class LiteAdapterEx<T>(context: Context) : LiteAdapter<T>(context)
