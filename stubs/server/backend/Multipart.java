// Part of the backend stand-in: reads a multipart/form-data body (the app's uploads) into fields and files.
package backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;

final class Multipart {

    private Multipart() {
    }

    static void parse(byte[] raw, String contentType, JsonObject fields, Map<String, byte[]> files) {
        String boundary = "--" + contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        byte[] sep = boundary.getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(raw, sep, 0);
        while (pos >= 0) {
            int start = pos + sep.length + 2; // past the boundary and its CRLF
            int next = indexOf(raw, sep, start);
            if (next < 0 || start >= raw.length) {
                break;
            }
            byte[] part = Arrays.copyOfRange(raw, start, next - 2); // without the CRLF before the next boundary
            int headEnd = indexOf(part, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
            if (headEnd >= 0) {
                String head = new String(part, 0, headEnd, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(part, headEnd + 4, part.length);
                String name = head.replaceAll("(?s).*name=\"([^\"]*)\".*", "$1");
                if (head.contains("filename=")) {
                    String fileName = head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
                    files.put(name + "|" + fileName, content);
                } else {
                    fields.addProperty(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
