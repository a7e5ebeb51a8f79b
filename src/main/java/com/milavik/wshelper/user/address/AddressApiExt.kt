package com.milavik.wshelper.user.address

/** AddressApiKt's shared service under the property name its Kotlin callers read. */
val addressApi: AddressApi get() = AddressApiKt.getAddressApi()
