/*
 * Converts search and news backend responses into CanaisAPI article lists.
 * parsePesquisaAPItoCanaisAPI maps a search RSS result that has already been fetched.
 * getArticleFromNoticiasByCategory fetches a category's news itself through HttpClient. Both
 * reformat publish dates, compare a link's host with the extra.host property to turn own-host
 * links into relative paths, and attach a partner to Metadata when the source names one.
 */
package pt.sapo.sapofe.db.tools.sapopesquisa;

import java.net.URI;
import java.net.URISyntaxException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pt.sapo.sapofe.api.CanaisAPI;
import pt.sapo.sapofe.api.CanaisListAPI;
import pt.sapo.sapofe.api.Image;
import pt.sapo.sapofe.api.Metadata;
import pt.sapo.sapofe.api.saponoticias.News;
import pt.sapo.sapofe.api.saponoticias.Photos;
import pt.sapo.sapofe.api.sapopesquisa.Item;
import pt.sapo.sapofe.api.sapopesquisa.PesquisaAPI;
import pt.sapo.sapofe.db.tools.UtilsBlocks;
import pt.sapo.sapofe.tools.Constants;
import pt.sapo.sapofe.tools.HttpClient;

public class UtilsPesquisa {

	protected static Logger log = LoggerFactory.getLogger(UtilsBlocks.class);
	
