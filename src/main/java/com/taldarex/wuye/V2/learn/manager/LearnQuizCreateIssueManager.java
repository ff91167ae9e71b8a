/*
 * Creates a question issue on the staff-management service with a multipart POST that carries
 * compressed images and four text fields. Each image path is compressed through ImageCacheUtils
 * and streamed as an "images" part, after which the title, content, issueType and visibility parts
 * are appended. The request goes through NetWorkCommand with the learn header map. On success
 * observers are notified with no argument, and other data from NetWorkCommand is forwarded
 * unchanged.
 */
package com.taldarex.wuye.V2.learn.manager;

import android.util.Log;

import com.taldarex.wuye.Utils.ImageCacheUtils;
import com.taldarex.wuye.V2.app.App;
import com.taldarex.wuye.V2.learn.util.LearnHeaderMapUtil;
import com.taldarex.wuye.net.ApiContant;
import com.litesuits.http.request.content.multi.InputStreamPart;
import com.litesuits.http.request.content.multi.MultipartBody;
import com.litesuits.http.request.content.multi.StringPart;
import com.litesuits.http.request.param.HttpMethods;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.List;
import java.util.Observable;

public class LearnQuizCreateIssueManager extends Observable{
	private static LearnQuizCreateIssueManager newMaintainPoolManager;
	private String TAG = getClass().getSimpleName();

	private LearnQuizCreateIssueManager() {
	}

	/**
	 * Returns the one shared instance, created on the first call. Synchronization ensures
	 * concurrent first calls build only one.
	 */
	synchronized public static LearnQuizCreateIssueManager getInstance() {
		if (newMaintainPoolManager == null) {
			newMaintainPoolManager = new LearnQuizCreateIssueManager();
		}
		return newMaintainPoolManager;
	}

	public void request(List<String> imagePaths, String title, String content, String issueType, String visibility) {
		String staffMngUrl = ApiContant.getStaffmngAddress();
		String url = staffMngUrl + "learn/issue/createIssue";
		MultipartBody multipartBody = new MultipartBody();

		// Each path yields one image part, in list order. An empty list sends only the text
		// fields.
		for(String path : imagePaths) {
			// Compression runs on the calling thread for every image before the request is handed
			// to NetWorkCommand.
			File file =ImageCacheUtils.imageCompressor(App.mContext,path);
			FileInputStream fis = null;
 	     	InputStreamPart mInputStreamPart = null;
			try {
				fis = new FileInputStream(file);
				String newName = file.getName();
				// The compressed file's name is cut at the first "jpeg" and given a "jpg" ending.
				// For example, "a123.jpeg" splits into "a123." and becomes "a123.jpg", and the
				// part is labelled image/jpg to match.
				String[] names = newName.split("jpeg");
				newName = names[0] +"jpg";
 	     		mInputStreamPart= new InputStreamPart("images", fis, newName, "image/jpg");
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
			multipartBody.addPart(mInputStreamPart);

		}

		// The text parts are added after all image parts, so the multipart body always lists
		// images first.
		multipartBody.addPart(new StringPart("title", title));
 	    multipartBody.addPart(new StringPart("content", content));
		multipartBody.addPart(new StringPart("issueType", issueType));
		multipartBody.addPart(new StringPart("visibility", visibility));

		NetWorkCommand.request(url, multipartBody,
				LearnHeaderMapUtil.getHeaderMap(), HttpMethods.Post,
				new NetWorkCommand.HttpCallBack() {
					@Override
					public void onSuccess(String response) {
						Log.i(TAG, "onSuccess: " + response);
						LearnQuizCreateIssueManager.this.setChanged();
						// No payload is sent on success: notifyObservers() passes null, so
						// observers treat a null argument as a created issue.
						LearnQuizCreateIssueManager.this.notifyObservers();
					}

					@Override
					public void onNotifyObservers(Object data) {
						// A null from the network layer is not a result of this request; forwarding
						// it would look like a created issue to observers.
						if (data == null) {
							return;
						}
						LearnQuizCreateIssueManager.this.setChanged();
						LearnQuizCreateIssueManager.this.notifyObservers(data);
					}
				});
	}

}
