/*
 * Sends files to UploadFileService upload endpoints and reports each reply through the caller's
 * Action1. The no-argument constructor builds its service with ServiceGeneratorFile and is cached
 * by getInstance(). The token-and-group constructor uses ServiceGenerator.createFileService and is
 * rebuilt on every getInstance(String, String) call. File-based methods wrap the file themselves,
 * while RequestBody-based ones forward a body the caller built; none maps its reply through
 * HttpResultFunc.
 */
package com.xp.im.http.apiMethods;

import android.text.TextUtils;

import com.xp.im.base.BaseMethods;
import com.xp.im.base.BaseView;
import com.xp.im.http.ServiceGenerator;
import com.xp.im.http.ServiceGeneratorFile;
import com.xp.im.http.apiService.UploadFileService;
import com.xp.im.model.bean.ResposeBody;
import com.xp.im.model.bean.UploadImgForChatBean;

import rx.functions.Action1;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UploadFileMethods extends BaseMethods {
    private static volatile UploadFileMethods instance;

    private UploadFileService service;

    public UploadFileMethods() {
        service = ServiceGeneratorFile.createService(UploadFileService.class);
    }

    public UploadFileMethods(String token, String GameGroup){
        service = ServiceGenerator.createFileService(UploadFileService.class,token,GameGroup);
    }

    public static UploadFileMethods getInstance() {
        // 采用双重校验机制，确保通过同一个ApiMethods实例访问接口
        if (instance == null) {
            synchronized (UploadFileMethods.class) {
                if (instance == null) {
                    instance = new UploadFileMethods();
                }
            }
        }
        return instance;
    }
    public static UploadFileMethods getInstance(String token, String GameGroup){

        return new UploadFileMethods(token,GameGroup);
    }

    public void uploadPicture(File file, BaseView view, Action1<ResposeBody> responseCallback) {
        // The whole file becomes a raw body labelled multipart/form-data; okhttp reads the file
        // only when the request is written, so it must still exist at that point.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        toSubscribe(service.uploadImg(requestBody), view, responseCallback);
    }

    public void uploadVoice(File file, BaseView view, Action1<ResposeBody> responseCallback) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        toSubscribe(service.uploadVoice(requestBody), view, responseCallback);
    }

    public void uploadImgForChat(File file, String type, String deads, BaseView view, Action1<UploadImgForChatBean> responseCallback) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        String path = file.getAbsolutePath();
        // Endpoint is chosen by extension, ignoring case: x/a.GIF goes to the gif endpoint and
        // x/a.png to the normal one.
        if (!TextUtils.isEmpty(path) && path.toLowerCase().endsWith(".gif")) {
            toSubscribe(service.uploadImgForChatOfGif(requestBody, type, deads), view, false, responseCallback);
        } else {
            toSubscribe(service.uploadImgForChat(requestBody, type, deads), view, false, responseCallback);
        }
    }


    public void uploadAvatarNew(RequestBody body, BaseView view, Action1<ResposeBody> responseCallback) {
        toSubscribe(service.uploadAvatarNew(body), view, responseCallback);
    }

    public void uploadFileVoice(RequestBody body, BaseView baseView, Action1<ResposeBody> responseCallback) {
        // Unlike uploadAvatarNew, this and the remaining uploads use the toSubscribe overload
        // taking the view and false.
        toSubscribe(service.uploadFileVoice(body), baseView, false, responseCallback);
    }

    public void uploadFileImg(RequestBody body, String userId, String uploadType, BaseView baseView, Action1<UploadImgForChatBean> responseCallback) {
        toSubscribe(service.uploadFileImg(body, userId, uploadType), baseView, false, responseCallback);
    }

    public void uploadFileGifImg(RequestBody body, String token, BaseView baseView, Action1<ResposeBody> responseCallback) {
        toSubscribe(service.uploadFileGifImg(body, token), baseView, false, responseCallback);
    }

    public void uploadFile(RequestBody body, String token, BaseView baseView, Action1<ResposeBody> responseCallback) {
        toSubscribe(service.uploadFile(body, token), baseView, false, responseCallback);
    }
}
