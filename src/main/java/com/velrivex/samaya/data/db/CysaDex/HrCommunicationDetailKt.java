package com.velrivex.samaya.data.db.CysaDex;

import com.velrivex.samaya.data.model.HrCommunicationDetailRequest;

public final class HrCommunicationDetailKt {
    /**
     * Status is always sent as "SUBMITTED", whatever detail.status holds; a null detail throws
     * NullPointerException.
     */
    public static final HrCommunicationDetailRequest toServiceRequest(HrCommunicationDetail detail) {
        return new HrCommunicationDetailRequest(detail.getMobileId(), detail.getType(), detail.isAnonymous(), detail.getMessage(), detail.getAttachedFile(), detail.getCreatedDate(), "SUBMITTED");
    }
}
