/*
 * Carries one expense record as returned by the server. Each JSON key maps to a String field with
 * a getter and setter: customer name, report id, travel mode, distance, rate, the individual
 * charge fields and the travel amount. Nothing is computed here, and callers convert the text to
 * numbers themselves.
 */
package com.fenbevex.mazakdrs.pojoClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Unlike the list wrappers in this package, this class does not implement Serializable, so it
 * cannot pass through Java serialization such as a Serializable Intent extra.
 */
public class GetExpenseDetailsResponse {
    @SerializedName("CustName")
    @Expose
    String CustName;

    @SerializedName("DailyReportId")
    @Expose
    String DailyReportId;

    @SerializedName("ModeOfTravelId")
    @Expose
    String ModeOfTravelId;

    /**
     * TotalKm and RsPerKm hold numbers but are typed as String, and Gson accepts a JSON number
     * into a String field. Parse both before arithmetic: "120" and "8.5" must become 120 and 8.5
     * through Double.parseDouble, and a null or empty value makes that call throw.
     */
    @SerializedName("TotalKm")
    @Expose
    String TotalKm;

    @SerializedName("RsPerKm")
    @Expose
    String RsPerKm;

    @SerializedName("AirTicket")
    @Expose
    String AirTicket;

    @SerializedName("TollParking")
    @Expose
    String TollParking;

    @SerializedName("DA")
    @Expose
    String DA;

    @SerializedName("HotelOwnArrangement")
    @Expose
    String HotelOwnArrangement;

    @SerializedName("Entertainment")
    @Expose
    String Entertainment;

    @SerializedName("Others")
    @Expose
    String Others;

    /**
     * TravelAmt is stored exactly as given. No field in this class is derived from the others.
     */
    @SerializedName("TravelAmt")
    @Expose
    String TravelAmt;

    public String getCustName() {
        return CustName;
    }

    public void setCustName(String custName) {
        CustName = custName;
    }

    public String getDailyReportId() {
        return DailyReportId;
    }

    public void setDailyReportId(String dailyReportId) {
        DailyReportId = dailyReportId;
    }

    public String getModeOfTravelId() {
        return ModeOfTravelId;
    }

    public void setModeOfTravelId(String modeOfTravelId) {
        ModeOfTravelId = modeOfTravelId;
    }

    public String getTotalKm() {
        return TotalKm;
    }

    public void setTotalKm(String totalKm) {
        TotalKm = totalKm;
    }

    public String getRsPerKm() {
        return RsPerKm;
    }

    public void setRsPerKm(String rsPerKm) {
        RsPerKm = rsPerKm;
    }

    public String getAirTicket() {
        return AirTicket;
    }

    public void setAirTicket(String airTicket) {
        AirTicket = airTicket;
    }

    public String getTollParking() {
        return TollParking;
    }

    public void setTollParking(String tollParking) {
        TollParking = tollParking;
    }

    public String getDA() {
        return DA;
    }

    public void setDA(String DA) {
        this.DA = DA;
    }

    public String getHotelOwnArrangement() {
        return HotelOwnArrangement;
    }

    public void setHotelOwnArrangement(String hotelOwnArrangement) {
        HotelOwnArrangement = hotelOwnArrangement;
    }

    public String getEntertainment() {
        return Entertainment;
    }

    public void setEntertainment(String entertainment) {
        Entertainment = entertainment;
    }

    public String getOthers() {
        return Others;
    }

    public void setOthers(String others) {
        Others = others;
    }

    public String getTravelAmt() {
        return TravelAmt;
    }

    public void setTravelAmt(String travelAmt) {
        TravelAmt = travelAmt;
    }
}
