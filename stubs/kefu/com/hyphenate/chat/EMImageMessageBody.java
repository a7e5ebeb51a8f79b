// Stand-in for the Easemob (Hyphenate) customer-service SDK: an image body. With no chat server
// to upload to, the remote address is the local file's.
package com.hyphenate.chat;

import java.io.File;

public class EMImageMessageBody extends MessageBody {
    private final String localUrl;

    public EMImageMessageBody(File image) {
        this.localUrl = image.getAbsolutePath();
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getRemoteUrl() {
        return localUrl;
    }
}
