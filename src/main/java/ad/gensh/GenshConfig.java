/*
 * Builds a GenshBean for a position from the JSON config stored in Prefs under the position's
 * name, and holds the shared map of beans keyed by position. Parsing writes the show and click
 * limits back to Prefs, replaces the bean's unit list, and decides whether the bean may be shown.
 * That decision compares the stored "GENSH_LEVEL_TYPE" with a level required by the position.
 */
package ad.gensh;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

import prefs.Prefs;
import referrer.ReferrerUtils;

import com.google.gson.JsonParser;

public abstract class GenshConfig {

    /**
     * Filled by GenshLoadCallback.onLoaded on success; GenshAdListener removes a position's entry
     * on close or failed show.
     */
    public static final HashMap<String, GenshBean> beans = new HashMap<>();

    public static GenshBean createBean(String position) {
        String config = (String) Prefs.get("", position);
        // The default list holds one "", which GenshLoader treats as nothing to load. A position
        // with no stored config therefore gives a bean that never requests and stays not allowed
        // to show.
        GenshBean genshBean = new GenshBean(position, CollectionsKt.listOf(""), System.currentTimeMillis());
        boolean isEmpty;
        if (config == null || config.length() == 0) {
            isEmpty = true;
        } else {
            isEmpty = false;
        }
        if (!isEmpty) {
            // The config must be a JSON object with integer "gensh_s" and "gensh_c" and an array
            // "gensh_list". For a missing member, get returns null and the next call on it throws.
            com.google.gson.JsonObject json = JsonParser.parseString(config).getAsJsonObject();
            int maxShowed = json.get("gensh_s").getAsInt();
            int maxClicked = json.get("gensh_c").getAsInt();
            // The limits are stored under "<position>_max_showed" and "<position>_max_clicked",
            // for example "GENSH_IN_max_showed".
            Prefs.put(maxShowed, position.concat("_max_showed"));
            Prefs.put(maxClicked, position.concat("_max_clicked"));
            com.google.gson.JsonElement listElement = json.get("gensh_list");
            listElement.getClass();
            if (listElement instanceof com.google.gson.JsonArray) {
                com.google.gson.JsonArray genshArray = (com.google.gson.JsonArray) listElement;
                ArrayList<String> unitIds = new ArrayList<>();
                int size = genshArray.size();
                for (int index = 0; index < size; index++) {
                    String unitId = genshArray.get(index).getAsString();
                    unitIds.add(unitId);
                }
                genshBean.genshList = unitIds;
                // Some positions need the higher level to be shown
                int requiredLevel = ReferrerUtils.ORGANIC;
                // The switch matches the position by its string hash and then confirms it with
                // equals. Only the branches that assign PAID raise the requirement; every other
                // position, listed or not, keeps ORGANIC.
                switch (position.hashCode()) {
                    case -1689308641:
                        if (position.equals("GENSH_IN")) {
                            requiredLevel = ReferrerUtils.PAID;
                            break;
                        }
                        break;
                    case -1689308547:
                        if (position.equals("GENSH_LO")) {
                            requiredLevel = ReferrerUtils.PAID;
                            break;
                        }
                        break;
                    case -1689308453:
                        position.equals("GENSH_OP");
                        break;
                    case -1689308449:
                        if (position.equals("GENSH_OT")) {
                            requiredLevel = ReferrerUtils.PAID;
                            break;
                        }
                        break;
                    case -1689308342:
                        position.equals("GENSH_SC");
                        break;
                    case 72201490:
                        position.equals("GENSH_N_HO");
                        break;
                    case 72201708:
                        if (position.equals("GENSH_N_OP")) {
                            requiredLevel = ReferrerUtils.PAID;
                            break;
                        }
                        break;
                    case 72201790:
                        position.equals("GENSH_N_RE");
                        break;
                    case 72201819:
                        if (position.equals("GENSH_N_SC")) {
                            requiredLevel = ReferrerUtils.PAID;
                            break;
                        }
                        break;
                }
                // An unset stored level counts as ORGANIC, so it passes any position whose
                // requirement stays ORGANIC.
                if (((Number) Prefs.get(ReferrerUtils.ORGANIC, "GENSH_LEVEL_TYPE")).intValue() >= requiredLevel) {
                    genshBean.allowShow = true;
                    genshBean.allowCover = true;
                } else {
                    genshBean.allowShow = false;
                    genshBean.allowCover = false;
                }
            } else {
                // A "gensh_list" that is not an array fails the whole call instead of keeping the
                // default list.
                throw new IllegalStateException("Not a JSON Array: " + listElement);
            }
        }
        return genshBean;
    }
}
