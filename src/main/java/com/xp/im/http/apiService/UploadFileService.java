/*
 * Declares Retrofit calls that upload avatars, chat images and voice clips to fileServer
 * endpoints, download a file by absolute URL, and read or change group pictures. The multipart
 * variants build the part name so that Retrofit's Content-Disposition header also carries a fixed
 * filename. The @Body variants send whatever RequestBody the caller built. Observable methods run
 * on subscription, while Call methods hand back a request to execute or enqueue.
 */
package com.xp.im.http.apiService;

import com.xp.im.model.bean.ResposeBody;
import com.xp.im.model.bean.UploadGroupImgBean;
import com.xp.im.model.bean.UploadImgForChatBean;
import com.xp.im.model.bean.getGroupImg;

import rx.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface UploadFileService {
    /**
     * The part name closes the quoted name early, so the header reads name="file";
     * filename="head_icon.png" and the server receives that fixed file name whatever file was
     * chosen.
     */
    @POST("fileServer/upload/voice")
    @Multipart
    Observable<ResposeBody> uploadImg(@Part("file\"; filename=\"head_icon.png") RequestBody file);

    @POST("fileServer/upload")
    @Multipart
    Call<ResposeBody> uploadImgTmp(@Part("file\"; filename=\"head_icon.png") RequestBody file);

    @POST("fileServer/upload/voice")
    Observable<ResposeBody> uploadFile(@Body RequestBody file, @Query("time") String time);

    @POST("fileServer/upload/voice")
    Observable<ResposeBody> uploadFileVoice(@Body RequestBody file);

    @POST("fileServer/upload/voice")
    Observable<ResposeBody> uploadFileGifImg(@Body RequestBody file, @Query("time") String time);

    @POST("fileServer/upload/image")
    Observable<UploadImgForChatBean> uploadFileImg(@Body RequestBody file,
                                           @Query("isRaw") String isRaw, @Query("time") String time);


    @POST("fileServer/upload/pic")
    Observable<ResposeBody> uploadAvatarNew(@Body RequestBody file);


    @GET
    Call<ResponseBody> downloadFileWithDynamicUrlSync(@Url String fileUrl);

    @POST("fileServer/upload/image")
    @Multipart
    Observable<UploadImgForChatBean> uploadImgForChat(@Part("file\"; filename=\"image.jpg") RequestBody file,
                                              @Query("isRaw") String isRaw, @Query("time") String time);

    @POST("fileServer/upload/voice")
    @Multipart
    Observable<UploadImgForChatBean> uploadImgForChatOfGif(@Part("file\"; filename=\"image.gif") RequestBody file,
                                                   @Query("isRaw") String isRaw, @Query("time") String time);

    @POST("fileServer/upload/voice")
    @Multipart
    Observable<ResposeBody> uploadVoice(@Part("file\"; filename=\"voice.amr") RequestBody voice);

    @POST("fileServer/upload/voice")
    @Multipart
    Call<ResposeBody> uploadVoiceTmp(@Part("file\"; filename=\"voice.amr") RequestBody voice);

    /**
     * 更改群头像
     *
     * @return
     */
    @PUT("/plugins/restapi/v1/chatrooms/updateRoomPic/{roomName}")
    Call<UploadGroupImgBean> uploadGroupImg(@Path("roomName") String username, @Query("roomPic") String roomPic);

    /**
     * 获取群头像
     *
     * @return
     */
    @PUT("/plugins/restapi/v1/chatrooms/findRoomPic/{roomName}")
    Call<getGroupImg> getGroupImgPath(@Path("roomName") String username);
}
