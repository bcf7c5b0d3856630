// Stand-in for the QiYuTianXia channel SDK's payment request (see QYTXApi).
package com.qytx.model;

public class PaymentInfo {
	private String amount;
	private String billno;
	private String subject;

	public void setAppid(int appid) {}
	public void setAppKey(String appKey) {}
	public void setAgent(String agent) {}
	public void setAmount(String amount) { this.amount = amount; }
	public String getAmount() { return amount; }
	public void setBillno(String billno) { this.billno = billno; }
	public String getBillno() { return billno; }
	public void setExtrainfo(String extrainfo) {}
	public void setSubject(String subject) { this.subject = subject; }
	public String getSubject() { return subject; }
	public void setIstest(String istest) {}
	public void setRoleid(String roleid) {}
	public void setRolename(String rolename) {}
	public void setServerid(String serverid) {}
	public void setUid(String uid) {}
}
