// Stand-in for the Tencent QQ open SDK: its constants.
package com.tencent.connect.common;

public final class Constants {
    public static final int REQUEST_LOGIN = 11101;

    private Constants() {
    }
}
