// Stand-in for the host game's metadata section serializer: the JSON key it reads and how it reads it.
package unnamed;

import com.google.gson.JsonDeserializer;

public interface MetadataSource extends JsonDeserializer {
    String getJsonKey();
}
