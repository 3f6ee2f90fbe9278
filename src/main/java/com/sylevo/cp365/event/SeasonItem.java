/*
 * Holds an id, a name, a label and a SeasonData.SeasonsBean, all assigned once in the constructor.
 * It exposes them only through getters, so an instance never changes its own references after it
 * is built.
 */
package com.sylevo.cp365.event;

import com.sylevo.cp365.caibodata.SeasonData;

public class SeasonItem {
    private String id;
    private String name;
    private String label;
    private SeasonData.SeasonsBean season;

    public SeasonItem(String id, String name, String label, SeasonData.SeasonsBean season) {
        this.id = id;
        this.name = name;
        this.label = label;
        this.season = season;
    }

    public SeasonData.SeasonsBean getSeason() {
        return season;
    }

    public String getLabel() {
        return label;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }


}
