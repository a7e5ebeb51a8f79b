/*
 * Declares no fields or methods of its own beyond extending BaseResponse.
 */
package com.evvitec.wszs.learning.module.course.model;

import com.evvitec.foundation.base.BaseResponse;

public final class TaskCourseListResponse extends BaseResponse {
}
