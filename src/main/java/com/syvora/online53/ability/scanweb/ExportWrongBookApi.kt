/*
 * One ExportWrongBookApi instance, obtained when this file's class first loads.
 */
package com.syvora.online53.ability.scanweb

import com.evvitec.foundation.http.RetrofitManager

val exportWrongBookApi: ExportWrongBookApi = RetrofitManager.obtainService(ExportWrongBookApi::class.java)
