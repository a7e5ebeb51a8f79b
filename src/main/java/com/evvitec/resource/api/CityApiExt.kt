/*
 * Exposes the city API as cityApi; each read calls CityApiKt.getCityApi().
 */
package com.evvitec.resource.api

val cityApi: CityApi get() = CityApiKt.getCityApi()
