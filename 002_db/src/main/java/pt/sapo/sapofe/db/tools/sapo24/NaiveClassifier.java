package pt.sapo.sapofe.db.tools.sapo24;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pt.sapo.sapofe.api.CanaisAPI;

/**
 * Puts a Solr article in sections by looking its category and topic terms up in a fixed table.
 * The sections are the category slugs of UtilsSolr's host-to-section table (actualidade,
 * ciencia-tecnologia, economia, lifestyle, desporto) plus opiniao. A section slug is also a term
 * for itself, so the host section UtilsSolr adds to an article without categories is kept.
 */
public class NaiveClassifier {

	protected static Logger log = LoggerFactory.getLogger(NaiveClassifier.class);

	/**
	 * Sections in order of precedence: when only one section is wanted, the first that matches
	 * wins, so an opinion piece stays an opinion piece whatever its subject.
	 */
	private final static String SECTIONS[] = { "opiniao", "desporto", "economia", "ciencia-tecnologia", "lifestyle", "actualidade" };

	/**
	 * Lower-case term to section slug. Terms are matched whole, as UtilsSolr passes them: trimmed
	 * and lower-cased.
	 */
	private final static Map<String, String> term2section;

	static {
		term2section = new HashMap<String, String>();

		for (String section : SECTIONS) {
			term2section.put(section, section);
		}

		term2section.put("opinião", "opiniao");
		term2section.put("crónica", "opiniao");
		term2section.put("editorial", "opiniao");
		term2section.put("comentário", "opiniao");
		term2section.put("opinion", "opiniao");

		term2section.put("futebol", "desporto");
		term2section.put("modalidades", "desporto");
		term2section.put("sport", "desporto");
		term2section.put("sports", "desporto");
		term2section.put("football", "desporto");
		term2section.put("deportes", "desporto");
		term2section.put("fútbol", "desporto");

		term2section.put("negócios", "economia");
		term2section.put("mercados", "economia");
		term2section.put("empresas", "economia");
		term2section.put("finanças", "economia");
		term2section.put("business", "economia");
		term2section.put("economy", "economia");
		term2section.put("economía", "economia");

		term2section.put("tecnologia", "ciencia-tecnologia");
		term2section.put("ciência", "ciencia-tecnologia");
		term2section.put("ciencia", "ciencia-tecnologia");
		term2section.put("internet", "ciencia-tecnologia");
		term2section.put("technology", "ciencia-tecnologia");
		term2section.put("science", "ciencia-tecnologia");

		term2section.put("cultura", "lifestyle");
		term2section.put("música", "lifestyle");
		term2section.put("cinema", "lifestyle");
		term2section.put("televisão", "lifestyle");
		term2section.put("moda", "lifestyle");
		term2section.put("viagens", "lifestyle");
		term2section.put("gastronomia", "lifestyle");
		term2section.put("culture", "lifestyle");
		term2section.put("music", "lifestyle");
		term2section.put("film", "lifestyle");
		term2section.put("travel", "lifestyle");

		term2section.put("atualidade", "actualidade");
		term2section.put("país", "actualidade");
		term2section.put("nacional", "actualidade");
		term2section.put("mundo", "actualidade");
		term2section.put("internacional", "actualidade");
		term2section.put("política", "actualidade");
		term2section.put("sociedade", "actualidade");
		term2section.put("justiça", "actualidade");
		term2section.put("saúde", "actualidade");
		term2section.put("educação", "actualidade");
		term2section.put("world", "actualidade");
		term2section.put("politics", "actualidade");
		term2section.put("news", "actualidade");
	}

	/**
	 * The categories are looked up first; the topics only when no category gives a section. With
	 * multiple false the result holds at most one section, the first in SECTIONS that matched;
	 * with true it holds every matched section, in SECTIONS order. An article with no known term
	 * gets an empty set. The article is only named in the debug log.
	 */
	public static Set<String> assignSections(CanaisAPI article, Set<String> categories, Set<String> topics, boolean multiple) {
		Set<String> matched = sectionsOf(categories);

		if (matched.isEmpty()) {
			matched = sectionsOf(topics);
		}

		Set<String> sections = new LinkedHashSet<String>();

		for (String section : SECTIONS) {
			if (matched.contains(section)) {
				sections.add(section);

				if (!multiple) {
					break;
				}
			}
		}

		log.debug(String.format("Sections of [%s]: %s", article.getSlug(), sections));

		return sections;
	}

	private static Set<String> sectionsOf(Set<String> terms) {
		Set<String> matched = new LinkedHashSet<String>();

		if (terms != null) {
			for (String term : terms) {
				String section = term2section.get(term);

				if (section != null) {
					matched.add(section);
				}
			}
		}

		return matched;
	}

}
