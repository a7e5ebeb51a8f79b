package com.milavik.wshelper.user.entity;

/**
 * <B>说明：</B>意见反馈
 */

public final class MineFeedbackResponse {
}
