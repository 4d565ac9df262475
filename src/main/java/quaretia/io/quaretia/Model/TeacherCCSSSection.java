/*
 * One section of a class with the subjects taught in it. Tapping a section sends this subject list
 * on as the "subjects" extra.
 */
package quaretia.io.quaretia.Model;

import java.io.Serializable;
import java.util.List;

public class TeacherCCSSSection implements Serializable {
    private String sectionId;
    private String sectionName;
    private List<TeacherCCSSSubject> subjects;

    public String getSectionId() {
        return sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public List<TeacherCCSSSubject> getSubjects() {
        return subjects;
    }
}
