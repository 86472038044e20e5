/*
 * Gson deserializes the two lists by the keys in @SerializedName. Each row of either list carries
 * a numeric id and a display text.
 */
package com.fenbevex.mazakdrs.pojoClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of GetProjectByCustomer: the customer's projects under "Table", their machines under "Table1".
 */
public class ProjectAndSerialName {

    @SerializedName("Table")
    @Expose
    private List<Table> table = null;

    /**
     * Like table, this is null when the key is absent from the reply.
     */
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
     * One project row; its keys match SearchSerialNo.Table2, but the two are separate classes and
     * cannot be passed in place of each other.
     */
    public class Table {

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

    public class Table1 {

        /**
         * The same key as SearchSerialNo.Table's machine id, read into an Integer that stays null
         * when the key is missing.
         */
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
}
