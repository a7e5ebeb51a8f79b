/*
 * Request with no fields of its own; its content is only what BaseRequest defines.
 */
package com.syvora.online53.home.entity;

import com.evvitec.foundation.base.BaseRequest;

public final class DeleteHistoryRequest extends BaseRequest {

    public DeleteHistoryRequest() {
        super();
    }
}
