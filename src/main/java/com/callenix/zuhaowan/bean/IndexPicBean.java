/*
 * Plain holder for one index picture entry: id, title, description, image path, startup path and
 * link URL.
 */
package com.callenix.zuhaowan.bean;

public class IndexPicBean {

    public int id;
    public String title;
    public String description;
    public String img_path;
    public String start_up_path;
    public String url;

    /**
     * Builds a brace-wrapped summary that leaves out start_up_path, and null fields print as
     * "null" through string concatenation.
     */
    @Override
    public String toString() {
        return "{" +
                "id=" + id +
                ", title='" + title +
                ", description='" + description +
                ", img_path='" + img_path +
                ", url='" + url +
                '}';
    }
}
