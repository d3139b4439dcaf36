/*
 * Handles the version-check reply (code 1092) from VersionCheckThread. It parses code, vpath and
 * vdesc into HomeActivity.updateInfo, then offers an update when the server's code is greater than
 * the installed version code.
 */
package com.melvavio.zuiwuhan.ui;

import android.os.Handler;
import android.os.Message;

import com.melvavio.zuiwuhan.model.VersionInfo;
import com.torrovel.common_lib.client.common.utils.FileUtils;

import org.json.JSONObject;

class HomeVersionHandler extends Handler {
	final HomeActivity activity;

	HomeVersionHandler(HomeActivity homeActivity) {
		super();
		this.activity = homeActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		String result;
		switch(msg.what){
			case 1092:
				result = (String) msg.obj;
				if(result != null){
					try{
						JSONObject mainObject = new JSONObject(result).getJSONObject("zwh");
							if(mainObject != null){
								// updateInfo is replaced on every reply, and UpdateConfirmListener
								// later reads its url to build the download address.
								this.activity.updateInfo = new VersionInfo();
								this.activity.updateInfo.setCode(mainObject.getString("code"));
								this.activity.updateInfo.setUrl(mainObject.getString("vpath"));
								this.activity.updateInfo.setDescription(mainObject.getString("vdesc"));
								if(this.activity.updateInfo != null){
									// The code must be an integer string. For example, server "12"
									// against installed 11 opens the dialog, while "11" does not.
									int versionCode = Integer.parseInt(this.activity.updateInfo.getCode());
									if(versionCode > FileUtils.getVersionCode(this.activity)){
										this.activity.showUpdateDialog();
									}
								}
							}
					}catch(Exception e){
					}
				}
				
				break;
		}
	}
	

	
}
