/*
 * A plain holder for a grade's id and display name, with public fields and getters.
 */
package bean;

/** A grade of the registration grade list; an empty id marks a row that is no grade. */
public class GradeItem {
    public String id;
    public String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
