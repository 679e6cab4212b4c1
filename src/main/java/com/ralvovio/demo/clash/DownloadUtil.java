/*
 * A singleton that turns an OkHttp download into an RxJava Observable. Each subscription builds a
 * GET request for the URL and enqueues it on one shared client. The subscriber is handed to
 * DownloadCallback, which writes the file and emits its path from OkHttp's callback thread.
 */
package com.ralvovio.demo.clash;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.jetbrains.annotations.NotNull;

import rx.Observable;
import rx.Subscriber;

public final class DownloadUtil {
   @NotNull
   public static final DownloadUtil INSTANCE = new DownloadUtil();
   @NotNull
   private static final OkHttpClient okHttpClient = new OkHttpClient();

   private DownloadUtil() {
   }

   @NotNull
   public final Observable<String> download(@NotNull String url, @NotNull String savePath) {
      return Observable.create(new Observable.OnSubscribe<String>() {
         @Override
         public void call(Subscriber<? super String> subscriber) {
            Request request = new Request.Builder().url(url).build();
            okHttpClient.newCall(request).enqueue(new DownloadCallback(subscriber, savePath));
         }
      });
   }

   /**
    * For example, ".../files/a.zip" yields "a.zip". A URL with no '/' is returned whole, because
    * lastIndexOf gives -1 and the substring starts at 0.
    */
   @NotNull
   public final String getNameFromUrl(@NotNull String url) {
      // Everything after the last '/'
      return url.substring(url.lastIndexOf("/") + 1);
   }
}
