/*
 * Holds the strings describing one machine serial-number entry of a project: the serial number,
 * project id, project-machine detail id and status, each read and written through its getter and
 * setter.
 */
package com.fenbevex.mazakdrs;

public class SrNo_Pojo 
{
	/**
	 * Displayed by SrNo_Adapter, where a value containing "null" is replaced by the select
	 * placeholder.
	 */
	private String MachineSrNo;
	private String ProjectId;
	private String ProjectMachineDtlId;
	private String Status;
	public String getMachineSrNo() {
		return MachineSrNo;
	}
	public void setMachineSrNo(String machineSrNo) {
		MachineSrNo = machineSrNo;
	}
	public String getProjectId() {
		return ProjectId;
	}
	public void setProjectId(String projectId) {
		ProjectId = projectId;
	}
	public String getProjectMachineDtlId() {
		return ProjectMachineDtlId;
	}
	public void setProjectMachineDtlId(String projectMachineDtlId) {
		ProjectMachineDtlId = projectMachineDtlId;
	}
	public String getStatus() {
		return Status;
	}
	public void setStatus(String status) {
		Status = status;
	}
}
