/*
 * Declares one Retrofit call that POSTs the form field account_name to index.php under the base
 * URL and decodes the reply into More_app.
 */
package com.cymelia.pdfeditor.My_Ads.moregetdata;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface APIInterface {

    @FormUrlEncoded
    @POST("index.php")
    Call<More_app> getmore_list(@Field("account_name") String account_name);
}
