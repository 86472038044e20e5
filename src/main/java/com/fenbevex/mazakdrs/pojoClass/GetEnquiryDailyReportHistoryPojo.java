/*
 * Describes a reply that lists past daily report entries. Gson fills the "Table" array with
 * DailyReporHistTable rows. Each row ties one entry's id and date to the engineer, the enquiry,
 * the activity and its hours, the enquiry's status, the component, drawing and machine, and the
 * customer with city and region. Every id sits next to its display name, so a row can be shown
 * without further lookups. Values pass through the getters and setters unchanged.
 */
package com.fenbevex.mazakdrs.pojoClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GetEnquiryDailyReportHistoryPojo implements Serializable {

    @SerializedName("Table")
    @Expose
    ArrayList<DailyReporHistTable> Table;

    public ArrayList<DailyReporHistTable> getTable() {
        return Table;
    }

    public void setTable(ArrayList<DailyReporHistTable> table) {
        Table = table;
    }

    /**
     * This is a non-static inner class. Rows are created by Gson while parsing, and a row written
     * with Java serialization carries its enclosing wrapper with it.
     */
    public class DailyReporHistTable implements Serializable{

        /**
         * The key is spelled "EnquryDRSId" exactly and must match the server's JSON name, so the
         * spelling cannot change on one side only.
         */
        @SerializedName("EnquryDRSId")
        @Expose
        int EnquryDRSId;

        /**
         * The date is kept as raw text in whatever format the server sends, so any date arithmetic
         * or sorting needs parsing first.
         */
        @SerializedName("ReportDate")
        @Expose
        String ReportDate;

        @SerializedName("EngineerId")
        @Expose
        int EngineerId;

        @SerializedName("EngineerName")
        @Expose
        String EngineerName;

        /**
         * EnquiryNo is text here, while EnquiryId below is the numeric key;
         * GetEnquiryNumberListPojo reads EnquiryNo as an int instead.
         */
        @SerializedName("EnquiryNo")
        @Expose
        String EnquiryNo;

        @SerializedName("ActivityId")
        @Expose
        int ActivityId;

        @SerializedName("ActivityName")
        @Expose
        String ActivityName;

        /**
         * ActivityHours is a boxed Double, so a missing or null value stays null. Unboxing it into
         * a double throws NullPointerException, so a sum of hours must skip nulls: rows of 2.5 and
         * null total 2.5 only when the null row is skipped.
         */
        @SerializedName("ActivityHours")
        @Expose
        Double ActivityHours;

        /**
         * EnquiryStatusId and EnquiryStatus arrive as a pair, an int and its display string.
         * Neither is checked against the other here.
         */
        @SerializedName("EnquiryStatusId")
        @Expose
        int EnquiryStatusId;

        @SerializedName("EnquiryStatus")
        @Expose
        String EnquiryStatus;

        @SerializedName("EnquiryId")
        @Expose
        int EnquiryId;

        /**
         * Component, DrawingNo and Machine are free-text strings that stay null when the row omits
         * them.
         */
        @SerializedName("Component")
        @Expose
        String Component;

        @SerializedName("DrawingNo")
        @Expose
        String DrawingNo;

        @SerializedName("Machine")
        @Expose
        String Machine;

        @SerializedName("CustId")
        @Expose
        int CustId;

        @SerializedName("CustName")
        @Expose
        String CustName;

        @SerializedName("CityId")
        @Expose
        int CityId;

        @SerializedName("CityName")
        @Expose
        String CityName;

        /**
         * RegionId, like the other int ids in this row, defaults to 0 when its key is absent.
         */
        @SerializedName("RegionId")
        @Expose
        int RegionId;

        @SerializedName("RegionName")
        @Expose
        String RegionName;

        public int getEnquryDRSId() {
            return EnquryDRSId;
        }

        public void setEnquryDRSId(int enquryDRSId) {
            EnquryDRSId = enquryDRSId;
        }

        public String getReportDate() {
            return ReportDate;
        }

        public void setReportDate(String reportDate) {
            ReportDate = reportDate;
        }

        public int getEngineerId() {
            return EngineerId;
        }

        public void setEngineerId(int engineerId) {
            EngineerId = engineerId;
        }

        public String getEngineerName() {
            return EngineerName;
        }

        public void setEngineerName(String engineerName) {
            EngineerName = engineerName;
        }

        public String getEnquiryNo() {
            return EnquiryNo;
        }

        public void setEnquiryNo(String enquiryNo) {
            EnquiryNo = enquiryNo;
        }

        public int getActivityId() {
            return ActivityId;
        }

        public void setActivityId(int activityId) {
            ActivityId = activityId;
        }

        public String getActivityName() {
            return ActivityName;
        }

        public void setActivityName(String activityName) {
            ActivityName = activityName;
        }

        /**
         * Returns the boxed value as stored, which may be null.
         */
        public Double getActivityHours() {
            return ActivityHours;
        }

        public void setActivityHours(Double activityHours) {
            ActivityHours = activityHours;
        }

        public int getEnquiryStatusId() {
            return EnquiryStatusId;
        }

        public void setEnquiryStatusId(int enquiryStatusId) {
            EnquiryStatusId = enquiryStatusId;
        }

        public String getEnquiryStatus() {
            return EnquiryStatus;
        }

        public void setEnquiryStatus(String enquiryStatus) {
            EnquiryStatus = enquiryStatus;
        }

        public int getEnquiryId() {
            return EnquiryId;
        }

        public void setEnquiryId(int enquiryId) {
            EnquiryId = enquiryId;
        }

        public String getComponent() {
            return Component;
        }

        public void setComponent(String component) {
            Component = component;
        }

        public String getDrawingNo() {
            return DrawingNo;
        }

        public void setDrawingNo(String drawingNo) {
            DrawingNo = drawingNo;
        }

        public String getMachine() {
            return Machine;
        }

        public void setMachine(String machine) {
            Machine = machine;
        }

        public int getCustId() {
            return CustId;
        }

        public void setCustId(int custId) {
            CustId = custId;
        }

        public String getCustName() {
            return CustName;
        }

        public void setCustName(String custName) {
            CustName = custName;
        }

        public int getCityId() {
            return CityId;
        }

        public void setCityId(int cityId) {
            CityId = cityId;
        }

        public String getCityName() {
            return CityName;
        }

        public void setCityName(String cityName) {
            CityName = cityName;
        }

        public int getRegionId() {
            return RegionId;
        }

        public void setRegionId(int regionId) {
            RegionId = regionId;
        }

        public String getRegionName() {
            return RegionName;
        }

        public void setRegionName(String regionName) {
            RegionName = regionName;
        }
    }


}
