package com.icy.libhttp.model;

import java.util.List;

// Textbook versions with their grades, as the course center lists them.
public class ChapterData {

    public static class VersionsBean {
        private List<GradesBean> grades;

        public List<GradesBean> getGrades() { return grades; }

        public static class GradesBean {
            private String name;

            public String getName() { return name; }
        }
    }
}
