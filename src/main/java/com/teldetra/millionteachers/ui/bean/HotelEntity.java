/*
 * Holds a list of TagsEntity, and each TagsEntity holds a name and a list of TagInfo names.
 */
package com.teldetra.millionteachers.ui.bean;

import java.util.ArrayList;

public class HotelEntity {
    public ArrayList<TagsEntity> allTagsList;

    /**
     * A non-static inner class, so each instance needs an enclosing HotelEntity (outer.new
     * TagsEntity()). In the same way, TagInfo needs an enclosing TagsEntity.
     */
    public  class TagsEntity{
        public  class  TagInfo{
            public String tagName;
        }
        public String tagsName;
        public ArrayList<TagInfo> tagInfoList;
    }

}
