/*
 * Declares the backend calls as Retrofit methods. ApiModule_ProvideApiServiceFactory builds the
 * proxy with its session-cookie interceptor, lenient Gson and an io-scheduler call adapter, so
 * each abstract method turns its arguments into a form, multipart or empty POST and emits the
 * decoded reply. Screens either subscribe to these Observables themselves or use the default
 * overloads that take a LifecycleProvider, and every one of those goes through the static
 * subscribe helper. The upload defaults first turn a file path and strings into multipart parts
 * with filePart and textPart, then call the matching @Multipart method. Replies decode into model
 * classes, into the header/body ApiResponse for the packet-style calls, or stay an unconverted
 * ResponseBody for getStartAd.
 */
package com.sylevo.cp365.api;

import android.content.Context;

import com.pridavio.expert.recommend.app.model.UploadPicData;
import com.sylevo.cp365.caibodata.*;
import com.sylevo.cp365.caipiaodata.LiveDetailsData;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The app's backend API (Retrofit 2, RxJava 2, Gson). Every call is a POST to
 * {@code <base url>/<method name>}; form fields are named after the parameters. The base URL is
 * set in ApiModule_ProvideApiServiceFactory.
 *
 * <p>The default methods that take a LifecycleProvider (an activity or fragment) run the call on
 * the io scheduler, deliver the result and the error on the main thread and drop both once the
 * owner is destroyed; they return the subscription.
 */
public interface ApiService {

    /**
     * Runs a call for a screen: io thread, results on the main thread, bound to the owner's
     * lifecycle.
     */
    static <T> Disposable subscribe(LifecycleProvider<?> owner, Observable<T> call,
                                    Consumer<? super T> onResult, Consumer<? super Throwable> onError) {
        // Order matters here: observeOn comes before compose, so the lifecycle cut-off and both
        // callbacks run on the main thread. The subscribeOn nearest the source picks the thread,
        // so for this service's calls the io scheduler from the factory's call adapter applies
        // either way. bindToLifecycle ends the stream at the lifecycle event paired with the one
        // current at subscription (onStart pairs with onStop, onCreate with onDestroy), and after
        // that neither callback fires for a late reply. A non-2xx reply reaches onError as an
        // HttpException, and a failed connection as an IOException.
        return call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(owner.<T>bindToLifecycle())
                .subscribe(onResult, onError);
    }

