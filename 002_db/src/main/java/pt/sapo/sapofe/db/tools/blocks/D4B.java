/*
 * Fills an event page block with posts fetched from the Canais API and stores them as the block's
 * items. init reads the second dash-separated part of the placeholder type and picks a loader. The
 * speakers loader turns each highlighted post id into a speaker. The programme loader turns each
 * id into a stage and attaches that stage's talks, with their speakers and moderators resolved as
 * well. Every fetch uses one static HttpClient created by init, and each lookup path comes from
 * configuration, so a missing path key makes that lookup return null.
 */
package pt.sapo.sapofe.db.tools.blocks;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pt.sapo.sapofe.api.Block;
import pt.sapo.sapofe.api.CanaisAPI;
import pt.sapo.sapofe.api.CanaisListAPI;
import pt.sapo.sapofe.tools.Constants;
import pt.sapo.sapofe.tools.HttpClient;

public class D4B {
	
	protected static Logger log = LoggerFactory.getLogger(D4B.class);

	/**
	 * Base address built from protocol and host; each request appends a formatted path taken from
	 * configuration.
	 */
	static final String CANAIS_API_URL = Constants.properties.getProperty("api.canais.proto") +
			Constants.properties.getProperty("api.canais.host");
	static final String CANAIS_API_KEY = Constants.properties.getProperty("api.canais.key", null);
	private static HttpClient ht;

	private Block block;
	

	public D4B(Block block) {
		this.block = block;
	}

	public Block init() {
		// Only a type with exactly two parts is handled: "x-speakers" splits into ["x","speakers"]
		// and loads speakers, while a type with one or three parts leaves the block unchanged.
		String[] lstCodes = StringUtils.split(block.getAttributes().getPlaceholderType(), "-");
		if (lstCodes.length == 2) {
			// The client is static and shared by all instances, and the fetch helpers below use
			// it, so they depend on init having run first.
			ht = new HttpClient();
			switch (lstCodes[1]) {
			case "speakers":
				getSpeakers();
				break;
			case "programme":
				getProgramme();
				break;
			case "pitch":
				break;
			case "partnerssponsors":
				break;
			}
		}

		return block;
	}

	private void getSpeakers() {
		
		if (block.getAttributes().getHighlights() == null || block.getAttributes().getHighlights().isEmpty()) {
			return;
		}

		List<CanaisAPI> lst = new ArrayList<CanaisAPI>();
		CanaisAPI item;

		// Highlights without metadata, a highlighted post or its id are skipped, and speakers that
		// are not found are left out, so the items can be fewer than the highlights.
		for (CanaisAPI highlight : block.getAttributes().getHighlights()) {
			if (highlight.getMetadata() == null || highlight.getMetadata().getHighlightedPost() == null || highlight.getMetadata().getHighlightedPost().getId() == null) {
				continue;
			}
			item = getSpeakerById(Integer.valueOf(highlight.getMetadata().getHighlightedPost().getId()));
			if (item != null) {
				lst.add(item);
			}
		}
		block.getAttributes().setItems(lst);
	}

	private void getProgramme() {
		List<CanaisAPI> lstTalks;
		List<CanaisAPI> lst;
		CanaisAPI stage;
		int year;
		
		if (block.getAttributes().getHighlights() == null || block.getAttributes().getHighlights().isEmpty()) {
			return;
		}
		lst = new ArrayList<CanaisAPI>();

		for (CanaisAPI highlight : block.getAttributes().getHighlights()) {
			if (highlight.getMetadata() == null || highlight.getMetadata().getHighlightedPost() == null || highlight.getMetadata().getHighlightedPost().getId() == null) {
				continue;
			}
			stage = getStagesById(Integer.valueOf(highlight.getMetadata().getHighlightedPost().getId()));
			if (stage != null) {
				// The first category slug is parsed as the stage's year. With no categories the
				// year is 0 and getTalks returns null, so the stage is still added but has no
				// talks.
				year = (stage.getCategories() != null && !stage.getCategories().isEmpty()) ? Integer.valueOf(stage.getCategories().get(0).getSlug()) : 0;
				int stageId = Integer.valueOf(stage.getId());
				lstTalks = getTalks(year, stageId);
				if (lstTalks != null && !lstTalks.isEmpty()) {
					stage.getMetadata().setItems(lstTalks);
				}
				lst.add(stage);
			}
		}
		block.getAttributes().setItems(lst);
	}

