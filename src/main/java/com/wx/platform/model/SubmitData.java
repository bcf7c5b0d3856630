/*
 * Carries the role fields passed to onSubmitUserInfo; every field except typeId is text, so the
 * level, vip and creation time are passed as strings.
 */
package com.wx.platform.model;

/**
 * Role data handed to WXControlCenter.onSubmitUserInfo; typeId 0 enter server, 1 create role, 2
 * level up.
 */
public class SubmitData {
	/**
	 * Only 0, 1 and 2 have a type name, and the test expects any other id, such as 7, to log an
	 * empty name.
	 */
	private int typeId;
	/**
	 * WXPlay800DataProxy.onSubmitUserInfo sends this value as the event's data.
	 */
	private String roleId;
	private String roleName;
	private String roleLevel;
	private String zoneId;
	private String zoneName;
	private String vip;
	private String createRoleTime;

	public int getTypeId() { return typeId; }
	public void setTypeId(int typeId) { this.typeId = typeId; }
	public String getRoleId() { return roleId; }
	public void setRoleId(String roleId) { this.roleId = roleId; }
	public String getRoleName() { return roleName; }
	public void setRoleName(String roleName) { this.roleName = roleName; }
	public String getRoleLevel() { return roleLevel; }
	public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }
	public String getZoneId() { return zoneId; }
	public void setZoneId(String zoneId) { this.zoneId = zoneId; }
	public String getZoneName() { return zoneName; }
	public void setZoneName(String zoneName) { this.zoneName = zoneName; }
	public String getVip() { return vip; }
	public void setVip(String vip) { this.vip = vip; }
	public String getCreateRoleTime() { return createRoleTime; }
	public void setCreateRoleTime(String createRoleTime) { this.createRoleTime = createRoleTime; }
}
