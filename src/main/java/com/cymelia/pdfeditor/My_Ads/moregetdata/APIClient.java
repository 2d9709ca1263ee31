/*
 * Builds a Retrofit instance for a given base URL, with Gson parsing JSON over an OkHttp client.
 * Every response passes through an interceptor that reads the body into memory with
 * getResponseString and then returns the response unchanged.
 */
package com.cymelia.pdfeditor.My_Ads.moregetdata;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIClient {

    /**
     * Each call creates a new OkHttpClient and Retrofit. If url has a path, it must end in a
     * slash, or Retrofit's baseUrl throws.
     */
    public static Retrofit getClient(String url) {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {

                Request request = chain.request();
                Response response = chain.proceed(request);
                getResponseString(response);
                return response;
            }
        };

        builder.addInterceptor(interceptor);
        OkHttpClient client = new OkHttpClient(builder);
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(url);
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(new Gson()));
        retrofitBuilder.client(client);
        return retrofitBuilder.build();
    }

    /**
     * Reads the full body without consuming it. request(Long.MAX_VALUE) pulls every byte into the
     * source buffer, and reading from a clone leaves that buffer intact for Retrofit's converter.
     * The charset comes from Content-Type, with UTF-8 as the fallback.
     */
    public static String getResponseString(Response response) {
        ResponseBody responseBody = response.body();
        BufferedSource source = responseBody.source();
        try {
            source.request(Long.MAX_VALUE);
        } catch (IOException e) {
            // The IOException is only printed, and the string then holds whatever was buffered so
            // far.
            e.printStackTrace();
        }
        Buffer buffer = source.getBuffer();
        Charset charset = Charset.forName("UTF-8");
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            charset = contentType.charset(Charset.forName("UTF-8"));
        }
        if (charset == null) {
            return " ";
        }
        Buffer copy = buffer.clone();
        return copy.readString(charset);
    }
}
