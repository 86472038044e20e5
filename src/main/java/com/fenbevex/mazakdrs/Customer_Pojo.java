/*
 * Holds one customer's id and name as strings; Customer_Adapter displays the name.
 */
package com.fenbevex.mazakdrs;

public class Customer_Pojo {
	private String CustID;

	public String getCustID() {
		return CustID;
	}

	public void setCustID(String custID) {
		CustID = custID;
	}

	public String getCustName() {
		return CustName;
	}

	public void setCustName(String custName) {
		CustName = custName;
	}

	private String CustName;
}
