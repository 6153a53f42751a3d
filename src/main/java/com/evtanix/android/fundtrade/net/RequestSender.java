/*
 * Sends HTTP requests on one background thread per sender and hands each result to a
 * RequestCallback on the main looper. send queues a task that calls execute up to retryCount extra
 * times. execute builds the URL or form body, applies and stores cookies, and reads the body;
 * deliver posts the outcome. A generation counter ties each delivery to the reset period it was
 * sent in, so reset silences every request still pending.
 */
package com.evtanix.android.fundtrade.net;

import android.os.Handler;
import android.os.Looper;

import com.evtanix.android.fundtrade.callback.RequestCallback;
import com.evtanix.android.fundtrade.obj.RequestOptions;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * HTTP 请求发送：在一个工作线程中按发送顺序执行，回调在主线程；GET 参数拼在地址后，POST 以 UTF-8 表单提交
 */
public final class RequestSender {
	// 进程内共用一个 Cookie 存储，保持登录会话
	private static final CookieManager cookieManager = new CookieManager(null, CookiePolicy.ACCEPT_ALL);
	/**
	 * With a single thread, requests from one sender run one after another in send order, and a
	 * slow request delays every later one.
	 */
	private final ExecutorService executor = Executors.newSingleThreadExecutor();
	private final Handler handler = new Handler(Looper.getMainLooper());
	// reset() 之后，之前发出的请求不再回调
	private volatile int generation = 0;

	public void reset() {
		generation++;
	}

	public void send(final RequestOptions options, final RequestCallback callback) {
		if (options == null || options.url == null) {
			// A missing URL fails at once without touching the network, but still through the
			// handler, so the callback never runs inside send.
			deliver(callback, generation, null, null, "no request url");
			return;
		}
		// Captured on the caller's thread, so a reset after send but before the worker starts
		// still suppresses this request.
		final int sentGeneration = generation;
		executor.execute(new Runnable() {
			@Override
			public void run() {
				String error = null;
				// A retryCount of 2 gives up to three attempts. The first success delivers and
				// returns, and only the last IOException's text reaches onRequestFailed.
				for (int attempt = 0; attempt <= options.retryCount; attempt++) {
					try {
						deliver(callback, sentGeneration, execute(options), options.url, null);
						return;
					} catch (IOException e) {
						error = e.toString();
					}
				}
				deliver(callback, sentGeneration, null, null, error);
			}
		});
	}

	private void deliver(final RequestCallback callback, final int sentGeneration, final byte[] data,
			final String url, final String error) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				// The check runs on the main thread at delivery time, so a reset between the
				// request finishing and this runnable running still drops the result.
				if (sentGeneration != generation || callback == null) {
					return;
				}
				if (error == null) {
					callback.onRequestSuccess(data, url);
				} else {
					callback.onRequestFailed(error);
				}
			}
		});
	}

	private static byte[] execute(RequestOptions options) throws IOException {
		String query = encodeParams(options.params);
		boolean post = options.method == 1;
		String address = options.url;
		// For GET the query is joined with '&' when the URL already has a '?'. For example,
		// "/a?x=1" with params {y=2} becomes "/a?x=1&y=2". POST keeps the URL and sends the query
		// as the body.
		if (!post && query.length() > 0) {
			address += (address.indexOf('?') >= 0 ? "&" : "?") + query;
		}
		URL url = new URL(address);
		URI uri;
		try {
			// The URI is the cookie-store key. A URL that cannot be converted fails the attempt as
			// an IOException, so it counts toward the retries.
			uri = url.toURI();
		} catch (Exception e) {
			throw new IOException(e.toString());
		}
		HttpURLConnection connection = (HttpURLConnection) url.openConnection();
		try {
			// timeout is in seconds: 15 becomes 15000 ms for both connect and read.
			connection.setConnectTimeout(options.timeout * 1000);
			connection.setReadTimeout(options.timeout * 1000);
			// Adds the cookies stored for this URI from earlier responses, which is how a login
			// session carries over to later requests.
			for (Map.Entry<String, List<String>> entry : cookieManager.get(uri, connection.getRequestProperties()).entrySet()) {
				for (String value : entry.getValue()) {
					connection.addRequestProperty(entry.getKey(), value);
				}
			}
			if (post) {
				byte[] body = query.getBytes("UTF-8");
				connection.setRequestMethod("POST");
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
				OutputStream out = connection.getOutputStream();
				out.write(body);
				out.close();
			}
			int status = connection.getResponseCode();
			// Cookies are stored before the status check, so even an error reply can set or update
			// session cookies.
			cookieManager.put(uri, connection.getHeaderFields());
			// Statuses outside 2xx become IOExceptions and are retried like network errors.
			if (status < 200 || status >= 300) {
				throw new IOException("HTTP " + status);
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) > 0) {
				bytes.write(buffer, 0, n);
			}
			in.close();
			// An empty body gives null, which matches RequestCallback's null for empty content.
			return bytes.size() == 0 ? null : bytes.toByteArray();
		} finally {
			connection.disconnect();
		}
	}

	/**
	 * Keys and values go through String.valueOf and URLEncoder in the map's iteration order. For
	 * example, {a=1, b=x y} gives "a=1&b=x+y", and a null value is sent as the text "null".
	 */
	private static String encodeParams(Map params) throws IOException {
		StringBuilder query = new StringBuilder();
		if (params == null) {
			return "";
		}
		for (Iterator it = params.entrySet().iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry) it.next();
			if (query.length() > 0) {
				query.append('&');
			}
			query.append(URLEncoder.encode(String.valueOf(entry.getKey()), "UTF-8")).append('=')
					.append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
		}
		return query.toString();
	}
}
