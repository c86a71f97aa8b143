/*
 * Holds a priced quote read from JSON: a code, piece, work and total prices, a lifespan, one
 * WorkDetail and lists of Piece and Workshop entries. Each field carries @Expose, which only
 * matters when the Gson instance is built to skip unexposed fields.
 */
package com.ixvoza.carconnect.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Budget {

    @SerializedName("budget_code")
    @Expose
    private String budgetCode;
    /**
     * Prices are boxed Double, so an absent key leaves null, and unboxing that null in arithmetic
     * throws NullPointerException.
     */
    @SerializedName("pieces_price")
    @Expose
    private Double piecesPrice;
    @SerializedName("work_price")
    @Expose
    private Double workPrice;
    /**
     * The total is stored as received, not computed: pieces 120.0 and work 80.0 still leave
     * totalPrice null if its key is missing.
     */
    @SerializedName("total_price")
    @Expose
    private Double totalPrice;
    @SerializedName("lifespan")
    @Expose
    private String lifespan;
    @SerializedName("work_detail")
    @Expose
    private WorkDetail workDetail;
    /**
     * Both lists stay null, not empty, when their keys are absent, so callers must check before
     * iterating.
     */
    @SerializedName("pieces")
    @Expose
    private List<Piece> pieces = null;
    @SerializedName("workshops")
    @Expose
    private List<Workshop> workshops = null;

    public String getBudgetCode() {
        return budgetCode;
    }

    public void setBudgetCode(String budgetCode) {
        this.budgetCode = budgetCode;
    }

    public Double getPiecesPrice() {
        return piecesPrice;
    }

    public void setPiecesPrice(Double piecesPrice) {
        this.piecesPrice = piecesPrice;
    }

    public Double getWorkPrice() {
        return workPrice;
    }

    public void setWorkPrice(Double workPrice) {
        this.workPrice = workPrice;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getLifespan() {
        return lifespan;
    }

    public void setLifespan(String lifespan) {
        this.lifespan = lifespan;
    }

    public WorkDetail getWorkDetail() {
        return workDetail;
    }

    public void setWorkDetail(WorkDetail workDetail) {
        this.workDetail = workDetail;
    }

    public List<Piece> getPieces() {
        return pieces;
    }

    public void setPieces(List<Piece> pieces) {
        this.pieces = pieces;
    }

    public List<Workshop> getWorkshops() {
        return workshops;
    }

    public void setWorkshops(List<Workshop> workshops) {
        this.workshops = workshops;
    }

}