	/**
	 * A null result, RSS or channel gives an empty item list with the paging fields unset. A null
	 * item list gives empty items but still copies the paging fields.
	 */
	public static CanaisListAPI parsePesquisaAPItoCanaisAPI(PesquisaAPI pesquisaApiResult){
		CanaisListAPI _listArticles = new CanaisListAPI();
		List<CanaisAPI> _lstItems = new ArrayList<CanaisAPI>();
		
		if (pesquisaApiResult!=null && pesquisaApiResult.getRss()!=null && pesquisaApiResult.getRss().getChannel()!=null && pesquisaApiResult.getRss().getChannel().getItem()!=null){
			for (Item item: pesquisaApiResult.getRss().getChannel().getItem()){
				CanaisAPI _item = new CanaisAPI();
				_item.setTitle(item.getTitle());
				_item.setExcerpt(item.getTeaser());
				_item.setType("post");
				
				try{
					// Reads RFC 822 style dates in the default locale and writes them with k, m
					// and s. Hours therefore run 1 to 24, and minutes and seconds are unpadded: a
					// time of 00:05:03 becomes 24:5:3. Any failure, including a null date, leaves
					// an empty string.
					_item.setPublishDate(new SimpleDateFormat("yyyy-MM-dd k:m:s", new Locale("pt")).format(new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z").parse(item.getPubDate())));
				}catch(Throwable ex){
					_item.setPublishDate("");
				}
				
				// links do próprio host passam a relativos
				if (!item.getHost().equals(Constants.properties.getProperty("extra.host"))) { 
					 _item.setExternalLink(true); 
				 }else{ 
					 _item.setExternalLink(false); 
					 // This rewrites the link on the input item itself, keeping only the path
					 // after the host, and the URL below is copied from it.
					 item.setLink(StringUtils.substringAfter(item.getLink(), item.getHost())); 
				 }
				 
				
				_item.setUrl(item.getLink());
				
				Metadata _metadata = new Metadata();				
				if (item.getSource()!=null){
					CanaisAPI _partner = new CanaisAPI();
					_partner.setTitle(item.getSource().getValue());
					_partner.setUrl(item.getSource().getUrl());
					_metadata.setFullPartner(_partner);
				}
				_item.setMetadata(_metadata);

				
				_lstItems.add(_item);
			}
		}
		
		_listArticles.setItems(_lstItems);
		if (pesquisaApiResult!=null && pesquisaApiResult.getRss()!=null && pesquisaApiResult.getRss().getChannel()!=null){
			_listArticles.setStartIndex(pesquisaApiResult.getRss().getChannel().getStartIndex());
			_listArticles.setItemsPerPage(pesquisaApiResult.getRss().getChannel().getItemsPerPage());
			_listArticles.setTotalResults(pesquisaApiResult.getRss().getChannel().getTotalResults());
		}
		
		return _listArticles;
	}
		
	/**
	 * Metodo para representar noticias com base na sua categoria
	 */
	public static List<CanaisAPI> getArticleFromNoticiasByCategory(String category){

		HttpClient ht = new HttpClient(); 
		// The api.hpsapo property is a URL template, and its $$_CATEGORY_$$ placeholder is
		// replaced with the category as given, without encoding.
		String requestUrl = StringUtils.replace(Constants.properties.getProperty("api.hpsapo"), "$$_CATEGORY_$$", category);
		
		News[] _newsResult = ht.doHttpGetNews(requestUrl);
		log.info("BACKEND REQUEST: " + requestUrl);
		List<CanaisAPI> _lstResults = new ArrayList<CanaisAPI>();
		
		if (_newsResult!=null && _newsResult.length>0 ) {
			for(News newResult : _newsResult){
				CanaisAPI _article = new CanaisAPI();
				_article.setTitle(newResult.getTitle());
				_article.setUrl(newResult.getUrl());
				_article.setExcerpt(newResult.getDescription());
				_article.setContent(newResult.getBody());
				
				String _pubDate = null;
				
				try {
					// A fixed .000000 fraction is appended, so a time part of 14:30:05 becomes
					// 14:30:05.000000. On a parse failure the date stays null, and both the
					// publish and update dates are set to null.
					_pubDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("pt")).format(new SimpleDateFormat("yyyy-MM-dd'T'k:m:sss").parse(newResult.getDateTime()))+".000000";
				} catch (ParseException e) {
					e.printStackTrace();
				}

				
				_article.setPublishDate(_pubDate);
				_article.setUpdateDate(_pubDate);
				
				if (newResult.getPhotos()!=null){
					List<Image> thumbnails = new ArrayList<Image>();
					// Each photo URL serves as both the display URL and the original URL. The
					// first photo also becomes the main thumb.
					for(Photos photo : newResult.getPhotos()){
						Image image = new Image();
						image.setUrl(photo.getUrl());
						image.setOrigUrl(photo.getUrl());
						thumbnails.add(image);
					}
					
					_article.setThumbnail(thumbnails);
					 
					if (!thumbnails.isEmpty()) _article.setThumb(thumbnails.get(0)); 
				}
				
				String[] _urlLst = StringUtils.split(newResult.getUrl(), "://");
				String host = "";
				if(_urlLst.length>1) host = _urlLst[1]; 
				
				Metadata metadata = new Metadata();
				metadata.setExternalLink("");
				if (!host.equals(Constants.properties.getProperty("extra.host"))) { 
					metadata.setExternalLink(newResult.getUrl());
				}else{ 
					// Own-host articles keep only the part after the host, for example /path, and
					// their external link stays empty.
					_article.setUrl(StringUtils.substringAfter(newResult.getUrl(), host)); 
				}
				
				
				if (newResult.getProducer()!=null && !StringUtils.isEmpty(newResult.getProducer().getName())){
					
					CanaisAPI partner = new CanaisAPI();
					partner.setTitle(newResult.getProducer().getName());
					// The partner URL is protocol-relative. If the URL cannot be parsed, the
					// partner is still attached with only its title.
					try {
						URI uri = new URI(newResult.getUrl());
						String domain = uri.getHost();
						partner.setUrl("//"+domain);
					} catch (URISyntaxException e) {
						e.printStackTrace();
					}
					metadata.setFullPartner(partner);
				}
				
				
				_article.setMetadata(metadata);

				_lstResults.add(_article);
			}
		}
		
		return _lstResults;
	}
	
}
