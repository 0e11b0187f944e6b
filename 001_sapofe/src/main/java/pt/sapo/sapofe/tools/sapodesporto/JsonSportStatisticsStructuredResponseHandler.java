package pt.sapo.sapofe.tools.sapodesporto;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.impl.client.AbstractResponseHandler;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import pt.sapo.sapofe.api.sapodesporto.SportStatisticsStructuredApi;

/**
 * Maps a JSON response body to SportStatisticsStructuredApi, ignoring unknown keys.
 * A status of 300 or more throws HttpResponseException and a response without a body gives null.
 * The client turns a throw into null.
 */
public class JsonSportStatisticsStructuredResponseHandler extends AbstractResponseHandler<SportStatisticsStructuredApi>
{
	private static final ObjectMapper mapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

	@Override
	public SportStatisticsStructuredApi handleEntity(HttpEntity entity) throws IOException
	{
		return mapper.readValue(entity.getContent(), SportStatisticsStructuredApi.class);
	}
}
