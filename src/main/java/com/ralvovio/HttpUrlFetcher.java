/*
 * Downloads a GlideUrl over HttpURLConnection for Glide and reports the body to a callback as an
 * InputStream, or the IOException on failure. loadData calls loadDataWithRedirects, which opens a
 * connection from the factory, adds the URL's headers and follows 3xx responses by recursing with
 * a hop counter, rejecting a hop straight back to the previous URL. The live connection and stream
 * sit in fields that cleanup closes, both between redirects and after the load. cancel only sets a
 * volatile flag, which is checked once a response has arrived.
 */
package com.ralvovio;

import android.text.TextUtils;
import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.util.ContentLengthInputStream;
import com.bumptech.glide.util.LogTime;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Map;

public class HttpUrlFetcher implements DataFetcher {
    private static final String TAG = "HttpUrlFetcher";
    private static final int MAXIMUM_REDIRECTS = 5;
    /**
     * Shared factory used by the public constructor; the package-private constructor takes any
     * other ConnectionFactory instead.
     */
    static final ConnectionFactory DEFAULT_CONNECTION_FACTORY = new DefaultConnectionFactory();

    /**
     * Used as both the connect and the read timeout, in milliseconds as HttpURLConnection expects.
     */
    private final int timeout;
    private final GlideUrl url;
    private final ConnectionFactory connectionFactory;

    private InputStream stream;
    private HttpURLConnection connection;
    /**
     * Volatile so that a cancel made on another thread is seen by the thread running loadData.
     */
    private volatile boolean cancelled;

    public HttpUrlFetcher(GlideUrl glideUrl, int timeout) {
        this(glideUrl, timeout, DEFAULT_CONNECTION_FACTORY);
    }

    HttpUrlFetcher(GlideUrl glideUrl, int timeout, ConnectionFactory connectionFactory) {
        this.url = glideUrl;
        this.timeout = timeout;
        this.connectionFactory = connectionFactory;
    }

    @Override
    public void loadData(Priority priority, DataFetcher.DataCallback callback) {
        long startTime = LogTime.getLogTime();
        try {
            // Starts with zero redirects and no previous URL; the same GlideUrl headers are sent
            // on every hop.
            InputStream result = loadDataWithRedirects(this.url.toURL(), 0 /*redirects*/, null /*lastUrl*/, this.url.getHeaders());
            // Can receive null when the load was cancelled after the response arrived.
            callback.onDataReady(result);
        } catch (IOException e) {
            callback.onLoadFailed(e);
        } finally {
            if (Log.isLoggable(TAG, Log.VERBOSE)) {
                new StringBuilder().append("Finished http url fetcher fetch in ").append(LogTime.getElapsedMillis(startTime));
            }
        }
    }

    @Override
    public void cleanup() {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                // Ignored
            }
        }
        if (connection != null) {
            connection.disconnect();
        }
        connection = null;
    }

    @Override
    public void cancel() {
        cancelled = true;
    }

    @Override
    public Class getDataClass() {
        return InputStream.class;
    }

    @Override
    public DataSource getDataSource() {
        return DataSource.REMOTE;
    }

    private InputStream loadDataWithRedirects(URL url, int redirects, URL lastUrl, Map<String, String> headers) throws IOException {
        // Calls with redirects 0 to 4 make requests, so four redirects are followed and a fifth
        // one fails here.
        if (redirects >= MAXIMUM_REDIRECTS) {
            throw new HttpException("Too many (> " + MAXIMUM_REDIRECTS + ") redirects!");
        } else {
            // Compare as URIs rather than with URL.equals.
            try {
                // Only a bounce back to the immediately preceding URL is caught; longer cycles end
                // at the redirect limit, and URLs that are not valid URIs skip this check.
                if (lastUrl != null && url.toURI().equals(lastUrl.toURI())) {
                    throw new HttpException("In re-direct loop");
                }
            } catch (URISyntaxException e) {
                // Ignored
            }
        }

        // Kept in the field so cleanup can disconnect it.
        this.connection = connectionFactory.openConnection(url);
        for (Map.Entry<String, String> headerEntry : headers.entrySet()) {
            connection.addRequestProperty(headerEntry.getKey(), headerEntry.getValue());
        }
        connection.setConnectTimeout(timeout);
        connection.setReadTimeout(timeout);
        // Bypasses the HTTP response cache, so every request goes to the network.
        connection.setUseCaches(false);
        connection.setDoInput(true);

        // Stop the urlConnection instance of HttpUrlConnection from following redirects so that
        // redirects will be handled by recursive calls to this method, loadDataWithRedirects.
        connection.setInstanceFollowRedirects(false);

        connection.connect();
        // Set the stream so that it's closed in cleanup. An error status has only an error stream,
        // so its status reaches the HttpException below.
        this.stream = connection.getResponseCode() >= 400 ? connection.getErrorStream() : connection.getInputStream();
        // Checked only after the response arrives, so cancelling does not interrupt a pending
        // connect or read.
        if (cancelled) {
            return null;
        }
        final int statusCode = connection.getResponseCode();
        // Status class comes from integer division: 204 / 100 is 2, a success, and 301 / 100 is 3,
        // a redirect.
        if (isHttpSuccess(statusCode)) {
            return getStreamForSuccessfulRequest(connection);
        } else if (isHttpRedirect(statusCode)) {
            String redirectUrlString = connection.getHeaderField("Location");
            if (TextUtils.isEmpty(redirectUrlString)) {
                throw new HttpException("Received empty or null redirect url");
            }
            // Resolved against the current URL, so a relative Location such as /img/a.png keeps
            // this URL's scheme and host.
            URL redirectUrl = new URL(url, redirectUrlString);
            // Close the current stream and connection before following the redirect.
            cleanup();
            // The current URL becomes lastUrl so the next call can detect an immediate bounce
            // back.
            return loadDataWithRedirects(redirectUrl, redirects + 1, url, headers);
        } else if (statusCode == HttpException.UNKNOWN) {
            throw new HttpException(statusCode);
        } else {
            throw new HttpException(connection.getResponseMessage(), statusCode);
        }
    }

    private InputStream getStreamForSuccessfulRequest(HttpURLConnection urlConnection) throws IOException {
        // With no Content-Encoding, the body is wrapped with the declared Content-Length, which
        // ContentLengthInputStream checks the bytes read against; an encoded body's length need
        // not match what is read, so it stays unwrapped.
        if (TextUtils.isEmpty(urlConnection.getContentEncoding())) {
            int contentLength = urlConnection.getContentLength();
            // Reassigning the field makes cleanup close the wrapper rather than the stream set
            // earlier.
            stream = ContentLengthInputStream.obtain(urlConnection.getInputStream(), contentLength);
        } else {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                new StringBuilder().append("Got non empty content encoding: ").append(urlConnection.getContentEncoding());
            }
            stream = urlConnection.getInputStream();
        }
        return stream;
    }

    private static boolean isHttpSuccess(int statusCode) {
        return statusCode / 100 == 2;
    }

    private static boolean isHttpRedirect(int statusCode) {
        return statusCode / 100 == 3;
    }

    private static class DefaultConnectionFactory implements ConnectionFactory {
        DefaultConnectionFactory() {
        }

        @Override
        public HttpURLConnection openConnection(URL url) throws IOException {
            return (HttpURLConnection) url.openConnection();
        }
    }

    /**
     * The single point where the fetcher obtains a connection for a URL.
     */
    interface ConnectionFactory {
        HttpURLConnection openConnection(URL url) throws IOException;
    }
}
