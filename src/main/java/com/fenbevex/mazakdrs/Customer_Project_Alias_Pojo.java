/*
 * Links a display alias to a project id and a customer id, all strings; CustProAlias_Adapter shows
 * only the alias.
 */
package com.fenbevex.mazakdrs;

public class Customer_Project_Alias_Pojo {
    private String CustProtAlias;
    private String ProjectId;

    public String getCustProtAlias() {
        return CustProtAlias;
    }

    public void setCustProtAlias(String custProtAlias) {
        CustProtAlias = custProtAlias;
    }

    public String getProjectId() {
        return ProjectId;
    }

    public void setProjectId(String projectId) {
        ProjectId = projectId;
    }

    public String getCustId() {
        return CustId;
    }

    public void setCustId(String custId) {
        CustId = custId;
    }

    /**
     * Declared after its accessors; field order has no effect here.
     */
    private String CustId;
}
