/*
 * Per-teacher section holding a name, a teacher and that teacher's classhours, built by byTeacher
 * from flat FreeListRsp rows. The rows are rewritten as Gson JSON trees, grouped by teacher, and
 * then read back into this class. Gson's reflective mapping is the only link between the two
 * shapes, so a field present in FreeListRsp but missing here is dropped silently.
 */
package com.teldetra.millionteachers.ui.bean;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FreeZoneRsp {

    private List<ClasshourBean> classhour;
    private String name;
    private TeacherBean teacher;

    /** Groups the rows of course/free-list (one classhour each) by teacher, the sections these screens show. */
    public static List<FreeZoneRsp> byTeacher(List<FreeListRsp> rows) {
        // A fresh Gson with default settings leaves null fields out of its JSON. Two teachers that
        // both lack a head therefore still compare equal.
        Gson gson = new Gson();
        // LinkedHashMap keeps teachers in the order they are first seen. For rows (A,c1), (B,c2),
        // (A,c3) the result is A with c1 and c3, then B with c2.
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (FreeListRsp row : rows) {
            // Gson turns a null teacher into JsonNull, so getAsJsonObject throws
            // IllegalStateException for such a row. A null rows list fails earlier, in the for
            // loop.
            JsonObject teacher = gson.toJsonTree(row.getTeacher()).getAsJsonObject();
            // The key is the teacher's compact JSON text, so matching is exact, including letter
            // case and whitespace inside values.
            JsonObject group = groups.get(teacher.toString());
            if (group == null) {
                group = new JsonObject();
                // name is copied up from the teacher. If it is absent, get returns null, which add
                // stores as JsonNull, and the section's name reads as null.
                group.add("name", teacher.get("name"));
                group.add("teacher", teacher);
                group.add("classhour", new JsonArray());
                groups.put(teacher.toString(), group);
            }
            // A null classhour becomes JsonNull, which gives a null element in the section's
            // classhour list.
            group.getAsJsonArray("classhour").add(gson.toJsonTree(row.getClasshour()));
        }
        // Serializing the map's values gives a JSON array of the group objects, which Gson then
        // maps onto FreeZoneRsp. The teacher's name and the classhour's point_list, start_time and
        // type have no field here and are skipped. An empty rows list gives an empty list.
        return gson.fromJson(gson.toJsonTree(groups.values()), new TypeToken<List<FreeZoneRsp>>() {
        }.getType());
    }

    public List<ClasshourBean> getClasshour() {
        return classhour;
    }

    public String getName() {
        return name;
    }

    public TeacherBean getTeacher() {
        return teacher;
    }

    /**
     * Holds only id, name, online and status. These are the classhour keys that survive
     * byTeacher's round trip.
     */
    public static class ClasshourBean {

        private String id;
        private String name;
        private OnlineBean online;
        private int status;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public OnlineBean getOnline() {
            return online;
        }

        public int getStatus() {
            return status;
        }

        public static class OnlineBean {

            private String live_id;
            private int live_type;
            private String record_id;
            private String room_id;
            private String url;
            private String video_id;

            public String getLive_id() {
                return live_id;
            }

            public int getLive_type() {
                return live_type;
            }

            public String getRecord_id() {
                return record_id;
            }

            public String getRoom_id() {
                return room_id;
            }

            public String getUrl() {
                return url;
            }

            public String getVideo_id() {
                return video_id;
            }
        }
    }

    /**
     * Holds only head. The teacher's name survives grouping solely as the section-level name
     * field.
     */
    public static class TeacherBean {

        private String head;

        public String getHead() {
            return head;
        }
    }
}
