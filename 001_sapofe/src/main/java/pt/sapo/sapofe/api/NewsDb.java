/*
 * Keeps one in-memory snapshot of site content lookup tables (menus, block pages, categories,
 * authors, article lists and keyed generic lists) in a static instance that every static getter
 * reads. The snapshot is saved with Java serialization: dump writes it to a temporary file and
 * moves it into place, and the private constructor reads that file back, so a process started
 * later can load the last saved state. build either assembles a snapshot from collections or
 * deserializes one from a stream, saves it, then replaces the static reference. revive rereads the
 * file after a short random delay. A new object is fully built before the reference is replaced,
 * so the swap is a single assignment.
 */
package pt.sapo.sapofe.api;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.apache.commons.lang3.StringUtils;
import org.caudexorigo.Shutdown;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pt.sapo.sapofe.api.sapovideos.VideoObj;
import pt.sapo.sapofe.tools.Constants;

/**
 * Serializable so the whole snapshot, with all its maps and lists, is written and read as one
 * object; the elements stored in them must be serializable too, or writing fails.
 */
public class NewsDb implements Serializable {
    /**
     * Stored news.db files can be read back only while this value and the serialized field layout
     * stay compatible; a file that fails to load is treated by the private constructor like a
     * missing one.
     */
    private static final long serialVersionUID = -3173774769371117459L;

    private static final Logger log = LoggerFactory.getLogger(NewsDb.class);

    /**
     * Created when the class loads, so the first use of any static getter already runs the file
     * read in the private constructor, including its waits. Being static, it is not part of the
     * serialized data.
     */
    private static NewsDb instance = new NewsDb();

    private Map<String, MainMenuApiList> menusBySlug;

    private Map<String, CanaisAPI> blockPagesBySlug;

    /**
     * Derived from blockPagesBySlug in fillLookupTables and keyed by each page's URL; it is
     * serialized too but rebuilt whenever init runs.
     */
    private Map<String, CanaisAPI> blockPagesByUrl;

    private Map<String, Categories> categoriesBySlug;

    private Map<String, CanaisAPI> partnersBySlug;

    private Map<String, CanaisAPI> authorsBySlug;

    private Map<String, CanaisAPI> authorsRolesBySlug;

    private Map<String, CanaisAPI> dossiersById;

    private Map<String, CanaisAPI> sponsorsBySlug;

    private Map<String, CanaisAPI> countysById;

    private ArrayList<CanaisAPI> popularArticles;

    private ArrayList<CanaisAPI> latestArticles;

    private Map<String, CanaisAPI> socialBySlug;

    private ArrayList<CanaisAPI> playlists;

    private CanaisAPI mainHighlights;

    private ArrayList<String> articlesOnHP;

    /**
     * Filled from the pages-by-slug argument; getItemBySlug and getArticleBySlug both look up
     * here.
     */
    private Map<String, CanaisAPI> itemBySlug;

    private Map<String, List<CanaisAPI>> mapGenericListCanaisApi;

    private Map<String, List<VideoObj>> mapGenericVideoListApi;

    private Map<String, List<Newspaper>> mapGenericNewspaperApi;

    /**
     * Set again by init. An instance deserialized in build(InputStream) keeps the time stored in
     * the stream, while one loaded by the private constructor gets the load time.
     */
    private Date lastModified = new Date();

