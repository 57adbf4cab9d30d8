/*
 * Sends MyDataActivity's edited profile to the server and passes the raw reply to the activity's
 * handler. The form fields, the stored urUserNm and the token are gathered into one JSON object
 * and posted as the single form field urdata. A photo is added only in one case and is written
 * through activity.unitName. The reply goes out as message 1 with the body in obj, and any
 * exception posts message 4 instead.
 */
package com.vellazo.assess.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;
import android.text.TextUtils;

import com.vellazo.assess.entity.UserInfo;
import com.vellazo.assess.util.ImageEncoder;
import com.vellazo.assess.util.LogUtil;
import com.vellazo.common.net.ApiUrls;
import com.vellazo.common.net.HttpClient;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

class UploadProfileTask implements Runnable{

    final MyDataActivity activity;

    UploadProfileTask(MyDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            String url = ApiUrls.getUrl(10031);
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            NameValuePair param;
            String result;
            JSONObject object = new JSONObject();
            object.put("urUserName", activity.name);
            object.put("urUserNm", UserInfo.getUserNm(activity));
            object.put("token", UserInfo.getToken(activity));
            object.put("urUserAddress", activity.address);
            object.put("urUserTjrmobile", activity.referrerPhone);
            object.put("urUserSex", activity.sex);
            object.put("urUserType", activity.type);
            object.put("urUserZW", activity.position);
            object.put("urUserGh", activity.job);
            object.put("urUserIdcard", activity.idCard);

            // The photo is encoded only when type is "2", a path is set and it is not an http URL;
            // in every other case urUserLogo is sent as an empty string.
            if (!"2".equals(activity.type)
                    || TextUtils.isEmpty(activity.photoPath)
                    || activity.photoPath.startsWith("http")) {
                activity.unitName = "";
            } else {
                // Size in whole KB, truncated: a 250,000-byte file gives 244.
                long fileSize = new File(activity.photoPath).length() / 1024;
                BitmapFactory.Options options = new BitmapFactory.Options();
                Bitmap bitmap;
                options.inPurgeable = true;
                // Downsample larger files so the encoded upload stays small
                int sampleSize = 1;
                Bitmap.CompressFormat format;
                if (activity.photoPath.endsWith("png")
                        || activity.photoPath.endsWith("PNG")) {
                    // PNG rule: files of 130 KB or less get size/130 + 1, which is 1 below 130 and
                    // 2 at exactly 130. Larger files round size/130, rounding down when the
                    // remainder is under 80. For example, 400 KB is 3 remainder 10, giving 3, and
                    // 500 KB is 3 remainder 110, giving 4.
                    sampleSize = (int) (fileSize / 130) + 1;
                    if (fileSize > 130 && (fileSize % 130) < 80) {
                        sampleSize = (int) (fileSize / 130);
                    } else if (fileSize > 130 && (fileSize % 130) >= 80) {
                        sampleSize = (int) (fileSize / 130) + 1;
                    }
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    format = Bitmap.CompressFormat.PNG;
                } else {
                    // JPEG rule: the same rounding on 300 KB steps with a 150 KB midpoint, and
                    // files of 300 KB or less are decoded at full size. For example, 700 KB is 2
                    // remainder 100, giving 2, and 800 KB is 2 remainder 200, giving 3.
                    if (fileSize > 300 && (fileSize % 300) < 150) {
                        sampleSize = (int) (fileSize / 300);
                    } else if (fileSize > 300 && (fileSize % 300) >= 150) {
                        sampleSize = (int) (fileSize / 300) + 1;
                    } else {
                        sampleSize = 1;
                    }
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    format = Bitmap.CompressFormat.JPEG;
                }
                LogUtil.log(getClass(), fileSize / 1024
                        + "++++++++++++++++++++++++++++++++++");
                // An inSampleSize of n decodes at about 1/n width and height; BitmapFactory rounds
                // it down to a power of two, so 3 acts as 2.
                options.inSampleSize = sampleSize;
                options.inInputShareable = true;
                bitmap = BitmapFactory.decodeFile(activity.photoPath, options);
                // The compress format follows the file extension chosen above, and the encoded
                // text reaches urUserLogo through unitName.
                activity.unitName = new ImageEncoder().encode(bitmap, "png", format);
                // Recycled once encoded, since only the encoded string is used after this.
                bitmap.recycle();
            }
            object.put("urUserLogo", activity.unitName);
            String userData = object.toString();
            param = new BasicNameValuePair("urdata", userData);
            params.add(param);

            // The reply is passed on undecoded; the handler's code 1 does the validity check and
            // decoding.
            result = HttpClient.post(activity, url, params);

            Message m = Message.obtain();
            m.what = 1;
            m.obj = result;
            activity.handler.sendMessage(m);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, whether in encoding, building the JSON or posting, is reported through
            // message 4, and no reply is sent.
            activity.handler.sendEmptyMessage(4);
        }
    }
}
