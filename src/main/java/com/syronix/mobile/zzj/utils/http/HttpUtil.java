/*
 * Helpers that wrap strings and files into OkHttp request bodies and multipart parts for upload
 * calls, each file part using the given field name, media type and the file's own name.
 */
package com.syronix.mobile.zzj.utils.http;

import android.text.TextUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HttpUtil {

    public static final String IMAGE_type = "image/png";
    public static final String TEXT_type = "text/plain";
    public static final String VIDEO_type = "video/mp4";

    /**
     * 转换为RequestBody
     */
    public static RequestBody convertToRequestBody(String data) {
        // Returns null, not an empty body, for a null or empty string, so callers must handle a
        // missing value.
        if (TextUtils.isEmpty(data))
            return null;
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), data);
        return requestBody;
    }

    /**
     * 单个文件转化为MultipartBody.Part
     */
    public static List<MultipartBody.Part> filesToMultipartBodyParts(String keyName, String mType, File singleFiles) {
        List<MultipartBody.Part> parts;
        // A null file gives an empty list rather than null, so the result can always be passed on.
        if (singleFiles == null)
            parts = new ArrayList<>();
        else {
            parts = new ArrayList<>(1);
            RequestBody requestBody = RequestBody.create(MediaType.parse(mType), singleFiles);
            parts.add(MultipartBody.Part.createFormData(keyName, singleFiles.getName(), requestBody));
        }
        return parts;
    }

    /**
     * 多个文件转化为MultipartBody.Part
     */
    public static List<MultipartBody.Part> filesToMultipartBodyParts(String keyName, String mType, List<File> files) {
        List<MultipartBody.Part> parts;
        // Every file becomes its own part under the same keyName, in list order; null or empty
        // input gives an empty list.
        if (files == null || files.isEmpty())
            parts = new ArrayList<>();
        else {
            parts = new ArrayList<>(files.size());

            for (File file : files) {
                RequestBody requestBody = RequestBody.create(MediaType.parse(mType), file);
                MultipartBody.Part part = MultipartBody.Part.createFormData(keyName, file.getName(), requestBody);
                parts.add(part);
            }
        }
        return parts;
    }

    /**
     * Builds a part with an empty filename and an empty body.
     */
    public static MultipartBody.Part getEmptyMultipartBodyPart(String keyName, String mType) {

        MultipartBody.Part part =
                MultipartBody.Part.createFormData(keyName, "", RequestBody.create(MediaType.parse(mType), ""));

        return part;
    }

}
