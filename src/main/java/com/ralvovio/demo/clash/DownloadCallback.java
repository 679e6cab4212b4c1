/*
 * Streams an OkHttp response body into a file at a given path and reports the outcome to an RxJava
 * subscriber. On success it emits the file's absolute path and then completes. If the request
 * fails, or any step of the copy throws, it reports an error instead. Both streams are closed in
 * the finally block, and any failure to close them is ignored.
 */
package com.ralvovio.demo.clash;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import rx.Subscriber;

public final class DownloadCallback implements Callback {
   final Subscriber<? super String> subscriber;
   final String savePath;

   DownloadCallback(Subscriber<? super String> subscriber, String savePath) {
      this.subscriber = subscriber;
      this.savePath = savePath;
   }

   @Override
   public void onFailure(Call call, IOException e) {
      this.subscriber.onError(e);
   }

   @Override
   public void onResponse(Call call, Response response) {
      byte[] buf = new byte[2048];
      InputStream inputStream = null;
      FileOutputStream fos = null;

      try {
         inputStream = response.body().byteStream();
         File file = new File(this.savePath);
         fos = new FileOutputStream(file);

         int len;
         // Copies in 2048-byte chunks until read returns -1 at the end of the stream. The last
         // chunk can be shorter than the buffer, which is why only len bytes are written.
         while((len = inputStream.read(buf)) != -1) {
            fos.write(buf, 0, len);
         }

         fos.flush();
         this.subscriber.onNext(file.getAbsolutePath());
         this.subscriber.onCompleted();
      } catch (Exception e) {
         this.subscriber.onError(e);
      } finally {
         if (inputStream != null) {
            try {
               inputStream.close();
            } catch (IOException ignored) {
            }
         }

         if (fos != null) {
            try {
               fos.close();
            } catch (IOException ignored) {
            }
         }

      }

   }
}
