/*
 * Carries a single document URL, set through a setter that returns this for chaining.
 */
package com.teldato.distribution.entity.order;

public class ExportBillEntity {

    public String documentUrl;

    public String getDocumentUrl() {
        return documentUrl;
    }

    public ExportBillEntity setDocumentUrl(String documentUrl) {
        this.documentUrl = documentUrl;
        return this;
    }
}