    /**
     * The file at path as a multipart part named name.
     */
    static MultipartBody.Part filePart(String name, String path) {
        // new File(null) throws NullPointerException, so a null path fails right here, before any
        // request exists. A path that names no file is not checked here: it fails only when OkHttp
        // writes the body, and that failure reaches the subscriber's onError.
        File file = new File(path);
        return MultipartBody.Part.createFormData(name, file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
    }

    static RequestBody textPart(String value) {
        // Retrofit skips a null @Part, so null is mapped to "" to keep every named part in the
        // request; textPart(null) still sends its part, with an empty value.
        return RequestBody.create(MediaType.parse("text/plain"), value == null ? "" : value);
    }

    @FormUrlEncoded
    @POST("accessRoom")
    Observable<AccessRoomData> accessRoom(
            @Field("userId") String userId,
            @Field("userName") String userName,
            @Field("liveCategory") String liveCategory,
            @Field("roomId") int roomId,
            @Field("placeId") String placeId,
            @Field("type") String type,
            @Field("detailsId") String detailsId,
            @Field("pushUrl") String pushUrl);

    /**
     * Only the ad type goes in the form; no user field is sent, so the request carries no user
     * beyond the JSESSIONID cookie the factory's interceptor adds when a session is stored.
     */
    @FormUrlEncoded
    @POST("addAdClick")
    Observable<BaseStatus> addAdClick(@Field("adType") String adType);

    /**
     * cancelCollection takes the same postId and userName pair to undo this. collectArticle and
     * cancelCollectArticle take userId instead of userName, so the two families are not
     * interchangeable.
     */
    @FormUrlEncoded
    @POST("addCollection")
    Observable<CrazyState> addCollection(
            @Field("postId") String postId,
            @Field("userName") String userName);

    /**
     * Takes the same five fields, in the same order, as addFocusMatch, focusMatch and followMatch.
     * The cancel calls send only the first three (userId, playId, matchType), so matchTime and
     * leagueId are sent only when adding.
     */
    @FormUrlEncoded
    @POST("addFocus")
    Observable<BaseStatus> addFocus(
            @Field("userId") String userId,
            @Field("playId") String playId,
            @Field("matchType") String matchType,
            @Field("matchTime") String matchTime,
            @Field("leagueId") String leagueId);

    /**
     * Same field set as addFocus, sent to a separate path; cancelFocusMatch is the call of
     * matching name for undoing it.
     */
    @FormUrlEncoded
    @POST("addFocusMatch")
    Observable<BaseStatus> addFocusMatch(
            @Field("userId") String userId,
            @Field("playId") String playId,
            @Field("matchType") String matchType,
            @Field("matchTime") String matchTime,
            @Field("leagueId") String leagueId);

    /**
     * All six fields are Strings, so score goes out exactly as the caller formats it, e.g. "5". A
     * null phone or type is left out of the form rather than sent empty.
     */
    @FormUrlEncoded
    @POST("addGameAppraisal")
    Observable<GameAppraisalComplaintsData> addGameAppraisal(
            @Field("userName") String userName,
            @Field("gameId") String gameId,
            @Field("content") String content,
            @Field("phone") String phone,
            @Field("score") String score,
            @Field("type") String type);

    /**
     * Sends only the post id. The reply decodes into the CrazyState class that the collection
     * calls also use.
     */
    @FormUrlEncoded
    @POST("addReadCount")
    Observable<CrazyState> addReadCount(@Field("postId") String postId);

    /**
     * appointGame, buyCrystalMallItem, notifyGameDownloadStart, saveGameDownload and the two-field
     * reportGameDownload all decode into FindBetResult, the class placeFindBet returns.
     */
    @FormUrlEncoded
    @POST("appointGame")
    Observable<FindBetResult> appointGame(
            @Field("userName") String userName,
            @Field("appId") String appId);

    /**
     * The eight String fields match betSoccerGame, doBet, placeGameBet and the first
     * submitGuessBet overload exactly, and all of them decode into FootballGameBetData. multiple
     * and amount are free text here, so the caller sends them already formatted, e.g. "2" and
     * "20". A null one is omitted from the form rather than treated as zero.
     */
    @FormUrlEncoded
    @POST("betFootballGame")
    Observable<FootballGameBetData> betFootballGame(
            @Field("userName") String userName,
            @Field("lotteryId") String lotteryId,
            @Field("playCode") String playCode,
            @Field("playType") String playType,
            @Field("passType") String passType,
            @Field("multiple") String multiple,
            @Field("betCode") String betCode,
            @Field("amount") String amount);

    /**
     * Parameters are the same as betFootballGame and only the path differs, so the method the
     * caller picks alone decides which endpoint receives the bet.
     */
    @FormUrlEncoded
    @POST("betSoccerGame")
    Observable<FootballGameBetData> betSoccerGame(
            @Field("userName") String userName,
            @Field("lotteryId") String lotteryId,
            @Field("playCode") String playCode,
            @Field("playType") String playType,
            @Field("passType") String passType,
            @Field("multiple") String multiple,
            @Field("betCode") String betCode,
            @Field("amount") String amount);

    /**
     * Same five fields as bindThirdAccount. isBind travels as a String, so the caller's own value
     * for binding or unbinding is passed through unchanged.
     */
    @FormUrlEncoded
    @POST("bindOrUnbindAccount")
    Observable<BindOrUnbindData> bindOrUnbindAccount(
            @Field("userName") String userName,
            @Field("userId") String userId,
            @Field("loginSource") String loginSource,
            @Field("thirdAccountId") String thirdAccountId,
            @Field("isBind") String isBind);

    /**
     * Parameter list and reply class are the same as bindOrUnbindAccount; only the path differs.
     */
    @FormUrlEncoded
    @POST("bindThirdAccount")
    Observable<BindOrUnbindData> bindThirdAccount(
            @Field("userName") String userName,
            @Field("userId") String userId,
            @Field("loginSource") String loginSource,
            @Field("thirdAccountId") String thirdAccountId,
            @Field("isBind") String isBind);

    /**
     * Both ids are Strings; a null itemId is dropped from the form rather than sent.
     */
    @FormUrlEncoded
    @POST("buyCrystalMallItem")
    Observable<FindBetResult> buyCrystalMallItem(
            @Field("userName") String userName,
            @Field("itemId") String itemId);

    /**
     * Decodes into BuyPresentData, while buyProp, with the same userName-plus-id shape, returns
     * only a BaseStatus.
     */
    @FormUrlEncoded
    @POST("buyPresent")
    Observable<BuyPresentData> buyPresent(
            @Field("userName") String userName,
            @Field("giftId") String giftId);

    /**
     * Same two-field shape as buyPresent, but with propId and a plain BaseStatus reply.
     */
    @FormUrlEncoded
    @POST("buyProp")
    Observable<BaseStatus> buyProp(
            @Field("userName") String userName,
            @Field("propId") String propId);

    /**
     * matchCount and multiple are bytes, so each holds -128 to 127 and is written as decimal text,
     * e.g. (byte) 3 sends "3". A larger count cast to byte wraps: (byte) 200 sends "-56". The same
     * eight fields, in the same order, go to getBonusRange, getExpectBonus, getExpertBonus and
     * sendPrizeRange, and all five return ApiResponse.
     */
    @FormUrlEncoded
    @POST("calculateBonus")
    Observable<ApiResponse> calculateBonus(
            @Field("matchIds") String matchIds,
            @Field("matchCount") byte matchCount,
            @Field("passType") String passType,
            @Field("danMatchIds") String danMatchIds,
            @Field("betContent") String betContent,
            @Field("multiple") byte multiple,
            @Field("lotteryId") String lotteryId,
            @Field("playCode") String playCode);

    /**
     * Takes userId where cancelCollectPost and cancelCollection take userName. It pairs with
     * collectArticle, which sends the same two fields.
     */
    @FormUrlEncoded
    @POST("cancelCollectArticle")
    Observable<CrazyState> cancelCollectArticle(
            @Field("postId") String postId,
            @Field("userId") String userId);

    /**
     * Pairs with collectPost, which sends the same postId and userName.
     */
    @FormUrlEncoded
    @POST("cancelCollectPost")
    Observable<CrazyState> cancelCollectPost(
            @Field("postId") String postId,
            @Field("userName") String userName);

    /**
     * Same two fields as cancelCollectPost and addCollection, sent to its own path.
     */
    @FormUrlEncoded
    @POST("cancelCollection")
    Observable<CrazyState> cancelCollection(
            @Field("postId") String postId,
            @Field("userName") String userName);

    /**
     * Sends only the three identifying fields; the add calls' matchTime and leagueId are not part
     * of a cancel.
     */
    @FormUrlEncoded
    @POST("cancelFocus")
    Observable<BaseStatus> cancelFocus(
            @Field("userId") String userId,
            @Field("playId") String playId,
            @Field("matchType") String matchType);

    /**
     * Same three fields as cancelFocus and cancelFollowMatch, sent to a separate path.
     */
    @FormUrlEncoded
    @POST("cancelFocusMatch")
    Observable<BaseStatus> cancelFocusMatch(
            @Field("userId") String userId,
            @Field("playId") String playId,
            @Field("matchType") String matchType);

    /**
     * Pairs by name with followMatch, but sends only userId, playId and matchType.
     */
    @FormUrlEncoded
    @POST("cancelFollowMatch")
    Observable<BaseStatus> cancelFollowMatch(
            @Field("userId") String userId,
            @Field("playId") String playId,
            @Field("matchType") String matchType);

    /**
     * roomId is a String here, while accessRoom, quitLiveRoom and roomHeartBeat take it as an int.
     * Either way it reaches the server as text, so "12" and 12 produce the same form value.
     */
    @FormUrlEncoded
    @POST("cancelLiveRemind")
    Observable<BaseStatus> cancelLiveRemind(
            @Field("roomId") String roomId,
            @Field("matchId") String matchId,
            @Field("userName") String userName,
            @Field("placeId") String placeId);

    /**
     * Names the other user by nickName, unlike changeFollowState (followUserId) and toggleFollow
     * (followName).
     */
    @FormUrlEncoded
    @POST("changeAttention")
    Observable<BaseStatus> changeAttention(
            @Field("userName") String userName,
            @Field("nickName") String nickName);

    /**
     * type is passed through as text; the code here does not check its values.
     */
    @FormUrlEncoded
    @POST("changeCircleAttention")
    Observable<BaseStatus> changeCircleAttention(
            @Field("userName") String userName,
            @Field("circleId") String circleId,
            @Field("type") String type);

    /**
     * Same userName-plus-target shape as followUser and toggleFollow, each of which names the
     * target field differently.
     */
    @FormUrlEncoded
    @POST("changeFollowState")
    Observable<BaseStatus> changeFollowState(
            @Field("userName") String userName,
            @Field("followUserId") String followUserId);

    /**
     * Same fields and reply class as checkAccountBindStatus.
     */
    @FormUrlEncoded
    @POST("checkAccountBind")
    Observable<CheckAccountBindData> checkAccountBind(
            @Field("userName") String userName,
            @Field("userId") String userId);

    /**
     * Differs from checkAccountBind only in its path.
     */
    @FormUrlEncoded
    @POST("checkAccountBindStatus")
    Observable<CheckAccountBindData> checkAccountBindStatus(
            @Field("userName") String userName,
            @Field("userId") String userId);

    /**
     * The path has a capital N. checkNickname below differs only in that letter and decodes into
     * CheckNicknameData. Paths are sent exactly as written, so the two are distinct requests.
     */
    @FormUrlEncoded
    @POST("checkNickName")
    Observable<LoginCheckNickNameData> checkNickName(@Field("nickName") String nickName);

    /**
     * Lower-case counterpart of checkNickName: same single field, different reply class.
     */
    @FormUrlEncoded
    @POST("checkNickname")
    Observable<CheckNicknameData> checkNickname(@Field("nickName") String nickName);

    /**
     * Undone by cancelCollectArticle, and keyed by userId rather than userName.
     */
    @FormUrlEncoded
    @POST("collectArticle")
    Observable<CrazyState> collectArticle(
            @Field("postId") String postId,
            @Field("userId") String userId);

    /**
     * Undone by cancelCollectPost, which takes the same two fields.
     */
    @FormUrlEncoded
    @POST("collectPost")
    Observable<CrazyState> collectPost(
            @Field("postId") String postId,
            @Field("userName") String userName);

    /**
     * num is sent as the caller's text. Any null argument, such as an address left null, is
     * omitted from the form.
     */
    @FormUrlEncoded
    @POST("completeInfo")
    Observable<BaseStatus> completeInfo(
            @Field("num") String num,
            @Field("userId") String userId,
            @Field("name") String name,
            @Field("phone") String phone,
            @Field("address") String address);

    /**
     * Fifteen String fields, and Retrofit drops each null one. A room created without a match can
     * leave matchId, playId and the team fields null, and they will not appear in the form at all.
     * The reply decodes into RoomIdData.
     */
    @FormUrlEncoded
    @POST("createLiveRoom")
    Observable<RoomIdData> createLiveRoom(
            @Field("userId") String userId,
            @Field("userName") String userName,
            @Field("startMode") String startMode,
            @Field("liveType") String liveType,
            @Field("title") String title,
            @Field("matchContent") String matchContent,
            @Field("coverImage") String coverImage,
            @Field("matchId") String matchId,
            @Field("textLiveId") String textLiveId,
            @Field("playId") String playId,
            @Field("homeTeamName") String homeTeamName,
            @Field("awayTeamName") String awayTeamName,
            @Field("homeTeamLogo") String homeTeamLogo,
            @Field("awayTeamLogo") String awayTeamLogo,
            @Field("matchStartTime") String matchStartTime);

    /**
     * roomId is a String here, while quitLiveRoom takes an int for the same field name.
     */
    @FormUrlEncoded
    @POST("deleteLiveRoom")
    Observable<BaseStatus> deleteLiveRoom(
            @Field("userId") String userId,
            @Field("userName") String userName,
            @Field("roomId") String roomId,
            @Field("placeId") String placeId);

    /**
     * The LifecycleProvider overload below runs this call for a screen.
     */
    @FormUrlEncoded
    @POST("deleteMyGame")
    Observable<BaseStatus> deleteMyGame(
            @Field("userName") String userName,
            @Field("gameId") String gameId);

    /**
     * Delegates to the two-argument Retrofit method of the same name and hands the Observable to
     * subscribe. Disposing the returned Disposable cancels the HTTP call if it is still running.
     */
    default Disposable deleteMyGame(
            LifecycleProvider<?> owner, String userName, String gameId,
            Consumer<? super BaseStatus> onResult, Consumer<? super Throwable> onError) {
        return subscribe(owner, deleteMyGame(userName, gameId), onResult, onError);
    }

    /**
     * Same eight String fields as betFootballGame; the reply is FootballGameBetData.
     */
    @FormUrlEncoded
    @POST("doBet")
    Observable<FootballGameBetData> doBet(
            @Field("userName") String userName,
            @Field("lotteryId") String lotteryId,
            @Field("playCode") String playCode,
            @Field("playType") String playType,
            @Field("passType") String passType,
            @Field("multiple") String multiple,
            @Field("betCode") String betCode,
            @Field("amount") String amount);

    /**
     * roomId is an int, so it is always sent, even when 0. The String fields are omitted when
     * null.
     */
    @FormUrlEncoded
    @POST("enterLiveRoom")
    Observable<AccessRoomData> enterLiveRoom(
            @Field("userId") String userId,
            @Field("userName") String userName,
            @Field("anchorUserName") String anchorUserName,
            @Field("roomId") int roomId,
            @Field("placeId") String placeId,
            @Field("flag") String flag,
            @Field("roomDetailsId") String roomDetailsId,
            @Field("leagueId") String leagueId);

    /**
     * coinCount travels as text, e.g. "100". The reply decodes into NowIndiana, the class
     * submitNowIndiana also returns.
     */
    @FormUrlEncoded
    @POST("exchangeGoldGoods")
    Observable<NowIndiana> exchangeGoldGoods(
            @Field("productNo") String productNo,
            @Field("issue") String issue,
            @Field("userName") String userName,
            @Field("coinCount") String coinCount);

    /**
     * Returns FastLoginData, the reply class that register, resetPassword and getSessionId share.
     */
    @FormUrlEncoded
    @POST("fastLogin")
    Observable<FastLoginData> fastLogin(@Field("phone") String phone, @Field("code") String code);

    /**
     * Same single field and reply class as getTreasurePersonCenter.
     */
    @FormUrlEncoded
    @POST("fetchPersonCenter")
    Observable<TreasurePersonCenterData> fetchPersonCenter(@Field("userName") String userName);

    /**
     * pageIndex comes before pageSize. Both are ints, so swapping them still compiles and asks for
     * another page, e.g. (1, 20) versus (20, 1).
     */
    @FormUrlEncoded
    @POST("fetchRecords")
    Observable<TreasureRecordData> fetchRecords(
            @Field("userName") String userName,
            @Field("type") String type,
            @Field("pageIndex") int pageIndex,
            @Field("pageSize") int pageSize);

    /**
     * Same eventId and lastCaseTime fields and reply class as getEventCaseStats.
     */
    @FormUrlEncoded
    @POST("findEventCaseStats")
    Observable<TcmFindEventCaseStatsData> findEventCaseStats(
            @Field("eventId") String eventId,
            @Field("lastCaseTime") String lastCaseTime);

    /**
     * Same five fields as addFocus; a null matchTime or leagueId is left out of the form.
     */
    @FormUrlEncoded
    @POST("focusMatch")
    Observable<BaseStatus> focusMatch(
            @Field("userId") String userId,
            @Field("playId") String playId,
            @Field("matchType") String matchType,
            @Field("matchTime") String matchTime,
            @Field("leagueId") String leagueId);

    /**
     * Follows by groupName rather than by a user or channel id.
     */
    @FormUrlEncoded
    @POST("followAnchor")
    Observable<BaseStatus> followAnchor(
            @Field("userName") String userName,
            @Field("groupName") String groupName);

    /**
     * The LifecycleProvider overload below runs this call for a screen.
     */
    @FormUrlEncoded
    @POST("followChannel")
    Observable<BaseStatus> followChannel(
            @Field("userName") String userName,
            @Field("channelId") String channelId,
            @Field("type") String type);

    /**
     * The owner comes first, then the three form values in the Retrofit method's order, then the
     * callbacks; onResult gets the BaseStatus on the main thread.
     */
    default Disposable followChannel(
            LifecycleProvider<?> owner, String userName, String channelId, String type,
            Consumer<? super BaseStatus> onResult, Consumer<? super Throwable> onError) {
        return subscribe(owner, followChannel(userName, channelId, type), onResult, onError);
    }

    /**
     * Same shape as addFocus and focusMatch; cancelFollowMatch takes the first three of these
     * fields.
     */
    @FormUrlEncoded
    @POST("followMatch")
    Observable<BaseStatus> followMatch(
            @Field("userId") String userId,
            @Field("playId") String playId,
            @Field("matchType") String matchType,
            @Field("matchTime") String matchTime,
            @Field("leagueId") String leagueId);

    /**
     * attentionFor is the only target field; the reply is just a BaseStatus.
     */
    @FormUrlEncoded
    @POST("followUser")
    Observable<BaseStatus> followUser(
            @Field("userName") String userName,
            @Field("attentionFor") String attentionFor);

    /**
     * Same four fields and reply class as receiveLoginGold. coin and day are sent as the caller's
     * text.
     */
    @FormUrlEncoded
    @POST("gainGoldByUserName")
    Observable<CrazyState> gainGoldByUserName(
            @Field("userName") String userName,
            @Field("coin") String coin,
            @Field("day") String day,
            @Field("type") String type);

    /**
     * getAccountBalance, getCrystalBalance, getGoldenMoney, queryGoldenMoney and getUserGoldAmount
     * each send one userName and decode into GoldenMoney.
     */
    @FormUrlEncoded
    @POST("getAccountBalance")
    Observable<GoldenMoney> getAccountBalance(@Field("userName") String userName);

    /**
     * Returns ApiResponse, as getAccountSkimInfo does with the same single field.
     */
    @FormUrlEncoded
    @POST("getAccountInfo")
    Observable<ApiResponse> getAccountInfo(@Field("userName") String userName);

    /**
     * Same request shape and reply type as getAccountInfo.
     */
    @FormUrlEncoded
    @POST("getAccountSkimInfo")
    Observable<ApiResponse> getAccountSkimInfo(@Field("userName") String userName);

    /**
     * Keyed by channel rather than by user.
     */
    @FormUrlEncoded
    @POST("getActiveWindow")
    Observable<ActiveWindowData> getActiveWindow(@Field("channel") String channel);

    /**
     * pageSize and pageIndex are Strings here, so the caller converts them, e.g.
     * String.valueOf(10). A null one drops the field instead of sending a default.
     */
    @FormUrlEncoded
    @POST("getAllGoods")
    Observable<AllGoods> getAllGoods(
            @Field("pageSize") String pageSize,
            @Field("pageIndex") String pageIndex);

    /**
     * getAttenCircleList, getAttentionCircleList and getAttentionCircles send the same field and
     * decode into AttenCircleListData.
     */
    @FormUrlEncoded
    @POST("getAttenCircleList")
    Observable<AttenCircleListData> getAttenCircleList(@Field("userName") String userName);

    /**
     * Same as getAttenCircleList apart from the path.
     */
    @FormUrlEncoded
    @POST("getAttentionCircleList")
    Observable<AttenCircleListData> getAttentionCircleList(@Field("userName") String userName);

    /**
     * A third path with the identical request and reply class.
     */
    @FormUrlEncoded
    @POST("getAttentionCircles")
    Observable<AttenCircleListData> getAttentionCircles(@Field("userName") String userName);

    /**
     * Same fields and reply class as getCircleAttention.
     */
    @FormUrlEncoded
    @POST("getAttentionState")
    Observable<CircleAttentionState> getAttentionState(
            @Field("userName") String userName,
            @Field("followUserName") String followUserName);

    /**
     * Sends both user fields and the mobile number, whereas getVerifyCode sends only a phone.
     */
    @FormUrlEncoded
    @POST("getAuthCode")
    Observable<SportsAuthCode> getAuthCode(
            @Field("userId") String userId,
            @Field("userName") String userName,
            @Field("mobile") String mobile);

    /**
     * No user field is sent, so the server can only tie this to a user through the JSESSIONID
     * cookie the factory's interceptor adds. That needs a session id stored in CaiboApp
     * beforehand; with none stored, no cookie is sent.
     */
    @FormUrlEncoded
    @POST("getAuthentication")
    Observable<GetAuthenticationData> getAuthentication(
            @Field("password") String password,
            @Field("type") String type);

    /**
     * Same fields and reply class as getBallDetailMatchData; getGameLiveText sends the same pair
     * plus lastId.
     */
    @FormUrlEncoded
    @POST("getBallDetailMatch")
    Observable<BallDetailMatchData> getBallDetailMatch(
            @Field("playId") String playId,
            @Field("lotteryClassCode") String lotteryClassCode);

    /**
     * Differs from getBallDetailMatch only in its path.
     */
    @FormUrlEncoded
    @POST("getBallDetailMatchData")
    Observable<BallDetailMatchData> getBallDetailMatchData(
            @Field("playId") String playId,
            @Field("lotteryClassCode") String lotteryClassCode);

    /**
     * Keyed by gameId; the overload below runs it for a screen.
     */
    @FormUrlEncoded
    @POST("getBasketOdds")
    Observable<MatchBasketData> getBasketOdds(@Field("gameId") String gameId);

    /**
     * Passes gameId straight through. The MatchBasketData reaches onResult on the main thread
     * unless the owner's paired lifecycle event comes first.
     */
    default Disposable getBasketOdds(
            LifecycleProvider<?> owner, String gameId,
            Consumer<? super MatchBasketData> onResult, Consumer<? super Throwable> onError) {
        return subscribe(owner, getBasketOdds(gameId), onResult, onError);
    }

    /**
     * Same single field and reply class as getIssueList.
     */
    @FormUrlEncoded
    @POST("getBasketballIssues")
    Observable<LiveIssueData> getBasketballIssues(@Field("type") String type);

    /**
     * Each call of this overload sends a new request; nothing caches an earlier result.
     */
    default Disposable getBasketballIssues(
            LifecycleProvider<?> owner, String type,
            Consumer<? super LiveIssueData> onResult, Consumer<? super Throwable> onError) {
        return subscribe(owner, getBasketballIssues(type), onResult, onError);
    }

    /**
     * Same fields as getLiveLeague, but decodes into LiveBasketballLeagueData.
     */
    @FormUrlEncoded
    @POST("getBasketballLeagues")
    Observable<LiveBasketballLeagueData> getBasketballLeagues(
            @Field("type") String type,
            @Field("issue") String issue);

    default Disposable getBasketballLeagues(
            LifecycleProvider<?> owner, String type, String issue,
            Consumer<? super LiveBasketballLeagueData> onResult, Consumer<? super Throwable> onError) {
        return subscribe(owner, getBasketballLeagues(type, issue), onResult, onError);
    }

    /**
     * Sends issue as well as playId, while getFootballMatchDetail needs playId alone.
     */
    @FormUrlEncoded
    @POST("getBasketballMatchDetail")
    Observable<MatchAnalysisBasketballData> getBasketballMatchDetail(
            @Field("playId") String playId,
            @Field("issue") String issue);

    default Disposable getBasketballMatchDetail(
            LifecycleProvider<?> owner, String playId, String issue,
            Consumer<? super MatchAnalysisBasketballData> onResult, Consumer<? super Throwable> onError) {
        return subscribe(owner, getBasketballMatchDetail(playId, issue), onResult, onError);
    }

    /**
     * Seven fields. page and pageSize are ints and always sent; the five Strings are dropped when
     * null, so a null leagueId leaves no leagueId in the form. Same shape and reply class as
     * getBasketballMatches.
     */
    @FormUrlEncoded
    @POST("getBasketballMatchList")
    Observable<LiveBasketballMatchData> getBasketballMatchList(
            @Field("status") String status,
            @Field("issue") String issue,
            @Field("sortType") String sortType,
            @Field("leagueId") String leagueId,
            @Field("userName") String userName,
            @Field("page") int page,
            @Field("pageSize") int pageSize);

    /**
     * Arguments are passed in declaration order. page comes before pageSize and both are ints, so
     * a swap at the call site still compiles.
     */
    default Disposable getBasketballMatchList(
            LifecycleProvider<?> owner,
            String status,
            String issue,
            String sortType,
            String leagueId,
            String userName,
            int page,
            int pageSize,
            Consumer<? super LiveBasketballMatchData> onResult, Consumer<? super Throwable> onError) {
        return subscribe(owner,
                getBasketballMatchList(status, issue, sortType, leagueId, userName, page, pageSize),
                onResult, onError);
    }

    /**
     * Same seven fields and reply class as getBasketballMatchList. getLiveFootballMatches has the
     * same shape but decodes into LiveFootballMatchData.
     */
    @FormUrlEncoded
    @POST("getBasketballMatches")
    Observable<LiveBasketballMatchData> getBasketballMatches(
            @Field("status") String status,
            @Field("issue") String issue,
            @Field("sortType") String sortType,
            @Field("leagueId") String leagueId,
            @Field("userName") String userName,
            @Field("page") int page,
            @Field("pageSize") int pageSize);

    /**
     * Forwards every argument unchanged; the owner and callbacks are not part of the request.
     */
    default Disposable getBasketballMatches(
            LifecycleProvider<?> owner,
            String status,
            String issue,
            String sortType,
            String leagueId,
            String userName,
            int page,
            int pageSize,
            Consumer<? super LiveBasketballMatchData> onResult, Consumer<? super Throwable> onError) {
        return subscribe(owner,
                getBasketballMatches(status, issue, sortType, leagueId, userName, page, pageSize),
                onResult, onError);
    }

    /**
     * All four fields are Strings. A null userName is omitted, and the request then carries no
     * user field.
     */
    @FormUrlEncoded
    @POST("getBetAndChance")
    Observable<BetAndChance> getBetAndChance(
            @Field("matchId") String matchId,
            @Field("lotteryId") String lotteryId,
            @Field("playCode") String playCode,
            @Field("userName") String userName);

    /**
     * version and playType are bytes written as decimal text, e.g. (byte) 1 sends "1".
     * requestBinaryData takes the same six fields in the same order and also returns ApiResponse.
     */
    @FormUrlEncoded
    @POST("getBetList")
    Observable<ApiResponse> getBetList(
            @Field("version") byte version,
            @Field("playType") byte playType,
            @Field("issue") String issue,
            @Field("separator") String separator,
            @Field("date") String date,
            @Field("passMode") String passMode);

    /**
     * Looks up one record by recordId alone.
     */
    @FormUrlEncoded
    @POST("getBetRecordDetail")
    Observable<FindBettingRecordDetailData> getBetRecordDetail(@Field("recordId") String recordId);

    /**
     * Same eight fields as calculateBonus; matchCount and multiple must fit in a byte.
     */
    @FormUrlEncoded
    @POST("getBonusRange")
    Observable<ApiResponse> getBonusRange(
            @Field("matchIds") String matchIds,
            @Field("matchCount") byte matchCount,
            @Field("passType") String passType,
            @Field("danMatchIds") String danMatchIds,
            @Field("betContent") String betContent,
            @Field("multiple") byte multiple,
            @Field("lotteryId") String lotteryId,
            @Field("playCode") String playCode);

    /**
     * One type field; the reply decodes into CarFigure.
     */
    @FormUrlEncoded
    @POST("getCarFigure")
    Observable<CarFigure> getCarFigure(@Field("type") String type);

    @POST("getCarrousel")
    Observable<CarrouselBean> getCarrousel();

    /**
     * lotteryType is the only field, and the reply stays an ApiResponse.
     */
    @FormUrlEncoded
    @POST("getChampionMatch")
    Observable<ApiResponse> getChampionMatch(@Field("lotteryType") String lotteryType);

    /**
     * Same field and reply class as getCrazyChannelList and getFootballChannels.
     */
    @FormUrlEncoded
    @POST("getChannelList")
    Observable<CrazyInfoChannelList> getChannelList(@Field("userName") String userName);

    /**
     * Same five fields, in the same order, as getCirclePosts, getPostInfo and one
     * getSportsHomeInfo overload; all of them decode into SportsHomeInfo.
     */
    @FormUrlEncoded
    @POST("getChannelPosts")
    Observable<SportsHomeInfo> getChannelPosts(
            @Field("channelId") String channelId,
            @Field("type") String type,
            @Field("page") int page,
            @Field("pageSize") int pageSize,
            @Field("postId") String postId);

    /**
     * Identical request and reply type to getAttentionState.
     */
    @FormUrlEncoded
    @POST("getCircleAttention")
    Observable<CircleAttentionState> getCircleAttention(
            @Field("userName") String userName,
            @Field("followUserName") String followUserName);

    /**
     * The Context overload below only forwards type.
     */
    @FormUrlEncoded
    @POST("getCircleBanners")
    Observable<GameCommunityBannerData> getCircleBanners(@Field("type") String type);

    /**
     * Same call; the Context is not needed to fetch the data.
     */
    default Observable<GameCommunityBannerData> getCircleBanners(String type, Context context) {
        // context is never read, so any value, null included, produces the same request.
        return getCircleBanners(type);
    }

    /**
     * listType is text; page and pageSize follow as ints, in that order.
     */
    @FormUrlEncoded
    @POST("getCircleHomePosts")
    Observable<CircleHomePostData> getCircleHomePosts(
            @Field("listType") String listType,
            @Field("page") int page,
            @Field("pageSize") int pageSize);

    /**
     * Pages by page and then pageSize, after the user name.
     */
    @FormUrlEncoded
    @POST("getCircleOfficialList")
    Observable<CircleOfficialBean> getCircleOfficialList(
            @Field("userName") String userName,
            @Field("page") int page,
            @Field("pageSize") int pageSize);

    /**
     * Shares its fields with getChannelPosts; postId is left out when null.
     */
    @FormUrlEncoded
    @POST("getCirclePosts")
    Observable<SportsHomeInfo> getCirclePosts(
            @Field("channelId") String channelId,
            @Field("type") String type,
            @Field("page") int page,
            @Field("pageSize") int pageSize,
            @Field("postId") String postId);

    /**
     * Two String fields; the reply decodes into CircleThemeInfo.
     */
    @FormUrlEncoded
    @POST("getCircleThemeInfo")
    Observable<CircleThemeInfo> getCircleThemeInfo(
            @Field("userName") String userName,
            @Field("themeId") String themeId);

    /**
     * themeId takes the place of channelId; otherwise the shape matches getChannelPosts.
     */
    @FormUrlEncoded
    @POST("getCircleThemePosts")
    Observable<SportsHomeInfo> getCircleThemePosts(
            @Field("themeId") String themeId,
            @Field("type") String type,
            @Field("page") int page,
            @Field("pageSize") int pageSize,
            @Field("postId") String postId);

    /**
     * No fields, so this is a plain POST with an empty body.
     */
    @POST("getCircles")
    Observable<CFCirclesData> getCircles();

    /**
     * Keyed by playId; the reply decodes into WorldCupDetailCollection.
     */
    @FormUrlEncoded
    @POST("getCollection")
    Observable<WorldCupDetailCollection> getCollection(@Field("playId") String playId);

    /**
     * Same fields and reply class as isCollected.
     */
    @FormUrlEncoded
    @POST("getCollectionState")
    Observable<CrazyInfoIsCollection> getCollectionState(
            @Field("postId") String postId,
            @Field("userName") String userName);

    /**
     * Same fields and reply class as getCrazyInfoCommentList; pageIndex comes before pageSize.
     */
    @FormUrlEncoded
    @POST("getCommentList")
    Observable<CrazyInfoCommentList> getCommentList(
            @Field("postId") String postId,
            @Field("pageIndex") int pageIndex,
            @Field("pageSize") int pageSize,
            @Field("sortType") String sortType);

    /**
     * The userId and userName pair is shared with getGameLink, getGameUrl and getGameWebUrl, all
     * of which decode into CommonGame.
     */
    @FormUrlEncoded
    @POST("getCommonGame")
    Observable<CommonGame> getCommonGame(
            @Field("userId") String userId,
            @Field("userName") String userName,
            @Field("gameCode") String gameCode);

    /**
     * A single eventId field.
     */
    @FormUrlEncoded
    @POST("getCompetitionScore")
    Observable<CompetitionScoreData> getCompetitionScore(@Field("eventId") String eventId);

    /**
     * Same as getChannelList apart from the path.
     */
    @FormUrlEncoded
    @POST("getCrazyChannelList")
    Observable<CrazyInfoChannelList> getCrazyChannelList(@Field("userName") String userName);

    /**
     * Same as getCommentList apart from the path.
     */
    @FormUrlEncoded
    @POST("getCrazyInfoCommentList")
    Observable<CrazyInfoCommentList> getCrazyInfoCommentList(
            @Field("postId") String postId,
            @Field("pageIndex") int pageIndex,
            @Field("pageSize") int pageSize,
            @Field("sortType") String sortType);

    /**
     * Six fields: three text values, page and pageSize as ints, then postId, which is omitted when
     * null.
     */
    @FormUrlEncoded
    @POST("getCrazyInfoPostList")
    Observable<CrazyInfoPostList> getCrazyInfoPostList(
            @Field("type") String type,
            @Field("channel") String channel,
            @Field("listType") String listType,
            @Field("page") int page,
            @Field("pageSize") int pageSize,
            @Field("postId") String postId);

    /**
     * No fields, so no form encoding and an empty body.
     */
    @POST("getCrazyMission")
    Observable<CrazyMission> getCrazyMission();

    /**
     * Reads one postId into the same CrazyState class the collection calls return.
     */
    @FormUrlEncoded
    @POST("getCrazyState")
    Observable<CrazyState> getCrazyState(@Field("postId") String postId);

    /**
     * Same single field as getAccountBalance; both decode into GoldenMoney.
     */
    @FormUrlEncoded
    @POST("getCrystalBalance")
    Observable<GoldenMoney> getCrystalBalance(@Field("userName") String userName);

    /**
     * Same five fields and reply class as getCrystalDetails and getCrystalInfo; pageSize comes
     * before pageNum.
     */
    @FormUrlEncoded
    @POST("getCrystalDetailList")
    Observable<CrystalInfoData> getCrystalDetailList(
            @Field("userId") String userId,
            @Field("userName") String userName,
            @Field("pageSize") int pageSize,
            @Field("pageNum") int pageNum,
            @Field("type") String type);

    /**
     * Differs from getCrystalDetailList only in its path.
     */
    @FormUrlEncoded
    @POST("getCrystalDetails")
    Observable<CrystalInfoData> getCrystalDetails(
            @Field("userId") String userId,
            @Field("userName") String userName,
            @Field("pageSize") int pageSize,
            @Field("pageNum") int pageNum,
            @Field("type") String type);

    /**
     * One type field; the reply decodes into CrystalHelpData.
     */
    @FormUrlEncoded
    @POST("getCrystalHelp")
    Observable<CrystalHelpData> getCrystalHelp(@Field("type") String type);

    /**
     * A third path with the getCrystalDetailList fields.
     */
    @FormUrlEncoded
    @POST("getCrystalInfo")
    Observable<CrystalInfoData> getCrystalInfo(
            @Field("userId") String userId,
            @Field("userName") String userName,
            @Field("pageSize") int pageSize,
            @Field("pageNum") int pageNum,
            @Field("type") String type);

    /**
     * Pages with pageNo, where getCrystalMallList uses page; both come after pageSize.
     */
    @FormUrlEncoded
    @POST("getCrystalList")
    Observable<CrystalListData> getCrystalList(
            @Field("userName") String userName,
            @Field("pageSize") int pageSize,
            @Field("pageNo") int pageNo);

    /**
     * pageSize before page; the screen overload below keeps that order.
     */
    @FormUrlEncoded
    @POST("getCrystalMallList")
    Observable<CrystalMallListData> getCrystalMallList(
            @Field("userName") String userName,
            @Field("pageSize") int pageSize,
            @Field("page") int page);

    /**
     * The owner, userName, pageSize and page go in the order the Retrofit method expects.
     */
    default Disposable getCrystalMallList(
            LifecycleProvider<?> owner, String userName, int pageSize, int page,
            Consumer<? super CrystalMallListData> onResult, Consumer<? super Throwable> onError) {
        return subscribe(owner, getCrystalMallList(userName, pageSize, page), onResult, onError);
    }

    /**
     * Same eventId and ruleType as getMyCurrentIssueCount, which also sends userName first.
     */
    @FormUrlEncoded
    @POST("getCurIssueCount")
    Observable<CurIssueCount> getCurIssueCount(
            @Field("eventId") String eventId,
            @Field("ruleType") String ruleType);

    /**
     * No fields; posts an empty body and decodes into CrazyState.
     */
    @POST("getDetailsCss")
    Observable<CrazyState> getDetailsCss();

    /**
     * Same as findEventCaseStats apart from the path.
     */
    @FormUrlEncoded
    @POST("getEventCaseStats")
    Observable<TcmFindEventCaseStatsData> getEventCaseStats(
            @Field("eventId") String eventId,
            @Field("lastCaseTime") String lastCaseTime);

    /**
     * Same single field as getGoldCoinInfoByUserName, which also returns EverydayLoginBean.
     */
    @FormUrlEncoded
    @POST("getEverydayLogin")
    Observable<EverydayLoginBean> getEverydayLogin(@Field("userName") String userName);

    /**
     * Same eight fields as calculateBonus, with the same byte limits on matchCount and multiple.
     */
    @FormUrlEncoded
    @POST("getExpectBonus")
    Observable<ApiResponse> getExpectBonus(
            @Field("matchIds") String matchIds,
            @Field("matchCount") byte matchCount,
            @Field("passType") String passType,
            @Field("danMatchIds") String danMatchIds,
            @Field("betContent") String betContent,
            @Field("multiple") byte multiple,
            @Field("lotteryId") String lotteryId,
            @Field("playCode") String playCode);

    /**
     * getExpertBonus and getExpectBonus differ by two letters in the path; both are sent exactly
     * as written, and both take the same fields.
     */
    @FormUrlEncoded
    @POST("getExpertBonus")
    Observable<ApiResponse> getExpertBonus(
            @Field("matchIds") String matchIds,
            @Field("matchCount") byte matchCount,
            @Field("passType") String passType,
            @Field("danMatchIds") String danMatchIds,
            @Field("betContent") String betContent,
            @Field("multiple") byte multiple,
            @Field("lotteryId") String lotteryId,
            @Field("playCode") String playCode);

    /**
     * Shares its path with the overload below. This one sends userName, page and pageSize and
     * decodes into Fans. The other sends nickName, pageSize and pageNo and decodes into
     * MyConcernListData. Java picks the overload by argument types: (String, int, int) versus
     * (String, String, int, int).
     */
    @FormUrlEncoded
    @POST("getFansList")
    Observable<Fans> getFansList(
            @Field("userName") String userName,
            @Field("page") int page,
            @Field("pageSize") int pageSize);

    /**
     * Adds nickName; pageSize comes before pageNo here, the reverse of the page order in the
     * overload above.
     */
    @FormUrlEncoded
    @POST("getFansList")
    Observable<MyConcernListData> getFansList(
            @Field("userName") String userName,
            @Field("nickName") String nickName,
            @Field("pageSize") int pageSize,
            @Field("pageNo") int pageNo);

    /**
     * pageSize comes before pageIndex. betType and linkId are passed as text and dropped when
     * null.
     */
    @FormUrlEncoded
    @POST("getFindBettingList")
    Observable<FindBettingListData> getFindBettingList(
            @Field("userName") String userName,
            @Field("pageSize") int pageSize,
            @Field("pageIndex") int pageIndex,
            @Field("betType") String betType,
            @Field("linkId") String linkId);

    /** The user's 你问我猜 (betType "0004") or match-question ("0005") bets, newest first. */
    @FormUrlEncoded
    @POST("getFindBetRecordList")
    Observable<FindBettingRecordListData> getFindBetRecordList(
            @Field("userName") String userName,
            @Field("betType") String betType,
            @Field("page") int page,
            @Field("pageSize") int pageSize);

    /**
     * The overload below runs this call for a screen.
     */
    @FormUrlEncoded
    @POST("getFirstCharge")
    Observable<FirstChargeData> getFirstCharge(@Field("userName") String userName);

    /**
     * Forwards userName; FirstChargeData reaches onResult on the main thread.
     */
    default Disposable getFirstCharge(
            LifecycleProvider<?> owner, String userName,
            Consumer<? super FirstChargeData> onResult, Consumer<? super Throwable> onError) {
        return subscribe(owner, getFirstCharge(userName), onResult, onError);
    }

    /**
     * start and pageSize are ints and always sent; no other call here uses a start field.
     */
    @FormUrlEncoded
    @POST("getFollowBuyProgress")
    Observable<FollowBuyProgressData> getFollowBuyProgress(
            @Field("orderId") String orderId,
            @Field("start") int start,
            @Field("pageSize") int pageSize);

    /**
     * A single userName field.
     */
    @FormUrlEncoded
    @POST("getFootballGame")
    Observable<FootballGame> getFootballGame(@Field("userName") String userName);

    /**
     * Same four fields and reply class as getFootballGameRecords; page comes before pageSize.
     */
    @FormUrlEncoded
    @POST("getFootballGameRecord")
    Observable<FootballGameRecordData> getFootballGameRecord(
            @Field("userName") String userName,
            @Field("page") int page,
            @Field("pageSize") int pageSize,
            @Field("lotteryId") String lotteryId);

    /**
     * Differs from getFootballGameRecord only by the trailing s in the path.
     */
    @FormUrlEncoded
    @POST("getFootballGameRecords")
    Observable<FootballGameRecordData> getFootballGameRecords(
            @Field("userName") String userName,
            @Field("page") int page,
            @Field("pageSize") int pageSize,
            @Field("lotteryId") String lotteryId);

    /**
     * playId alone; the screen overload below wraps it.
     */
    @FormUrlEncoded
    @POST("getFootballMatchDetail")
    Observable<MatchAnalysisDetailData> getFootballMatchDetail(@Field("playId") String playId);

    /**
     * Forwards playId and delivers MatchAnalysisDetailData on the main thread.
     */
    default Disposable getFootballMatchDetail(
            LifecycleProvider<?> owner, String playId,
            Consumer<? super MatchAnalysisDetailData> onResult, Consumer<? super Throwable> onError) {
        return subscribe(owner, getFootballMatchDetail(playId), onResult, onError);
    }

    /**
     * Sends leagueId and sortType after count and pageSize, where getForecastMainData sends
     * sideFilter and teamFilter; both decode into ForcastMainData.
     */
    @FormUrlEncoded
    @POST("getForcastMainData")
    Observable<ForcastMainData> getForcastMainData(
            @Field("playId") String playId,
            @Field("count") int count,
            @Field("pageSize") int pageSize,
            @Field("leagueId") String leagueId,
            @Field("sortType") String sortType);

    /**
     * The path is spelled getForecastMainData, unlike the method above, and the two are separate
     * requests.
     */
    @FormUrlEncoded
    @POST("getForecastMainData")
    Observable<ForcastMainData> getForecastMainData(
            @Field("playId") String playId,
            @Field("count") int count,
            @Field("pageSize") int pageSize,
            @Field("sideFilter") String sideFilter,
            @Field("teamFilter") String teamFilter);

    /**
     * pageSize comes before pageIndex; both are ints, and the three ids are text.
     */
    @FormUrlEncoded
    @POST("getGameAppraisalDetails")
    Observable<GameAppraisalDetailsData> getGameAppraisalDetails(
            @Field("evaluationId") String evaluationId,
            @Field("gameId") String gameId,
            @Field("pageSize") int pageSize,
            @Field("pageIndex") int pageIndex,
            @Field("userName") String userName);

    /**
     * The Context overload below only forwards userName.
     */
    @FormUrlEncoded
    @POST("getGameCenterData")
    Observable<GameCenterData> getGameCenterData(@Field("userName") String userName);

    /**
     * Same call; the Context is not needed to fetch the data.
     */
    default Observable<GameCenterData> getGameCenterData(String userName, Context context) {
        // context is unused, so this request equals the one-argument call.
        return getGameCenterData(userName);
    }

    /**
     * Sends both userName and herUserName; pageSize comes before page, and listType is text.
     */
    @FormUrlEncoded
    @POST("getGameCollectionList")
    Observable<GameCollectionData> getGameCollectionList(
            @Field("userName") String userName,
            @Field("herUserName") String herUserName,
            @Field("pageSize") int pageSize,
            @Field("page") int page,
            @Field("listType") String listType);

    /**
     * Six fields with pageSize before page. score and deviceName are text, and a null one is left
     * out.
     */
    @FormUrlEncoded
    @POST("getGameCommentList")
    Observable<GameCommentListData> getGameCommentList(
            @Field("userName") String userName,
            @Field("pageSize") int pageSize,
            @Field("page") int page,
            @Field("postId") String postId,
            @Field("score") String score,
            @Field("deviceName") String deviceName);

    /**
     * The arguments keep the Retrofit method's order, so pageSize comes before page here too.
     */
    default Disposable getGameCommentList(
            LifecycleProvider<?> owner,
            String userName,
            int pageSize,
            int page,
            String postId,
            String score,
            String deviceName,
            Consumer<? super GameCommentListData> onResult, Consumer<? super Throwable> onError) {
        return subscribe(owner,
                getGameCommentList(userName, pageSize, page, postId, score, deviceName),
                onResult, onError);
    }

    /**
     * Same six fields and reply class as getGameCommentList, sent to another path.
     */
    @FormUrlEncoded
    @POST("getGameComments")
    Observable<GameCommentListData> getGameComments(
            @Field("userName") String userName,
            @Field("pageSize") int pageSize,
            @Field("page") int page,
            @Field("postId") String postId,
            @Field("score") String score,
            @Field("deviceName") String deviceName);

    /**
     * Mirrors the getGameCommentList overload for this path.
     */
    default Disposable getGameComments(
            LifecycleProvider<?> owner,
            String userName,
            int pageSize,
            int page,
            String postId,
            String score,
            String deviceName,
            Consumer<? super GameCommentListData> onResult, Consumer<? super Throwable> onError) {
        return subscribe(owner,
                getGameComments(userName, pageSize, page, postId, score, deviceName),
                onResult, onError);
    }

    /**
     * The Context overload below forwards only type.
     */
    @FormUrlEncoded
    @POST("getGameCommunityBanner")
    Observable<GameCommunityBannerData> getGameCommunityBanner(@Field("type") String type);

    /**
     * Same call; the Context is not needed to fetch the data.
     */
    default Observable<GameCommunityBannerData> getGameCommunityBanner(String type, Context context) {
        // context is never read; the request matches the one-argument call.
        return getGameCommunityBanner(type);
    }

    /**
     * No fields; a POST with an empty body.
     */
    @POST("getGameCommunityGuess")
    Observable<GameCommunityGuessData> getGameCommunityGuess();

    /**
     * userName and gameId; the screen overload below wraps it.
     */
    @FormUrlEncoded
    @POST("getGameDetail")
    Observable<GameDetailData> getGameDetail(
            @Field("userName") String userName,
            @Field("gameId") String gameId);

    /**
     * Forwards both ids and delivers GameDetailData on the main thread.
     */
    default Disposable getGameDetail(
            LifecycleProvider<?> owner, String userName, String gameId,
            Consumer<? super GameDetailData> onResult, Consumer<? super Throwable> onError) {
        return subscribe(owner, getGameDetail(userName, gameId), onResult, onError);
    }

    /**
     * A single userName field.
     */
    @FormUrlEncoded
    @POST("getGameDownloadList")
    Observable<GameDownLoadData> getGameDownloadList(@Field("userName") String userName);

    /**
     * Forwards userName; each call sends a new request.
     */
    default Disposable getGameDownloadList(
            LifecycleProvider<?> owner, String userName,
            Consumer<? super GameDownLoadData> onResult, Consumer<? super Throwable> onError) {
        return subscribe(owner, getGameDownloadList(userName), onResult, onError);
    }

    /**
     * getGameHall, getGameHallData and getGameHallList share the pageSize, page and type fields
     * and the GameHallData reply.
     */
    @FormUrlEncoded
    @POST("getGameHall")
    Observable<GameHallData> getGameHall(
            @Field("pageSize") int pageSize,
            @Field("page") int page,
            @Field("type") String type);

    /**
     * Same as getGameHall apart from the path.
     */
    @FormUrlEncoded
    @POST("getGameHallData")
    Observable<GameHallData> getGameHallData(
            @Field("pageSize") int pageSize,
            @Field("page") int page,
            @Field("type") String type);

    /**
     * A third path with the same request and reply.
     */
    @FormUrlEncoded
    @POST("getGameHallList")
    Observable<GameHallData> getGameHallList(
            @Field("pageSize") int pageSize,
            @Field("page") int page,
            @Field("type") String type);

    /**
     * url is a form field, which Retrofit percent-encodes like every field, so the caller passes
     * the plain URL, not an already encoded one.
     */
    @FormUrlEncoded
    @POST("getGameLink")
    Observable<CommonGame> getGameLink(
            @Field("userId") String userId,
            @Field("userName") String userName,
            @Field("url") String url);

    /**
     * lastId is sent as text; a null lastId leaves it out of the form.
     */
    @FormUrlEncoded
    @POST("getGameLiveText")
    Observable<GameLiveTextBean> getGameLiveText(
            @Field("playId") String playId,
            @Field("lotteryClassCode") String lotteryClassCode,
            @Field("lastId") String lastId);

    /**
     * Looks up one order by orderId.
     */
    @FormUrlEncoded
    @POST("getGameOrderDetail")
    Observable<FootballGameDetailsData> getGameOrderDetail(@Field("orderId") String orderId);

    /**
     * upType and type are passed through as text.
     */
    @FormUrlEncoded
    @POST("getGameProfitRanking")
    Observable<RankingListData> getGameProfitRanking(
            @Field("userName") String userName,
            @Field("upType") String upType,
            @Field("type") String type);

    /**
     * Pages with pageNumber, a field name no other call here uses.
     */
    @FormUrlEncoded
    @POST("getGameSortList")
    Observable<GameSortData> getGameSortList(
            @Field("userName") String userName,
            @Field("tagId") String tagId,
            @Field("pageSize") int pageSize,
            @Field("pageNumber") int pageNumber);

    /**
     * Shares the getGameUrl path with the five-field overload below. With three Strings versus
     * five, the number of arguments alone decides which fields are sent.
     */
    @FormUrlEncoded
    @POST("getGameUrl")
    Observable<CommonGame> getGameUrl(
            @Field("userId") String userId,
            @Field("userName") String userName,
            @Field("scene") String scene);

    /**
     * Sends gameId, roomId and placeId in place of scene.
     */
    @FormUrlEncoded
    @POST("getGameUrl")
    Observable<CommonGame> getGameUrl(
            @Field("userId") String userId,
            @Field("userName") String userName,
            @Field("gameId") String gameId,
            @Field("roomId") String roomId,
            @Field("placeId") String placeId);

    /**
     * gameUrl is percent-encoded by Retrofit like any field, so it is passed unencoded.
     */
    @FormUrlEncoded
    @POST("getGameWebUrl")
    Observable<CommonGame> getGameWebUrl(
            @Field("userId") String userId,
            @Field("userName") String userName,
            @Field("gameUrl") String gameUrl);

    /**
     * Decodes into EverydayLoginBean, like getEverydayLogin.
     */
    @FormUrlEncoded
    @POST("getGoldCoinInfoByUserName")
    Observable<EverydayLoginBean> getGoldCoinInfoByUserName(@Field("userName") String userName);

    /**
     * pageSize and pageIndex are Strings, so the caller converts them; optType is passed through
     * as text.
     */
    @FormUrlEncoded
    @POST("getGoldFlow")
    Observable<GoldFlow> getGoldFlow(
            @Field("userId") String userId,
            @Field("userName") String userName,
            @Field("pageSize") String pageSize,
            @Field("pageIndex") String pageIndex,
            @Field("optType") String optType);

    /**
     * One of several single-userName calls that decode into GoldenMoney.
     */
    @FormUrlEncoded
    @POST("getGoldenMoney")
    Observable<GoldenMoney> getGoldenMoney(@Field("userName") String userName);

    /**
     * Keyed by productNo alone.
     */
    @FormUrlEncoded
    @POST("getGoodsIntroduction")
    Observable<GoodsIntroduction> getGoodsIntroduction(@Field("productNo") String productNo);

    /**
     * page and pageSize are Strings here; same fields and reply class as getLiveGuessBallRecord.
     */
    @FormUrlEncoded
    @POST("getGuessBallRecords")
    Observable<LiveGuessBallRecordData> getGuessBallRecords(
            @Field("userName") String userName,
            @Field("queryType") String queryType,
            @Field("page") String page,
            @Field("pageSize") String pageSize);

    /**
     * eventId plus userName; a null userName is omitted.
     */
    @FormUrlEncoded
    @POST("getGuessHotBet")
    Observable<GuessHotBetData> getGuessHotBet(
            @Field("eventId") String eventId,
            @Field("userName") String userName);

    /**
     * No fields; an empty-body POST.
     */
    @POST("getIntegralRatio")
    Observable<IntegralRatio> getIntegralRatio();

    /**
     * No fields; an empty-body POST decoding into IsAuditingData.
     */
    @POST("getIsAuditing")
    Observable<IsAuditingData> getIsAuditing();

    /**
     * Same single field and reply class as getBasketballIssues.
     */
    @FormUrlEncoded
    @POST("getIssueList")
    Observable<LiveIssueData> getIssueList(@Field("type") String type);

    /**
     * Forwards type; LiveIssueData reaches onResult on the main thread.
     */
    default Disposable getIssueList(
            LifecycleProvider<?> owner, String type,
            Consumer<? super LiveIssueData> onResult, Consumer<? super Throwable> onError) {
        return subscribe(owner, getIssueList(type), onResult, onError);
    }

    /**
     * A single userName field; ignoreLatestNews takes the same field.
     */
    @FormUrlEncoded
    @POST("getLatestNews")
    Observable<LatestNewsData> getLatestNews(@Field("userName") String userName);

    /**
     * Three text fields; a null unLoginId or userName is left out.
     */
    @FormUrlEncoded
    @POST("getLiveAccount")
    Observable<LiveAccountData> getLiveAccount(
            @Field("userId") String userId,
            @Field("userName") String userName,
            @Field("unLoginId") String unLoginId);

    /**
     * The Context overload below forwards type and position.
     */
    @FormUrlEncoded
    @POST("getLiveBanner")
    Observable<LiveRecreationListBannerData> getLiveBanner(
            @Field("type") String type,
            @Field("position") String position);

    /**
     * Same call; the Context is not needed to fetch the data.
     */
    default Observable<LiveRecreationListBannerData> getLiveBanner(String type, String position, Context context) {
        // context is unused; the request equals the two-argument call.
        return getLiveBanner(type, position);
    }

    /**
     * A single userName field.
     */
    @FormUrlEncoded
    @POST("getLiveBill")
    Observable<LiveBillData> getLiveBill(@Field("userName") String userName);

    /**
     * roomId is an int here, so it is always sent.
     */
    @FormUrlEncoded
    @POST("getLiveCloseInfo")
    Observable<LiveCloseMember> getLiveCloseInfo(
            @Field("roomId") int roomId,
            @Field("placeId") String placeId);

    /**
     * roomId is a String here; the reply class LiveDetailsData comes from the caipiaodata package,
     * not caibodata.
     */
    @FormUrlEncoded
    @POST("getLiveDetails")
    Observable<LiveDetailsData> getLiveDetails(
            @Field("roomId") String roomId,
            @Field("placeId") String placeId);

    /**
     * Same seven-field shape as getBasketballMatches, decoding into LiveFootballMatchData.
     */
    @FormUrlEncoded
    @POST("getLiveFootballMatches")
    Observable<LiveFootballMatchData> getLiveFootballMatches(
            @Field("status") String status,
            @Field("issue") String issue,
            @Field("sortType") String sortType,
            @Field("leagueId") String leagueId,
            @Field("userName") String userName,
            @Field("page") int page,
            @Field("pageSize") int pageSize);

    /**
     * Arguments keep declaration order; page and pageSize are both ints, so their order is
     * unchecked.
     */
    default Disposable getLiveFootballMatches(
            LifecycleProvider<?> owner,
            String status,
            String issue,
            String sortType,
            String leagueId,
            String userName,
            int page,
            int pageSize,
            Consumer<? super LiveFootballMatchData> onResult, Consumer<? super Throwable> onError) {
        return subscribe(owner,
                getLiveFootballMatches(status, issue, sortType, leagueId, userName, page, pageSize),
                onResult, onError);
    }

    /**
     * One type field.
     */
    @FormUrlEncoded
    @POST("getLiveGiftList")
    Observable<LiveGiftBean> getLiveGiftList(@Field("type") String type);

    /**
     * Keyed by playId alone.
     */
    @FormUrlEncoded
    @POST("getLiveGroupId")
    Observable<LiveGroupId> getLiveGroupId(@Field("playId") String playId);

    /**
     * Same fields and reply class as getGuessBallRecords.
     */
    @FormUrlEncoded
    @POST("getLiveGuessBallRecord")
    Observable<LiveGuessBallRecordData> getLiveGuessBallRecord(
            @Field("userName") String userName,
            @Field("queryType") String queryType,
            @Field("page") String page,
            @Field("pageSize") String pageSize);

    /**
     * type and issue; the screen overload below wraps it.
     */
    @FormUrlEncoded
    @POST("getLiveLeague")
    Observable<LiveLeagueData> getLiveLeague(
            @Field("type") String type,
            @Field("issue") String issue);

    /**
     * Forwards both values and delivers LiveLeagueData on the main thread.
     */
    default Disposable getLiveLeague(
            LifecycleProvider<?> owner, String type, String issue,
            Consumer<? super LiveLeagueData> onResult, Consumer<? super Throwable> onError) {
        return subscribe(owner, getLiveLeague(type, issue), onResult, onError);
    }

    /**
     * pageSize comes before pageIndex; three text fields follow.
     */
    @FormUrlEncoded
    @POST("getLiveList")
    Observable<LiveListData> getLiveList(
            @Field("pageSize") int pageSize,
            @Field("pageIndex") int pageIndex,
            @Field("filterFlag") String filterFlag,
            @Field("userName") String userName,
            @Field("type") String type);

    /**
     * nickNames is a single form field, so several names must already be joined into one string by
     * the caller.
     */
    @FormUrlEncoded
    @POST("getLiveMembers")
    Observable<LiveMemberBean> getLiveMembers(@Field("nickNames") String nickNames);

    /**
     * A single userName field.
     */
    @FormUrlEncoded
    @POST("getLiveMission")
    Observable<LiveMissionBean> getLiveMission(@Field("userName") String userName);

    /**
     * No fields; an empty-body POST.
     */
    @POST("getLiveReportList")
    Observable<LiveReportList> getLiveReportList();

    /**
     * userName and nickName as text.
     */
    @FormUrlEncoded
    @POST("getLiveUserInfo")
    Observable<LiveUserInfo> getLiveUserInfo(
            @Field("userName") String userName,
            @Field("nickName") String nickName);

    /**
     * Same field and reply class as getUserInfo and saveLogin.
     */
    @FormUrlEncoded
    @POST("getLoginInfo")
    Observable<LoginSaveData> getLoginInfo(@Field("userName") String userName);

    /**
     * Same four fields as getMatchDetailsLiveEvent, decoding into MatchDetailsData.
     */
    @FormUrlEncoded
    @POST("getMatchDetails")
    Observable<MatchDetailsData> getMatchDetails(
            @Field("userId") String userId,
            @Field("playId") String playId,
            @Field("lotteryId") String lotteryId,
            @Field("issue") String issue);

    /**
     * The getMatchDetails fields, decoding into MatchDetailsLiveEvent.
     */
    @FormUrlEncoded
    @POST("getMatchDetailsLiveEvent")
    Observable<MatchDetailsLiveEvent> getMatchDetailsLiveEvent(
            @Field("userId") String userId,
            @Field("playId") String playId,
            @Field("lotteryId") String lotteryId,
            @Field("issue") String issue);

    /**
     * playId alone.
     */
    @FormUrlEncoded
    @POST("getMatchFuture")
    Observable<MatchFutureData> getMatchFuture(@Field("playId") String playId);

    /**
     * Forwards playId; MatchFutureData arrives on the main thread.
     */
    default Disposable getMatchFuture(
            LifecycleProvider<?> owner, String playId,
            Consumer<? super MatchFutureData> onResult, Consumer<? super Throwable> onError) {
        return subscribe(owner, getMatchFuture(playId), onResult, onError);
    }

    /**
     * matchType, playId and userName as text.
     */
    @FormUrlEncoded
    @POST("getMatchInfo")
    Observable<MatchDetailData> getMatchInfo(
            @Field("matchType") String matchType,
            @Field("playId") String playId,
            @Field("userName") String userName);

    /**
     * The three values are passed on in order to the Retrofit method.
     */
    default Disposable getMatchInfo(
            LifecycleProvider<?> owner, String matchType, String playId, String userName,
            Consumer<? super MatchDetailData> onResult, Consumer<? super Throwable> onError) {
        return subscribe(owner, getMatchInfo(matchType, playId, userName), onResult, onError);
    }

    /**
     * playId alone.
     */
    @FormUrlEncoded
    @POST("getMatchIntegral")
    Observable<MatchIntegralData> getMatchIntegral(@Field("playId") String playId);

    /**
     * Forwards playId and delivers MatchIntegralData.
     */
    default Disposable getMatchIntegral(
            LifecycleProvider<?> owner, String playId,
            Consumer<? super MatchIntegralData> onResult, Consumer<? super Throwable> onError) {
        return subscribe(owner, getMatchIntegral(playId), onResult, onError);
    }

    /**
     * Sends userId where getLiveFootballMatches sends userName; the other six fields and the reply
     * class are the same.
     */
    @FormUrlEncoded
    @POST("getMatchList")
    Observable<LiveFootballMatchData> getMatchList(
            @Field("status") String status,
            @Field("issue") String issue,
            @Field("sortType") String sortType,
            @Field("leagueId") String leagueId,
            @Field("userId") String userId,
            @Field("page") int page,
            @Field("pageSize") int pageSize);

    /**
     * Arguments keep declaration order, with userId in fifth place.
     */
    default Disposable getMatchList(
            LifecycleProvider<?> owner,
            String status,
            String issue,
            String sortType,
            String leagueId,
            String userId,
            int page,
            int pageSize,
            Consumer<? super LiveFootballMatchData> onResult, Consumer<? super Throwable> onError) {
        return subscribe(owner,
                getMatchList(status, issue, sortType, leagueId, userId, page, pageSize),
                onResult, onError);
    }

    /**
     * pageSize is a String here, unlike most paged calls.
     */
    @FormUrlEncoded
    @POST("getMatchOdds")
    Observable<MatchOddsData> getMatchOdds(
            @Field("gameId") String gameId,
            @Field("pageSize") String pageSize);

    /**
     * Forwards gameId and the text pageSize.
     */
    default Disposable getMatchOdds(
            LifecycleProvider<?> owner, String gameId, String pageSize,
            Consumer<? super MatchOddsData> onResult, Consumer<? super Throwable> onError) {
        return subscribe(owner, getMatchOdds(gameId, pageSize), onResult, onError);
    }

    /**
     * page is an int and always sent.
     */
    @FormUrlEncoded
    @POST("getMatchVideos")
    Observable<MatchLiveData> getMatchVideos(@Field("playId") String playId, @Field("page") int page);

    /**
     * Forwards playId and page; MatchLiveData arrives on the main thread.
     */
    default Disposable getMatchVideos(
            LifecycleProvider<?> owner, String playId, int page,
            Consumer<? super MatchLiveData> onResult, Consumer<? super Throwable> onError) {
        return subscribe(owner, getMatchVideos(playId, page), onResult, onError);
    }

    /**
     * A single userName field.
     */
    @FormUrlEncoded
    @POST("getMineInfo")
    Observable<Mine> getMineInfo(@Field("userName") String userName);

    /**
     * Same field set as the second getFansList, but with page rather than pageNo.
     */
    @FormUrlEncoded
    @POST("getMyConcernList")
    Observable<MyConcernListData> getMyConcernList(
            @Field("userName") String userName,
            @Field("nickName") String nickName,
            @Field("pageSize") int pageSize,
            @Field("page") int page);

    /**
     * userName, then the eventId and ruleType that getCurIssueCount also sends.
     */
    @FormUrlEncoded
    @POST("getMyCurrentIssueCount")
    Observable<MyCurrentIssueCount> getMyCurrentIssueCount(
            @Field("userName") String userName,
            @Field("eventId") String eventId,
            @Field("ruleType") String ruleType);

    /**
     * pageSize comes before page.
     */
    @FormUrlEncoded
    @POST("getMyGameList")
    Observable<MyGameListData> getMyGameList(
            @Field("userName") String userName,
            @Field("pageSize") int pageSize,
            @Field("page") int page);

    /**
     * Forwards userName, pageSize and page in that order.
     */
    default Disposable getMyGameList(
            LifecycleProvider<?> owner, String userName, int pageSize, int page,
            Consumer<? super MyGameListData> onResult, Consumer<? super Throwable> onError) {
        return subscribe(owner, getMyGameList(userName, pageSize, page), onResult, onError);
    }

    /**
     * page and pageSize are Strings; getUserHorseBets adds otherUserId.
     */
    @FormUrlEncoded
    @POST("getMyHorseBets")
    Observable<HorseMyBet> getMyHorseBets(
            @Field("userId") String userId,
            @Field("page") String page,
            @Field("pageSize") String pageSize);

    /**
     * The reply of this call pairs with saveNoticeArrange below.
     */
    @FormUrlEncoded
    @POST("getNoticeArrange")
    Observable<NoticeArrangeData> getNoticeArrange(@Field("userId") String userId);

    /** Stores the goal-notice range: arrange "1" all matches, "2" followed matches. */
    @FormUrlEncoded
    @POST("saveNoticeArrange")
    Observable<BaseStatus> saveNoticeArrange(@Field("userId") String userId, @Field("arrange") String arrange);

    /**
     * userName and userId as text.
     */
    @FormUrlEncoded
    @POST("getOtherStepInfo")
    Observable<OtherStepInfo> getOtherStepInfo(
            @Field("userName") String userName,
            @Field("userId") String userId);

    /**
     * Same five fields as getChannelPosts.
     */
    @FormUrlEncoded
    @POST("getPostInfo")
    Observable<SportsHomeInfo> getPostInfo(
            @Field("channelId") String channelId,
            @Field("type") String type,
            @Field("page") int page,
            @Field("pageSize") int pageSize,
            @Field("postId") String postId);

    /**
     * A single userId field.
     */
    @FormUrlEncoded
    @POST("getPushStatus")
    Observable<PushSyncData> getPushStatus(@Field("userId") String userId);

    /**
     * pageSize and page are Strings, pageSize first.
     */
    @FormUrlEncoded
    @POST("getReceiveHome")
    Observable<ReceiveHome> getReceiveHome(
            @Field("userName") String userName,
            @Field("userId") String userId,
            @Field("pageSize") String pageSize,
            @Field("page") String page);

    /**
     * userName and issue as text.
     */
    @FormUrlEncoded
    @POST("getRechargeCardDetail")
    Observable<RechargeCardDetail> getRechargeCardDetail(
            @Field("userName") String userName,
            @Field("issue") String issue);

    /**
     * Returns ApiResponse; sendRechargeControl sends the same two fields.
     */
    @FormUrlEncoded
    @POST("getRechargeWays")
    Observable<ApiResponse> getRechargeWays(
            @Field("userName") String userName,
            @Field("type") String type);

    /**
     * A single pageContext field.
     */
    @FormUrlEncoded
    @POST("getRecommendGames")
    Observable<RecommendInGameCenterData> getRecommendGames(
            @Field("pageContext") String pageContext);

    /**
     * Forwards pageContext; RecommendInGameCenterData arrives on the main thread.
     */
    default Disposable getRecommendGames(
            LifecycleProvider<?> owner, String pageContext,
            Consumer<? super RecommendInGameCenterData> onResult, Consumer<? super Throwable> onError) {
        return subscribe(owner, getRecommendGames(pageContext), onResult, onError);
    }

    /**
     * No fields; an empty-body POST.
     */
    @POST("getRecreationGames")
    Observable<RecreationGameData> getRecreationGames();

    /**
     * Takes only the owner and callbacks, since the request has no fields.
     */
    default Disposable getRecreationGames(
            LifecycleProvider<?> owner,
            Consumer<? super RecreationGameData> onResult, Consumer<? super Throwable> onError) {
        return subscribe(owner, getRecreationGames(), onResult, onError);
    }

    /**
     * check is passed through as text.
     */
    @FormUrlEncoded
    @POST("getRedPackageStatus")
    Observable<RedPackage> getRedPackageStatus(
            @Field("userName") String userName,
            @Field("check") String check);

    /**
     * orderId and userName as text.
     */
    @FormUrlEncoded
    @POST("getRewardDetail")
    Observable<RewardDetail> getRewardDetail(
            @Field("orderId") String orderId,
            @Field("userName") String userName);

    /**
     * matchId alone.
     */
    @FormUrlEncoded
    @POST("getScoreRank")
    Observable<ScoreRankData> getScoreRank(@Field("matchId") String matchId);

    /**
     * No fields; an empty-body POST.
     */
    @POST("getSearchHotKeywords")
    Observable<SearchHotKeywords> getSearchHotKeywords();

    /**
     * Same field and reply class as getSeasonMsg.
     */
    @FormUrlEncoded
    @POST("getSeasonData")
    Observable<SeasonData> getSeasonData(@Field("leagueId") String leagueId);

    /**
     * Same as getSeasonData apart from the path.
     */
    @FormUrlEncoded
    @POST("getSeasonMsg")
    Observable<SeasonData> getSeasonMsg(@Field("leagueId") String leagueId);

    /**
     * Sends round before season, while getZhongChaoMatches sends season first. All three are
     * Strings, so a swapped call compiles unnoticed.
     */
    @FormUrlEncoded
    @POST("getSeasonZc")
    Observable<ZhongChaoMatchData> getSeasonZc(
            @Field("round") String round,
            @Field("season") String season,
            @Field("leagueId") String leagueId);

    /**
     * No fields; an empty-body POST.
     */
    @POST("getShareInfo")
    Observable<ShareInfo> getShareInfo();

    /**
     * No fields; decodes into BetPermission.
     */
    @POST("getShieldHome")
    Observable<BetPermission> getShieldHome();

    /**
     * pageSize comes before pageIndex.
     */
    @FormUrlEncoded
    @POST("getShieldMerchantList")
    Observable<ShieldMerchantListData> getShieldMerchantList(
            @Field("userName") String userName,
            @Field("pageSize") int pageSize,
            @Field("pageIndex") int pageIndex);

    /**
     * A single season field.
     */
    @FormUrlEncoded
    @POST("getShooters")
    Observable<ShooterData> getShooters(@Field("season") String season);

    /**
     * pageSize comes before page.
     */
    @FormUrlEncoded
    @POST("getShowCaseList")
    Observable<ShowCaseListData> getShowCaseList(
            @Field("userName") String userName,
            @Field("pageSize") int pageSize,
            @Field("page") int page);

    /**
     * Shares the getSockerBallMatch path with the six-field overload below. The argument count
     * picks the overload, and the shorter one sends no userName or status.
     */
    @FormUrlEncoded
    @POST("getSockerBallMatch")
    Observable<SockerBallMatchData> getSockerBallMatch(
            @Field("eventId") String eventId,
            @Field("page") int page,
            @Field("pageSize") int pageSize,
            @Field("ruleType") String ruleType);

    /**
     * Adds userName and status after the first four fields.
     */
    @FormUrlEncoded
    @POST("getSockerBallMatch")
    Observable<SockerBallMatchData> getSockerBallMatch(
            @Field("eventId") String eventId,
            @Field("page") int page,
            @Field("pageSize") int pageSize,
            @Field("ruleType") String ruleType,
            @Field("userName") String userName,
            @Field("status") String status);

    /**
     * Same six fields as the longer getSockerBallMatch, sent to another path.
     */
    @FormUrlEncoded
    @POST("getSockerBallMatchData")
    Observable<SockerBallMatchData> getSockerBallMatchData(
            @Field("eventId") String eventId,
            @Field("page") int page,
            @Field("pageSize") int pageSize,
            @Field("ruleType") String ruleType,
            @Field("userName") String userName,
            @Field("status") String status);

    /**
     * pageSize comes before page here, the reverse of getSockerBallMatchData. Both are ints, so
     * the order is not checked at compile time.
     */
    @FormUrlEncoded
    @POST("getSockerBallMatchList")
    Observable<SockerBallMatchData> getSockerBallMatchList(
            @Field("eventId") String eventId,
            @Field("pageSize") int pageSize,
            @Field("page") int page,
            @Field("ruleType") String ruleType,
            @Field("userName") String userName,
            @Field("status") String status);

    /**
     * No fields; an empty-body POST.
     */
    @POST("getSportGuessInfo")
    Observable<SportGuessInfoData> getSportGuessInfo();

    /**
     * The Context overload below forwards type.
     */
    @FormUrlEncoded
    @POST("getSportsHomeBanner")
    Observable<SportsHomeBanner> getSportsHomeBanner(@Field("type") String type);

    /**
     * Same call; the Context is not needed to fetch the data.
     */
    default Observable<SportsHomeBanner> getSportsHomeBanner(String type, Context context) {
        // context is unused; the request equals the one-argument call.
        return getSportsHomeBanner(type);
    }

    /**
     * One of four overloads that share this path, told apart by parameter types: (String, String,
     * int, int), (int, int, String, String), (String, String, int, int, String) and (String,
     * String, String, int, int, String). Here pageSize comes before page, while the five-field
     * overload sends page first.
     */
    @FormUrlEncoded
    @POST("getSportsHomeInfo")
    Observable<SportsHomeInfo> getSportsHomeInfo(
            @Field("userName") String userName,
            @Field("channelId") String channelId,
            @Field("pageSize") int pageSize,
            @Field("page") int page);

    /** The posts of one user (herUserName), as seen by the logged-in userName. */
    @FormUrlEncoded
    @POST("getSportsHomeInfo")
    Observable<SportsHomeInfo> getSportsHomeInfo(
            @Field("pageSize") int pageSize,
            @Field("page") int page,
            @Field("userName") String userName,
            @Field("herUserName") String herUserName);

    /**
     * page comes before pageSize, the reverse of the first overload, and postId is dropped when
     * null.
     */
    @FormUrlEncoded
    @POST("getSportsHomeInfo")
    Observable<SportsHomeInfo> getSportsHomeInfo(
            @Field("channelId") String channelId,
            @Field("type") String type,
            @Field("page") int page,
            @Field("pageSize") int pageSize,
            @Field("postId") String postId);

    /**
     * Adds listType between channelId and the paging fields.
     */
    @FormUrlEncoded
    @POST("getSportsHomeInfo")
    Observable<SportsHomeInfo> getSportsHomeInfo(
            @Field("type") String type,
            @Field("channelId") String channelId,
            @Field("listType") String listType,
            @Field("page") int page,
            @Field("pageSize") int pageSize,
            @Field("postId") String postId);

    /**
     * No fields; decodes into StartAppAdData.
     */
    @POST("getStartAppAd")
    Observable<StartAppAdData> getStartAppAd();

    /**
     * The current splash ad (LoadingService): the fields of StartAd.conf, with adPicUrl (where each
     * adPic image is fetched) beside the adPic file names.
     */
    @POST("getStartAd")
    Observable<okhttp3.ResponseBody> getStartAd();

    /**
     * pageSize and pageIndex are Strings.
     */
    @FormUrlEncoded
    @POST("getStepRank")
    Observable<StepRank> getStepRank(
            @Field("userId") String userId,
            @Field("userName") String userName,
            @Field("pageSize") String pageSize,
            @Field("pageIndex") String pageIndex,
            @Field("rankType") String rankType);

    /**
     * authCode is passed through as text.
     */
    @FormUrlEncoded
    @POST("getStepToMoney")
    Observable<ReceiverJackpot> getStepToMoney(
            @Field("userId") String userId,
            @Field("userName") String userName,
            @Field("type") String type,
            @Field("authCode") String authCode);

    /**
     * No fields; returns ApiResponse.
     */
    @POST("getSystemTime")
    Observable<ApiResponse> getSystemTime();

    /**
     * eventId alone.
     */
    @FormUrlEncoded
    @POST("getTechnicalSide")
    Observable<TechnicalSideData> getTechnicalSide(@Field("eventId") String eventId);

    /**
     * Same field and reply class as fetchPersonCenter.
     */
    @FormUrlEncoded
    @POST("getTreasurePersonCenter")
    Observable<TreasurePersonCenterData> getTreasurePersonCenter(
            @Field("userName") String userName);

    /**
     * A single userName field.
     */
    @FormUrlEncoded
    @POST("getUnreadMsgCount")
    Observable<UnreadMsgCount> getUnreadMsgCount(@Field("userName") String userName);

    /**
     * No fields; an empty-body POST.
     */
    @POST("getUpdateInfo")
    Observable<UpdateData> getUpdateInfo();

    /**
     * Another single-userName call decoding into GoldenMoney.
     */
    @FormUrlEncoded
    @POST("getUserGoldAmount")
    Observable<GoldenMoney> getUserGoldAmount(@Field("userName") String userName);

    /**
     * Adds otherUserId to the getMyHorseBets fields.
     */
    @FormUrlEncoded
    @POST("getUserHorseBets")
    Observable<HorseMyBet> getUserHorseBets(
            @Field("userId") String userId,
            @Field("otherUserId") String otherUserId,
            @Field("page") String page,
            @Field("pageSize") String pageSize);

    /**
     * Same field and reply class as getLoginInfo.
     */
    @FormUrlEncoded
    @POST("getUserInfo")
    Observable<LoginSaveData> getUserInfo(@Field("userName") String userName);

    /**
     * A single phone field.
     */
    @FormUrlEncoded
    @POST("getVerifyCode")
    Observable<GetVerifiCodeData> getVerifyCode(@Field("phone") String phone);

    /**
     * page comes before pageSize.
     */
    @FormUrlEncoded
    @POST("getVideoList")
    Observable<VideoListData> getVideoList(
            @Field("page") int page,
            @Field("pageSize") int pageSize);

    /**
     * playId alone.
     */
    @FormUrlEncoded
    @POST("getVideos")
    Observable<WorldCupVideo> getVideos(@Field("playId") String playId);

    /**
     * One type field.
     */
    @FormUrlEncoded
    @POST("getWinInfo")
    Observable<WinInfo> getWinInfo(@Field("type") String type);

    /**
     * No fields; an empty-body POST.
     */
    @POST("getWorldCupNationalTeams")
    Observable<WorldCupNationalTeam> getWorldCupNationalTeams();

    /**
     * A single userId field.
     */
    @FormUrlEncoded
    @POST("getWorldCupNewsBanners")
    Observable<WorldCupNewsBanner> getWorldCupNewsBanners(@Field("userId") String userId);

    /**
     * A single userId field.
     */
    @FormUrlEncoded
    @POST("getWorldCupNewsMatches")
    Observable<WorldCupNewsMatch> getWorldCupNewsMatches(@Field("userId") String userId);

    /**
     * Sends season before round; getSeasonZc uses the opposite order.
     */
    @FormUrlEncoded
    @POST("getZhongChaoMatches")
    Observable<ZhongChaoMatchData> getZhongChaoMatches(
            @Field("season") String season,
            @Field("round") String round,
            @Field("leagueId") String leagueId);

    /**
     * Decodes into RedPackage, like getRedPackageStatus.
     */
    @FormUrlEncoded
    @POST("grabRedPackage")
    Observable<RedPackage> grabRedPackage(
            @Field("userName") String userName,
            @Field("redPackageId") String redPackageId);

    /**
     * A single userName field.
     */
    @FormUrlEncoded
    @POST("ignoreLatestNews")
    Observable<IgnoreNewsData> ignoreLatestNews(@Field("userName") String userName);

    /**
     * One type field.
     */
    @FormUrlEncoded
    @POST("insertClickTime")
    Observable<BaseStatus> insertClickTime(@Field("type") String type);

    /**
     * Same fields and reply class as getCollectionState.
     */
    @FormUrlEncoded
    @POST("isCollected")
    Observable<CrazyInfoIsCollection> isCollected(
            @Field("postId") String postId,
            @Field("userName") String userName);

    /**
     * One type field.
     */
    @FormUrlEncoded
    @POST("loadHorsePlayIntro")
    Observable<LiveHorsePlayWayData> loadHorsePlayIntro(@Field("type") String type);

    /**
     * Both fields are Strings; a null password is omitted from the form rather than sent empty.
     */
    @FormUrlEncoded
    @POST("login")
    Observable<LoginData> login(
            @Field("userName") String userName,
            @Field("password") String password);

    /**
     * apkId and userName; the reply is FindBetResult.
     */
    @FormUrlEncoded
    @POST("notifyGameDownloadStart")
    Observable<FindBetResult> notifyGameDownloadStart(
            @Field("userName") String userName,
            @Field("apkId") String apkId);

    /**
     * gameId alone.
     */
    @FormUrlEncoded
    @POST("notifyGameDownloaded")
    Observable<BaseStatus> notifyGameDownloaded(@Field("gameId") String gameId);

    /**
     * Forwards gameId and delivers BaseStatus on the main thread.
     */
    default Disposable notifyGameDownloaded(
            LifecycleProvider<?> owner, String gameId,
            Consumer<? super BaseStatus> onResult, Consumer<? super Throwable> onError) {
        return subscribe(owner, notifyGameDownloaded(gameId), onResult, onError);
    }

    /**
     * cardType is passed through as text.
     */
    @FormUrlEncoded
    @POST("payStepCard")
    Observable<StepCardPayData> payStepCard(
            @Field("userName") String userName,
            @Field("userId") String userId,
            @Field("cardType") String cardType);

    /**
     * money and select are text, as the caller formats them.
     */
    @FormUrlEncoded
    @POST("placeFindBet")
    Observable<FindBetResult> placeFindBet(
            @Field("userName") String userName,
            @Field("betType") String betType,
            @Field("money") String money,
            @Field("issue") String issue,
            @Field("select") String select);

    /**
     * Same eight fields as betFootballGame.
     */
    @FormUrlEncoded
    @POST("placeGameBet")
    Observable<FootballGameBetData> placeGameBet(
            @Field("userName") String userName,
            @Field("lotteryId") String lotteryId,
            @Field("playCode") String playCode,
            @Field("playType") String playType,
            @Field("passType") String passType,
            @Field("multiple") String multiple,
            @Field("betCode") String betCode,
            @Field("amount") String amount);

    /**
     * Same fields and reply class as praiseGameComment.
     */
    @FormUrlEncoded
    @POST("praiseComment")
    Observable<GameAppraisalComplaintsData> praiseComment(
            @Field("commentId") String commentId,
            @Field("userName") String userName);

    /**
     * evaluationId and userName; the reply is a BaseStatus.
     */
    @FormUrlEncoded
    @POST("praiseGameAppraisal")
    Observable<BaseStatus> praiseGameAppraisal(
            @Field("evaluationId") String evaluationId,
            @Field("userName") String userName);

    /**
     * Same as praiseComment apart from the path.
     */
    @FormUrlEncoded
    @POST("praiseGameComment")
    Observable<GameAppraisalComplaintsData> praiseGameComment(
            @Field("commentId") String commentId,
            @Field("userName") String userName);

    /**
     * picUrl is a form field, so Retrofit percent-encodes it; a null one is omitted.
     */
    @FormUrlEncoded
    @POST("publishInfo")
    Observable<InfoReleasePost> publishInfo(
            @Field("type") String type,
            @Field("circleId") String circleId,
            @Field("title") String title,
            @Field("picUrl") String picUrl,
            @Field("userName") String userName,
            @Field("content") String content);

    /**
     * Another single-userName call decoding into GoldenMoney.
     */
    @FormUrlEncoded
    @POST("queryGoldenMoney")
    Observable<GoldenMoney> queryGoldenMoney(@Field("userName") String userName);

    /**
     * roomId is an int and always sent; code and reason are omitted when null.
     */
    @FormUrlEncoded
    @POST("quitLiveRoom")
    Observable<DropOutRoomData> quitLiveRoom(
            @Field("userId") String userId,
            @Field("userName") String userName,
            @Field("roomId") int roomId,
            @Field("placeId") String placeId,
            @Field("code") String code,
            @Field("reason") String reason);

    /**
     * deviceId and type as text.
     */
    @FormUrlEncoded
    @POST("receiveFragment")
    Observable<ReceiveFragment> receiveFragment(
            @Field("userId") String userId,
            @Field("userName") String userName,
            @Field("deviceId") String deviceId,
            @Field("type") String type);

    /**
     * Same four fields as gainGoldByUserName.
     */
    @FormUrlEncoded
    @POST("receiveLoginGold")
    Observable<CrazyState> receiveLoginGold(
            @Field("userName") String userName,
            @Field("coin") String coin,
            @Field("day") String day,
            @Field("type") String type);

    /**
     * Returns FastLoginData, like fastLogin and resetPassword.
     */
    @FormUrlEncoded
    @POST("register")
    Observable<FastLoginData> register(
            @Field("phone") String phone,
            @Field("code") String code,
            @Field("password") String password);

    /**
     * gender is passed through as text.
     */
    @FormUrlEncoded
    @POST("registerWithNickname")
    Observable<NickNameForUnionData> registerWithNickname(
            @Field("userName") String userName,
            @Field("userId") String userId,
            @Field("nickName") String nickName,
            @Field("gender") String gender);

    /**
     * No fields; an empty-body POST.
     */
    @POST("repairPatch")
    Observable<ApatchData> repairPatch();

    /**
     * Six text fields; a null replyId or replyUserName is left out.
     */
    @FormUrlEncoded
    @POST("replyGameAppraisal")
    Observable<BaseStatus> replyGameAppraisal(
            @Field("userName") String userName,
            @Field("evaluationId") String evaluationId,
            @Field("content") String content,
            @Field("replyId") String replyId,
            @Field("replyUserName") String replyUserName,
            @Field("type") String type);

    /**
     * Shares its path with the one-field overload below. This one also sends userName and decodes
     * into FindBetResult, while the other returns BaseStatus.
     */
    @FormUrlEncoded
    @POST("reportGameDownload")
    Observable<FindBetResult> reportGameDownload(
            @Field("userName") String userName,
            @Field("gameId") String gameId);

    /**
     * Sends gameId alone; the screen overload below uses this one.
     */
    @FormUrlEncoded
    @POST("reportGameDownload")
    Observable<BaseStatus> reportGameDownload(@Field("gameId") String gameId);

    /**
     * The single gameId argument resolves to the one-field Retrofit method.
     */
    default Disposable reportGameDownload(
            LifecycleProvider<?> owner, String gameId,
            Consumer<? super BaseStatus> onResult, Consumer<? super Throwable> onError) {
        return subscribe(owner, reportGameDownload(gameId), onResult, onError);
    }

    /**
     * gameId alone.
     */
    @FormUrlEncoded
    @POST("reportGameInstall")
    Observable<BaseStatus> reportGameInstall(@Field("gameId") String gameId);

    /**
     * Forwards gameId and delivers BaseStatus on the main thread.
     */
    default Disposable reportGameInstall(
            LifecycleProvider<?> owner, String gameId,
            Consumer<? super BaseStatus> onResult, Consumer<? super Throwable> onError) {
        return subscribe(owner, reportGameInstall(gameId), onResult, onError);
    }

    /**
     * gameId alone.
     */
    @FormUrlEncoded
    @POST("reportGameView")
    Observable<BaseStatus> reportGameView(@Field("gameId") String gameId);

    /**
     * Forwards gameId; each call sends a new request.
     */
    default Disposable reportGameView(
            LifecycleProvider<?> owner, String gameId,
            Consumer<? super BaseStatus> onResult, Consumer<? super Throwable> onError) {
        return subscribe(owner, reportGameView(gameId), onResult, onError);
    }

    /**
     * Decodes into BaseData, unlike most calls here.
     */
    @FormUrlEncoded
    @POST("reportShare")
    Observable<BaseData> reportShare(
            @Field("userId") String userId,
            @Field("postId") String postId);

    /**
     * Forwards userId and postId and delivers BaseData on the main thread.
     */
    default Disposable reportShare(
            LifecycleProvider<?> owner, String userId, String postId,
            Consumer<? super BaseData> onResult, Consumer<? super Throwable> onError) {
        return subscribe(owner, reportShare(userId, postId), onResult, onError);
    }

    /**
     * content is text; a null one is omitted.
     */
    @FormUrlEncoded
    @POST("reportUser")
    Observable<BaseStatus> reportUser(
            @Field("userName") String userName,
            @Field("nickName") String nickName,
            @Field("content") String content);

    /**
     * Same six fields as getBetList; version and playType must fit in a byte.
     */
    @FormUrlEncoded
    @POST("requestBinaryData")
    Observable<ApiResponse> requestBinaryData(
            @Field("version") byte version,
            @Field("playType") byte playType,
            @Field("issue") String issue,
            @Field("separator") String separator,
            @Field("date") String date,
            @Field("passMode") String passMode);

    /**
     * userName, postId and phone as text.
     */
    @FormUrlEncoded
    @POST("reserveGame")
    Observable<BaseStatus> reserveGame(
            @Field("userName") String userName,
            @Field("postId") String postId,
            @Field("phone") String phone);

    /**
     * Forwards the three values in order.
     */
    default Disposable reserveGame(
            LifecycleProvider<?> owner, String userName, String postId, String phone,
            Consumer<? super BaseStatus> onResult, Consumer<? super Throwable> onError) {
        return subscribe(owner, reserveGame(userName, postId, phone), onResult, onError);
    }

    /**
     * Same fields as reserveGame, sent to another path.
     */
    @FormUrlEncoded
    @POST("reserveGameFromFragment")
    Observable<BaseStatus> reserveGameFromFragment(
            @Field("userName") String userName,
            @Field("postId") String postId,
            @Field("phone") String phone);

    /**
     * Mirrors the reserveGame overload for this path.
     */
    default Disposable reserveGameFromFragment(
            LifecycleProvider<?> owner, String userName, String postId, String phone,
            Consumer<? super BaseStatus> onResult, Consumer<? super Throwable> onError) {
        return subscribe(owner,
                reserveGameFromFragment(userName, postId, phone),
                onResult, onError);
    }

    /**
     * Same fields as register; returns FastLoginData.
     */
    @FormUrlEncoded
    @POST("resetPassword")
    Observable<FastLoginData> resetPassword(
            @Field("phone") String phone,
            @Field("code") String code,
            @Field("password") String password);

    /**
     * roomId is an int and always sent.
     */
    @FormUrlEncoded
    @POST("roomHeartBeat")
    Observable<RoomHeartBeatData> roomHeartBeat(
            @Field("userId") String userId,
            @Field("userName") String userName,
            @Field("roomId") int roomId,
            @Field("placeId") String placeId);

    /**
     * orderId and userName; returns FindBetResult.
     */
    @FormUrlEncoded
    @POST("saveGameDownload")
    Observable<FindBetResult> saveGameDownload(
            @Field("userName") String userName,
            @Field("orderId") String orderId);

    /**
     * Same field and reply class as getLoginInfo.
     */
    @FormUrlEncoded
    @POST("saveLogin")
    Observable<LoginSaveData> saveLogin(@Field("userName") String userName);

    /**
     * keyword is percent-encoded by Retrofit like any field.
     */
    @FormUrlEncoded
    @POST("searchGameList")
    Observable<GameSearchData> searchGameList(
            @Field("keyword") String keyword,
            @Field("userName") String userName);

    /**
     * page comes before pageSize; same fields as searchSportsInfo.
     */
    @FormUrlEncoded
    @POST("searchInfo")
    Observable<SportsHomeInfo> searchInfo(
            @Field("keyword") String keyword,
            @Field("page") int page,
            @Field("pageSize") int pageSize);

    /**
     * Same as searchInfo apart from the path.
     */
    @FormUrlEncoded
    @POST("searchSportsInfo")
    Observable<SportsHomeInfo> searchSportsInfo(
            @Field("keyword") String keyword,
            @Field("page") int page,
            @Field("pageSize") int pageSize);

    /**
     * money, type and the two card fields are sent as text; returns ApiResponse.
     */
    @FormUrlEncoded
    @POST("sendBinaryAttention")
    Observable<ApiResponse> sendBinaryAttention(
            @Field("money") String money,
            @Field("userName") String userName,
            @Field("type") String type,
            @Field("cardNo") String cardNo,
            @Field("cardPassword") String cardPassword);

    /**
     * content is percent-encoded like any form field.
     */
    @FormUrlEncoded
    @POST("sendCircleComment")
    Observable<CrazyState> sendCircleComment(
            @Field("postId") String postId,
            @Field("content") String content,
            @Field("userName") String userName);

    /**
     * roomId is an int; the other four fields are text.
     */
    @FormUrlEncoded
    @POST("sendGift")
    Observable<LiveGiftGiveBean> sendGift(
            @Field("giftId") String giftId,
            @Field("roomId") int roomId,
            @Field("placeId") String placeId,
            @Field("userName") String userName,
            @Field("anchorUserName") String anchorUserName);

    /**
     * No fields; an empty-body POST returning ApiResponse.
     */
    @POST("sendPacket1534")
    Observable<ApiResponse> sendPacket1534();

    /**
     * userName, money and type as text; returns ApiResponse.
     */
    @FormUrlEncoded
    @POST("sendPacket1672")
    Observable<ApiResponse> sendPacket1672(
            @Field("userName") String userName,
            @Field("money") String money,
            @Field("type") String type);

    /**
     * praiseCount is text, roomId an int.
     */
    @FormUrlEncoded
    @POST("sendPraise")
    Observable<LiveGiftGiveBean> sendPraise(
            @Field("praiseCount") String praiseCount,
            @Field("roomId") int roomId,
            @Field("placeId") String placeId);

    /**
     * Same eight fields as calculateBonus, with the same byte limits.
     */
    @FormUrlEncoded
    @POST("sendPrizeRange")
    Observable<ApiResponse> sendPrizeRange(
            @Field("matchIds") String matchIds,
            @Field("matchCount") byte matchCount,
            @Field("passType") String passType,
            @Field("danMatchIds") String danMatchIds,
            @Field("betContent") String betContent,
            @Field("multiple") byte multiple,
            @Field("lotteryId") String lotteryId,
            @Field("playCode") String playCode);

    /**
     * roomId is an int; flag is passed through as text.
     */
    @FormUrlEncoded
    @POST("sendPropGift")
    Observable<BaseStatus> sendPropGift(
            @Field("propId") String propId,
            @Field("roomId") int roomId,
            @Field("placeId") String placeId,
            @Field("userName") String userName,
            @Field("anchorUserName") String anchorUserName,
            @Field("flag") String flag);

    /**
     * Same two fields as getRechargeWays; returns ApiResponse.
     */
    @FormUrlEncoded
    @POST("sendRechargeControl")
    Observable<ApiResponse> sendRechargeControl(
            @Field("userName") String userName,
            @Field("type") String type);

    /**
     * Seven text fields; roomId is a String here.
     */
    @FormUrlEncoded
    @POST("setLiveRemind")
    Observable<BaseStatus> setLiveRemind(
            @Field("roomId") String roomId,
            @Field("anchorUserName") String anchorUserName,
            @Field("matchId") String matchId,
            @Field("userName") String userName,
            @Field("anchorNickName") String anchorNickName,
            @Field("startTime") String startTime,
            @Field("placeId") String placeId);

    /**
     * Four text fields.
     */
    @FormUrlEncoded
    @POST("shareLiveRoom")
    Observable<BaseStatus> shareLiveRoom(
            @Field("roomId") String roomId,
            @Field("placeId") String placeId,
            @Field("anchorUserName") String anchorUserName,
            @Field("userName") String userName);

    /**
     * sockerBallBet and sockerballBet differ only in the case of one letter in the path, and each
     * path is sent exactly as written. Their eighteen String fields are identical, so the caller's
     * choice of method alone picks the endpoint.
     */
    @FormUrlEncoded
    @POST("sockerBallBet")
    Observable<SockerballBetData> sockerBallBet(
            @Field("userName") String userName,
            @Field("userId") String userId,
            @Field("nickName") String nickName,
            @Field("source") String source,
            @Field("ruleType") String ruleType,
            @Field("betMode") String betMode,
            @Field("amount") String amount,
            @Field("roomId") String roomId,
            @Field("placeId") String placeId,
            @Field("eventId") String eventId,
            @Field("marketId") String marketId,
            @Field("selectionId") String selectionId,
            @Field("v1") String v1,
            @Field("v2") String v2,
            @Field("v3") String v3,
            @Field("verifyResult") String verifyResult,
            @Field("backOdds") String backOdds,
            @Field("placeType") String placeType);

    /**
     * Same eighteen fields as sockerBallBet.
     */
    @FormUrlEncoded
    @POST("sockerballBet")
    Observable<SockerballBetData> sockerballBet(
            @Field("userName") String userName,
            @Field("userId") String userId,
            @Field("nickName") String nickName,
            @Field("source") String source,
            @Field("ruleType") String ruleType,
            @Field("betMode") String betMode,
            @Field("amount") String amount,
            @Field("roomId") String roomId,
            @Field("placeId") String placeId,
            @Field("eventId") String eventId,
            @Field("marketId") String marketId,
            @Field("selectionId") String selectionId,
            @Field("v1") String v1,
            @Field("v2") String v2,
            @Field("v3") String v3,
            @Field("verifyResult") String verifyResult,
            @Field("backOdds") String backOdds,
            @Field("placeType") String placeType);

    /**
     * Same three fields and reply class as unionLogin.
     */
    @FormUrlEncoded
    @POST("ssoUnionLogin")
    Observable<SSOUnionLoginData> ssoUnionLogin(
            @Field("loginSource") String loginSource,
            @Field("openId") String openId,
            @Field("accessToken") String accessToken);

    /**
     * userName and userId as text.
     */
    @FormUrlEncoded
    @POST("startDraw")
    Observable<StartDraw> startDraw(
            @Field("userName") String userName,
            @Field("userId") String userId);

    /**
     * Decodes into AdviceResponse.
     */
    @FormUrlEncoded
    @POST("submitAdvice")
    Observable<AdviceResponse> submitAdvice(
            @Field("userName") String userName,
            @Field("content") String content);

    /**
     * reason and content as text.
     */
    @FormUrlEncoded
    @POST("submitGameAppraisalComplaint")
    Observable<GameAppraisalComplaintsData> submitGameAppraisalComplaint(
            @Field("userName") String userName,
            @Field("evaluationId") String evaluationId,
            @Field("reason") String reason,
            @Field("content") String content);

    /**
     * Shares its path with the nine-field overload below. With all parameters being Strings,
     * adding userId shifts every later value one place, so the argument count alone decides which
     * field gets which value.
     */
    @FormUrlEncoded
    @POST("submitGuessBet")
    Observable<FootballGameBetData> submitGuessBet(
            @Field("userName") String userName,
            @Field("lotteryId") String lotteryId,
            @Field("playCode") String playCode,
            @Field("playType") String playType,
            @Field("passType") String passType,
            @Field("multiple") String multiple,
            @Field("betCode") String betCode,
            @Field("amount") String amount);

    /**
     * Sends userId second; the rest matches the eight-field overload.
     */
    @FormUrlEncoded
    @POST("submitGuessBet")
    Observable<FootballGameBetData> submitGuessBet(
            @Field("userName") String userName,
            @Field("userId") String userId,
            @Field("lotteryId") String lotteryId,
            @Field("playCode") String playCode,
            @Field("playType") String playType,
            @Field("passType") String passType,
            @Field("multiple") String multiple,
            @Field("betCode") String betCode,
            @Field("amount") String amount);

    /**
     * buyCount is text, as the caller formats it.
     */
    @FormUrlEncoded
    @POST("submitNowIndiana")
    Observable<NowIndiana> submitNowIndiana(
            @Field("lotteryId") String lotteryId,
            @Field("periodNo") String periodNo,
            @Field("orderType") String orderType,
            @Field("buyCount") String buyCount);

    /**
     * followName identifies the target.
     */
    @FormUrlEncoded
    @POST("toggleFollow")
    Observable<BaseStatus> toggleFollow(
            @Field("userName") String userName,
            @Field("followName") String followName);

    /**
     * Keyed by deviceId alone.
     */
    @FormUrlEncoded
    @POST("unLogin")
    Observable<UnLoginData> unLogin(@Field("deviceId") String deviceId);

    /**
     * Same as ssoUnionLogin apart from the path.
     */
    @FormUrlEncoded
    @POST("unionLogin")
    Observable<SSOUnionLoginData> unionLogin(
            @Field("loginSource") String loginSource,
            @Field("openId") String openId,
            @Field("accessToken") String accessToken);

    /**
     * shownChannels and hiddenChannels are single fields, so any list must already be joined into
     * one string.
     */
    @FormUrlEncoded
    @POST("updateCrazyChannels")
    Observable<CrazyState> updateCrazyChannels(
            @Field("userName") String userName,
            @Field("shownChannels") String shownChannels,
            @Field("hiddenChannels") String hiddenChannels);

    /**
     * Same fields and reply class as updateHeadPic.
     */
    @FormUrlEncoded
    @POST("updateHeadImage")
    Observable<UpdateUserData> updateHeadImage(
            @Field("headImageUrl") String headImageUrl,
            @Field("userId") String userId);

    /**
     * Same as updateHeadImage apart from the path.
     */
    @FormUrlEncoded
    @POST("updateHeadPic")
    Observable<UpdateUserData> updateHeadPic(
            @Field("headImageUrl") String headImageUrl,
            @Field("userId") String userId);

    /**
     * eventId and type as text.
     */
    @FormUrlEncoded
    @POST("updateMyMatch")
    Observable<BaseStatus> updateMyMatch(
            @Field("userName") String userName,
            @Field("eventId") String eventId,
            @Field("type") String type);

    /**
     * Forwards the three values in order.
     */
    default Disposable updateMyMatch(
            LifecycleProvider<?> owner, String userName, String eventId, String type,
            Consumer<? super BaseStatus> onResult, Consumer<? super Throwable> onError) {
        return subscribe(owner, updateMyMatch(userName, eventId, type), onResult, onError);
    }

    /**
     * avatar is a form field here, not an uploaded file.
     */
    @FormUrlEncoded
    @POST("updateUserInfo")
    Observable<UpdateUserData> updateUserInfo(
            @Field("avatar") String avatar,
            @Field("userId") String userId);

    /**
     * Uploads the image file at avatarPath with userId.
     */
    default Observable<UploadPicData> uploadAvatar(String avatarPath, String userId) {
        // Builds a file part named "avatar" and a userId text part; textPart keeps userId in the
        // request even when it is null.
        return uploadAvatar(filePart("avatar", avatarPath), textPart(userId));
    }

    @Multipart
    @POST("uploadAvatar")
    Observable<UploadPicData> uploadAvatar(
            @Part MultipartBody.Part avatar,
            @Part("userId") RequestBody userId);

    /**
     * Uploads the image file at imagePath with title, module, type.
     */
    default Observable<NurseUploadData> uploadImage(String imagePath, String title, String module, String type) {
        // textPart turns null title, module or type into empty parts, so all four parts are always
        // sent.
        return uploadImage(filePart("image", imagePath), textPart(title), textPart(module), textPart(type));
    }

    /**
     * Four parts: the image, plus three text/plain values.
     */
    @Multipart
    @POST("uploadImage")
    Observable<NurseUploadData> uploadImage(
            @Part MultipartBody.Part image,
            @Part("title") RequestBody title,
            @Part("module") RequestBody module,
            @Part("type") RequestBody type);

    /**
     * Uploads the image file at imagePath.
     */
    default Observable<UploadPicData> uploadPic(String imagePath) {
        // The file part is named "image".
        return uploadPic(filePart("image", imagePath));
    }

    /**
     * A single unnamed-annotation part carrying the file.
     */
    @Multipart
    @POST("uploadPic")
    Observable<UploadPicData> uploadPic(
            @Part MultipartBody.Part image);

    /**
     * Uploads the image file at imagePath.
     */
    default Observable<UploadPicData> uploadPicture(String imagePath) {
        // Same part name as uploadPic, posted to uploadPicture.
        return uploadPicture(filePart("image", imagePath));
    }

    /**
     * A single file part, like uploadPic.
     */
    @Multipart
    @POST("uploadPicture")
    Observable<UploadPicData> uploadPicture(
            @Part MultipartBody.Part image);

    /**
     * code is passed through as text.
     */
    @FormUrlEncoded
    @POST("bindMobile")
    Observable<BaseStatus> bindMobile(
            @Field("userName") String userName,
            @Field("mobile") String mobile,
            @Field("code") String code);

    /**
     * Decodes into CompleteInfoData.
     */
    @FormUrlEncoded
    @POST("saveSignature")
    Observable<CompleteInfoData> saveSignature(
            @Field("userName") String userName,
            @Field("signature") String signature);

    /**
     * Same field and reply class as getChannelList.
     */
    @FormUrlEncoded
    @POST("getFootballChannels")
    Observable<CrazyInfoChannelList> getFootballChannels(@Field("userName") String userName);

    /**
     * Returns FastLoginData, like the login-style calls.
     */
    @FormUrlEncoded
    @POST("getSessionId")
    Observable<FastLoginData> getSessionId(
            @Field("userName") String userName,
            @Field("accessToken") String accessToken);

    /**
     * page comes before pageSize.
     */
    @FormUrlEncoded
    @POST("getNewsList")
    Observable<NewsListData> getNewsList(
            @Field("userName") String userName,
            @Field("page") int page,
            @Field("pageSize") int pageSize);

    /**
     * A single userName field.
     */
    @FormUrlEncoded
    @POST("clearNewsList")
    Observable<BaseStatus> clearNewsList(@Field("userName") String userName);

    // Bet records of BetRecordActivity: the user's orders, follow orders (followType "0" launched,
    // "1" joined) and exchange records, paged and filtered by lottery.
    @FormUrlEncoded
    @POST("getBetOrderRecords")
    Observable<BetExchangeRecord> getBetOrderRecords(
            @Field("userName") String userName,
            @Field("orderType") String orderType,
            @Field("lotteryId") String lotteryId,
            @Field("page") int page,
            @Field("pageSize") int pageSize);

    /**
     * Same shape as getBetOrderRecords, with followType in place of orderType.
     */
    @FormUrlEncoded
    @POST("getGendanRecords")
    Observable<BetExchangeRecord> getGendanRecords(
            @Field("userName") String userName,
            @Field("followType") String followType,
            @Field("lotteryId") String lotteryId,
            @Field("page") int page,
            @Field("pageSize") int pageSize);

    /**
     * Sends isChange where the others send lotteryId; page and pageSize stay last.
     */
    @FormUrlEncoded
    @POST("getBetExchangeRecords")
    Observable<BetExchangeRecord> getBetExchangeRecords(
            @Field("userName") String userName,
            @Field("orderType") String orderType,
            @Field("isChange") String isChange,
            @Field("page") int page,
            @Field("pageSize") int pageSize);
}
