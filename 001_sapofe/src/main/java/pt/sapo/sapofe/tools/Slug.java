package pt.sapo.sapofe.tools;

public class Slug {

	/**
	 * Same slug as Url.makeSlug: "Castelo Branco" gives "castelo-branco" and "Évora" gives "evora".
	 */
	public static final String create(String input) {
		return Url.makeSlug(input);
	}

}
