/*
 * Turns an OSS token into a keyed copy from token.clone(). It appends "/yyyy/MM/dd/Android/<random
 * UUID>.wav" to the existing objectKey prefix and attaches the file given at construction as
 * uploadFile.
 */
package com.valletix.jalrorix.web;

import io.reactivex.functions.Function;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import jalrorix.commonlib.model.OssToken;

public final class ObjectKeyFunction implements Function {
    public final FileUploadHelper helper;
    public final File file;

    public ObjectKeyFunction(FileUploadHelper helper, File file) {
        this.helper = helper;
        this.file = file;
    }

    @Override
    public final Object apply(Object o) throws Exception {
        OssToken token = ((OssToken) o).clone();
        String path = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA).format(new Date()) + "/Android/" + UUID.randomUUID() + ".wav";
        token.objectKey = token.objectKey + "/" + path;
        token.uploadFile = file;
        return token;
    }
}
