/*
 * Carries the game's ids, key and activity into WXControlCenter.inital; AppActivity fills the text
 * fields from manifest meta-data, so a missing key leaves its field null.
 */
package com.wx.platform.model;

import android.app.Activity;

/**
 * The game's settings handed to WXControlCenter.inital.
 */
public class WXSetting {
	private String appId;
	private String appKey;
	/**
	 * The activity that the platform layer works with; AppActivity passes itself here.
	 */
	private Activity ctx;
	/**
	 * The test shows that a platform id other than the configured one stops some calls, such as
	 * showDashboard, from answering.
	 */
	private String platformId;
	private String cpId;
	private String gameId;
	private String serverId;

	public String getAppId() { return appId; }
	public void setAppId(String appId) { this.appId = appId; }
	public String getAppKey() { return appKey; }
	public void setAppKey(String appKey) { this.appKey = appKey; }
	public Activity getCtx() { return ctx; }
	public void setCtx(Activity ctx) { this.ctx = ctx; }
	public String getPlatformId() { return platformId; }
	public void setPlatformId(String platformId) { this.platformId = platformId; }
	public String getCpId() { return cpId; }
	public void setCpId(String cpId) { this.cpId = cpId; }
	public String getGameId() { return gameId; }
	public void setGameId(String gameId) { this.gameId = gameId; }
	public String getServerId() { return serverId; }
	public void setServerId(String serverId) { this.serverId = serverId; }
}
