/*
 * Gson model of the customized-package conditions. versions arrives as a JSON object rather than
 * an array, so it needs its own wrapper class around the string list.
 */
package com.icy.libhttp.model;

import java.util.List;
import java.util.Map;

// The choices of a customized package (getCustomizedCondition): textbook versions and grades by id.
public class CustomizedConditionBean {
    private VersionsBean versions;
    /**
     * Gson builds this map from a JSON object, so the id keys stay strings.
     */
    private Map<String, String> grade;

    public VersionsBean getVersions() { return versions; }
    public Map<String, String> getGrade() { return grade; }

    public static class VersionsBean {
        private List<String> defaultVersions;

        public List<String> getDefaultVersions() { return defaultVersions; }
    }
}
