// Stand-in for a config record of the remote-config client (not served): the values of one fetch
// and its A/B experiments, as JSON.
package configcache;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigSnapshot {
    public final JSONObject configs;
    public final JSONArray experiments;

    public ConfigSnapshot(JSONObject configs, JSONArray experiments) {
        this.configs = configs;
        this.experiments = experiments;
    }

    public String toJson() throws JSONException {
        return new JSONObject().put("configs", configs).put("experiments", experiments).toString();
    }

    public static ConfigSnapshot fromJson(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        return new ConfigSnapshot(object.getJSONObject("configs"), object.getJSONArray("experiments"));
    }
}
