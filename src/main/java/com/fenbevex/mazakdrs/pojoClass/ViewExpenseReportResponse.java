/*
 * Models the JSON returned by the expense-report-by-date request as a list of rows, one per daily
 * report with its travel and expense amounts. Gson fills it through the field annotations. Each
 * field carries @Expose because the client's Gson skips every field without it, and
 * @SerializedName gives the exact, case-sensitive JSON key. Nothing here computes or checks
 * values: each getter hands back what the server sent, and any absent key leaves its field null.
 */
package com.fenbevex.mazakdrs.pojoClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The rows sit under the JSON key "Table"; no other top-level key is read into this object.
 */
public class ViewExpenseReportResponse {

    /**
     * Starts as null, so a response with no "Table" key makes getTable return null rather than an
     * empty list, and callers need to check before iterating.
     */
    @SerializedName("Table")
    @Expose
    private List<Table> table = null;

    public List<Table> getTable() {
        return table;
    }

    public void setTable(List<Table> table) {
        this.table = table;
    }

    /**
     * One report row. It is a non-static inner class, so rows built in code need an enclosing
     * ViewExpenseReportResponse instance; during parsing Gson creates them itself.
     */
    public class Table {

        /**
         * All numeric columns are boxed Integer, so a key missing from a row reads back as null,
         * not 0, and unboxing such a value into an int throws NullPointerException.
         */
        @SerializedName("DailyReportId")
        @Expose
        private Integer dailyReportId;
        @SerializedName("ReportDate")
        @Expose
        private String reportDate;
        @SerializedName("CustName")
        @Expose
        private String custName;
        @SerializedName("ModeOfTravel")
        @Expose
        private String modeOfTravel;
        @SerializedName("TotalKm")
        @Expose
        private Integer totalKm;
        @SerializedName("RsPerKm")
        @Expose
        private Integer rsPerKm;
        /**
         * TravelAmount is taken as sent; it is not derived here from TotalKm and RsPerKm.
         */
        @SerializedName("TravelAmount")
        @Expose
        private Integer travelAmount;
        @SerializedName("AirTicket")
        @Expose
        private Integer airTicket;
        @SerializedName("TollParking")
        @Expose
        private Integer tollParking;
        /**
         * JSON key "DA". This one field is reached by two accessor pairs further down, getdA/setdA
         * and getDA/setDA.
         */
        @SerializedName("DA")
        @Expose
        private Integer dA;
        @SerializedName("HotelOwnArrangement")
        @Expose
        private Integer hotelOwnArrangement;
        @SerializedName("Entertainment")
        @Expose
        private Integer entertainment;
        @SerializedName("Others")
        @Expose
        private Integer others;
        /**
         * TotalExp is read as sent; nothing here sums the individual expense fields into it.
         */
        @SerializedName("TotalExp")
        @Expose
        private Integer totalExp;
        @SerializedName("UserName")
        @Expose
        private String userName;
        /**
         * The capitalised field name maps to JSON key "Type"; its accessors are getType and
         * setType.
         */
        @SerializedName("Type")
        @Expose
        private String Type;

        public String getType() {
            return Type;
        }

        public void setType(String type) {
            Type = type;
        }

        /**
         * Same field as getDA/setDA: either pair reads or writes dA, so a value set through one is
         * seen by the other.
         */
        public Integer getdA() {
            return dA;
        }

        public void setdA(Integer dA) {
            this.dA = dA;
        }

        public Integer getDailyReportId() {
            return dailyReportId;
        }

        public void setDailyReportId(Integer dailyReportId) {
            this.dailyReportId = dailyReportId;
        }

        /**
         * The report date is kept as the raw string from the server, with no parsing or format
         * check.
         */
        public String getReportDate() {
            return reportDate;
        }

        public void setReportDate(String reportDate) {
            this.reportDate = reportDate;
        }

        public String getCustName() {
            return custName;
        }

        public void setCustName(String custName) {
            this.custName = custName;
        }

        public String getModeOfTravel() {
            return modeOfTravel;
        }

        public void setModeOfTravel(String modeOfTravel) {
            this.modeOfTravel = modeOfTravel;
        }

        public Integer getTotalKm() {
            return totalKm;
        }

        public void setTotalKm(Integer totalKm) {
            this.totalKm = totalKm;
        }

        public Integer getRsPerKm() {
            return rsPerKm;
        }

        public void setRsPerKm(Integer rsPerKm) {
            this.rsPerKm = rsPerKm;
        }

        public Integer getTravelAmount() {
            return travelAmount;
        }

        public void setTravelAmount(Integer travelAmount) {
            this.travelAmount = travelAmount;
        }

        public Integer getAirTicket() {
            return airTicket;
        }

        public void setAirTicket(Integer airTicket) {
            this.airTicket = airTicket;
        }

        public Integer getTollParking() {
            return tollParking;
        }

        public void setTollParking(Integer tollParking) {
            this.tollParking = tollParking;
        }

        public Integer getDA() {
            return dA;
        }

        public void setDA(Integer dA) {
            this.dA = dA;
        }

        public Integer getHotelOwnArrangement() {
            return hotelOwnArrangement;
        }

        public void setHotelOwnArrangement(Integer hotelOwnArrangement) {
            this.hotelOwnArrangement = hotelOwnArrangement;
        }

        public Integer getEntertainment() {
            return entertainment;
        }

        public void setEntertainment(Integer entertainment) {
            this.entertainment = entertainment;
        }

        public Integer getOthers() {
            return others;
        }

        public void setOthers(Integer others) {
            this.others = others;
        }

        public Integer getTotalExp() {
            return totalExp;
        }

        public void setTotalExp(Integer totalExp) {
            this.totalExp = totalExp;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

    }
}
