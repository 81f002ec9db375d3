/*
 * Retrofit interface for profile, member-list, invite, logout and avatar requests, obtained from
 * getMineService. It mixes two encodings: getMineInfo, loginOut and changeMineLogo put the map in
 * the URL query string, while postMemberList and invite post it as form fields.
 */
package com.teldato.distribution.http.services;

import io.reactivex.Observable;

import com.teldato.distribution.entity.BasePagingEntity;
import com.teldato.distribution.entity.MCHttpResult;
import com.teldato.distribution.entity.mine.InviteEntity;
import com.teldato.distribution.entity.mine.MemberListEntity;
import com.teldato.distribution.entity.mine.MineEntity;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface IMineService {

    @POST("info/myPageInfo")
    Observable<MCHttpResult<MineEntity>> getMineInfo(@QueryMap Map<String, String> map);


    /**
     * The result is wrapped in BasePagingEntity, so the response carries a page of
     * MemberListEntity items.
     */
    @FormUrlEncoded
    @POST("user/bindUser")
    Observable<MCHttpResult<BasePagingEntity<MemberListEntity>>> postMemberList(@FieldMap Map<String, String> map);


    @FormUrlEncoded
    @POST("user/invitePage")
    Observable<MCHttpResult<InviteEntity>> invite(@FieldMap Map<String, String> map);

    @POST("user/appLogout")
    Observable<MCHttpResult<String>> loginOut(@QueryMap Map<String, String> map);

    /**
     * The map is String to String and goes into the query string, so the new head image is passed
     * as a text value, not as an uploaded file.
     */
    @POST("info/changeHeadImg")
    Observable<MCHttpResult<String>> changeMineLogo(@QueryMap Map<String, String> map);


}
