/*
 * Stand-in for the Umeng update SDK (see UmengUpdateAgent): the update's download path and log.
 */
package com.umeng.update;

public class UpdateResponse {
	public String path;
	public String updateLog;
}
