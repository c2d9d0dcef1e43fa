// Part of the backend stand-in: uploads (stored in memory, served back by id and address) and the files route.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

final class CommonEndpoints {

    private CommonEndpoints() {
    }

    static void register(BackendServer s) {
        s.route("commonly/upload-attachment", c -> {
            c.user();
            if (c.files.isEmpty()) {
                throw new BackendServer.Fail("请选择文件");
            }
            Map.Entry<String, byte[]> first = c.files.entrySet().iterator().next();
            return store(s, first.getKey(), first.getValue(), c.str("type"));
        });
        s.route("commonly/upload-attachments", c -> {
            c.user();
            if (c.files.isEmpty()) {
                throw new BackendServer.Fail("请选择文件");
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<String, byte[]> f : c.files.entrySet()) {
                out.add(store(s, f.getKey(), f.getValue(), c.str("type")));
            }
            return out;
        });
    }

    /** Keeps an uploaded file; answers its id and the address it is served at. */
    static JsonObject store(BackendServer s, String partAndName, byte[] content, String type) {
        String id = s.newId();
        String name = partAndName.substring(partAndName.indexOf('|') + 1);
        name = name.substring(name.lastIndexOf('/') + 1);
        s.files.put(id, content);
        JsonObject a = new JsonObject();
        a.addProperty("id", Integer.parseInt(id));
        a.addProperty("url", "{base}/files/" + id + "/" + name);
        a.addProperty("type", type);
        s.list("attachments").add(a);
        return a;
    }
}
