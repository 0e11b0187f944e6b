/*
 * Posts byte payloads to HTTP endpoints in two ways. endpoint sends a byte array through one
 * shared client, created eagerly and limited to two pooled connections with three-second timeouts,
 * and it logs failures instead of throwing. chunked opens a new default client per call, streams a
 * file with chunked transfer encoding, returns the status code, and lets exceptions reach the
 * caller.
 */
package pt.sapo.sapofe.db.tools;

import java.io.File;

import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.FileEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;
import org.caudexorigo.ErrorAnalyser;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UploadTo
{
	private static Logger log = LoggerFactory.getLogger(UploadTo.class);

	/**
	 * Built when the class loads, so the pooled client exists before the first endpoint call and
	 * stays for the life of the process.
	 */
	private static final UploadTo instance = new UploadTo();

	private CloseableHttpClient httpclient;

	private UploadTo()
	{
		PoolingHttpClientConnectionManager cm = new PoolingHttpClientConnectionManager();
		// At most two connections in total; further concurrent posts wait until one is free.
		cm.setMaxTotal(2);

		// 3000 ms applies both to connecting and to waiting for socket data; a slower endpoint
		// ends up as a logged error.
		RequestConfig config = RequestConfig.custom().setSocketTimeout(3000).setConnectTimeout(3000).build();

		httpclient = HttpClients.custom().setDefaultRequestConfig(config).setConnectionManager(cm).build();
	}

	private void doHttpPost(String api_url, byte[] body)
	{
		HttpPost post = new HttpPost(api_url);
		ByteArrayEntity entity = new ByteArrayEntity(body, ContentType.create("application/octet-stream"));
		post.setEntity(entity);
		AcceptResponseHandler rsp_handler = new AcceptResponseHandler();
		doHttpRequest(post, rsp_handler);
	}

	private void doHttpRequest(HttpRequestBase httpget, AcceptResponseHandler rsp_handler)
	{
		HttpContext context = new BasicHttpContext();
		try
		{
			// The handler's return value is discarded, so callers of endpoint get no response
			// data.
			httpclient.execute(httpget, rsp_handler, context);
		}
		catch (Throwable t)
		{
			// Throwable is caught here, so even errors raised by the handler only produce a log
			// line with the message of the cause ErrorAnalyser finds.
			Throwable r = ErrorAnalyser.findRootCause(t);
			log.error(String.format("%s%n", r.getMessage()));
		}
	}

	public static void endpoint(String endpoint, byte[] body)
	{
		log.info("Upload to: {}", endpoint);
		instance.doHttpPost(endpoint,body);
	}
	
	public static int chunked(String url, final File file) throws Exception {
	    int code = 0;
	    CloseableHttpClient httpclient = HttpClients.createDefault();
	    try {
		        HttpPost httppost = new HttpPost(url);
		        FileEntity entity = new FileEntity(file, "binary/octet-stream");
		        // With chunking set, the body is sent with Transfer-Encoding: chunked instead of a
		        // Content-Length header.
		        entity.setChunked(true);
		        httppost.setEntity(entity);
		        CloseableHttpResponse response = httpclient.execute(httppost);
		        try {
		            // The body is consumed before close, and any status code, error statuses
		            // included, is returned rather than thrown.
		            EntityUtils.consume(response.getEntity());
		            code = response.getStatusLine().getStatusCode();
		        } finally {
		            response.close();
		      }
		  } finally {
		    	httpclient.close();
		  }
		  return code;
		}
}
