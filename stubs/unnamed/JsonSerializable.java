// Stand-in for the host game's JSON-serializable stat progress: read from and written to JSON; the other names its callers use lead to these.
package unnamed;

import com.google.gson.JsonElement;

public interface JsonSerializable {
    void fromJson(JsonElement json);

    JsonElement toJson();

    default void deserialize(JsonElement json) {
        this.fromJson(json);
    }

    default JsonElement serialize() {
        return this.toJson();
    }
}
