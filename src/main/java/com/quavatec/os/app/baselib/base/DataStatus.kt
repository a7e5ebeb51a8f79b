package com.quavatec.os.app.baselib.base

/**
 * The stage a DataState is at.
 */
enum class DataStatus { CREATED, SUCCESS, ERROR, LOADING, COMPLETE }
