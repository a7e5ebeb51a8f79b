/*
 * Maps each keyed token to the upload observable from OssLubanImageUploadUtil for the stored
 * context. Used with flatMap, it lets that observable's events flow into the rest of the stream.
 */
package com.valletix.jalrorix.web;

import android.content.Context;

import core.oss.tools.OssLubanImageUploadUtil;

import io.reactivex.functions.Function;

import jalrorix.commonlib.model.OssToken;

public final class OssUploadFunction implements Function {
    public final FileUploadHelper helper;
    public final Context context;

    public OssUploadFunction(FileUploadHelper helper, Context context) {
        this.helper = helper;
        this.context = context;
    }

    @Override
    public final Object apply(Object o) throws Exception {
        OssToken token = (OssToken) o;
        return OssLubanImageUploadUtil.getOssObservable(context, token);
    }
}
