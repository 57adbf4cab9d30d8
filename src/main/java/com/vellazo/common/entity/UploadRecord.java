package com.vellazo.common.entity;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

/**
 * A record kept until it has been uploaded.
 */
@Table(name = "Tab_UploadRecord")
public class UploadRecord {

	@Id
	public int id;
	/**
	 * "0" while the record waits to be uploaded.
	 */
	public String isUpload;
}
