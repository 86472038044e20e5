/*
 * Gson fills three separate lists from one search reply, each with its own row class of an id and
 * a display text. Their keys repeat those of ProjectAndSerialName and CustoAndActiName, but the
 * classes are distinct, so rows from one cannot be passed where the other's type is expected.
 */
package com.fenbevex.mazakdrs.pojoClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of GetSearchMachineSrNoName: the machines found under "Table", their customers under
 * "Table1" and their projects under "Table2".
 */
public class SearchSerialNo {

    /**
     * Each of the three lists is null when its key is missing from the reply, so every getter's
     * result needs a null check.
     */
    @SerializedName("Table")
    @Expose
    private List<Table> table = null;

    @SerializedName("Table1")
    @Expose
    private List<Table1> table1 = null;

    @SerializedName("Table2")
    @Expose
    private List<Table2> table2 = null;

    public List<Table> getTable() {
        return table;
    }

    public List<Table1> getTable1() {
        return table1;
    }

    public List<Table2> getTable2() {
        return table2;
    }

    /**
     * Same keys as ProjectAndSerialName.Table1.
     */
    public class Table {

        @SerializedName("ProjectMachineDtlId")
        @Expose
        private Integer projectMachineDtlId;
        @SerializedName("MachineSrNo")
        @Expose
        private String machineSrNo;

        public Integer getProjectMachineDtlId() {
            return projectMachineDtlId;
        }

        public String getMachineSrNo() {
            return machineSrNo;
        }
    }

    /**
     * Same keys as CustoAndActiName.Table1.
     */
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

    /**
     * Same keys as ProjectAndSerialName.Table.
     */
    public class Table2 {

        /**
         * Integer, so a missing id is null; unboxing it would throw NullPointerException.
         */
        @SerializedName("ProjectId")
        @Expose
        private Integer projectId;
        @SerializedName("ProjectName")
        @Expose
        private String projectName;

        public Integer getProjectId() {
            return projectId;
        }

        public String getProjectName() {
            return projectName;
        }
    }
}
