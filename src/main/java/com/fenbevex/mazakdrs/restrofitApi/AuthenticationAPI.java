/*
 * Declares the web-service calls for Retrofit; each method names a server endpoint by relative
 * path. APIService turns the interface into two clients, one per base URL, so every endpoint is
 * reachable on either. Methods returning Observable go through the RxJava call adapter and can be
 * passed through APIService.getPreparedObservable for threading and caching, while methods
 * returning Call are run by the caller with execute or enqueue. Responses are parsed by a Gson
 * that reads only @Expose fields, and parameters go out as form fields.
 */
package com.fenbevex.mazakdrs.restrofitApi;

import com.fenbevex.mazakdrs.pojoClass.CustoAndActiName;
import com.fenbevex.mazakdrs.pojoClass.EnquiryByNoAndYearListPojo;
import com.fenbevex.mazakdrs.pojoClass.GetActivityListPojo;
import com.fenbevex.mazakdrs.pojoClass.GetCustomerStatusPojo;
import com.fenbevex.mazakdrs.pojoClass.GetCustomersEnquiryHistoryListPojo;
import com.fenbevex.mazakdrs.pojoClass.GetEnquiryCustomerListPojo;
import com.fenbevex.mazakdrs.pojoClass.GetEnquiryDailyReportHistoryPojo;
import com.fenbevex.mazakdrs.pojoClass.GetEnquiryNoByCustomerPojo;
import com.fenbevex.mazakdrs.pojoClass.GetEnquiryNumberListPojo;
import com.fenbevex.mazakdrs.pojoClass.GetExpenseDetailsResponse;
import com.fenbevex.mazakdrs.pojoClass.GetModelOfTravelResponse;
import com.fenbevex.mazakdrs.pojoClass.ProjectAndSerialName;
import com.fenbevex.mazakdrs.pojoClass.ProjectListResponse;
import com.fenbevex.mazakdrs.pojoClass.SearchByIdAndName;
import com.fenbevex.mazakdrs.pojoClass.SearchSerialNo;
import com.fenbevex.mazakdrs.pojoClass.SetEnquiryDailyReportPojo;
import com.fenbevex.mazakdrs.pojoClass.ViewDailyReportResponse;
import com.fenbevex.mazakdrs.pojoClass.ViewExpenseReportResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface AuthenticationAPI {

    @FormUrlEncoded
    @POST("GetUserLogIn")
    Observable<LoginMazakPojo> getLoginMazak(@Field("UserName") String UserName, @Field("Password") String Password);

    /**
     * Takes no parameters, so the POST goes out with an empty body; the response is parsed into
     * GetEnquiryCustomerListPojo.
     */
    @Headers({"Content-Type: application/json"})
    @POST("GetEnquiryCustomerList")
    Observable<GetEnquiryCustomerListPojo> getENQCustomerList();

    @Headers({"Content-Type: application/json"})
    @POST("GetEnquiryStatusList")
    Observable<GetCustomerStatusPojo> getCustomerStatus();

    /**
     * Integer fields are sent as decimal text, so CustId 12 and YearId 3 become
     * CustId=12&YearId=3.
     */
    @FormUrlEncoded
    @POST("GetEnquiryNoByCustomer")
    Observable<GetEnquiryNoByCustomerPojo> getEnquiryNoByCustomerP(@Field("CustId") Integer CustId,
                                                                   @Field("YearId") Integer YearId);

    /**
     * Posts to SetEnquiryDailyReport with a full report. ActivityHours is formatted by
     * Double.toString, so 2.5 is sent as "2.5" and 2.0 as "2.0".
     */
    @FormUrlEncoded
    @POST("SetEnquiryDailyReport")
    Observable<SetEnquiryDailyReportPojo> getEnquiryDailyReportList(@Field("EnquryDRSId") Integer EnquryDRSId,
                                                                    @Field("EnquiryId") Integer EnquiryId,
                                                                    @Field("ReportDate") String ReportDate,
                                                                    @Field("EngineerId") Integer EngineerId,
                                                                    @Field("ActivityId") Integer ActivityId,
                                                                    @Field("ActivityHours") Double ActivityHours,
                                                                    @Field("EnquiryStatusId") Integer EnquiryStatusId,
                                                                    @Field("Component") String Component,
                                                                    @Field("DrawingNo") String DrawingNo,

                                                                    @Field("Machine") String Machine,
                                                                    @Field("UserId") Integer UserId,
                                                                    @Field("Notes") String Notes);

    /**
     * FromDate and ToDate are sent exactly as given; no date format is enforced before sending.
     */
    @FormUrlEncoded
    @POST("GetEnquiryDailyReportHistory")
    Observable<GetEnquiryDailyReportHistoryPojo> getEnqDailyHistory(@Field("UserId") Integer UserId,
                                                                    @Field("FromDate") String FromDate,
                                                                    @Field("ToDate") String ToDate);


    //services for CommissionDialyReport


//GetActivitysList

    @Headers({"Content-Type: application/json"})
    @POST("GetActivitysList")
    Observable<GetActivityListPojo> getActivitysList();

//    GetProjectByCustomer

    @FormUrlEncoded
    @POST("GetProjectByCustomer")
    Call<ProjectAndSerialName> getProjectAndSerialName(@Field("CustId") String CustId);


    //    GetProjectAndAvtivity
    @GET("GetProjectAndAvtivity")
    Call<CustoAndActiName> getCustomersResponse();


    /**
     * GET endpoints here take no parameters, so the request URL is just the base URL plus the
     * path.
     */
    @GET("GetCustAndProjectAlias")
    Call<ProjectListResponse> getProjectListResponse();


    /**
     * The declared type is ArrayList, so Gson expects a top-level JSON array; a top-level JSON
     * object makes parsing fail.
     */
    @POST("GetModelOfTravel")
    Call<ArrayList<GetModelOfTravelResponse>> getTravelList();


    /**
     * Also returns a bare array. Flag is a String passed through unchanged.
     */
    @FormUrlEncoded
    @POST("GetExpenseReportDetailsById")
    Call<ArrayList<GetExpenseDetailsResponse>> getExpenseDetails(@Field("DailyReportId") Integer DailyReportId,
                                                                 @Field("Flag") String Flag);


    /**
     * The response body is a bare JSON number parsed into Integer.
     */
    @FormUrlEncoded
    @POST("DeleteExpenseReportByID")
    Observable<Integer> getDeleteExpenseReport(@Field("DailyReportId") Integer DailyReportId);

    /**
     * Parsed into ViewExpenseReportResponse, whose rows are read from the "Table" key.
     */
    @FormUrlEncoded
    @POST("GetExpenseReportDetailsByDate")
    Observable<ViewExpenseReportResponse> getExpenseViewReport(@Field("UserId") Integer UserId,
                                                               @Field("FromDate") String FromDate,
                                                               @Field("ToDate") String ToDate);

    /**
     * Amounts are Doubles formatted by Double.toString, so 150 is sent as "150.0", and a null
     * amount omits that field. Keys go out exactly as spelled here, including lowercase "others"
     * and "ModeOfTravelid".
     */
    @FormUrlEncoded
    @POST("SetExpenseDetails")
    Call<Integer> getSaveExpenseReport(@Field("DailyReportId") Integer DailyReportId,
                                       @Field("EnquryDRSId") Integer EnquryDRSId,
                                       @Field("ModeOfTravelid") Integer ModeOfTravelid,
                                       @Field("TotalKm") Double TotalKm,
                                       @Field("RsperKm") Double RsperKm,
                                       @Field("AirTicket") Double AirTicket,
                                       @Field("Tolparking") Double Tolparking,
                                       @Field("DA") Double DA,
                                       @Field("HotelOwnArrangement") Double HotelOwnArrangement,
                                       @Field("Entertainment") Double Entertainment,
                                       @Field("others") Double others,
                                       @Field("Flag") String Flag);


    //APi for view daily Report
//GetEnquiryNumberList

    @Headers({"Content-Type: application/json"})
    @POST("GetEnquiryNumberList")
    Observable<GetEnquiryNumberListPojo> getENQCustNumberList();

    //    GetEnquiryByNoAndYearList
    @FormUrlEncoded
    @POST("GetEnquiryByNoAndYearList")
    Observable<EnquiryByNoAndYearListPojo> getENQnoAndyears(@Field("EnqNo") String EnqNo, @Field("YearId") Integer YearId);

//GetFilteredDailyReportDetails

    @FormUrlEncoded
    @POST("GetFilteredDailyReportDetails")
    Observable<ViewDailyReportResponse> getViewDailyReportList(@Field("UserId") Integer UserId,
                                                               @Field("ProjectId") Integer ProjectId,
                                                               @Field("FromDate") String FromDate,
                                                               @Field("ToDate") String ToDate);


    //Add Daialy Report API

    @FormUrlEncoded
    @POST("SetDailyReport")
    Call<Integer> getCommsionReportList(@Field("DailyReportId") String DailyReportId,
                                        @Field("ReportDate") String ReportDate,
                                        @Field("EngineerId") String EngineerId,
                                        @Field("ProjectId") String ProjectId,
                                        @Field("ActivityId") String ActivityId,
                                        @Field("ActivityHours") String ActivityHours,
                                        @Field("TravelHours") String TravelHours,
                                        @Field("CustID") String CustID,
                                        @Field("ProjectMachineDtlId") String ProjectMachineDtlId,

                                        @Field("EstimatedEndDate") String EstimatedEndDate,
                                        @Field("ProjectStatusId") String ProjectStatusId,
                                        @Field("Notes") String Notes,
                                        @Field("WaitingHours") String WaitingHours,
                                        @Field("Fixture") String Fixture,
                                        @Field("Tooling") String Tooling,
                                        @Field("OtherRef") String OtherRef,
                                        @Field("FUDocument") String FUDocument);

    /**
     * The search text is sent unchanged under the key search_EnquiryNo.
     */
    @FormUrlEncoded
    @POST("GetSearchEnquireNoCust")
    Call<SearchByIdAndName> getSearchEnquireNoCust(@Field("search_EnquiryNo") String search_EnquiryNo);


    /**
     * The search text is sent unchanged under the key CustsearchMSrNo.
     */
    @FormUrlEncoded
    @POST("GetSearchMachineSrNoName")
    Call<SearchSerialNo> getSearchSerialNo(@Field("CustsearchMSrNo") String CustsearchMSrNo);

    // services for custome enquery With Date
    //    GetCustomersEnquiryList
    @FormUrlEncoded
    @POST("GetCustomersEnquiryList")
    Observable<GetCustomersEnquiryHistoryListPojo> getCustEnqHistList(@Field("CustId") Integer CustId,
                                                                      @Field("FromDate") String FromDate,
                                                                      @Field("ToDate") String ToDate);

}