    /**
     * Serializes the snapshot to a temporary file and then moves it to its final name, so the
     * final file is replaced only by a complete write. Example: with db.path "/data/" and system
     * property project "web", it writes /data/news.db.tmp and ends at /data/web-news.db; with no
     * project set it ends at /data/news.db. Any failure, including the moves, goes to
     * Shutdown.now. Static synchronized, so it shares the class lock with revive and two dumps
     * cannot interleave on the same temporary file.
     */
    private static synchronized void dump(NewsDb adb) {
        boolean IS_DOCKER_PROJECT = Constants.properties.getProperty("is.docker.project", "false").equals("true");
        File outFile = new File(Constants.properties.getProperty("db.path", "./") + "news.db.tmp");

        try (FileOutputStream fileOut = new FileOutputStream(outFile);
                ObjectOutputStream out = new ObjectOutputStream(fileOut)) {
            out.writeObject(adb);
            // Closing here, before the move, flushes the serialized bytes into the file; the
            // try-with-resources close would only run after the move, so the moved file could be
            // incomplete.
            out.close();
            fileOut.close();

            String cacheFolder = Constants.properties.getProperty("db.path", "./");
            String projectName = System.getProperty("project", null);

            String fileName = cacheFolder + (projectName != null ? projectName + "-" : "") + "news.db";

            File dstFile = new File(fileName);

            // Two steps: the temporary file is renamed to the final name plus .tmp, replacing any
            // leftover from an earlier run, and that file is then atomically renamed to the final
            // name.
            if (IS_DOCKER_PROJECT) {

                cacheFolder = Constants.properties.getProperty("db.path", "./");
                String copyFileName = cacheFolder + (projectName != null ? projectName + "-" : "") + "news.db";

                Path targetFile = Paths.get(copyFileName);
                Path targetFileAux = Paths.get(copyFileName + ".tmp");
                log.info("DUMP: move REPLACE_EXISTING from:" + outFile + " TO: " + targetFileAux);
                Files.move(outFile.toPath(), targetFileAux, StandardCopyOption.REPLACE_EXISTING);

                log.info("DUMP: move from:" + targetFileAux + " TO: " + targetFile);
                Files.move(targetFileAux, targetFile, StandardCopyOption.ATOMIC_MOVE);

            } else {
                // With ATOMIC_MOVE, anyone opening the final name gets either the old or the new
                // file, not a partial one; if the file system cannot move atomically, the move
                // throws and the catch below handles it.
                Files.move(outFile.toPath(), dstFile.toPath(), StandardCopyOption.ATOMIC_MOVE);

            }
        } catch (Throwable t) {
            Shutdown.now(t);
        }
    }

    /**
     * Builds a snapshot from the given collections. They are stored as given, not copied, so
     * callers must not keep changing them. The file is written before the static reference is
     * swapped, so a failed write reaches Shutdown.now before the old snapshot is replaced.
     */
    public static final void build(Map<String, MainMenuApiList> _lstMenus, Map<String, CanaisAPI> _lstBlockPages,
            Map<String, Categories> _lstCategories, Map<String, CanaisAPI> _lstPartners,
            Map<String, CanaisAPI> _lstAuthors, Map<String, CanaisAPI> _lstAuthorsRoles,
            Map<String, CanaisAPI> _lstDossiers, Map<String, CanaisAPI> _lstSponsors,
            Map<String, CanaisAPI> _lstCountys, ArrayList<CanaisAPI> _lstPopularArticles,
            ArrayList<CanaisAPI> _lstLatestArticles, Map<String, CanaisAPI> _lstSocial,
            ArrayList<CanaisAPI> _lstPlaylists, CanaisAPI _mainHighlights, ArrayList<String> _lstArticlesOnHP,
            Map<String, CanaisAPI> _lstPagesBySlug, Map<String, List<CanaisAPI>> _mapGenericListCanaisApi,
            Map<String, List<VideoObj>> _mapGenericVideoListApi,
            Map<String, List<Newspaper>> _mapGenericNewspaperApi) {
        NewsDb adb = new NewsDb(_lstMenus, _lstBlockPages, _lstCategories, _lstPartners, _lstAuthors, _lstAuthorsRoles,
                _lstDossiers, _lstSponsors, _lstCountys, _lstPopularArticles, _lstLatestArticles, _lstSocial,
                _lstPlaylists, _mainHighlights, _lstArticlesOnHP, _lstPagesBySlug, _mapGenericListCanaisApi,
                _mapGenericVideoListApi, _mapGenericNewspaperApi);

        dump(adb);
        instance = adb;
    }

    /**
     * Same as the two-argument form with saving turned on.
     */
    public static final void build(final InputStream input) {
        build(input, true);
    }

    /**
     * Reads a complete snapshot, as written by dump, from the stream. Deserialization does not run
     * this class's constructors, so no file wait or retry happens here and blockPagesByUrl comes
     * from the stream as stored. With saveDbFile false, the new data lives only in memory and the
     * file on disk keeps the older snapshot. Any error, including a stream holding another class,
     * goes to Shutdown.now.
     */
    public static final void build(final InputStream input, final boolean saveDbFile) {
        try (ObjectInputStream in = new ObjectInputStream(input)) {
            NewsDb adb = (NewsDb) in.readObject();
            // Dump data to the file system
            if (saveDbFile) {
                dump(adb);
            }
            instance = adb;
        } catch (Throwable t) {
            Shutdown.now(t);
        }
    }

