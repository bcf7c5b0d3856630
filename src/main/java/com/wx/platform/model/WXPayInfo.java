/*
 * Carries the game's order fields but no price or user; showChargePage takes the price as a
 * separate argument, as the test shows.
 */
package com.wx.platform.model;

/**
 * The game's order, handed to WXControlCenter.showChargePage.
 */
public class WXPayInfo {
	/**
	 * WXPlay800DataProxy reports the order id as the data of the showChargePage event, and the
	 * test looks the order up at the order server by this id.
	 */
	private String orderId;
	private String serverId;
	private String extraInfo;
	private String roleId;
	private String roleName;
	private String grade;
	private String subject;
	private String desc;
	private String productDesc;
	private String productName;

	public String getOrderId() { return orderId; }
	public void setOrderId(String orderId) { this.orderId = orderId; }
	public String getServerId() { return serverId; }
	public void setServerId(String serverId) { this.serverId = serverId; }
	public String getExtraInfo() { return extraInfo; }
	public void setExtraInfo(String extraInfo) { this.extraInfo = extraInfo; }
	public String getRoleId() { return roleId; }
	public void setRoleId(String roleId) { this.roleId = roleId; }
	public String getRoleName() { return roleName; }
	public void setRoleName(String roleName) { this.roleName = roleName; }
	public String getGrade() { return grade; }
	public void setGrade(String grade) { this.grade = grade; }
	public String getSubject() { return subject; }
	public void setSubject(String subject) { this.subject = subject; }
	public String getDesc() { return desc; }
	public void setDesc(String desc) { this.desc = desc; }
	public String getProductDesc() { return productDesc; }
	public void setProductDesc(String productDesc) { this.productDesc = productDesc; }
	public String getProductName() { return productName; }
	public void setProductName(String productName) { this.productName = productName; }
}
