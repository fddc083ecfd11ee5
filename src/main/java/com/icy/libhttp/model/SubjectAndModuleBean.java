/*
 * Gson model of the subject tree, in which each subject holds its own modules and both levels are
 * id and name pairs. The nesting follows the JSON, so a subject's modules come only from
 * getModules on that same entry.
 */
package com.icy.libhttp.model;

import java.util.List;

// The subjects a user can learn, each with its modules.
public class SubjectAndModuleBean {
    private List<SubjectsBean> subjects;

    public List<SubjectsBean> getSubjects() { return subjects; }

    public static class SubjectsBean {
        private int id;
        private String name;
        private List<ModulesBean> modules;

        public int getId() { return id; }

        public String getName() { return name; }

        public List<ModulesBean> getModules() { return modules; }

        public static class ModulesBean {
            private int id;
            private String name;

            public int getId() { return id; }

            public String getName() { return name; }
        }
    }
}
