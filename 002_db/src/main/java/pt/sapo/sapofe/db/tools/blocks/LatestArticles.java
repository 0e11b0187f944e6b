/*
 * Builds a list block of the latest articles for one content type and value. Each article is
 * enriched from lookup maps passed in by the caller, and then the block's title and link are set
 * from the matching category, tag, partner or author. The partner, author and category maps are
 * only read here. prepareBlock has to run before the title step, because that step reads the items
 * and the default title that prepareBlock sets.
 */
package pt.sapo.sapofe.db.tools.blocks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import pt.sapo.sapofe.api.Attributes;
import pt.sapo.sapofe.api.Block;
import pt.sapo.sapofe.api.CanaisAPI;
import pt.sapo.sapofe.api.Categories;
import pt.sapo.sapofe.api.Tag;
import pt.sapo.sapofe.db.tools.UtilsBlocks;

public class LatestArticles {

	private Block block;
	private Map<String, CanaisAPI> authorsById;
	private Map<String, CanaisAPI> partnersById;
	private Map<String, Categories> categoryList;

	public LatestArticles(Block block, Map<String, CanaisAPI> partnersById, Map<String, CanaisAPI> authorsById, Map<String, Categories> categoryList) {
		this.block = block;
		this.authorsById = authorsById;
		this.partnersById = partnersById;
		this.categoryList = categoryList;
	}

	public Block prepareBlock() {
		List<CanaisAPI> _lstArticles = UtilsBlocks.getLatestBy(block.getAttributes().getContentType(), block.getAttributes().getContentValue());
		List<CanaisAPI> lstArticles = new ArrayList<CanaisAPI>();
		for (CanaisAPI _article : _lstArticles) {
			// Articles with a partner id get their full partner from the map, which is null for an
			// unknown id; photo galleries also copy their own id into the gallery id field.
			if (_article != null && !StringUtils.isEmpty(_article.getMetadata().getPartnerId())) {
				_article.getMetadata().setFullPartner(partnersById.get(_article.getMetadata().getPartnerId()));
				if (_article.getType().equals("photo_gallery")) {
					_article.getMetadata().setPhotoGalleryId(_article.getId());
				}
			}
			// Author ids missing from the map are dropped. Full authors are set only when at least
			// one id resolves, so an article whose ids all miss keeps its earlier value.
			if (_article != null && _article.getMetadata().getAuthorsId() != null && !_article.getMetadata().getAuthorsId().isEmpty()) {
				List<CanaisAPI> lstFullAuthors = new ArrayList<CanaisAPI>();
				for (String authorId : _article.getMetadata().getAuthorsId()) {
					if (authorsById.get(authorId) != null) {
						lstFullAuthors.add(authorsById.get(authorId));
					}
				}
				if (!lstFullAuthors.isEmpty()) {
					_article.getMetadata().setFullAuthors(lstFullAuthors);
				}
			}

			// Null articles are still added, so the items keep the length and order of the fetched
			// list.
			lstArticles.add(_article);
		}
		// The content value is the default title; the tag case relies on this to tell that no tag
		// has matched yet.
		block.getAttributes().setContentTitle(block.getAttributes().getContentValue());
		block.getAttributes().setItems(lstArticles);
		
		this.prepareLatestArticlesByType(block.getAttributes());
		return block;
	}
	
	public void prepareLatestArticlesByType(Attributes attributes){
		String categoryLink;
		Categories activeCategory;
		switch (attributes.getContentType()) {
		case "category":
			// A found category gives a link of the form "/slug/" and uses its name as the title;
			// an unknown value keeps the default title and sets no link.
			categoryLink = "/";
			activeCategory = categoryList.get(attributes.getContentValue());
			if (activeCategory != null) {
				categoryLink += activeCategory.getSlug() + "/";

				attributes.setContentTitle(activeCategory.getName());
				attributes.setContentLink(categoryLink);
			}
			break;
		case "tag":
			if(attributes.getItems() == null || attributes.getItems().size() <= 0){
				return;
			}
			// The tag, partner and author cases look only at the first item, and they return early
			// when the list or that item is missing.
			CanaisAPI item = attributes.getItems().get(0);
			if(item == null){
				return;
			}
			if (item.getTaxonomies() != null && item.getTaxonomies().getTag() != null
					&& !item.getTaxonomies().getTag().isEmpty()) {
				// Only the first matching tag applies, because the title then no longer holds its
				// default, the content value.
				for (Tag tag : item.getTaxonomies().getTag()) {
					if (tag != null && tag.getSlug() != null
							&& tag.getSlug().equals(attributes.getContentValue())
							&& StringUtils.equals(attributes.getContentTitle(), attributes.getContentValue())) {
						attributes.setContentTitle(tag.getName());
						attributes.setContentLink("/tag/" + tag.getSlug());
					}
				}
			} 
			break;
		case "partner":
			if(attributes.getItems() == null || attributes.getItems().size() <= 0){
				return;
			}
			item = attributes.getItems().get(0);
			if(item == null){
				return;
			}
			if(item.getMetadata() != null && item.getMetadata().getFullPartner() != null && 
					item.getMetadata().getFullPartner().getSlug().equals(attributes.getContentValue())){
				attributes.setContentTitle(item.getMetadata().getFullPartner().getTitle());
				attributes.setContentLink(item.getMetadata().getFullPartner().getUrl());
			}
			break;
		case "author":
			if(attributes.getItems() == null || attributes.getItems().size() <= 0){
				return;
			}
			item = attributes.getItems().get(0);
			if(item == null){
				return;
			}
			if(item.getMetadata() != null && item.getMetadata().getAuthorsId() != null && item.getMetadata().getAuthorsId().size() > 0){
				// Every author whose slug matches overwrites the title and link, so when several
				// match, the last one wins.
				for(String authorId : item.getMetadata().getAuthorsId()){
					CanaisAPI author = authorsById.get(authorId);
					if(author != null && author.getSlug() != null && author.getSlug().equals(attributes.getContentValue())){
						attributes.setContentTitle(author.getTitle());
						attributes.setContentLink(author.getUrl());
					}
				}
			}
			break;
		}
	}

}
