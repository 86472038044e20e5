/*
 * Gson maps the JSON keys named in @SerializedName onto these fields. The reply holds two separate
 * lists, each row being an id with a display name.
 */
package com.fenbevex.mazakdrs.pojoClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of GetProjectAndAvtivity: activities under "Table", customers under "Table1".
 */
public class CustoAndActiName {

    /**
     * Starts as null and stays null when the reply has no "Table" key, so callers must check
     * before looping.
     */
    @SerializedName("Table")
    @Expose
    private List<Table> table = null;

    @SerializedName("Table1")
    @Expose
    private List<Table1> table1 = null;

    public List<Table> getTable() {
        return table;
    }

    public List<Table1> getTable1() {
        return table1;
    }

    /**
     * One activity row; the parent's getTable returns these.
     */
    public class Table {

        /**
         * Integer, so a missing or null id stays null rather than 0, and unboxing it to int would
         * throw NullPointerException.
         */
        @SerializedName("ActivityId")
        @Expose
        private Integer activityId;
        @SerializedName("ActivityName")
        @Expose
        private String activityName;

        public Integer getActivityId() {
            return activityId;
        }

        public String getActivityName() {
            return activityName;
        }
    }

    public class Table1 {

        @SerializedName("CustID")
        @Expose
        private Integer custID;
        @SerializedName("CustName")
        @Expose
        private String custName;

        public Integer getCustID() {
            return custID;
        }

        public String getCustName() {
            return custName;
        }
    }
}
