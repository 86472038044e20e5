/*
 * Holds one schedule row's project name, start text and end text, filled while ViewSchedule parses
 * the reply and read by ViewSchedule_Adapter.
 */
package com.fenbevex.mazakdrs;

public class ViewSchedule_Pojo {

	String ProjectName;
	String Startdate;
	String Enddate;

	public String getProjectName() {
		return ProjectName;
	}

	public void setProjectName(String projectName) {
		this.ProjectName = projectName;
	}

	public String getStartdate() {
		return Startdate;
	}

	public void setStartdate(String startdate) {
		this.Startdate = startdate;
	}

	public String getEnddate() {
		return Enddate;
	}

	public void setEnddate(String enddate) {
		this.Enddate = enddate;
	}

}
