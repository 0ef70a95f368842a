/*
 * Immutable value holder for one HR communication entry: a mobile id, a type, an anonymity flag,
 * the message and its attached file, a creation date and a status, plus a file and a message
 * attached from the HR side. Every field is final and set once in the constructor, and each getter
 * only returns its field.
 */
package com.velrivex.samaya.data.db.CysaDex;

public final class HrCommunicationDetail {
    public final String attachedFile;
    public final String createdDate;
    public final String hrAttachedFile;
    public final String hrAttachedMessage;
    /**
     * A primitive boolean, so unlike the String fields it always has a value.
     */
    public final boolean isAnonymous;
    public final String message;
    public final String mobileId;
    public final String status;
    public final String type;

    /**
     * Arguments are stored as given, with no null checks; createdDate stays plain text here rather
     * than a Date.
     */
    public HrCommunicationDetail(String mobileId, String type, boolean isAnonymous, String message, String attachedFile, String createdDate, String status, String hrAttachedFile, String hrAttachedMessage) {
        this.mobileId = mobileId;
        this.type = type;
        this.isAnonymous = isAnonymous;
        this.message = message;
        this.attachedFile = attachedFile;
        this.createdDate = createdDate;
        this.status = status;
        this.hrAttachedFile = hrAttachedFile;
        this.hrAttachedMessage = hrAttachedMessage;
    }

    public final String getMobileId() {
        return this.mobileId;
    }

    public final String getType() {
        return this.type;
    }

    public final boolean isAnonymous() {
        return this.isAnonymous;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getAttachedFile() {
        return this.attachedFile;
    }

    public final String getCreatedDate() {
        return this.createdDate;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getHrAttachedFile() {
        return this.hrAttachedFile;
    }

    public final String getHrAttachedMessage() {
        return this.hrAttachedMessage;
    }
}
