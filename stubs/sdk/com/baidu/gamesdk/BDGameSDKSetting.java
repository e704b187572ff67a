// Stand-in for the Baidu game SDK's BDGameSDKSetting (com.baidu.gamesdk), which no registry serves:
// holds the app id, key, domain and orientation handed to BDGameSDK.init.
package com.baidu.gamesdk;

public class BDGameSDKSetting {
	public enum Domain { RELEASE }

	public enum Orientation { LANDSCAPE }

	int appID;
	String appKey;
	Domain domain;
	Orientation orientation;

	public void setAppID(int appID) { this.appID = appID; }

	public void setAppKey(String appKey) { this.appKey = appKey; }

	public void setDomain(Domain domain) { this.domain = domain; }

	public void setOrientation(Orientation orientation) { this.orientation = orientation; }
}
