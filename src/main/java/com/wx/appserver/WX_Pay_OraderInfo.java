/*
 * Carries the order fields that WX_Create_Order copies one by one into its form, each under a
 * lower-case name, such as productName sent as productname.
 */
package com.wx.appserver;

/**
 * An order as WX_Create_Order sends it to the order server; the fields are read there.
 */
public class WX_Pay_OraderInfo {
	/**
	 * The fields are package-private and have no getters, so only code in com.wx.appserver reads
	 * them, and a field left unset is sent empty.
	 */
	String username;
	String orderId;
	String serverId;
	String extraInfo;
	String roleId;
	String roleName;
	String grade;
	/**
	 * The amount is text and is sent unchanged; nothing here checks that it is a number.
	 */
	String amount;
	String subject;
	String desc;
	String productDesc;
	String productName;
	String uid;

	public void setUsername(String username) { this.username = username; }
	public void setOrderId(String orderId) { this.orderId = orderId; }
	public void setServerId(String serverId) { this.serverId = serverId; }
	public void setExtraInfo(String extraInfo) { this.extraInfo = extraInfo; }
	public void setRoleId(String roleId) { this.roleId = roleId; }
	public void setRoleName(String roleName) { this.roleName = roleName; }
	public void setGrade(String grade) { this.grade = grade; }
	public void setAmount(String amount) { this.amount = amount; }
	public void setSubject(String subject) { this.subject = subject; }
	public void setDesc(String desc) { this.desc = desc; }
	public void setProductDesc(String productDesc) { this.productDesc = productDesc; }
	public void setProductName(String productName) { this.productName = productName; }
	public void setUid(String uid) { this.uid = uid; }
}
