/*
 * Contract of five methods that each take a URL: four return a specific API type, and one returns
 * a plain String.
 */
package pt.sapo.sapofe.tools;

import pt.sapo.sapofe.api.CanaisFacetsAPI;
import pt.sapo.sapofe.api.CanaisListAPI;
import pt.sapo.sapofe.api.CategoriesList;
import pt.sapo.sapofe.api.sapovideos.SAPOVideos;

public interface IHttpClient {
	public SAPOVideos doHttpGetSAPOVideos(String url);
	public CanaisListAPI doHttpGetCanaisListAPI(String url);
	public CanaisFacetsAPI doHttpGetCanaisFacetsAPI(String url);
	public String doHttpGetString(String url);
	public CategoriesList doHttpGetCategoriesAPI(String url);
}
