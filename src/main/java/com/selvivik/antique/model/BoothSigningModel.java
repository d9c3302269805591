package com.selvivik.antique.model;

/**
 * Lease agreement of an order: certificate keys (JSON array text) and the contract PDF key.
 */
public class BoothSigningModel {
    private String certificateHashList;
    private String contractCoverHash;

    public String getCertificateHashList() {
        return certificateHashList;
    }

    public String getContractCoverHash() {
        return contractCoverHash;
    }
}
