/*
 * Maps a server reply holding a customer's enquiry history. Gson reads the "Table" JSON array into
 * a list of CustomerHistoryTable rows, one per array element. Each row pairs numeric ids with
 * their display strings for status, city, enquiry type and type, and it keeps the registration and
 * work-start dates as raw text. Callers get the list through getTable and read each row through
 * plain getters and setters that store values unchanged.
 */
package com.fenbevex.mazakdrs.pojoClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GetCustomersEnquiryHistoryListPojo implements Serializable {

    @SerializedName("Table")
    @Expose
    ArrayList<CustomerHistoryTable> Table;

    public ArrayList<CustomerHistoryTable> getTable() {
        return Table;
    }

    public void setTable(ArrayList<CustomerHistoryTable> table) {
        Table = table;
    }

    public class CustomerHistoryTable implements Serializable{
        @SerializedName("EnquiryId")
        @Expose
        int EnquiryId;

        /**
         * Dates arrive and stay as strings in whatever format the server sends. Nothing here
         * parses them, so sorting or comparing by date must convert them first.
         */
        @SerializedName("RegDate")
        @Expose
        String RegDate;

        @SerializedName("EnquiryNo")
        @Expose
        String EnquiryNo;

        @SerializedName("CustId")
        @Expose
        int CustId;

        @SerializedName("CustName")
        @Expose
        String CustName;

        /**
         * Each id field is a primitive int, so a key that is absent from the row leaves 0. That 0
         * cannot be told apart from a real id of 0.
         */
        @SerializedName("EnquiryStatusId")
        @Expose
        int EnquiryStatusId;

        @SerializedName("EnquiryStatus")
        @Expose
        String EnquiryStatus;

        @SerializedName("CityId")
        @Expose
        int CityId;

        @SerializedName("CityName")
        @Expose
        String CityName;

        @SerializedName("EnquiryTypeId")
        @Expose
        int EnquiryTypeId;

        @SerializedName("EnquiryType")
        @Expose
        String EnquiryType;

        @SerializedName("TypeId")
        @Expose
        int TypeId;

        /**
         * The JSON key is "Type", a plain string column that sits beside TypeId.
         */
        @SerializedName("Type")
        @Expose
        String Type;

        /**
         * This is read as a string, so a missing key or a JSON null leaves it null; callers that
         * display it must handle that case.
         */
        @SerializedName("WorkStartedOn")
        @Expose
        String WorkStartedOn;

        public int getEnquiryId() {
            return EnquiryId;
        }

        public void setEnquiryId(int enquiryId) {
            EnquiryId = enquiryId;
        }

        public String getRegDate() {
            return RegDate;
        }

        public void setRegDate(String regDate) {
            RegDate = regDate;
        }

        public String getEnquiryNo() {
            return EnquiryNo;
        }

        public void setEnquiryNo(String enquiryNo) {
            EnquiryNo = enquiryNo;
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

        public int getEnquiryTypeId() {
            return EnquiryTypeId;
        }

        public void setEnquiryTypeId(int enquiryTypeId) {
            EnquiryTypeId = enquiryTypeId;
        }

        public String getEnquiryType() {
            return EnquiryType;
        }

        public void setEnquiryType(String enquiryType) {
            EnquiryType = enquiryType;
        }

        public int getTypeId() {
            return TypeId;
        }

        public void setTypeId(int typeId) {
            TypeId = typeId;
        }

        public String getType() {
            return Type;
        }

        public void setType(String type) {
            Type = type;
        }

        public String getWorkStartedOn() {
            return WorkStartedOn;
        }

        public void setWorkStartedOn(String workStartedOn) {
            WorkStartedOn = workStartedOn;
        }
    }
}
