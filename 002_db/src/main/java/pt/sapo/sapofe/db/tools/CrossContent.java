/*
 * Adjusts a CanaisAPI article before use. Cartoon and jogo-perigoso articles get the newest post
 * of their category attached from the Canais search API. Other articles have the configured
 * external domain put in front of their URL.
 */
package pt.sapo.sapofe.db.tools;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pt.sapo.sapofe.api.CanaisAPI;
import pt.sapo.sapofe.api.CanaisListAPI;
import pt.sapo.sapofe.tools.Constants;
import pt.sapo.sapofe.tools.HttpClient;

public class CrossContent {

	protected static Logger log  = LoggerFactory.getLogger(CrossContent.class);
	protected static String CANAIS_API_URL = Constants.properties.getProperty("api.canais.proto") + Constants.properties.getProperty("api.canais.host");
	protected static String CANAIS_API_KEY = Constants.properties.getProperty("api.canais.key");
	
	
	public static CanaisAPI prepareContent(CanaisAPI content) {

		if (content != null && content.getMetadata() != null && !StringUtils.isEmpty(content.getMetadata().getContentType() ) ){

		 HttpClient ht = new HttpClient();
		 
		 // caso em que conteudo eh cartoon ou jogo-perigoso, buscamos o mais recente dessa categoria.
		 if (content.getMetadata().getContentType().equals("cartoon") || content.getMetadata().getContentType().equals("jogo-perigoso")) {
			 String _getApiRequest = null;
			 _getApiRequest = CANAIS_API_URL + "/v2/search?api_key=YOUR_API_KEY&q=*:*&filter_query=type:post+AND+category_slugs:"+content.getMetadata().getContentType()+"&sort=date+desc&page_size=1&page=1";
			 log.info("BACKEND REQUEST: " + _getApiRequest);
			 CanaisListAPI _result = ht.doHttpGetCanaisListAPI(_getApiRequest);
			 if (_result!= null && _result.getItems().size() > 0) {
				 content.getMetadata().setContent(_result.getItems().get(0));
				 // This early return skips the external domain prefix. The URL of a replaced
				 // article stays unchanged.
				 return content;
			 }
		 } 
		}
		 
		if (Constants.properties.getProperty("external.domain", null) != null) {
			content.setUrl(Constants.properties.getProperty("external.domain") + content.getUrl());
		}

		return content;
	}
	
}
