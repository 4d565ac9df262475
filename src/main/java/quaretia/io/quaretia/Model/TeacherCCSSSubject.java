/*
 * A subject's id and name, the leaf of the course, class, section and subject tree. It has no
 * setters.
 */
package quaretia.io.quaretia.Model;

import java.io.Serializable;

public class TeacherCCSSSubject implements Serializable {
    private String subjectId;
    private String subjectName;

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }
}
