/*
 * A record of one file upload that LitePal can store in its database: the local file path, the
 * target object path, an optional callback URL, and the server and business values. Both create
 * factories fill in the two paths, and the second also fills in the server fields; callbackUrl is
 * only set through its setter.
 */
package com.evvitec.helper53.oss;

import org.litepal.crud.LitePalSupport;

public class FileTask extends LitePalSupport {
    private String localPath;
    private String ossPath;
    private String callbackUrl;
    private String server;
    private String serverBiz;

    /**
     * Leaves server, serverBiz and callbackUrl null until their setters are called.
     */
    public static FileTask create(String localPath, String ossPath) {
        FileTask result = new FileTask();
        result.setLocalPath(localPath);
        result.setOssPath(ossPath);
        return result;
    }

    public static FileTask create(String localPath, String ossPath, String server, String serverBiz) {
        FileTask result = new FileTask();
        result.setLocalPath(localPath);
        result.setOssPath(ossPath);
        result.setServer(server);
        result.setServerBiz(serverBiz);
        return result;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getOssPath() {
        return ossPath;
    }

    public String getServer() {
        return server;
    }

    public String getServerBiz() {
        return serverBiz;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setOssPath(String ossPath) {
        this.ossPath = ossPath;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public void setServerBiz(String serverBiz) {
        this.serverBiz = serverBiz;
    }
}