    /**
     * Replaces the snapshot with whatever the file on disk holds now; if that file is missing or
     * unreadable, the result is the empty snapshot, not the old one. nextInt(4) yields 0 to 3, so
     * the sleep lasts 2000 to 5000 ms. If the sleep is interrupted, the old snapshot stays. Shares
     * the class lock with dump, so it never reads while a dump of this class is moving files.
     */
    public static final synchronized void revive() {
        log.info("revive(NewsDb)");
        try {
            int randInt = new Random().nextInt(4) * 1000; // add some randomness to the delay
            Thread.sleep(randInt + 2000);
            NewsDb newsDb = new NewsDb();
            if (newsDb != null)
                instance = new NewsDb();
        } catch (InterruptedException e) {
            log.info("NEWS DB REVIVE: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Loads the snapshot from db.path, an optional project prefix and news.db, the same name dump
     * produces. It first waits for the file: up to three checks two seconds apart, so about six
     * seconds when the file never appears. It then tries to deserialize up to three times, with no
     * pause between attempts.
     */
    private NewsDb() {
        String cacheFolder = Constants.properties.getProperty("db.path", "./");
        String projectName = System.getProperty("project", null);
        String fileName = cacheFolder + (projectName != null ? projectName + "-" : "") + "news.db";
        log.info("FILENAME: " + fileName);
        for (int i = 0; i < 3; i++) {
            File adbFile = new File(fileName);
            if (adbFile.exists()) {
                break;
            }
            try {
                Thread.sleep(2000);
                log.info("RETRY READ DB : [" + i + "]");
            } catch (InterruptedException ie) {
                ie.printStackTrace();
            }

        }
        File adbFile = new File(fileName);
        boolean read = false;

        if (adbFile.exists()) {
            for (int i = 0; i < 3; i++) {
                System.out.println("NEWS-DB::RETRY:: " + i);
                // Each attempt opens a new stream, so a failed attempt leaves nothing half-read
                // for the next one.
                try (FileInputStream fis = new FileInputStream(adbFile);
                        ObjectInputStream in = new ObjectInputStream(fis);) {
                    NewsDb adb = (NewsDb) in.readObject();
                    // Passing the loaded collections through init, instead of keeping the read
                    // object, recomputes blockPagesByUrl and sets lastModified to the load time;
                    // the collections themselves are shared, not copied.
                    init(adb.doGetMenus(), adb.doGetBlockPagesBySlug(), adb.doGetCategories(), adb.doGetPartners(),
                            adb.doGetAuthors(), adb.doGetAuthorsRoles(), adb.doGetDossiers(), adb.doGetSponsors(),
                            adb.doGetCountys(), adb.doGetPopularArticles(), adb.doGetLatestArticles(), adb.doGetSocial(),
                            adb.doGetPlaylists(), adb.doGetMainHighlights(), adb.doGetArticlesOnHP(),
                            adb.doGetAllItemBySlug(), adb.doGetMapGenericListCanaisApi(),
                            adb.doGetMapGenericVideoListApi(), adb.doGetMapGenericNewspaperApi());
                    read = true;
                    break;
                } catch (Throwable t) {
                    System.out.println("NEWS-DB::ERROR:: " + t.getMessage());
                    log.error(t.getMessage());
                    if ((i + 1) >= 3) {
                        break;
                    }
                }
            }

        }

        // no file, or one that could not be read: an empty snapshot
        if (!read) {
            // Each table gets its own new empty collection and mainHighlights a fresh CanaisAPI,
            // so getters return empty results rather than null.
            init(new HashMap<>(), new HashMap<>(), new HashMap<>(), new HashMap<>(), new HashMap<>(), new HashMap<>(),
                    new HashMap<>(), new HashMap<>(), new HashMap<>(), new ArrayList<>(), new ArrayList<>(),
                    new HashMap<>(), new ArrayList<>(), new CanaisAPI(), new ArrayList<>(), new HashMap<>(),
                    new HashMap<>(), new HashMap<>(), new HashMap<>());
        }
    }

    /**
     * Builds a snapshot from the given collections by reference. Unlike build, it writes nothing
     * to disk and does not touch the static instance.
     */
    public NewsDb(final Map<String, MainMenuApiList> _lstMenus, final Map<String, CanaisAPI> _lstBlockPages,
            final Map<String, Categories> _lstCategories, final Map<String, CanaisAPI> _lstPartners,
            final Map<String, CanaisAPI> _lstAuthors, final Map<String, CanaisAPI> _lstAuthorsRoles,
            final Map<String, CanaisAPI> _lstDossiers, final Map<String, CanaisAPI> _lstSponsors,
            final Map<String, CanaisAPI> _lstCountys, final ArrayList<CanaisAPI> _lstPopularArticles,
            final ArrayList<CanaisAPI> _lstLatestArticles, final Map<String, CanaisAPI> _lstSocial,
            final ArrayList<CanaisAPI> _lstPlaylists, final CanaisAPI _mainHighlights,
            final ArrayList<String> _lstArticlesOnHP, final Map<String, CanaisAPI> _lstPagesBySlug,
            final Map<String, List<CanaisAPI>> _mapGenericListCanaisApi,
            final Map<String, List<VideoObj>> _mapGenericVideoListApi,
            final Map<String, List<Newspaper>> _mapGenericNewspaperApi) {
        init(_lstMenus, _lstBlockPages, _lstCategories, _lstPartners, _lstAuthors, _lstAuthorsRoles, _lstDossiers,
                _lstSponsors, _lstCountys, _lstPopularArticles, _lstLatestArticles, _lstSocial, _lstPlaylists,
                _mainHighlights, _lstArticlesOnHP, _lstPagesBySlug, _mapGenericListCanaisApi, _mapGenericVideoListApi,
                _mapGenericNewspaperApi);
    }

    /**
     * Sets every field and then stamps lastModified with the current time. The empty collections
     * assigned first are all replaced by fillLookupTables with the arguments, so a null argument
     * leaves that field null, except a null block-page map, on which fillBlockPageByUrl throws.
     */
    private void init(final Map<String, MainMenuApiList> _lstMenus, final Map<String, CanaisAPI> _lstBlockPages,
            final Map<String, Categories> _lstCategories, final Map<String, CanaisAPI> _lstPartners,
            final Map<String, CanaisAPI> _lstAuthors, final Map<String, CanaisAPI> _lstAuthorsRoles,
            final Map<String, CanaisAPI> _lstDossiers, final Map<String, CanaisAPI> _lstSponsors,
            final Map<String, CanaisAPI> _lstCountys, final ArrayList<CanaisAPI> _lstPopularArticles,
            final ArrayList<CanaisAPI> _lstLatestArticles, final Map<String, CanaisAPI> _lstSocial,
            final ArrayList<CanaisAPI> _lstPlaylists, final CanaisAPI _mainHighlights,
            final ArrayList<String> _lstArticlesOnHP, final Map<String, CanaisAPI> _lstPagesBySlug,
            final Map<String, List<CanaisAPI>> _mapGenericListCanaisApi,
            final Map<String, List<VideoObj>> _mapGenericVideoListApi,
            final Map<String, List<Newspaper>> _mapGenericNewspaperApi) {

        menusBySlug = new HashMap<>();
        blockPagesBySlug = new HashMap<>();
        blockPagesByUrl = new HashMap<>();
        categoriesBySlug = new HashMap<>();
        partnersBySlug = new HashMap<>();
        authorsBySlug = new HashMap<>();
        authorsRolesBySlug = new HashMap<>();
        dossiersById = new HashMap<>();
        sponsorsBySlug = new HashMap<>();
        countysById = new HashMap<>();
        popularArticles = new ArrayList<>();
        latestArticles = new ArrayList<>();
        socialBySlug = new HashMap<>();
        playlists = new ArrayList<>();
        mainHighlights = new CanaisAPI();
        articlesOnHP = new ArrayList<>();
        itemBySlug = new HashMap<>();
        mapGenericListCanaisApi = new HashMap<>();
        mapGenericVideoListApi = new HashMap<>();
        mapGenericNewspaperApi = new HashMap<>();

        fillLookupTables(_lstMenus, _lstBlockPages, _lstCategories, _lstPartners, _lstAuthors, _lstAuthorsRoles,
                _lstDossiers, _lstSponsors, _lstCountys, _lstPopularArticles, _lstLatestArticles, _lstSocial,
                _lstPlaylists, _mainHighlights, _lstArticlesOnHP, _lstPagesBySlug, _mapGenericListCanaisApi,
                _mapGenericVideoListApi, _mapGenericNewspaperApi);

        this.lastModified = new Date();
    }

    /**
     * Stores each argument directly, with no copies.
     */
    private void fillLookupTables(final Map<String, MainMenuApiList> _lstMenus,
            final Map<String, CanaisAPI> _lstBlockPages, final Map<String, Categories> _lstCategories,
            final Map<String, CanaisAPI> _lstPartners, final Map<String, CanaisAPI> _lstAuthors,
            final Map<String, CanaisAPI> _lstAuthorsRoles, final Map<String, CanaisAPI> _lstDossiers,
            final Map<String, CanaisAPI> _lstSponsors, final Map<String, CanaisAPI> _lstCountys,
            final ArrayList<CanaisAPI> _lstPopularArticles, final ArrayList<CanaisAPI> _lstLatestArticles,
            final Map<String, CanaisAPI> _lstSocial, final ArrayList<CanaisAPI> _lstPlaylists,
            final CanaisAPI _mainHighlights, final ArrayList<String> _lstArticlesOnHP,
            final Map<String, CanaisAPI> _lstPagesBySlug, final Map<String, List<CanaisAPI>> _mapGenericListCanaisApi,
            final Map<String, List<VideoObj>> _mapGenericVideoListApi,
            final Map<String, List<Newspaper>> _mapGenericNewspaperApi) {
        this.menusBySlug = _lstMenus;
        this.blockPagesBySlug = _lstBlockPages;
        // Must come after blockPagesBySlug is assigned, because it is derived from that field.
        this.blockPagesByUrl = fillBlockPageByUrl(this.blockPagesBySlug);
        this.categoriesBySlug = _lstCategories;
        this.partnersBySlug = _lstPartners;
        this.authorsBySlug = _lstAuthors;
        this.authorsRolesBySlug = _lstAuthorsRoles;
        this.dossiersById = _lstDossiers;
        this.sponsorsBySlug = _lstSponsors;
        this.countysById = _lstCountys;
        this.popularArticles = _lstPopularArticles;
        this.latestArticles = _lstLatestArticles;
        this.socialBySlug = _lstSocial;
        this.playlists = _lstPlaylists;
        this.mainHighlights = _mainHighlights;
        this.articlesOnHP = _lstArticlesOnHP;
        this.itemBySlug = _lstPagesBySlug;
        this.mapGenericListCanaisApi = _mapGenericListCanaisApi;
        this.mapGenericVideoListApi = _mapGenericVideoListApi;
        this.mapGenericNewspaperApi = _mapGenericNewspaperApi;
    }

    /**
     * Indexes block pages by URL, skipping null pages and pages whose URL is null or empty. When
     * two pages share a URL, only one is kept, chosen by the iteration order of the given map.
     * Example: slugs "sport" and "desporto" both with URL "/sport" give a single "/sport" entry.
     */
    private Map<String, CanaisAPI> fillBlockPageByUrl(final Map<String, CanaisAPI> _blockPagesBySlug) {
        Map<String, CanaisAPI> _blockPagesByUrl = new HashMap<>();
        for (Map.Entry<String, CanaisAPI> entry : _blockPagesBySlug.entrySet()) {
            CanaisAPI _blockPage = entry.getValue();
            if (_blockPage != null && !StringUtils.isEmpty(_blockPage.getUrl())) {
                _blockPagesByUrl.put(_blockPage.getUrl(), _blockPage);
            }
        }
        return _blockPagesByUrl;
    }

    /**
     * Each static getter reads the current instance at call time and returns the stored collection
     * itself, not a copy. Changes made by callers therefore alter the shared snapshot, and a call
     * made after build may see a different snapshot than an earlier one.
     */
    public static final Map<String, MainMenuApiList> getAllMenus() {
        return instance.doGetMenus();
    }

    public static final Map<String, CanaisAPI> getAllBlockPagesBySlug() {
        return instance.doGetBlockPagesBySlug();
    }

    public static final Map<String, Categories> getCategories() {
        return instance.doGetCategories();
    }

    public static final Map<String, CanaisAPI> getPartners() {
        return instance.doGetPartners();
    }

    public static final Map<String, CanaisAPI> getAuthors() {
        return instance.doGetAuthors();
    }

    public static final Map<String, CanaisAPI> getAuthorsRoles() {
        return instance.doGetAuthorsRoles();
    }

    public static final Map<String, CanaisAPI> getDossiers() {
        return instance.doGetDossiers();
    }

    public static final Map<String, CanaisAPI> getSponsors() {
        return instance.doGetSponsors();
    }

    public static final Map<String, CanaisAPI> getCountys() {
        return instance.doGetCountys();
    }

    public static final ArrayList<CanaisAPI> getPopularArticles() {
        return instance.doGetPopularArticles();
    }

    public static final ArrayList<CanaisAPI> getLatestArticles() {
        return instance.doGetLatestArticles();
    }

    public static final ArrayList<CanaisAPI> getPlaylists() {
        return instance.doGetPlaylists();
    }

    public static final CanaisAPI getMainHighlights() {
        return instance.doGetMainHighlights();
    }

    public static final ArrayList<String> getArticlesOnHP() {
        return instance.doGetArticlesOnHP();
    }

    public static final Map<String, CanaisAPI> getSocial() {
        return instance.doGetSocial();
    }

    /**
     * Returns null when the slug is absent.
     */
    public static final CanaisAPI getItemBySlug(final String slug) {
        return instance.doGetItemBySlug(slug);
    }

    public static final Map<String, CanaisAPI> getAllItemBySlug() {
        return instance.doGetAllItemBySlug();
    }

    public static final Map<String, List<CanaisAPI>> getMapGenericListCanaisApi() {
        return instance.doGetMapGenericListCanaisApi();
    }

    public static final Map<String, List<VideoObj>> getMapGenericVideoListApi() {
        return instance.doGetMapGenericVideoListApi();
    }

    public static final Map<String, List<Newspaper>> getMapGenericNewspaperApi() {
        return instance.doGetMapGenericNewspaperApi();
    }

    private Map<String, MainMenuApiList> doGetMenus() {
        return this.menusBySlug;
    }

    private Map<String, CanaisAPI> doGetBlockPagesBySlug() {
        return this.blockPagesBySlug;
    }

    private Map<String, Categories> doGetCategories() {
        return this.categoriesBySlug;
    }

    private Map<String, CanaisAPI> doGetPartners() {
        return this.partnersBySlug;
    }

    private Map<String, CanaisAPI> doGetAuthors() {
        return this.authorsBySlug;
    }

    private Map<String, CanaisAPI> doGetAuthorsRoles() {
        return this.authorsRolesBySlug;
    }

    private Map<String, CanaisAPI> doGetDossiers() {
        return this.dossiersById;
    }

    private Map<String, CanaisAPI> doGetSponsors() {
        return this.sponsorsBySlug;
    }

    private Map<String, CanaisAPI> doGetCountys() {
        return this.countysById;
    }

    private ArrayList<CanaisAPI> doGetPopularArticles() {
        return this.popularArticles;
    }

    private ArrayList<CanaisAPI> doGetLatestArticles() {
        return this.latestArticles;
    }

    private Map<String, CanaisAPI> doGetSocial() {
        return this.socialBySlug;
    }

    private ArrayList<CanaisAPI> doGetPlaylists() {
        return this.playlists;
    }

    private CanaisAPI doGetMainHighlights() {
        return this.mainHighlights;
    }

    private ArrayList<String> doGetArticlesOnHP() {
        return this.articlesOnHP;
    }

    private Map<String, CanaisAPI> doGetAllItemBySlug() {
        return this.itemBySlug;
    }

    /**
     * Throws if the pages-by-slug map was given as null.
     */
    private CanaisAPI doGetItemBySlug(final String slug) {
        return this.itemBySlug.get(slug);
    }

    private Map<String, List<CanaisAPI>> doGetMapGenericListCanaisApi() {
        return this.mapGenericListCanaisApi;
    }

    private Map<String, List<VideoObj>> doGetMapGenericVideoListApi() {
        return this.mapGenericVideoListApi;
    }

    private Map<String, List<Newspaper>> doGetMapGenericNewspaperApi() {
        return this.mapGenericNewspaperApi;
    }

    /**
     * Time the current snapshot was built or loaded, as described for the lastModified field.
     */
    public static final Date getLastModified() {
        return instance.doGetLastModified();
    }

    private Date doGetLastModified() {
        return this.lastModified;
    }

    /**
     * Same map and result as getItemBySlug.
     */
    public static CanaisAPI getArticleBySlug(String slug) {
        return instance.itemBySlug.get(slug);
    }

    /**
     * Same map as getAllBlockPagesBySlug.
     */
    public static Map<String, CanaisAPI> getBlockPages() {
        return instance.blockPagesBySlug;
    }

    public static CanaisAPI getBlockPageBySlug(final String slug) {
        return instance.blockPagesBySlug.get(slug);
    }

    /**
     * Matches the exact URL string stored on the page; returns null when no page has it.
     */
    public static CanaisAPI getBlockPageByUrl(final String url) {
        return instance.blockPagesByUrl.get(url);
    }

    /**
     * Returns a new empty map on each call; it is not backed by the snapshot, so changes made to
     * it are not kept.
     */
    public static Map<String, CanaisAPI> getBrands() {
        return new HashMap<>();
    }

}
