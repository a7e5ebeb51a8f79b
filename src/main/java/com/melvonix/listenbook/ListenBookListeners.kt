package com.melvonix.listenbook

// The names the callers give the player listener: the interface form and the class form.
typealias SimpleListenBookCallBack = ListenBookListener
typealias ListenBookCallBack = ListenBookListener
typealias ListenBookCallback = ListenBookCallbackAdapter
typealias SimpleListenBookCallback = ListenBookCallbackAdapter
