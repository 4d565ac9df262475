/*
 * Holds one class of a course: its id, its name and its sections. It has no setters, so Gson fills
 * its fields by reflection, as the tests do.
 */
package quaretia.io.quaretia.Model;

import java.io.Serializable;
import java.util.List;

public class TeacherCCSSClass implements Serializable {
    private String classId;
    private String className;
    private List<TeacherCCSSSection> sections;

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public List<TeacherCCSSSection> getSections() {
        return sections;
    }
}
