/*
 * Gson model of the course-center reply: a tree of versions that each hold grades, plus a flat
 * course list. CourseCenterActivity reads the versions only on its first load and replaces the
 * course list on every load.
 */
package com.icy.libhttp.model;

import java.util.List;

// Textbook versions with their grades, as the course center lists them; the courses of the chosen ones.
public class ChapterData {
    private List<VersionsBean> versions;
    private List<CourseBean> courses;

    public List<VersionsBean> getVersions() { return versions; }

    public List<CourseBean> getCourses() { return courses; }

    public static class VersionsBean {
        private int id;
        private String name;
        private List<GradesBean> grades;

        public int getId() { return id; }

        public String getName() { return name; }

        public List<GradesBean> getGrades() { return grades; }

        /**
         * A grade's id becomes the grade filter of getCourseCenter once selectGrade picks it.
         */
        public static class GradesBean {
            private int id;
            private String name;

            public int getId() { return id; }

            public String getName() { return name; }
        }
    }
}
