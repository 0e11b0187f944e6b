/*
 * Loads the main menu from a JSON file under the staticconfs directory, relative to the working
 * directory. It returns the menu in a new map under the single key "menu-principal". If reading
 * the file fails, the error is printed and the key holds a freshly constructed MainMenuApiList
 * instead.
 */
package pt.sapo.sapofe.db.tools;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pt.sapo.sapofe.api.MainMenuApiList;
import pt.sapo.sapofe.tools.JsonConverter;

public class StaticConfigs {

    // init log
    protected static Logger log = LoggerFactory.getLogger(StaticConfigs.class);

    /**
     * Get static menus from files
     */
    public static Map<String, MainMenuApiList> getStaticMenus(String filePath) {

        Map<String, MainMenuApiList> _lstMenus = new HashMap<String, MainMenuApiList>();
        log.info("LOADING STATIC MENUS");
        // The path of the json file to read
        Path path = Paths.get("staticconfs/" + filePath);

        // Define menu object
        MainMenuApiList menu = new MainMenuApiList();
        try {

            // Read json from file
            JsonConverter<MainMenuApiList> mapper = new JsonConverter<>(MainMenuApiList.class);
            List<String> contents = Files.readAllLines(path);
            String jsonString = "";
            // readAllLines drops line terminators and the lines are joined without any, so lines
            // "{" and "\"a\":1}" become {"a":1}.
            for (String line : contents)
                jsonString += line;

            // Define Object
            menu = mapper.fromJson(jsonString);

        } catch (IOException ex) {
            ex.printStackTrace();
        }

        //Update Map
        _lstMenus.put("menu-principal", menu);

        return _lstMenus;
    }
}
