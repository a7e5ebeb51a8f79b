package com.syvora.online53.ability.scanweb;

import com.evvitec.foundation.http.RetrofitManager;

import org.jetbrains.annotations.NotNull;

public final class ExportWrongBookApiKt {
   /**
    * Built once when this class loads, so every caller of the getter shares one service instance.
    */
   @NotNull
   private static final ExportWrongBookApi exportWrongBookApi = (ExportWrongBookApi)RetrofitManager.INSTANCE.obtainService(ExportWrongBookApi.class);

   @NotNull
   public static final ExportWrongBookApi getExportWrongBookApi() {
      return exportWrongBookApi;
   }
}
