package pt.sapo.sapofe.api.sapodesporto;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Class utilizada para o parsing das listas de SportStatisticsApi, que tem de ultrapassar o problema de parcing de objectos generics nas classes parametrizadas
 *
 */
public class SportStatisticsApiList extends ArrayList<SportStatisticsApi>{
	
	private static final long serialVersionUID = 472546491996990803L;

	/**
	 * These constructors mirror ArrayList's, so copied and presized lists keep this concrete
	 * element type.
	 */
	public SportStatisticsApiList() {
      // Default constructor
    }

	public SportStatisticsApiList(Collection<? extends SportStatisticsApi> c) {
		super(c);
	}
	
	public SportStatisticsApiList(int initialCapacity) {
		super(initialCapacity);
	}
    

}
