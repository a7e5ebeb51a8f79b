package com.milavik.wshelper.user.entity;

/**
 * <B>说明：</B>查看用户信息请求参数
 */
public final class CheckInfoReq {
}
