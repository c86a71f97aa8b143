/*
 * Holds a user token, an int proposal id and three platform_ strings. No constructor is declared,
 * so an instance starts empty and is filled only through the setters.
 */
package com.ixvoza.carconnect.ws.request;

import java.io.Serializable;

public class RequestDoAppointment implements Serializable {

    private String usertoken;
    /**
     * A primitive int, so an unset proposal id reads as 0 rather than null.
     */
    private int proposal_id;
    private String platform_date;
    private String platform_id;
    private String platform_des;

    public String getUsertoken() {
        return usertoken;
    }

    public void setUsertoken(String usertoken) {
        this.usertoken = usertoken;
    }

    /**
     * getProposalId/setProposalId and getProposal_id/setProposal_id all read or write the single
     * proposal_id field, so a value set through either pair is seen through the other.
     */
    public int getProposalId() {
        return proposal_id;
    }

    public void setProposalId(int proposalId) {
        this.proposal_id = proposalId;
    }

    public int getProposal_id() {
        return proposal_id;
    }

    public void setProposal_id(int proposal_id) {
        this.proposal_id = proposal_id;
    }

    public String getPlatform_date() {
        return platform_date;
    }

    public void setPlatform_date(String platform_date) {
        this.platform_date = platform_date;
    }

    public String getPlatform_id() {
        return platform_id;
    }

    public void setPlatform_id(String platform_id) {
        this.platform_id = platform_id;
    }

    public String getPlatform_des() {
        return platform_des;
    }

    public void setPlatform_des(String platform_des) {
        this.platform_des = platform_des;
    }

}
