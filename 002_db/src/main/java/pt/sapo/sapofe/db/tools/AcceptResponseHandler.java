package pt.sapo.sapofe.db.tools;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.ResponseHandler;
import org.apache.http.util.EntityUtils;

/**
 * Accepts the reply to an upload without reading it: the body is consumed and dropped, and the
 * status code is returned. A status of 300 or more throws HttpResponseException, which UploadTo
 * logs by its message.
 */
public class AcceptResponseHandler implements ResponseHandler<Integer>
{
	@Override
	public Integer handleResponse(HttpResponse response) throws IOException
	{
		int status = response.getStatusLine().getStatusCode();
		EntityUtils.consume(response.getEntity());
		if (status >= 300)
		{
			throw new HttpResponseException(status, response.getStatusLine().getReasonPhrase());
		}
		return status;
	}
}
