package com.ralvovio.demo.clash;

import com.ralvovio.e14;
import com.ralvovio.sk2;
import com.ralvovio.te3;

import org.jetbrains.annotations.NotNull;

import rx.Observable;
import rx.Subscriber;

public final class DownloadUtil {
   @NotNull
   public static final DownloadUtil INSTANCE = new DownloadUtil();
   @NotNull
   private static final sk2 okHttpClient = new sk2();

   private DownloadUtil() {
   }

   @NotNull
   public final Observable<String> download(@NotNull String url, @NotNull String savePath) {
      // Nothing is requested until subscription, and each subscriber starts its own request; the
      // saved file's path or the error arrives through DownloadCallback.
      return Observable.create(new Observable.OnSubscribe<String>() {
         @Override
         public void call(Subscriber<? super String> subscriber) {
            te3 request = new te3.OooO00o().OooOO0O(url).OooO0O0();
            okHttpClient.OooO0O0(request).Oooo0OO(new DownloadCallback(subscriber, savePath));
         }
      });
   }

   @NotNull
   public final String getNameFromUrl(@NotNull String url) {
      // Everything after the last '/'
      return url.substring(e14.o00Oo0(url, "/", 0, false, 6, null) + 1);
   }
}
