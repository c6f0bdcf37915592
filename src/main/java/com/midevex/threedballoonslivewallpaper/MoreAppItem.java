/*
 * Plain holder for one promoted app's name, link and image address, filled through its setters and
 * read by MoreAppsAdapter when it binds rows.
 */
package com.midevex.threedballoonslivewallpaper;

public class MoreAppItem {

	public String getAppName() {
		return appName;
	}
	public String getAppUrl() {
		return appUrl;
	}
	public String getImgUrl() {
		return imgUrl;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public void setAppUrl(String appUrl) {
		this.appUrl = appUrl;

	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	private String appName;
	private String appUrl;
	private String imgUrl;

}
