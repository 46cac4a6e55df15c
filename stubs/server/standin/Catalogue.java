// Part of the local stand-in for the app's servers (see StandInServer): the content catalogue that
// stands in for the CMS database, read from the plain JSON files in stubs/server/data.
package standin;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The data of the stand-in: titles with their episodes, columns grouped into navigations, topics,
 * home rows, member products and the app settings. Loaded once; never changed by requests.
 */
final class Catalogue {

    /** One title (movie, series or variety show). pay: free, member, single or both. */
    static final class Content {
        String contentId;
        String seriesCode;
        String title;
        String initials;
        String programType;
        String pay;
        boolean complete;
        boolean noPreview;
        String score = "";
        String releaseYear = "";
        String originalCountry = "";
        String movieType = "";
        String language = "";
        String duration = "";
        String actorDisplay = "";
        String writerDisplay = "";
        String compere = "";
        String desc = "";
        String poster = "";
        String poster2 = "";
        Single single;
        List<Episode> episodes = new ArrayList<>();

        boolean free() {
            return "free".equals(pay);
        }

        /** A paid member order covers it. */
        boolean memberPay() {
            return "member".equals(pay) || "both".equals(pay);
        }

        /** It can be bought on its own. */
        boolean singlePay() {
            return ("single".equals(pay) || "both".equals(pay)) && single != null;
        }

        /** Corner mark of the title: free, member or single (both: single, as it can be bought). */
        String cornerMark() {
            return "both".equals(pay) ? "single" : pay;
        }

        /** productState of detailState: 1 member, 2 single, 4 both, 0 free. */
        int productState() {
            switch (pay) {
                case "member": return 1;
                case "single": return 2;
                case "both": return 4;
                default: return 0;
            }
        }

        /** Episodes already launched (checkStatus 1). */
        int launched() {
            int n = 0;
            for (Episode e : episodes) {
                if (e.checkStatus == 1) {
                    n++;
                }
            }
            return n;
        }

        /** volumnCount: the number of episodes when complete, 0 while a series is still updating. */
        int volumnCount() {
            return complete || "电影".equals(programType) ? episodes.size() : 0;
        }

        Episode episode(String programCode) {
            for (Episode e : episodes) {
                if (e.programCode.equals(programCode)) {
                    return e;
                }
            }
            return null;
        }
    }

    /** One episode. checkStatus: 0 not launched yet, 1 online, 2 offline. */
    static final class Episode {
        String programCode;
        String vName;
        String exhibition;
        int checkStatus = 1;
        boolean free;
    }

    /** Single-purchase terms of a title: valid for hours after payment. */
    static final class Single {
        String productId;
        String oldPrice;
        String nowPrice;
        int hours;
        String desc = "";
    }

    static final class Navigation {
        String navgtionId;
        String name;
        String iconUrl = "";
        List<String> columns = new ArrayList<>();
    }

    /** A column: its items, or every title cycled up to cycleAll items. */
    static final class Column {
        String columnId;
        String name;
        String iconUrl = "";
        String pictureurl = "";
        List<String> items = new ArrayList<>();
        int cycleAll;
    }

    /** A topic; type 0 horizontal items, 1 vertical. */
    static final class Topic {
        String specialId;
        String name;
        int type;
        String pictureurl = "";
        List<String> items = new ArrayList<>();
    }

    static final class Row {
        int templateId;
        String icon = "";
        List<Cell> cells = new ArrayList<>();
    }

    /** A home cell; for action 2 the name, poster and corner mark default to the title's. */
    static final class Cell {
        int action;
        String columnId = "";
        String contentId = "";
        String name;
        String poster;
        String cornerMark;
    }

    /** A member product; a paid order of it makes the user a member for days. */
    static final class Product {
        String productId;
        String discountId;
        String productName;
        String price;
        String announcePrice;
        String discountPrice;
        int days;
    }

    final Path dir;
    final Map<String, Content> contents = new LinkedHashMap<>();
    final Map<String, Column> columns = new LinkedHashMap<>();
    final List<Navigation> navigations;
    final Map<String, Topic> topics = new LinkedHashMap<>();
    final List<Row> home;
    final List<Product> products;
    final JsonObject app;

    Catalogue(Path dir) throws IOException {
        this.dir = dir;
        List<Content> contentList = read("contents.json", new TypeToken<List<Content>>() { }.getType());
        for (Content c : contentList) {
            contents.put(c.contentId, c);
        }
        JsonObject cols = read("columns.json", JsonObject.class);
        navigations = Req.GSON.fromJson(cols.get("navigations"), new TypeToken<List<Navigation>>() { }.getType());
        List<Column> columnList = Req.GSON.fromJson(cols.get("columns"), new TypeToken<List<Column>>() { }.getType());
        for (Column c : columnList) {
            columns.put(c.columnId, c);
        }
        List<Topic> topicList = read("topics.json", new TypeToken<List<Topic>>() { }.getType());
        for (Topic t : topicList) {
            topics.put(t.specialId, t);
        }
        home = read("home.json", new TypeToken<List<Row>>() { }.getType());
        products = read("products.json", new TypeToken<List<Product>>() { }.getType());
        app = read("app.json", JsonObject.class);
    }

    private <T> T read(String file, Type type) throws IOException {
        try (Reader in = Files.newBufferedReader(dir.resolve(file), StandardCharsets.UTF_8)) {
            return Req.GSON.fromJson(in, type);
        }
    }

    String appString(String name) {
        return app.get(name).getAsString();
    }

    /** The items of a column: its list, or all titles cycled to cycleAll entries. */
    List<Content> columnItems(Column column) {
        List<Content> list = new ArrayList<>();
        if (column.cycleAll > 0) {
            List<Content> all = new ArrayList<>(contents.values());
            for (int i = 0; i < column.cycleAll; i++) {
                list.add(all.get(i % all.size()));
            }
        } else {
            for (String id : column.items) {
                list.add(contents.get(id));
            }
        }
        return list;
    }

    /** The navigation that holds a column (its tabs), or null. */
    Navigation navigationOf(String columnId) {
        for (Navigation n : navigations) {
            if (n.columns.contains(columnId)) {
                return n;
            }
        }
        return null;
    }

    Product product(String productId) {
        for (Product p : products) {
            if (p.productId.equals(productId)) {
                return p;
            }
        }
        return null;
    }

    /** An item of contentList / querySpecial / recommendList. */
    Map<String, Object> item(Content c) {
        return Req.obj("code", c.seriesCode, "contentId", c.contentId, "cornerMark", c.cornerMark(),
                "currentNum", c.launched(), "name", c.title, "posterUrl", c.poster,
                "programType", c.programType, "score", c.score, "volumnCount", c.volumnCount());
    }
}
