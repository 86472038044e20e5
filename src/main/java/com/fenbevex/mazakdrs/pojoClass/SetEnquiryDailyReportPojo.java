/*
 * Parses a reply whose "Table" array holds DailyReportTable rows, each carrying one MsgResulte
 * message string, which callers read through getTable.
 */
package com.fenbevex.mazakdrs.pojoClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class SetEnquiryDailyReportPojo implements Serializable {

    @SerializedName("Table")
    @Expose
    ArrayList<DailyReportTable> Table;

    public ArrayList<DailyReportTable> getTable() {
        return Table;
    }

    public void setTable(ArrayList<DailyReportTable> table) {
        Table = table;
    }

    public class DailyReportTable implements Serializable{

        /**
         * The key is spelled "MsgResulte" and must match the server's JSON exactly. An empty Table
         * gives an empty list, so callers should check its size before reading row 0.
         */
        @SerializedName("MsgResulte")
        @Expose
        String MsgResulte;

        public String getMsgResulte() {
            return MsgResulte;
        }

        public void setMsgResulte(String msgResulte) {
            MsgResulte = msgResulte;
        }
    }
}
