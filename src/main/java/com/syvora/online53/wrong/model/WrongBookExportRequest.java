package com.syvora.online53.wrong.model;

import com.evvitec.foundation.base.BaseRequest;

/**
 * Export of one wrong book as a file; exportType is the kind of file chosen in the download
 * type dialog.
 */
public class WrongBookExportRequest extends BaseRequest {
    private Integer exportType;
    private String wrongBookId;

    public Integer getExportType() {
        return exportType;
    }

    public void setExportType(Integer exportType) {
        this.exportType = exportType;
    }

    public String getWrongBookId() {
        return wrongBookId;
    }

    public void setWrongBookId(String wrongBookId) {
        this.wrongBookId = wrongBookId;
    }
}
