/*
 * Builds and caches one Retrofit instance per network type, each on its own OkHttpClient using
 * Gson conversion and RxJava2 call adapters. Requests pass first through a token interceptor and
 * then a timeout interceptor, and a header-level logging interceptor sits at the network level.
 * For a logged-in user, the token interceptor adds token and authorization headers and reads the
 * response body without consuming it. If the reply's code marks the token as expired, it refreshes
 * the token once and retries. A read-write lock makes token reads wait while one thread refreshes,
 * so concurrent expired calls trigger a single refresh.
 */
package com.taldarex.wuye.RxApi;

import android.text.TextUtils;
import android.util.SparseArray;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.taldarex.wuye.Base.HttpResult;
import com.taldarex.wuye.Utils.GsonUtils;
import com.taldarex.wuye.Utils.UserInfoUtil;
import com.taldarex.wuye.V2.login.bean.TokenBean;
import com.taldarex.wuye.config.TimeOutConfig;
import com.taldarex.wuye.net.ApiContant;

import java.io.EOFException;
import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;
import okio.BufferedSource;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NewNetApi {

    private static final String TAG = "NewNetApi";

    //存储多个Retrofit实例
    private static SparseArray<Retrofit> mRetrofits = new SparseArray<>();

    /**
     * 超时时间(默认60秒)
     */
    private static final int WRITE_TIME_OUT = 60 * 1000;
    /**
     * All three defaults are in milliseconds, so 60 * 1000 is 60 seconds, set on every client
     * built by setOkHttpClient.
     */
    private static final int CONNECT_TIME_OUT = 60 * 1000;
    private static final int READ_TIME_OUT = 60 * 1000;

    /**
     * This Gson is the one given to Retrofit's converter. serializeNulls writes null fields into
     * request JSON instead of dropping them.
     */
    private static Gson gson = new GsonBuilder()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
            .serializeNulls()
            .create();

    private static HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor(new HttpLogger());

    //读写锁，token过期时只让一个线程去刷新token
    private static ReentrantReadWriteLock readWriteLock = new ReentrantReadWriteLock();

    /**
     * Receives the logging interceptor's lines, but its log method is empty, so nothing is
     * printed.
     */
    private static class HttpLogger implements HttpLoggingInterceptor.Logger {
        @Override
        public void log(String message) {
        }
    }

    /**
     * @param clazz   api class
     * @param netType 用于区分不同的Service数据的类型 跟NetType 中的常量对应 不同的baseurl不同的config
     * @param <T>     任意的Api Service
     * @return Retrofit.create(clazz)
     */
    public static <T> T createService(Class<T> clazz, int netType) {
        int type = netType;
        // Clients are cached per netType: createService(A.class, 2) followed by
        // createService(B.class, 2) builds one Retrofit and reuses it for the second service.
        Retrofit retrofit = mRetrofits.get(type);
        if (retrofit == null) {
            retrofit = getRetrofit(type);
            mRetrofits.put(type, retrofit);
        }

        return retrofit.create(clazz);
    }

    private static Retrofit getRetrofit(int netType) {
        // Every netType gets a freshly built OkHttpClient, so clients are not shared across types.
        OkHttpClient okHttpClient = setOkHttpClient();
        return new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(ApiContant.getMainNet(netType))
                .build();
    }

    private static OkHttpClient setOkHttpClient() {
        // logInterceptor is one static object shared by all clients; setting the level here
        // affects every client built so far.
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Application interceptors run in the order added. TokenInterceptor runs first, and both
        // its original call and its retry pass through TimeOutInterceptor and the network logger.
        builder.addInterceptor(getTokenInterceptor());
        builder.addInterceptor(new TimeOutInterceptor());

        return builder.readTimeout(READ_TIME_OUT, TimeUnit.MILLISECONDS)
                .writeTimeout(WRITE_TIME_OUT, TimeUnit.MILLISECONDS)
                .connectTimeout(CONNECT_TIME_OUT, TimeUnit.MILLISECONDS)
                .addNetworkInterceptor(logInterceptor)
                .build();
    }

    private static Interceptor getTokenInterceptor() {
        return new TokenInterceptor();
    }

    //请求响应拦截器
    private static class TokenInterceptor implements Interceptor {

        /**
         * Returns the server response for the request, retried at most once with a refreshed
         * token. The retried response is returned without being checked for expiry again.
         */
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();

            //未登录时不需要携带token
            if (!UserInfoUtil.getInstance().hasLogin()) {
                // Before login the request is sent untouched, without token or authorization
                // headers.
                return chain.proceed(request);
            }

            // The token is captured before sending, so after an expiry it can be compared with the
            // stored value to see whether another thread has already refreshed it.
            String token = getToken();
            String authorization = getAuthorization();
            //原来请求是否成功
            Response proceed = chain.proceed(getRequest(chain, token, authorization));

            //判断相应是否过期
            if (isTokenExpired(proceed)) {
                //获取最新的token 看是否已经被其他线程更新
                String newToken = getToken();
                //如果newToken和原来相同  发起获取token请求，并保存刷新token到sp
                if (TextUtils.equals(token, newToken)) {
                    // getNewToken checks again under the write lock and returns null when the
                    // refresh fails.
                    newToken = getNewToken(token);
                }

                // When no new token is obtained, the original response is returned. Its body is
                // still readable because readResponse only read a buffered clone.
                if (!TextUtils.isEmpty(newToken)) {
                    //获取新token成功
                    //重新获取response
                    proceed.close();
                    // The first response is closed before the retry, and the retry keeps the
                    // authorization value read before the first attempt.
                    return chain.proceed(getRequest(chain, newToken, authorization));
                }
            }

            return proceed;
        }
    }

    /**
     * Looks up the full URL with TimeOutConfig.isResetTimeOut and then passes the original request
     * object on.
     */
    private static class TimeOutInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            //需要延长超时的接口设置三分钟超时，其他接口用原来的一分钟
            if (TimeOutConfig.isResetTimeOut(request.url().toString())) {
                // 180 * 1000 ms is 180 seconds, three times the 60-second client defaults.
                chain.withConnectTimeout(180 * 1000, TimeUnit.MILLISECONDS);
                chain.withReadTimeout(180 * 1000, TimeUnit.MILLISECONDS);
                chain.withWriteTimeout(180 * 1000, TimeUnit.MILLISECONDS);
            }

            return chain.proceed(request);
        }
    }

    /**
     * 判断请求的结果的token是否过期
     *
     * @param response
     * @return
     */
    private static boolean isTokenExpired(Response response) throws IOException {
        // An empty body or one that looks like binary data is treated as not expired.
        String strBody = readResponse(response);
        if (TextUtils.isEmpty(strBody))
            return false;

        // A TypeToken is needed to keep the generic type HttpResult<Object> for Gson. Malformed
        // JSON is caught and treated as not expired.
        Type type = new TypeToken<HttpResult<Object>>() {
        }.getType();
        HttpResult<Object> httpResult;
        try {
            httpResult = GsonUtils.getGsson().fromJson(strBody, type);
        } catch (JsonParseException e) {
            return false;
        }
        //token过期就刷新token
        if (httpResult.getCode() == 4012 ||
                httpResult.getCode() == 4011) {
            return true;
        }
        return false;
    }

    private static String readResponse(Response response) throws IOException {
        ResponseBody responseBody = response.body();
        BufferedSource source = responseBody.source();
        // Pulls the whole body into the source's memory buffer so it can be inspected here and
        // still be read by the caller.
        source.request(Long.MAX_VALUE); // Buffer the entire body.
        Buffer buffer = source.buffer();

        Charset charset = Charset.forName("UTF-8");
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            // Uses the charset from Content-Type when one is declared, otherwise UTF-8.
            charset = contentType.charset(charset);
        }

        // Reading from a clone leaves the original buffer intact; a body that fails the text check
        // yields null.
        return isPlaintext(buffer) ? buffer.clone().readString(charset) : null;
    }

    /**
     * Samples at most the first 64 bytes and at most 16 code points. A sample such as {"code":1}
     * passes, while a control character other than whitespace, or a multi-byte character cut off
     * at the 64-byte limit, fails.
     */
    private static boolean isPlaintext(Buffer buffer) {
        Buffer prefix = new Buffer();
        long byteCount = buffer.size() < 64 ? buffer.size() : 64;
        buffer.copyTo(prefix, 0, byteCount);
        for (int i = 0; i < 16; i++) {
            if (prefix.exhausted()) {
                break;
            }
            int codePoint;
            try {
                codePoint = prefix.readUtf8CodePoint();
            } catch (EOFException e) {
                return false; // Truncated UTF-8 sequence.
            }
            if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                return false;
            }
        }
        return true;
    }

    private static Request getRequest(Interceptor.Chain chain, String token, String authorization) {
        Request request = chain.request();
        // header() replaces any existing value of the same name. OkHttp rejects null header
        // values, so token and authorization must be non-null here.
        return request.newBuilder()
                .header("charset", "UTF-8")
                .header("token", token)
                .header("authorization", authorization)
                .method(request.method(), request.body()).build();
    }


    private static String getToken() {
        try {
            // Taking the read lock makes this call wait while another thread holds the write lock
            // during a refresh, so it returns the refreshed token.
            readWriteLock.readLock().lock();
            return UserInfoUtil.getInstance().getToken();
        } finally {
            readWriteLock.readLock().unlock();
        }
    }

    private static String getRefreshToken() {
        return UserInfoUtil.getInstance().getRefreshToken();
    }

    private static String getAuthorization() {
        return UserInfoUtil.getInstance().getAuthorization();
    }


    /**
     * Returns the current token if another thread already replaced oldToken. Otherwise it posts
     * the refresh token and authorization and stores the TokenBean when the code is 200. Any
     * non-success, other code or exception yields null.
     */
    private static String getNewToken(String oldToken) {
        try {
            // Only one thread at a time can hold the write lock, and it also blocks every getToken
            // caller until the refresh finishes.
            readWriteLock.writeLock().lock();
            //只有一个线程回去访问，其他的线程需要等待 token更新的结果
            //检查下是否被其他线程更新了，避免重复请求
            String token = UserInfoUtil.getInstance().getToken();
            if (!TextUtils.equals(oldToken, token)) {
                return token;
            }

            // A null refresh token or authorization makes FormBody.add throw, which the catch
            // below turns into a null result.
            String refreshToken = getRefreshToken();
            String authorization = getAuthorization();

            // A plain client with no interceptors, so the refresh call carries no token headers
            // and cannot re-enter TokenInterceptor.
            OkHttpClient client = new OkHttpClient();
            FormBody body = new FormBody.Builder()
                    .add("refreshToken", refreshToken)
                    .add("authorization", authorization)
                    .build();

            // The refresh endpoint always uses the SAS_TYPE base URL, whatever type the failing
            // request used.
            String strUrl = ApiContant.getMainNet(NetType.SAS_TYPE) + "userauth/token/refresh";
            Request request = new Request.Builder().url(strUrl)
                    .post(body)
                    .build();
            okhttp3.Call call = client.newCall(request);
            Response execute = call.execute();
            if (execute.isSuccessful()) {
                ResponseBody response = execute.body();
                String result = response.string();

                Type type = new TypeToken<HttpResult<TokenBean>>() {
                }.getType();
                HttpResult<TokenBean> httpResult = GsonUtils.getGsson().fromJson(result, type);
                if (httpResult.getCode() == 200) {
                    TokenBean tokenBean = httpResult.getData();
                    UserInfoUtil.getInstance().resetToken(tokenBean);
                    return tokenBean.getToken();
                }
            }
            // Reached only on an HTTP failure or a non-200 code. On the success path, string() has
            // already read the body to the end and closed it.
            execute.close();
            return null;
        } catch (Exception e) {
            return null;
        } finally {
            readWriteLock.writeLock().unlock();
        }
    }

}