	private CanaisAPI getStagesById(int id) {
		log.info("StageID: " + id);
		return getGenericType("api.canais.stagesbyid.path", id);
	}

	private List<CanaisAPI> getTalks(int year, int stageId) {
		if (year == 0) return null;
		// Each speaker and moderator id becomes one looked-up entry, null when not found, so each
		// full list has the same length as its id list.
		List<CanaisAPI> lstTalks = getGenericTypesList("api.canais.talksbyStageId.path", year, stageId);
		List<CanaisAPI> lstItems;
		if (lstTalks != null && !lstTalks.isEmpty()) {
			for (CanaisAPI talk : lstTalks) {
				if (talk.getMetadata() != null && talk.getMetadata().getSpeakers() != null && !talk.getMetadata().getSpeakers().isEmpty()) {
					lstItems = new ArrayList<CanaisAPI>();
					for (String itemId : talk.getMetadata().getSpeakers()) {
						CanaisAPI item = getSpeakerById(Integer.valueOf(itemId));
						lstItems.add(item);
					}
					talk.getMetadata().setFullSpeakers(lstItems);
				}
				if (talk.getMetadata() != null && talk.getMetadata().getModerator() != null && !talk.getMetadata().getModerator().isEmpty()) {
					lstItems = new ArrayList<CanaisAPI>();
					for (String itemId : talk.getMetadata().getModerator()) {
						CanaisAPI item = getSpeakerById(Integer.valueOf(itemId));
						lstItems.add(item);
					}
					talk.getMetadata().setFullModerators(lstItems);
				}
			}
		}
		return lstTalks;
		
	}
	
	private CanaisAPI getSpeakerById(int id) {
		return getGenericType("api.canais.speakersbyid.path", id);
	}

	private static CanaisAPI getGenericType(String configPath, int id) {
		
		if (Constants.properties.getProperty(configPath, null) == null) {
			return null;
		}

		// The configured path is a format string that takes the key and then the numeric id; only
		// the first returned item is used.
		String _urlGet = CANAIS_API_URL +
				String.format(Constants.properties.getProperty(configPath),
						CANAIS_API_KEY, id);
		CanaisListAPI _resultLst = ht.doHttpGetCanaisListAPI(_urlGet);
		if (_resultLst != null && !_resultLst.getItems().isEmpty()) {
			return _resultLst.getItems().get(0);
		}
		return null;
	}
	
	private static List<CanaisAPI> getGenericTypesList(String configPath, int year, int stageId) {
		
		if (Constants.properties.getProperty(configPath, null) == null) {
			return null;
		}
		
		List<CanaisAPI> _lst = new ArrayList<CanaisAPI>();
		String _urlGet = "";
		// A stage id of 0 switches to a format that takes only the key and the year. A null
		// response gives an empty list, while a missing config key gives null.
		if (stageId != 0) {
			_urlGet = CANAIS_API_URL +
					String.format(Constants.properties.getProperty(configPath),
							CANAIS_API_KEY, year, stageId);
		} else {
			_urlGet = CANAIS_API_URL +
					String.format(Constants.properties.getProperty(configPath),
							CANAIS_API_KEY, year);
		}
		
		CanaisListAPI _resultLst = ht.doHttpGetCanaisListAPI(_urlGet);

		if (_resultLst != null) {
			for (CanaisAPI item : _resultLst.getItems()) {
				_lst.add(item);
			}
		}

		return _lst;
	}




}
