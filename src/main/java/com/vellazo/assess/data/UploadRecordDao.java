/*
 * Saves UploadRecord rows and fetches the ones whose isUpload column equals "0", which its doc
 * comment calls not yet uploaded. Both methods print a DbException instead of throwing it, so a
 * failed save is not reported to the caller.
 */
package com.vellazo.assess.data;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.vellazo.common.entity.UploadRecord;
import com.vellazo.common.db.BaseDao;

import java.util.List;

/**
 * 上传记录
 * 
 */
public class UploadRecordDao extends BaseDao {

	public UploadRecordDao(DbUtils.DaoConfig config) {
		super(config);
		initTable(UploadRecord.class);
	}

	/**
	 * 保存记录
	 * 
	 * @param record
	 */
	public void saveRecord(UploadRecord record) {
		try {
			db.save(record);
		}
		catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获得所有未上传的记录
	 * 
	 * @return 未上传的记录，查询失败时为null
	 */
	public List<UploadRecord> getPendingRecords() {
		List<UploadRecord> records = null;
		try {
			// The flag is compared against the string "0", and rows with any other value are left
			// out.
			records = db.findAll(Selector.from(UploadRecord.class).where("isUpload", "=", "0"));
		}
		catch (DbException e) {
			e.printStackTrace();
		}
		return records;
	}
}
